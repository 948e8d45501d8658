/*
 * Lists four payment methods, each with an int code, an identifier string and a Chinese display
 * name. getStrByCode maps a code to its display name and falls back to the wallet label.
 * Declaration order does not follow code order; for example, WECHAT has code 2 and ALIPAY has code
 * 1.
 */
package cn.melbelia.wifizq.enums;

public enum PayTypeEnum {
    WECHAT(2, "weixinMobilePaymentPlugin", "微信支付"),
    ALIPAY(1, "alipayMobilePaymentPlugin", "支付宝支付"),
    UNIONPAY(3, "unionpayMobilePaymentPlugin", "银联支付"),
    WALLET(0, "yuePay", "余额支付");

    PayTypeEnum(int code, String name, String cnName) {
        this.name = name;
        this.code = code;
        this.cnName = cnName;
    }

    String name;
    int code;
    String cnName;

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }


    /**
     * 通过枚举的code 获取 枚举定义的cnName值
     *
     * @param enumCode
     * @return
     */
    public static String getStrByCode(int enumCode) {
        for (PayTypeEnum mEnum : PayTypeEnum.values()) {
            if (enumCode == mEnum.code) {
                return mEnum.cnName;
            }
        }
        // An unknown code such as 5 returns WALLET's display name, the same result as code 0.
        return WALLET.cnName;
    }
}
