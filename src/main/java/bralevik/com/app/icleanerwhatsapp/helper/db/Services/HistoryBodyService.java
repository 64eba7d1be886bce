package bralevik.com.app.icleanerwhatsapp.helper.db.Services;

import android.app.Activity;
import android.content.Context;

/**
 * Holds static instance and context fields only; no methods yet.
 */
public class HistoryBodyService {
    static HistoryBodyService mInstance;
    static Activity mActivity;
    static Context mContext;
}
