/*
 * Shows a section with a title, a row of wrapping tag chips and an optional description. Four
 * setContent overloads cover different sources: tags as a list or as one string split by
 * Utils.getStringList, with or without a title, or the description alone. Each overload that takes
 * tags clears the flow layout first, so calling it again replaces the tags instead of appending.
 * The description-only overload leaves the title and tags as they are.
 */
package com.velsalor.friendsplus.view.listings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frame.futil.DensityUtil;
import com.frame.futil.StringUtils;
import com.frame.view.text.EllipsizingTextView;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.view.housing.HousingTitleView;
import com.velsalor.friendsplus.view.wrap.FlowLayout;

import java.util.List;

/**
 * 内容
 */
public class ListingsContentView extends LinearLayout {
  private HousingTitleView titleView;             //标题
  private EllipsizingTextView mContent;           //描述内容
  private FlowLayout flowLayout;
  private int padding;

  public ListingsContentView(Context context) {
      super(context);
      init();
  }

  public ListingsContentView(Context context, AttributeSet attrs) {
      super(context, attrs);
      init();
  }

  public ListingsContentView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      init();
  }

  private void init(){
      LayoutInflater.from(getContext()).inflate(R.layout.layout_listings_content, this);
      titleView=(HousingTitleView) findViewById(R.id.listings_title);
      flowLayout=(FlowLayout) this.findViewById(R.id.flow_tag);
      mContent=(EllipsizingTextView) findViewById(R.id.text_content);
      padding = DensityUtil.dip2px(getContext(),"10dip");
  }
  public void setContent(String title,List<String> list,String content){
      titleView.setContent(title);
      flowLayout.removeAllViews();
      addFlowTag(list);
      // Empty or missing content hides the description entirely (GONE), so no blank gap is left.
      if(StringUtils.hasContent(content)){
          mContent.setVisibility(View.VISIBLE);
          mContent.setText(content);
      }else{
          mContent.setVisibility(View.GONE);
      }
  }

  /**
   * Keeps the current title; this overload changes only the tags and the text.
   */
  public void setContent(List<String> list,String content){
      flowLayout.removeAllViews();
      addFlowTag(list);
      if(StringUtils.hasContent(content)){
          mContent.setVisibility(View.VISIBLE);
          mContent.setText(content);
      }else{
          mContent.setVisibility(View.GONE);
      }
  }
  public void setContent(String title,String tags,String content){
      titleView.setContent(title);
      flowLayout.removeAllViews();
      // An empty tag string leaves the cleared flow layout empty.
      if(StringUtils.hasContent(tags)){
          addFlowTag(Utils.getStringList(tags));
      }
      if(StringUtils.hasContent(content)){
          mContent.setVisibility(View.VISIBLE);
          mContent.setText(content);
      }else{
          mContent.setVisibility(View.GONE);
      }
  }

  public void setContent(String content){
      if(StringUtils.hasContent(content)){
          mContent.setVisibility(View.VISIBLE);
          mContent.setText(content);
      }else{
          mContent.setVisibility(View.GONE);
      }
  }




  //添加标签
  public void addFlowTag(List<String> list){
      // A null or empty list adds nothing. Otherwise each tag becomes its own inflated chip, in
      // list order.
      if(list!=null&&list.size()>0){
          for(String tag:list){
              flowLayout.addView(getTextView(tag));
          }
      }
  }

  public View getTextView(String text){
      // The chip is inflated without a parent, so the root's layout attributes in
      // layout_listings_text are dropped and FlowLayout's defaults apply when it is added.
      View view= LayoutInflater.from(getContext()).inflate(R.layout.layout_listings_text,null);
      TextView textView=(TextView) view.findViewById(R.id.text_view);
      textView.setText(text);
      return view;
  }

  /**
   * Limits only the description text; the title and tags are unaffected.
   */
  public void setMaxLines(int maxLines) {
      mContent.setMaxLines(maxLines);
  }

  /**
   * 设置标题
   * @param title
   */
  public void setTitle(String title) {
      titleView.setContent(title);
      titleView.setEditView();
  }
}
