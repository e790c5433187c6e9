/*
 * Holds the filters and paging values of a room search condition statistics request sent to the
 * path in URI. Each private field has a plain getter and setter that store and return the value
 * unchanged, and toString prints all instance fields in declaration order for logging. Most flags
 * and codes are bytes, so callers must pass them as bytes, and the String filters have no
 * initializer, so they start as null.
 */
package me.velsalor.protocol.vo.room;

/**
 * 房源筛选查询条件类
 *
 */
public class SearchConditionStatReq {

	/**
	 * Shared request path; being static it is left out of toString.
	 */
	public final static String URI = "/api/room/search/condition/stat.do";

	/**
	 * Declared as byte, so a call such as setOrderby(1) does not compile because method arguments
	 * are not narrowed implicitly; callers write setOrderby((byte) 1). Codes outside the three
	 * listed ones are stored unchanged.
	 */
	private byte Orderby;	          //排序规则: 0综合排序, 1价格从高到低, 2价格从低到高
	/**
	 * PageNum and LimitSize default to 0 and are not checked for being positive here.
	 */
	private int PageNum;	          //页码
	private int LimitSize;	          //分页条数
	/**
	 * The four String filters have no initializer, so they are null until set and toString prints
	 * them as 'null'.
	 */
	private String Keyword;	          //关键词
	private String City;	          //城市
	private String StartDate;	      //开始时间
	private String EndDate;	          //结束时间
	private int People;	              //人数
	private byte RoomType;	          //房间类型：1整套房子 2独立房间
	/**
	 * The amenity flags use 0 and 1 per their comments, but the setters accept any byte from -128
	 * to 127.
	 */
	private byte Shower;              //淋浴，0没有，1有
	private byte Ac;	              //空调，0没有，1有
	private byte Tv;	              //电视，0没有，1有
	private byte Network;         	  //网络，0没有，1有
	private byte Kitchen;	          //厨房，0没有，1有
	private byte Wc;	              //卫生间，0没有，1有
	private byte Heating;	          //暖气，0没有，1有
	private byte Washer;	          //洗衣机，0没有，1有
	private byte Wifi;	              //无线网，0没有，1有
	private byte Label;
	/**
	 * LastId is an int, as in SearchHomeDataReq, so any room id fits.
	 */
	private int LastId;
	/**
	 * Stored as byte codes with no listed values; the setters accept any byte.
	 */
	private byte Price;	              //价格
	private byte HouseType;	          //户型
	
	
	public byte getOrderby() {
		return Orderby;
	}
	public void setOrderby(byte orderby) {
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
	public String getKeyword() {
		return Keyword;
	}
	public void setKeyword(String keyword) {
		Keyword = keyword;
	}
	public String getCity() {
		return City;
	}
	public void setCity(String city) {
		City = city;
	}
	public String getStartDate() {
		return StartDate;
	}
	public void setStartDate(String startDate) {
		StartDate = startDate;
	}
	public String getEndDate() {
		return EndDate;
	}
	public void setEndDate(String endDate) {
		EndDate = endDate;
	}
	public int getPeople() {
		return People;
	}
	public void setPeople(int people) {
		People = people;
	}
	public byte getRoomType() {
		return RoomType;
	}
	public void setRoomType(byte roomType) {
		RoomType = roomType;
	}
	public byte getShower() {
		return Shower;
	}
	public void setShower(byte shower) {
		Shower = shower;
	}
	public byte getAc() {
		return Ac;
	}
	public void setAc(byte ac) {
		Ac = ac;
	}
	public byte getTv() {
		return Tv;
	}
	public void setTv(byte tv) {
		Tv = tv;
	}
	public byte getNetwork() {
		return Network;
	}
	public void setNetwork(byte network) {
		Network = network;
	}
	public byte getKitchen() {
		return Kitchen;
	}
	public void setKitchen(byte kitchen) {
		Kitchen = kitchen;
	}
	public byte getWc() {
		return Wc;
	}
	public void setWc(byte wc) {
		Wc = wc;
	}
	public byte getHeating() {
		return Heating;
	}
	public void setHeating(byte heating) {
		Heating = heating;
	}
	public byte getWasher() {
		return Washer;
	}
	public void setWasher(byte washer) {
		Washer = washer;
	}
	public byte getWifi() {
		return Wifi;
	}
	public void setWifi(byte wifi) {
		Wifi = wifi;
	}
	public byte getLabel() {
		return Label;
	}
	public void setLabel(byte label) {
		Label = label;
	}
	/**
	 * Returns the value given to setLastId, or 0 when it was never set.
	 */
	public int getLastId() {
		return LastId;
	}
	public void setLastId(int lastId) {
		LastId = lastId;
	}
	public byte getPrice() {
		return Price;
	}
	public void setPrice(byte price) {
		Price = price;
	}
	
	public byte getHouseType() {
		return HouseType;
	}
	public void setHouseType(byte houseType) {
		HouseType = houseType;
	}
	
	/**
	 * Prints fields in the order they are declared, quoting only the Strings and leaving bytes and
	 * ints as plain numbers.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("SearchConditionStatReq{");
		sb.append("Orderby=").append(Orderby);
		sb.append(", PageNum=").append(PageNum);
		sb.append(", LimitSize=").append(LimitSize);
		sb.append(", Keyword='").append(Keyword).append('\'');
		sb.append(", City='").append(City).append('\'');
		sb.append(", StartDate='").append(StartDate).append('\'');
		sb.append(", EndDate='").append(EndDate).append('\'');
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
		sb.append(", Label=").append(Label);
		sb.append(", LastId=").append(LastId);
		sb.append(", Price=").append(Price);
		sb.append(", HouseType=").append(HouseType);
		sb.append('}');
		return sb.toString();
	}
	
}
