/*
 * Holds one renter record: id, user name, two MAC strings, start and end time, two int states, a
 * report time, a mark text and an exception time, all kept exactly as set.
 */
package cn.melbelia.wifizq.dto;

/**
 * One renter record of a listing (api/wifiRent/getRentDetail.json); times are yyyy-MM-dd HH:mm:ss.
 */
public class RentNumDetailDto {

    private long id;
    private String userName;
    /**
     * mac and mac1 are two independent strings; nothing here requires them to differ or to be
     * filled together.
     */
    private String mac;
    private String mac1;
    /**
     * startTime, endTime, reportTime and excTime are strings that are never parsed here; an unset
     * one is null.
     */
    private String startTime;
    private String endTime;
    /**
     * status and excStatus are separate int codes; both read 0 until set, with no range check.
     */
    private int status;
    private int excStatus;
    private String reportTime;
    /**
     * mark is free text that is null until set.
     */
    private String mark;
    private String excTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getMac1() {
        return mac1;
    }

    public void setMac1(String mac1) {
        this.mac1 = mac1;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getExcStatus() {
        return excStatus;
    }

    public void setExcStatus(int excStatus) {
        this.excStatus = excStatus;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getExcTime() {
        return excTime;
    }

    public void setExcTime(String excTime) {
        this.excTime = excTime;
    }
}
