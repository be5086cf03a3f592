package com.biz.oms.service;

/**
 * Stand-in for the order system's store reassignment (not in this repository).
 */
public interface StoreReassignApiService {

    Boolean acceptStoreReassign(String storeReassignJson);
}
