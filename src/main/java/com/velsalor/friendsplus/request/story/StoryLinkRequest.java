/*
 * Sends a request tying a story to a room, along with a state value. The constructor stores all
 * three values before starting the request so that addParams can copy them into a LinkRoomReq. The
 * reply is turned into a Boolean by the inherited isSuccess check.
 */
package com.velsalor.friendsplus.request.story;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.room.story.LinkRoomReq;

import org.json.JSONException;

/***
 * 记忆关联房间   /api/room/story/link
 *
 */
public class StoryLinkRequest extends BaseRequest<Boolean>
{
 private int roomId;
 private  int storyId;
 /**
  * Passed through as given; this class gives it no meaning and does no range check.
  */
 private int state;
	public static final int HASH_CODE=-851245792;
	@Override
	protected Object addParams()
	{
		LinkRoomReq linkRoomReq=new LinkRoomReq();
		linkRoomReq.setRoomId(roomId);
		linkRoomReq.setState(state);
		linkRoomReq.setStoryId(storyId);
		return linkRoomReq;
	}
	@Override
	protected  Boolean parseGsonBody(String bodyData) throws JSONException {
		return isSuccess(bodyData);
	}
	@Override
	public String getApi()
	{
		return "/api/room/story/link";
	}
	

	public StoryLinkRequest(OnParseObserver<? super Boolean> parserCallBack,
			OnFailSessionObserver failSessionCallback, int roomId, int storyId, int state)
	{
		super();
		registerParserObserver(parserCallBack);
		registerFailObserver(failSessionCallback);
		this.roomId=roomId;
		this.storyId=storyId;
		this.state=state;
		startRequest();
		
	}

}
