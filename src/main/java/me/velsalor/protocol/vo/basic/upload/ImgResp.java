/*
 * Carries the deprecated image upload response, a URL string and an image name, with a no-arg
 * constructor and plain accessors.
 */
package me.velsalor.protocol.vo.basic.upload;

import com.fasterxml.jackson.annotation.JsonProperty;

@Deprecated
public class ImgResp {
	    private String Url;
	    private String ImgName;
		
		public ImgResp() {
		}
		
	    /**
	     * Fixes the JSON name as Url. Without it Jackson would derive url from the getter, while
	     * ImgName keeps Jackson's default naming.
	     */
	    @JsonProperty("Url")
		public String getUrl() {
			return Url;
		}

		public void setUrl(String url) {
			Url = url;
		}

		public String getImgName() {
			return ImgName;
		}

		public void setImgName(String imgName) {
			ImgName = imgName;
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder("ImgResp{");
			builder.append("Url='");
			builder.append(Url);
			builder.append('\'');
			builder.append(", ImgName='");
			builder.append(ImgName);
			builder.append('\'');
			builder.append('}');
			return builder.toString();
		}
}
