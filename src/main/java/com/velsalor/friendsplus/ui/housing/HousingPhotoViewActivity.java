/*
 * Lets the user build a grid of room photos, preview one at a time, upload new ones and save the
 * resulting URLs into the application's pending room data. initData seeds the grid from the stored
 * JSON list of URLs and appends an "add" sentinel cover; new photos are always inserted at
 * getCount() - 1, just before it. Each photo picked from the gallery, camera or multi-select gets
 * a fresh name and is compressed asynchronously. When compression finishes, OnCompressCover
 * uploads the file under that name, and onParseSuccess matches the response's image name back to
 * the cover to record its URL and mark it uploaded. housingImage writes the list back only when
 * every photo is uploaded and there are at least five.
 */
package com.velsalor.friendsplus.ui.housing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.frame.futil.StringUtils;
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
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.utils.ImageCompressionUtil;
import com.velsalor.friendsplus.utils.PathUtil;
import com.velsalor.friendsplus.utils.PictureShowUtil;
import com.velsalor.friendsplus.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import me.velsalor.protocol.vo.basic.upload.ImageUploadResp;

public class HousingPhotoViewActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener, OnCompressCoverListener {

    public static final int HOUSING_PHOTO = 0x01;
    private GridView phoneGrid;
    /**
     * Holds the grid's data list, with the sentinel last; its position value is the index of the
     * cover shown in the large preview.
     */
    private PhoneAdapter phoneAdapter;
    /**
     * Created on the first tap of the add cell and then reused; its getPath is the camera output
     * path read in onActivityResult and saved in onSaveInstanceState.
     */
    private PhonePopupWindow phonePopupWindow;
    //拍照路径，界面重建后使用
    private String cameraPath;
    private List<Cover> coverList;
    /**
     * Cover chosen for deletion, set by deleteImage from the clicked view's tag and read when the
     * delete dialog's confirm button comes back through onClick.
     */
    private Cover cover;
    private ImageView spaceBg;

    private TitleBar titleBar;
    private View spaceView;
    /**
     * Inflated from the stub in init and shown only while the grid holds nothing but the add cell.
     */
    private View promptView;

    private ViewStub stubImage;
    private ImageView imageDetele;
    /**
     * Built on the first delete with this activity as its click listener, so its confirm button is
     * handled by onClick.
     */
    private PhotoDeleteDialog photoDeleteDialog;
    /**
     * The next new photo's upload name: it only grows, so no two photos in the grid share a name,
     * even after a delete.
     */
    private int nextName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The popup window is rebuilt only on demand, so after recreation the camera result case
        // falls back to this restored path.
        if (savedInstanceState != null) {
            cameraPath = savedInstanceState.getString("camera_path");
        }
        setContentView(R.layout.activity_housing_photo_preview);
        init();
    }

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        phoneGrid = (GridView) findViewById(R.id.phone_grid);
        spaceBg = (ImageView) findViewById(R.id.space_bg);
        imageDetele = (ImageView) findViewById(R.id.image_detele);
        stubImage = (ViewStub) findViewById(R.id.stub_image);
        spaceView = findViewById(R.id.space_view);

        // Inflating the stub here makes sure promptView exists before refreshBg toggles its
        // visibility.
        promptView = stubImage.inflate();
        titleBar.setRightText(this);
        // The adapter is given this activity as its second argument; onClick also handles
        // image_remove, which follows the same delete flow as the delete button.
        phoneAdapter = new PhoneAdapter(this, this);

        phoneGrid.setOnItemClickListener(this);
        phoneGrid.setAdapter(phoneAdapter);

        imageDetele.setOnClickListener(this);

        initData();

    }

    // 初始化数据
    private void initData() {
        coverList = new ArrayList<>();
        // Stored photos are a JSON array of URL strings; each becomes a cover already marked as
        // uploaded, so housingImage treats it as ready.
        if (StringUtils.hasContent(getApp().getCommitRoomData().getPhoto())) {
            List<String> phtots = new Gson().fromJson(getApp().getCommitRoomData().getPhoto(), List.class);
            for (int i = 0; i < phtots.size(); i++) {
                Cover cover = new Cover();
                cover.setUrl(phtots.get(i));
                cover.setIsProgress(true);
                coverList.add(cover);
            }
        }

        // The "add" cover is the cell that opens the picker; keeping it last lets every insert use
        // getCount() - 1.
        coverList.add(new Cover("add"));
        phoneAdapter.addAll(coverList);

        // More than one item means at least one real photo, so the first one is previewed.
        if (phoneAdapter.getCount() > 1) {
            refreshBg(0);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The popup's current camera path is saved so that onCreate can restore it into
        // cameraPath.
        if (phonePopupWindow != null) {
            outState.putString("camera_path", phonePopupWindow.getPath());
        }
    }

    /**
     * 获取图片信息  处理后返回给phoneadapter
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 8193:// 图库选取
                    String path = PathUtil.getImageAbsolutePath(this, data.getData());
                    Cover cover = new Cover(path);
                    // The name is the upload key matched against the response in onParseSuccess.
                    cover.setName(String.valueOf(nextName++));
                    // Compression calls back OnCompressCover, which starts the upload; the cover
                    // only counts as uploaded once onParseSuccess sets isProgress on it.
                    ImageCompressionUtil.asyncCompressionImage(cover, FriendApplication.getInstance().getCompressionPath(), this);
                    phoneAdapter.setPosttion(0);
                    // With two photos plus the sentinel, getCount() is 3, so the new cover goes to
                    // index 2 and the sentinel moves to 3.
                    phoneAdapter.add(phoneAdapter.getCount() - 1, cover);
                    refreshBg(0);
                    break;
                case 8194:// 相机选取
                    // Uses the live popup's path when there is one, otherwise the path restored in
                    // onCreate; nothing is added when neither holds a path.
                    String cameraFile = phonePopupWindow != null ? phonePopupWindow.getPath() : cameraPath;
                    if (StringUtils.hasContent(cameraFile)) {
                        Cover cover1 = new Cover(cameraFile);
                        cover1.setName(String.valueOf(nextName++));
                        ImageCompressionUtil.asyncCompressionImage(cover1, FriendApplication.getInstance().getCompressionPath(), this);
                        phoneAdapter.setPosttion(0);
                        phoneAdapter.add(phoneAdapter.getCount() - 1, cover1);
                        refreshBg(0);
                    }
                    break;
                case 8196:// 相册多选
                    List<String> pathList = data.getStringArrayListExtra("result");
                    List<Cover> covers = new ArrayList<>();
                    for (int i = 0; i < pathList.size(); i++) {
                        Cover c = new Cover(pathList.get(i));
                        // Each returned path gets its own consecutive name: with nextName at 4 and
                        // three paths, the names are 4, 5 and 6, and nextName ends at 7.
                        c.setName(String.valueOf(nextName++));
                        ImageCompressionUtil.asyncCompressionImage(c, FriendApplication.getInstance().getCompressionPath(), this);
                        covers.add(c);
                    }
                    phoneAdapter.setPosttion(0);
                    // The whole batch is inserted before the sentinel in one call, and then the
                    // first cover is previewed.
                    phoneAdapter.addAll(phoneAdapter.getCount() - 1, covers);
                    refreshBg(0);
                    break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The sentinel cell is recognised by its cover value "add"; tapping it opens the picker
        // popup.
        if ("add".equals(phoneAdapter.getDateList().get(position).getCover())) {
            if (phonePopupWindow == null) {
                phonePopupWindow = new PhonePopupWindow(this, true);
            }
            phonePopupWindow.showLocation(this);
        } else {// 选中已有图片
            // Any other cell becomes the selected one, is redrawn as selected and is shown in the
            // large preview.
            phoneAdapter.setPosttion(position);
            phoneAdapter.notifyDataSetChanged();
            refreshBg(position);
        }
    }

    /**
     * With at least one real photo, shows the delete button and hides the prompt; otherwise it
     * does the reverse. The cover at position becomes the delete button's tag so deleteImage knows
     * its target, and the preview loads the uploaded URL when there is one, otherwise the local
     * cover path.
     */
    public void refreshBg(int position) {
        if (phoneAdapter.getDateList().size() > 1) {
            imageDetele.setVisibility(View.VISIBLE);
            promptView.setVisibility(View.GONE);
            spaceView.setVisibility(View.VISIBLE);
        } else {
            imageDetele.setVisibility(View.GONE);
            promptView.setVisibility(View.VISIBLE);
            spaceView.setVisibility(View.GONE);
        }
        imageDetele.setTag(R.string.app_name, phoneAdapter.getDateList().get(position));
        PictureShowUtil.loadJudePicture(StringUtils.hasContent(phoneAdapter.getDateList().get(position).getUrl()) ? phoneAdapter
                .getDateList().get(position).getUrl() : phoneAdapter.getDateList().get(position).getCover(), spaceBg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_right:// 保存图片
                housingImage();
                break;
            case R.id.image_detele:// 删除图片
                deleteImage(v);
                break;
            case R.id.image_remove:// 删除图片弹出框
                deleteImage(v);
                break;
            case R.id.confirm:// 确认删除
                photoDeleteDialog.dismiss();
                // Removes the cover at its own stored position; if that was the selected cover,
                // the selection falls back to the first item. Once only the sentinel is left, the
                // preview goes back to the default background and the delete button is hidden.
                phoneAdapter.getDateList().remove(cover.getPosttion());

                if (cover.getPosttion() == phoneAdapter.getPosttion()) {
                    phoneAdapter.setPosttion(0);
                    refreshBg(0);
                }
                if (phoneAdapter.getDateList().size() == 1) {
                    PictureShowUtil.localResource(R.mipmap.space_bg, spaceBg);
                    imageDetele.setVisibility(View.GONE);
                }
                phoneAdapter.notifyDataSetChanged();
                break;

        }

    }

    private void housingImage() {
        List<Cover> covers = new ArrayList<>();
        covers.addAll(phoneAdapter.getDateList());
        // Drops the last element, the sentinel, so that only photos are checked and saved.
        covers.remove(covers.size() - 1);
        if (covers == null || covers.size() == 0) {
            showShortTost("\u8bf7\u6700\u5c11\u4e0a\u4f20\u4e00\u5f20\u7167\u7247");
        } else {
            List<String> list = new ArrayList<>();
            List<String> paths = new ArrayList<>();
            boolean isSave = true;
            for (Cover cover : covers) {
                if (isSave) {
                    // isSave latches to false at the first cover not yet uploaded, so a single
                    // pending upload blocks saving.
                    isSave = cover.isProgress();
                }
                // 如果checkBox被选中
                if (cover.isChecked()) {
                    // Checked covers are put at the front: photos A, B, C with only C checked save
                    // as C, A, B, and of several checked covers the later one ends up first.
                    list.add(0, cover.getUrl());
                    paths.add(0, cover.getCover());
                } else {
                    list.add(cover.getUrl());
                    paths.add(cover.getCover());
                }
            }
            if (!isSave) {
                showShortTost("\u60a8\u8fd8\u6709\u56fe\u7247\u6b63\u5728\u4e0a\u4f20\uff0c\u8bf7\u7a0d\u540e");
            } else if (list.size() < 5) {
                showShortTost("\u8bf7\u81f3\u5c11\u4e0a\u4f205\u5f20\u56fe\u7247");
            } else {
                getApp().getCommitRoomData().setPhoto(new Gson().toJson(list));
                getApp().setIsRoomEdit(true);
                finishRight();
            }
        }
    }

    // 删除图片
    private void deleteImage(View v) {
        // The clicked view carries the target cover as its tag under the app_name key, as
        // refreshBg sets it for the delete button.
        cover = (Cover) v.getTag(R.string.app_name);
        if (photoDeleteDialog == null) {
            photoDeleteDialog = new PhotoDeleteDialog(this, this);
        }
        photoDeleteDialog.show();
    }

    // 压缩完成后上传图片
    @Override
    public void OnCompressCover(Cover cover) {
        // Uploads the compressed file under the cover's name, the value onParseSuccess uses to
        // find the cover again.
        new UploadImageRequst(this, this, cover.getCover(), cover.getName(), 0x03);
    }

    /**
     * 上传图片成功
     */
    @Override
    public void onParseSuccess(Object rest, int tag, final Object callBackData) {
        BaseVo<ImageUploadResp> imageVo = (BaseVo<ImageUploadResp>) rest;
        if (imageVo != null) {
            // Every cover whose name equals the returned image name gets the URL and is marked
            // uploaded; nextName keeps the names of newly added photos distinct.
            for (Cover cover : phoneAdapter.getDateList()) {
                if (cover.getName().equals(imageVo.getData().getImgName())) {
                    cover.setUrl(imageVo.getData().getImgUrl());
                    cover.setIsProgress(true);
                }
            }
            phoneAdapter.notifyDataSetChanged();
        }
        super.onParseSuccess(rest, tag, callBackData);
    }

}
