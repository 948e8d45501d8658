/*
 * Holds the summary of one gift order: id, status, image, order number, goods name, code and
 * amount.
 */
package cn.melbelia.wifizq.dto;

/**
 * One gift order in my gift list.
 */
public class PresentDto {

    /**
     * A long id that reads 0 until set; orderNo is a separate text number.
     */
    private long id;
    /**
     * A raw int status with no constants here.
     */
    private int status;
    private String image;
    private String orderNo;
    private String goodsName;
    /**
     * code is null until set.
     */
    private String code;
    /**
     * A double amount that reads 0.0 until set.
     */
    private double amount;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
