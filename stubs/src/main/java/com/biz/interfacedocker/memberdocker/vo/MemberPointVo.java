package com.biz.interfacedocker.memberdocker.vo;

/**
 * Stand-in for the member system's points of a member (not in this repository).
 */
public class MemberPointVo {

    private Integer point;

    public Integer getPoint() {
        return point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }
}
