package com.biz.interfacedocker.callcenter.member.vo;

import java.util.List;

/**
 * Stand-in for the member system's phone match of the call-center search (not in this repository):
 * phone lists every phone of the member, the mobile first.
 */
public class MemberMultiPhoneInfoVo {

    private String uname;

    private String name;

    private String mobile;

    private List<String> phone;

    private String member_id;

    private String member_type;

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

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

    public List<String> getPhone() {
        return phone;
    }

    public void setPhone(List<String> phone) {
        this.phone = phone;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getMember_type() {
        return member_type;
    }

    public void setMember_type(String member_type) {
        this.member_type = member_type;
    }
}
