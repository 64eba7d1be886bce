/*
 * Stores and reads the per-category rows of a cleaning through the shared DbHelper connection,
 * once getInstance has set the context. Rows saved with the same code as a CleaningHeader are
 * listed together by getHistoryBy, and HistoryService deletes them along with that header.
 */
package bralevik.com.app.icleanerwhatsapp.helper.db.Services;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import bralevik.com.app.icleanerwhatsapp.helper.db.DbHelper;
import bralevik.com.app.icleanerwhatsapp.helper.db.Tables.CleaningBody;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the CleaningBody rows, one per cleaned category, linked to a header by code.
 */
public class HistoryBodyService {
    static HistoryBodyService mInstance;
    static Activity mActivity;
    static Context mContext;

    public static HistoryBodyService getInstance(Context mCtx) {
        if (mInstance == null) {
            mInstance = new HistoryBodyService();
        }
        // Each call replaces the stored context for every holder of the instance.
        mContext = mCtx;
        return mInstance;
    }

    public void saveHistoryBody(CleaningBody body) {
        ContentValues values = new ContentValues();
        values.put("code", body.getCode());
        values.put("codeItem", body.getCodeItem());
        values.put("itemCleaning", body.getItemCleaning());
        values.put("iconoleaning", body.getIconoleaning());
        values.put("sizeCleaning", body.getSizeCleaning());
        values.put("filesCleaning", body.getFilesCleaning());
        // The new row id, or -1 if the insert fails, is written back into the body.
        body.setId((int) DbHelper.getInstance(mContext).getDatabase().insert("CleaningBody", null, values));
    }

    public List<CleaningBody> getHistoryBy(String code) {
        List<CleaningBody> list = new ArrayList<>();
        Cursor c = DbHelper.getInstance(mContext).getDatabase()
                .query("CleaningBody", null, "code = ?", new String[]{code}, null, null, "id");
        while (c.moveToNext()) {
            CleaningBody body = new CleaningBody();
            body.setId(c.getInt(c.getColumnIndex("id")));
            body.setCode(c.getString(c.getColumnIndex("code")));
            body.setCodeItem(c.getString(c.getColumnIndex("codeItem")));
            body.setItemCleaning(c.getString(c.getColumnIndex("itemCleaning")));
            body.setIconoleaning(c.getInt(c.getColumnIndex("iconoleaning")));
            body.setSizeCleaning(c.getString(c.getColumnIndex("sizeCleaning")));
            body.setFilesCleaning(c.getInt(c.getColumnIndex("filesCleaning")));
            list.add(body);
        }
        c.close();
        return list;
    }
}
