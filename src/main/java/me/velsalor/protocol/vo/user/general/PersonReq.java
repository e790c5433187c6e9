/*
 * Request for the person URI below that pairs an integer UpdateType with a string UpdateStr. No
 * range is enforced on UpdateType here, and it reads as 0 until set.
 */
package me.velsalor.protocol.vo.user.general;

public class PersonReq {
    public static final String URI = "/api/user/general/person";

    private int UpdateType;
    private String UpdateStr;

    public int getUpdateType() {
        return UpdateType;
    }

    public void setUpdateType(int updateType) {
        UpdateType = updateType;
    }

    public String getUpdateStr() {
        return UpdateStr;
    }

    public void setUpdateStr(String updateStr) {
        UpdateStr = updateStr;
    }
}
