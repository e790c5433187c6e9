/*
 * Renders one selectable photo tile from the item_photo layout: an image plus a radio button. The
 * listener given to the two-argument constructor is attached to the radio in init. setContent tags
 * the radio with its ImageVo so the listener can tell which image was clicked. The radio's checked
 * state is taken from the ImageVo's selection flag on every bind.
 */
package com.velsalor.friendsplus.photo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.photo.entity.ImageVo;
import com.velsalor.friendsplus.utils.PictureShowUtil;
import com.velsalor.friendsplus.utils.Utils;

public class ItemPhoto extends LinearLayout{

    private ImageView image;
    private RadioButton radio;
    private View.OnClickListener onClickListener;

    public ItemPhoto(Context context){
        super(context);
        init();
    }


    public ItemPhoto(Context context, View.OnClickListener onClickListener) {
        super(context);
        // The listener is assigned before init runs, because init attaches it to the radio. The
        // other constructors leave it null, so their radios have no listener.
        this.onClickListener = onClickListener;
        init();
    }

    public ItemPhoto(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemPhoto(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.item_photo,this);
        image = (ImageView) findViewById(R.id.image);
        radio = (RadioButton) findViewById(R.id.radio);
        // Passing a null listener here leaves the radio without a click handler.
        radio.setOnClickListener(onClickListener);
    }

    public void setContent(ImageVo imageVo){
        radio.setTag(imageVo);
        PictureShowUtil.displayFileImage(imageVo.getPath(),image, Utils.getImageBg());
        // The checked state is set from the data on each bind, so the radio shows the ImageVo's
        // flag rather than whatever a click left it in.
        radio.setChecked(imageVo.isSelectg());
    }
}
