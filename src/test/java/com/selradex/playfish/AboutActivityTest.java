/*
 * Checks that choosing the about menu item in MainActivity starts AboutActivity. It also checks
 * that the started screen loads the bundled about page and that the page text contains the app
 * name. The media player is first told that sounds decode, because the main screen plays audio
 * when it starts.
 */
package com.selradex.playfish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

	@Test
	public void aboutMenuItemOpensAboutPage() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		shadowOf(main).clickMenuItem(R.id.aboutMenuItem);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());

		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
		WebView webView = (WebView) about.findViewById(R.id.webView);
		assertEquals("file:///android_asset/about.html", shadowOf(webView).getLastLoadedUrl());
		try (InputStream page = about.getAssets().open("about.html")) {
			// The \A delimiter makes Scanner return the whole stream as one token, so the check
			// covers the full page.
			assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains(about.getString(R.string.app_name)));
		}
	}
}
