package com.biz.interfacedocker.productdocker.service.impl;

import com.biz.interfacedocker.productdocker.service.ProductAreaPriceApiService;

import org.springframework.stereotype.Service;

/**
 * Stand-in bean for the product area price service (not in this repository).
 */
@Service("productAreaPriceApiServiceImpl")
public class ProductAreaPriceApiServiceImpl implements ProductAreaPriceApiService {
}
