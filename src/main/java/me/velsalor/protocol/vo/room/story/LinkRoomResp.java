/*
 * Empty reply for the room-story link call; nothing is read back.
 */
package me.velsalor.protocol.vo.room.story;

public class LinkRoomResp {
}
