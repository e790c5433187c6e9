/*
 * Request body for the background-change URI below, holding a single image string that this class
 * neither checks nor changes.
 */
package me.velsalor.protocol.vo.user.general;

public class ChangeBackgroundReq {
    public static final String URI = "/api/user/general/bg";

    private String Img;

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }
}
