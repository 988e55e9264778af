/*
 * Result of the news detail call: a single NewDetailData under data, plus pageCount, rowsCount and
 * pageNum, all held as given with no derivation between them.
 */
package com.cynomex.entity;

import com.lanvarex.model.CallResult;

public class NewDetailEntity extends CallResult{		
    private int pageCount;//总页数
    private int rowsCount;//总记录数
    private int pageNum;
    /**
     * Package-private and null until set.
     */
    NewDetailData data;
    
    public NewDetailData getData() {
        return data;
    }
    public void setData(NewDetailData data) {
        this.data = data;
    }
    
    public int getPageCount() {
        return pageCount;
    }
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
    public int getRowsCount() {
        return rowsCount;
    }
    public void setRowsCount(int rowsCount) {
        this.rowsCount = rowsCount;
    }
    public int getPageNum() {
        return pageNum;
    }
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
    
    
}
