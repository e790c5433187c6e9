/*
 * One impression entry: its text, an int count and a click flag. The text and count getters carry
 * JsonProperty to keep capitalized keys, while the flag, through isClick and setClick, maps to
 * Jackson's derived name "click".
 */
package me.velsalor.protocol.vo.user.friends;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 印象列表返回信息
 */
public class ImpressListResp {

    private String ImpressStr;
    private int Num;
    /**
     * Starts true, so an instance whose setter is never called reports true.
     */
    private boolean isClick = true;

    @JsonProperty("ImpressStr")
    public String getImpressStr() {
        return ImpressStr;
    }

    public void setImpressStr(String impressStr) {
        ImpressStr = impressStr;
    }

    @JsonProperty("Num")
    public int getNum() {
        return Num;
    }

    public void setNum(int num) {
        Num = num;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    @Override
    public String toString() {
        // Num is quoted although it is an int: text a, count 3, flag true gives
        // ImpressListResp{ImpressStr='a', Num='3', isClick=true}.
        final StringBuilder sb = new StringBuilder("ImpressListResp{");
        sb.append("ImpressStr='").append(ImpressStr).append('\'');
        sb.append(", Num='").append(Num).append('\'');
        sb.append(", isClick=").append(isClick);
        sb.append('}');
        return sb.toString();
    }
}
