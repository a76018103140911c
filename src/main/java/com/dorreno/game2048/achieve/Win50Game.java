/*
 * God achievement that counts setCompleted calls in mData, adding one per call until the bits of
 * 50 (32, 16, 2) are all set; from zero that first happens on the 50th call, then counting stops.
 */
package com.dorreno.game2048.achieve;

import android.content.Context;

import com.dorreno.game2048.R;

public class Win50Game extends Achiever {

    public Win50Game(Context mContext) {
        super(mContext);
    }

    @Override
    public int getID() {
        return R.string.achievement_god;
    }

    @Override
    public boolean isCompleted() {
        return (mData & 50) == 50;
    }

    @Override
    public void setCompleted(int pos) {
        if(!isCompleted())
        mData+=1;
    }

    @Override
    public String getNotification() {
        return "You just won 50 games and completed an Achievement";
    }

}
