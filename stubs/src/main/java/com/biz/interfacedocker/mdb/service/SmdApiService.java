package com.biz.interfacedocker.mdb.service;

/**
 * Stand-in for the older master-data store service (com.biz.interfacedocker, not in this repository): injected by the
 * call-center controllers, which call none of its members.
 */
public interface SmdApiService {
}
