/*
 * Lets the user edit their personal photo album: stored photo URLs fill a grid whose last tile is
 * always an "add" placeholder, and the selected photo is shown in a large header. New photos
 * arrive in onActivityResult and get a per-screen sequence name. They are compressed
 * asynchronously and uploaded from the compression callback, and the upload response finds its
 * cover by that name and marks it finished. Saving sends the URLs as a JSON list with the checked
 * photo first, and only once every photo has finished uploading. On success the list goes to the
 * user preferences and the cached personal info.
 */
package com.velsalor.friendsplus.ui.me.edit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.housing.PhoneAdapter;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.dialog.housing.PhonePopupWindow;
import com.velsalor.friendsplus.dialog.housing.PhotoDeleteDialog;
import com.velsalor.friendsplus.entity.housing.Cover;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.monitor.OnCompressCoverListener;
import com.velsalor.friendsplus.request.UploadImageRequst;
import com.velsalor.friendsplus.request.user.PersonTypeRequest;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.utils.ImageCompressionUtil;
import com.velsalor.friendsplus.utils.PathUtil;
import com.velsalor.friendsplus.utils.PictureShowUtil;
import com.velsalor.friendsplus.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import me.velsalor.protocol.vo.basic.upload.ImageUploadResp;

/**
 * @Description:个人相册修改
 */
public class PhotoGalleryActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnCompressCoverListener {

    /* 标题栏 */
    private TitleBar titleBar;
    /* 头部图片空间 */
    private ImageView spaceBg;
    /* 删除图片 */
    private ImageView imageDetele;
    /* 个人相册 */
    private GridView phoneGgrid;
    /* 个人相册 */
    private List<String> photoList;
    /* 填充列表 */
    private List<Cover> photos;
    /**
     * JSON of photoList from the last save attempt, kept so the success handler stores exactly the
     * list that was sent.
     */
    private String json;
    //删除封面
    private Cover deleteCover;
    /* adapter适配器 */
    private PhoneAdapter phoneAdapter;
    //删除提示框
    private PhotoDeleteDialog photoDeleteDialog;
    //图片来源
    private PhonePopupWindow phonePopupWindow;
    //拍照路径，界面重建后使用
    private String cameraPath;
    //上传图片名称序号
    private int coverNameSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_gallery);
        init();
        initData();
        // The camera path is restored after init so that a camera result arriving after
        // recreation, when phonePopupWindow is still null, can still find the captured file.
        if (savedInstanceState != null) {
            cameraPath = savedInstanceState.getString("camera_path");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a popup that has been created holds a capture path; without one nothing is saved,
        // and cameraPath stays null after recreation.
        if (phonePopupWindow != null) {
            outState.putString("camera_path", phonePopupWindow.getPath());
        }
    }

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        spaceBg = (ImageView) findViewById(R.id.space_bg);
        imageDetele = (ImageView) findViewById(R.id.image_detele);
        phoneGgrid = (GridView) findViewById(R.id.phone_grid);
        photos = new ArrayList<Cover>();
        // 右侧文本
        titleBar.setRightText(this);
        phoneAdapter = new PhoneAdapter(this, this);
        phoneGgrid.setAdapter(phoneAdapter);
        phoneGgrid.setOnItemClickListener(this);
        imageDetele.setOnClickListener(this);
    }

    private void initData() {
        List<String> list = getApp().getMeUserPre().getPhoto();
        if (list != null && list.size() > 0) {
            // 头部添加
            PictureShowUtil.loadPicture(list.get(0), spaceBg);
            for (int i = 0; i < list.size(); i++) {
                // Stored photos are already on the server, so each cover uses its URL as both
                // display source and upload URL and is marked finished, which lets a save pass
                // without uploading them again.
                Cover cover = new Cover();
                cover.setCover(list.get(i));
                cover.setIsProgress(true);
                cover.setUrl(list.get(i));
                photos.add(cover);
            }
        }
        // 添加数据
        photos.add(new Cover("add"));
        //填充列表数据
        phoneAdapter.addAll(photos);
        // Selects the first photo for the header; refreshBg leaves the header alone when only the
        // add tile exists.
        refreshBg(0);
    }

    @Override
    public void onClick(View v) {
        // The header delete button, the delete button inside the dialog, the dialog's confirm
        // button and the title bar's save text all share this one listener.
        switch (v.getId()) {
            case R.id.image_detele://头部删除封面
            case R.id.image_remove://弹窗中删除封面
                deleteImage(v);
                break;
            case R.id.confirm://确定
                deleteCover();
                break;
            case R.id.text_right://保存
                getAddPhoto();
                break;
        }
    }

    /**
     * @params void
     * @Description: 添加相册 ----> 网络请求
     */
    private void getAddPhoto() {
        //是否上传完成
        boolean isSave = true;
        photoList = new ArrayList<String>();
        List<Cover> covers = new ArrayList<Cover>();
        covers.addAll(phoneAdapter.getDateList());
        // Drops the trailing add tile, which is never a photo; when only that tile was present the
        // list becomes empty and the save is refused.
        covers.remove(covers.size() - 1);
        if (covers == null || covers.size() == 0) {
            showShortTost("至少保留一张图片");
            return;
        }
        // isSave latches: once a cover is still uploading it stays false, so saving needs every
        // cover finished. The checked cover is inserted at index 0, e.g. A, B checked, C gives [B,
        // A, C].
        for (Cover cover : covers) {
            //封面已经上传完成
            if (isSave)
                isSave = cover.isProgress();
            if (cover.isChecked()) {
                photoList.add(0, cover.getUrl());
            } else {
                photoList.add(cover.getUrl());
            }
        }
        if (!isSave) {
            showShortTost("您还有图片正在上传，请稍后");
            return;
        }
        json = new Gson().toJson(photoList);
        loadingDialog.show();
        new PersonTypeRequest(this, this, 10, json);
    }

    /**
     * @params void
     * @Description: 删除相册
     */
    private void deleteCover() {
        // Runs from the dialog's confirm button; deleteCover was set by deleteImage from the tag
        // of the button that opened the dialog.
        photoDeleteDialog.dismiss();
        //删除数据
        phoneAdapter.getDateList().remove(deleteCover.getPosttion());
        //判断是否是封面图片 默认设置为0
        if (deleteCover.getPosttion() == phoneAdapter.getPosttion()) {
            // 默认图片
            phoneAdapter.setPosttion(0);
            // Removing the selected photo moves selection to the first tile; if no photo remains,
            // refreshBg does nothing and the block below restores the default background.
            refreshBg(0);
        }
        //判断只有+号的时候
        if (phoneAdapter.getDateList().size() == 1) {
            PictureShowUtil.localResource(R.mipmap.space_bg, spaceBg);
            imageDetele.setVisibility(View.GONE);
        }
        //更新数据
        phoneAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The add tile is recognised by its "add" cover value. The count includes that tile, so
        // more than 5 items means 5 photos are already present.
        if ("add".equals(phoneAdapter.getDateList().get(position).getCover())) {
            if (phoneAdapter.getCount() > 5) {
                showShortTost("最多只能选择5张图片");
            } else {
                // The popup is created once and reused, so the capture path it holds is still
                // there when the camera result comes back.
                if (null == phonePopupWindow) {
                    phonePopupWindow = new PhonePopupWindow(this, true);
                }
                phonePopupWindow.showLocation(this);
            }
        } else {
            phoneAdapter.setPosttion(position);
            phoneAdapter.notifyDataSetChanged();
            refreshBg(position);
        }
    }

    /**
     * Called when compression of a new cover finishes; its name goes with the upload so
     * onParseSuccess can match the response to this cover.
     */
    @Override
    public void OnCompressCover(Cover cover) {
        new UploadImageRequst(this, this, cover.getCover(), cover.getName(), 2);
    }

    /**
     * Shows the photo at position in the header and tags the delete button with that cover, which
     * deleteImage reads back under the same key. With only the add tile present (size 1) nothing
     * changes.
     */
    public void refreshBg(int position) {
        if (phoneAdapter.getDateList().size() > 1) {
            imageDetele.setVisibility(View.VISIBLE);
            imageDetele.setTag(R.string.app_name,phoneAdapter.getDateList().get(position));
            String path = phoneAdapter.getDateList().get(position).getCover();
            PictureShowUtil.loadJudePicture(path, spaceBg);
        }
    }

    /**
     * Keeps the tagged cover for deleteCover and shows the confirmation dialog, created on first
     * use.
     */
    private void deleteImage(View v) {
        deleteCover = (Cover) v.getTag(R.string.app_name);
        if (null == photoDeleteDialog) {
            photoDeleteDialog = new PhotoDeleteDialog(this, this);
        }
        photoDeleteDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path;
        // Cancelled results are ignored entirely, including the header refresh below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 8193://相册返回
                    path = PathUtil.getImageAbsolutePath(this, data.getData());
                    Cover cover = new Cover(path);
                    // The name is a sequence number unique within this screen. The upload
                    // response is matched by this name.
                    cover.setName(String.valueOf(++coverNameSeq));
                    ImageCompressionUtil.asyncCompressionImage(cover, FriendApplication.getInstance().getCompressionPath(), this);
                    // Selection returns to the first tile and the new cover is inserted just
                    // before the add tile, which stays last.
                    phoneAdapter.setPosttion(0);
                    phoneAdapter.add(phoneAdapter.getCount() - 1, cover);
                    break;
                case 8194://拍照返回
                    // The capture path is held by the popup that started the camera, or was saved
                    // with the instance state if the screen was recreated.
                    Cover coverImg = new Cover(phonePopupWindow != null ? phonePopupWindow.getPath() : cameraPath);
                    coverImg.setName(String.valueOf(++coverNameSeq));
                    ImageCompressionUtil.asyncCompressionImage(coverImg, FriendApplication.getInstance().getCompressionPath(), this);
                    //更换图片
                    phoneAdapter.setPosttion(0);
                    phoneAdapter.add(phoneAdapter.getCount() - 1, coverImg);
                    break;
                case 8196://多选相册返回
                    // 返回路径
                    List<String> pathList = data.getStringArrayListExtra("result");
                    List<Cover> covers = new ArrayList<Cover>();
                    // Each picked path becomes its own cover with its own compression and upload;
                    // all are then inserted together before the add tile.
                    for (int i = 0; i < pathList.size(); i++) {
                        Cover c = new Cover(pathList.get(i));
                        // Each picked image gets the next sequence number, so names never repeat.
                        c.setName(String.valueOf(++coverNameSeq));
                        ImageCompressionUtil.asyncCompressionImage(c, FriendApplication.getInstance().getCompressionPath(), this);
                        covers.add(c);
                    }
                    phoneAdapter.setPosttion(0);
                    phoneAdapter.addAll(phoneAdapter.getCount() - 1, covers);
                    break;

            }
            // Shows the first photo in the header after any addition.
            refreshBg(0);
        }
    }

    @Override
    public void onParseSuccess(Object o, int id, Object callBackData) {
        super.onParseSuccess(o, id, callBackData);
        switch (id) {
            case PersonTypeRequest.HASH_CODE://相册保存
                String s = (String) o;
                // Only the exact success text finishes the screen. The preferences receive the
                // JSON string and the cached personal info receives the list.
                if ("成功".equals(s)) {
                    loadingDialog.dismiss();
                    showShortTost("添加个人相册成功");
                    getApp().getMeUserPre().setPhoto(json);
                    getApp().getMyPersonalInfoResp().setPhoto(photoList);
                    finishRight();
                }
                break;
            case UploadImageRequst.HASH_CODE://图片上传
                BaseVo<ImageUploadResp> imgRespBaseVo = (BaseVo<ImageUploadResp>) o;
                if (imgRespBaseVo != null) {
                    // Each cover whose name matches the uploaded image name gets the server URL
                    // and is marked finished, which getAddPhoto requires before saving. For
                    // example, the second picked image is named "2", and the response carrying
                    // name "2" updates it.
                    for (Cover cover : phoneAdapter.getDateList()) {
                        if (cover.getName().equals(imgRespBaseVo.getData().getImgName())) {
                            cover.setUrl(imgRespBaseVo.getData().getImgUrl());
                            cover.setIsProgress(true);
                        }
                    }
                    phoneAdapter.notifyDataSetChanged();
                }
                break;
        }

    }

    @Override
    public void onFailSession(String errorInfo, int failCode, int id, Object callBackData) {
        super.onFailSession(errorInfo, failCode, id, callBackData);
    }
}
