/*
 * Holds one string constant used as the key name for a token.
 */
package com.library.tool;

public class AppConstKey {
	/**
	 * Token
	 */
	public static final String TOKEN = "token";
}
