/*
 * Values shared between screens: request codes for onActivityResult, the app's folder name, and
 * the absolute media, cache and database folders of each scanned app. Every path is built once,
 * when the class loads, from the external storage directory, so a later change to that directory
 * is not picked up. The app folders are grouped under three private base paths; a few folders,
 * such as the Telegram cache and the default LINE folder, sit outside their group's base.
 */
package bralevik.com.app.icleanerwhatsapp.helper.utils;

import android.os.Environment;

/**
 * Request codes, folder names and the media folders of each app under external storage. Paths
 * carry no trailing slash; a "Sent" folder path ends in /Sent.
 */
public class Constants {

    /**
     * MainActivity compares the request code with these two values before it reads the delete
     * flag.
     */
    public static final int GALLERY_ACTIVITY = 100;
    public static final int VIEW_FILE_ACTIVITY = 101;

    public static final String NOTHING = "";
    public static final String DIRECTOR_CAMERA = "iCleaner";
    public static final String NAME_DIRECTOR_APP = "iCleaner";

    /**
     * Read once, when the class is first used.
     */
    private static final String STORAGE = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * Example: with storage at /storage/emulated/0, WhatsAppVideoSentPath becomes
     * /storage/emulated/0/WhatsApp/Media/WhatsApp Video/Sent.
     */
    private static final String WHATSAPP_MEDIA = STORAGE + "/WhatsApp/Media";
    public static final String WhatsAppVideoPath = WHATSAPP_MEDIA + "/WhatsApp Video";
    public static final String WhatsAppVideoSentPath = WhatsAppVideoPath + "/Sent";
    public static final String WhatsAppImagepath = WHATSAPP_MEDIA + "/WhatsApp Images";
    public static final String WhatsAppImageSentPath = WhatsAppImagepath + "/Sent";
    public static final String WhatsAppAudioPath = WHATSAPP_MEDIA + "/WhatsApp Audio";
    public static final String WhatsAppAudioSentPath = WhatsAppAudioPath + "/Sent";
    public static final String WhatsAppDocPath = WHATSAPP_MEDIA + "/WhatsApp Documents";
    public static final String WhatsAppDocSentPath = WhatsAppDocPath + "/Sent";
    public static final String WhatsAppVoicePath = WHATSAPP_MEDIA + "/WhatsApp Voice Notes";
    public static final String WhatsAppProfilePath = WHATSAPP_MEDIA + "/WhatsApp Profile Photos";
    public static final String WhatsAppWallpaperPath = WHATSAPP_MEDIA + "/WallPaper";
    public static final String WhatsAppStatusesPath = WHATSAPP_MEDIA + "/.Statuses";
    /**
     * Sits beside Media, not under it.
     */
    public static final String WhatsAppDatabasePath = STORAGE + "/WhatsApp/Databases";

    private static final String TELEGRAM = STORAGE + "/Telegram";
    public static final String TelegramVideoPath = TELEGRAM + "/Telegram Video";
    public static final String TelegramImagepath = TELEGRAM + "/Telegram Images";
    public static final String TelegramAudioPath = TELEGRAM + "/Telegram Audio";
    public static final String TelegramDocPath = TELEGRAM + "/Telegram Documents";
    /**
     * Lies under the Android/data folder, not under the TELEGRAM base.
     */
    public static final String TelegramCachePath = STORAGE + "/Android/data/org.telegram.messenger/cache";

    private static final String LINE = STORAGE + "/Android/data/jp.naver.line.android";
    public static final String LineProfilePath = LINE + "/storage/p";
    public static final String LineCachePath = LINE + "/cache";
    public static final String LineWritePath = LINE + "/storage/write";
    /**
     * A folder at the storage root, outside the LINE base.
     */
    public static final String LineWriteDefaultPath = STORAGE + "/LINE";
    public static final String LineToyBoximgPath = LINE + "/storage/toyboximg";
}
