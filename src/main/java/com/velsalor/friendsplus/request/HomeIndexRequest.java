/*
 * Requests one page of home index items from "/api/home/home/index" and parses the reply as a
 * BaseListVo<HomeIndexResp>. Both constructors pass the observers to BaseListRequest and start the
 * request right away. addParams then copies the inherited orderby, limitSize and pageNum into a
 * HomeIndexReq.
 */
package com.velsalor.friendsplus.request;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseListVo;
import com.velsalor.friendsplus.request.base.BaseListRequest;

import me.velsalor.protocol.vo.home.home.HomeIndexReq;
import me.velsalor.protocol.vo.home.home.HomeIndexResp;

import org.json.JSONException;

public class HomeIndexRequest extends BaseListRequest<BaseListVo<HomeIndexResp>> {


    public HomeIndexRequest(OnParseObserver<? super BaseListVo<HomeIndexResp>> parseObserver, OnFailSessionObserver failSessionObserver) {
        super(failSessionObserver, parseObserver);
        // Sets the page size after the superclass constructor has run and before startRequest, so
        // the request goes out with 5 items per page.
        limitSize = 5;
        startRequest();
    }

    /**
     * Passes the caller's page number, page size and order straight to BaseListRequest. The
     * observers are taken in the opposite order to the other constructor.
     */
    public HomeIndexRequest(OnFailSessionObserver failSessionObserver, OnParseObserver<? super BaseListVo<HomeIndexResp>> parseObserver,
                            int pageNum, int limitSize, int onderby) {
        super(failSessionObserver, parseObserver, pageNum, limitSize, onderby);
        startRequest();
    }

    public final static int HASH_CODE = 435906556;

    @Override
    protected Object addParams() {
        HomeIndexReq homeIndexReq = new HomeIndexReq();
        homeIndexReq.setOrderby(orderby);
        // Requests ask for the given page size, or 5 when none was given.
        homeIndexReq.setLimitSize(limitSize);
        homeIndexReq.setPageNum(pageNum);
        return homeIndexReq;
    }

    @Override
    protected BaseListVo<HomeIndexResp> parseGsonBody(String body) throws JSONException {
        Gson gson = new Gson();
        // The TypeToken keeps the list element type HomeIndexResp, which Gson cannot recover from
        // the erased generic.
        TypeToken<BaseListVo<HomeIndexResp>> token = new TypeToken<BaseListVo<HomeIndexResp>>() {
        };
        return gson.fromJson(body, token.getType());
    }

    @Override
    public String getApi() {
        return "/api/home/home/index";
    }
}
