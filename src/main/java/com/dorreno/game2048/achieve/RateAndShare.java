/*
 * Promoter achievement, complete once both LEVEL_RATE (2) and LEVEL_SHARE (4) have been passed to
 * setCompleted; pos is ORed in, so order and repeats don't matter.
 */
package com.dorreno.game2048.achieve;

import android.content.Context;

import com.dorreno.game2048.R;

public class RateAndShare extends Achiever {
    static public int LEVEL_RATE = 2;
    static public int LEVEL_SHARE = 4;
    /**
     * Sums to 6, leaving bit 0 and the POSTED bit outside the test.
     */
    static public int COMPLETION =  LEVEL_RATE+ LEVEL_SHARE;
    public RateAndShare(Context mContext) {
        super(mContext);
    }

    @Override
    public int getID() {
        return R.string.achievement_promoter;
    }

    @Override
    public boolean isCompleted() {
        return (mData & COMPLETION) == COMPLETION;
    }

    @Override
    public void setCompleted(int pos) {
        mData |= pos;
    }

    @Override
    public String getNotification() {
        return "You just completed Promoter Achievement. Check your Achievements";
    }
}
