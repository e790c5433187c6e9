/*
 * Response holding one int Count, which reads as 0 until set.
 */
package me.velsalor.protocol.vo.user.book;

public class GetContactsCountResp {

    private int Count;

    public int getCount() {
	return Count;
    }

    public void setCount(int count) {
	Count = count;
    }

}
