/*
 * Scans chat-app media folders into a list of FilesApps entries, then totals, counts, flags and
 * deletes those entries by type, and copies files out to public storage, alongside formatting,
 * dialog, notification and animation helpers. One instance is kept in a static field. Each
 * getInstance call replaces the static context, and the Activity overload also replaces the static
 * activity. Several static methods read those fields (seek bar, gallery refresh, version,
 * notifications), so getInstance must run before them. getFilesByApp starts a fresh list in the
 * instance and every search method appends to it. Entries carry a type string and a delete flag:
 * checkWhatsApp sets the flags per type, isCheck reads them back, and deleteWhatsApp removes the
 * flagged files and returns the bytes freed.
 */
package bralevik.com.app.icleanerwhatsapp.helper.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import bralevik.com.app.icleanerwhatsapp.R;
import bralevik.com.app.icleanerwhatsapp.helper.response.FilesApps;
import bralevik.com.app.icleanerwhatsapp.helper.response.InfoFiles;
import bralevik.com.app.icleanerwhatsapp.helper.snappingseekbar.views.SnappingSeekBar;
import bralevik.com.app.icleanerwhatsapp.listeners.AnalizedFilesHandler;
import bralevik.com.app.icleanerwhatsapp.listeners.AnimationHandler;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class Util {
    /**
     * The one shared instance, made on the first getInstance call and then reused by both
     * overloads.
     */
    static Util mInstance;
    /**
     * Replaced on every getInstance call; from an activity it is the application context.
     * showMessageToast and showNotification read it.
     */
    static Context mContext;
    /**
     * Set only by the Activity overload of getInstance, so it holds whatever activity was passed
     * last. initSeekBarFromLayout, refreshGalery (and so copyFile) and getVersionApp read it.
     */
    static Activity mActivity;
    private ArrayList<InfoFiles> _listFilesDelete;
    /**
     * Results of the current scan. getFilesByApp replaces it with a new list and every search
     * method appends to it, so those searches need it set first.
     */
    private ArrayList<FilesApps> _listFilesApp;
    private InfoFiles _infoFiles;

    /**
     * The Constant EMAIL_ADDRESS_PATTERN.
     */
    public final static Pattern EMAIL_ADDRESS_PATTERN =
            Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9]" +
                    "[a-zA-Z0-9\\-]{0,25})+");

    // Activity
    public static Util getInstance(Activity activity) {
        if (mInstance == null) {
            mInstance = new Util();
        }
        // Both statics are overwritten on each call, so the last caller's activity applies to
        // every user of the shared instance.
        mActivity = activity;
        mContext = activity.getApplicationContext();
        return mInstance;
    }

    // Service
    public static Util getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new Util();
        }
        // mActivity is left as it was, so methods that read it still use the last activity, and it
        // stays null if no activity has been passed yet.
        mContext = context;
        return mInstance;
    }

    /**
     * Dismiss progress.
     *
     * @param mProgress the m progress Dialog.
     * @param context   the context.
     * @return the progress Dialog.
     */
    public static ProgressDialog dismissProgress(ProgressDialog mProgress, Context context) {
        // The title and message ids are not read when show is false, so 0 is passed. The reference
        // handed back is the one passed in, now dismissed, because the null that showProgress
        // returns is not kept.
        Util.showProgress(mProgress, context, false, 0, 0);
        return mProgress;
    }

    /**
     * Show progress.
     *
     * @param mProgress   the m progress Dialog.
     * @param context     the context.
     * @param show        the boolean show.
     * @param idTitle     the title int.
     * @param idMenssaje, the menssage.
     * @return the progress Dialog.
     */
    public static ProgressDialog showProgress(ProgressDialog mProgress, Context context, boolean show,
                                              int idTitle, int idMenssaje) {
        // Callers must store the returned dialog, since it may be a new one, or null after a
        // dismiss. Any exception is printed and swallowed, and the dialog as it stood at that
        // point is returned.
        try {
            if (show) {
                // A dialog already on screen is reused and only its texts change, so repeated
                // calls while it shows do not stack a second dialog.
                if (mProgress != null && mProgress.isShowing()) {
                    mProgress.setTitle(context.getString(idTitle));
                    mProgress.setMessage(context.getString(idMenssaje));
                } else {
                    // The final true makes the new dialog indeterminate, a spinner without a
                    // percentage.
                    mProgress = ProgressDialog.show(context, context.getString(idTitle),
                            context.getString(idMenssaje), true);
                }
            } else {
                if (mProgress != null) {
                    mProgress.dismiss();
                    mProgress = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mProgress;
    }
    /**
     * Check email.
     *
     * @param strEmail Email to check.
     * @return True if the email is good format, False otherwise.
     */
    public static boolean checkEmail(String strEmail) {
        return EMAIL_ADDRESS_PATTERN.matcher(strEmail).matches();
    }

    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivity =
                (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any one network in CONNECTED state is enough to return true; a missing service or a null
        // array gives false.
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }

        }
        return false;
    }

    // show View
    public void showMessageToast(String message) {
        // Uses the shared mContext, so the toast shows with whatever context the last getInstance
        // call set.
        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
    }

    /**
     * colorSnackbar and colorText are color values (ARGB ints), not resource ids, since they go
     * straight to setBackgroundColor and setTextColor.
     */
    public void showMessageSnackbarError(View viewMessage, String message, int colorSnackbar, int colorText) {
        Snackbar snackbar = Snackbar.make(viewMessage, message, Snackbar.LENGTH_SHORT);
        View snackBarrView = snackbar.getView();
        snackBarrView.setBackgroundColor(colorSnackbar);
        // snackbar_text is the design library's message view inside the Snackbar layout.
        TextView textView = (TextView) snackBarrView.findViewById(R.id.snackbar_text);
        textView.setTextColor(colorText);
        snackbar.show();
    }

    // get size

    public long getSizeFiles(ArrayList<FilesApps> listFilesApps, String typeFile) {
        // Adds the stored byte counts of entries whose type equals typeFile exactly; an empty list
        // or no match gives 0. Example: video 10 B, imagen 5 B and video 20 B with typeFile
        // "video" give 30.
        long sum = 0;
        if (listFilesApps.size() > 0) {
            for (int i = 0; i < listFilesApps.size(); i++) {
                if (listFilesApps.get(i).getmType().equals(typeFile)) {
                    sum += listFilesApps.get(i).getmBytes();
                }
            }
        }
        return sum;
    }

    /**
     * Same sum over every entry, whatever its type.
     */
    public static long getSizeFiles(ArrayList<FilesApps> listFilesApps) {
        long sum = 0;
        if (listFilesApps.size() > 0) {
            for (int i = 0; i < listFilesApps.size(); i++) {
                    sum += listFilesApps.get(i).getmBytes();
            }
        }
        return sum;
    }

    // analizar

    private void searchFilesByApp(String dirPath, final List<String> exts, final String type, final
    AnalizedFilesHandler mHandler) {
        // Scans only the direct children of dirPath and does not descend into subfolders. Each
        // match is appended to _listFilesApp and reported to mHandler one by one.
        File folder = new File(dirPath);
        // listFiles returns null when the folder is missing or cannot be read, and the check below
        // turns that into no results.
        File[] listFiles = folder.listFiles(
                new FileFilter() {
                    @Override
                    public boolean accept(File file) {
                        String path = file.getPath();
                        // A name without a dot has lastIndexOf -1, so the whole path is compared.
                        // Matching is case-sensitive: "/x/IMG-1.jpg" gives "jpg" and matches,
                        // while "/x/IMG-2.JPG" gives "JPG" and does not.
                        String extension = path.substring(path.lastIndexOf(".") + 1);
                        return exts.contains(extension);
                    }
                }
        );

        if (listFiles != null && listFiles.length > 0) {
            for (File file : listFiles) {

                // Each entry starts flagged for deletion, with a readable size from convertStorage
                // and the raw length kept for totals.
                final FilesApps filesApps = new FilesApps();
                filesApps.setmName(file.getName());
                filesApps.setmPath(file.getAbsolutePath());
                filesApps.setmSize(convertStorage(file.length()));
                filesApps.setmBytes(file.length());
                filesApps.setmDelete(true);
                filesApps.setmType(type);
                _listFilesApp.add(filesApps);

                // The handler gets the absolute path of each file as it is added, so a progress
                // display can follow the scan.
                if (mHandler != null) {
                    mHandler.onSuccess(file.getAbsolutePath());
                }
            }
        }
    }

    /**
     * Walks recursively, reports to no handler, and starts from the children of dirPath. A file
     * lying directly in dirPath is passed to searchFiles, whose listing of a file yields nothing,
     * so only files inside its subfolders, at any depth, are collected.
     */
    public void searchFilesByApp(String dirPath, final List<String> exts, final String type) {
        ArrayList<String> dirFiles = getDirFiles(dirPath);
        if (dirFiles != null) {
            for (int i = 0; i < dirFiles.size(); i++) {
                // Each extension gets its own full walk, so the tree is listed once per entry in
                // exts. Results come grouped by subfolder, then by extension.
                for (int j = 0; j < exts.size(); j++) {
                    searchFiles(dirFiles.get(i), exts.get(j), type);
                }
            }
        }
    }

    /**
     * app must match one of the three names exactly, including case; any other value returns an
     * empty list.
     */
    public ArrayList<FilesApps> getFilesByApp(final AnalizedFilesHandler mHandler, String app) {
        _listFilesApp = new ArrayList<FilesApps>();
        // The overload taking a handler lists just the top level of each folder. The voices call
        // passes no handler, so it uses the recursive overload instead and adds files from
        // subfolders without reporting them.
        if (app.equals("Whatsapp")) {
            // video
            searchFilesByApp(Constants.WhatsAppVideoPath,
                    Arrays.asList("3gp", "mp4", "mkv"), "video", mHandler);
            searchFilesByApp(Constants.WhatsAppVideoSentPath,
                    Arrays.asList("3gp", "mp4", "mkv"), "video", mHandler);

            // imagen
            searchFilesByApp(Constants.WhatsAppImagepath,
                    Arrays.asList("jpeg", "jpg", "png", "bmp", "gif"), "imagen", mHandler);
            searchFilesByApp(Constants.WhatsAppImageSentPath,
                    Arrays.asList("jpeg", "jpg", "png", "bmp", "gif"), "imagen", mHandler);
            // voices
            searchFilesByApp(Constants.WhatsAppVoicePath,
                    Arrays.asList("aac", "m4a", "amr", "opus", "mp3", "ogg"), "voices");
            // audio
            searchFilesByApp(Constants.WhatsAppAudioPath,
                    Arrays.asList("aac", "m4a", "amr", "mp3", "opus", "ogg"), "audio", mHandler);
            searchFilesByApp(Constants.WhatsAppAudioSentPath,
                    Arrays.asList("aac", "m4a", "amr", "mp3", "opus", "ogg"), "audio", mHandler);

            //profile
            searchFilesByApp(Constants.WhatsAppProfilePath,
                    Arrays.asList("jpeg", "jpg", "png", "bmp", "gif"), "profile", mHandler);

    /*wallpaper*/
            searchFilesByApp(Constants.WhatsAppWallpaperPath,
                    Arrays.asList("jpeg", "jpg", "png", "bmp", "gif"), "wallpaper", mHandler);

            //db
            searchFilesByApp(Constants.WhatsAppDatabasePath,
                    Arrays.asList("crypt12"), "db", mHandler);

            // docs
            searchFilesByApp(Constants.WhatsAppDocPath,
                    Arrays.asList("doc", "docx", "xls", "xlsx", "pdf", "apk", "rar", "zip"), "doc", mHandler);
            searchFilesByApp(Constants.WhatsAppDocSentPath,
                    Arrays.asList("doc", "docx", "xls", "xlsx", "pdf", "apk", "rar", "zip"), "doc", mHandler);

            // statuses

            searchFilesByApp(Constants.WhatsAppStatusesPath,
                    Arrays.asList("jpeg", "jpg", "png", "bmp", "gif", "mp4"), "statuses", mHandler);


        } else if (app.equals("Telegram")) {
            // video
            searchFilesByApp(Constants.TelegramVideoPath,
                    Arrays.asList("3gp", "mp4", "mkv"), "video", mHandler);

            // imagen
            searchFilesByApp(Constants.TelegramImagepath,
                    Arrays.asList("jpeg", "jpg", "png", "bmp", "gif"), "imagen", mHandler);

            // audio
            searchFilesByApp(Constants.TelegramAudioPath,
                    Arrays.asList("aac", "m4a", "amr", "mp3", "opus", "ogg"), "audio", mHandler);

            // docs
            searchFilesByApp(Constants.TelegramDocPath,
                    Arrays.asList("doc", "docx", "pdf", "xls", "xlsx", "txt",
                            "3gp", "mp4",
                            "aac", "m4a", "amr", "mp3", "opus", "ogg",
                            "apk", "rar", "zip"), "doc", mHandler);

            // cache
            searchFilesByApp(Constants.TelegramCachePath,
                    Arrays.asList("jpeg", "jpg", "png", "bmp", "gif",
                            "doc", "docx", "pdf", "doc", "txt",
                            "3gp", "mp4",
                            "aac", "m4a", "amr", "mp3", "opus", "ogg",
                            "temp", "webp", "pt"), "cache", mHandler);


        } else if (app.equals("Line")) {
            // image
            searchFilesByApp(Constants.LineProfilePath,
                    Arrays.asList("jpeg", "jpg", "png", "bmp", "gif", "thumb"), "imagen", mHandler);
            // The LineCachePath image call and every Line call below that passes no handler use
            // the recursive overload. They search subfolders, skip files lying directly in the
            // folder, and send nothing to mHandler.
            searchFilesByApp(Constants.LineCachePath,
                    Arrays.asList("jpeg", "jpg", "png", "bmp", "gif", "thumb"), "imagen");
            searchFilesByApp(Constants.LineWritePath,
                    Arrays.asList("jpeg", "jpg", "png", "bmp", "gif", "thumb"), "imagen", mHandler);
            searchFilesByApp(Constants.LineWriteDefaultPath,
                    Arrays.asList("jpeg", "jpg", "png", "bmp", "gif", "thumb"), "imagen", mHandler);
            searchFilesByApp(Constants.LineToyBoximgPath,
                    Arrays.asList("jpeg", "jpg", "png", "bmp", "gif", "thumb"), "imagen", mHandler);

            // audio
            searchFilesByApp(Constants.LineCachePath,
                    Arrays.asList("3gp", "aac", "m4a", "amr", "mp3", "opus", "ogg"), "audio");
            searchFilesByApp(Constants.LineProfilePath,
                    Arrays.asList("3gp", "aac", "m4a", "amr", "mp3", "opus", "ogg"), "audio");
            searchFilesByApp(Constants.LineWritePath,
                    Arrays.asList("3gp", "aac", "m4a", "amr", "mp3", "opus", "ogg"), "audio");
            searchFilesByApp(Constants.LineWriteDefaultPath,
                    Arrays.asList("3gp", "aac", "m4a", "amr", "mp3", "opus", "ogg"), "audio");
            searchFilesByApp(Constants.LineToyBoximgPath,
                    Arrays.asList("3gp", "aac", "m4a", "amr", "mp3", "opus", "ogg"), "audio");

            //cache
            searchFilesByApp(Constants.LineCachePath,
                    Arrays.asList("temp", "webp", "pt"), "cache");
            searchFilesByApp(Constants.LineProfilePath,
                    Arrays.asList("temp", "webp", "pt"), "cache");
            searchFilesByApp(Constants.LineWritePath,
                    Arrays.asList("temp", "webp", "pt"), "cache");
            searchFilesByApp(Constants.LineWriteDefaultPath,
                    Arrays.asList("temp", "webp", "pt"), "cache");
            searchFilesByApp(Constants.LineToyBoximgPath,
                    Arrays.asList("temp", "webp", "pt"), "cache");

            // docs
            searchFilesByApp(Constants.LineProfilePath,
                    Arrays.asList("doc", "docx", "pdf", "xls", "txt", "apk", "rar", "zip"), "doc");
            searchFilesByApp(Constants.LineCachePath,
                    Arrays.asList("doc", "docx", "pdf", "xls", "txt", "apk", "rar", "zip"), "doc");
            searchFilesByApp(Constants.LineWritePath,
                    Arrays.asList("doc", "docx", "pdf", "xls", "txt", "apk", "rar", "zip"), "doc");
            searchFilesByApp(Constants.LineWriteDefaultPath,
                    Arrays.asList("doc", "docx", "pdf", "xls", "txt", "apk", "rar", "zip"), "doc");
            searchFilesByApp(Constants.LineToyBoximgPath,
                    Arrays.asList("doc", "docx", "pdf", "xls", "txt", "apk", "rar", "zip"), "doc");

            // video
            searchFilesByApp(Constants.LineProfilePath,
                    Arrays.asList("3gp", "mp4", "mkv", "avi"), "video");
            searchFilesByApp(Constants.LineCachePath,
                    Arrays.asList("3gp", "mp4", "mkv", "avi"), "video");
            searchFilesByApp(Constants.LineWritePath,
                    Arrays.asList("3gp", "mp4", "mkv", "avi"), "video");
            searchFilesByApp(Constants.LineWriteDefaultPath,
                    Arrays.asList("3gp", "mp4", "mkv", "avi"), "video");
            searchFilesByApp(Constants.LineToyBoximgPath,
                    Arrays.asList("3gp", "mp4", "mkv", "avi"), "video");
        }


        // The list handed back is the instance field itself. The next getFilesByApp call makes a
        // new list, so an earlier result keeps its entries.
        return _listFilesApp;
    }

    // set size

    public static Bitmap setSizeImage(Bitmap bm,
                                      float newWidth, float newHeight, Context context) {

        int width = bm.getWidth();
        int height = bm.getHeight();
        int mNewWidth = bm.getWidth();
        int mNewHeight = bm.getHeight();

        // calculate the scale
        float scaleWidth = newWidth / width;
        // Float division gives the scale per axis. Example: a 200x100 bitmap with newWidth 100 and
        // newHeight 100 gives 0.5 and 1.0, and the matrix turns the full 200x100 source into a
        // 100x100 result.
        float scaleHeight = newHeight / height;
        // createa matrix for the manipulation
        Matrix matrix = new Matrix();
        // resize the bit map
        matrix.postScale(scaleWidth, scaleHeight);

        // The whole source area is used and the matrix does the scaling; false turns off filtering
        // while scaling.
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, mNewWidth,
                mNewHeight, matrix, false);

        return resizedBitmap;

    }

    // convert Size

    public static String convertStorage(long size) {
        // Binary units are used, so 1 KB is 1024 B and 1 MB is 1024 KB.
        long K = 1024;
        long M = K * K;
        long G = M * K;

        // Example: 1536 bytes is below M but at least K, giving "1.50 KB". 157286400 bytes is
        // exactly 150 MB, which is above 100, so it prints "150 MB" without decimals.
        if (size >= G) {
            // String.format uses the default locale, so the decimal mark may be a comma.
            return String.format("%.2f GB", (float) size / G);
        }
        if (size >= M) {
            float value = (float) size / M;
            return String.format(value > 100 ? "%.0f MB" : "%.2f MB", value);
        }
        if (size >= K) {
            float value = (float) size / K;
            return String.format(value > 100 ? "%.0f KB" : "%.2f KB", value);
        }
        // Below 1024 bytes, and for negative sizes, the plain byte count is printed.
        return String.format("%d B", size);
    }


    /**
     * Returns the full paths of every child, files and folders, sorted ignoring case, or null when
     * dirPath cannot be listed; an empty folder gives an empty list.
     */
    private ArrayList<String> getDirFiles(String dirPath) {
        ArrayList<String> dirItems = new ArrayList<String>();

        File folder = new File(dirPath);
        File[] listFiles = folder.listFiles();

        if (listFiles != null) {
            for (File file : listFiles) {
                dirItems.add(file.getPath());
            }
            Collections.sort(dirItems, String.CASE_INSENSITIVE_ORDER);
        } else {
            return null;
        }

        return dirItems;
    }


    /**
     * Depth-first walk that appends each file whose name ends with fileExts to _listFilesApp.
     */
    private void searchFiles(String dirPath, String fileExts, String type) {
        ArrayList<String> dirItems = new ArrayList<String>();

        File folder = new File(dirPath);
        File[] listFiles = folder.listFiles();

        if (listFiles != null) {
            for (File file : listFiles) {
                dirItems.add(file.getPath());
            }
            // Sorting makes results come out in case-insensitive name order within each folder.
            Collections.sort(dirItems, String.CASE_INSENSITIVE_ORDER);
        }
        for (int i = 0; i < dirItems.size(); i++) {

            File mFile = new File(dirItems.get(i));
            // Anything that is not a plain file is recursed into. For a path that cannot be
            // listed, the recursion finds no children and stops.
            if (mFile.isFile()) {

                // The suffix test includes no dot, so "xjpg" matches "jpg" just as "x.jpg" does,
                // and the test is case-sensitive.
                if (mFile.getName().endsWith(fileExts)) {
                    final FilesApps filesApps = new FilesApps();
                    filesApps.setmName(mFile.getName());
                    filesApps.setmPath(mFile.getAbsolutePath());
                    filesApps.setmSize(convertStorage(mFile.length()));
                    filesApps.setmBytes(mFile.length());
                    filesApps.setmDelete(true);
                    filesApps.setmType(type);
                    _listFilesApp.add(filesApps);
                }

            } else {
                searchFiles(dirItems.get(i), fileExts, type);
            }
        }

    }

    public static Intent openViewInitial(Context context, Class<?> pClass) {
        // Only builds the intent; the caller must start it.
        Intent mIntent = new Intent(context, pClass);
        // Bring an existing instance to the front
        mIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return mIntent;
    }

    public static void initSeekBarFromLayout(int seekBarId, int position, SnappingSeekBar.OnItemSelectionListener mListener) {
        // Needs getInstance(Activity) first, and seekBarId must be a SnappingSeekBar in that
        // activity's current layout; otherwise findViewById gives null or the cast fails.
        SnappingSeekBar mSnappingSeekBar = ((SnappingSeekBar) mActivity.findViewById(seekBarId));
        mSnappingSeekBar.setProgressToIndex(position);
        mSnappingSeekBar.setOnItemSelectionListener(mListener);
    }

    public static void showNotification(int smallIcon,
                                        int image, String title, String description, int layout, Intent mIntent) {

        NotificationManager notificationManager = (NotificationManager) mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // layout must contain views with the ids image, title and text, which are filled in here.
        RemoteViews contentView = new RemoteViews(mContext.getPackageName(), layout);

        contentView.setImageViewResource(R.id.image, image);
        contentView.setTextViewText(R.id.title, title);
        contentView.setTextViewText(R.id.text, description);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(mContext)
                        .setSmallIcon(smallIcon)
                        .setContent(contentView);

        Notification notify = mBuilder.build();
        // Auto-cancel removes the notification when tapped; default sound and vibration are added
        // on top of the builder's defaults.
        notify.flags |= Notification.FLAG_AUTO_CANCEL;
        notify.defaults |= Notification.DEFAULT_SOUND;
        notify.defaults |= Notification.DEFAULT_VIBRATE;

        if (mIntent != null) {
            // Time-based request code so each pending intent stays distinct
            int uniqueInt = (int) (System.currentTimeMillis() & 0xfffffff);
            // Masking with 0xfffffff keeps the low 28 bits of the clock, so the cast always gives
            // a non-negative int. FLAG_UPDATE_CURRENT replaces the extras of a matching pending
            // intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(mContext , uniqueInt, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notify.contentIntent = pendingIntent;
        }

        // The fixed id 1 means each call replaces the previous notification from this method
        // instead of adding another.
        notificationManager.notify(1, notify);
    }
    /**
     * Returns the delete flag of the last entry in list order whose type matches; no match or an
     * empty list gives false. Example: video(true), imagen(true), video(false) checked for "video"
     * gives false.
     */
    public static boolean isCheck(ArrayList<FilesApps> mFilesApps, String type) {
        boolean result = false;
        if (mFilesApps.size() > 0) {
            for (int i = 0; i < mFilesApps.size(); i++) {
                if (mFilesApps.get(i).getmType().equals(type)) {
                    result = mFilesApps.get(i).ismDelete();
                }
            }
            return result;
        } else {
            return false;
        }
    }

    /**
     * Deletes every flagged entry of the given type and returns the sum of their stored byte
     * counts; files whose delete fails are left out of the sum. Entries stay in the list. Example:
     * two flagged video entries of 10 and 20 bytes, where the second file is already gone, return
     * 10.
     */
    public static long deleteWhatsApp(ArrayList<FilesApps> mFilesApps, String type) {
        long result = 0;
        if (mFilesApps.size() > 0) {
            for (int i = 0; i < mFilesApps.size(); i++) {
                if (mFilesApps.get(i).getmType().equals(type)) {
                    if (mFilesApps.get(i).ismDelete()) {
                        try {
                            if (deleteFile(mFilesApps.get(i).getmPath())) {
                                result += mFilesApps.get(i).getmBytes();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            return result;
        } else {
            return 0;
        }
    }

    public static boolean deleteFile(String patch) throws IOException {
        File file = new File(patch);
        // File.delete reports failure by returning false, for example for a missing path or a
        // folder that still has contents.
        return file.delete();
    }

    public static String getUUID(){
        // Removing the four hyphens leaves 32 hex characters.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    public String getDateNow() {
        Date mDate = new Date();
        // Day and month are zero-padded to two digits, in the local time zone.
        SimpleDateFormat mFormat = new SimpleDateFormat("dd/MM/yyyy");
        return  mFormat.format(mDate);
    }

    // FILES
    public static void createDirectory(String nameDirectory, String type) {
        // type is a name such as Environment.DIRECTORY_DCIM. Nothing happens when storage is not
        // mounted, and the mkdirs result is not checked.
        String state = Environment.getExternalStorageState();

        // Comprueba que la memoria esta disponible para lectura
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            File file = new File(
                    Environment.getExternalStoragePublicDirectory(type),
                    nameDirectory);
            file.mkdirs();

        }
    }

    /**
     * Copies inputFile to the public folder for typeInput, under typeOutput/nameOutPutFile, and
     * returns false on any IO error. The target folder must already exist, for example by calling
     * createDirectory first.
     */
    public static boolean copyFile(String inputFile, String nameOutPutFile, String typeInput, String typeOutput) {
        FileChannel inChannel = null, outChannel = null;
        boolean  result = true;

        // If the text after the last dot contains "thumb", every "thumb" in the whole name becomes
        // "jpg", so "thumb_7.thumb" becomes "jpg_7.jpg".
        if(nameOutPutFile.substring(nameOutPutFile.lastIndexOf(".")+1).contains("thumb")){
            nameOutPutFile = nameOutPutFile.replaceAll("thumb","jpg");
        }

        File sourceFile = new File(inputFile);
         File targetFile = new File(
                Environment.getExternalStoragePublicDirectory(typeInput),
                typeOutput + "/" + nameOutPutFile);
        try {

            inChannel = new FileInputStream(sourceFile).getChannel();
            outChannel = new FileOutputStream(targetFile).getChannel();
            // transferTo copies from position 0 for the source's full size in a single call.
            inChannel.transferTo(0, inChannel.size(), outChannel);
        } catch (IOException e) {
            result = false;
        }

        finally {
            try {

                if (inChannel != null) {
                    inChannel.close();
                }
                if(outChannel != null){
                    outChannel.close();
                }

                // The gallery scan runs even when the copy failed, and it needs mActivity to be
                // set.
                refreshGalery(targetFile);
            } catch (IOException e) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Asks the media scanner to index this one file so gallery apps see it. It uses the static
     * activity, so getInstance(Activity) must have run first.
     */
    public static void refreshGalery(File file) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        mActivity.sendBroadcast(intent);
    }


    /**
     * Copies one WhatsApp image or video, found by nameOutPutFile, into DCIM/DIRECTOR_CAMERA under
     * the same name. from only decides, by containing "Sent" (case-sensitive), whether the sent
     * folder is the source.
     */
    public static boolean copyFiles(String from, String nameOutPutFile, String type){
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;

        try {
            File inputFile = null;
            // Only "imagen" and "video" choose a source file.
            if(type.equals("imagen")){
                if(from.contains("Sent")) {
                    inputFile = new File(Constants.WhatsAppImageSentPath + "/" + nameOutPutFile);
                }else {
                    inputFile = new File(Constants.WhatsAppImagepath + "/" + nameOutPutFile);
                }
            }
            else if(type.equals("video")){
                if(from.contains("Sent")) {
                    inputFile = new File(Constants.WhatsAppVideoSentPath + "/" + nameOutPutFile);
                }else {
                    inputFile = new File(Constants.WhatsAppVideoPath + "/" + nameOutPutFile);
                }
            }
            File outputFile = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                    Constants.DIRECTOR_CAMERA + "/" + nameOutPutFile);

            fileInputStream=new FileInputStream(inputFile);
            fileOutputStream = new FileOutputStream(outputFile);
            int c;
            // Copies one byte per read and write call on unbuffered streams, so a large video
            // takes that many calls.
            while( (c=fileInputStream.read()) != -1)
                fileOutputStream.write(c);

            fileInputStream.close();
            fileOutputStream.close();
            return true;
        }  catch (IOException e) {
            // Streams opened before the failure are closed here, as copyFile does.
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException ignored) {
            }
            return false;
        }
    }

    public static String convertTimeDisplay(int timeInSeconds) {
        // Minutes are not capped at 59: 125 gives "02:05" and 3725 gives "62:05".
        return String.format("%02d", (int) TimeUnit.SECONDS.toMinutes(timeInSeconds)) + ":"
                + String.format("%02d", timeInSeconds % 60);
    }

    public static String getHRM(int milliseconds)
    {
        // Example: 3725000 ms gives 5 seconds, 2 minutes and 1 hour, so "01:02:05". Hours wrap at
        // 24, so a full day reads as 00.
        int seconds= (milliseconds / 1000) % 60 ;
        int minutes= (milliseconds / (1000*60)) % 60;
        int hours= (milliseconds / (1000 * 60 * 60)) % 24;
        // Each part below 10 gets a leading zero.
        return (hours < 10 ? "0" + hours : hours) + ":" + (minutes < 10 ? "0" + minutes : minutes) + ":" + (seconds < 10 ? "0" + seconds : seconds);
    }

    public static boolean existDir(String patch){
        boolean result;
        // True for any existing path, file or folder alike.
        File file = new File(patch);
        if(file.exists()){
            result =  true;
        }else {
            result = false;
        }
        return result;
    }

    public static boolean existApp(final String packageName, Context context){
        final PackageManager pm = context.getPackageManager();
        try {
            // A package is treated as installed when getPackageInfo finds it;
            // NameNotFoundException means it is not installed.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int getCountFiles(ArrayList<FilesApps> listFilesApps, String typeFile){
        // Counts entries whose type equals typeFile exactly; an empty list gives 0.
        int c = 0;
        if(listFilesApps.size() > 0){
            for (int i = 0; i < listFilesApps.size(); i++) {
                if (listFilesApps.get(i).getmType().equals(typeFile)) {
                    c++;
                }
            }
        }
        return c;
    }

    public static int getCountFiles(ArrayList<FilesApps> listFilesApps){
        // Counts every entry, which equals the list size.
        int c = 0;
        if(listFilesApps.size() > 0){
            for (int i = 0; i < listFilesApps.size(); i++) {
                c++;
            }
        }
        return c;
    }

    /**
     * Sets the delete flag of every entry of that type; isCheck reads the flag back and
     * deleteWhatsApp acts on it.
     */
    public static void checkWhatsApp(ArrayList<FilesApps> mFilesApps, String type, boolean check) {
        if (mFilesApps.size() > 0) {
            for (int i = 0; i < mFilesApps.size(); i++) {
                if (mFilesApps.get(i).getmType().equals(type)){
                    mFilesApps.get(i).setmDelete(check);
                }
            }
        }
    }

    public static String getVersionApp(){
        try {
            // Reads the installed versionName through the static activity; the fixed fallback
            // string is returned when the package lookup fails.
            PackageInfo packageInfo = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "VERSION PRO";
        }
    }

    /**
     * True when remote, a dotted version from the store, is above the installed version. Parts
     * are compared as numbers one by one, so "1.4" and "1.10" are both above "1.3.5"; a missing
     * part counts as 0.
     */
    public static boolean isNewerVersion(Context context, String remote) {
        try {
            String[] local = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName.split("\\.");
            String[] other = remote.split("\\.");
            for (int i = 0; i < Math.max(local.length, other.length); i++) {
                // Parts must be plain numbers: Long.parseLong throws NumberFormatException, which
                // is not caught here, for a part like "2-beta". Example: local "2.0" and remote
                // "2" compare 2 with 2, then 0 with the padded 0, so the loop ends with no
                // difference.
                long l = i < local.length ? Long.parseLong(local[i]) : 0;
                long r = i < other.length ? Long.parseLong(other[i]) : 0;
                if (l != r) {
                    return l < r;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached when all parts are equal or the package lookup failed, so neither case counts as
        // newer.
        return false;
    }

    /**
     * Writes pLog into a new file named from the current time, with each '#' turned into a line
     * break.
     */
    public void saveLog(String pLog, String nameDir){
        File logFile = null;
        BufferedWriter mBufferedWriter = null;
        try {

            // getHourNow without colons gives names like log_090507.txt. A second log at the same
            // hour, minute and second overwrites the first, since FileWriter does not append.
            logFile = createFile("log_" + getHourNow().replaceAll(":","")+".txt",nameDir);
            // No log is written when storage is not mounted or the folder cannot be made.
            if (logFile == null) {
                return;
            }
            mBufferedWriter = new BufferedWriter(new FileWriter(logFile));
            mBufferedWriter.write(pLog.replaceAll("#","\n"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The file is closed whether the write worked or not.
            if (mBufferedWriter != null) {
                try {
                    mBufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only builds the File; nothing is created on disk until FileWriter opens it. Returns null
     * when getDir gives null.
     */
    private File createFile(String fileName, String nameDir) throws IOException {
        File dir = getDir(nameDir);
        return (dir != null ? new File(dir, fileName) : null);
    }

    private File getDir(String nameDir) {
        File result = null;
        String state = Environment.getExternalStorageState();
        // Comprueba que la memoria esta disponible para escritura/lectura
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // The folder sits under NAME_DIRECTOR_APP/nameDir at the external storage root.
            File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                    Constants.NAME_DIRECTOR_APP + "/" + nameDir);
            // mkdirs returns false when the folder already exists, so the exists() check keeps an
            // existing folder usable; the result is null only when neither holds.
            result = (dir.mkdirs() || dir.exists() ? dir : null);
        }

        return result;
    }

    public String getDateNow(String formatDate) {
        Date mDate = new Date();
        // formatDate is a SimpleDateFormat pattern; an invalid pattern throws
        // IllegalArgumentException.
        SimpleDateFormat mFormat = new SimpleDateFormat(formatDate);
        return  mFormat.format(mDate);
    }

    public String getHourNow() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        SimpleDateFormat mFormat = new SimpleDateFormat("dd/mm/yyyy hh:mm:ss a");
        // Formatting sets mFormat's calendar to now, which the lines below read.
        mFormat.format(calendar.getTime());
        // The hour comes from Date.getHours, 0 to 23 in the local time zone, so the result is a
        // 24-hour HH:mm:ss string whatever the hh and a in the pattern say. Example: 9:05:07 in
        // the evening gives "21:05:07".
        return  (mFormat.getCalendar().getTime().getHours() < 10 ? "0" + mFormat.getCalendar().getTime().getHours(): mFormat.getCalendar().getTime().getHours()) + ":" +
                (mFormat.getCalendar().getTime().getMinutes() < 10 ? "0" + mFormat.getCalendar().getTime().getMinutes(): mFormat.getCalendar().getTime().getMinutes()) + ":" +
                (mFormat.getCalendar().getTime().getSeconds() < 10 ? "0" + mFormat.getCalendar().getTime().getSeconds(): mFormat.getCalendar().getTime().getSeconds());
    }



    public static void goAnimationBackground(final View view, int colorStart, int colorEnd, int duration, AnimationHandler mHandler) {
        // Colors are ARGB ints, blended channel by channel by ArgbEvaluator.
        ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), colorStart, colorEnd);
        colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int color = (int) animation.getAnimatedValue();
                view.setBackgroundColor(color);
            }
        });
        // The handler runs once, when the animation ends.
        colorAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also fires after a cancel, so the handler runs in that case too.
                if(mHandler != null) {
                    mHandler.onComplete();
                }
            }
        });
        // A negative duration keeps the animator's default length, while 0 jumps straight to the
        // end color.
        if (duration >= 0) {
            colorAnimator.setDuration(duration);
        }
        colorAnimator.start();
    }

}
