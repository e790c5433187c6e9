/*
 * Reuses CommitRoomData's fields unchanged as the body sent to the audit-save URI.
 */
package me.velsalor.protocol.vo.room.info;

import me.velsalor.protocol.vo.common.CommitRoomData;

/**
 *
 * 房间过审并发布，设置房间状态
 */
public class RoomAuditSaveReq extends CommitRoomData {

    public static final String URI = "/api/room/audit/save.do";
}
