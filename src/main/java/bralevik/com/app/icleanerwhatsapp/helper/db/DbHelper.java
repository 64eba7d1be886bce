package bralevik.com.app.icleanerwhatsapp.helper.db;

import android.app.Activity;
import android.content.Context;

/**
 * Singleton whose context fields are refreshed on every getInstance call.
 */
public class DbHelper {
    static DbHelper mInstance;
    static Activity mActivity;
    static Context mContext;


    public static DbHelper getInstance(Activity mA) {
        if (mInstance == null) {
            mInstance = new DbHelper();
        }
        // Replaced on each call, so the last caller's Activity is the one kept.
        mActivity = mA;
        // Stores the application context so it outlives the passed Activity.
        mContext = mActivity.getApplicationContext();
        init();
        return mInstance;
    }

    public static DbHelper getInstance(Context mCtx) {
        if (mInstance == null) {
            mInstance = new DbHelper();
        }
        // Stored as given, which may be an Activity context.
        mContext = mCtx;
        init();
        return mInstance;
    }

    private static void init() {

    }
}
