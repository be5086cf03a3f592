package com.biz.interfacedocker.orderdocker.service.impl;

import com.biz.interfacedocker.orderdocker.service.OmsCenterReceivablesApiSerivce;
import com.biz.interfacedocker.orderdocker.vo.OrderCompletionVo;
import com.biz.oms.parseVo.OrderBaseVo;
import com.biz.oms.service.impl.OmsOrder;
import com.biz.oms.service.impl.OmsOrderStore;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the order centre's receivables (not in this repository): the completion finishes the order;
 * a second completion, or an amount received over the order total, is refused.
 */
@Service("omsCenterReceivablesApiSerivceImpl")
public class OmsCenterReceivablesApiSerivceImpl implements OmsCenterReceivablesApiSerivce {

    @Resource(name = "omsOrderStore")
    private OmsOrderStore omsOrderStore;

    @Override
    public synchronized Boolean saveCompletionAndUpdateOrderBase(OrderCompletionVo orderCompletion) {
        OmsOrder order = omsOrderStore.get(orderCompletion.getOrderBn());
        OrderBaseVo base = order == null ? null : order.getOrder();
        if (base == null || order.getCompletion() != null || orderCompletion.getAmountReceivable().compareTo(base.getTotal_amount()) > 0) {
            return false;
        }
        order.setCompletion(orderCompletion);
        base.setPay_status(orderCompletion.getPayStatus());
        base.setPayed(orderCompletion.getAmountReceivable().subtract(orderCompletion.getNonPayment()));
        order.setStatus("finish");
        return true;
    }
}
