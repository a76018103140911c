package com.dorreno.game2048;

/**
 * This interface sets the expectation for a mandator handleEvent() method that 
 * handles the swipe events on the screen
 */
public interface HandlerInterface {
	/**
	 * event is one of ActivitySwipeDetector's LEFT, RIGHT, BOTTOM or UP codes (0 to 3).
	 */
	void handleEvent(int event);
}
