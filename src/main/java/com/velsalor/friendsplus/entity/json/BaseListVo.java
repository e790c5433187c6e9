package com.velsalor.friendsplus.entity.json;

import java.util.List;

/**
 * A reply whose body is a list: {"Code":200,"Message":"...","Data":[...]}. Code and Message are
 * read by the request base class; Data stays null when the reply has none.
 */
public class BaseListVo<T> {

	private List<T> Data;

	public List<T> getData() {
		return Data;
	}
}
