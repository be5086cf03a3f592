package com.biz.interfacedocker.barcode.vo.req;

/**
 * Stand-in for the barcode system's PDA box code change request (not in this repository).
 */
public class PdaModifyBcCodeReqVo {

    //箱码
    private String bcNo;
    //新箱码(修改时)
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
