/*
 * Shows a frame animation in portrait for 5000 ms, then opens MainActivity and closes itself. A
 * background thread sleeps and then posts TIME_UP to a Handler. The Handler builds the extras,
 * starts MainActivity with a fade transition and finishes the splash.
 */
package com.selradex.playfish;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.util.Calendar;
import java.util.Date;

public class SplashActivity extends Activity {
	private ImageView imageView;
	private AnimationDrawable animation;
	private final int TIME_UP = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		imageView = (ImageView) findViewById(R.id.ImageView01);
		imageView.setBackgroundResource(R.anim.bs);
		animation = (AnimationDrawable) imageView.getBackground();
		ViewTreeObserver.OnPreDrawListener opdl = new ViewTreeObserver.OnPreDrawListener() { // 给ImageView对象imgView添加事件监听器
			@Override
			public boolean onPreDraw() {
				animation.start(); // 开始播放帧动画
				return true;
			}
		};

		imageView.getViewTreeObserver().addOnPreDrawListener(opdl); // 绑定事件监听器

		// Waits 5000 ms off the UI thread, then posts TIME_UP. The handler was created on the main
		// thread, so the activity switch happens there, unless the splash was left meanwhile.
		new Thread() {
			public void run() {
				try {
					Thread.sleep(5000);
				} catch (Exception e) {
				}
				Message msg = new Message();
				msg.what = TIME_UP;
				handler.sendMessage(msg);
			}
		}.start();

	}

	@Override
	protected void onResume() {
		// Requests portrait only when some other orientation is currently requested.
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		super.onResume();
	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// Other message codes are ignored, and isFinishing blocks a launch once the splash has
			// already been closed.
			if (msg.what == TIME_UP && !isFinishing()) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putInt("imageCount", 22);
				// 实例化一个Calendar对象，获取当前日期
				Calendar cal = Calendar.getInstance();
				cal.setTime(new Date());
				// HOUR_OF_DAY runs 0 to 23, so from 18:00 through 23:59 imageName is "sex"; at
				// 17:59 it is "nor".
				if (cal.get(Calendar.HOUR_OF_DAY) >= 18)
					bundle.putString("imageName", "sex");
				else
					bundle.putString("imageName", "nor");

				intent.putExtras(bundle);
				intent.setClass(SplashActivity.this, MainActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.splash_screen_fade,
						R.anim.splash_screen_hold);
				// Finishing here removes the splash, so BACK in MainActivity does not return to
				// it.
				SplashActivity.this.finish();
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
