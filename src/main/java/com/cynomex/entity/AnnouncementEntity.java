/*
 * Result of the announcement list call: the CallResult base plus a list of AnnouncementData and
 * the total row and page counts for paging.
 */
package com.cynomex.entity;

import com.lanvarex.model.CallResult;

import java.util.ArrayList;

public class AnnouncementEntity extends CallResult{
	private int rowsCount;//总记录数
    private int pageCount;//总页数
    /**
     * Package-private, so it can also be read or set directly within com.cynomex.entity.
     */
    ArrayList<AnnouncementData> data;
	public ArrayList<AnnouncementData> getData() {
		return data;
	}

	public int getPageCount() {
		return pageCount;
	}
	
	public int getRowsCount() {
		return rowsCount;
	}
	public void setData(ArrayList<AnnouncementData> data) {
		this.data = data;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public void setRowsCount(int rowsCount) {
		this.rowsCount = rowsCount;
	}

	
}
