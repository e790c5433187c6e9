/*
 * Request with no body fields, so only its URI constant carries information.
 */
package me.velsalor.protocol.vo.user.recent;

public class RoomViewGetReq {
	public static final String URI= "/api/user/recent/view/list.do";


}
