/*
 * Checks AudioUtil's three ways to play a raw sound: a one-shot MediaPlayer, a looping MediaPlayer
 * that it returns, and a SoundPool that plays once loading finishes. A create listener catches the
 * players in creation order. The SoundPool, which AudioUtil keeps to itself, is caught by the
 * LastSoundPool shadow registered through @Config, so the test can see whether its sound was
 * played.
 */
package com.selradex.playfish.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.selradex.playfish.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioUtilTest.LastSoundPool.class)
public class AudioUtilTest {

	/** Keeps the last SoundPool that loaded a sound, which AudioUtil does not hand out. */
	@Implements(SoundPool.class)
	public static class LastSoundPool extends ShadowSoundPool {
		/**
		 * Static so the test can reach the pool without a reference to it; each load overwrites
		 * it, so it always holds the latest pool that loaded a sound.
		 */
		static LastSoundPool last;

		@Implementation
		@Override
		protected int load(Context context, int resId, int priority) {
			last = this;
			// Passes the call on to Robolectric's own shadow, so loading and the record of played
			// resources still work.
			return super.load(context, resId, priority);
		}
	}

	@Test
	public void playsOnceLoopingAndThroughSoundPool() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		List<MediaPlayer> players = new ArrayList<MediaPlayer>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		Context context = RuntimeEnvironment.getApplication();

		AudioUtil.playMusic(context, R.raw.touchsplash);
		MediaPlayer loop = AudioUtil.playMusicLoop(context, R.raw.bg_music_2);
		// Players 0 and 1 are the one-shot and the loop, in the order they were called.
		assertSame(players.get(1), loop);
		assertEquals(R.raw.touchsplash, shadowOf(players.get(0)).getSourceResId());
		assertTrue(players.get(0).isPlaying());
		assertFalse(players.get(0).isLooping());
		assertEquals(R.raw.bg_music_2, shadowOf(players.get(1)).getSourceResId());
		assertTrue(players.get(1).isPlaying() && players.get(1).isLooping());

		AudioUtil.playSoundPool(context, R.raw.touchsplash);
		// A sound plays only once it has loaded.
		assertFalse(LastSoundPool.last.wasResourcePlayed(R.raw.touchsplash));
		// Reporting a successful load triggers the pool's load-complete handling, and only then
		// does the sound play.
		LastSoundPool.last.notifyResourceLoaded(R.raw.touchsplash, true);
		assertTrue(LastSoundPool.last.wasResourcePlayed(R.raw.touchsplash));
	}
}
