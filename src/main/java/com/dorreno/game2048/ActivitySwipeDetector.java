package com.dorreno.game2048;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns one touch-down/touch-up pair into one of the four direction codes below and passes it to
 * the handler. Only ACTION_DOWN and ACTION_UP are read, so the path in between does not matter.
 */
public class ActivitySwipeDetector implements View.OnTouchListener {
	static final String logTag = "ActivitySwipeDetector";
	private static final int MIN_DISTANCE = 50;
	private float downX, downY, upX, upY;
	static final int LEFT = 0;
	static final int RIGHT = 1;
	static final int BOTTOM = 2;
	static final int UP = 3;

	/**
	 * Command to alert the Activity to perform a move of the number tiles
	 * in the direction indicated
	 */
	private HandlerInterface activity;

	public ActivitySwipeDetector(HandlerInterface activity) {		
		this.activity = activity;
	}

	public void onRightToLeftSwipe() {
		Log.i(logTag, "RightToLeftSwipe!");
		activity.handleEvent(LEFT);
	}

	public void onLeftToRightSwipe() {
		Log.i(logTag, "LeftToRightSwipe!");
		activity.handleEvent(RIGHT);

	}

	public void onTopToBottomSwipe() {
		Log.i(logTag, "onTopToBottomSwipe!");
		activity.handleEvent(BOTTOM);
	}

	public void onBottomToTopSwipe() {
		Log.i(logTag, "onBottomToTopSwipe!");
		activity.handleEvent(UP);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			downX = event.getX();
			downY = event.getY();
			// Returning true here is what makes Android keep delivering this gesture to the view,
			// including the matching ACTION_UP.
			return true;
		}
		case MotionEvent.ACTION_UP: {
			upX = event.getX();
			upY = event.getY();

			// Deltas are down minus up, so a positive deltaX means the finger moved left. For
			// example, down at x=300 and up at x=200 gives deltaX=100, which is over 50, so LEFT.
			float deltaX = downX - upX;
			float deltaY = downY - upY;

			// horizontal swipe detection, ignore vertical swipes
			if (Math.abs(deltaX) > Math.abs(deltaY))
			{
				// swipe length min
				if (Math.abs(deltaX) > MIN_DISTANCE){
					// left or right
					if (deltaX < 0) { this.onLeftToRightSwipe(); return true; }
					if (deltaX > 0) { this.onRightToLeftSwipe(); return true; }
				}
			}
			// vertical swipe detection, ignore horizontal swipes
			else
			{
				// swipe length min
				if (Math.abs(deltaY) > MIN_DISTANCE){
					// up or down
					if (deltaY < 0) { this.onTopToBottomSwipe(); return true; }
					if (deltaY > 0) { this.onBottomToTopSwipe(); return true; }
				}
			}
			// Equal deltas fall through to the vertical branch. Swipes of 50 px or less are
			// consumed without firing any event.
			return true;
		}
		}
		return false;
	}

}
