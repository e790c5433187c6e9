/*
 * Serves as the base view for a room's detail header: a photo pager with a "current/total"
 * counter, plus price, owner, address, favourite and comment widgets that subclasses fill. Each
 * setPageContent overload builds a fresh adapter, installs it, jumps to a start page and refreshes
 * the counter through initSize, which page swipes also call. When a MeAuditResp or SearchData is
 * supplied it is kept. Its stored position is both the starting page and the value updated on
 * every page change, so the object remembers the last photo viewed.
 */
package com.velsalor.friendsplus.view.housing;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.ImagePageAdapter;
import com.velsalor.friendsplus.view.CommentNumberView;
import com.velsalor.friendsplus.view.me.CollectImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.velsalor.protocol.vo.common.SearchData;
import me.velsalor.protocol.vo.user.room.MeAuditResp;

public class HousingDetailFather extends FrameLayout implements ViewPager.OnPageChangeListener {
    public ViewPager pager;
    public TextView price, imageSize, address, name, suitable, tag, firend;
    public ImageView avatar;
    public View housingView;
    public List<Integer> list = new ArrayList<>();
    public ImagePageAdapter adapter;
    public CollectImageView praise;
    public CommentNumberView commentNumberView;
    protected SearchData searchData;
    private MeAuditResp meAuditResp;


    public HousingDetailFather(Context context) {
        super(context);
        init();
    }

    public HousingDetailFather(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public HousingDetailFather(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Public and overridable; every constructor calls it, so a subclass override runs before that
     * subclass's own fields are initialized.
     */
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_housing_image_page, this);
        pager = (ViewPager) findViewById(R.id.details_page);
        price = (TextView) findViewById(R.id.details_price);
        imageSize = (TextView) findViewById(R.id.image_size);
        avatar = (ImageView) findViewById(R.id.details_avatar);
        name = (TextView) findViewById(R.id.details_name);
        suitable = (TextView) findViewById(R.id.details_suitable);
        address = (TextView) findViewById(R.id.details_address);
        firend = (TextView) findViewById(R.id.details_friend);
        praise = (CollectImageView) findViewById(R.id.detaile_praise);
        tag = (TextView) findViewById(R.id.details_tag);
        housingView = findViewById(R.id.housing_view);
        commentNumberView = (CommentNumberView) findViewById(R.id.comment_number);

        // An empty adapter is installed so the pager and initSize have one before any content is
        // set.
        adapter = new ImagePageAdapter(getContext());
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(this);

    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        initSize(i);
    }


    @Override
    public void onPageScrollStateChanged(int i) {

    }

    public void setPageContent(MeAuditResp meAuditResp) {
        // A new adapter replaces the old one instead of being cleared, so photos from an earlier
        // call never mix in.
        adapter = new ImagePageAdapter(getContext());
        adapter.addAll(meAuditResp.getRoomData().getPhoto());
        // Keeps up to three pages on each side of the current one alive.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(adapter);
        // The response is also stored as the counter view's tag, so code holding that view can
        // reach the data.
        imageSize.setTag(meAuditResp);
        this.meAuditResp = meAuditResp;
        int position = meAuditResp.getPosition();
        // Restores the photo last viewed for this response; position 2 with 5 photos makes the
        // counter read 3/5.
        pager.setCurrentItem(position);
        initSize(position);

    }

    /**
     * Works like the one-argument overload, except the adapter also gets a listener for taps on a
     * photo.
     */
    public void setPageContent(MeAuditResp meAuditResp, ImagePageAdapter.OnPageImageListtent onPageImageListtent) {
        adapter = new ImagePageAdapter(getContext(), onPageImageListtent);
        adapter.addAll(meAuditResp.getRoomData().getPhoto());
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(adapter);
        imageSize.setTag(meAuditResp);
        this.meAuditResp = meAuditResp;
        int position = meAuditResp.getPosition();
        pager.setCurrentItem(position);
        initSize(position);

    }

    public void setPageContent(Collection<String> imageList) {
        // A null or empty list leaves the current adapter and counter unchanged.
        if (imageList == null || imageList.size() == 0) {
            return;
        }
        adapter = new ImagePageAdapter(getContext());
        adapter.addAll(imageList);
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(adapter);
        // Plain photo lists carry no stored position, so they start at the first photo and the
        // counter reads 1/N.
        pager.setCurrentItem(0);
        initSize(0);
    }

    public void setPageContent(Collection<String> imageList, ImagePageAdapter.OnPageImageListtent onPageImageListtent) {
        if (imageList == null || imageList.size() == 0) {
            return;
        }
        adapter = new ImagePageAdapter(getContext(), onPageImageListtent);
        adapter.addAll(imageList);
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(adapter);
        pager.setCurrentItem(0);
        initSize(0);
    }

    public void setPageContent(SearchData searchData, ImagePageAdapter.OnPageImageListtent onPageImageListtent) {
        adapter = new ImagePageAdapter(getContext(), onPageImageListtent);
        adapter.addAll(searchData.getRoomData().getPhoto());
        // Search results keep five pages on each side alive instead of three.
        pager.setOffscreenPageLimit(5);
        pager.setAdapter(adapter);
        imageSize.setTag(searchData);
        this.searchData = searchData;
        int position = searchData.getPosition();
        pager.setCurrentItem(position);
        initSize(position);

    }

    /**
     * Builds the counter from a zero-based index, so index 0 with 4 photos gives 1/4, and writes
     * the index back into whichever stored response is present.
     */
    protected void initSize(int i) {
        if (meAuditResp != null) {
            meAuditResp.setPosition(i);
        }
        if (searchData != null) {
            searchData.setPosition(i);
        }
        String size = (i + 1) + "/" + adapter.getCount();
        imageSize.setText(size);
    }


}
