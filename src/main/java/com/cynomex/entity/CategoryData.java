/*
 * Describes one news category, its id, name and publishNum, together with the paging values begin,
 * rowsPerpage, rowsCount and pageCount. AppGloby keeps a shared list of these.
 */
package com.cynomex.entity;

public class CategoryData{		
    private int categoryId;
    private String categoryName;
    private int publishNum;
    /**
     * The paging fields are stored independently; no setter derives one from another, so changing
     * rowsCount or rowsPerpage does not update pageCount. Unset int fields read as zero.
     */
    private int begin;
    private int rowsPerpage;
    private int rowsCount;
    private int pageCount;
    
    public int getBegin() {
        return begin;
    }

    public void setBegin(int begin) {
        this.begin = begin;
    }

    public int getRowsPerpage() {
        return rowsPerpage;
    }

    public void setRowsPerpage(int rowsPerpage) {
        this.rowsPerpage = rowsPerpage;
    }

    public int getRowsCount() {
        return rowsCount;
    }

    public void setRowsCount(int rowsCount) {
        this.rowsCount = rowsCount;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    

    

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getPublishNum() {
        return publishNum;
    }

    public void setPublishNum(int publishNum) {
        this.publishNum = publishNum;
    }
}
