/*
 * Legend achievement that counts setCompleted calls in mData, adding one per call until the bits
 * of 25 (16, 8, 1) are all set; from zero that first happens on the 25th call, then counting
 * stops.
 */
package com.dorreno.game2048.achieve;

import android.content.Context;

import com.dorreno.game2048.R;

public class Win25Game extends Achiever {

    public Win25Game(Context mContext) {
        super(mContext);
    }

    @Override
    public int getID() {
        return R.string.achievement_legend;
    }

    @Override
    public boolean isCompleted() {
        return (mData & 25) == 25;
    }

    @Override
    public void setCompleted(int pos) {
        if(!isCompleted())
            mData+=1;
    }

    @Override
    public String getNotification() {
        return "You just won 25 games and completed an Achievement";
    }


}
