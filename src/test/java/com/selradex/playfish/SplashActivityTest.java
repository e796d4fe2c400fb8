/*
 * Checks that the splash shows a four-frame animation in portrait, then sends MainActivity an
 * intent with an image count and an hour-dependent name, then finishes. A second splash, left with
 * BACK before the first test splash starts, must start nothing, even after the live splash has
 * started MainActivity.
 */
package com.selradex.playfish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.widget.ImageView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void playsAnimationThenStartsMainActivityAndFinishes() throws Exception {
		// A splash left with BACK starts nothing later.
		SplashActivity left = Robolectric.setupActivity(SplashActivity.class);
		left.onBackPressed();
		SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
		AnimationDrawable animation = (AnimationDrawable) ((ImageView) activity.findViewById(R.id.ImageView01)).getBackground();
		assertEquals(4, animation.getNumberOfFrames());
		assertTrue(animation.isRunning());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

		Intent intent;
		// The poll gives up after 15 seconds, and intent stays null if nothing was started by
		// then.
		long deadline = System.currentTimeMillis() + 15000;
		while ((intent = shadowOf(activity).getNextStartedActivity()) == null && System.currentTimeMillis() < deadline) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(22, intent.getIntExtra("imageCount", 0));
		// From hour 18 on, the expected name is sex; before that, it is nor.
		String name = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 18 ? "sex" : "nor";
		assertEquals(name, intent.getStringExtra("imageName"));
		assertTrue(activity.isFinishing());
		// A short extra wait and a looper idle give any work posted by the left splash time to run
		// before the test checks that it started nothing.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(left).getNextStartedActivity());
	}
}
