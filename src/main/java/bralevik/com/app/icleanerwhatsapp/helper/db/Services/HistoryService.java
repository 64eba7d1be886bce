/*
 * Stores, lists and deletes CleaningHeader rows through the shared DbHelper connection, using the
 * context set by the latest getInstance call. A header and its CleaningBody rows are tied only by
 * the code value, so deleting a header by id first removes every body row carrying that header's
 * code.
 */
package bralevik.com.app.icleanerwhatsapp.helper.db.Services;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import bralevik.com.app.icleanerwhatsapp.helper.db.DbHelper;
import bralevik.com.app.icleanerwhatsapp.helper.db.Tables.CleaningHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the CleaningHeader rows of the history; deleting a header also deletes its bodies.
 */
public class HistoryService {
    static HistoryService mInstance;
    static Activity mActivity;
    static Context mContext;

    public static HistoryService getInstance(Context mCtx) {
        if (mInstance == null) {
            mInstance = new HistoryService();
        }
        mContext = mCtx;
        return mInstance;
    }

    /**
     * Looks the database up on each use, so it follows whatever context getInstance stored last.
     */
    private SQLiteDatabase getDb() {
        return DbHelper.getInstance(mContext).getDatabase();
    }

    public void saveHistory(CleaningHeader header) {
        ContentValues values = new ContentValues();
        values.put("code", header.getCode());
        values.put("dateCleaning", header.getDateCleaning());
        values.put("sizeCleaning", header.getSizeCleaning());
        values.put("filesCleaning", header.getFilesCleaning());
        values.put("typeCleaning", header.getTypeCleaning());
        // Stores the new row id, or -1 on a failed insert, in the header; deleteHistory later
        // needs that id.
        header.setId((int) getDb().insert("CleaningHeader", null, values));
    }

    /**
     * Newest cleaning first.
     */
    public List<CleaningHeader> getHistory() {
        List<CleaningHeader> list = new ArrayList<>();
        Cursor c = getDb().query("CleaningHeader", null, null, null, null, null, "id DESC");
        while (c.moveToNext()) {
            CleaningHeader header = new CleaningHeader();
            header.setId(c.getInt(c.getColumnIndex("id")));
            header.setCode(c.getString(c.getColumnIndex("code")));
            header.setDateCleaning(c.getString(c.getColumnIndex("dateCleaning")));
            header.setSizeCleaning(c.getString(c.getColumnIndex("sizeCleaning")));
            header.setFilesCleaning(c.getInt(c.getColumnIndex("filesCleaning")));
            header.setTypeCleaning(c.getString(c.getColumnIndex("typeCleaning")));
            list.add(header);
        }
        c.close();
        return list;
    }

    public void deleteHistory(int id) {
        String[] args = {String.valueOf(id)};
        // Must run before the header delete: the subquery finds the code through the header row,
        // so deleting the header first would leave its bodies behind. Bodies of other headers with
        // the same code are removed too.
        getDb().delete("CleaningBody", "code IN (SELECT code FROM CleaningHeader WHERE id = ?)", args);
        getDb().delete("CleaningHeader", "id = ?", args);
    }

    public void deleteAllHistory(List<CleaningHeader> list) {
        // Deletes one header at a time by each object's id; an empty list deletes nothing, and an
        // id with no row is skipped without error.
        for (CleaningHeader header : list) {
            deleteHistory(header.getId());
        }
    }
}
