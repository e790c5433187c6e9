/*
 * Wraps one search hit that may carry author data, room data or both, plus a client-side position
 * that reads 0 until set.
 */
package me.velsalor.protocol.vo.common;

import java.io.Serializable;

public class SearchData implements Serializable {
    /**
     * The field name equals its type name, so inside this class a bare AuthorData in an expression
     * means the field; either reference may stay null.
     */
    private AuthorData AuthorData;
    private SearchHomeData RoomData;
    /**
     * Lowercase like MeAuditResp.position; the client keeps the page index in it.
     */
    private int position;

    public AuthorData getAuthorData() {
        return AuthorData;
    }

    public void setAuthorData(AuthorData authorData) {
        AuthorData = authorData;
    }

    public SearchHomeData getRoomData() {
        return RoomData;
    }

    public void setRoomData(SearchHomeData roomData) {
        RoomData = roomData;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
