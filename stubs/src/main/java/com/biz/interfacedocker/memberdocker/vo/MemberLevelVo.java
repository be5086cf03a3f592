package com.biz.interfacedocker.memberdocker.vo;

/**
 * Stand-in for the member system's member level (not in this repository).
 */
public class MemberLevelVo {

    private Integer levelId;

    private String levelName;

    public Integer getLevelId() {
        return levelId;
    }

    public void setLevelId(Integer levelId) {
        this.levelId = levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }
}
