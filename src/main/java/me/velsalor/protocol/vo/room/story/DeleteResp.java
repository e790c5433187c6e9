/*
 * Empty reply body for a story delete; it declares no fields.
 */
package me.velsalor.protocol.vo.room.story;

public class DeleteResp {
}
