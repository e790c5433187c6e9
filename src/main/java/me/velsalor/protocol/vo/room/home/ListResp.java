/*
 * Holds one list reply as two nested objects, room data and author data, each filled through its
 * setter. A field that is never set stays null, and toString then prints "null" for it.
 */
package me.velsalor.protocol.vo.room.home;

import me.velsalor.protocol.vo.common.AuthorData;
import me.velsalor.protocol.vo.common.SearchHomeData;

public class ListResp {

    /**
     * The field name starts with a capital, unlike the Java convention, and so differs from its
     * getter's derived property name.
     */
    private SearchHomeData RoomData;

    private AuthorData AuthorData;

    public SearchHomeData getRoomData() {
        return RoomData;
    }

    public void setRoomData(SearchHomeData roomData) {
        RoomData = roomData;
    }

    public AuthorData getAuthorData() {
        return AuthorData;
    }

    public void setAuthorData(AuthorData authorData) {
        AuthorData = authorData;
    }

    @Override
    public String toString() {
        // Appends each nested object through its own toString.
        final StringBuilder sb = new StringBuilder("ListResp{");
        sb.append("RoomData=").append(RoomData);
        sb.append(", AuthorData=").append(AuthorData);
        sb.append('}');
        return sb.toString();
    }
}
