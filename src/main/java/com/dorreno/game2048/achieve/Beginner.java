/*
 * Newbie achievement tracked by bit 0 of mData: any setCompleted call sets it whatever pos is, and
 * it stays complete from then on.
 */
package com.dorreno.game2048.achieve;

import android.content.Context;

import com.dorreno.game2048.R;

public class Beginner extends Achiever {

    public Beginner(Context mContext) {
        super(mContext);
    }

    @Override
    public int getID() {
        return R.string.achievement_newbie;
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
        return "You just completed Newbie Achievement. Check your Achievements";
    }

}
