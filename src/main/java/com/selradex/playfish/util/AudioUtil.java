package com.selradex.playfish.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

/**
 * Utility:AudioUtil
 * <p>
 * You can Use this to play Music/SoundPool
 * */
public class AudioUtil {

	/**
	 * play Music OnceTime
	 * @param context
	 * @param musicid
	 * 
	 **/
	public static void playMusic(Context context, int musicid) {
		// 装载资源
		MediaPlayer mediaplay = MediaPlayer.create(context, musicid);
		// 设置非循环播放
		mediaplay.setLooping(false);
		// 播完即释放
		mediaplay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		// 播放
		mediaplay.start();
	}

	/**
	 * play Music LoopTime
	 * 
	 * @param context
	 * @param musicid
	 * @return the looping player, which the caller stops and releases
	 * */
	public static MediaPlayer playMusicLoop(Context context, int musicid) {
		// 装载资源
		MediaPlayer mediaplay = MediaPlayer.create(context, musicid);
		// 设置循环播放
		mediaplay.setLooping(true);
		// 播放
		mediaplay.start();
		return mediaplay;
	}

	/**
	 * play Sound 
	 * Like Sound... 
	 * @param context
	 * @param musicid
	 * */
	public static void playSoundPool(Context context, int musicid) {
		// 初始化声音
		AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// 最大音量
		float streamVolumeCurrent = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// 最大音量
		float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// load sound
		SoundPool soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
		// Each call builds its own SoundPool (up to 4 streams on the music stream) and loads the
		// sound, which plays once loading completes. The play arguments are priority 1, loop 0
		// (play once) and rate 1f (normal speed).
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			public void onLoadComplete(SoundPool pool, int sampleId, int status) {
				pool.play(sampleId, streamVolumeCurrent, streamVolumeMax, 1, 0, 1f);
			}
		});
		soundPool.load(context, musicid, 1);
	}
	
}
