/*
 * Edits a room's location section: up to four chosen traffic tags, custom tags, a location
 * description that can start from a template text, and three surrounding-info fields stored
 * together as JSON. init wires the views, then initData builds the 14 fixed tags and initCustomize
 * restores the custom tags, the description and the surrounding fields. The delete button's label
 * acts as state. It reads delete-template while the box holds the template and apply-template
 * otherwise, and onClick, templateText, the watcher and onError keep it in step. Saving requires
 * at least one fixed tag and a description that is neither empty nor the template.
 */
package com.velsalor.friendsplus.ui.listings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.frame.futil.StringUtils;
import com.google.gson.Gson;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.dialog.housing.ErrorDialog;
import com.velsalor.friendsplus.entity.housing.Tag;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.view.TitleBar;
import com.velsalor.friendsplus.view.listings.CustomizeTagView;
import com.velsalor.friendsplus.view.listings.ListingsTagView;
import com.velsalor.friendsplus.view.toast.ToastCustomize;

import java.util.ArrayList;
import java.util.List;

import me.velsalor.protocol.vo.common.SurroundingInfoData;

public class TrafficActivity extends BaseActivity implements View.OnTouchListener,
		View.OnClickListener, ErrorDialog.OnErrorListent {

	private TitleBar titleBar;
	private ListingsTagView housingTraffic;
	private CustomizeTagView housingCustomize;
	private EditText editFeature;
	private EditText editFacility;
	private EditText editRestaurant;
	private EditText editRecommend;
	private TextView textNumber;
	private Button buttDelete;
	/**
	 * Template text from R.string.traffic_hint. It is both the initial description and the value
	 * that counts as unwritten.
	 */
	private String customizeHint;
	private ToastCustomize toastCustomize;
	private ScrollView scroll;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_housing_traffic);

		init();
	}

	private void init() {
		housingTraffic = (ListingsTagView) findViewById(R.id.housing_traffic);
		housingCustomize = (CustomizeTagView) findViewById(R.id.housing_customize);
		editFeature = (EditText) findViewById(R.id.edit_feature);
		buttDelete = (Button) findViewById(R.id.butt_delete);
		textNumber = (TextView) findViewById(R.id.text_number);
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		editFacility = (EditText) findViewById(R.id.edit_facility);
		editRestaurant = (EditText) findViewById(R.id.edit_restaurant);
		editRecommend = (EditText) findViewById(R.id.edit_recommend);
		scroll = (ScrollView) findViewById(R.id.scroll);

		titleBar.setRightText(this);
		housingTraffic.setCount(4);
		editFeature.setOnTouchListener(this);
		editFeature.addTextChangedListener(textWatcher);
		customizeHint = getResources().getString(R.string.traffic_hint);
		toastCustomize = new ToastCustomize(this);

		initData();
		initCustomize();
	}

	private void initData() {
		List<String> codes = Utils.getHousingTag(getApp().getCommitRoomData()
				.getLocationTags());
		List<Tag> tags = new ArrayList<Tag>();
		// Fourteen positions, each labelled by Utils.getTraffic. A tag is pre-checked when its
		// label equals a stored code.
		for (int i = 1; i <= 14; i++) {
			Tag tag = new Tag();
			tag.setPosition(i);
			tag.setTag(Utils.getTraffic(i));

			for (String code : codes) {
				if (tag.getTag().equals(code)) {
					tag.setChecked(true);
					break;
				}
			}

			tags.add(tag);
		}

		housingTraffic.addAll(tags);
	}

	private void initCustomize() {
		List<String> codes = Utils.getHousingTag(getApp().getCommitRoomData()
				.getCustomLocationTags());
		housingCustomize.removeAllViews();

		if (codes != null && codes.size() > 0) {
			for (String code : codes) {
				Tag tag = new Tag();
				tag.setTag(code);
				tag.setChecked(true);

				housingCustomize.add(tag);
			}
		}

		String location = getApp().getCommitRoomData().getLocationDesc();
		if (StringUtils.hasContent(location)) {
			// An empty description, or one equal to the template, shows the template. Any other
			// stored text is shown as is, with the apply-template label.
			if (location.equals(customizeHint)) {
				templateText();
			} else {
				editFeature.setText(location);
				textNumber.setText(location.length() + "/500");
				buttDelete.setText("应用模板");
			}
		} else {
			templateText();
		}

		// surroundingInfo is JSON for SurroundingInfoData. Its facility, recmtSite and recmtPlace
		// go into the three boxes, the reverse of what onClick writes.
		if (StringUtils.hasContent(getApp().getCommitRoomData().getSurroundingInfo())) {
			Gson gson = new Gson();
			SurroundingInfoData data = gson.fromJson(getApp()
					.getCommitRoomData().getSurroundingInfo(),
					SurroundingInfoData.class);
			editFacility.setText(data.getFacility());
			editRestaurant.setText(data.getRecmtSite());
			editRecommend.setText(data.getRecmtPlace());
		}
	}

	/**
	 * Fills the box with the template and labels the button delete-template. The setText fires the
	 * watcher, but because the text equals the template, the label is not flipped there.
	 */
	private void templateText() {
		editFeature.setText(customizeHint);
		textNumber.setText("193/500");
		buttDelete.setText("删除模板");
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		v.getParent().requestDisallowInterceptTouchEvent(true);
		return false;
	}

	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (s.length() > 500) {
				editFeature.setText(s.subSequence(0, 500));
				textNumber.setText("500/500");
			} else {
				textNumber.setText(s.length() + "/500");
			}

			// Any text that differs from the template, including an empty box, turns the button
			// into apply-template.
			if (!customizeHint.equals(editFeature.getText().toString())) {
				buttDelete.setText("应用模板");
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
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.butt_delete:
			// The label decides the action. With the template shown, the click clears the box.
			// Otherwise a confirm dialog warns that edits will be lost, with this activity as its
			// listener.
			if ("删除模板".equals(buttDelete.getText().toString())) {
				editFeature.setText("");
				textNumber.setText("0/500");
				buttDelete.setText("应用模板");
			} else {
				ErrorDialog.showErrorDialog(this, "温馨提示",
						"应用模板会删除掉已编辑的内容,是否应用模板?", "不应用", "应用模板", this);
			}
			break;
		case R.id.text_right:
			if (housingTraffic.getSelect() == null
					|| housingTraffic.getSelect().size() == 0) {
				toastCustomize.show("请选择(1-4个)交通区位标签");
				break;
			}

			String text = editFeature.getText().toString();
			// Rejects an empty description and the unchanged template alike.
			if (!(StringUtils.hasContent(text)
					&& !text.equals(getResources().getString(R.string.traffic_hint)))) {
				toastCustomize.show("请撰写房子的交通情况");
				break;
			}

			getApp().getCommitRoomData().setLocationTags(
					Utils.setHousingTag(housingTraffic.getSelect()));
			getApp().getCommitRoomData().setCustomLocationTags(
					Utils.setHousingTag(housingCustomize.getSelects()));
			getApp().getCommitRoomData().setLocationDesc(
					editFeature.getText().toString());
			SurroundingInfoData data = new SurroundingInfoData();
			data.setFacility(editFacility.getText().toString());
			data.setRecmtSite(editRestaurant.getText().toString());
			data.setRecmtPlace(editRecommend.getText().toString());

			Gson gson = new Gson();
			getApp().getCommitRoomData().setSurroundingInfo(gson.toJson(data));
			getApp().setIsRoomEdit(true);
			finishRight();
			break;
		}
	}

	/**
	 * Callback from the ErrorDialog listener. It puts the template back in the box.
	 */
	@Override
	public void onError() {
		templateText();
	}

	/**
	 * Makes the scroll-to-top in onWindowFocusChanged happen only on the first focus gain.
	 */
	private boolean isFocus = true;

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (hasFocus && isFocus) {
			isFocus = false;
			scroll.scrollTo(0, 0);
		}
		super.onWindowFocusChanged(hasFocus);
	}
}
