package com.biz.oms.parseVo;

/**
 * Stand-in for the order system's platform token record (not in this repository).
 */
public class SecurityTicketVo {

    private String accessToken;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
