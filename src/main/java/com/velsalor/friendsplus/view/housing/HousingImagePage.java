/*
 * Fills the room detail header from several response types: a room being released, full room info,
 * a room list entry, a search result and an audit response. Each setContent loads photos through
 * the parent's setPageContent, then the price, author, title and address, and most also set the
 * comment count and favourite icon. The favourite icon reports back through OnCollect, which
 * writes the new status into whichever responses this view holds. Taps on the avatar open the
 * author's profile. Taps on a photo open a full-screen viewer once the audit overload has set the
 * listener.
 */
package com.velsalor.friendsplus.view.housing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.gson.Gson;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.ImagePageAdapter;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.ui.home.HomeActivity;
import com.velsalor.friendsplus.ui.image.GestureActivity;
import com.velsalor.friendsplus.ui.me.PersonalActivity;
import com.velsalor.friendsplus.ui.search.SearchActivity;
import com.velsalor.friendsplus.utils.PictureShowUtil;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.view.me.CollectImageView;

import java.util.List;

import me.velsalor.protocol.vo.common.AddressInfoData;
import me.velsalor.protocol.vo.common.AmountData;
import me.velsalor.protocol.vo.common.AuthorData;
import me.velsalor.protocol.vo.common.DataInfoData;
import me.velsalor.protocol.vo.common.RoomListData;
import me.velsalor.protocol.vo.common.SearchData;
import me.velsalor.protocol.vo.common.SearchHomeData;
import me.velsalor.protocol.vo.room.GetAuditResp;
import me.velsalor.protocol.vo.room.GetRoomInfoResp;
import me.velsalor.protocol.vo.room.ReleaseRoomReq;
import me.velsalor.protocol.vo.user.room.RoomListResp;
import me.velsalor.protocol.vo.user.user.MyPersonalInfoResp;

public class HousingImagePage extends HousingDetailFather implements View.OnClickListener,
        CollectImageView.OnCollectListener, ImagePageAdapter.OnPageImageListtent {
    /**
     * Kept so OnCollect can write the new favourite status back; each field is set only by its own
     * setContent overload.
     */
    private GetAuditResp getAuditResp;
    /**
     * This field is separate from the parent's protected searchData of the same name;
     * setContent(SearchData) sets only this one, so the parent's initSize does not update its
     * position.
     */
    private SearchData searchData;
    private GetRoomInfoResp getRoomInfoResp;

    public HousingImagePage(Context context) {
        super(context);
    }

    public HousingImagePage(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public HousingImagePage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Runs from the parent constructor, before this class's fields are initialized, so it touches
     * only views created by super.init().
     */
    @Override
    public void init() {
        super.init();
        avatar.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The author's id is stored under R.string.app_name by initAuthor or by
        // setContent(ReleaseRoomReq); a tap before either has run finds no tag to unbox.
        int userId = (int) v.getTag(R.string.app_name);
        PersonalActivity.startPersonalActivity(getContext(), userId);
    }

    public void setContent(ReleaseRoomReq releaseRoomReq) {
        // The photo field holds a JSON array, and the raw List.class parse yields a list of its
        // elements.
        List<String> photoList = new Gson().fromJson(releaseRoomReq.getPhoto(), List.class);
        setPageContent(photoList);

        AmountData amountData = new Gson().fromJson(releaseRoomReq.getAmount(), AmountData.class);
        // Gson returns null for null JSON text, and in that case the price text is left as it was.
        if (amountData != null) {
            price.setText("￥" + amountData.getDayMoney());
        }

        // A room being released has no author data, so the header shows the signed-in user's own
        // profile, and the login id becomes the avatar's tap target.
        MyPersonalInfoResp myPersonalInfoResp = FriendApplication.getInstance().getMyPersonalInfoResp();
        PictureShowUtil.loadJudePicture(myPersonalInfoResp.getAvatar(), avatar);
        avatar.setTag(R.string.app_name, FriendApplication.getInstance().getLoginPre().getUserId());
        name.setText(myPersonalInfoResp.getTrueName());
        // Shows the first entry of the parsed status list, or the raw status text when the list is
        // null or empty.
        List<String> tagList = Utils.getStringList(myPersonalInfoResp.getUserStatus());
        if (tagList != null && tagList.size() > 0) {
            tag.setText(tagList.get(0));
        } else {
            tag.setText(myPersonalInfoResp.getUserStatus());
        }

        DataInfoData dataInfoData = new Gson().fromJson(releaseRoomReq.getDataInfo(), DataInfoData.class);
        AddressInfoData addressInfoData = new Gson().fromJson(releaseRoomReq.getAddressInfo(), AddressInfoData.class);
        initAddress(dataInfoData, addressInfoData);
        // The friend line gets a fixed text here rather than a computed relation.
        firend.setText("1分钟前");
    }

    public void setContent(GetRoomInfoResp getRoomInfoResp) {
        this.getRoomInfoResp = getRoomInfoResp;
        setPageContent(getRoomInfoResp.getPhoto());
        commentNumberView.setContent(getRoomInfoResp.getCommentCount());
        // This overload, like the search and audit overloads, sets the favourite icon;
        // setContent(RoomListResp) leaves it as it was.
        initPraise(getRoomInfoResp.getFavoriteStatus(), getRoomInfoResp.getRoomId());
        price.setText("￥" + getRoomInfoResp.getAmount().getDayMoney());
        initAuthor(getRoomInfoResp.getAuthorData());
        suitable.setText(getRoomInfoResp.getTitle());
        initAddress(getRoomInfoResp.getDataInfo(), getRoomInfoResp.getAddressInfo());
    }

    public void setContent(RoomListResp roomListResp) {
        RoomListData listData = roomListResp.getRoomData();
        commentNumberView.setContent(listData.getCommentNum());
        setPageContent(listData.getPhoto());
        price.setText("￥" + listData.getAmount().getDayMoney());
        initAuthor(roomListResp.getAuthorData());
        suitable.setText(listData.getTitle());
        initAddress(listData.getDataInfo(), listData.getAddressInfo());
        firend.setText("");
    }

    public void setContent(SearchData searchData) {
        this.searchData = searchData;
        SearchHomeData listData = searchData.getRoomData();
        // Room ids arrive as strings in search data and are parsed to int; an id that is not
        // numeric throws NumberFormatException.
        commentNumberView.setContent(listData.getCommentNum(), Integer.valueOf(searchData.getRoomData().getRoomId()).intValue());
        initPraise(listData.getFavoriteStatus(), Integer.valueOf(listData.getRoomId()));
        setPageContent(listData.getPhoto());
        price.setText("￥" + listData.getAmount().getDayMoney());
        initAuthor(searchData.getAuthorData());
        suitable.setText(listData.getTitle());
        initAddress(listData.getDataInfo(), listData.getAddressInfo());

    }

    public void setFriendGone() {
        findViewById(R.id.friend_view).setVisibility(GONE);
    }

    public void setContent(GetAuditResp getAuditResp) {
        this.getAuditResp = getAuditResp;

        commentNumberView.setContent(getAuditResp.getCommentCount(), getAuditResp.getRoomId());
        initPraise(getAuditResp.getFavoriteStatus(), getAuditResp.getRoomId());
        // Only this overload registers this view as the photo tap listener, so only audit pages
        // open the full-screen viewer.
        setPageContent(getAuditResp.getPhoto(), this);
        price.setText("￥" + getAuditResp.getAmount().getDayMoney());
        initAuthor(getAuditResp.getAuthorData());
        suitable.setText(getAuditResp.getTitle());
        initAddress(getAuditResp.getDataInfo(), getAuditResp.getAddressInfo());
        firend.setText("");
    }

    /**
     * Only the address is used and dataInfoData is ignored; city A, area B and road C are joined
     * as "A B C".
     */
    public void initAddress(DataInfoData dataInfoData, AddressInfoData addressInfoData) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(addressInfoData.getCity()).append(" ").append(addressInfoData.getArea()).append(" ");
        stringBuilder.append(addressInfoData.getRoad());
        address.setText(stringBuilder.toString());

    }

    private void initAuthor(AuthorData authorData) {
        avatar.setTag(R.string.app_name, authorData.getUserId());
        PictureShowUtil.loadJudeAvatar(authorData.getAvatar(), avatar, Utils.getAvatar(authorData.getSex()));
        name.setText(authorData.getTrueName());
        List<String> tagList = Utils.getStringList(authorData.getUserStatus());
        if (tagList != null && tagList.size() > 0) {
            tag.setText(tagList.get(0));
        } else {
            tag.setText(authorData.getUserStatus());
        }
        // Sets the friend line; setContent(RoomListResp) and setContent(GetAuditResp) clear it
        // again after calling this.
        firend.setText(Utils.getFriendsLine(authorData.getFriendsLine()));
    }

    private void initPraise(int status, int roomId) {
        praise.setImage(status, roomId, this);
    }


    @Override
    public void OnCollect(boolean isCollect, int roomId) {
        if (getAuditResp != null) {
            getAuditResp.setFavoriteStatus(isCollect ? 1 : 0);
            SearchActivity.refreshList(roomId, isCollect);
            HomeActivity.refreshList(roomId, isCollect);

        }
        if (searchData != null) {
            searchData.getRoomData().setFavoriteStatus(isCollect ? 1 : 0);
        }
        if (getRoomInfoResp != null) {
            getRoomInfoResp.setFavoriteStatus(isCollect ? 1 : 0);
        }
        initPraise(isCollect ? 1 : 0, roomId);
    }

    @Override
    public void OnPageImage(String url) {
        // Passes the current adapter's full photo list together with the tapped URL.
        GestureActivity.startGestureActivity(getContext(), adapter.getDatalist(), url);
    }

}
