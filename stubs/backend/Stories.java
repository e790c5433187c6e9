/*
 * Keeps hosts' stories in an insertion-ordered in-memory map, with ids counted up from 1, and
 * registers every story route through rooms.route. A post with a storyId the caller owns replaces
 * that story's PostReq, and any other post makes a new story; mine() answers someone else's story
 * with the same not-found failure as a missing one. Each detail request adds one read, comments
 * are appended to the story, and deleting a story sets storyId to 0 on every room that linked it.
 * Other lists put the newest first, and the template route returns fixed sample text with empty
 * photo urls and id 0.
 */
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.velsalor.protocol.vo.common.CommentListData;
import me.velsalor.protocol.vo.common.HousePhotoData;
import me.velsalor.protocol.vo.common.StoryData;
import me.velsalor.protocol.vo.common.StoryListData;
import me.velsalor.protocol.vo.home.home.RecmdStoryListGetReq;
import me.velsalor.protocol.vo.home.home.RecmdStoryListGetResp;
import me.velsalor.protocol.vo.room.story.CommentsListReq;
import me.velsalor.protocol.vo.room.story.CommentsListResp;
import me.velsalor.protocol.vo.room.story.DeleteReq;
import me.velsalor.protocol.vo.room.story.GetStoryDetailReq;
import me.velsalor.protocol.vo.room.story.GetStoryDetailResp;
import me.velsalor.protocol.vo.room.story.GetStoryInfoReq;
import me.velsalor.protocol.vo.room.story.GetStoryInfoResp;
import me.velsalor.protocol.vo.room.story.LinkRoomReq;
import me.velsalor.protocol.vo.room.story.ListReq;
import me.velsalor.protocol.vo.room.story.ListResp;
import me.velsalor.protocol.vo.room.story.PostCommentReq;
import me.velsalor.protocol.vo.room.story.PostReq;
import me.velsalor.protocol.vo.room.story.PostResp;

/**
 * Part of the backend stand-in server (see Server, Rooms): the hosts' stories (主人故事), their comments and reads,
 * their links to rooms, the recommended stories, and the sample story the server holds as its own content.
 */
class Stories {

	static class Story {
		int id;
		int userId;
		PostReq post;
		long added;
		int reads;
		final List<Remark> comments = new ArrayList<Remark>();
	}

	static class Remark {
		int userId;
		String content;
		long added;
	}

	private final Rooms rooms;
	final Map<Integer, Story> stories = new LinkedHashMap<Integer, Story>();
	private int nextStory = 1;

	Stories(Rooms rooms) {
		this.rooms = rooms;
	}

	void register() {
		rooms.route("/api/room/story/post", call -> {
			Users.User me = call.me();
			PostReq post = call.body(PostReq.class);
			if (!Rooms.isText(post.getTitle())) {
				throw new Fail(Fail.BAD_REQUEST, "请填写故事标题");
			}
			Story story = post.getStoryId() > 0 ? mine(me, post.getStoryId()) : null;
			if (story == null) {
				story = new Story();
				story.id = nextStory++;
				story.userId = me.id;
				story.added = Rooms.now();
				stories.put(story.id, story);
			}
			post.setStoryId(story.id);
			story.post = post;
			PostResp resp = new PostResp();
			resp.setStoryId(story.id);
			return resp;
		});
		rooms.route("/api/room/story/detail.do", call -> {
			Story story = story(call.body(GetStoryInfoReq.class).getStoryId());
			story.reads++;
			return info(story);
		});
		rooms.route("/api/room/story/delete", call -> {
			Story story = mine(call.me(), call.body(DeleteReq.class).getStoryId());
			stories.remove(story.id);
			for (Rooms.Room room : rooms.rooms.values()) {
				if (room.storyId == story.id) {
					room.storyId = 0;
				}
			}
			return null;
		});
		rooms.route("/api/room/story/list", call -> {
			ListReq req = call.body(ListReq.class);
			List<StoryListData> list = new ArrayList<StoryListData>();
			for (Story story : stories.values()) {
				if (story.userId == req.getUserId()) {
					list.add(0, listData(story));
				}
			}
			ListResp resp = new ListResp();
			resp.setCountNum(list.size());
			resp.setPageList(Rooms.page(list, req.getPageNum(), req.getLimitSize()));
			return resp;
		});
		rooms.route("/api/room/story/link", call -> {
			Users.User me = call.me();
			LinkRoomReq req = call.body(LinkRoomReq.class);
			Rooms.Room room = rooms.mine(call, req.getRoomId());
			Story story = mine(me, req.getStoryId());
			if (req.getState() == 0) {
				if (room.storyId == story.id) {
					room.storyId = 0;
				}
			} else {
				room.storyId = story.id;
			}
			return null;
		});
		rooms.route("/api/room/story/postcomment", call -> {
			Users.User me = call.me();
			PostCommentReq req = call.body(PostCommentReq.class);
			Story story = story(req.getStoryId());
			if (!Rooms.isText(req.getContent())) {
				throw new Fail(Fail.BAD_REQUEST, "请输入您的评论内容");
			}
			Remark remark = new Remark();
			remark.userId = me.id;
			remark.content = req.getContent();
			remark.added = Rooms.now();
			story.comments.add(remark);
			return null;
		});
		rooms.route("/api/story/commentsList.do", call -> {
			CommentsListReq req = call.body(CommentsListReq.class);
			Story story = story(req.getStoryId());
			List<CommentListData> list = new ArrayList<CommentListData>();
			for (Remark remark : story.comments) {
				Users.User user = rooms.user(remark.userId);
				CommentListData data = new CommentListData();
				data.setAvatar(user == null ? "" : user.avatar);
				data.setTrueName(user == null ? "" : user.trueName);
				data.setAddDate(Rooms.time(remark.added));
				data.setContent(remark.content);
				list.add(0, data);
			}
			Users.User viewer = call.user();
			CommentsListResp resp = new CommentsListResp();
			resp.setCount(String.valueOf(list.size()));
			resp.setCurFriendsLine(viewer == null ? 0 : rooms.friendsLine(viewer.id, story.userId));
			resp.setCommentsList(req.getPageSize() > 0 ? Rooms.page(list, req.getPage(), req.getPageSize()) : list);
			return resp;
		});
		rooms.route("/api/user/story/detail.do", call -> {
			StoryData data = storyData(rooms.room(call.body(GetStoryDetailReq.class).getRoomId()));
			if (data == null) {
				return null;
			}
			GetStoryDetailResp resp = new GetStoryDetailResp();
			resp.setStoryId(data.getStoryId());
			resp.setContent(data.getContent());
			return resp;
		});
		rooms.route("/api/recmd/story/list.do", call -> {
			RecmdStoryListGetReq req = call.body(RecmdStoryListGetReq.class);
			List<Story> list = new ArrayList<Story>(stories.values());
			Collections.reverse(list);
			// the most read and commented first, the newest first among equals
			Collections.sort(list, (a, b) -> Integer.compare(b.reads + b.comments.size(), a.reads + a.comments.size()));
			List<RecmdStoryListGetResp> out = new ArrayList<RecmdStoryListGetResp>();
			for (Story story : list) {
				RecmdStoryListGetResp item = new RecmdStoryListGetResp();
				item.setStoryId(story.id);
				item.setTitle(Rooms.text(story.post.getTitle()));
				item.setPhoto(Rooms.text(story.post.getPhoto()));
				item.setUserName(rooms.name(story.userId));
				item.setCommentNum(story.comments.size());
				out.add(item);
			}
			return Rooms.page(out, req.getPage(), req.getPageSize());
		});
		rooms.route("/api/room/story/template", call -> template());
	}

	private Story story(int storyId) throws Fail {
		Story story = stories.get(storyId);
		if (story == null) {
			throw new Fail(Fail.NOT_FOUND, "故事不存在");
		}
		return story;
	}

	private Story mine(Users.User me, int storyId) throws Fail {
		Story story = story(storyId);
		if (story.userId != me.id) {
			throw new Fail(Fail.NOT_FOUND, "故事不存在");
		}
		return story;
	}

	/** The story linked to a room, as the room screens read it (its house text), or null. */
	StoryData storyData(Rooms.Room room) {
		Story story = stories.get(room.storyId);
		if (story == null) {
			return null;
		}
		StoryData data = new StoryData();
		data.setStoryId(story.id);
		data.setContent(Rooms.text(story.post.getHouseAboutus()));
		return data;
	}

	private StoryListData listData(Story story) {
		StoryListData data = new StoryListData();
		data.setStoryId(story.id);
		data.setPhoto(Rooms.text(story.post.getPhoto()));
		data.setTitle(Rooms.text(story.post.getTitle()));
		data.setHouseAboutus(Rooms.text(story.post.getHouseAboutus()));
		data.setAddDate(Rooms.day(story.added));
		List<String> linked = new ArrayList<String>();
		for (Rooms.Room room : rooms.rooms.values()) {
			if (room.storyId == story.id) {
				linked.add(Rooms.text(room.data.getTitle()));
			}
		}
		data.setLinkRoom(linked);
		return data;
	}

	private GetStoryInfoResp info(Story story) {
		PostReq post = story.post;
		Users.User author = rooms.user(story.userId);
		GetStoryInfoResp resp = new GetStoryInfoResp();
		resp.setStoryId(story.id);
		resp.setUserId(story.userId);
		resp.setAvatar(author == null ? "" : author.avatar);
		resp.setTitle(Rooms.text(post.getTitle()));
		resp.setPhoto(Rooms.text(post.getPhoto()));
		resp.setAuthorName(Rooms.isText(post.getAuthorName()) ? post.getAuthorName() : rooms.name(story.userId));
		resp.setAuthorTitle(Rooms.text(post.getAuthorTitle()));
		resp.setAuthorPhoto(Rooms.text(post.getAuthorPhoto()));
		resp.setAuthorWork(Rooms.text(post.getAuthorWork()));
		resp.setAuthorCompany(Rooms.text(post.getAuthorCompany()));
		resp.setAuthorAboutus(Rooms.text(post.getAuthorAboutus()));
		resp.setHouseTitle(Rooms.text(post.getHouseTitle()));
		resp.setHouseAboutus(Rooms.text(post.getHouseAboutus()));
		List<HousePhotoData> photos = Rooms.parse(post.getHousePhoto(), new com.google.gson.reflect.TypeToken<List<HousePhotoData>>() {
		}.getType());
		resp.setHousePhoto(photos == null ? new ArrayList<HousePhotoData>() : photos);
		resp.setCommentNum(story.comments.size());
		resp.setReadNum(story.reads);
		resp.setAddDate(Rooms.day(story.added));
		return resp;
	}

	/** The sample story (参考案例) the server holds as its own content, for hosts to write theirs after. */
	private static GetStoryInfoResp template() {
		GetStoryInfoResp resp = new GetStoryInfoResp();
		resp.setStoryId(0);
		resp.setUserId(0);
		resp.setAvatar("");
		resp.setTitle("山脚下的小院，住着一个爱做饭的人");
		resp.setPhoto("");
		resp.setAuthorName("小林");
		resp.setAuthorTitle("设计师 / 业余厨子");
		resp.setAuthorPhoto("");
		resp.setAuthorWork("室内设计师");
		resp.setAuthorCompany("自由职业");
		resp.setAuthorAboutus("写写你自己：做什么工作，喜欢什么，为什么愿意把家分享给朋友的朋友。比如：我在城里做了八年设计，"
				+ "后来搬到山脚下，把老房子改成了现在的样子。朋友来了，我就做一桌菜，聊到很晚。");
		resp.setHouseTitle("一个慢下来的地方");
		resp.setHouseAboutus("写写你的房子：它在哪里，有什么故事，住进来会有怎样的一天。比如：院子里有一棵柿子树，秋天可以摘；"
				+ "早上推开窗就是山，傍晚可以在院子里烧烤。附近有溪水和步道，适合带孩子的家庭和想安静几天的朋友。");
		List<HousePhotoData> photos = new ArrayList<HousePhotoData>();
		for (String alt : new String[]{"院子：拍下最能代表你家的一角", "客厅：朋友们聚在一起的地方", "卧室：让人一看就想睡个好觉"}) {
			HousePhotoData photo = new HousePhotoData();
			photo.setPhoto("");
			photo.setAlt(alt);
			photos.add(photo);
		}
		resp.setHousePhoto(photos);
		resp.setCommentNum(0);
		resp.setReadNum(0);
		resp.setAddDate("");
		return resp;
	}
}
