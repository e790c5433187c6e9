/*
 * Edits the signed-in user's profile through the editor opened from Settings. Each test checks
 * what the screen shows as well as what the backend user record and the local prefs hold.
 * profile() must run first, since it stores the editor's controller in a field that edit() later
 * uses to pause and resume the editor so it shows saved values. edit() drives one field's editor
 * screen at a time, while the age and the avatar are chosen through popups and activity results
 * instead.
 */
package com.velsalor.friendsplus.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.ui.me.MeEditActivity;
import com.velsalor.friendsplus.ui.me.SettingActivity;
import com.velsalor.friendsplus.ui.me.edit.AboutActivity;
import com.velsalor.friendsplus.ui.me.edit.GenderActivity;
import com.velsalor.friendsplus.ui.me.edit.IdentityActivity;
import com.velsalor.friendsplus.ui.me.edit.NameActivity;
import com.velsalor.friendsplus.ui.me.edit.NativeActivity;
import com.velsalor.friendsplus.ui.me.edit.ProfessionalActivity;
import com.velsalor.friendsplus.ui.me.edit.RegionActivity;
import com.velsalor.friendsplus.ui.me.edit.SchoolActivity;
import com.velsalor.friendsplus.view.wheel.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import backend.Users;

/** Editing one's own profile, field by field, and the avatar. */
public class ProfileJobsTest extends MeCase {

	/**
	 * Controller of the editor opened by profile(); null until then.
	 */
	private ActivityController<MeEditActivity> profile;

	/** The profile editor, opened from Settings as the app does. */
	private MeEditActivity profile() {
		SettingActivity settings = start(SettingActivity.class);
		settings.findViewById(R.id.setting_me).performClick();
		// Built through a controller so that edit() can later pause and resume it.
		profile = Robolectric.buildActivity(MeEditActivity.class, nextStarted()).setup();
		return profile.get();
	}

	/** Opens the row's editor, lets input fill it, saves it and comes back to the profile (which shows it again). */
	private void edit(int row, Class<? extends Activity> editor, Editing input) throws Exception {
		profile.get().findViewById(row).performClick();
		Intent next = nextStarted();
		// Fails if the row opens any editor other than the expected one.
		assertEquals(editor.getName(), next.getComponent().getClassName());
		Activity screen = start(editor, next);
		input.fill(screen);
		screen.findViewById(R.id.text_right).performClick();
		// Saving finishes the editor screen; only then is the profile cycled to pick up the
		// change.
		waitFor(screen::isFinishing);
		profile.pause().resume();
	}

	/**
	 * Lets the fill steps be lambdas that throw checked exceptions.
	 */
	private interface Editing {
		void fill(Activity screen) throws Exception;
	}

	/** Turns the popup's wheel to index. */
	private static void wheel(int id, int index) {
		((WheelView) top().findViewById(id)).setCurrentItem(index);
	}

	@Test
	public void eachFieldIsSavedWithItsTypeAndShown() throws Exception {
		Users.User user = signIn();
		MeEditActivity edit = profile();
		// Each row is saved in its own editor before the next is opened, so the final texts must
		// show all of them together.
		edit(R.id.edit_name, NameActivity.class, s -> type(s, R.id.name, "李四"));
		edit(R.id.edit_gender, GenderActivity.class,
				s -> s.findViewById(R.id.gender_female).performClick());
		// The identity is typed, then added with the add button before saving.
		edit(R.id.edit_tag, IdentityActivity.class, s -> {
			type(s, R.id.identity, "摄影师");
			s.findViewById(R.id.add_identity).performClick();
		});
		edit(R.id.edit_work, ProfessionalActivity.class, s -> type(s, R.id.professional, "建筑师"));
		edit(R.id.edit_about, AboutActivity.class, s -> type(s, R.id.about, "喜欢旅行"));
		edit(R.id.edit_school, SchoolActivity.class, s -> type(s, R.id.school, "浙江大学"));
		// The hometown is picked on a province wheel in a popup and confirmed; the expected result
		// is 浙江省·杭州市, with a hometown city of 杭州市.
		edit(R.id.edit_home, NativeActivity.class, s -> {
			s.findViewById(R.id.native_view).performClick();
			wheel(R.id.wheel_province, 3);
			top().findViewById(R.id.confirm).performClick();
		});
		// The location uses two wheels, province and area, and must end as 上海市·上海市·静安区.
		edit(R.id.edit_location, RegionActivity.class, s -> {
			s.findViewById(R.id.province).performClick();
			wheel(R.id.wheel_province, 1);
			wheel(R.id.wheel_area, 2);
			top().findViewById(R.id.confirm).performClick();
		});
		// age: the popup list, 90后 is the third bracket
		edit.findViewById(R.id.edit_age).performClick();
		// The age is chosen in a popup list with no editor screen, and its save shows only as the
		// success toast, so the test waits for that toast.
		ListView ages = (ListView) top().findViewById(R.id.listview);
		// Index 2 is the third bracket, shown as 90后 and stored as ageTag "90".
		ages.performItemClick(ages.getChildAt(2), 2, 2);
		waitFor(() -> "修改年龄成功".equals(ShadowToast.getTextOfLatestToast()));

		List<String> texts = texts(edit);
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("李四", "女", "90后", "摄影师", "建筑师", "喜欢旅行",
				"浙江省·杭州市", "上海市·上海市·静安区", "浙江大学")));
		assertEquals("李四", user.trueName);
		// Choosing female stores sex 2.
		assertEquals(2, user.sex);
		assertEquals("90", user.ageTag);
		assertEquals("摄影师", user.userStatus);
		assertEquals("建筑师", user.company);
		assertEquals("喜欢旅行", user.about);
		assertEquals("浙江大学", user.school);
		assertEquals("杭州市", user.hometown.getCity());
		assertEquals("静安区", user.address.getArea());
	}

	@Test
	public void anEmptyNameIsRefused() {
		Users.User user = signIn();
		profile();
		profile.get().findViewById(R.id.edit_name).performClick();
		NameActivity name = start(NameActivity.class, nextStarted());
		// An empty name; the save must show the toast and leave the screen open.
		type(name, R.id.name, "");
		name.findViewById(R.id.text_right).performClick();
		settle();
		assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
		assertFalse(name.isFinishing());
		// Both the backend user and the local prefs keep the name the test user starts with.
		assertEquals("测试用户", user.trueName);
		assertEquals("测试用户", app().getMeUserPre().getTrueName());
	}

	@Test
	public void avatarFromTheAlbumIsCroppedUploadedAndSaved() throws Exception {
		Users.User user = signIn();
		MeEditActivity edit = profile();
		edit.findViewById(R.id.avatat_view).performClick();
		top().findViewById(R.id.popup_photo_album).performClick();
		ShadowActivity shadow = shadowOf(edit);
		ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
		// Choosing the album starts ACTION_PICK with request code 8193; its result hands back a
		// file URI to a generated PNG.
		assertEquals(8193, pick.requestCode);
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		File photo = image(new File(app().getCacheDir(), "gallery/me.png"));
		shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

		ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
		assertEquals(8195, crop.requestCode);
		// The crop is fed the exact URI the pick returned.
		assertEquals(Uri.fromFile(photo), crop.intent.getData());
		image(new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		shadow.receiveResult(crop.intent, Activity.RESULT_OK, null);
		// The success toast marks the end of the upload; after it, the avatar URL points at the
		// test server's images and matches the prefs.
		waitFor(() -> "修改头像成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(user.avatar, user.avatar.startsWith(backend.Server.base() + "/img/"));
		assertEquals(user.avatar, app().getMeUserPre().getAvatar());
	}
}
