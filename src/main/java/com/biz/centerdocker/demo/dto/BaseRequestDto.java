/*
 * Holds paging input for client requests, filling in page 1 and 20 rows when either is unset.
 */
package com.biz.centerdocker.demo.dto;

/**
 * 客户端请求对象，基础类
 *
 */
public class BaseRequestDto {
    /** 默认页码 */
    public static final int DEFAULT_PAGE_NO = 1;
    /** 默认每页的数据量 */
    public static final int DEFAULT_PAGE_SIZE = 20;

    private Integer pageNo;

    private Integer pageSize;

    /** 返回一个偏移量，不是页数 */
    public Integer getPageNo() {
        // Yields a row offset: pageNo 3 with pageSize 20 gives (3-1)*20 = 40, and an unset pageNo
        // gives 0.
        int pn = (pageNo == null ? DEFAULT_PAGE_NO : pageNo) - 1;
        return pn * getPageSize();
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

}
