/*
 * Edits the check-in services a room offers and a free-text service description, backed by the
 * shared commit-room data. initData turns the stored JSON list of service numbers into 11 fixed
 * tags for the ServiceAdapter list and fills the description. onClick, on the title bar's right
 * text, requires at least one selection, writes both values back and finishes.
 * onWindowFocusChanged scrolls the page to the top once, the first time the window gains focus.
 */
package com.velsalor.friendsplus.ui.listings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.frame.futil.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.listings.ServiceAdapter;
import com.velsalor.friendsplus.entity.housing.Tag;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.view.TitleBar;
import com.velsalor.friendsplus.view.toast.ToastCustomize;

import java.util.ArrayList;
import java.util.List;

public class ServiceActivity extends BaseActivity implements View.OnTouchListener,
		View.OnClickListener {

	private TitleBar titleBar;
	private ListView listView;
	private EditText editFeature;
	private TextView textNumber;
	private ScrollView scrollView;
	private ServiceAdapter serviceAdapter;
	private ToastCustomize toastCustomize;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listings_service);

		init();
	}

	private void init() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		listView = (ListView) findViewById(R.id.service_list);
		editFeature = (EditText) findViewById(R.id.edit_feature);
		textNumber = (TextView) findViewById(R.id.text_number);
		scrollView = (ScrollView) findViewById(R.id.scroll);

		toastCustomize = new ToastCustomize(this);
		serviceAdapter = new ServiceAdapter(this);
		listView.setAdapter(serviceAdapter);

		editFeature.setOnTouchListener(this);
		editFeature.addTextChangedListener(textWatcher);
		titleBar.setRightText(this);

		initData();
	}

	private void initData() {
		Gson gson = new Gson();
		// serviceInfo holds a JSON array of ints such as [2,5]. A null value gives a null list,
		// which the check in the loop below tolerates.
		List<Integer> codes = gson.fromJson(getApp().getCommitRoomData()
				.getServiceInfo(), new TypeToken<List<Integer>>() {
		}.getType());

		List<Tag> tags = new ArrayList<Tag>();
		// Tags are matched by position here, not by label. With [2,5], only services 2 and 5 start
		// checked.
		for (int i = 1; i <= 11; i++) {
			Tag tag = new Tag();
			tag.setPosition(i);
			tag.setTag(Utils.getService(i));

			if (codes != null && codes.size() > 0) {
				for (Integer code : codes) {
					if (code.intValue() == i) {
						tag.setChecked(true);
						break;
					}
				}
			}

			tags.add(tag);
		}

		serviceAdapter.addData(tags);

		if (StringUtils.hasContent(getApp().getCommitRoomData().getServiceDesc())) {
			String remark = getApp().getCommitRoomData().getServiceDesc();
			editFeature.setText(remark);
			textNumber.setText(remark.length() + "/200");
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Keeps the enclosing scroll view from taking the description's touches. Returning false
		// leaves normal EditText handling in place.
		v.getParent().requestDisallowInterceptTouchEvent(true);
		return false;
	}

	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Text past 200 chars is trimmed, and the watcher fires again to refresh the count.
			if (s.length() > 200) {
				editFeature.setText(s.subSequence(0, 200));
				textNumber.setText("200/200");
			} else {
				textNumber.setText(s.length() + "/200");
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.text_right:
			if (serviceAdapter.getSelects().size() == 0) {
				toastCustomize.show("请至少选择1个入住服务");
				break;
			}

			Gson gson = new Gson();
			// Serialised with Gson into serviceInfo, the same field initData parses back.
			getApp().getCommitRoomData().setServiceInfo(
					gson.toJson(serviceAdapter.getSelects()));
			getApp().getCommitRoomData().setServiceDesc(
					editFeature.getText().toString());
			getApp().setIsRoomEdit(true);
			finishRight();
			break;
		}
	}

	/**
	 * One-shot flag, so the scroll reset happens only on the first focus gain. Later focus returns
	 * keep the user's position.
	 */
	private boolean isFocus = true;

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (hasFocus && isFocus) {
			isFocus = false;
			scrollView.scrollTo(0, 0);
		}
		super.onWindowFocusChanged(hasFocus);
	}
}
