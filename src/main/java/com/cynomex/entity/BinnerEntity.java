/*
 * Result of the banner call: the CallResult base plus a list of BinnerData items.
 */
package com.cynomex.entity;

import com.lanvarex.model.CallResult;

import java.util.ArrayList;

public class BinnerEntity extends CallResult{
	ArrayList<BinnerData> data;

	public ArrayList<BinnerData> getData() {
		return data;
	}

	public void setData(ArrayList<BinnerData> data) {
		this.data = data;
	}

}
