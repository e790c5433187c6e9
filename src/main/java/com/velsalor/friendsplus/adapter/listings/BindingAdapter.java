/*
 * Binds room listing entries into rows that show the author avatar and name, upload date, title
 * and a summary line, and lets the user pick one row. Each row's click view carries its
 * RoomListResp as a keyed tag. onClick resets every item's position to 0, sets the clicked one to
 * 1 and redraws. initView then checks the radio of any item whose position is not 0, and adds
 * position-1 items to the select list that getSelect returns. The choice is held in two places,
 * the items' position field and the select list, and the list is refilled as rows are bound again
 * after a click clears it.
 */
package com.velsalor.friendsplus.adapter.listings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.frame.futil.DateUtil;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.base.BaseHolderAdapter;
import com.velsalor.friendsplus.utils.PictureShowUtil;
import com.velsalor.friendsplus.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import me.velsalor.protocol.vo.common.AddressInfoData;
import me.velsalor.protocol.vo.common.DataInfoData;
import me.velsalor.protocol.vo.user.room.RoomListResp;

public class BindingAdapter extends BaseHolderAdapter<RoomListResp,BindingAdapter.Holder> implements View.OnClickListener{

    public BindingAdapter(Context context) {
        super(context);
    }

    /**
     * Selected items gathered while rows are bound; onClick empties it and initView refills it
     * with items whose position is 1.
     */
    private List<RoomListResp> select = new ArrayList<>();
    @Override
    public View getRawView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_binding_listings, parent, false);
    }

    @Override
    public Holder initHolder(View view) {
        Holder holder = new Holder();
        holder.avatar = (ImageView) view.findViewById(R.id.binding_avatar);
        holder.title = (TextView) view.findViewById(R.id.title);
        holder.time = (TextView) view.findViewById(R.id.time);
        holder.name = (TextView) view.findViewById(R.id.name);
        holder.address = (TextView) view.findViewById(R.id.address);
        holder.bindingView = view.findViewById(R.id.binding_view);
        holder.bindingView.setOnClickListener(this);
        holder.radio = (RadioButton) view.findViewById(R.id.radio);
        return holder;
    }

    @Override
    public void initView(Holder holder, int position, View convertView, ViewGroup viewGroup, RoomListResp roomListResp) {
        // The tag is keyed by a resource id so that onClick can recover this row's item; the key
        // only has to match the one read there.
        holder.bindingView.setTag(R.string.app_name,roomListResp);
        PictureShowUtil.loadPicture(roomListResp.getAuthorData().getAvatar(),holder.avatar);
        holder.name.setText(roomListResp.getAuthorData().getTrueName());
        // The stored date is parsed as a long and multiplied by 1000 before formatting, e.g.
        // 1500000000 becomes 1500000000000; a fixed suffix is then appended. Non-numeric text
        // makes Long.valueOf throw.
        holder.time.setText(DateUtil.formatDate("yyyy-MM-dd",
                Long.valueOf(roomListResp.getRoomData().getAddDate())*1000) + "上传");
        holder.title.setText(roomListResp.getRoomData().getTitle());
        DataInfoData dataInfo = roomListResp.getRoomData().getDataInfo();
        AddressInfoData addressInfo = roomListResp.getRoomData().getAddressInfo();
        // When data info is null the address view is cleared.
        if (dataInfo != null) {
            // The room type is parsed to an int and mapped by Utils.getHousingRoom, then followed
            // by the max guest count, city and address text; whenever dataInfo is present,
            // addressInfo must be present too, since only dataInfo is tested.
            holder.address.setText( Utils.getHousingRoom(Integer.valueOf(roomListResp.getRoomData().getRoomType()))
                    + "·宜住" + dataInfo.getMaxNum() + "人·" +
                    addressInfo.getCity() + " " + addressInfo.getAddressMsg());
        } else {
            holder.address.setText("");
        }
        // Any position other than 0 counts as checked, so the radio follows the flag that onClick
        // sets.
        holder.radio.setChecked(!(roomListResp.getPosition() == 0));
        // The contains check keeps an item from being added again when its row is rebound while
        // scrolling.
        if (roomListResp.getPosition() == 1 && !select.contains(roomListResp)) {
            select.add(roomListResp);
        }
    }

    class Holder{
        TextView title;
        TextView time;
        TextView name;
        TextView address;
        ImageView avatar;
        View bindingView;
        RadioButton radio;
    }

    /**
     * Resets every item's position to 0; it neither redraws nor changes the select list.
     */
    public void cleanData(){
        for(RoomListResp roomListResp : getDataList()){
            roomListResp.setPosition(0);
        }
    }

    @Override
    public void onClick(View v) {
        RoomListResp roomListResp = (RoomListResp) v.getTag(R.string.app_name);
        // Clearing first lets the redraw rebuild select with only the newly chosen item; with no
        // tag, only this clearing happens before the redraw.
        select.clear();
        if(roomListResp != null) {
            cleanData();
            // cleanData runs first so that the clicked item is the only one left at 1.
            roomListResp.setPosition(1);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list itself, so callers see later changes.
     */
    public List<RoomListResp> getSelect(){
        return select;
    }
}
