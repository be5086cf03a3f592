/*
 * Member price request whose fields carry CheckParam markers. Organization code, member level and
 * quantity are marked required, while sn and bpitm share one eitherName group naming both fields;
 * per their comments, at least one of the two must be given.
 */
package com.biz.centerdocker.domain;

import com.biz.commondocker.util.CheckParam;

import java.io.Serializable;

/**
 * @Description: 会员接口请求信息封装对象
 */
public class PriceReqVo implements Serializable {
    /**
     * A fixed id keeps serialized instances compatible when fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 组织编号
     */
    @CheckParam(isRequired = true)
    private String bpmcu;

    /**
     * 商品编码 (必输一个)
     */
    @CheckParam(eitherName = {"sn", "bpitm"})
    private String sn;

    /**
     * PLU编码 (必输一个)
     */
    @CheckParam(eitherName = {"sn", "bpitm"})
    private Long bpitm;

    /**
     * 会员等级
     */
    @CheckParam(isRequired = true)
    private Integer level;

    /**
     * 数量
     */
    @CheckParam(isRequired = true)
    private String unit;

    public String getBpmcu() {
        return bpmcu;
    }

    public void setBpmcu(String bpmcu) {
        this.bpmcu = bpmcu;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public Long getBpitm() {
        return bpitm;
    }

    public void setBpitm(Long bpitm) {
        this.bpitm = bpitm;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
