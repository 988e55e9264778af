package com.zalroren;

public final class Styles {
    /**
     * This ID must match the packaged resources, or the style lookup fails.
     */
    public static final int styleId = 2131296258;
}
