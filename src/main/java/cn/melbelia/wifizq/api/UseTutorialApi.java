/*
 * Builds absolute page URLs for help, rule and policy articles by appending a relative article
 * path to Http.baseUrl, plus one plain account string. Interface fields are implicitly public
 * static final, so each URL is fixed once and does not follow later changes to Http.baseUrl.
 */
package cn.melbelia.wifizq.api;

import com.library.http.Http;

/**
 * Url静态声明
 */
public interface UseTutorialApi {

    /**
     * 注册接口地址
     */
    String WIFI_MONEY_SERVICE_USE_REGULAR = Http.baseUrl + "constant/article/view/79.jhtml";
    /**
     * 提现接口地址
     */
    String WITHDRAWS_REGULAR = Http.baseUrl + "constant/article/view/43.jhtml";

    /**
     * 我的绿邮模块使用规章
     */
    String MY_RENT_USE = Http.baseUrl + "constant/article/view/44.jhtml";

    /**
     * 添加mac地址
     */
    String ADD_MAC_ADDR_COURSE = Http.baseUrl + "constant/article/view/45.jhtml";


    /**
     * 添加mac地址2
     */
    String ADD_MAC_ADDR_COURSE_2 = Http.baseUrl + "constant/article/view/80.jhtml";

    /**
     * 序列号，IMEI码进入教程
     */
    String PHONE_SER_NUM_COURSE = Http.baseUrl + "constant/article/view/55.jhtml";

    /**
     * 法医寻它设备
     */
    String LAW_FOR_SEARCH_DEVICE = Http.baseUrl + "constant/article/view/56.jhtml";

    /**
     * 隐私条款
     */
    String PRIVATE_POLICY = Http.baseUrl + "constant/article/view/49.jhtml";
    /**
     * 我的礼物使用说明
     */
    String REWARD_USE_PROTOCOL = Http.baseUrl + "constant/article/view/50.jhtml";


    /**
     * 流量交易接口地址
     */
    String FLOW_TRANSACTION_REGULAR = Http.baseUrl + "constant/article/view/78.jhtml";

    /**
     * 我的绿邮模块使用规章
     */
    String WIFI_RENT_RULE = Http.baseUrl + "constant/article/view/81.jhtml";

    /**
     * Prefix for articles without their own constant: append the number and .jhtml, e.g. DEFAULT +
     * 79 + ".jhtml" equals WIFI_MONEY_SERVICE_USE_REGULAR.
     */
    String DEFAULT = Http.baseUrl + "constant/article/view/";

    /**
     * 微信公众号
     */
    String WECHAT_PUBLIC_CODE = "hwifi888";
}
