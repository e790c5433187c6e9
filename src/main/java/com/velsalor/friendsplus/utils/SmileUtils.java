/*
 * Maps chat expression keys to emoji characters and pages them for an expression picker. KEYS and
 * EMOJIS are matched by index, and the static block joins them into the emoticons map once, at
 * class load. getExpressionNameList and getExpressionList build the field names shown on each
 * picker page. getSmiledText finds bracketed runs with the KEY pattern, looks each one up in the
 * map, and lays an EmojiSpan over each known one.
 */
package com.velsalor.friendsplus.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ReplacementSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 聊天表情。Each expression is a public field ee_1 .. ee_105 holding its text key, such as "[微笑]";
 * the key is what a message carries. getSmiledText shows every known key in a text as its emoji,
 * while the text itself keeps the key.
 */
public class SmileUtils {

	/**
	 * Each key, brackets included, is the exact text matched in messages, so editing a value here
	 * stops older messages that carry the old key from showing the emoji.
	 */
	public static final String ee_1 = "[嘿嘿]";
	public static final String ee_2 = "[呲牙]";
	public static final String ee_3 = "[笑哭]";
	public static final String ee_4 = "[大笑]";
	public static final String ee_5 = "[开心]";
	public static final String ee_6 = "[汗笑]";
	public static final String ee_7 = "[眯眼笑]";
	public static final String ee_8 = "[天使]";
	public static final String ee_9 = "[坏笑]";
	public static final String ee_10 = "[眨眼]";
	public static final String ee_11 = "[微笑]";
	public static final String ee_12 = "[馋嘴]";
	public static final String ee_13 = "[安心]";
	public static final String ee_14 = "[色]";
	public static final String ee_15 = "[酷]";
	public static final String ee_16 = "[得意]";
	public static final String ee_17 = "[无语]";
	public static final String ee_18 = "[面无表情]";
	public static final String ee_19 = "[不爽]";
	public static final String ee_20 = "[冷汗]";
	public static final String ee_21 = "[失落]";
	public static final String ee_22 = "[困惑]";
	public static final String ee_23 = "[抓狂]";
	public static final String ee_24 = "[亲亲]";
	public static final String ee_25 = "[飞吻]";
	public static final String ee_26 = "[啵]";
	public static final String ee_27 = "[害羞]";
	public static final String ee_28 = "[吐舌]";
	public static final String ee_29 = "[调皮]";
	public static final String ee_30 = "[鬼脸]";
	public static final String ee_31 = "[难过]";
	public static final String ee_32 = "[担心]";
	public static final String ee_33 = "[生气]";
	public static final String ee_34 = "[发怒]";
	public static final String ee_35 = "[流泪]";
	public static final String ee_36 = "[纠结]";
	public static final String ee_37 = "[哼]";
	public static final String ee_38 = "[失望]";
	public static final String ee_39 = "[惊愕]";
	public static final String ee_40 = "[痛苦]";
	public static final String ee_41 = "[害怕]";
	public static final String ee_42 = "[疲惫]";
	public static final String ee_43 = "[困]";
	public static final String ee_44 = "[累]";
	public static final String ee_45 = "[尴尬]";
	public static final String ee_46 = "[大哭]";
	public static final String ee_47 = "[惊讶]";
	public static final String ee_48 = "[哇]";
	public static final String ee_49 = "[焦虑]";
	public static final String ee_50 = "[惊恐]";
	public static final String ee_51 = "[震惊]";
	public static final String ee_52 = "[脸红]";
	public static final String ee_53 = "[睡觉]";
	public static final String ee_54 = "[晕]";
	public static final String ee_55 = "[闭嘴]";
	public static final String ee_56 = "[口罩]";
	public static final String ee_57 = "[猫笑]";
	public static final String ee_58 = "[猫笑哭]";
	public static final String ee_59 = "[猫开心]";
	public static final String ee_60 = "[猫色]";
	public static final String ee_61 = "[猫坏笑]";
	public static final String ee_62 = "[猫亲亲]";
	public static final String ee_63 = "[猫生气]";
	public static final String ee_64 = "[猫哭]";
	public static final String ee_65 = "[猫惊恐]";
	public static final String ee_66 = "[不开心]";
	public static final String ee_67 = "[呵呵]";
	public static final String ee_68 = "[倒脸]";
	public static final String ee_69 = "[白眼]";
	public static final String ee_70 = "[不行]";
	public static final String ee_71 = "[可以]";
	public static final String ee_72 = "[鞠躬]";
	public static final String ee_73 = "[不看]";
	public static final String ee_74 = "[不听]";
	public static final String ee_75 = "[不说]";
	public static final String ee_76 = "[举手]";
	public static final String ee_77 = "[欢呼]";
	public static final String ee_78 = "[皱眉]";
	public static final String ee_79 = "[撅嘴]";
	public static final String ee_80 = "[拜托]";
	public static final String ee_81 = "[封嘴]";
	public static final String ee_82 = "[发财]";
	public static final String ee_83 = "[发烧]";
	public static final String ee_84 = "[书呆子]";
	public static final String ee_85 = "[思考]";
	public static final String ee_86 = "[受伤]";
	public static final String ee_87 = "[机器人]";
	public static final String ee_88 = "[拥抱]";
	public static final String ee_89 = "[摇滚]";
	public static final String ee_90 = "[赞]";
	public static final String ee_91 = "[踩]";
	public static final String ee_92 = "[鼓掌]";
	public static final String ee_93 = "[好的]";
	public static final String ee_94 = "[胜利]";
	public static final String ee_95 = "[拳头]";
	public static final String ee_96 = "[加油]";
	public static final String ee_97 = "[爱心]";
	public static final String ee_98 = "[心碎]";
	public static final String ee_99 = "[玫瑰]";
	public static final String ee_100 = "[凋谢]";
	public static final String ee_101 = "[蛋糕]";
	public static final String ee_102 = "[礼物]";
	public static final String ee_103 = "[庆祝]";
	public static final String ee_104 = "[太阳]";
	public static final String ee_105 = "[月亮]";

	/**
	 * The order is significant: KEYS[i] is shown as EMOJIS[i]. A new key needs its own ee_ field,
	 * a place here and a code point at the same index in EMOJIS, or the static block pairs keys
	 * with the wrong emoji.
	 */
	private static final String[] KEYS = {
			ee_1, ee_2, ee_3, ee_4, ee_5, ee_6, ee_7, ee_8, ee_9, ee_10, ee_11, ee_12, ee_13, ee_14, ee_15,
			ee_16, ee_17, ee_18, ee_19, ee_20, ee_21, ee_22, ee_23, ee_24, ee_25, ee_26, ee_27, ee_28, ee_29, ee_30,
			ee_31, ee_32, ee_33, ee_34, ee_35, ee_36, ee_37, ee_38, ee_39, ee_40, ee_41, ee_42, ee_43, ee_44, ee_45,
			ee_46, ee_47, ee_48, ee_49, ee_50, ee_51, ee_52, ee_53, ee_54, ee_55, ee_56, ee_57, ee_58, ee_59, ee_60,
			ee_61, ee_62, ee_63, ee_64, ee_65, ee_66, ee_67, ee_68, ee_69, ee_70, ee_71, ee_72, ee_73, ee_74, ee_75,
			ee_76, ee_77, ee_78, ee_79, ee_80, ee_81, ee_82, ee_83, ee_84, ee_85, ee_86, ee_87, ee_88, ee_89, ee_90,
			ee_91, ee_92, ee_93, ee_94, ee_95, ee_96, ee_97, ee_98, ee_99, ee_100, ee_101, ee_102, ee_103, ee_104, ee_105
	};

	/**
	 * Unicode code points, one per key. Character.toChars turns a value above 0xFFFF into a
	 * two-char surrogate pair and a smaller one into a single char.
	 */
	private static final int[] EMOJIS = {
			0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F607,
			0x1F608, 0x1F609, 0x1F60A, 0x1F60B, 0x1F60C, 0x1F60D, 0x1F60E, 0x1F60F,
			0x1F610, 0x1F611, 0x1F612, 0x1F613, 0x1F614, 0x1F615, 0x1F616, 0x1F617,
			0x1F618, 0x1F619, 0x1F61A, 0x1F61B, 0x1F61C, 0x1F61D, 0x1F61E, 0x1F61F,
			0x1F620, 0x1F621, 0x1F622, 0x1F623, 0x1F624, 0x1F625, 0x1F626, 0x1F627,
			0x1F628, 0x1F629, 0x1F62A, 0x1F62B, 0x1F62C, 0x1F62D, 0x1F62E, 0x1F62F,
			0x1F630, 0x1F631, 0x1F632, 0x1F633, 0x1F634, 0x1F635, 0x1F636, 0x1F637,
			0x1F638, 0x1F639, 0x1F63A, 0x1F63B, 0x1F63C, 0x1F63D, 0x1F63E, 0x1F63F,
			0x1F640, 0x1F641, 0x1F642, 0x1F643, 0x1F644, 0x1F645, 0x1F646, 0x1F647,
			0x1F648, 0x1F649, 0x1F64A, 0x1F64B, 0x1F64C, 0x1F64D, 0x1F64E, 0x1F64F,
			0x1F910, 0x1F911, 0x1F912, 0x1F913, 0x1F914, 0x1F915, 0x1F916, 0x1F917,
			0x1F918, 0x1F44D, 0x1F44E, 0x1F44F, 0x1F44C, 0x270C, 0x1F44A, 0x1F4AA,
			0x2764, 0x1F494, 0x1F339, 0x1F940, 0x1F382, 0x1F381, 0x1F389, 0x2600,
			0x1F319
	};

	/** 每页的表情数：4页 x 27个，每页再加一个删除键正好 4 行 x 7 列 */
	private static final int PAGE_SIZE = 27;

	/**
	 * Matches one '[' followed by at least one character that is neither bracket, then ']'. In
	 * "[a[微笑]" the attempt at index 0 fails at the second '[', so the match found is "[微笑]". "[]"
	 * never matches.
	 */
	private static final Pattern KEY = Pattern.compile("\\[[^\\[\\]]+\\]");

	/**
	 * Filled only by the static block below and only read afterwards, so lookups need no locking.
	 */
	private static final Map<String, String> emoticons = new HashMap<String, String>();

	static {
		for (int i = 0; i < KEYS.length; i++) {
			// A key that appears twice in KEYS would keep only its later emoji, because put
			// replaces the earlier value.
			emoticons.put(KEYS[i], new String(Character.toChars(EMOJIS[i])));
		}
	}

	/**
	 * 表情字段名 ee_1 .. ee_size
	 */
	public static List<String> getExpressionNameList(int size) {
		// These names follow the ee_ field naming. size is not checked against KEYS.length, and a
		// size of 0 or less returns an empty list.
		List<String> names = new ArrayList<String>();
		for (int i = 1; i <= size; i++) {
			names.add("ee_" + i);
		}
		return names;
	}

	/**
	 * 第 page 页（从0起）的表情字段名；返回新的列表，可以再往里加删除键
	 */
	public static List<String> getExpressionList(int page, List<String> names) {
		// Both bounds are clamped to the list size. With 105 names, page 3 gives start 81 and end
		// min(108, 105) = 105, so 24 names. Page 4 gives start 105 and an empty list rather than
		// an exception.
		int start = Math.min(page * PAGE_SIZE, names.size());
		int end = Math.min(start + PAGE_SIZE, names.size());
		// subList is only a view of names, so the result is copied into a new list that the caller
		// can add to.
		return new ArrayList<String>(names.subList(start, end));
	}

	/**
	 * 是否是表情的文字，例如 "[微笑]"
	 */
	public static boolean containsKey(String key) {
		// The key must match exactly, brackets included: "[微笑]" is true and "微笑" is false.
		return emoticons.containsKey(key);
	}

	/**
	 * 把文字中的表情显示为表情符号
	 */
	public static Spannable getSmiledText(Context context, CharSequence text) {
		// A null text gives an empty spannable rather than an exception.
		Spannable spannable = new SpannableString(text == null ? "" : text);
		Matcher matcher = KEY.matcher(spannable);
		// A bracketed run that is not a known key, such as "[abc]", gets no span and is shown as
		// plain text.
		while (matcher.find()) {
			String emoji = emoticons.get(matcher.group());
			if (emoji != null) {
				// The span covers exactly the key's characters, so reading or copying the text
				// still gives the key while only the drawing changes.
				spannable.setSpan(new EmojiSpan(emoji), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return spannable;
	}

	/**
	 * Draws the emoji in place of the key it covers.
	 */
	private static class EmojiSpan extends ReplacementSpan {

		/**
		 * Holds the emoji as a one- or two-char string built from its code point.
		 */
		private final String emoji;

		EmojiSpan(String emoji) {
			this.emoji = emoji;
		}

		@Override
		public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
			// The paint's own font metrics are copied in so that a line holding an emoji keeps the
			// height of plain text.
			if (fm != null) {
				paint.getFontMetricsInt(fm);
			}
			// The width is that of the emoji glyph, not of the key it replaces, so a
			// four-character key takes up one glyph's width.
			return Math.round(paint.measureText(emoji));
		}

		@Override
		public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
			// The emoji is drawn at the text baseline y, at the key's start x, in place of the
			// key's characters.
			canvas.drawText(emoji, x, y, paint);
		}
	}
}
