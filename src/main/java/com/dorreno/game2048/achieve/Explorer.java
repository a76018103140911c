/*
 * Explorer achievement completes only once all five activity bits (2, 4, 8, 16, 32) are set in
 * mData; setCompleted ORs in the LEVEL_ value passed, so repeats are harmless.
 */
package com.dorreno.game2048.achieve;

import android.content.Context;

import com.dorreno.game2048.R;

public class Explorer extends Achiever {
    static public int LEVEL_RATE = 2;
    static public int LEVEL_SHARE = 4;
    static public int LEVEL_REFRESHED = 8;
    static public int LEVEL_LEADER = 16;
    static public int LEVEL_SETTINGS = 32;
    /**
     * Sums to 62, leaving bit 0 and the POSTED bit outside the test.
     */
    static public int COMPLETION =  LEVEL_RATE+ LEVEL_SHARE+LEVEL_REFRESHED+LEVEL_LEADER+LEVEL_SETTINGS;
    public Explorer(Context mContext) {
        super(mContext);
    }

    @Override
    public int getID() {
        return R.string.achievement_explorer;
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
        return "You just completed Explorer Achievement. Check the Achievements";
    }

}
