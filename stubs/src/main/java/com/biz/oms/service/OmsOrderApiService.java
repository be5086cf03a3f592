package com.biz.oms.service;

/**
 * Stand-in for the order system's order intake (not in this repository).
 */
public interface OmsOrderApiService {

    Boolean mqJoinOrder(String orderJson);

    Boolean mqJoinOrder(String orderJson, boolean rightNow);
}
