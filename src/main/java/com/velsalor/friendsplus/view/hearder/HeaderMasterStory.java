/*
 * Inflates a header that shows a host's story: title, date line, author avatar and photo, author
 * and house descriptions, and one MasterStoryView per house photo. setContent fills these views
 * and, on its first call, builds the PostCommentRequest from the story id, with this view as both
 * its success and failure observer. Tapping the avatar opens the author's profile from an id
 * stored as a view tag. Tapping the post button sends the typed comment through that request after
 * a login check, so setContent must run before any post.
 */
package com.velsalor.friendsplus.view.hearder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.frame.futil.StringUtils;
import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.request.story.PostCommentRequest;
import com.velsalor.friendsplus.ui.me.PersonalActivity;
import com.velsalor.friendsplus.ui.start.LoginActivity;
import com.velsalor.friendsplus.utils.PictureShowUtil;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.view.story.MasterStoryView;

import dialog.LoadingDialog;

import java.util.List;

import me.velsalor.protocol.vo.common.HousePhotoData;
import me.velsalor.protocol.vo.room.story.GetStoryInfoResp;

/**
 * 房主的故事
 */
public class HeaderMasterStory extends LinearLayout implements View.OnClickListener, OnParseObserver<Object>,
		OnFailSessionObserver {

	private TextView storyTitle, storyTime, storyName;
	private ImageView mAvatar;
	private TextView authorTitle;
	private ImageView authorBg;
	private TextView authorContent;
	private TextView housingTitle;
	private TextView housingContent;
	private LinearLayout storyList;
	private TextView commentsNumber;
	/**
	 * Created lazily on the first post and reused; both callbacks dismiss it.
	 */
	private LoadingDialog loadingDialog;

	public HeaderMasterStory(Context context) {
		super(context);
		init();
	}

	public HeaderMasterStory(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public HeaderMasterStory(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		// Inflating with this as root attaches the layout's children to this LinearLayout, which
		// every findViewById below relies on.
		LayoutInflater.from(getContext()).inflate(R.layout.header_master_story, this);
		storyTitle = (TextView) findViewById(R.id.story_title);
		storyTime = (TextView) findViewById(R.id.story_time);
		storyName = (TextView) findViewById(R.id.story_name);
		mAvatar = (ImageView) findViewById(R.id.story_avatar);
		authorTitle = (TextView) findViewById(R.id.author_title);
		authorBg = (ImageView) findViewById(R.id.author_bg);
		authorContent = (TextView) findViewById(R.id.author_content);
		housingTitle = (TextView) findViewById(R.id.housing_title);
		housingContent = (TextView) findViewById(R.id.housing_content);
		storyList = (LinearLayout) findViewById(R.id.story_list);
		commentsNumber = (TextView) findViewById(R.id.comments_number);
		storyComments = (EditText) findViewById(R.id.story_comments);
		findViewById(R.id.post_commtents).setOnClickListener(this);
		mAvatar.setOnClickListener(this);
	}

	/**
	 * Kept so setCommentNum can rebuild the date line without the story object.
	 */
	private String addData;

	public void setContent(GetStoryInfoResp masterStory) {
		// Only the first call creates the request, so its story id comes from the first story
		// passed in.
		if (postCommentRequest == null) {
			postCommentRequest = new PostCommentRequest(this, this, masterStory.getStoryId());
		}
		storyTitle.setText(masterStory.getTitle());
		// Stored under the R.string.app_name key; onClick reads it back with the same key and
		// unboxes it as an Integer.
		mAvatar.setTag(R.string.app_name,masterStory.getUserId());
		addData = masterStory.getAddDate();
		// time is empty until setCommentNum runs, so at first the line shows the date alone; if a
		// count was already set, its suffix is kept.
		storyTime.setText(addData+time);
		storyName.setText(masterStory.getAuthorName());
		// Uses getAvatar when it has content, otherwise the author photo.
		PictureShowUtil.loadAvatarPicture(StringUtils.hasContent(masterStory.getAvatar()) ? masterStory.getAvatar()
				: masterStory.getAuthorPhoto(), mAvatar, Utils.getImageBg());
		authorTitle.setText(masterStory.getAuthorTitle());
		PictureShowUtil.loadPicture(masterStory.getAuthorPhoto(), authorBg, Utils.getImageBg());
		authorContent.setText(masterStory.getAuthorAboutus());
		housingTitle.setText(masterStory.getHouseTitle());
		housingContent.setText(masterStory.getHouseAboutus());
		// Photo views are appended without clearing storyList, so each call adds another set.
		addHousePhoto(masterStory.getHousePhoto());
	}

	private void addHousePhoto(List<HousePhotoData> photoDatas) {
		// An empty list adds nothing; each entry gets its own MasterStoryView.
		for (HousePhotoData photoData : photoDatas) {
			MasterStoryView storyView = new MasterStoryView(getContext());
			storyView.setContent(photoData);
			storyList.addView(storyView);
		}
	}
	private int number;
	public String time = "";
	/**
	 * With number 5, time becomes "   评论5条" and the date line reads the date followed by that
	 * suffix; with 0 the suffix is empty, but commentsNumber is still shown with "目前共有0条评论".
	 */
	public void setCommentNum(int number) {
		this.number = number;
		time = "";
		if (number>0) {
			time = "   评论"+number+"条";
		}
		storyTime.setText(addData+time);
		commentsNumber.setVisibility(VISIBLE);
		commentsNumber.setText("目前共有"+number+"条评论");
	}

	private EditText storyComments;

	/**
	 * Called after a post whose reply is exactly 成功, once the input has been cleared.
	 */
	public interface OnCommentListent {
		void OnComment();
	}

	private OnCommentListent onCommentListent;

	public void setOnCommentListent(OnCommentListent onCommentListent) {
		this.onCommentListent = onCommentListent;
	}

	private PostCommentRequest postCommentRequest;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.story_avatar:
				// Relies on setContent having stored the tag; only positive ids open the profile.
				int userId = (Integer) v.getTag(R.string.app_name);
				if (userId > 0) {
					PersonalActivity.startPersonalActivity(getContext(),userId);
				}
				break;
			case R.id.post_commtents:
				// The post goes ahead only when whetherLoginActivity returns true.
				if (LoginActivity.whetherLoginActivity(getContext())) {
					String comment = storyComments.getText().toString();
					// Empty input shows a toast and sends nothing, so the dialog never appears.
					if (!StringUtils.hasContent(comment)) {
						Toast.makeText(getContext(), "请输入您的评论内容", Toast.LENGTH_SHORT).show();
						return;
					}
					if (loadingDialog == null) {
						loadingDialog = new LoadingDialog(getContext());
					}
					loadingDialog.show();
					// The dialog stays up until a reply or a failure arrives.
					postCommentRequest.startComment(comment);
				}
				break;
		}
	}


	@Override
	public void onFailSession(String errorInfo, int failCode, int id, Object callBackData) {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		Toast.makeText(getContext(), errorInfo, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onParseSuccess(Object o, int id, Object callBackData) {
		// The reply is cast to String; any reply dismisses the dialog, and only the exact text 成功
		// clears the input and notifies the listener.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		if (((String) o).equals("成功")) {
			storyComments.setText("");
			if (onCommentListent != null) {
				onCommentListent.OnComment();
			}
		} else {
			Toast.makeText(getContext(), (String) o, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Reveals the comment area; no code in this class hides it again.
	 */
	public void setVisibleCommentView() {
		findViewById(R.id.comment_view).setVisibility(VISIBLE);
	}
}
