/*
 * Returns a total count alongside one page of StoryListData entries. CountNum and PageList are set
 * independently, so nothing here keeps the count equal to the list size.
 */
package me.velsalor.protocol.vo.room.story;

import java.util.List;

import me.velsalor.protocol.vo.common.StoryListData;

/*
Number and story list
* */
public class ListResp {
    private int CountNum;
    private List<StoryListData> PageList;

    public int getCountNum() {
        return CountNum;
    }

    public void setCountNum(int countNum) {
        CountNum = countNum;
    }

    public List<StoryListData> getPageList() {
        return PageList;
    }

    public void setPageList(List<StoryListData> pageList) {
        PageList = pageList;
    }
}
