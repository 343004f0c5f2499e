/*
 * Wraps one SharedPreferences store that is chosen at construction. Type 1 opens the app-id store
 * and clears it when a marker file in the no-backup directory is first created; every other type
 * opens the 'userinfo' store. The getters read string keys with an empty-string default, and
 * getHospitalCode, getUserSeatId and saveUsername only forward to their counterparts.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.profile.listeners.PrefsUtil;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;

public final class PrefsStore {
    public final SharedPreferences prefs;

    public PrefsStore(final Context context, final int type) {
        // 0 is the value of Context.MODE_PRIVATE, so the store is private to the app.
        final int gcmPrefContextModeFlag = 0;
        if (type != 1) {
            this.prefs = context.getSharedPreferences("userinfo", gcmPrefContextModeFlag);
            return;
        }
        this.prefs = context.getSharedPreferences("com.google.android.gms.appid", gcmPrefContextModeFlag);
        // Files in the no-backup directory are left out of Android backup. After a restore the
        // marker is missing, so any restored app-id values are cleared.
        File noBackupFilesDir = ContextCompat.getNoBackupFilesDir(context);
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        // Clears the app-id preferences the first time the no-backup marker file is created.
        if (!file.exists()) {
            try {
                // createNewFile returns false if the file already exists, so only the call that
                // actually creates the marker does the clearing.
                if (file.createNewFile()) {
                    boolean empty;
                    synchronized (this) {
                        empty = prefs.getAll().isEmpty();
                    }
                    if (!empty) {
                        synchronized (this) {
                            prefs.edit().clear().commit();
                        }
                    }
                }
            } catch (IOException e) {
                // Level 3 is Log.DEBUG. Whether or not it is loggable, the exception is swallowed
                // and the store is not cleared.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    e.getMessage();
                }
            }
        }
    }

    /**
     * Example: makeTopicKey("123", "news") returns "123|T|news|*".
     */
    public static String makeTopicKey(String senderId, String to) {
        String candidate = "|T|";
        return senderId + candidate + to + "|*";
    }

    public final String getCrNo(){
        // An absent key yields the empty-string default.
        return prefs.getString("crno","");
    }

    public final String getHospCode(){
        return prefs.getString("hospCode","");
    }

    public final String getSeatId(){
        return prefs.getString("seatid","");
    }

    public final void setUsername(String username){
        PrefsUtil.putString(prefs,"username",username);
    }

    public final String getHospitalCode(){
        return getHospCode();
    }

    public final String getUserSeatId(){
        return getSeatId();
    }

    public final String getUserId(){
        return prefs.getString("userId","");
    }

    public final void saveUsername(String username){
        setUsername(username);
    }

    /**
     * Writes the values stored so far (PrefsUtil applies them in the background) to disk before
     * returning.
     */
    public final void update(){
        prefs.edit().commit();
    }

    /**
     * Kotlin callers read the preferences as the property sharedPreferences.
     */
    public final SharedPreferences getSharedPreferences(){
        return prefs;
    }
}
