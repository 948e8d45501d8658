/*
 * Holds an order id and an int status for that order, both returned as set; the status reads 0
 * until set.
 */
package cn.melbelia.wifizq.dto;

/**
 * State of a paid order.
 */
public class PayResultDto {

    private String orderId;
    private int status;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
