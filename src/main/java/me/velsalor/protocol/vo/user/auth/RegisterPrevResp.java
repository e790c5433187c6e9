/*
 * Response holding RecommendId as a String, unlike the int used by InviteCodeResp and the register
 * requests.
 */
package me.velsalor.protocol.vo.user.auth;

public class RegisterPrevResp {
    private String RecommendId;

    public String getRecommendId() {
	return RecommendId;
    }

    public void setRecommendId(String recommendId) {
	RecommendId = recommendId;
    }

}
