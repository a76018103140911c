/*
 * Base for achievements whose progress lives in one int, mData, loaded from and saved to the
 * "achievements" preferences under the achievement's resource string. Subclasses set low bits in
 * setCompleted and test them in isCompleted, while bit 7 (POSTED) records that completion was
 * already announced. saveCompleted applies progress, shows a notification the first time
 * completion is seen, then persists; unlock reports posted achievements to Google Play Games.
 */
package com.dorreno.game2048.achieve;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.NotificationCompat;

import com.dorreno.game2048.LeadershipBoardActivity;
import com.dorreno.game2048.R;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

abstract public class Achiever {
    protected int mData;
    protected String achievementId;
    /**
     * Equals 128, kept above the bits subclasses use for progress.
     */
    protected static final int POSTED = 1<<7;

    Achiever(Context mContext){
        // Runs before the subclass constructor, so getID must not depend on subclass fields;
        // achievementId is set first because getpref uses it as the key.
        achievementId = mContext.getResources().getString(getID());
        mData = getpref(mContext);
    }
 // return true when the status is changed from not completed to completed and post only once.
    public boolean shouldpost(){
        boolean shouldPost = false;
        if(isCompleted()){
            if(!isPosted()){
                mData |= POSTED;
                shouldPost = true;
            }
        }
        return shouldPost;
    }

    public boolean isPosted(){
        return (mData & POSTED) != 0;
    }

    protected abstract int getID();
    protected abstract boolean isCompleted();
    protected abstract String getNotification();

    /**
     * Yields 0 when nothing was saved yet for this achievement.
     */
    private int getpref(Context mContext){
        SharedPreferences manager = mContext.getSharedPreferences("achievements",Context.MODE_PRIVATE);
        return manager.getInt(achievementId,0);
    }

    /**
     * Order matters: progress is applied, then shouldpost may set POSTED, and only then is mData
     * written, so the flag is stored with the progress; any exception skips the write.
     */
    public void saveCompleted(Context mContext,int pos){
        try{
        setCompleted(pos);
        if(shouldpost()){
            postNotification(mContext,getNotification()); }

        SharedPreferences manager = mContext.getSharedPreferences("achievements",Context.MODE_PRIVATE);
        manager.edit().putInt(achievementId,mData).commit();

        }catch(Throwable e){
            //ignore
        }
    }
    private void postNotification(Context mContext,String title){
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(mContext)
                        .setSmallIcon(R.drawable.icon)
                        .setContentTitle("Achievements Unlocked")
                        .setContentText(title);
        // Creates an explicit intent for an Activity in your app
        Intent resultIntent = new Intent(mContext, LeadershipBoardActivity.class);
        resultIntent.putExtra(LeadershipBoardActivity.EXTRAS_ACHIEVEMENTS,true);
        // Request code and notification id are both 100, so a newer achievement notification
        // replaces one still shown.
        PendingIntent pi = PendingIntent.getActivity(mContext,100,resultIntent,PendingIntent.FLAG_ONE_SHOT);

        mBuilder.setContentIntent(pi);
        mBuilder.setAutoCancel(true);

        NotificationManager mNotificationManager =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        try{
            mNotificationManager.notify(100, mBuilder.build());}catch(Throwable e){
        }
    }
    public void unlock(GoogleApiClient client){
        // Only achievements already marked POSTED are sent.
        if(isPosted())
        Games.Achievements.unlockImmediate(client, achievementId);
    }
    protected abstract void setCompleted(int pos);
}
