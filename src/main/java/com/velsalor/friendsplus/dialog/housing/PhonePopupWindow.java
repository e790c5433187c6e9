/*
 * Full-screen bottom popup offering the camera or the photo album. In one mode a caller listener
 * handles the two option clicks. In the other, the popup handles them itself: it starts the camera
 * into a file path from FriendApplication, or opens a single or multi image picker depending on
 * isMultiple. The background and cancel views only dismiss, and getPath exposes the camera file
 * afterwards.
 */
package com.velsalor.friendsplus.dialog.housing;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.frame.futil.PhotoUtil;
import com.frame.price.ImageLoader;
import com.frame.price.ImgSelActivity;
import com.frame.price.ImgSelConfig;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.utils.Utils;

import java.io.File;

public class PhonePopupWindow extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    /**
     * When set, album and camera clicks go to it instead of onClick, so those clicks don't dismiss
     * the popup, and isMultiple stays false.
     */
    private View.OnClickListener onClickListener;
    private boolean isMultiple = false;

    private File file;

    public PhonePopupWindow(Context context, View.OnClickListener onClickListener) {
        mContext = context;
        this.onClickListener = onClickListener;
        init();
    }


    public PhonePopupWindow(Context context, boolean isMultiple) {
        mContext = context;
        this.isMultiple = isMultiple;
        init();
    }

    private void init() {
        // Match-parent size lets view_phone cover the screen, so a tap outside the options
        // dismisses the popup.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_phone_popup, null);
        view.findViewById(R.id.view_phone).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        // init reads onClickListener, so each constructor must assign it before calling init.
        if (onClickListener == null) {
            view.findViewById(R.id.popup_photo_album).setOnClickListener(this);
            view.findViewById(R.id.taking_pictures).setOnClickListener(this);
        } else {
            view.findViewById(R.id.popup_photo_album).setOnClickListener(onClickListener);
            view.findViewById(R.id.taking_pictures).setOnClickListener(onClickListener);
        }
        setContentView(view);
        setAnimationStyle(R.style.AnimBottom);
    }

    public void showLocation(Activity activity) {
        // Anchored to the activity's decor view at the bottom with no offset; the AnimBottom style
        // animates it.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Every click handled here dismisses first, so the background and cancel views need no
        // case of their own.
        dismiss();
        switch (v.getId()) {
            case R.id.taking_pictures:
                // The photo is taken only when the camera permission check passes; otherwise file
                // keeps its previous value.
                if (Utils.checkPermission(mContext, Manifest.permission.CAMERA, "请在安全中心中打开拍照权限")) {
                    String path = FriendApplication.getInstance().getImagePath(0);
                    file = new File(path);
                    PhotoUtil.takePhoto(file, mContext);
                }
                break;
            case R.id.popup_photo_album:
                if (isMultiple) {
                    if (Utils.checkPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE, "请您开启读取存储权限")) {
                        ImageLoader imageLoader = new ImageLoader() {
                            @Override
                            public void displayImage(Context context, String s, ImageView imageView) {
                                Glide.with(context).load(s).into(imageView);
                            }
                        };
                        ImgSelConfig config = new ImgSelConfig.Builder(imageLoader)
                                .multiSelect(true)
                                .titleBgColor(Color.parseColor("#3D3D3D"))
                                .needCamera(false)
                                .maxNum(5)
                                .build();
                        // mContext is cast to Activity, so this path needs an Activity context or
                        // the cast throws ClassCastException. The picker allows up to five images
                        // and shows no camera tile.
                        ImgSelActivity.startActivity((Activity) mContext, config, 8196);
                    }
                } else {
                    // Single-image mode calls pickPhoto without a storage permission check.
                    PhotoUtil.pickPhoto(mContext);
                }
                break;
        }
    }

    /**
     * Valid only after the camera option has run; before that file is null and this returns null.
     */
    public String getPath() {
        return file == null ? null : file.getAbsolutePath();
    }

}
