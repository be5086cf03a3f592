/*
 * Paging base for call-center requests, defaulting the page number to 1 and the size to 20 when
 * unset. Unlike BaseRequestDto, getPageNo returns the page number itself, not an offset.
 */
package com.biz.centerdocker.domain.callcenter;

public class CallCenterBaseReqVo {

    /**
     * 默认页码
     */
    public static final int DEFAULT_PAGE_NO = 1;

    /**
     * 默认每页的数据量
     */
    public static final int DEFAULT_PAGE_SIZE = 20;

    private Integer pageNo;

    private Integer pageSize;

    /**
     * A second page counter, tracked apart from pageNo but with the same default of 1.
     */
    private Integer jdePageNo;

    public Integer getPageNo() {
        return pageNo == null ? DEFAULT_PAGE_NO : pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getPageSize() {
        return pageSize == null ? DEFAULT_PAGE_SIZE : pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getJdePageNo() {
        return jdePageNo == null ? DEFAULT_PAGE_NO : jdePageNo;
    }

    public void setJdePageNo(Integer jdePageNo) {
        this.jdePageNo = jdePageNo;
    }
}
