/*
 * Holds one double balance that reads 0.0 until set, with no rounding applied.
 */
package cn.melbelia.wifizq.dto;

/**
 * The wallet balance.
 */
public class WalletDto {

    private double amount;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
