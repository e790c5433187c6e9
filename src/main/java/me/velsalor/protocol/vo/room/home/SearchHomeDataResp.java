/*
 * Carries one page of search results together with the paging state. LastId is handed back into
 * the next SearchHomeDataReq, and EndFlag tells the caller to stop asking for more pages. EndFlag
 * is false until it is set, and a list that was never set stays null.
 */
package me.velsalor.protocol.vo.room.home;

import java.util.List;

import me.velsalor.protocol.vo.common.SearchData;

public class SearchHomeDataResp {

    //初次进入的时候传空，然后记录返回的id，请求下一页内容时传入lastid
    private String LastId;

    //更新完毕后，置true
    private boolean EndFlag;

    /**
     * Holds the result items for this page. The getter returns the same List, not a copy.
     */
    private List<SearchData> SearchData;

    public boolean isEndFlag() {
        return EndFlag;
    }

    public void setEndFlag(boolean endFlag) {
        EndFlag = endFlag;
    }

    /**
     * LastId is a String here, so the next request needs it as an int.
     */
    public String getLastId() {
        return LastId;
    }

    public void setLastId(String lastId) {
        LastId = lastId;
    }

    public List<me.velsalor.protocol.vo.common.SearchData> getSearchData() {
        return SearchData;
    }

    public void setSearchData(List<me.velsalor.protocol.vo.common.SearchData> searchData) {
        SearchData = searchData;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SearchHomeDataResp{");
        sb.append("LastId='").append(LastId).append('\'');
        sb.append(", EndFlag=").append(EndFlag);
        sb.append(", SearchData=").append(SearchData);
        sb.append('}');
        return sb.toString();
    }
}
