// Stand-in for MaterialStyledDialogs' MaterialStyledDialog (not served here): a small builder that hands on to
// material-dialogs' MaterialDialog; the header colour tints the title.
package com.github.javiersantos.materialstyleddialogs;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;

public class MaterialStyledDialog {

    public static class Builder {
        private final MaterialDialog.Builder mBuilder;

        public Builder(Context context) {
            mBuilder = new MaterialDialog.Builder(context);
        }

        public Builder setTitle(String title) {
            mBuilder.title(title);
            return this;
        }

        public Builder setDescription(String description) {
            mBuilder.content(description);
            return this;
        }

        public Builder setPositiveText(String text) {
            mBuilder.positiveText(text);
            return this;
        }

        public Builder setNegativeText(String text) {
            mBuilder.negativeText(text);
            return this;
        }

        /**
         * Takes a colour resource id.
         */
        public Builder setHeaderColor(int colorRes) {
            // Colours the title text, whereas the library's setHeaderColor colours the header
            // background.
            mBuilder.titleColorRes(colorRes);
            return this;
        }

        /**
         * The style is ignored here, unlike the library, which lays the header out by it.
         */
        public Builder setStyle(Style style) {
            return this;
        }

        public Builder onPositive(MaterialDialog.SingleButtonCallback callback) {
            mBuilder.onPositive(callback);
            return this;
        }

        public MaterialDialog show() {
            return mBuilder.show();
        }
    }
}
