/*
 * Describes one priced data-flow option: a flow amount; guide, custom and standard prices; a step
 * quantity; per-amount item counts; and UI flags for checking and for editing the price. The
 * two-argument constructor creates a standard-price item with num 1. The three-argument
 * constructor sets the guide and custom prices instead and leaves pri and num at 0. It implements
 * Serializable, and every field is either a primitive or a String.
 */
package cn.melbelia.wifizq.dto;

import java.io.Serializable;

public class ZeroDto implements Serializable {
    private int guidePri;//参考价格
    private int customPri;//自定义价格
    private int pri;//标准价格

    /**
     * Starts at 0 unless the object is built through ZeroDto(String, int), which sets it to 1.
     */
    private int num;//每次增加或减少的数量
    private int item50;
    private int item100;
    private int item200;
    private int item300;
    private int item500;
    private int item1000;
    private String flowNum;//流量
    /**
     * Defaults to false, and no constructor sets it.
     */
    private boolean canEditPri;

    public boolean isCanEditPri() {
        return canEditPri;
    }

    public void setCanEditPri(boolean canEditPri) {
        this.canEditPri = canEditPri;
    }

    public int getItem50() {
        return item50;
    }

    public void setItem50(int item50) {
        this.item50 = item50;
    }

    public int getItem200() {
        return item200;
    }

    public void setItem200(int item200) {
        this.item200 = item200;
    }

    /**
     * Declared among the methods; it defaults to false, and no constructor sets it.
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }


    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getPri() {
        return pri;
    }

    public void setPri(int pri) {
        this.pri = pri;
    }

    /**
     * Leaves every number at 0, every flag false and flowNum null.
     */
    public ZeroDto() {

    }
    /**
     * 单一构造方法
     *
     * @param flowNum 流量
     * @param pri     标准价格
     *                次数 初始的时候默认为1 价格为 标准价格
     */
    public ZeroDto(String flowNum, int pri) {
        this.flowNum = flowNum;
        // Starts the count at 1, so a newly built option stands for a single unit at price pri.
        this.num = 1;
        this.pri = pri;
    }

    public String getFlowNum() {
        return flowNum;
    }

    public void setFlowNum(String flowNum) {
        this.flowNum = flowNum;
    }

    /**
     * Sets only flowNum, guidePri and customPri. Unlike the two-argument form, it leaves pri and
     * num at 0.
     */
    public ZeroDto(String flowNum, int guidePri, int customPri) {
        this.flowNum = flowNum;
        this.guidePri = guidePri;
        this.customPri = customPri;
    }

    public int getGuidePri() {
        return guidePri;
    }

    public void setGuidePri(int guidePri) {
        this.guidePri = guidePri;
    }

    public int getCustomPri() {
        return customPri;
    }

    public void setCustomPri(int customPri) {
        this.customPri = customPri;
    }

    public int getItem100() {
        return item100;
    }

    public void setItem100(int item100) {
        this.item100 = item100;
    }

    public int getItem300() {
        return item300;
    }

    public void setItem300(int item300) {
        this.item300 = item300;
    }

    public int getItem500() {
        return item500;
    }

    public void setItem500(int item500) {
        this.item500 = item500;
    }

    public int getItem1000() {
        return item1000;
    }

    public void setItem1000(int item1000) {
        this.item1000 = item1000;
    }
}
