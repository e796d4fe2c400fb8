/*
 * Runs the splash screen and then the main screen and prints what each one shows, without
 * asserting anything. The splash is polled until it starts its successor, and that same intent,
 * with its extras, launches MainActivity, so the main screen gets the same handoff it would on a
 * device. Every MediaPlayer created is collected, and the newest one is read as the main tune.
 */
package com.selradex.playfish;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric, its host here, and prints what each screen shows:
 * mvn test -Dtest=PlayFishStart
 */
@RunWith(RobolectricTestRunner.class)
public class PlayFishStart {

	@Test
	public void start() throws Exception {
		// Robolectric's media player is told that the raw sounds decode.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		List<MediaPlayer> players = new ArrayList<MediaPlayer>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		ImageView progress = (ImageView) splash.findViewById(R.id.ImageView01);
		// The splash background belongs to the parent layout of the progress image, while the
		// frame animation is the image's own background.
		System.out.println("splash: background " + name(splash, ((ViewGroup) progress.getParent()).getBackground())
				+ ", animation bs running " + ((AnimationDrawable) progress.getBackground()).isRunning());

		Intent intent;
		// Sleeping lets wall-clock time pass, and idling the main looper runs any posted work that
		// has come due. This loop has no deadline, so it waits for as long as the splash takes.
		while ((intent = shadowOf(splash).getNextStartedActivity()) == null) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("splash finished " + splash.isFinishing() + ", hands over: " + intent.getExtras());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		ViewGroup area = (ViewGroup) ((ViewGroup) main.findViewById(R.id.ll_viewArea)).getChildAt(0);
		MediaPlayer tune = players.get(players.size() - 1);
		System.out.println("main: background " + name(main, shadowOf(main.getWindow()).getBackgroundDrawable())
				+ ", fish " + name(main, ((ImageView) area.getChildAt(0)).getDrawable())
				+ ", tune " + main.getResources().getResourceEntryName(shadowOf(tune).getSourceResId())
				+ " looping " + tune.isLooping() + " playing " + tune.isPlaying()
				+ ", toast " + ShadowToast.getTextOfLatestToast());
	}

	private static String name(android.content.Context context, Drawable drawable) {
		// Maps a drawable back to its resource entry name using the resource id Robolectric
		// recorded when the drawable was created.
		return context.getResources().getResourceEntryName(shadowOf(drawable).getCreatedFromResId());
	}
}
