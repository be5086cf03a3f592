package com.biz.interfacedocker.orderdocker.service;

import com.biz.interfacedocker.orderdocker.vo.OrderCompletionVo;

/**
 * Stand-in for the order centre's receivables (not in this repository).
 */
public interface OmsCenterReceivablesApiSerivce {

    Boolean saveCompletionAndUpdateOrderBase(OrderCompletionVo orderCompletion);
}
