package com.biz.interfacedocker.mdb.service.impl;

import com.biz.interfacedocker.mdb.service.SmdApiService;

import org.springframework.stereotype.Service;

/**
 * Stand-in bean for the older master-data store service (not in this repository).
 */
@Service("smdApiServiceImpl")
public class SmdApiServiceImpl implements SmdApiService {
}
