/*
 * Request body for the avatar-change URI below, holding a single image string that this class
 * neither checks nor changes.
 */
package me.velsalor.protocol.vo.user.general;

public class ChangeAvatarReq {
    public static final String URI = "/api/user/general/avatar";

    private String Img;

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }
}
