/*
 * Defines two sexes with codes 0 and 1 and Chinese labels. Lookups by code return the constant or
 * its label, and any other code defaults to MAN.
 */
package cn.melbelia.wifizq.enums;

/**
 * 性别枚举
 */
public enum SexEnum {
    MAN(0, "男"),
    WOMAN(1, "女");

    String name;
    int code;

    SexEnum(int code, String name) {
        this.name = name;
        this.code = code;
    }

    /**
     * 通过Code获取SexEnum对象
     * @param sexCode
     * @return
     */
    public static SexEnum getSexEnumByCode(int sexCode) {
        for (SexEnum se : SexEnum.values()) {
            if (sexCode == se.code) {
                return se;
            }
        }
        // Any code other than 0 or 1, such as 2 or -1, is treated as MAN, the same as a real 0.
        return MAN;
    }

    public static String getSexStrByCode(int sexCode) {
        for (SexEnum sexEnum : SexEnum.values()) {
            if ( sexCode == sexEnum.code ) {
                return sexEnum.name;
            }
        }
        return MAN.name;
    }
}
