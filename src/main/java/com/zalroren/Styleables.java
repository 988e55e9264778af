/*
 * Two fixed int arrays, of eleven and two entries, named for styleable attributes.
 */
package com.zalroren;

public final class Styleables {
    public static final int[] styleableAttrs = new int[]{2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978};
    public static final int[] styleableAttrsExtra = new int[]{2130771979, 2130771980};
}
