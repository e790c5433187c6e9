/*
 * Adds paging state to the request base; refreshPage and nextPage change the page number and then
 * send at once, so subclasses read pageNum and limitSize in addParams each time a request is
 * built.
 */
package com.velsalor.friendsplus.request.base;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;

/**
 * 分页请求基类正常响应数据
 * @param <T>
 */
public abstract class BaseListRequest<T> extends BaseRequest<T> {

	protected int pageNum;
	protected int limitSize;
	protected int orderby;

	public BaseListRequest(OnFailSessionObserver failObserver, OnParseObserver<? super T> parseObserver, int pageNum, int limitSize, int orderby) {
		super();
		registerParserObserver(parseObserver);
		registerFailObserver(failObserver);
		this.pageNum = pageNum;
		this.limitSize = limitSize;
		this.orderby = orderby;
	}

	/**
	 * Defaults to page 1, ten per page and order 1; no request is sent here.
	 */
	public BaseListRequest(OnFailSessionObserver failObserver, OnParseObserver<? super T> parseObserver) {
		registerParserObserver(parseObserver);
		registerFailObserver(failObserver);
		this.pageNum = 1;
		this.limitSize = 10;
		this.orderby = 1;
	}

	public void refreshPage() {
		this.pageNum = 1;
		startRequest();
	}

	public void nextPage() {
		this.pageNum++;
		startRequest();
	}
}
