/*
 * One recommendation module: an int type id, a heading and a list of loosely typed items.
 */
package me.velsalor.protocol.vo.recommend;

import java.util.List;
import java.util.Map;

/**
 * 推荐模块. The list items are plain maps (imgUrl, title, roomId, info ...).
 */
public class RecmdInfoResp {
    private int moduleTypeId;// 1热搜城市, 2房源
    private String title;
    /**
     * Values come back as Object, so readers must cast each entry, e.g. (String)
     * item.get("title"), and expect null for a missing key or a ClassCastException for a wrong
     * type; the list itself is null until set.
     */
    private List<Map<String, Object>> list;

    public int getModuleTypeId() {
        return moduleTypeId;
    }

    public void setModuleTypeId(int moduleTypeId) {
        this.moduleTypeId = moduleTypeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Map<String, Object>> getList() {
        return list;
    }

    public void setList(List<Map<String, Object>> list) {
        this.list = list;
    }
}
