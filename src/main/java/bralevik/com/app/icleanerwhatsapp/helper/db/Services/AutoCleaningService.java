/*
 * Maps AutomaticCleaning objects to and from the AutomaticCleaning table through the shared
 * DbHelper connection. getInstance has to run first, since every query uses the context it last
 * stored. getCleaning reads all rows in id order, saveCleaning inserts and writes the new row id
 * back into the object, and editCleaning rewrites the row with the object's id. Both writes build
 * their columns through the same values method.
 */
package bralevik.com.app.icleanerwhatsapp.helper.db.Services;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import bralevik.com.app.icleanerwhatsapp.helper.db.DbHelper;
import bralevik.com.app.icleanerwhatsapp.helper.db.Tables.AutomaticCleaning;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads, creates and updates the AutomaticCleaning settings row; flags are stored as 0/1.
 */
public class AutoCleaningService  {
    /**
     * One instance for the process; mContext is overwritten by each getInstance call and is what
     * the later database calls use.
     */
    static AutoCleaningService mInstance;
    static Activity mActivity;
    static Context mContext;

    public static AutoCleaningService getInstance(Context mCtx) {
        if (mInstance == null) {
            mInstance = new AutoCleaningService();
        }
        mContext = mCtx;
        return mInstance;
    }

    public List<AutomaticCleaning> getCleaning() {
        List<AutomaticCleaning> list = new ArrayList<>();
        // Selects every column of every row, ascending by id; an empty table gives an empty list.
        Cursor c = DbHelper.getInstance(mContext).getDatabase()
                .query("AutomaticCleaning", null, null, null, null, null, "id");
        while (c.moveToNext()) {
            AutomaticCleaning a = new AutomaticCleaning();
            a.setId(c.getInt(c.getColumnIndex("id")));
            a.setTitleTimeCleaning(c.getString(c.getColumnIndex("titleTimeCleaning")));
            // Read as a long to match the field; StartServices treats the value as hours.
            a.setTimeCleaning(c.getLong(c.getColumnIndex("timeCleaning")));
            a.setItemTime(c.getInt(c.getColumnIndex("itemTime")));
            a.setSizeCleaning(c.getString(c.getColumnIndex("sizeCleaning")));
            // Any stored value other than 1 reads back as false.
            a.setDatabase(c.getInt(c.getColumnIndex("database")) == 1);
            a.setNoteVoice(c.getInt(c.getColumnIndex("noteVoice")) == 1);
            a.setVideo(c.getInt(c.getColumnIndex("video")) == 1);
            a.setWallpaper(c.getInt(c.getColumnIndex("wallpaper")) == 1);
            a.setAudio(c.getInt(c.getColumnIndex("audio")) == 1);
            a.setPhotoProfile(c.getInt(c.getColumnIndex("photoProfile")) == 1);
            a.setImages(c.getInt(c.getColumnIndex("images")) == 1);
            a.setDocuments(c.getInt(c.getColumnIndex("documents")) == 1);
            a.setStatuses(c.getInt(c.getColumnIndex("statuses")) == 1);
            a.setGif(c.getInt(c.getColumnIndex("gif")) == 1);
            a.setNotifCleaning(c.getInt(c.getColumnIndex("notifCleaning")) == 1);
            a.setActive(c.getInt(c.getColumnIndex("active")) == 1);
            list.add(a);
        }
        c.close();
        return list;
    }

    public void saveCleaning(AutomaticCleaning a) {
        // insert returns the new row id, or -1 when the insert fails, so a failed save leaves the
        // object's id at -1.
        a.setId((int) DbHelper.getInstance(mContext).getDatabase().insert("AutomaticCleaning", null, values(a)));
    }

    public void editCleaning(AutomaticCleaning a) {
        // Matches on the object's id; when no row has it, nothing is written and no error is
        // raised.
        DbHelper.getInstance(mContext).getDatabase()
                .update("AutomaticCleaning", values(a), "id = ?", new String[]{String.valueOf(a.getId())});
    }

    /**
     * id is left out, so inserts get an AUTOINCREMENT id and updates never change a row's id; each
     * column name matches the CREATE TABLE statement in DbHelper.
     */
    private ContentValues values(AutomaticCleaning a) {
        ContentValues values = new ContentValues();
        values.put("titleTimeCleaning", a.getTitleTimeCleaning());
        values.put("timeCleaning", a.getTimeCleaning());
        values.put("itemTime", a.getItemTime());
        values.put("sizeCleaning", a.getSizeCleaning());
        values.put("database", a.isDatabase());
        values.put("noteVoice", a.isNoteVoice());
        values.put("video", a.isVideo());
        values.put("wallpaper", a.isWallpaper());
        values.put("audio", a.isAudio());
        values.put("photoProfile", a.isPhotoProfile());
        values.put("images", a.isImages());
        values.put("documents", a.isDocuments());
        values.put("statuses", a.isStatuses());
        values.put("gif", a.isGif());
        values.put("notifCleaning", a.isNotifCleaning());
        values.put("active", a.isActive());
        return values;
    }
}
