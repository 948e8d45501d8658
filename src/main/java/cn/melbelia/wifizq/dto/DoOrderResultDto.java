package cn.melbelia.wifizq.dto;

/**
 * Result of placing an order: the order id and the payment plugin's data (bizNo).
 */
public class DoOrderResultDto {

    private String orderId;
    private String bizNo;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getBizNo() {
        return bizNo;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }
}
