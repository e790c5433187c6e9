package me.velsalor.protocol.vo.basic.upload;

/**
 * 图片上传; the image itself goes as the "file" part next to this body.
 */
public class ImageUploadReq {
    public static final String URI = "/api/basic/img/upload.do";

    private String imgName;
    private byte type;

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }
}
