/*
 * Shows a swipeable gallery of listing photos with a price label and an "n/total" counter. Each
 * setContent variant rebuilds all pages through addPageView, then calls initSize to jump to a page
 * and refresh the counter. Swiping calls onPageSelected, which refreshes the counter and reports
 * the page to the position listener. A tap on a photo sends its tag as text to
 * onClickImageListener; with no such listener, an Integer tag opens that room's details.
 */
package com.velsalor.friendsplus.item.listings;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frame.futil.DensityUtil;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.listings.ListingImagePageAdapter;
import com.velsalor.friendsplus.ui.listings.ListingsDetailsActivity;
import com.velsalor.friendsplus.utils.PictureShowUtil;
import com.velsalor.friendsplus.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import me.velsalor.protocol.vo.common.RoomListViewData;

public class ListingImagePage extends FrameLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private ViewPager viewPager;
    private TextView listingsPrice, imageSize;
    private FrameLayout listingPageView;

    /**
     * Both listeners stay null until a setter or setContent fills them, and onClick and
     * onPageSelected check for null before using them.
     */
    private OnClickImageListener onClickImageListener;
    private OnPagePositionListener onPagePositionListener;
    private ListingImagePageAdapter pageAdapter;
    /**
     * 显示的ImageView集合
     */
    private List<View> views;


    public ListingImagePage(Context context) {
        super(context);
        init();
    }

    public ListingImagePage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ListingImagePage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_listings_page, this);
        listingPageView = (FrameLayout) findViewById(R.id.listing_page_view);

        viewPager = (ViewPager) findViewById(R.id.listings_page);
        listingsPrice = (TextView) findViewById(R.id.listings_price);
        imageSize = (TextView) findViewById(R.id.image_size);

        viewPager.setOnPageChangeListener(this);
        // Keeps up to three pages on each side of the current one alive, so nearby photos are not
        // reloaded on every swipe.
        viewPager.setOffscreenPageLimit(3);
        pageAdapter = new ListingImagePageAdapter(getContext());
        viewPager.setAdapter(pageAdapter);
        views = new ArrayList<>();
        viewPager.setOnClickListener(this);
        // The height is the screen width divided by 1.4, minus 40dip. At 1080px and density 3 that
        // is 771 - 120 = 651px; setHeight later drops the 40dip to give 771px.
        int lenght = (int) (DensityUtil.getWidth(getContext()) / 1.4) - DensityUtil.dip2px(getContext(), "40dip");
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, lenght);
        listingPageView.setLayoutParams(layoutParams);

    }

    public void setHeight() {
        int lenght = (int) (DensityUtil.getWidth(getContext()) / 1.4);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, lenght);
        listingPageView.setLayoutParams(layoutParams);
    }

    /**
     * A null or empty list keeps the pages already shown. Pages built here store their URL as the
     * tag, because roomID is 0.
     */
    public void setContent(List<String> imageList) {
        if (imageList != null && imageList.size() > 0) {
            addPageView(imageList, 0);
            initSize(0);
        }
    }

    public void setPrice(double price) {
        listingsPrice.setText("￥ " + (int) price);
    }

    /**
     * position is 0-based and selects the starting page. The early return also skips replacing the
     * position listener when the list is empty.
     */
    public void setContent(List<String> imageList, int position, double price, OnPagePositionListener onPagePositionListener, int roomID) {
        if (imageList == null || imageList.size() == 0) {
            return;
        }
        addPageView(imageList, roomID);
        initSize(position);
        listingsPrice.setText("￥ " + (int) price);
        this.onPagePositionListener = onPagePositionListener;
    }

    /**
     * The price text comes from Utils.getPrice over the split price info and the amount, instead
     * of the int cast used by the other variants.
     */
    public void setContent(RoomListViewData data, OnClickImageListener onClickImageListener) {
        addPageView(data.getPhoto(), 0);
        initSize(0);
        listingsPrice.setText("￥ " + Utils.getPrice(data.getSeparatePriceInfo(), data.getAmount()));
        this.onClickImageListener = onClickImageListener;
    }

    public void setContent(List<String> imageList, double price, OnClickImageListener onClickImageListener) {
        addPageView(imageList, 0);
        initSize(0);
        listingsPrice.setText("￥ " + (int) price);
        this.onClickImageListener = onClickImageListener;
    }

    public void setListener(OnClickImageListener onClickImageListener, OnPagePositionListener onPagePositionListener) {
        this.onClickImageListener = onClickImageListener;
        this.onPagePositionListener = onPagePositionListener;
    }

    /**
     * Leaves both listeners as they are, so pair this with setListener when taps or page changes
     * must be reported.
     */
    public void setContent(List<String> imageList, double price, int roomID, int position) {
        if (imageList != null && imageList.size() > 0) {
            addPageView(imageList, roomID);
            initSize(position);
            listingsPrice.setText("￥ " + (int) price);
        }
    }

    /**
     * Clearing both the local list and the adapter first keeps pages from piling up across calls.
     * The same views list supplies the total shown in the counter.
     */
    private void addPageView(List<String> imageList, int roomID) {
        views.clear();
        pageAdapter.clean();
        for (String url : imageList) {
            View view = getImageView(url, roomID);
            views.add(view);
        }
        pageAdapter.addAll(views);
    }

    /**
     * The tag under key R.string.app_name holds an Integer roomID when it is positive and
     * otherwise holds the URL string; onClick tells the two apart by type.
     */
    public View getImageView(String url, int roomID) {
        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (roomID > 0) {
            imageView.setTag(R.string.app_name, roomID);
        } else {
            imageView.setTag(R.string.app_name, url);
        }

        PictureShowUtil.loadJudePicture(url, imageView, Utils.getImageBg());
        imageView.setOnClickListener(this);
        return imageView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        initSize(position);
        if (onPagePositionListener != null) {
            onPagePositionListener.onPagePosition(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View view) {
        if (onClickImageListener != null) {
            Object object = view.getTag(R.string.app_name);
            String url = "";
            if (object instanceof String) {
                url = (String) object;
            } else {
                int roomID = (int) view.getTag(R.string.app_name);
                url = String.valueOf(roomID);
            }
            onClickImageListener.OnClickImage(url);
        } else {
            // Without an image listener only an Integer tag opens the details. Pages built with
            // roomID 0 hold a String and do nothing on tap.
            Object tag = view.getTag(R.string.app_name);
            if (tag instanceof Integer) {
                ListingsDetailsActivity.startListingsDetailsActivity(getContext(), (Integer) tag);
            }


        }

    }

    public void setOnClickImageListener(OnClickImageListener onClickImageListener) {
        this.onClickImageListener = onClickImageListener;
    }


    /**
     * The counter is 1-based: position 2 with five pages reads "3/5". addPageView must have filled
     * views first for the total to match.
     */
    public void initSize(int position) {
        imageSize.setText((position + 1) + "/" + views.size());
        viewPager.setCurrentItem(position);
    }

    /**
     * Receives the tapped photo's URL, or the room id as text when the page was built with a
     * positive roomID.
     */
    public interface OnClickImageListener {
        void OnClickImage(String url);
    }

    public interface OnPagePositionListener {
        void onPagePosition(int position);
    }
}
