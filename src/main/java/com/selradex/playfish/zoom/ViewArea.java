/*
 * Moves the fish image with one finger and zooms it with two, and shows an animated drawable while
 * it is touched. The host passes window-coordinate events to onTouchImage. ACTION_DOWN starts the
 * animation and centres the image under the finger, and ACTION_POINTER_DOWN records the finger gap
 * and the current scale. ACTION_MOVE then rescales against that record or keeps dragging.
 * ACTION_UP stops the animation and restores the still image, so it depends on ACTION_DOWN having
 * set the animated drawable first.
 */
package com.selradex.playfish.zoom;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The fish's area: one ImageView that a finger moves and two fingers zoom.
 */
public class ViewArea extends FrameLayout {
	private ImageView imageView;
	private int imgId;
	private int animId;
	private float startDistance;
	private float startScale;

	public ViewArea(Context context, int imgId, int animId) {
		super(context);
		this.imgId = imgId;
		this.animId = animId;

		imageView = new ImageView(context);
		imageView.setImageResource(imgId);
		addView(imageView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Takes a touch in the activity window's coordinates.
	 */
	public void onTouchImage(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// 手指按下，小鱼开始游动
			imageView.setImageResource(animId);
			((AnimationDrawable) imageView.getDrawable()).start();
			moveTo(event);
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// 第二根手指按下，开始缩放
			startDistance = distance(event);
			startScale = imageView.getScaleX();
			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() > 1) {
				// The scale follows the gap between the fingers: starting at 1.0 with a 100px gap,
				// spreading the fingers to 200px gives 2.0.
				float scale = startScale * distance(event) / startDistance;
				imageView.setScaleX(scale);
				imageView.setScaleY(scale);
			} else {
				moveTo(event);
			}
			break;
		case MotionEvent.ACTION_UP:
			// 最后一根手指抬起，小鱼停在原处
			((AnimationDrawable) imageView.getDrawable()).stop();
			imageView.setImageResource(imgId);
			break;
		}
	}

	private void moveTo(MotionEvent event) {
		int[] location = new int[2];
		getLocationInWindow(location);
		// Subtracting this view's window offset turns the touch into local coordinates, and
		// subtracting half the image size centres the image on the finger.
		imageView.setX(event.getX() - location[0] - imageView.getWidth() / 2f);
		imageView.setY(event.getY() - location[1] - imageView.getHeight() / 2f);
	}

	private static float distance(MotionEvent event) {
		return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
	}
}
