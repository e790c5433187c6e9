/*
 * Pages through a list of image paths in a ViewPager, one center-cropped ImageView per page, and
 * reports a tapped image's path to an optional listener. The path travels on each view's tag under
 * R.string.app_name.
 */
package com.velsalor.friendsplus.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.utils.PictureShowUtil;
import com.velsalor.friendsplus.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ImagePageAdapter extends PagerAdapter implements View.OnClickListener{
    private Context context;
    private List<String> datalist = new ArrayList<String>();
    private OnPageImageListtent onPageImageListtent;
    /**
     * Number of upcoming getItemPosition calls that should report POSITION_NONE; it is reset to
     * the page count on every notifyDataSetChanged.
     */
    private int mChildCount = 0;
    public ImagePageAdapter(Context context,OnPageImageListtent onPageImageListtent){
        this.context = context;
        this.onPageImageListtent = onPageImageListtent;
    }

    /**
     * Returns the live list, so changes made through it need notifyDataSetChanged before they
     * show.
     */
    public List<String> getDatalist(){
        return datalist;
    }
    public void notifyDataSetChanged() {
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    public ImagePageAdapter(Context context){
        this.context = context;
    }
    public void setOnPageImageListtent(OnPageImageListtent onPageImageListtent1){
        onPageImageListtent = onPageImageListtent1;
    }
    /**
     * Replaces rather than appends: the old paths are cleared first.
     */
    public void addAll(Collection<String> uerlist){
        datalist.clear();
        datalist.addAll(uerlist);
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return datalist.size();
    }
    public void clean(){
        datalist.clear();
        notifyDataSetChanged();
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Answering POSITION_NONE makes the pager destroy and re-create existing pages so that
        // replaced images appear; after addAll of three paths, the next three calls each return
        // POSITION_NONE and count down to 0.
        if ( mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The click listener is attached only if a listener exists at this point; pages created
        // before setOnPageImageListtent stay unclickable until they are re-created.
        if (onPageImageListtent != null){
            imageView.setOnClickListener(this);
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setTag(R.string.app_name,datalist.get(position));
        PictureShowUtil.loadJudePicture(datalist.get(position),imageView, Utils.getImageBg());
        // The view itself is the page key, which isViewFromObject compares and destroyItem
        // removes.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void onClick(View v) {
        String path = (String) v.getTag(R.string.app_name);
        if (onPageImageListtent != null){
            onPageImageListtent.OnPageImage(path);
        }
    }

    public interface OnPageImageListtent{
        void OnPageImage(String path);
    }
}
