/*
 * Sets up the fish screen. onCreate picks a random window background by reflection and shows a
 * toast. init then starts a flower frame animation, picks one of three fish animations with its
 * looping music, and adds a ViewArea built from that pair. Touches play a splash sound and go to
 * the ViewArea. BACK must be pressed twice within 5000 ms to exit, counted in a field shared with
 * a Timer thread.
 */
package com.selradex.playfish;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Process;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.selradex.playfish.util.MediaManager;
import com.selradex.playfish.zoom.ViewArea;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity
{
	private LinearLayout ll_viewArea;
	private ViewArea viewArea;
	private ImageView imageView;
	private AnimationDrawable animation;
	private Resources res;
	private LinearLayout main_linelayout;
	private LinearLayout.LayoutParams parm;
	/**
	 * onKeyDown writes this on the UI thread and MyTask writes it on the Timer thread, so volatile
	 * lets each see the other's writes.
	 */
	private volatile int back = 0;
	private Timer mTimer;
	private MediaManager mediaManager;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);
		try
		{
			// 改变背景，要有五张bg背景图，必选；
			Class drawableClass = R.drawable.class;
			Random rd = new Random();
			// nextInt(5) gives 0 to 4, so i is 1 to 5. With i = 3, getInt(null) reads the static
			// bg3_new id. If the field is absent, the catch keeps the current background.
			int i = rd.nextInt(5) + 1;
			Field field = drawableClass.getDeclaredField("bg" + i + "_new");
			getWindow().setBackgroundDrawableResource(field.getInt(null));
		} catch (Exception e)
		{
		}
		// Toast的静态方法makeText()用于创建一个Toast对象，参数1：Context对象；参数2：Toast显示的文本；参数3：显示时长
		Toast toast = Toast.makeText(this, "温馨提示：请确保网络开启！", Toast.LENGTH_LONG);
		// show()方法表示将Toast显示出来
		toast.show();

		init();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	private void init()
	{
		mediaManager = new MediaManager(this);

		imageView = (ImageView) findViewById(R.id.ImageView01);
		imageView.setBackgroundResource(R.anim.flower);
		animation = (AnimationDrawable) imageView.getBackground();
		// Runs before every draw pass, so start is called once the ImageView is about to draw;
		// returning true lets each draw proceed.
		ViewTreeObserver.OnPreDrawListener opdl = new ViewTreeObserver.OnPreDrawListener()
		{ // 给ImageView对象imgView添加事件监听器
			@Override
			public boolean onPreDraw()
			{
				animation.start(); // 开始播放帧动画
				return true;
			}
		};

		imageView.getViewTreeObserver().addOnPreDrawListener(opdl); // 绑定事件监听器

		int animId = R.anim.bs;
		int imgId = R.drawable.fish_a_1;

		try
		{
			Random rd = new Random();
			// nextInt(3) gives 0 to 2, raised to 1 to 3, choosing fish a, b or c; the bs and
			// fish_a_1 defaults stay only if this block throws first.
			int i = rd.nextInt(3);
			i++;
			if (i == 1)
			{
				animId = R.anim.fish_a;
				imgId = R.drawable.fish_a_1;

				mediaManager.play(0, R.raw.bg_music_1, true); // sound 1 loop

			}

			else if (i == 2)
			{
				animId = R.anim.fish_b;
				imgId = R.drawable.fish_b_1;

				mediaManager.play(0, R.raw.bg_music_2, true); // sound 2 loop

			} else
			{
				animId = R.anim.fish_c;
				imgId = R.drawable.fish_c_1;

				mediaManager.play(0, R.raw.bg_music_3, true); // sound 3 loop

			}

		} catch (Exception e)
		{
		}

		res = this.getResources();

		main_linelayout = (LinearLayout) findViewById(R.id.main_linelayout);

		ll_viewArea = (LinearLayout) findViewById(R.id.ll_viewArea);
		parm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		viewArea = new ViewArea(this, imgId, animId);

		ll_viewArea.addView(viewArea, parm);

	}

	// onClick属性的对应的处理方法，参数必须为View类型，代表被点击的View对象
	public void onClick(View v)
	{

	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Runs for each event that reaches here, down and move alike, and returning true marks it
		// handled.
		mediaManager.play(1, R.raw.touchsplash, false); // for touch sound
		viewArea.onTouchImage(event);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// The first press sets back to 1, shows a toast and schedules MyTask in 5000 ms. A
			// second press before then makes it 2, resets it and exits. Returning true keeps BACK
			// from default handling.
			back++;
			switch (back)
			{
			case 0:
				break;
			case 1:
				Toast.makeText(MainActivity.this, R.string.back_exit, Toast.LENGTH_LONG).show();
				mTimer = new Timer();
				mTimer.schedule(new MyTask(), 5000);
				break;
			case 2:
				back = 0;
				myback();
				break;
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void myback()
	{
		// 退出应用程序需要用到的一个方法
		this.finish();
		// 结束当前进程，完全退出应用
		Process.killProcess(Process.myPid());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// 获得菜单填充器对象
		MenuInflater menuInflater = getMenuInflater();
		// 从指定xml中加载菜单到Menu对象
		menuInflater.inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Quit and about return true. Other items without a submenu toast their title and return
		// true, while items with a submenu return false so normal processing continues.
		boolean returnValue = true;
		switch (item.getItemId())
		{
		case R.id.quitMenuItem:
			myback();
			break;
		case R.id.aboutMenuItem:
			Intent intent = new Intent(getApplicationContext(), AboutActivity.class);
			startActivity(intent);
			break;
		default:
			if (!item.hasSubMenu())
			{
				Toast.makeText(this, item.getTitle(), Toast.LENGTH_LONG).show();
				break;
			}
			returnValue = false;
			break;
		}

		return returnValue;
	}

	/**
	 * Runs on the Timer's thread after 5000 ms, ends that thread once it returns, and clears the
	 * BACK counter, so the next press counts as a first press again. The cancel comes first: until
	 * the counter is cleared, no press makes a new Timer.
	 */
	private class MyTask extends TimerTask
	{
		@Override
		public void run()
		{
			mTimer.cancel();
			back = 0;
		}
	}

}
