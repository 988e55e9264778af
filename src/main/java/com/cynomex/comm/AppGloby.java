/*
 * Holds process-wide static state: a shared category list and a broadcast action name.
 */
package com.cynomex.comm;

import com.cynomex.entity.CategoryData;

import java.util.ArrayList;

public class AppGloby {
	public static ArrayList<CategoryData> categoryList;
	public static final String imageLoadBoradcastReceiver = "imageLoadBoradcastReceiver";
}
