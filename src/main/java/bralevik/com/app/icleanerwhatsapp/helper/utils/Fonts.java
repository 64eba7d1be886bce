/*
 * Static helpers that create a Typeface from a font file in assets. No cache is kept, so every
 * call loads the file again; ad_Files calls them for each row it inflates.
 */
package bralevik.com.app.icleanerwhatsapp.helper.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Typefaces loaded from the fonts folder of the assets.
 */
public class Fonts {

    public static Typeface Gotham_Bold(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/Gotham-Bold.ttf");
    }

    public static Typeface GothamRnd_Light(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/GothamRnd-Light.ttf");
    }

    public static Typeface GothamRnd_Medium(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/GothamRnd-Medium.ttf");
    }
}
