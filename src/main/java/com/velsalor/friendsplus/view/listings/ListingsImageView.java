/*
 * Shows one listing card: the host's avatar, name and status tag above a photo pager with price, a
 * title and an address line. It can be filled from a room-detail response, a search result, a
 * favorite entry, or the signed-in user's cached profile, and each variant reads host and room
 * fields from its own source. For search results it keeps the SearchData and writes pager page
 * changes into it, so a later setContent with that object starts the pager on that page. Tapping
 * the avatar opens the personal page for the user id stored as a view tag.
 */
package com.velsalor.friendsplus.view.listings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.item.listings.ListingImagePage;
import com.velsalor.friendsplus.ui.me.PersonalActivity;
import com.velsalor.friendsplus.utils.PictureShowUtil;
import com.velsalor.friendsplus.utils.Utils;

import java.util.List;

import me.velsalor.protocol.vo.common.AddressInfoData;
import me.velsalor.protocol.vo.common.AuthorData;
import me.velsalor.protocol.vo.common.DataInfoData;
import me.velsalor.protocol.vo.common.FavoriteListData;
import me.velsalor.protocol.vo.common.RoomListViewData;
import me.velsalor.protocol.vo.common.SearchData;
import me.velsalor.protocol.vo.common.SearchHomeData;
import me.velsalor.protocol.vo.user.room.OthersRoomInfoResp;
import me.velsalor.protocol.vo.user.user.MyPersonalInfoResp;

/**
 * 房源列表的图片
 */
public class ListingsImageView extends LinearLayout implements ListingImagePage.OnClickImageListener, ListingImagePage.OnPagePositionListener, View.OnClickListener {

    private ListingImagePage listingPage;
    private TextView mTitle, mAddress;

    private ImageView mAvatar;
    private TextView mName;
    private TextView mTag;
    /**
     * Set only by the SearchData overload; the other setContent variants do not clear it, so
     * onPagePosition keeps writing to the last search result.
     */
    private SearchData mSearchData;

    public ListingsImageView(Context context) {
        super(context);
        init();
    }

    public ListingsImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ListingsImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_listings_image, this);
        mAvatar = (ImageView) findViewById(R.id.listings_avatar);
        mName = (TextView) findViewById(R.id.listings_name);
        mTag = (TextView) findViewById(R.id.listings_tag);
        listingPage = (ListingImagePage) findViewById(R.id.listing_page);
        mTitle = (TextView) findViewById(R.id.listing_title);
        mAddress = (TextView) findViewById(R.id.listing_address);

        mAvatar.setOnClickListener(this);

        listingPage.setHeight();
    }

    /**
     * resp itself must not be null; initAuthor and initRoom each skip a null part.
     */
    public void setContent(OthersRoomInfoResp resp) {
        initAuthor(resp.getAuthor());
        initRoom(resp.getRoomData());
    }

    /**
     * 设置搜索结果
     *
     * @param searchData 搜索实体类
     */
    public void setContent(SearchData searchData) {
        mSearchData = searchData;
        initAuthor(searchData.getAuthorData());
        initSearchHomeData(searchData.getRoomData(), searchData.getPosition());
    }

    /**
     * roomId and roomType arrive as strings and go through Integer.valueOf, which throws
     * NumberFormatException on non-numeric text. The address line joins the room-type label,
     * maximum occupancy and the city, area and road.
     */
    private void initSearchHomeData(SearchHomeData searchHomeData, int position) {
        // The pager starts at the position saved in the search data.
        listingPage.setContent(searchHomeData.getPhoto(), position, Utils.getPrice(null, searchHomeData.getAmount()),
                this, Integer.valueOf(searchHomeData.getRoomId()));
        mTitle.setText(searchHomeData.getTitle());
        DataInfoData dataInfoData = searchHomeData.getDataInfo();
        AddressInfoData addressInfo = searchHomeData.getAddressInfo();
        CharSequence address = Utils.getHousingRoom(Integer.valueOf(searchHomeData.getRoomType())) + " 宜居" + dataInfoData.getMaxNum() + "人 "
                + addressInfo.getCity() + " " + addressInfo.getArea() + " " + addressInfo.getRoad();
        mAddress.setText(address);
    }

    /**
     * 设置房源
     */
    private void initRoom(RoomListViewData roomDate) {
        if (roomDate == null) {
            return;
        }
        // Unlike the other variants, this price also uses the separate price info, and the address
        // line has no room-type or occupancy prefix.
        listingPage.setContent(roomDate.getPhoto(), Utils.getPrice(roomDate.getSeparatePriceInfo(), roomDate.getAmount()), this);
        mTitle.setText(roomDate.getTitle());
        roomDate.getDataInfo();
        AddressInfoData addressInfo = roomDate.getAddressInfo();
        CharSequence address = addressInfo.getCity() + " " + addressInfo.getArea() + " " + addressInfo.getRoad();
        mAddress.setText(address);
    }

    /**
     * 设置房东信息
     *
     * @param authorData 房东
     */
    public void initAuthor(AuthorData authorData) {
        if (authorData == null) {
            return;
        }
        // The user id is stored under a keyed tag; onClick reads it back with the same key.
        mAvatar.setTag(R.string.app_name, authorData.getUserId());
        PictureShowUtil.loadPicture(authorData.getAvatar(), mAvatar, Utils.getAvatar(authorData.getSex()));
        // The name is passed through Utils.getNameSize with a limit of 10.
        mName.setText(Utils.getNameSize(authorData.getTrueName(), 10));
        mTag.setText(Utils.getUserStatus(authorData.getUserStatus()));
    }

    /**
     * 房源编辑
     */
    public void setEditContent(List<String> list) {
        // Host details come from the application's cached profile. No avatar tag is set here, so a
        // tap uses a tag stored by an earlier call, or 0 when none was stored.
        MyPersonalInfoResp infoResp = FriendApplication.getInstance().getMyPersonalInfoResp();
        PictureShowUtil.loadPicture(infoResp.getAvatar(), mAvatar, Utils.getAvatar(infoResp.getSex()));
        mName.setText(infoResp.getTrueName());
        mTag.setText(Utils.getUserStatus(infoResp.getUserStatus()));
    }

    /**
     * Forwards both listeners straight to the pager.
     */
    public void setListener(ListingImagePage.OnClickImageListener onClickImageListener, ListingImagePage.OnPagePositionListener onPagePositionListener) {
        listingPage.setListener(onClickImageListener, onPagePositionListener);
    }

    @Override
    public void OnClickImage(String url) {
    }

    public void setContent(FavoriteListData favoriteListData) {
        if (favoriteListData == null) {
            return;
        }
        mAvatar.setTag(R.string.app_name, 0);//暂无userId,暂不支持头像点击
        // sex and roomId arrive as strings and are parsed with Integer.valueOf. The room type
        // comes from dataInfo, unlike the search variant, which reads it from the room-level
        // field.
        PictureShowUtil.loadPicture(favoriteListData.getAvatar(), mAvatar, Utils.getAvatar(Integer.valueOf(favoriteListData.getSex())));
        mName.setText(favoriteListData.getTrueName());
        mTag.setText(Utils.getUserStatus(favoriteListData.getUserStatus()));

        // This overload passes roomId before position, the reverse of the order in the search
        // variant.
        listingPage.setContent(favoriteListData.getPhoto(), Utils.getPrice(null, favoriteListData.getAmount()),
                Integer.valueOf(favoriteListData.getRoomId()), favoriteListData.getPosition());
        mTitle.setText(favoriteListData.getTitle());
        DataInfoData dataInfoData = favoriteListData.getDataInfo();
        AddressInfoData addressInfo = favoriteListData.getAddressInfo();
        CharSequence address = Utils.getHousingRoom(dataInfoData.getRoomType()) + " 宜居" + dataInfoData.getMaxNum() + "人 "
                + addressInfo.getCity() + " " + addressInfo.getArea() + " " + addressInfo.getRoad();
        mAddress.setText(address);
    }

    @Override
    public void onPagePosition(int position) {
        // Only search results keep track of the page; for other sources the position is dropped.
        if (mSearchData != null) {
            mSearchData.setPosition(position);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.listings_avatar:
                Object tag = v.getTag(R.string.app_name);
                // A missing, non-Integer or zero tag gives 0, and only positive ids open the page,
                // so favorites, which store 0, do nothing on an avatar tap.
                int userId = tag instanceof Integer ? (Integer) tag : 0;//获取用户id
                if (userId > 0) {
                    PersonalActivity.startPersonalActivity(getContext(), userId);
                }
                break;
            default:
                break;
        }
    }
}
