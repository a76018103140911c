/*
 * Champion achievement that counts setCompleted calls in mData, adding one per call until the bits
 * of 5 (4, 1) are set; from zero that first happens on the 5th call, then counting stops.
 */
package com.dorreno.game2048.achieve;

import android.content.Context;

import com.dorreno.game2048.R;

public class Win5Game extends Achiever {

    public Win5Game(Context mContext) {
        super(mContext);
    }

    @Override
    public int getID() {
        return R.string.achievement_champion;
    }

    @Override
    public boolean isCompleted() {
        return (mData & 5) == 5;
    }

    @Override
    public void setCompleted(int pos) {
        if(!isCompleted()) mData+=1;
    }

    @Override
    public String getNotification() {
        return "You just won 5 games and completed an Achievement";
    }

}
