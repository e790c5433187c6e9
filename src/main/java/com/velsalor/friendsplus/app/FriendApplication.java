/*
 * Holds the app-wide singleton: onCreate stores the instance, builds the preference wrappers once,
 * creates the cache folders and starts the chat SDK. Pages share in-memory state through it: the
 * room being edited or released, registration and booking requests, unread counters and chat data.
 * Several getters load lazily and cache: the release draft, the chat contact list for the current
 * user, and the city and address tables from assets. File paths come from a folder set up in
 * onCreate, so callers rely on onCreate having run first.
 */
package com.velsalor.friendsplus.app;

import com.frame.app.FrameApplication;
import com.frame.futil.IntentUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.Address;
import com.velsalor.friendsplus.entity.ChatVo;
import com.velsalor.friendsplus.entity.json.Citys;
import com.velsalor.friendsplus.preference.CachingPre;
import com.velsalor.friendsplus.preference.ConfigPre;
import com.velsalor.friendsplus.preference.LoginPre;
import com.velsalor.friendsplus.preference.MeUserPre;
import com.velsalor.friendsplus.preference.ReleaseRoomPre;
import com.velsalor.friendsplus.preference.StoryPostEditPre;
import com.velsalor.friendsplus.preference.StoryPostPre;
import com.velsalor.friendsplus.rong.NotificationUtils;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import me.velsalor.protocol.vo.common.ChatMsgData;
import me.velsalor.protocol.vo.common.CommitRoomData;
import me.velsalor.protocol.vo.common.MyRoomListData;
import me.velsalor.protocol.vo.room.GetAuditResp;
import me.velsalor.protocol.vo.room.ReleaseRoomReq;
import me.velsalor.protocol.vo.room.orders.PostReservedOrdersReq;
import me.velsalor.protocol.vo.user.auth.RegisterLastReq;
import me.velsalor.protocol.vo.user.user.MyPersonalInfoResp;

/**
 * 应用入口：保存配置、登录信息和各页面之间共享的数据
 */
public class FriendApplication extends FrameApplication {

    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static FriendApplication instance;

    private LoginPre loginPre;
    private MeUserPre meUserPre;
    private ConfigPre configPre;
    private CachingPre cachingPre;
    private ReleaseRoomPre releaseRoomPre;
    private StoryPostPre storyPostPre;
    private StoryPostEditPre storyPostEditPre;

    /**
     * 正在编辑的房源，以及是否改过（离开编辑页时提示保存草稿）
     */
    private CommitRoomData commitRoomData;
    /**
     * Public and writable directly as well as through setIsRoomEdit; setCommitRoomData resets it
     * to false.
     */
    public boolean isRoomEdit = false;
    private GetAuditResp getAuditResp;
    private ReleaseRoomReq releaseRoomReq;
    private MyRoomListData myRoomListData;

    private RegisterLastReq registerLastReq;
    /**
     * Empty until a WeChat login stores its code.
     */
    private String wechatLoginCode = "";
    private PostReservedOrdersReq postReservedOrdersReq;

    /**
     * 未读通知数、好友消息数、可点评的房源和房客数、我的房源数
     */
    private int accountNum;
    private int friendsNum;
    private int commentHost;
    private int commentGuest;
    private int meHousing;

    /**
     * 聊天缓存：服务器的聊天记录和聊天对象
     */
    private List<ChatMsgData> chatMsgList;
    private List<ChatVo> chatVos;
    /**
     * The user id whose saved list chatVos holds; a different current user makes getChatVos
     * reload.
     */
    private int chatVosUserId;

    private Citys searchCitys;
    private Address address;

    /**
     * 文件目录
     */
    private File folder;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, so any later step in onCreate that calls getInstance sees this object.
        instance = this;
        loginPre = new LoginPre(this);
        meUserPre = new MeUserPre(this);
        configPre = new ConfigPre(this);
        cachingPre = new CachingPre(this);
        releaseRoomPre = new ReleaseRoomPre(this);
        storyPostPre = new StoryPostPre(this);
        storyPostEditPre = new StoryPostEditPre(this);
        // Must follow the preference setup only by order of writing; it is what gives folder a
        // value, which getImagePath and the other path getters build on.
        initFolder();

        // 聊天
        RongIM.init(this);
        // Registering lets this EventBus find onEventMainThread by its name and deliver received
        // chat messages to it on the main thread.
        EventBus.getDefault().register(this);
    }

    /**
     * 收到消息：应用在后台时以通知提示
     */
    public void onEventMainThread(Event.OnReceiveMessageEvent event) {
        NotificationUtils.sendMessgaeNotification(this, event.getMessage(), 0);
    }

    public static FriendApplication getInstance() {
        return instance;
    }

    public static IntentUtils getIntentUtils() {
        return IntentUtils.getIntentUtils();
    }

    // =========================配置====================

    public LoginPre getLoginPre() {
        return loginPre;
    }

    public MeUserPre getMeUserPre() {
        return meUserPre;
    }

    public ConfigPre getConfig() {
        return configPre;
    }

    public CachingPre getCachingPre() {
        return cachingPre;
    }

    public ReleaseRoomPre getReleaseRoomPre() {
        return releaseRoomPre;
    }

    public StoryPostPre getStoryPostPre() {
        return storyPostPre;
    }

    public StoryPostEditPre getStoryPostEditPre() {
        return storyPostEditPre;
    }

    /**
     * 已登录：资料已保存且有登录用户
     */
    public boolean isLogin() {
        // Both must hold: a saved login flag with user id 0 still counts as logged out.
        return configPre.getIsLogin() && loginPre.getUserId() > 0;
    }

    /**
     * 我的资料，未登录时为null
     */
    public MyPersonalInfoResp getMyPersonalInfoResp() {
        return meUserPre.getMeUser();
    }

    // =========================房源====================

    public CommitRoomData getCommitRoomData() {
        return commitRoomData;
    }

    /**
     * 换了房源数据即还没有编辑过
     */
    public void setCommitRoomData(CommitRoomData commitRoomData) {
        this.commitRoomData = commitRoomData;
        // New room data starts unedited, so leaving the editor does not prompt about a draft that
        // was never changed.
        this.isRoomEdit = false;
    }

    public void setIsRoomEdit(boolean isRoomEdit) {
        this.isRoomEdit = isRoomEdit;
    }

    public GetAuditResp getGetAuditResp() {
        return getAuditResp;
    }

    public void setGetAuditResp(GetAuditResp getAuditResp) {
        this.getAuditResp = getAuditResp;
    }

    /**
     * 发布房源的数据，从保存的草稿开始
     */
    public ReleaseRoomReq getReleaseRoomReq() {
        // Loaded from the saved draft only on first use; later calls return the same object, so
        // edits build up in memory until setReleaseRoomReq reloads.
        if (releaseRoomReq == null) {
            releaseRoomReq = releaseRoomPre.getReleaseRoomReq();
        }
        return releaseRoomReq;
    }

    /**
     * 重新从草稿读取（草稿清除后即为空的发布数据）
     */
    public void setReleaseRoomReq() {
        // Always reloads, dropping any in-memory edits to the previous request.
        releaseRoomReq = releaseRoomPre.getReleaseRoomReq();
    }

    public MyRoomListData getMyRoomListData() {
        return myRoomListData;
    }

    public void setMyRoomListData(MyRoomListData myRoomListData) {
        this.myRoomListData = myRoomListData;
    }

    // =========================注册、登录、预订====================

    public RegisterLastReq getRegisterLastReq() {
        // Created empty on first use and kept; every caller shares this one request object.
        if (registerLastReq == null) {
            registerLastReq = new RegisterLastReq();
        }
        return registerLastReq;
    }

    public String getWechatLoginCode() {
        return wechatLoginCode;
    }

    public void setWechatLoginCode(String wechatLoginCode) {
        this.wechatLoginCode = wechatLoginCode;
    }

    public PostReservedOrdersReq getPostReservedOrdersReq() {
        return postReservedOrdersReq;
    }

    public void setPostReservedOrdersReq(PostReservedOrdersReq postReservedOrdersReq) {
        this.postReservedOrdersReq = postReservedOrdersReq;
    }

    // =========================消息数====================

    public int getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(int accountNum) {
        this.accountNum = accountNum;
    }

    public int getFriendsNum() {
        return friendsNum;
    }

    public void setFriendsNum(int friendsNum) {
        this.friendsNum = friendsNum;
    }

    public int getCommentHost() {
        return commentHost;
    }

    public void setCommentHost(int commentHost) {
        this.commentHost = commentHost;
    }

    public int getCommentGuest() {
        return commentGuest;
    }

    public void setCommentGuest(int commentGuest) {
        this.commentGuest = commentGuest;
    }

    public void setMeHousing(int meHousing) {
        this.meHousing = meHousing;
    }

    // =========================聊天缓存====================

    public List<ChatMsgData> getChatMsgList() {
        return chatMsgList;
    }

    public void setChatMsgList(List<ChatMsgData> chatMsgList) {
        this.chatMsgList = chatMsgList;
    }

    /**
     * 删除和该用户的第一条聊天记录
     */
    public void removeMsg(int uid) {
        // Only the first record with uid as sender or receiver is removed; for [from 5, to 5],
        // removeMsg(5) drops the first alone. The break is also needed because removing inside a
        // for-each and then continuing would throw ConcurrentModificationException.
        if (chatMsgList != null && chatMsgList.size() > 0) {
            for (ChatMsgData chatMsgData : chatMsgList) {
                if (chatMsgData.getFromUserId() == uid || chatMsgData.getToUserId() == uid) {
                    chatMsgList.remove(chatMsgData);
                    break;
                }
            }
        }
    }

    /**
     * 聊天对象，第一次取时（或换了用户时）读当前用户保存的列表
     */
    public List<ChatVo> getChatVos() {
        int userId = loginPre.getUserId();
        if (chatVos == null || chatVosUserId != userId) {
            chatVos = new ArrayList<>();
            chatVosUserId = userId;
            // The saved list is stored per user, keyed by the user id as a string, so user 12
            // reads key "12".
            String json = configPre.getMessgeList(String.valueOf(userId));
            try {
                // TypeToken supplies the generic List type to Gson; no saved text gives null,
                // handled below, and a parse error leaves the list empty but still cached for this
                // user.
                List<ChatVo> list = new Gson().fromJson(json, new TypeToken<List<ChatVo>>() {
                }.getType());
                if (list != null) {
                    chatVos.addAll(list);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The live cached list; changes made through it are saved only when sendChvos runs.
        return chatVos;
    }

    /**
     * 加入（或更新）一个聊天对象并保存
     */
    public void addChatVos(ChatVo chatVo) {
        List<ChatVo> list = getChatVos();
        for (int i = 0; i < list.size(); i++) {
            // Matches by non-null id; an entry whose id is null is never replaced, and an
            // unmatched contact is appended at the end.
            if (list.get(i).getId() != null && list.get(i).getId().equals(chatVo.getId())) {
                list.set(i, chatVo);
                sendChvos();
                return;
            }
        }
        list.add(chatVo);
        sendChvos();
    }

    /**
     * 保存聊天对象列表
     */
    public void sendChvos() {
        // Saves the whole list; getChatVos may first reload it if the logged-in user changed.
        configPre.setMeeageList(getChatVos());
    }

    // =========================城市、地址====================

    /**
     * 搜索城市（assets/citys.json）
     */
    public Citys getSearchCitys() {
        if (searchCitys == null) {
            searchCitys = readAssets("citys.json", Citys.class);
            if (searchCitys == null) {
                // An unreadable asset is replaced by an empty Citys, which is cached, so this
                // never returns null and the file is not read again.
                searchCitys = new Citys();
            }
        }
        return searchCitys;
    }

    /**
     * 省市区（assets/address.json），没有时为null
     */
    public Address getAddress() {
        if (address == null) {
            // A failed read leaves address null, so the asset is tried again on every call.
            address = readAssets("address.json", Address.class);
        }
        return address;
    }

    /**
     * Parses an asset as UTF-8 JSON into clazz, closing the stream in finally; any exception
     * returns null.
     */
    private <T> T readAssets(String name, Class<T> clazz) {
        try {
            InputStream is = getAssets().open(name);
            try {
                return new Gson().fromJson(new InputStreamReader(is, "UTF-8"), clazz);
            } finally {
                is.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // =========================文件目录====================

    /**
     * 应用的文件目录（清除缓存时整个删除）
     */
    public File getFolder() {
        return folder;
    }

    /**
     * 建立文件目录和其中的图片、压缩、安装包目录
     */
    public void initFolder() {
        // Lives under the app's cache directory, which the system may clear, so the path getters
        // below recreate their subfolder on each call.
        folder = new File(getCacheDir(), "friends");
        new File(folder, "image").mkdirs();
        new File(folder, "compression").mkdirs();
        new File(folder, "apk").mkdirs();
    }

    /**
     * 拍照(0)或裁剪(1)的图片路径
     */
    public String getImagePath(int type) {
        File image = new File(folder, "image");
        image.mkdirs();
        // Type 1 gives a name like cut_<millis>.jpg and any other value photo_<millis>.jpg; the
        // time keeps successive files from overwriting each other.
        return new File(image, (type == 1 ? "cut_" : "photo_") + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /**
     * 压缩图片的目录
     */
    public String getCompressionPath() {
        File compression = new File(folder, "compression");
        compression.mkdirs();
        return compression.getAbsolutePath();
    }

    /**
     * 下载安装包的目录
     */
    public String getApkPath() {
        File apk = new File(folder, "apk");
        apk.mkdirs();
        return apk.getAbsolutePath();
    }
}
