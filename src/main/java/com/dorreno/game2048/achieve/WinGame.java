/*
 * Winner achievement held in bit 0 of mData; any setCompleted call sets it whatever pos is, so a
 * single call completes it.
 */
package com.dorreno.game2048.achieve;

import android.content.Context;

import com.dorreno.game2048.R;

public class WinGame extends Achiever {

    public WinGame(Context mContext) {
        super(mContext);
    }

    @Override
    public int getID() {
        return R.string.achievement_winner;
    }

    @Override
    public boolean isCompleted() {
        return (mData & 1) == 1;
    }

    @Override
    protected void setCompleted(int pos) {
        mData |= 1;
    }

    @Override
    public String getNotification() {
        return "You just won a game  and completed an Achievement";
    }
}
