/*
 * Response to an image upload with two strings, imgName and imgUrl, each with a plain getter and
 * setter.
 */
package me.velsalor.protocol.vo.basic.upload;

/**
 * 图片上传返回; imgName echoes the name sent in ImageUploadReq.
 */
public class ImageUploadResp {
    private String imgName;
    private String imgUrl;

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
