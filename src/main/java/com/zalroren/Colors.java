/*
 * Four fixed int constants named for colors, read by value; nothing here computes them.
 */
package com.zalroren;

public final class Colors {
    public static final int colorHighlight = 2131034137;
    public static final int colorDivider = 2131034135;
    public static final int textColorNormal = 2131034136;
    public static final int textColorSelected = 2131034126;
}
