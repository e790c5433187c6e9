/*
 * Runs a paged room search. setSearchHomeDataReq stores a new query, resets to page 1 with lastId
 * 0 and sends it. nextPgae advances pagNum and resends the same query. Before each send, addParams
 * writes order 1, the current page and a size of 10 onto that shared request object. The
 * constructor only registers observers, so nothing is sent until setSearchHomeDataReq is called.
 */
package com.velsalor.friendsplus.request.search;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.room.home.SearchHomeDataReq;
import me.velsalor.protocol.vo.room.home.SearchHomeDataResp;

import org.json.JSONException;

public class SearchRequest extends BaseRequest<BaseVo<SearchHomeDataResp>> {


    /**
     * This is kept between calls so nextPgae can resend the same query. addParams reads it without
     * a null check, so setSearchHomeDataReq must be called before nextPgae.
     */
    private SearchHomeDataReq searchHomeDataReq;

    private int pagNum = 1;

    public SearchRequest(OnParseObserver<? super BaseVo<SearchHomeDataResp>> parseOibs, OnFailSessionObserver failOibs) {
        registerFailObserver(failOibs);
        registerParserObserver(parseOibs);
    }

    public void setSearchHomeDataReq(SearchHomeDataReq searchHomeDataReq) {
        // For example, after two nextPgae calls pagNum is 3, and a new query sets it back to 1.
        pagNum = 1;
        searchHomeDataReq.setLastId(0);
        this.searchHomeDataReq = searchHomeDataReq;
        startRequest();
    }

    public void nextPgae() {
        pagNum++;
        startRequest();
    }


    @Override
    protected Object addParams() {
        // These setters change the caller's own SearchHomeDataReq object rather than a copy.
        searchHomeDataReq.setOrderby(1);
        searchHomeDataReq.setPageNum(pagNum);
        searchHomeDataReq.setLimitSize(10);
        return searchHomeDataReq;
    }

    @Override
    protected BaseVo<SearchHomeDataResp> parseGsonBody(String result) throws JSONException {
        TypeToken<BaseVo<SearchHomeDataResp>> typeToken = new TypeToken<BaseVo<SearchHomeDataResp>>() {
        };
        return new Gson().fromJson(result, typeToken.getType());
    }

    @Override
    public String getApi() {
        return "/api/room/home/search.do";
    }


}
