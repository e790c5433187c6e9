/*
 * Response holding one int RecommendId; RegisterPrevResp holds the same name as text.
 */
package me.velsalor.protocol.vo.user.auth;

public class InviteCodeResp {
    private int RecommendId;

    public int getRecommendId() {
	return RecommendId;
    }

    public void setRecommendId(int recommendId) {
	RecommendId = recommendId;
    }

}
