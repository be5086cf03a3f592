package com.biz.interfacedocker.mdbWeb.vo.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the master-data web page (com.biz.interfacedocker, not in this repository): one page of the
 * rows found, pageNum from 1 (null: 1), pageSize rows a page (null: all), and the total pages.
 */
public class Pager<T> {

    private int pageNum;

    private int pageSize;

    private int totalCount;

    private int totalPage;

    private List<T> dataList;

    public Pager(List<T> rows, Integer pageNum, Integer pageSize) {
        this.pageNum = pageNum == null || pageNum < 1 ? 1 : pageNum;
        this.pageSize = pageSize == null || pageSize < 1 ? Math.max(rows.size(), 1) : pageSize;
        this.totalCount = rows.size();
        this.totalPage = (totalCount + this.pageSize - 1) / this.pageSize;
        int from = Math.min((this.pageNum - 1) * this.pageSize, totalCount);
        this.dataList = new ArrayList<T>(rows.subList(from, Math.min(from + this.pageSize, totalCount)));
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<T> getDataList() {
        return dataList;
    }
}
