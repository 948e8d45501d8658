package com.library.http;

/**
 * 统一返回结果 {"status":2000000,"msg":"成功","data":...}
 */
public class JsonResult<T> {
	public int status;
	public String msg;
	public T data;

	/**
	 * Only 2000000 is success; StateCode.getEnum would map unknown codes to success too.
	 */
	public boolean isOk() {
		return status == 2000000;
	}
}
