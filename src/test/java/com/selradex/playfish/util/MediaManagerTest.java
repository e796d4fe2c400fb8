/*
 * Checks MediaManager, which keeps one MediaPlayer per integer key. Playing on a key releases that
 * key's previous player before starting a new one, and stop pauses rather than stops.
 * stopOtherPlay stops exactly one of two playing keys, and release ends every player. The create
 * listener collects players in creation order, so the test can read each player's Robolectric
 * state.
 */
package com.selradex.playfish.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import com.selradex.playfish.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class MediaManagerTest {
	private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
	private MediaManager mediaManager;

	@Before
	public void setUp() {
		// Every data source reports a duration of 1000 ms with no preparation delay, so players
		// can be prepared and started.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		mediaManager = new MediaManager(RuntimeEnvironment.getApplication());
	}

	@Test
	public void playReplacesTheKeysPlayerAndStopPausesIt() {
		mediaManager.play(0, R.raw.bg_music_1, true);
		MediaPlayer first = players.get(0);
		assertEquals(R.raw.bg_music_1, shadowOf(first).getSourceResId());
		assertTrue(first.isLooping());
		assertTrue(mediaManager.isPlaying(0));
		assertFalse(mediaManager.isPlaying(1));

		mediaManager.play(0, R.raw.touchsplash, false);
		MediaPlayer second = players.get(1);
		// END means the first player was released, not just stopped.
		assertEquals(State.END, shadowOf(first).getState());
		assertEquals(R.raw.touchsplash, shadowOf(second).getSourceResId());
		assertFalse(second.isLooping());
		assertTrue(mediaManager.isPlaying(0));

		mediaManager.stop(0);
		assertEquals(State.PAUSED, shadowOf(second).getState());
		assertFalse(mediaManager.isPlaying(0));
	}

	@Test
	public void stopOtherPlayStopsOneAndReleaseEndsAll() {
		mediaManager.play(0, R.raw.bg_music_1, true);
		mediaManager.play(1, R.raw.touchsplash, false);
		mediaManager.stopOtherPlay();
		// The exclusive or checks that exactly one key is still playing, whichever one
		// stopOtherPlay left running.
		assertTrue(mediaManager.isPlaying(0) ^ mediaManager.isPlaying(1));
		assertTrue(shadowOf(players.get(0)).getState() == State.STOPPED
				|| shadowOf(players.get(1)).getState() == State.STOPPED);

		mediaManager.release();
		assertEquals(State.END, shadowOf(players.get(0)).getState());
		assertEquals(State.END, shadowOf(players.get(1)).getState());
		// After release, no key reports playing.
		assertFalse(mediaManager.isPlaying(0));
	}
}
