package com.biz.interfacedocker.productdocker.service;

/**
 * Stand-in for the product area price service (com.biz.interfacedocker, not in this repository): injected by the
 * call-center controllers, which call none of its members.
 */
public interface ProductAreaPriceApiService {
}
