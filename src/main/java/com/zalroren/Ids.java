/*
 * One fixed int constant named for a view.
 */
package com.zalroren;

public final class Ids {
    public static final int viewId = 2131361945;
}
