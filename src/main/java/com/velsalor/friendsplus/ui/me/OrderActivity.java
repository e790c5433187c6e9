/*
 * Hosts two fragment pages in a GalleryView and keeps them in step with two tab labels and the
 * title bar's right-side link. Tab clicks, page swipes and the initial "type" extra all go through
 * orderLeft or orderRight. Each of these selects a page, restyles both tabs and stores the guide
 * title and URL that a tap on the title bar's right text opens in WebActivity. Other screens can
 * call ordreNotifyData and meOrdreNotifyData to make either fragment reload.
 */
package com.velsalor.friendsplus.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.frame.activity.inject.utils.ActivityContext;
import com.frame.view.page.GalleryView;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.app.ServiceApi;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.ui.frament.me.MeOrderFrament;
import com.velsalor.friendsplus.ui.frament.me.RoomOrderFrament;
import com.velsalor.friendsplus.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private TitleBar titleBar;
    private TextView orderRoom, meOrder;
    private GalleryView galleryView;
    private List<Fragment> fragmentList;
    private MeOrderFrament meOrderFrament;
    private RoomOrderFrament roomOrderFrament;
    private int type;
    private String url, title;

    /**
     * Only "type" is put in the intent; init reads "housing" too, which falls back to 0 when
     * absent.
     */
    public static void startOrderActivity(Context context, int type) {
        Intent intent = new Intent(context, OrderActivity.class);

        intent.putExtra("type", type);

        FriendApplication.getIntentUtils().startActivityLeft(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        init();
    }

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        orderRoom = (TextView) findViewById(R.id.order_room);
        meOrder = (TextView) findViewById(R.id.me_order);
        galleryView = (GalleryView) findViewById(R.id.order_gallery);
        orderRoom.setOnClickListener(this);
        meOrder.setOnClickListener(this);

        int housing = this.getIntent().getIntExtra("housing", 0);


        // The order of insertion fixes the page indices: room orders at 0 and the other list at 1.
        // orderLeft, orderRight and onPageSelected all rely on this.
        fragmentList = new ArrayList<Fragment>();
        roomOrderFrament = new RoomOrderFrament();
        Bundle bundle = new Bundle();
        bundle.putInt("housing", housing);
        roomOrderFrament.setArguments(bundle);
        meOrderFrament = new MeOrderFrament();
        fragmentList.add(roomOrderFrament);
        fragmentList.add(meOrderFrament);
        galleryView.setViews(fragmentList, getSupportFragmentManager());
        galleryView.setCurrentItem(0);
        galleryView.setOnPageChangeListener(this);



        // A type of 0 opens the first page; any other value opens the second.
        type = this.getIntent().getIntExtra("type", 0);

        if (type == 0) {
            orderLeft();
        } else {
            orderRight();
        }

    }

    public void refresh() {
        // Gets the fragment from ActivityContext instead of using the meOrderFrament field.
        MeOrderFrament meOrderFrament = (MeOrderFrament) ActivityContext.get(MeOrderFrament.class);
        meOrderFrament.onRefresh();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_room:
                orderLeft();
                break;
            case R.id.me_order:
                orderRight();
                break;
            case R.id.text_right:
                // Uses the title and URL stored by whichever of orderLeft or orderRight ran last,
                // so it opens the guide for the current tab.
                WebActivity.startWebActivity(this, title, url);
                break;
        }
    }

    private void orderLeft() {
        galleryView.setCurrentItem(0);
        orderRoom.setBackgroundResource(R.drawable.bg_order_left);
        orderRoom.setTextColor(getResources().getColor(R.color.white));
        meOrder.setBackgroundColor(getResources().getColor(R.color.transparent));
        meOrder.setTextColor(getResources().getColor(R.color.c555555));
        title = "房东指南";
        // These fields are read later by onClick, so they must be updated together with the
        // selected page.
        url = ServiceApi.INDEX_ID_7;
        // Passes this activity as the click listener for the right-side text.
        titleBar.setRightText(title, this);
    }

    private void orderRight() {
        galleryView.setCurrentItem(1);
        meOrder.setBackgroundResource(R.drawable.bg_order_right);
        meOrder.setTextColor(getResources().getColor(R.color.white));
        orderRoom.setBackgroundColor(getResources().getColor(R.color.transparent));
        orderRoom.setTextColor(getResources().getColor(R.color.c555555));
        title = "房客指南";
        url = ServiceApi.INDEX_ID_8;
        titleBar.setRightText(title, this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swipes restyle the tabs the same way as clicks; any position other than 0 counts as the
        // second page.
        if (position == 0) {
            orderLeft();
        } else {
            orderRight();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void ordreNotifyData() {
        // The fields are assigned in init, so they are null only if this is called before onCreate
        // has run.
        if (roomOrderFrament != null)
            roomOrderFrament.onRefresh();
    }

    public void meOrdreNotifyData() {
        if (meOrderFrament != null)
            meOrderFrament.onRefresh();
    }
}
