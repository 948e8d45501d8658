/*
 * Holds one line of a money list: its description, a time text and an amount.
 */
package cn.melbelia.wifizq.dto;

/**
 * One wallet movement in a money-detail list.
 */
public class MoneyDetailDto {

    private String content;
    private String time;
    /**
     * A double that reads 0.0 until set, with no sign or rounding applied here.
     */
    private double amount;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
