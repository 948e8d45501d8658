/*
 * Integer codes for event messages. Each value is distinct, and together they cover 1 to 6,
 * although they are not declared in numeric order.
 */
package cn.melbelia.wifizq.utils;

public class EventBusConst {
    public static final int SET_CURREN_LOCATION_FIND_FRAGMENT = 1;//设置我身边定位地址定位
    public static final int SET_CURREN_LOCATION_HOME_FRAGMENT = 2;//设置首页定位地址定位
    public static final int UN_READ_MSG_COUNG = 4;//消息未读
    public static final int RECEIVE_JPUSH_MESSAGE = 5;//收到极光消息
    public static final int MONEY_CHANGE = 3;
    public static final int FLOW_NEED_UPDATE = 6;//更新流量提示

}
