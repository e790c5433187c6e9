/*
 * Fetches the chat message list page by page. The constructor passes fixed paging values to
 * BaseListRequest and sends the request straight away. addParams copies the inherited pageNum and
 * limitSize into a ChatMsgListReq, and the reply is parsed into a BaseVo of ChatMsgListResp.
 */
package com.velsalor.friendsplus.request.sms;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseListRequest;

import java.lang.reflect.Type;

import me.velsalor.protocol.vo.basic.chatMsg.ChatMsgListReq;
import me.velsalor.protocol.vo.basic.chatMsg.ChatMsgListResp;

import org.json.JSONException;

public class ChatMsgListRequest extends BaseListRequest<BaseVo<ChatMsgListResp>> {

    public static final int HASH_CODE = 1262412648;

    public ChatMsgListRequest(OnFailSessionObserver failObserver, OnParseObserver<? super BaseVo<ChatMsgListResp>> parserObserver) {
        super(failObserver, parserObserver, 1, 30, 1);
        startRequest();
    }

    @Override
    protected Object addParams() {
        ChatMsgListReq listReq = new ChatMsgListReq();
        // This request calls its fields page and pageSize, not the pageNum and limitSize names
        // used by the other list requests. The inherited values are copied across, and no orderby
        // is sent.
        listReq.setPage(pageNum);
        listReq.setPageSize(limitSize);
        return listReq;
    }

    @Override
    protected BaseVo<ChatMsgListResp> parseGsonBody(String response) throws JSONException {

        Gson gson = new Gson();
        Type jsonType = new TypeToken<BaseVo<ChatMsgListResp>>() {
        }.getType();
        return gson.fromJson(response, jsonType);
    }

    @Override
    public String getApi() {
        return "/api/basic/chatMsg/list.do";
    }


}
