/*
 * Pairs phone brands with a minimum and a maximum reward amount and draws a random amount in that
 * range, rounded to two decimals. getRechargeMoneyByBrandName finds the brand by a
 * case-insensitive name match, falling back to OTHER, and passes it to getRamdomPri. Each call
 * draws a fresh random value, so results cannot be repeated.
 */
package cn.melbelia.wifizq.enums;

import android.support.annotation.NonNull;

import java.math.BigDecimal;

public enum RewardMoneyEnum {
    IPHONE("苹果", 30f, 80f),
    SAMSUNG("三星", 30f, 75f),
    HUAWEI("华为", 30f, 70f),
    MI("小米", 25f, 50f),
    OPPO("OPPO", 20f, 50f),
    VIVO("vivo", 20f, 50f),
    MEIZU("魅族", 20f, 35f),
    JINLI("金立", 10f, 25f),
    OTHER("其他", 5f, 25f);

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public double getMinPri() {
        return minPri;
    }

    public void setMinPri(double minPri) {
        this.minPri = minPri;
    }

    public double getMaxPri() {
        return maxPri;
    }

    public void setMaxPri(double maxPri) {
        this.maxPri = maxPri;
    }

    String brandName;
    double minPri;
    double maxPri;

    RewardMoneyEnum(String brandName, double minPri, double maxPri) {
        this.brandName = brandName;
        this.minPri = minPri;
        this.maxPri = maxPri;
    }


    /**
     * 根据品牌名称获取一个随机的充值金额
     *
     * @param brandName
     * @return
     */
    public static double getRechargeMoneyByBrandName(@NonNull String brandName) {
        for (RewardMoneyEnum rewardMoneyEnum : RewardMoneyEnum.values()) {
            // The match ignores case, so "oppo" or "VIVO" are found, but the name must otherwise
            // be exact; "苹果手机" goes to OTHER. equalsIgnoreCase(null) returns false, so a null
            // brand also ends at OTHER instead of throwing.
            if (rewardMoneyEnum.brandName.equalsIgnoreCase(brandName)) {
                return getRamdomPri(rewardMoneyEnum);
            }
        }
        return getRamdomPri(OTHER);
    }

    public static double getRamdomPri(RewardMoneyEnum rewardMoneyEnum) {
        // Math.random() lies in [0,1), so pri falls in [minPri, maxPri). For MI, a draw of 0.5
        // gives 0.5*(50-25)+25 = 37.5.
        double pri = Math.random() * (rewardMoneyEnum.maxPri - rewardMoneyEnum.minPri) + rewardMoneyEnum.minPri;
//        获得一个保留两位小数 随机的增加金额
        BigDecimal b = new BigDecimal(pri);
        // Rounds the exact binary value of pri to cents using HALF_UP; for example, 37.456 becomes
        // 37.46. A draw very close to 1 can round up to exactly maxPri.
        double newPri = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return newPri;
    }

}
