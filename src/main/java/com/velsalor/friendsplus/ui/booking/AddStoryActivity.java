/*
 * Edits a story made of a cover image, an author section and a list of house photos, then saves it
 * as a draft or posts it. init either asks the server for an existing story by id, whose reply
 * onParseSuccess turns into postReq, or resumes the stored new-story draft; initPost then copies
 * postReq into the views. Picking a picture sets postion, and the result passes through iamgeShow
 * to compression and upload. The upload reply is routed back by the name string that carries that
 * position. postReq is the shared state: uploads write photo URLs into it, getPostReq copies the
 * form into it, and it is either stored as a draft or sent by saveStory.
 */
package com.velsalor.friendsplus.ui.booking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.frame.futil.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.dialog.housing.PhonePopupWindow;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.monitor.OnCompressPositionListener;
import com.velsalor.friendsplus.request.UploadImageRequst;
import com.velsalor.friendsplus.request.story.StoryMeRequest;
import com.velsalor.friendsplus.request.story.StoryPostRequest;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.utils.ImageCompressionUtil;
import com.velsalor.friendsplus.utils.PathUtil;
import com.velsalor.friendsplus.utils.PictureShowUtil;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.view.TitleBar;
import com.velsalor.friendsplus.view.housing.AddStoryImageView;

import java.util.ArrayList;
import java.util.List;

import me.velsalor.protocol.vo.basic.upload.ImageUploadResp;
import me.velsalor.protocol.vo.common.HousePhotoData;
import me.velsalor.protocol.vo.common.StoryData;
import me.velsalor.protocol.vo.room.story.GetStoryInfoResp;
import me.velsalor.protocol.vo.room.story.PostReq;
import me.velsalor.protocol.vo.room.story.PostResp;
import me.velsalor.protocol.vo.user.user.MyPersonalInfoResp;

/**
 * 功能描述：添加故事
 */
public class AddStoryActivity extends BaseActivity implements View.OnClickListener, OnCompressPositionListener {
    private TitleBar titleBar;
    private LinearLayout housingList;

    private EditText storyTitle;
    private EditText authorTitle;
    private EditText authorrDescription;
    private ImageView storyImage;
    private ImageView authorImage;
    private ProgressBar storyProgress;
    private ProgressBar authorProgress;

    private EditText housingTitle;
    private EditText housingContent;

    /**
     * Popup used for every image pick; its getPath supplies the camera file path in
     * onActivityResult and onSaveInstanceState.
     */
    private PhonePopupWindow phonePopupWindow;
    //拍照路径，界面重建后使用
    private String cameraPath;

    //位置
    private int postion;

    /**
     * Holds one row per house photo plus a trailing empty row; each row's index passed to
     * setConfig equals its position in this list, which the upload reply relies on.
     */
    private List<AddStoryImageView> addStoryImageViews = new ArrayList<>();

    /**
     * Request being built; replaced in init or by the story-load reply, and filled from the form
     * by getPostReq.
     */
    private PostReq postReq;

    /**
     * Launch type from the intent, -1 when absent; checked after a successful post.
     */
    private int type;


    /**
     * A storyId above 0 opens an existing story for editing; 0 starts from the new-story draft.
     */
    public static void startAddStoryActivity(Context context, int type, int storyId) {
        Intent intent = new Intent(context, AddStoryActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("storyId", storyId);
        FriendApplication.getIntentUtils().startActivityLeft(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only present after recreation, for example when the activity was destroyed while the
        // camera was open; onActivityResult falls back to it when the popup has no path.
        if (savedInstanceState != null) {
            cameraPath = savedInstanceState.getString("camera_path");
        }
        setContentView(R.layout.activity_add_story);
        initStory();
        initAuthor();
        initHousing();
        initClick();
        // init runs last because initPost writes into views looked up by the three init calls
        // before it.
        init();
    }

    private void init() {
        type = getIntent().getIntExtra("type", -1);
        int storyId = getIntent().getIntExtra("storyId", 0);
        // Editing path: the form stays empty behind the loading dialog until the StoryMeRequest
        // reply calls getPostReq(resp) and then initPost.
        if (storyId > 0) {
            loadingDialog.show();
            new StoryMeRequest(this, this, storyId);
        } else {
            // A new story resumes the stored new-story draft; storyId is forced to 0 so saving and
            // posting treat it as new and use that same draft store.
            postReq = getApp().getStoryPostPre().getStaryPost();
            postReq.setStoryId(0);
            initPost();
        }
    }

    /**
     * Each call appends rows to housingList without removing existing ones.
     */
    private void initPost() {
        storyTitle.setText(postReq.getTitle());
        // The same StringUtils.hasContent test gates all three photo fields below; they must stay in
        // the same sense as the checks in uploadImage and saveStory.
        if (StringUtils.hasContent(postReq.getPhoto())) {
            PictureShowUtil.loadPicture(
                    postReq.getPhoto(), storyImage, Utils.getImageBg());
            storyImage.setBackgroundColor(getResources().getColor(R.color.transparent));
            storyImage.setPadding(0, 0, 0, 0);
        }

        authorTitle.setText(postReq.getAuthorTitle());
        if (StringUtils.hasContent(postReq.getAuthorPhoto())) {
            PictureShowUtil.loadPicture(
                    postReq.getAuthorPhoto(), authorImage, Utils.getImageBg());
            authorImage.setBackgroundColor(getResources().getColor(R.color.transparent));
            authorImage.setPadding(0, 0, 0, 0);
        }

        authorrDescription.setText(postReq.getAuthorAboutus());

        housingTitle.setText(postReq.getHouseTitle());
        housingContent.setText(postReq.getHouseAboutus());
        if (StringUtils.hasContent(postReq.getHousePhoto())) {
            // housePhoto is a JSON array of HousePhotoData; each entry becomes one filled row, in
            // order.
            Gson gson = new Gson();
            List<HousePhotoData> housePhotoDatas = gson.fromJson(
                    postReq.getHousePhoto(), new TypeToken<List<HousePhotoData>>() {
                    }.getType());
            for (HousePhotoData data : housePhotoDatas) {
                AddStoryImageView addStoryImageView = getAddStoryImageView();
                addStoryImageView.setImageUrl(data.getPhoto());
                addStoryImageView.setContent(data.getAlt());
            }
        }
        // Appends the trailing empty row after the filled ones; the pick logic and the photo count
        // in saveStory both count on it.
        getAddStoryImageView();
    }

    /**
     * 初始化故事视图
     */
    private void initStory() {
        phonePopupWindow = new PhonePopupWindow(this, false);

        // Placeholder only; init replaces it in both of its branches.
        postReq = new PostReq();
        housingList = (LinearLayout) findViewById(R.id.housing_list);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        storyTitle = (EditText) findViewById(R.id.story_title);
        storyImage = (ImageView) findViewById(R.id.story_image);
        storyProgress = (ProgressBar) findViewById(R.id.story_progress);

        // The right text reports clicks as R.id.text_right to onClick, which opens the sample
        // stories.
        titleBar.setRightText("参考案例", this);
    }

    /**
     * 初始化作者视图
     */
    private void initAuthor() {
        authorTitle = (EditText) findViewById(R.id.author_title);
        authorImage = (ImageView) findViewById(R.id.author_image);
        authorrDescription = (EditText) findViewById(R.id.authorr_description);
        authorProgress = (ProgressBar) findViewById(R.id.author_progress);
    }

    /**
     * 初始化房屋视图
     */
    private void initHousing() {
        housingTitle = (EditText) findViewById(R.id.housing_title);
        housingContent = (EditText) findViewById(R.id.housing_content);
    }

    /**
     * 初始化点击事件
     */
    private void initClick() {
        storyImage.setOnClickListener(this);
        authorImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.story_image: {
                // -1 and -2 mark the story and author images; non-negative values are row indexes
                // into addStoryImageViews.
                postion = -1;
                phonePopupWindow.showLocation(this);
            }
            break;
            case R.id.author_image: {
                postion = -2;
                phonePopupWindow.showLocation(this);
            }
            break;
            case R.id.save_draft: {
                // getPostReq sets isUpload; while any picked image is still uploading, nothing is
                // saved and the screen stays open.
                getPostReq();
                if (isUpload) {
                    // Edited stories and new stories are kept in separate draft stores, so one
                    // never overwrites the other.
                    if (postReq.getStoryId() > 0) {
                        getApp().getStoryPostEditPre().setStaryPost(postReq);
                    } else {
                        getApp().getStoryPostPre().setStaryPost(postReq);
                    }
                    showShortTost("保存草稿成功");
                    finishRight();
                }
            }
            break;
            case R.id.success:
                saveStory();
                break;
            case R.id.text_right: {
                Intent intent = new Intent(this, MasterStoryActivity.class);
                intent.putExtra("type", 1);
                startActivityLeft(intent);
            }
            break;
            default:
                // Any other clicked view must carry an Integer row index under the
                // R.string.app_name tag.
                postion = (int) v.getTag(R.string.app_name);
                phonePopupWindow.showLocation(this);
                break;
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (phonePopupWindow != null) {
            // Saved so that a camera result delivered to a recreated activity can still find its
            // file.
            outState.putString("camera_path", phonePopupWindow.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing.
        if (resultCode == RESULT_OK) {
            String path = "";
            switch (requestCode) {
                case 8193:
                    // Resolves the returned content Uri into a file path for display and
                    // compression.
                    path = PathUtil.getImageAbsolutePath(this, data.getData());
                    break;
                case 8194:
                    // The popup path comes first; after recreation it may be null, so the path
                    // saved in onSaveInstanceState is used instead.
                    path = phonePopupWindow.getPath() != null ? phonePopupWindow.getPath() : cameraPath;
                    break;
            }
            iamgeShow(path);
        }
    }

    /**
     * 图片显示
     *
     * @param path
     */
    private void iamgeShow(String path) {
        // Shows the local file at once and clears the matching URL in postReq, so uploadImage and
        // saveStory treat the picture as not yet uploaded until the reply arrives.
        switch (postion) {
            case -2:
                authorImage.setBackgroundColor(getResources().getColor(R.color.transparent));
                authorImage.setPadding(0, 0, 0, 0);
                PictureShowUtil.displayFileImage(path, authorImage);
                // This local path tag marks that a picture was picked; uploadImage checks it
                // against the URL, and the upload reply reuses it as the placeholder while the
                // remote image loads.
                authorImage.setTag(R.string.app_name, path);
                authorProgress.setVisibility(View.VISIBLE);
                postReq.setAuthorPhoto("");
                break;
            case -1:
                storyImage.setBackgroundColor(getResources().getColor(R.color.transparent));
                storyImage.setPadding(0, 0, 0, 0);
                PictureShowUtil.displayFileImage(path, storyImage);
                storyImage.setTag(R.string.app_name, path);
                storyProgress.setVisibility(View.VISIBLE);
                postReq.setPhoto("");
                break;
            default:
                addStoryImageViews.get(postion).setImage(path);
                // postion now holds index + 1 for the compression below; for example, row 0 is
                // sent as "1" and the reply subtracts 1. If the filled row was the last one, a new
                // empty row is added.
                postion++;
                if (postion == addStoryImageViews.size()) {
                    getAddStoryImageView();
                }
                break;
        }
        // This position comes back to OnCompressCover and becomes the upload's name string: -1, -2
        // or row index + 1.
        ImageCompressionUtil.asyncCompressionImage(
                path, getApp().getCompressionPath(), postion, this);
    }

    @Override
    public void onParseSuccess(Object o, int id, Object callBackData) {
        super.onParseSuccess(o, id, callBackData);
        switch (id) {
            case UploadImageRequst.HASH_CODE: {
                BaseVo<ImageUploadResp> imgRespBaseVo = (BaseVo<ImageUploadResp>) o;
                ImageUploadResp imgResp = imgRespBaseVo.getData();
                // Routes the reply by the name sent in OnCompressCover; any other name is parsed
                // as a row number.
                if (imgResp.getImgName().equals("-1")) {
                    postReq.setPhoto(imgResp.getImgUrl());
                    String path = (String) storyImage.getTag(R.string.app_name);
                    PictureShowUtil.loadPicture(imgResp.getImgUrl(), storyImage, path);
                    storyProgress.setVisibility(View.GONE);
                } else if (imgResp.getImgName().equals("-2")) {
                    postReq.setAuthorPhoto(imgResp.getImgUrl());
                    String path = (String) authorImage.getTag(R.string.app_name);
                    PictureShowUtil.loadPicture(imgResp.getImgUrl(), authorImage, path);
                    authorProgress.setVisibility(View.GONE);
                } else {
                    // Undoes the +1 from iamgeShow: the name "3" updates row 2.
                    int position = Integer.valueOf(imgResp.getImgName()) - 1;
                    addStoryImageViews.get(position).setUrl(imgResp.getImgUrl());
                }
            }
            break;
            case StoryMeRequest.HASH_CODE: {
                BaseVo<GetStoryInfoResp> resp = (BaseVo<GetStoryInfoResp>) o;
                // Must come before initPost, which reads postReq.
                getPostReq(resp.getData());
                initPost();
                loadingDialog.dismiss();
            }
            break;
            case StoryPostRequest.HASH_CODE: {
                loadingDialog.dismiss();
                BaseVo<PostResp> respBaseVo = (BaseVo<PostResp>) o;
                // Only a positive returned id counts as success; otherwise the dialog is closed
                // and the form stays as it is.
                if (respBaseVo.getData().getStoryId() > 0) {
                    if (postReq.getStoryId() > 0) {
                        // Clears only the draft store this story came from.
                        getApp().getStoryPostEditPre().clean();
                    } else {
                        getApp().getStoryPostPre().clean();
                    }
                    StoryListActivity.updateStoryList(this, 589825);
                    // Type 1 also records the new story id and the house text into the app's audit
                    // response.
                    if (type == 1) {
                        StoryData storyData = new StoryData();
                        storyData.setContent(postReq.getHouseAboutus());
                        storyData.setStoryId(respBaseVo.getData().getStoryId());
                        getApp().getGetAuditResp().setStoryData(storyData);
                    }
                    showShortTost("更新成功");

                    // Hands the new id to the listing-binding screen and closes this one.
                    Intent intent = new Intent(this, BindingListingsActivity.class);
                    intent.putExtra("StoryId", respBaseVo.getData().getStoryId());
                    startActivityLeft(intent);
                    finishRight();
                }
            }
            break;
        }
    }

    @Override
    public void onFailSession(String errorInfo, int failCode, int id, Object callBackData) {
        super.onFailSession(errorInfo, failCode, id, callBackData);
        // Closes the dialog after every failed request, including the story load and the post.
        loadingDialog.dismiss();
    }


    /**
     * 获取添加故事图片视图
     *
     * @return
     */
    public AddStoryImageView getAddStoryImageView() {
        // The row index is the list size before adding, so it matches the row's position in
        // addStoryImageViews.
        AddStoryImageView addStoryImageView = new AddStoryImageView(this);
        addStoryImageView.setConfig(this, addStoryImageViews.size());
        // Added to the layout and the list together, so their order stays the same.
        housingList.addView(addStoryImageView);
        addStoryImageViews.add(addStoryImageView);

        return addStoryImageView;
    }

    @Override
    public void OnCompressCover(String path, int position) {
        // Uploads the compressed file with the position as its name, so that onParseSuccess can
        // route the reply.
        new UploadImageRequst(this, this, path, String.valueOf(position), 4);
    }


    /**
     * 图片上传
     *
     * @return
     */
    private boolean uploadImage() {
        // Returns false when any picked image has a local path but no uploaded URL yet, such as a
        // story image tagged with a path while postReq.getPhoto is still empty.
        boolean isAdd = true;
        //故事图片
        String sPath = (String) storyImage.getTag(R.string.app_name);
        if (StringUtils.hasContent(sPath)) {
            if (!StringUtils.hasContent(postReq.getPhoto())) {
                isAdd = false;
            }
        }
        //个人图片
        String aPath = (String) authorImage.getTag(R.string.app_name);
        if (StringUtils.hasContent(aPath)) {
            if (!StringUtils.hasContent(postReq.getAuthorPhoto())) {
                isAdd = false;
            }
        }

        //房屋图片
        if (addStoryImageViews.size() > 1) {
            for (AddStoryImageView imageView : addStoryImageViews) {
                if (StringUtils.hasContent(imageView.getPath()) && !StringUtils.hasContent(imageView.getUrl())) {
                    isAdd = false;
                    break;
                }
            }
        }
        if (!isAdd) {
            showShortTost("还有图片在上传，请稍后");
        }
        return isAdd;
    }


    /**
     * 保存故事
     */
    private void saveStory() {
        // Checks run in screen order and stop at the first missing field with a toast.
        sTitle = storyTitle.getText().toString();
        if (!StringUtils.hasContent(sTitle)) {
            showShortTost("请输入故事标题");
            return;
        }

        // Reads the uploaded URL, not the tag, so an image that is still uploading also fails this
        // check.
        if (!StringUtils.hasContent(postReq.getPhoto())) {
            showShortTost("请选择故事图片");
            return;
        }

        aTitle = authorTitle.getText().toString();
        if (!StringUtils.hasContent(aTitle)) {
            showShortTost("请输入个人标题");
            return;
        }

        if (!StringUtils.hasContent(postReq.getAuthorPhoto())) {
            showShortTost("请选择个人图片");
            return;
        }

        aDescription = authorrDescription.getText().toString();
        if (!StringUtils.hasContent(aDescription)) {
            showShortTost("请输入个人介绍");
            return;
        }
        hTitle = housingTitle.getText().toString();
        if (!StringUtils.hasContent(hTitle)) {
            showShortTost("请输入房源标题");
            return;
        }

        hContent = housingContent.getText().toString();
        if (!StringUtils.hasContent(hContent)) {
            showShortTost("请输入房源介绍");
            return;
        }

        // Counts rows including the trailing empty one: two picked photos give 3 rows and pass.
        if (addStoryImageViews.size() < 3) {
            showShortTost("请上传至少2张房源图片");
            return;
        }

        // Can still stop here, because getPostReq recomputes isUpload and any image still
        // uploading blocks the post.
        getPostReq();
        if (isUpload) {
            loadingDialog.show();
            new StoryPostRequest(this, this, postReq);
        }
    }

    /**
     * Result of the last uploadImage check; set by getPostReq and read right after it.
     */
    private boolean isUpload;
    private String sTitle;
    private String aTitle;
    private String aDescription;
    private String hTitle;
    private String hContent;

    /**
     * 获取POST请求数据
     */
    private void getPostReq() {
        // While uploads are pending, postReq is left unchanged.
        isUpload = uploadImage();
        if (isUpload) {
            postReq.setTitle(storyTitle.getText().toString());

            MyPersonalInfoResp myPersonalInfoResp = getApp().getMyPersonalInfoResp();
            // Author name, work and company come from the app's stored personal info, not the
            // form; an empty company is sent as 未填写.
            postReq.setAuthorName(myPersonalInfoResp.getTrueName());
            postReq.setAuthorTitle(authorTitle.getText().toString());
            postReq.setAuthorWork(myPersonalInfoResp.getUserStatus());
            postReq.setAuthorCompany(StringUtils.hasContent(myPersonalInfoResp.getCompany()) ?
                    myPersonalInfoResp.getCompany() : "未填写");
            postReq.setAuthorAboutus(authorrDescription.getText().toString());
            postReq.setHouseTitle(housingTitle.getText().toString());
            postReq.setHouseAboutus(housingContent.getText().toString());

            List<HousePhotoData> housePhotoDatas = new ArrayList<>();
            if (addStoryImageViews.size() > 1) {
                for (AddStoryImageView storyImageView : addStoryImageViews) {
                    HousePhotoData housePhotoData = new HousePhotoData();
                    // Only rows with an uploaded URL are kept, so the empty trailing row and
                    // pending rows are dropped; with 1 row or fewer the list stays empty and
                    // serializes as [].
                    if (StringUtils.hasContent(storyImageView.getUrl())) {
                        housePhotoData.setPhoto(storyImageView.getUrl());
                        housePhotoData.setAlt(storyImageView.getContent());
                        housePhotoDatas.add(housePhotoData);
                    }
                }
            }
            Gson gson = new Gson();
            postReq.setHousePhoto(gson.toJson(housePhotoDatas));

        }
    }

    /**
     * 根据故事详情生成请求数据
     *
     * @param resp
     */
    private void getPostReq(GetStoryInfoResp resp) {
        // If the stored edit draft belongs to this story, it is resumed instead of the server
        // copy.
        if (resp.getStoryId() == getApp().getStoryPostEditPre().getStoryId()) {
            postReq = getApp().getStoryPostEditPre().getStaryPost();
        } else {
            postReq = new PostReq();
            postReq.setStoryId(resp.getStoryId());
            postReq.setTitle(resp.getTitle());
            postReq.setPhoto(resp.getPhoto());
            postReq.setAuthorName(resp.getAuthorName());
            postReq.setAuthorTitle(resp.getAuthorTitle());
            postReq.setAuthorPhoto(resp.getAuthorPhoto());
            postReq.setAuthorWork(postReq.getAuthorWork());
            postReq.setAuthorCompany(resp.getAuthorCompany());
            postReq.setAuthorAboutus(resp.getAuthorAboutus());
            postReq.setHouseTitle(resp.getHouseTitle());
            postReq.setHouseAboutus(resp.getHouseAboutus());
            Gson gson = new Gson();
            // Stored as JSON so that initPost can parse it the same way as a draft.
            postReq.setHousePhoto(gson.toJson(resp.getHousePhoto()));
        }
    }
}
