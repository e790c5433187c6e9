/*
 * Holds three ints One, Two and Three with getters, setters and a toString; without @JsonProperty,
 * Jackson would use the keys one, two and three.
 */
package me.velsalor.protocol.vo.common;

import java.io.Serializable;

public class FriendsLimitData implements Serializable {
    private int One;
    private int Two;
    private int Three;

    public int getOne() {
        return One;
    }

    public void setOne(int one) {
        One = one;
    }

    public int getTwo() {
        return Two;
    }

    public void setTwo(int two) {
        Two = two;
    }

    public int getThree() {
        return Three;
    }

    public void setThree(int three) {
        Three = three;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("FriendsLimitData{");
        // A fresh instance prints FriendsLimitData{One=0, Two=0, Three=0}, since ints default to
        // 0.
        sb.append("One=").append(One);
        sb.append(", Two=").append(Two);
        sb.append(", Three=").append(Three);
        sb.append('}');
        return sb.toString();
    }
}
