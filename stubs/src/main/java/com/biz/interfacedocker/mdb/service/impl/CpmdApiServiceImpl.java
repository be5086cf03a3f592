package com.biz.interfacedocker.mdb.service.impl;

import com.biz.interfacedocker.mdb.service.CpmdApiService;

import org.springframework.stereotype.Service;

/**
 * Stand-in bean for the older master-data product service (not in this repository).
 */
@Service("cpmdApiServiceImpl")
public class CpmdApiServiceImpl implements CpmdApiService {
}
