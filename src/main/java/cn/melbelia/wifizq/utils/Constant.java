/*
 * Holds a page-size value of 10 and the addresses of four article pages, each built by appending a
 * fixed path to Http.baseUrl when the class loads.
 */
package cn.melbelia.wifizq.utils;

import com.library.http.Http;

public class Constant {
    public static final int PAGE_SIZE = 10;
    public static final String CengNetworkStrategy= Http.baseUrl+"constant/article/view/39.jhtml";//免费上网攻略
    public static final String MACAddressQueryTutorial= Http.baseUrl+"constant/article/view/40.jhtml";//MAC地址查询教程
    public static final String IncomeWithdrawalRules= Http.baseUrl+"constant/article/view/43.jhtml";//收益提现规则
    public static final String PackageFeeRules= Http.baseUrl+"constant/article/view/42.jhtml";//套餐扣费规则
}
