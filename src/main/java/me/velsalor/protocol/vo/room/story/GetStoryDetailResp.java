/*
 * Reuses every StoryData member unchanged as the story detail reply and adds only Serializable.
 */
package me.velsalor.protocol.vo.room.story;

import java.io.Serializable;

import me.velsalor.protocol.vo.common.StoryData;

public class GetStoryDetailResp extends StoryData implements Serializable {
}
