/*
 * Lets the user edit the room's reception tags and reception description, reading from and writing
 * back to the shared commit-room data held by the app object. init wires the views and listeners.
 * initData then builds the fixed tag list and fills the description, and initCustomize rebuilds
 * the custom tag view. Edits stay in the views until the title bar's right text is clicked.
 * onClick then requires at least one fixed tag, stores the tags and text, marks the room as edited
 * and finishes.
 */
package com.velsalor.friendsplus.ui.listings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.entity.housing.Tag;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.view.TitleBar;
import com.velsalor.friendsplus.view.listings.CustomizeTagView;
import com.velsalor.friendsplus.view.listings.ListingsTagView;
import com.velsalor.friendsplus.view.toast.ToastCustomize;

import java.util.ArrayList;
import java.util.List;

public class ReceptionActivity extends BaseActivity implements View.OnTouchListener,
		View.OnClickListener {

	private TitleBar titleBar;
	private ListingsTagView housingMode;
	private CustomizeTagView housingCustomize;
	private EditText editFeature;
	private TextView textNumber;
	private ToastCustomize toastCustomize;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_housing_reception);

		init();
	}

	private void init() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		housingMode = (ListingsTagView) findViewById(R.id.housing_mode);
		housingCustomize = (CustomizeTagView) findViewById(R.id.housing_customize);
		editFeature = (EditText) findViewById(R.id.edit_feature);
		textNumber = (TextView) findViewById(R.id.text_number);

		editFeature.setOnTouchListener(this);
		editFeature.addTextChangedListener(textWatcher);

		toastCustomize = new ToastCustomize(this);
		// 3 is the same upper bound that the save prompt in onClick names for the fixed tags.
		housingMode.setCount(3);
		titleBar.setRightText(this);

		initData();
		initCustomize();
	}

	private void initData() {
		List<String> codes = Utils.getHousingTag(getApp().getCommitRoomData()
				.getInteractTags());
		List<Tag> tags = new ArrayList<Tag>();
		// Builds positions 1 to 12, each labelled by Utils.getReception. A tag starts checked when
		// its label equals one of the stored codes, so stored values are matched by text, not by
		// position.
		for (int i = 1; i <= 12; i++) {
			Tag tag = new Tag();
			tag.setPosition(i);
			tag.setTag(Utils.getReception(i));

			for (String code : codes) {
				if (tag.getTag().equals(code)) {
					tag.setChecked(true);
					break;
				}
			}

			tags.add(tag);
		}

		housingMode.addAll(tags);
		editFeature.setText(getApp().getCommitRoomData().getInteractDesc());
	}

	private void initCustomize() {
		List<String> codes = Utils.getHousingTag(getApp().getCommitRoomData()
				.getCustomInteractTags());
		// Cleared first so that only the stored custom tags are shown, each one pre-checked.
		housingCustomize.removeAllViews();

		if (codes != null && codes.size() > 0) {
			for (String code : codes) {
				Tag tag = new Tag();
				tag.setTag(code);
				tag.setChecked(true);

				housingCustomize.add(tag);
			}
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Stops the parent from intercepting the gesture, so the description box keeps its own
		// scroll touches. Returning false still lets the EditText handle the event itself.
		v.getParent().requestDisallowInterceptTouchEvent(true);
		return false;
	}

	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Caps the text at 500 chars. A 520-char paste is cut to its first 500, and that
			// setText fires this watcher again, which then takes the else branch and shows
			// 500/500.
			if (s.length() > 500) {
				editFeature.setText(s.subSequence(0, 500));
				textNumber.setText("500/500");
			} else {
				textNumber.setText(s.length() + "/500");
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
			if (housingMode.getSelect() == null
					|| housingMode.getSelect().size() == 0) {
				toastCustomize.show("请选择(1-3个)接待方式标签");
				break;
			}

			getApp().getCommitRoomData().setInteractTags(
					Utils.setHousingTag(housingMode.getSelect()));
			getApp().getCommitRoomData().setCustomInteractTags(
					Utils.setHousingTag(housingCustomize.getSelects()));
			getApp().getCommitRoomData().setInteractDesc(
					editFeature.getText().toString());
			getApp().setIsRoomEdit(true);
			finishRight();
			break;
		}
	}
}
