/*
 * Lists three mobile operators with codes 1 to 3 and Chinese names, with lookups from a code or a
 * name to the constant, the name or the code. Every lookup walks values() in declaration order and
 * falls back to CHINA_MOBILE when nothing matches. getEnumByStr matches by substring while
 * getCodeByStr needs the exact name, so the same input can resolve differently in the two.
 */
package cn.melbelia.wifizq.enums;

import android.support.annotation.NonNull;

/**
 * @ClassName: OperatorEnum
 * @Description:运营商枚举类
 */
public enum OperatorEnum {
    //中国移动用1表示，中国联通用2表示，中国电信用3表示
    CHINA_MOBILE(1, "中国移动"),
    CHINA_UNICOM(2, "中国联通"),
    CHINA_TELECOM(3, "中国电信");

    private String name;
    private int code;

    public int getCode() {
        return code;
    }

    /**
     * Setters mutate the shared constant, and the change affects every lookup made afterwards.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    OperatorEnum(int code, String name) {
        this.name = name;
        this.code = code;
    }

    /**
     * 通过Code获取OperatorEnum对象
     *
     * @param code
     * @return
     */
    public static OperatorEnum getEnumByCode(int code) {
        for (OperatorEnum oe : OperatorEnum.values()) {
            if (code == oe.code) {
                return oe;
            }
        }
        return CHINA_MOBILE;
    }

    /**
     * 通过Name获取OperatorEnum对象
     * 采用 contains 匹配，name 为枚举名称的一部分即可
     *
     * @param name
     * @return
     */
    public static OperatorEnum getEnumByStr(String name) {
        for (OperatorEnum oe : OperatorEnum.values()) {
            // Tests whether the operator's name contains the argument, not the other way round. A
            // fragment such as "联通" matches CHINA_UNICOM, while a longer string with extra text
            // matches nothing and falls back to CHINA_MOBILE. "中国" appears in all three names, so
            // it returns CHINA_MOBILE because that constant comes first. A null argument throws
            // NullPointerException.
            if (oe.name.contains(name)) {
                return oe;
            }
        }
        return CHINA_MOBILE;
    }

    /**
     * 通过枚举的code 获取 枚举定义的name值
     *
     * @param enumCode
     * @return
     */
    public static String getStrByCode(int enumCode) {
        for (OperatorEnum mEnum : OperatorEnum.values()) {
            if (enumCode == mEnum.code) {
                return mEnum.name;
            }
        }
        return CHINA_MOBILE.name;
    }

    /**
     * Gets code by str.
     *
     * @param enumStr the enum str
     * @return the code by str
     */
    public static int getCodeByStr(@NonNull String enumStr) {
        for (OperatorEnum mEnum : OperatorEnum.values()) {
            // Needs exact equality. "联通" returns 1 here through the fallback, while
            // getEnumByStr("联通") gives CHINA_UNICOM, whose code is 2.
            if (enumStr.equals(mEnum.name)) {
                return mEnum.code;
            }
        }
        return CHINA_MOBILE.code;
    }
}
