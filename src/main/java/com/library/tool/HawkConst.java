/*
 * Defines string key names for stored values: user and session ids, last auto-login account and
 * password, first-entry flag, location, address and city.
 */
package com.library.tool;

public class HawkConst {
	/**
	 * 用户id
	 */
	public final static String USER_ID = "user_id";

	/**
	 * SessionID
	 */
	public final static String SESSION_ID = "session_id";

	/**
	 * 上次自动登陆的用户信息
	 */
	public static final String PRE_ACCOUNT = "pre_account";
	/**
	 * Paired with PRE_ACCOUNT as the key for the last login's password.
	 */
	public static final String PRE_PWD = "pre_pwd";

	/**
	 * 是否第一次进入
	 */
	public static final String FIRST_IN = "first_in";

	/**
	 * 地理位置
	 */
	public static final String LAT_LNG = "lat_lng";

	/**
	 * 地理位置 具体位置
	 */
	public static final String LOCATION_ADDRESS = "location_address";

	// 专营店的城市名称
	public static final String TRADING_HALL_CITY = "trading_hall_city";
}
