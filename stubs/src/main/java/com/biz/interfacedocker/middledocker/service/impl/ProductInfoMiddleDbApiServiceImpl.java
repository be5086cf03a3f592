/*
 * Returns the products from MdbStore's products rows whose MAKTX matches productName under
 * MdbStore.like, in the order rows gives them.
 */
package com.biz.interfacedocker.middledocker.service.impl;

import com.biz.interfacedocker.mdbWeb.service.impl.MdbStore;
import com.biz.interfacedocker.middledocker.service.ProductInfoMiddleDbApiService;
import com.biz.interfacedocker.middledocker.vo.ProductInfoMiddleDbVo;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the middle-db product service (not in this repository), on MdbStore's products: those
 * whose name holds productName.
 */
@Service("productInfoMiddleDbApiServiceImpl")
public class ProductInfoMiddleDbApiServiceImpl implements ProductInfoMiddleDbApiService {

    @Resource
    private MdbStore mdbStore;

    @Override
    public List<ProductInfoMiddleDbVo> searchProductByName(String productName) {
        List<ProductInfoMiddleDbVo> found = new ArrayList<ProductInfoMiddleDbVo>();
        for (ProductInfoMiddleDbVo product : mdbStore.rows("products", ProductInfoMiddleDbVo.class)) {
            if (MdbStore.like(productName, product.getMAKTX())) {
                found.add(product);
            }
        }
        return found;
    }
}
