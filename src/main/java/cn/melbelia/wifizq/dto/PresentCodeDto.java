package cn.melbelia.wifizq.dto;

/**
 * A rent order's number and the gift code issued once it is paid.
 */
public class PresentCodeDto {

    private String orderId;
    private String uCode;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getUCode() {
        return uCode;
    }

    public void setUCode(String uCode) {
        this.uCode = uCode;
    }
}
