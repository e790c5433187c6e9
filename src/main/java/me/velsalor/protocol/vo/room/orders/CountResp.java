package me.velsalor.protocol.vo.room.orders;

/**
 * No caller reads a member of it yet.
 */
public class CountResp {
}
