/*
 * Contract for editing an ordered data set either by element or by index, with add, remove and
 * modify each offered in both forms, plus membership and indexed lookup.
 */
package com.frame.price.adapter.base;

import java.util.List;

public interface DataHelper<T> {

	void add(T data);

	void add(int index, T data);

	boolean addAll(List<T> datas);

	boolean addAll(int index, List<T> datas);

	boolean remove(T data);

	void remove(int index);
	
	void clear();

	void modify(T oldData, T newData);

	void modify(int index, T data);

	boolean contains(T data);

	T getData(int index);
}
