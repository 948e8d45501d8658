package com.alrizo.sharesdk;

/**
 * The share dialog uses four values; login uses QQ, Wechat and Sina.
 */
public enum ShareType {
    /**
     * QQ
     */
    QQ,
    /**
     * 通讯录
     */
    Contacts,
    /**
     * 班级
     */
    Banji,
    /**
     * 微信朋友圈
     */
    WechatMoment,
    /**
     * 微信
     */
    Wechat,
    /**
     * 新浪微博
     */
    Sina,
    /**
     * QQ空间
     */
    QZone
}
