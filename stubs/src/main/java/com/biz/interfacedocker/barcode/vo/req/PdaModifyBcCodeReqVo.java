package com.biz.interfacedocker.barcode.vo.req;

/**
 * Stand-in for the barcode system's PDA box code change request (not in this repository).
 */
public class PdaModifyBcCodeReqVo {

    private String bcNo;
    private String newBcNo;
    //1: 修改 2: 删除
    private Integer type;

    public String getBcNo() {
        return bcNo;
    }

    public void setBcNo(String bcNo) {
        this.bcNo = bcNo;
    }

    public String getNewBcNo() {
        return newBcNo;
    }

    public void setNewBcNo(String newBcNo) {
        this.newBcNo = newBcNo;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
