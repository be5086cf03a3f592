package com.biz.interfacedocker.dbdocker.vo;

/**
 * Stand-in for the inventory system's store (not in this repository): number, name, coordinates and, in a
 * search by distance, the distance in kilometres from the point searched.
 */
public class StoreDbVo {

    private String storeNo;

    private String storeName;

    private Double latitude;

    private Double longitude;

    private Double distance;

    public String getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }
}
