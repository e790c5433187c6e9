/*
 * Holds one image slot with a caption field in a story editor. A picked local file is shown with
 * setImage, which clears the URL and shows a progress bar until setUrl supplies the uploaded
 * address. setImageUrl instead loads an image that is already remote and sets path and URL to the
 * same value. getPath and getUrl expose these two values, and getContent returns the caption.
 */
package com.velsalor.friendsplus.view.housing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.utils.PictureShowUtil;
import com.velsalor.friendsplus.utils.Utils;

public class AddStoryImageView extends LinearLayout {
    private ImageView housingImage;
    private EditText housingEdit;
    private String path;
    private String url;
    private ProgressBar progressBar;

    public AddStoryImageView(Context context) {
        super(context);
        init();
    }

    public AddStoryImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AddStoryImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_add_story_image, this);
        housingImage = (ImageView) findViewById(R.id.housing_image);
        housingEdit = (EditText) findViewById(R.id.housing_edit);
        progressBar = (ProgressBar) findViewById(R.id.housing_progress);
    }

    public void setHint(String hint) {
        housingEdit.setHint(hint);
    }

    public String getContent() {
        return housingEdit.getText().toString();
    }

    /**
     * The index is stored under the key R.string.app_name, so one listener shared by several slots
     * can read back which slot was tapped.
     */
    public void setConfig(OnClickListener onClickListener, int i) {
        housingImage.setOnClickListener(onClickListener);
        housingImage.setTag(R.string.app_name, i);
    }

    public void setImage(String imagePath) {
        path = imagePath;
        // An empty URL marks the picture as not yet uploaded, and getUrl returns it until setUrl
        // runs.
        url = "";
        // Clearing the background colour and padding lets the chosen picture fill the slot.
        housingImage.setBackgroundColor(getResources().getColor(R.color.transparent));
        housingImage.setPadding(0, 0, 0, 0);
        PictureShowUtil.displayFileImage(imagePath, housingImage);
        progressBar.setVisibility(VISIBLE);
    }

    public void setUrl(String url) {
        this.url = url;
        // The stored local path is passed where the other loadPicture calls pass
        // Utils.getImageBg(); hiding the progress bar ends the state that setImage started.
        PictureShowUtil.loadPicture(url, housingImage, path);
        progressBar.setVisibility(View.GONE);
    }

    public void setImageUrl(String url) {
        this.url = url;
        // Path and URL are equal here and no progress bar is shown, since there is nothing left to
        // upload.
        this.path = url;
        housingImage.setBackgroundColor(getResources().getColor(R.color.transparent));
        housingImage.setPadding(0, 0, 0, 0);
        PictureShowUtil.loadPicture(url, housingImage, Utils.getImageBg());
    }

    public void setContent(String housingContent) {
        housingEdit.setText(housingContent);
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }
}
