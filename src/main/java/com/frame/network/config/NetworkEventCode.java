package com.frame.network.config;

/**
 * 网络组件异常代码
 */
public interface NetworkEventCode {

	// 操作成功
	public static final int CODE_SUCCESS = 200;

	/**
	 * 网络异常
	 */
	public static final int CODE_NETWORK = -4097;

	/**
	 * 请求失败
	 */
	public static final int CODE_FAIL_REQUEST = -4098;
	
	/**
	 * 未知错误
	 */
	public static final String NEWWORK_ERROR = "11004";
	
	/**
	 * 编码不符合
	 */
	public static final String NEWWORK_ENCODING = "11001";

	
	/**
	 * 连接超时
	 */
	public static final String NEWWORK_TIME_OUT = "11002";
	
	/**
	 * 您的网络未连接
	 */
	public static final String NEWWORK_FAILED = "11003";



	
  
}
