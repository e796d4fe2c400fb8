/*
 * Shows the about screen by inflating the about layout and loading the about.html page bundled in
 * the app's assets into its WebView.
 */
package com.selradex.playfish;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class AboutActivity extends Activity {
	private WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);

		webView = (WebView) findViewById(R.id.webView);
		// 加载assets目录下的关于页面
		webView.loadUrl("file:///android_asset/about.html");
	}
}
