package com.biz.interfacedocker.middledocker.service;

import com.biz.interfacedocker.middledocker.vo.ProductInfoMiddleDbVo;

import java.util.List;

/**
 * Stand-in for the middle-db product service (com.biz.interfacedocker, not in this repository).
 */
public interface ProductInfoMiddleDbApiService {

    List<ProductInfoMiddleDbVo> searchProductByName(String productName);
}
