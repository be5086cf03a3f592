/*
 * Wraps one list of products; it has a getter only, so the list is null until bound.
 */
package com.biz.centerdocker.dto.eleme;

import java.util.List;

/**
 * 饿了么订单商品组
 */
public class OGoodsGroup {

    private List<OGoodsItem> items;

    public List<OGoodsItem> getItems() {
        return items;
    }
}
