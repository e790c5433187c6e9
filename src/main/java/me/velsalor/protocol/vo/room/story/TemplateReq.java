package me.velsalor.protocol.vo.room.story;

/*
request a story template
* */
public class TemplateReq {
    /**
     * Has no fields; the request is defined by its path alone.
     */
    public static final String URI = "/api/room/story/template";

}
