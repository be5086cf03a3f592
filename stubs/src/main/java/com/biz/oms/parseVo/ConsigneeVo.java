package com.biz.oms.parseVo;

/**
 * Stand-in for the order system's consignee (not in this repository); a value that
 * no order job reads is taken by its setter and not kept.
 */
public class ConsigneeVo {

    private String name;

    private String mobile;

    private String area_state;

    private String area_city;

    private String area_district;

    private String addr;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setTelephone(String telephone) {
    }

    public String getArea_state() {
        return area_state;
    }

    public void setArea_state(String area_state) {
        this.area_state = area_state;
    }

    public String getArea_city() {
        return area_city;
    }

    public void setArea_city(String area_city) {
        this.area_city = area_city;
    }

    public String getArea_district() {
        return area_district;
    }

    public void setArea_district(String area_district) {
        this.area_district = area_district;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setLatitude(String latitude) {
    }

    public void setLongitude(String longitude) {
    }
}
