/*
 * Attribute id arrays whose positions are the indexes into a TypedArray read with them. In
 * attrIds, 0 is test_img_width and 10 is test_img_gravity; attrIdsSecondary has start_color at 0
 * and end_color at 1.
 */
package com.cynomex.activity;

public final class StyleableIds {
	public static final int[] attrIds = { com.cynomex.R.attr.test_img_width,
			com.cynomex.R.attr.test_img_height , com.cynomex.R.attr.test_img_orientation,
			com.cynomex.R.attr.test_img_count, com.cynomex.R.attr.test_img_scale_mode,
			com.cynomex.R.attr.test_img_start_image, com.cynomex.R.attr.test_img_end_image,
			com.cynomex.R.attr.test_img_icon_offset, com.cynomex.R.attr.test_title_color,
			com.cynomex.R.attr.test_title_bg, com.cynomex.R.attr.test_img_gravity };
	public static final int[] attrIdsSecondary={com.cynomex.R.attr.start_color, 
			com.cynomex.R.attr.end_color};
}
