/*
 * Wraps a page of RoomResultData entries. With no @JsonProperty, Jackson's default naming maps
 * these accessors to "roomResult", not "RoomResult"; toString delegates to the list.
 */
package me.velsalor.protocol.vo.common;

import java.io.Serializable;
import java.util.List;

public class PageListData implements Serializable {

    private List<RoomResultData> RoomResult;

    public List<RoomResultData> getRoomResult() {
        return RoomResult;
    }

    public void setRoomResult(List<RoomResultData> roomResult) {
        RoomResult = roomResult;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PageListData{");
        sb.append("RoomResult=").append(RoomResult);
        sb.append('}');
        return sb.toString();
    }
}
