package com.biz.oms.service;

import com.biz.oms.parseVo.SecurityTicketVo;

/**
 * Stand-in for the order system's Eleme token record (not in this repository).
 */
public interface ElemTokenMantainService {

    Boolean updateByUniqueName(SecurityTicketVo securityTicketVo);
}
