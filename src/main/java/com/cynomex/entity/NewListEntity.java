/*
 * Result of the news list call: a page of NewData items with total row and page counts; getData
 * returns the stored list itself, so changes to it are seen by the entity.
 */
package com.cynomex.entity;

import com.lanvarex.model.CallResult;

import java.util.ArrayList;

public class NewListEntity extends CallResult{
    private int rowsCount;//总记录数
    private int pageCount;//总页数

    private ArrayList<NewData> data;

    public ArrayList<NewData> getData() {
        return data;
    }

    public void setData(ArrayList<NewData> data) {
        this.data = data;
    }



    public int getPageCount() {
        return pageCount;
    }

    public int getRowsCount() {
        return rowsCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setRowsCount(int rowsCount) {
        this.rowsCount = rowsCount;
    }

}
