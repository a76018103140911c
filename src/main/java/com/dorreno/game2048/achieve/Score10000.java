/*
 * Talented achievement held in bit 0 of mData; setCompleted sets it whatever pos is, so the first
 * call completes it and Achiever announces it once.
 */
package com.dorreno.game2048.achieve;

import android.content.Context;

import com.dorreno.game2048.R;

public class Score10000 extends Achiever {

    public Score10000(Context mContext) {
        super(mContext);
    }

    @Override
    public int getID() {
        return R.string.achievement_talented;
    }

    @Override
    public boolean isCompleted() {
        return (mData & 1) == 1;
    }

    @Override
    public void setCompleted(int pos) {
        mData |= 1;
    }

    @Override
    public String getNotification() {
        return "You just scored 10000 points and completed an Achievement";
    }
}
