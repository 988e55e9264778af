/*
 * Result of the psasUrl call: the CallResult base plus a list of PsasData items.
 */
package com.cynomex.entity;

import com.lanvarex.model.CallResult;

import java.util.ArrayList;

public class PsasEntity extends CallResult{
	ArrayList<PsasData> data;

	public ArrayList<PsasData> getData() {
		return data;
	}

	public void setData(ArrayList<PsasData> data) {
		this.data = data;
	}

}
