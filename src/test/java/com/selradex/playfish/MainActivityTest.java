/*
 * Runs MainActivity under Robolectric and checks its random background, start toast, running
 * flower animation, fish with its matching tune, double-BACK exit, options menu and fish touch
 * handling. setUp records every MediaPlayer as it is created, so tests can inspect the tune and
 * the splash sound afterwards. The media info provider and the listener must be set before the
 * activity starts, because players are already created during setup.
 */
package com.selradex.playfish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Process;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selradex.playfish.zoom.ViewArea;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The create listener fills this list in creation order: index 0 is the tune started with the
	 * activity, and the last entry is the most recent sound.
	 */
	private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
	private MainActivity activity;

	@Before
	public void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		activity = Robolectric.setupActivity(MainActivity.class);
	}

	@Test
	public void showsBackgroundToastFlowerAndFishWithItsTune() {
		int background = shadowOf(shadowOf(activity.getWindow()).getBackgroundDrawable()).getCreatedFromResId();
		assertTrue(Arrays.asList(R.drawable.bg1_new, R.drawable.bg2_new, R.drawable.bg3_new, R.drawable.bg4_new,
				R.drawable.bg5_new).contains(background));
		assertEquals("温馨提示：请确保网络开启！", ShadowToast.getTextOfLatestToast());

		ImageView flower = (ImageView) activity.findViewById(R.id.ImageView01);
		AnimationDrawable animation = (AnimationDrawable) flower.getBackground();
		assertEquals(6, animation.getNumberOfFrames());
		assertTrue(animation.isRunning());

		// The fish area is the first child of ll_viewArea, and the fish ImageView is the
		// ViewArea's first child.
		ViewArea area = (ViewArea) ((LinearLayout) activity.findViewById(R.id.ll_viewArea)).getChildAt(0);
		int fish = shadowOf(((ImageView) area.getChildAt(0)).getDrawable()).getCreatedFromResId();
		List<Integer> fishes = Arrays.asList(R.drawable.fish_a_1, R.drawable.fish_b_1, R.drawable.fish_c_1);
		List<Integer> tunes = Arrays.asList(R.raw.bg_music_1, R.raw.bg_music_2, R.raw.bg_music_3);
		MediaPlayer tune = players.get(0);
		// Fish and tunes are paired by position in the two lists, so fish_b_1 must play
		// bg_music_2.
		assertEquals(tunes.get(fishes.indexOf(fish)).intValue(), shadowOf(tune).getSourceResId());
		assertTrue(tune.isLooping() && tune.isPlaying());
	}

	@Test
	public void backTwiceQuits() {
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first BACK only shows a toast, and the second, sent straight after, finishes the
		// activity and kills the process.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(activity.getString(R.string.back_exit), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void menuHoldsAboutAndQuitAndQuitFinishes() {
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals(activity.getString(R.string.aboutMenu), menu.findItem(R.id.aboutMenuItem).getTitle());
		assertEquals(activity.getString(R.string.quitMenu), menu.findItem(R.id.quitMenuItem).getTitle());

		shadowOf(activity).clickMenuItem(R.id.quitMenuItem);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void touchMovesFishAndPinchZoomsIt() {
		ViewArea area = (ViewArea) ((LinearLayout) activity.findViewById(R.id.ll_viewArea)).getChildAt(0);
		ImageView fish = (ImageView) area.getChildAt(0);
		int resting = shadowOf(fish.getDrawable()).getCreatedFromResId();

		activity.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 200, 300));
		int[] location = new int[2];
		fish.getLocationInWindow(location);
		// The fish's centre in window coordinates must sit under the touch at (200, 300), within
		// one pixel.
		assertEquals(200, location[0] + fish.getWidth() / 2, 1);
		assertEquals(300, location[1] + fish.getHeight() / 2, 1);
		assertTrue(((AnimationDrawable) fish.getDrawable()).isRunning());
		MediaPlayer splash = players.get(players.size() - 1);
		assertEquals(R.raw.touchsplash, shadowOf(splash).getSourceResId());
		assertTrue(splash.isPlaying());

		// Putting pointer index 1 into the action's index bits marks a second finger going down,
		// which starts with a 50px gap.
		activity.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
				200, 300, 250, 300));
		// Moving the first finger to x=150 widens the gap to 100px, so the scale becomes 1 × 100 /
		// 50 = 2.
		activity.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 150, 300, 250, 300));
		assertEquals(2f, fish.getScaleX(), 0.01f);

		// Lifting the last finger restores the still drawable but keeps the zoom.
		activity.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 150, 300));
		assertEquals(resting, shadowOf(fish.getDrawable()).getCreatedFromResId());
		assertEquals(2f, fish.getScaleX(), 0.01f);
	}

	/** A touch with a pointer at each (x, y) pair, in the activity window's coordinates. */
	private static MotionEvent touch(int action, float... xy) {
		// Pointer ids run from 0 in pair order, and because the count is halved with integer
		// division, a trailing odd value is ignored.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Down and event times are 0, precision is 1 on both axes, and meta state, buttons,
		// device, edge flags, source and flags are all 0.
		return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}
}
