/*
 * Defines two flow scopes, nationwide (code 1) and in-province (code 2), each with a Chinese
 * label, plus three lookups between code, constant and label. Each lookup scans values() in order
 * and falls back to NATIONWIDE when nothing matches. Callers therefore never get null, but they
 * cannot tell a miss from a real NATIONWIDE result.
 */
package cn.melbelia.wifizq.enums;

import android.support.annotation.NonNull;

public enum FlowTypeEnum {
    NATIONWIDE(1, "全国"),
    PROVINCE(2, "省内");
    private String name;
    private int code;

    FlowTypeEnum(int code, String name) {
        this.name = name;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Enum constants are shared singletons, so changing the code here alters every later lookup by
     * code.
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

    /**
     * 通过Code获取FlowTypeEnum对象
     *
     * @param code
     * @return
     */
    public static FlowTypeEnum getEnumByCode(int code) {
        for (FlowTypeEnum fte : FlowTypeEnum.values()) {
            if (code == fte.code) {
                return fte;
            }
        }
        // For example, getEnumByCode(3) returns NATIONWIDE, the same result as getEnumByCode(1).
        return NATIONWIDE;
    }

    /**
     * 通过枚举的code 获取 枚举定义的name值
     *
     * @param enumCode
     * @return
     */
    public static String getStrByCode(int enumCode) {
        for (FlowTypeEnum flowTypeEnum : FlowTypeEnum.values()) {
            if (enumCode == flowTypeEnum.code) {
                return flowTypeEnum.name;
            }
        }
        return NATIONWIDE.name;
    }

    /**
     * Gets code by str.
     *
     * @param enumStr the enum str
     * @return the code by str
     */
    public static int getCodeByStr(@NonNull String enumStr) {
        for (FlowTypeEnum flowTypeEnum : FlowTypeEnum.values()) {
            // Needs exact, case-sensitive equality with the label. @NonNull is only an annotation,
            // so a null argument still throws NullPointerException at equals.
            if (enumStr.equals(flowTypeEnum.name)) {
                return flowTypeEnum.code;
            }
        }
        return NATIONWIDE.code;
    }
}
