/*
 * Holds one flow order's identity as id and sn, an image and phone, the other party's avatar and
 * nickname, carrier, gps and sim kinds, a quantity and an amount, a payment kind, three times and
 * several state ints and flags. The class only stores these values; no accessor computes or
 * validates anything.
 */
package cn.melbelia.wifizq.dto;

/**
 * One flow order, seen by its buyer or its seller (nickName and userAvatar are the other party's).
 */
public class FlowOrderDto {

    /**
     * A numeric id held as a long; sn is a separate text number carried alongside it.
     */
    private long id;
    private String sn;
    private String imgUrl;
    private String phone;
    private String userAvatar;
    private String nickName;
    private String operator;
    private String gpsType;
    private String simType;
    /**
     * total is an int count and amount a double sum; neither is derived from the other here, so
     * they can disagree if set separately.
     */
    private int total;
    private double amount;
    /**
     * payType is a plain int code; it reads 0 until set.
     */
    private int payType;
    /**
     * createTime, payTime and passTime are text, never parsed here; an unset one is null.
     */
    private String createTime;
    private String payTime;
    private String passTime;
    /**
     * state, applyState and cert are independent int codes with no constants or checks in this
     * class.
     */
    private int state;
    private int applyState;
    private int cert;
    /**
     * The only boolean field, so its getter is isToastStatus rather than getToastStatus; it reads
     * false until set.
     */
    private boolean toastStatus;
    /**
     * canApply is an int, not a boolean; it reads 0 until set.
     */
    private int canApply;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getGpsType() {
        return gpsType;
    }

    public void setGpsType(String gpsType) {
        this.gpsType = gpsType;
    }

    public String getSimType() {
        return simType;
    }

    public void setSimType(String simType) {
        this.simType = simType;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPassTime() {
        return passTime;
    }

    public void setPassTime(String passTime) {
        this.passTime = passTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getApplyState() {
        return applyState;
    }

    public void setApplyState(int applyState) {
        this.applyState = applyState;
    }

    public int getCert() {
        return cert;
    }

    public void setCert(int cert) {
        this.cert = cert;
    }

    public boolean isToastStatus() {
        return toastStatus;
    }

    public void setToastStatus(boolean toastStatus) {
        this.toastStatus = toastStatus;
    }

    public int getCanApply() {
        return canApply;
    }

    public void setCanApply(int canApply) {
        this.canApply = canApply;
    }
}
