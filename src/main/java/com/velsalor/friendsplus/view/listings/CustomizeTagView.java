/*
 * A LinearLayout that holds a FlowLayout of removable tag chips plus a text field and an add
 * button. Chips come from addAll and add, or from typed text through the add button, and each chip
 * is also kept in radios. Clicking a chip removes it from both the layout and the list, and
 * getSelects reads the tag strings back. The limit of four is checked only on the add-button path.
 */
package com.velsalor.friendsplus.view.listings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.entity.housing.Tag;
import com.velsalor.friendsplus.view.toast.ToastCustomize;
import com.velsalor.friendsplus.view.wrap.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 个性化设置过的标签UI
 */
public class CustomizeTagView extends LinearLayout implements View.OnClickListener {

  public CustomizeTagView(Context context) {
    super(context);
    init();
  }

  public CustomizeTagView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    init();
  }

  public CustomizeTagView(Context context, AttributeSet attributeSet, int defStyle) {
    super(context, attributeSet, defStyle);
    init();
  }

  private FlowLayout customizeView;

  private EditText editTag;

  /**
   * Inflated chip views in the order they were added, mirroring the children of customizeView. Its
   * size drives the limit check and the hiding of the flow layout.
   */
  private List<View> radios;

  private void init() {
    LayoutInflater.from(getContext()).inflate(R.layout.layout_customize, this);
    customizeView = (FlowLayout) findViewById(R.id.customize_tag);
    editTag = (EditText) findViewById(R.id.edit_tag);
    toastCustomize = new ToastCustomize(getContext());
    findViewById(R.id.add_tag).setOnClickListener(this);
    radios = new ArrayList<>();

  }

  /**
   * Appends without clearing and without checking the limit. A null or empty list hides the flow
   * layout even if chips are already in it.
   */
  public void addAll(List<Tag> datas) {
    if (datas != null && datas.size() > 0) {
      customizeView.setVisibility(View.VISIBLE);
      for (int i = 0; i < datas.size(); i++) {
        customizeView.addView(getRadio(datas.get(i)));
      }
    }else{
      customizeView.setVisibility(View.GONE);
    }
  }

  @Override
  public void removeAllViews(){
    customizeView.removeAllViews();
    radios.clear();
  }

  /**
   * No limit check here, so callers can go past four chips.
   */
  public void add(Tag tag) {
    customizeView.setVisibility(View.VISIBLE);
    customizeView.addView(getRadio(tag));
  }

  /**
   * Inflated with a null parent and cross-linked both ways: the button's tag holds the chip view
   * for onClick, and the chip's tag holds the Tag for getSelects. A tag "A" is shown as "A X".
   */
  private View getRadio(Tag t) {
    View v = LayoutInflater.from(getContext()).inflate(R.layout.item_housing_tag, null);
    RadioButton radioButton = (RadioButton)v.findViewById(R.id.radio);
    radioButton.setText(t.getTag() + " X");
    radioButton.setChecked(t.isChecked());
    radioButton.setOnClickListener(this);
    radioButton.setTag(v);
    v.setTag(t);
    radios.add(v);
    return v;
  }

  private ToastCustomize toastCustomize;

  private int count = 4;  //自定义标签个数限制为4个

  /**
   * Only the add button and the chip buttons get this listener, so every other id here is a chip.
   */
  @Override public void onClick(View v) {
    switch (v.getId()){
      case R.id.add_tag:
        String content = editTag.getText().toString();
        if(!StringUtils.hasContent(content)){
          toastCustomize.show("格式不符合规范");
        }else{
          // With four chips, size 4 is not below 4, so the toast is shown instead.
          if(radios.size() < count){
            Tag t = new Tag();
            t.setChecked(true);
            t.setTag(content);
            add(t);
            editTag.setText("");
          }else {
            toastCustomize.show("标签不能超过" + count + "个");
          }
        }
        break;
      default:
        // Removing from both radios and the layout keeps them in step, and the layout is hidden
        // once the last chip is gone.
        View parent = (View)v.getTag();
        radios.remove(parent);
        customizeView.removeView(parent);
        if(radios.size() <= 0){
          customizeView.setVisibility(GONE);
        }
        break;
    }
  }

  /**
   * Reads the Tag objects rather than the button text and returns every chip whether or not it is
   * checked. replaceAll also strips a typed " X" anywhere in a tag, so "Big X" comes back as
   * "Big".
   */
  public List<String> getSelects(){
    List<String> selects = new ArrayList<>();
    for(View v :radios){
      Tag t = (Tag)v.getTag();
      selects.add(t.getTag().replaceAll(" X","")) ;
    }
    return selects;
  }




}
