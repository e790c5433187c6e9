/*
 * Carries a deprecated image upload request: an image string, its name, two int dimensions and the
 * endpoint path. Setters store values without checks, and toString renders all four properties.
 */
package me.velsalor.protocol.vo.basic.upload;

@Deprecated
public class ImgReq {
        /**
         * The path constant sits in the same class as the payload fields and, being static final,
         * is read without an instance.
         */
        public static final String URI = "/api/basic/upload/img";
	    private String Img;
	    private String ImgName;
	    private int Width;
	    private int Height;
		
		public ImgReq() {
		}

		public String getImg() {
			return Img;
		}

		public void setImg(String img) {
			Img = img;
		}

		public int getWidth() {
			return Width;
		}

		public void setWidth(int width) {
			Width = width;
		}

		public int getHeight() {
			return Height;
		}

		public void setHeight(int height) {
			Height = height;
		}

		public String getImgName() {
			return ImgName;
		}

		public void setImgName(String imgName) {
			ImgName = imgName;
		}

		@Override
		public String toString() {
			// Strings are wrapped in single quotes and ints are not, so an empty instance prints
			// ImgReq{Img='null', ImgName='null', Width=0, Height=0}.
			StringBuilder builder = new StringBuilder("ImgReq{");
			builder.append("Img='");
			builder.append(Img);
			builder.append('\'');
			builder.append(", ImgName='");
			builder.append(ImgName);
			builder.append('\'');
			builder.append(", Width=");
			builder.append(Width);
			builder.append(", Height=");
			builder.append(Height);
			builder.append('}');
			return builder.toString();
		}
}
