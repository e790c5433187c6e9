/*
 * Pairs a photo string with its Alt text under the JSON keys Photo and Alt; it does not implement
 * Serializable, so standard Java serialization rejects it with NotSerializableException.
 */
package me.velsalor.protocol.vo.common;

import com.fasterxml.jackson.annotation.JsonProperty;

public class HousePhotoData {
    private String Photo;
    private String Alt; //注释

    @JsonProperty("Photo")
    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    @JsonProperty("Alt")
    public String getAlt() {
        return Alt;
    }

    public void setAlt(String alt) {
        Alt = alt;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("HousePhotoData{");
        // Output looks like HousePhotoData{Photo='a.jpg', Alt='null'} when Alt is unset.
        sb.append("Photo='").append(Photo).append('\'');
        sb.append(", Alt='").append(Alt).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
