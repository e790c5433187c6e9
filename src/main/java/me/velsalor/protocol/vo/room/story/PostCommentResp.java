/*
 * Empty reply for posting a comment; it declares no fields.
 */
package me.velsalor.protocol.vo.room.story;

public class PostCommentResp {
}
