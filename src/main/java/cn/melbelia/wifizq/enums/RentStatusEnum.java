/*
 * Defines eight rental states with codes 1 to 8 and Chinese descriptions. A code maps back to a
 * constant or a description by linear search, with PAY as the default. Declaration order differs
 * from code order: ALREADY_ADD_TIME_OUT has code 8 yet sits before FEED_BACK (code 5), so
 * ordinal() cannot stand in for the code.
 */
package cn.melbelia.wifizq.enums;

public enum RentStatusEnum{
    PAY(1, "已支付,待添加"),
    ALREADY_ADD(2, "已添加"),
    TIME_OUT(3, "已到期未删除"),
    ALREADY_REMOVE(4, "已到期，已删除"),
    ALREADY_ADD_TIME_OUT(8, "已添加后 开始时间到"),
    FEED_BACK(5, "反馈"),
    FEED_BACK_ING(6, "反馈处理中"),
    FEED_BACK_TIME_OUT(7, "处理时间到或处理完成");
    String name;
    int code;

    RentStatusEnum(int code, String name) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    /**
     * Both setters change the shared constant for the whole program.
     */
    public void setCode(int code) {
        this.code = code;
    }
    public static RentStatusEnum getEnumByCode(int code) {
        for (RentStatusEnum rse : RentStatusEnum.values()) {
            if (code == rse.code) {
                return rse;
            }
        }
        // An unmatched code such as 0 or 9 gives PAY, which cannot be told apart from a real code
        // 1.
        return PAY;
    }

    public static String getNameByCode(int code) {
        for (RentStatusEnum mEnum : RentStatusEnum.values()) {
            if (code == mEnum.code) {
                return mEnum.name;
            }
        }
        return PAY.getName();
    }
}
