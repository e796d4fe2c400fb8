/*
 * Plays Android sound resources through one MediaPlayer per caller-chosen integer key, kept in a
 * map that every method shares. play releases any player already stored under the key and creates
 * a fresh one from the resource. release pauses and frees every player and empties the map, so
 * each key must be played again afterwards.
 */
package com.selradex.playfish.util;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MediaManager {
	/**
	 * Holds, for each caller key, the player most recently created for it.
	 */
	private Map<Integer, MediaPlayer> soundCache;
	private Context ctx;

	public MediaManager(Context ctx) {
		this.ctx = ctx;
		this.soundCache = new HashMap<Integer, MediaPlayer>();
	}

	private MediaPlayer mMediaPlayer;

	public boolean isPlaying(int name) {
		boolean result = false;
		if (soundCache.get(name) != null) {
			result = soundCache.get(name).isPlaying();
		}
		return result;
	}

	public void play(int name, int resId, boolean isLoop) {
		// The old player is released before it is replaced, so a key never keeps two live players.
		mMediaPlayer = soundCache.get(name);
		if (null != mMediaPlayer) {
			mMediaPlayer.release();
		}
		mMediaPlayer = MediaPlayer.create(ctx, resId);
		soundCache.put(name, mMediaPlayer);

		mMediaPlayer.setLooping(isLoop);
		mMediaPlayer.start();
	}

	public void release() {
		for (Iterator<Map.Entry<Integer, MediaPlayer>> it = soundCache
				.entrySet().iterator(); it.hasNext();) {
			Map.Entry<Integer, MediaPlayer> entry = it.next();
			MediaPlayer mp = entry.getValue();
			if (null != mp) {
				if (mp.isPlaying()) {
					mp.pause();
				}
				mp.release();
			}
		}
		soundCache.clear();
	}

	/**
	 * Pauses rather than stops; the player stays in the map until play or release replaces it.
	 */
	public void stop(int name) {
		if (soundCache.get(name) != null) {
			soundCache.get(name).pause();
		}
	}

	/**
	 * Stops only the first playing player met in map iteration order, which HashMap leaves
	 * unspecified.
	 */
	public void stopOtherPlay() {
		for (Iterator<Map.Entry<Integer, MediaPlayer>> it = soundCache
				.entrySet().iterator(); it.hasNext();) {
			Map.Entry<Integer, MediaPlayer> entry = it.next();
			MediaPlayer mp = entry.getValue();
			if (mp.isPlaying()) {
				mp.stop();
				break;
			}
		}
	}

}
