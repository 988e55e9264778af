package com.zalroren;

public final class Strings {
    /**
     * This ID must match the packaged resources, or the string lookup fails.
     */
    public static final int stringId = 2131296258;
}
