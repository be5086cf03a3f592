/*
 * Bean of plain getters and setters for a member profile; every field is a String or boxed type,
 * so any may be null, and it carries password and originalpwd beside the profile fields.
 */
package com.biz.interfacedocker.memberdocker.vo;

/**
 * Stand-in for the member system's member profile (not in this repository): name is the login account;
 * memberType "1" is a consumer (C端), "2" a business (B端).
 */
public class MemberInfoVo {

    private Long memberId;

    private String name;

    private String password;

    private String originalpwd;

    private String channelCode;

    private String trueName;

    private String sex;

    private String mobile;

    private String tel;

    private String memberType;

    private Integer memberLvId;

    private Integer point;

    private Integer state;

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOriginalpwd() {
        return originalpwd;
    }

    public void setOriginalpwd(String originalpwd) {
        this.originalpwd = originalpwd;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public Integer getMemberLvId() {
        return memberLvId;
    }

    public void setMemberLvId(Integer memberLvId) {
        this.memberLvId = memberLvId;
    }

    public Integer getPoint() {
        return point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }
}
