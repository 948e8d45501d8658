/*
 * Holds one gift order's full record: status, order number, picture and goods name, amount, the
 * receiver's name, phone and address, a courier text, a code and two times. Each value is kept as
 * set; nothing is computed or checked.
 */
package cn.melbelia.wifizq.dto;

/**
 * One gift order's details.
 */
public class PresentDetailDto {

    /**
     * A raw int with no constants here; it reads 0 until set.
     */
    private int status;
    private String orderNo;
    private String image;
    private String goodsName;
    /**
     * A double amount that reads 0.0 until set, with no rounding.
     */
    private double amount;
    /**
     * recName, recPhone and recAddr are three separate strings; the address is one line of text,
     * not split into parts.
     */
    private String recName;
    private String recPhone;
    private String recAddr;
    /**
     * express and code stay null until set, so code that shows them has to handle null.
     */
    private String express;
    private String code;
    /**
     * payTime and sendTime are text, not dates; either is null if never set.
     */
    private String payTime;
    private String sendTime;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getRecName() {
        return recName;
    }

    public void setRecName(String recName) {
        this.recName = recName;
    }

    public String getRecPhone() {
        return recPhone;
    }

    public void setRecPhone(String recPhone) {
        this.recPhone = recPhone;
    }

    public String getRecAddr() {
        return recAddr;
    }

    public void setRecAddr(String recAddr) {
        this.recAddr = recAddr;
    }

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }
}
