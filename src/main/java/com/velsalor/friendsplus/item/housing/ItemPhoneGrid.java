/*
 * Draws one cell of a three-column photo picker: a thumbnail, a radio that marks the cover photo,
 * a remove button and an upload spinner. setContetn picks among a placeholder "add" cell, an
 * in-progress cell and a finished cell, then loads the image from a URL or a local file. The
 * remove button gets the stored listener and carries the Cover as a tag, so that listener can tell
 * which photo to act on.
 */
package com.velsalor.friendsplus.item.housing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import com.bumptech.glide.Glide;
import com.frame.futil.DensityUtil;
import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.entity.housing.Cover;
import com.velsalor.friendsplus.utils.PictureShowUtil;
import com.velsalor.friendsplus.utils.Utils;

public class ItemPhoneGrid extends LinearLayout  {
    private ImageView imagePhone;
    private RadioButton radioCover;
    private ImageView imageRemove;
    private OnClickListener onClickListener;
    private ProgressBar progressBar;

    public ItemPhoneGrid(Context context) {
        super(context);
        init();
    }

    public ItemPhoneGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemPhoneGrid(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_photo_grid,this);
        imagePhone = (ImageView) findViewById(R.id.iamge_phone);
        radioCover = (RadioButton) findViewById(R.id.radio_cover);
        imageRemove = (ImageView) findViewById(R.id.image_remove);
        progressBar = (ProgressBar)findViewById(R.id.progressbar);
        // The width leaves 60dp for margins and splits the rest into three, and the height keeps a
        // 4:3 ratio. On a 1080px screen at density 3 this gives (1080 - 180) / 3 = 300 by 225.
        int width = (DensityUtil.getWidth(getContext())-DensityUtil.dip2px(getContext(),"60dp"))/3;
        int height = (int) (width*0.75);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width,height);
        layoutParams.rightMargin = DensityUtil.dip2px(getContext(),"10dp");
        layoutParams.topMargin = DensityUtil.dip2px(getContext(),"10dp");
        imagePhone.setLayoutParams(layoutParams);

    }

    public void setContetn(Cover cover, int postion){

        // The listener is read here, so it must be set before this call; a later
        // setOnClickListener does not reach cells that are already bound.
        imageRemove.setOnClickListener(onClickListener);
        imageRemove.setTag(R.string.app_name,cover);
        if ("add".equals(cover.getCover())){
            Glide.with(getContext()).load(R.mipmap.image_plus).into(imagePhone);
            radioCover.setVisibility(GONE);
            imageRemove.setVisibility(GONE);
            progressBar.setVisibility(GONE);
        }else{
            // When isProgress() is true, the spinner is hidden and the cover radio and remove
            // button are shown. Otherwise only the spinner is shown.
            if (cover.isProgress()){
                progressBar.setVisibility(GONE);
                radioCover.setVisibility(VISIBLE);
                imageRemove.setVisibility(VISIBLE);

                // Only the cell whose position equals getPosttion() is checked, both on the Cover
                // and on the radio. Other cells are unchecked on both.
                if (postion == cover.getPosttion()){
                    cover.setChecked(true);
                    radioCover.setChecked(true);
                }else {
                    cover.setChecked(false);
                    radioCover.setChecked(false);
                }
            }else{
                progressBar.setVisibility(VISIBLE);
                radioCover.setVisibility(GONE);
                imageRemove.setVisibility(GONE);
            }

            String path ="";
            // A non-empty cover string wins over the URL when deciding the source. In the http
            // case, the URL is preferred for the actual load, with the cover string as the
            // fallback.
            if (StringUtils.hasContent(cover.getCover())){
                path = cover.getCover();
            }else {
                path = cover.getUrl();
            }
            if (StringUtils.isHttp(path)){
                String url = "";
                if (StringUtils.hasContent(cover.getUrl())){
                    url = cover.getUrl();
                }else {
                    url = cover.getCover();
                }
                PictureShowUtil.loadPicture(url,imagePhone,Utils.getImageBg());
            }else {
                PictureShowUtil.displayFileImage(cover.getCover(),imagePhone,Utils.getImageBg());
            }
        }
    }
    /**
     * Replaces View's own setter: the listener is only stored for the remove button and is not
     * attached to this view.
     */
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }


}
