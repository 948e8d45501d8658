/*
 * Maps four device-search states to the int codes 0 to 3, each with a Chinese label. It turns a
 * code back into a state or a label by scanning values() in order. Any code that matches no state
 * falls back to FIND_PRE_CODE.
 */
package cn.melbelia.wifizq.enums;

public enum FindDeviceStatusEnum {
    FIND_PRE_CODE(0, "寻找前"),
    FIND_SUCCESS_CODE(1, "找到"),
    FIND_FAILURE_CODE(2, "未找到"),
    FIND_ING_CODE(3, "查找中");
    String name;
    int code;

    FindDeviceStatusEnum(int code, String name) {
        this.name = name;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * These setters change the shared enum constant itself, so a new code or name is seen by every
     * user of that constant and by every later lookup.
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

    public static FindDeviceStatusEnum getEnumByCode(int code) {
        for (FindDeviceStatusEnum fdse : FindDeviceStatusEnum.values()) {
            if (code == fdse.code) {
                return fdse;
            }
        }
        // An unmatched code such as -1 or 4 gives FIND_PRE_CODE rather than null, the same result
        // as a real code 0.
        return FIND_PRE_CODE;
    }

    public static String getNameByCode(int code) {
        for (FindDeviceStatusEnum fdse : FindDeviceStatusEnum.values()) {
            if (code == fdse.code) {
                return fdse.name;
            }
        }
        // An unmatched code gives the label of FIND_PRE_CODE.
        return FIND_PRE_CODE.getName();
    }
}
