/*
 * One fixed int constant named for a layout.
 */
package com.zalroren;

public final class Layouts {
    public static final int layoutId = 2130903064;
}
