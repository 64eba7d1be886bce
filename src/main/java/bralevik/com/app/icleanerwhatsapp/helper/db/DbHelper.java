/*
 * Keeps one SQLiteOpenHelper for the whole process in static fields, so every service that calls
 * getInstance and then getDatabase shares the same icleaner.db connection. Each getInstance call
 * records the latest context before init runs, and the helper is rebuilt only when that context's
 * application context differs.
 */
package bralevik.com.app.icleanerwhatsapp.helper.db;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper {
    /**
     * All of this static state is shared by every caller; each getInstance overwrites mContext,
     * and mAppContext remembers which application the helper was built for.
     */
    static DbHelper mInstance;
    static Activity mActivity;
    static Context mContext;
    static SQLiteOpenHelper mOpenHelper;
    static Context mAppContext;


    public static DbHelper getInstance(Activity activity) {
        if (mInstance == null) {
            mInstance = new DbHelper();
        }
        mActivity = activity;
        mContext = mActivity.getApplicationContext();
        init();
        return mInstance;
    }

    public static DbHelper getInstance(Context mCtx) {
        if (mInstance == null) {
            mInstance = new DbHelper();
        }
        mContext = mCtx;
        init();
        return mInstance;
    }

    /**
     * Opens the database of the three Tables once per application; columns are named after the fields.
     */
    private static void init() {
        // Example: a first call from an activity builds the helper; a later call from a job
        // service in the same app finds the same application context and returns here without
        // rebuilding.
        if (mOpenHelper != null && mAppContext == mContext.getApplicationContext()) return;
        mAppContext = mContext.getApplicationContext();
        // The constructor does not open the file; the database is created or opened on the first
        // getWritableDatabase call, and onCreate runs only when the file doesn't exist yet, so
        // edits to these statements don't reach databases already created.
        mOpenHelper = new SQLiteOpenHelper(mAppContext, "icleaner.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE CleaningHeader (id INTEGER PRIMARY KEY AUTOINCREMENT, code TEXT, "
                        + "dateCleaning TEXT, sizeCleaning TEXT, filesCleaning INTEGER, typeCleaning TEXT)");
                db.execSQL("CREATE TABLE CleaningBody (id INTEGER PRIMARY KEY AUTOINCREMENT, code TEXT, "
                        + "codeItem TEXT, itemCleaning TEXT, iconoleaning INTEGER, sizeCleaning TEXT, filesCleaning INTEGER)");
                db.execSQL("CREATE TABLE AutomaticCleaning (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "titleTimeCleaning TEXT, timeCleaning INTEGER, itemTime INTEGER, sizeCleaning TEXT, "
                        + "database INTEGER, noteVoice INTEGER, video INTEGER, wallpaper INTEGER, audio INTEGER, "
                        + "photoProfile INTEGER, images INTEGER, documents INTEGER, statuses INTEGER, gif INTEGER, "
                        + "notifCleaning INTEGER, active INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase getDatabase() {
        // getWritableDatabase keeps the opened database inside the helper, so repeated calls
        // return the same connection.
        return mOpenHelper.getWritableDatabase();
    }
}
