/*
 * Favorite toggle image for a room. Each setImage overload picks the filled or empty icon from
 * favorite, where 1 means favored. The overloads that take roomId store it as the view tag and
 * make the view clickable. A click, once LoginActivity.whetherLoginActivity returns true, shows a
 * loading dialog and sends DeleteRequest if favorite is 1, otherwise AddRequest, with this view as
 * both result observers. The reply arrives at onParseSuccess or onFailSession, and both close the
 * dialog. A true result tells the OnCollectListener which way the change went and for which room.
 */
package com.velsalor.friendsplus.view.me;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.request.favorite.AddRequest;
import com.velsalor.friendsplus.request.favorite.DeleteRequest;
import com.velsalor.friendsplus.ui.start.LoginActivity;

import dialog.LoadingDialog;

public class CollectImageView extends ImageView implements View.OnClickListener, OnParseObserver<Object>, OnFailSessionObserver {

    /**
     * 1 means favored; any other value means not. Only the overloads that store it affect which
     * request a click sends.
     */
    private int favorite;
    private LoadingDialog loadingDialog;
    /**
     * Room of the latest click, kept so the reply callback can report it.
     */
    private int roomId;
    private OnCollectListener onCollectListener;

    public CollectImageView(Context context) {
        super(context);
        init();
    }

    public CollectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CollectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        setOnClickListener(this);
        loadingDialog = new LoadingDialog(getContext());

    }


    /**
     * 仅显示收藏状态
     *
     * @param isImage
     */
    public void setImage(boolean isImage) {
        // Display only: favorite and the tag stay as they are, and clicks are turned off.
        setImageResource(isImage ? R.mipmap.collect_yes : R.mipmap.collect_no);
        setClickable(false);
    }

    /**
     * 仅可不收藏
     * @param favorite
     */
    public void setImage(int favorite) {
        // Same as the boolean form, using favorite == 1 as the test. The field is not stored.
        setImageResource(favorite == 1 ? R.mipmap.collect_yes : R.mipmap.collect_no);
        setClickable(false);
    }
    public void setImage(int favorite, boolean clickable) {
        // Stores favorite but sets no tag, so a click sends a request only if an earlier call set
        // a room id tag.
        this.favorite=favorite;
        setImageResource(favorite == 1 ? R.mipmap.collect_yes : R.mipmap.collect_no);
        setClickable(clickable);
    }
    public void setImage(int favorite, int roomId,OnCollectListener onCollectListener) {
        this.favorite=favorite;
        setImageResource(favorite == 1 ? R.mipmap.collect_yes : R.mipmap.collect_no);
        // The room id is kept as the view tag; onClick reads it back from there.
        setTag(roomId);
        this.onCollectListener=onCollectListener;
        setClickable(true);
    }
    public void setImage(int favorite, int roomId) {
        this.favorite=favorite;
        setImageResource(favorite == 1 ? R.mipmap.collect_yes : R.mipmap.collect_no);
        setTag(roomId);
        setClickable(true);
    }

    public void setOnCollectListener(OnCollectListener onCollectListener) {
        this.onCollectListener = onCollectListener;
    }

    @Override
    public void onClick(View v) {
        if(LoginActivity.whetherLoginActivity(getContext())){
            // Without an Integer tag, no request is made and the dialog is not shown.
            if(v.getTag() instanceof Integer){
                roomId= (int) v.getTag();
                int userId = FriendApplication.getInstance().getLoginPre().getUserId();
                // Shown before the request. onFailSession and onParseSuccess both dismiss it.
                loadingDialog.show();
                // Example: favorite 1 with room 42 sends DeleteRequest for room 42; favorite 0
                // sends AddRequest instead.
                if(favorite==1){
                    new DeleteRequest(this,this,userId,roomId);
                }else{
                    new AddRequest(this,this,userId,roomId);
                }

            }
        }
    }

    @Override
    public void onFailSession(String errorInfo, int failCode, int id, Object callBackData) {
        loadingDialog.dismiss();
        Toast.makeText(getContext(),errorInfo,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onParseSuccess(Object o, int id, Object callBackData) {
        // The result is read as a Boolean. False only closes the dialog.
        Boolean b= (Boolean) o;
        loadingDialog.dismiss();
        if(b){
            // id tells which request replied and is matched against each request's HASH_CODE.
            switch (id){
                // add-favorite request
                case AddRequest.HASH_CODE:
                    if(onCollectListener!=null) {
                        // Neither favorite nor the icon changes here; they change only through
                        // setImage.
                        onCollectListener.OnCollect(true,roomId);
                    }
                    break;
                // delete-favorite request
                case DeleteRequest.HASH_CODE:
                    if(onCollectListener!=null) {
                        onCollectListener.OnCollect(false,roomId);
                    }
                    break;
            }
        }
    }

    /**
     * Callback for a confirmed change. isCollected is true after an add and false after a delete,
     * and roomId is the room of the click.
     */
    public interface OnCollectListener{
        void  OnCollect(boolean isCollected, int roomId);
    }
}
