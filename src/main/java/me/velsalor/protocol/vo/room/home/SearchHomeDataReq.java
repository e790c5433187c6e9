/*
 * Collects every filter, paging and ordering value for the room search call in one serializable
 * bean. A caller sets what it needs: city, dates, guest count, facility flags, price, keyword and
 * house type. It then sends the bean to URI. Unset int and long fields stay 0 and unset Strings
 * stay null, so the receiver sees a zero or a missing value for any filter the caller skipped.
 * Paging can go by PageNum and LimitSize or by LastId, whose value comes from the LastId of the
 * previous SearchHomeDataResp.
 */
package me.velsalor.protocol.vo.room.home;

import java.io.Serializable;

/**
 * 搜索房间
 */

public class SearchHomeDataReq implements Serializable {


    /**
     * Path of the search endpoint; it ends in ".do", unlike ListReq.URI.
     */
    public static final String URI = "/api/room/home/search.do";

    //排序
    private int Orderby;

    //当前页
    private int PageNum;

    //每页显示条数
    private int LimitSize;

    //城市名
    private String City;

    //入住时间
    private long StartDate;

    //离开时间
    private long EndDate;

    //入住人数
    private int People;

    //房屋类型
    private int RoomType;


    //淋浴
    private int Shower;


    //空调
    private int Ac;

    //电视
    private int Tv;

    //网络
    private int Network;

    //厨房
    private int Kitchen;

    //卫生间
    private int Wc;


    //暖气
    private int Heating;

    //洗衣机
    private int Washer;

    //WIFI
    private int Wifi;

    //HOUSE内容
    private String Label;

    //初次进入的时候传空，然后记录返回的id，请求下一页内容时传入lastid
    private int LastId;

    //价格
    private String Price;

    //房屋类型，1整租2合租
    private int HouseType;

    //搜索关键字
    private String KeyWord;

    //排序标示
    private int statFlag;

    // 搜索日期
    private String searchTime;

    public int getOrderby() {
        return Orderby;
    }

    public void setOrderby(int orderby) {
        Orderby = orderby;
    }

    public int getPageNum() {
        return PageNum;
    }

    public void setPageNum(int pageNum) {
        PageNum = pageNum;
    }

    public int getLimitSize() {
        return LimitSize;
    }

    public void setLimitSize(int limitSize) {
        LimitSize = limitSize;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    /**
     * Dates travel as long numbers, not as date objects. No unit or range is checked here, so the
     * sender and receiver must agree on one, and an unset date arrives as 0.
     */
    public long getStartDate() {
        return StartDate;
    }

    /**
     * The parameter is final only inside this setter; it has no effect on callers.
     */
    public void setStartDate(final long startDate) {
        StartDate = startDate;
    }

    public long getEndDate() {
        return EndDate;
    }

    public void setEndDate(final long endDate) {
        EndDate = endDate;
    }

    public int getPeople() {
        return People;
    }

    public void setPeople(int people) {
        People = people;
    }

    public int getRoomType() {
        return RoomType;
    }

    public void setRoomType(int roomType) {
        RoomType = roomType;
    }

    /**
     * Each facility filter, from Shower through Wifi, is a plain int with no range check. If a
     * caller never sets one, it stays 0.
     */
    public int getShower() {
        return Shower;
    }

    public void setShower(int shower) {
        Shower = shower;
    }

    public int getAc() {
        return Ac;
    }

    public void setAc(int ac) {
        Ac = ac;
    }

    public int getTv() {
        return Tv;
    }

    public void setTv(int tv) {
        Tv = tv;
    }

    public int getNetwork() {
        return Network;
    }

    public void setNetwork(int network) {
        Network = network;
    }

    public int getKitchen() {
        return Kitchen;
    }

    public void setKitchen(int kitchen) {
        Kitchen = kitchen;
    }

    public int getWc() {
        return Wc;
    }

    public void setWc(int wc) {
        Wc = wc;
    }

    public int getHeating() {
        return Heating;
    }

    public void setHeating(int heating) {
        Heating = heating;
    }

    public int getWasher() {
        return Washer;
    }

    public void setWasher(int washer) {
        Washer = washer;
    }

    public int getWifi() {
        return Wifi;
    }

    public void setWifi(int wifi) {
        Wifi = wifi;
    }

    public String getLabel() {
        return Label;
    }

    public void setLabel(String label) {
        Label = label;
    }

    /**
     * The request takes LastId as an int, while SearchHomeDataResp.getLastId returns a String. A
     * caller must turn the reply's value into an int before it sets it here for the next page.
     */
    public int getLastId() {
        return LastId;
    }

    public void setLastId(int lastId) {
        LastId = lastId;
    }

    /**
     * Price is kept as a String, so any range or format inside it is passed along without parsing.
     */
    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public int getHouseType() {
        return HouseType;
    }

    public void setHouseType(int houseType) {
        HouseType = houseType;
    }

    public String getKeyWord() {
        return KeyWord;
    }

    public void setKeyWord(String keyWord) {
        KeyWord = keyWord;
    }

    /**
     * Unlike the other fields, statFlag and searchTime start with a lower-case letter.
     */
    public int getStatFlag() {
        return statFlag;
    }

    public void setStatFlag(int statFlag) {
        this.statFlag = statFlag;
    }

    public String getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(String searchTime) {
        this.searchTime = searchTime;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not. A null City prints as
        // City='null', because StringBuilder.append(String) writes "null" for a null reference.
        final StringBuilder sb = new StringBuilder("SearchHomeDataReq{");
        sb.append("Orderby=").append(Orderby);
        sb.append(", PageNum=").append(PageNum);
        sb.append(", LimitSize=").append(LimitSize);
        sb.append(", City='").append(City).append('\'');
        sb.append(", StartDate=").append(StartDate);
        sb.append(", EndDate=").append(EndDate);
        sb.append(", People=").append(People);
        sb.append(", RoomType=").append(RoomType);
        sb.append(", Shower=").append(Shower);
        sb.append(", Ac=").append(Ac);
        sb.append(", Tv=").append(Tv);
        sb.append(", Network=").append(Network);
        sb.append(", Kitchen=").append(Kitchen);
        sb.append(", Wc=").append(Wc);
        sb.append(", Heating=").append(Heating);
        sb.append(", Washer=").append(Washer);
        sb.append(", Wifi=").append(Wifi);
        sb.append(", Label='").append(Label).append('\'');
        sb.append(", LastId=").append(LastId);
        sb.append(", Price='").append(Price).append('\'');
        sb.append(", HouseType=").append(HouseType);
        sb.append(", KeyWord='").append(KeyWord).append('\'');
        sb.append(", statFlag=").append(statFlag);
        sb.append(", searchTime='").append(searchTime).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
