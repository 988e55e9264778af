package com.cynomex.entity;

import com.lanvarex.model.CallResult;

import java.util.ArrayList;

/**
 * Category list reply. Each entry in data is a CategoryData.
 */
public class CategoryEntity extends CallResult{
	ArrayList<CategoryData> data;

	public ArrayList<CategoryData> getData() {
		return data;
	}
}
