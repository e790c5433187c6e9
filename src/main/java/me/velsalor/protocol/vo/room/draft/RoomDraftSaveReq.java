/*
 * Takes all its data from CommitRoomData and adds only the URI path for saving a draft.
 */
package me.velsalor.protocol.vo.room.draft;

import java.io.Serializable;

import me.velsalor.protocol.vo.common.CommitRoomData;

/**
 * 保存房间草稿
 */
public class RoomDraftSaveReq extends CommitRoomData implements Serializable {

	public static final String URI = "/api/room/draft/save.do";
}
