/*
 * Static key/value access to one private preferences file, kept in static fields. The get methods
 * return "" or false for a missing key.
 */
package bralevik.com.app.icleanerwhatsapp.helper.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide key/value store over SharedPreferences; getInstance must run once before the static
 * accessors are used.
 */
public class SharedMemory {
    static SharedMemory mInstance;
    static SharedPreferences mPreferences;

    public static SharedMemory getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SharedMemory();
        }
        // Set again on every call, not only the first, so any context passed later rebinds the
        // shared preferences.
        mPreferences = context.getApplicationContext().getSharedPreferences("BRALEVIK_DATA", Context.MODE_PRIVATE);
        return mInstance;
    }

    /**
     * A missing key reads as "".
     */
    public static String getString(String key) {
        return mPreferences.getString(key, "");
    }

    public static void setString(String value, String key) {
        // apply saves in the background, but a read right after already returns the new value.
        mPreferences.edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        // A missing key reads as false, so the purchase and delete flags in MainActivity start out
        // off.
        return mPreferences.getBoolean(key, false);
    }

    public static void setBoolean(boolean value, String key) {
        mPreferences.edit().putBoolean(key, value).apply();
    }
}
