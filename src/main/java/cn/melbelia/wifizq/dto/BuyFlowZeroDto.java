package cn.melbelia.wifizq.dto;

/**
 * One line of a retail flow order, sent as JSON in orderContent: num bundles of flowNum M at pri yuan each.
 */
public class BuyFlowZeroDto {

    /**
     * flowNum : 100
     * pri : 9
     * num : 2
     */

    private int flowNum;
    private int pri;
    private int num;

    public BuyFlowZeroDto(int flowNum, int pri, int num) {
        this.flowNum = flowNum;
        this.pri = pri;
        this.num = num;
    }

    public int getFlowNum() {
        return flowNum;
    }

    public void setFlowNum(int flowNum) {
        this.flowNum = flowNum;
    }

    public int getPri() {
        return pri;
    }

    public void setPri(int pri) {
        this.pri = pri;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
