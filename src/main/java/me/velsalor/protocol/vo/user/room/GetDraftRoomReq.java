/*
 * Request that names one draft by DraftId for the URI below. With DraftId set to 8, toString
 * prints GetDraftRoomReq{DraftId=8}.
 */
package me.velsalor.protocol.vo.user.room;

public class GetDraftRoomReq {

	public static final String URI = "/api/user/room/getDraft.do";

	private int DraftId;

	public int getDraftId() {
		return DraftId;
	}

	public void setDraftId(int draftId) {
		DraftId = draftId;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("GetDraftRoomReq{");
		sb.append("DraftId=").append(DraftId);
		sb.append('}');
		return sb.toString();
	}
}
