package com.biz.oms.service.impl;

import com.biz.oms.parseVo.SecurityTicketVo;
import com.biz.oms.service.ElemTokenMantainService;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the order system's Eleme token record (not in this repository), in memory.
 */
@Service("elemTokenMantainServiceImpl")
public class ElemTokenMantainServiceImpl implements ElemTokenMantainService {

    private SecurityTicketVo elemeTicket;

    @Override
    public synchronized Boolean updateByUniqueName(SecurityTicketVo securityTicketVo) {
        elemeTicket = securityTicketVo;
        return true;
    }
}
