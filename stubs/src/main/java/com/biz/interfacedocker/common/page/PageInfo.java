package com.biz.interfacedocker.common.page;

import java.util.List;

/**
 * Stand-in for the back ends' page (com.biz.interfacedocker, not in this repository): the page asked for
 * (page from 1, showCount a page), the total and the page's rows.
 */
public class PageInfo<T> {

    private Integer page;

    private Integer showCount;

    private Integer totalResult;

    private Integer totalPage;

    private List<T> results;

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getShowCount() {
        return showCount;
    }

    public void setShowCount(Integer showCount) {
        this.showCount = showCount;
    }

    public Integer getTotalResult() {
        return totalResult;
    }

    public void setTotalResult(Integer totalResult) {
        this.totalResult = totalResult;
    }

    public Integer getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }

    public List<T> getResults() {
        return results;
    }

    public void setResults(List<T> results) {
        this.results = results;
    }
}
