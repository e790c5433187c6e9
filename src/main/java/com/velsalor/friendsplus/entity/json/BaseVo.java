package com.velsalor.friendsplus.entity.json;

/**
 * A reply whose body is one object: {"Code":200,"Message":"...","Data":{...}}. Code and Message are
 * read by the request base class; Data stays null when the reply has none.
 */
public class BaseVo<T> {

	private T Data;

	public T getData() {
		return Data;
	}
}
