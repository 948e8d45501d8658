/*
 * Holds a device search's id, status, an amount, two int flags, a finish time, a location text and
 * a latitude and longitude pair. Every value is stored and returned unchanged.
 */
package cn.melbelia.wifizq.dto;

/**
 * State of the user's device search.
 */
public class FindStatusDto {

    private long id;
    private int status;
    /**
     * A double amount that reads 0.0 until set.
     */
    private double amount;
    /**
     * isRecord and isUpdate are ints, not booleans, so any value may be stored; both read 0 until
     * set.
     */
    private int isRecord;
    private int isUpdate;
    private String finishTime;
    /**
     * location is free text kept beside the numeric coordinates; nothing here keeps the two in
     * step.
     */
    private String location;
    /**
     * locLat and locLng default to 0.0, so an unset pair reads as the point 0,0 rather than as
     * missing.
     */
    private double locLat;
    private double locLng;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getIsRecord() {
        return isRecord;
    }

    public void setIsRecord(int isRecord) {
        this.isRecord = isRecord;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public double getLocLat() {
        return locLat;
    }

    public void setLocLat(double locLat) {
        this.locLat = locLat;
    }

    public double getLocLng() {
        return locLng;
    }

    public void setLocLng(double locLng) {
        this.locLng = locLng;
    }
}
