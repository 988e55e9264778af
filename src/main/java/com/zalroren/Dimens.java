/*
 * One fixed int constant named for a dimension.
 */
package com.zalroren;

public final class Dimens {
    public static final int dimensionId = 2131165206;
}
