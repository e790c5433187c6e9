package me.velsalor.protocol.vo.common;

import java.io.Serializable;

/**
 * 好友印象. No caller reads a member of it yet.
 */
public class FriendImpressionData implements Serializable {
}
