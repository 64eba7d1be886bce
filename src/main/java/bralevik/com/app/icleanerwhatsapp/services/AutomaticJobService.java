/*
 * Runs a scheduled automatic WhatsApp cleanup: it scans the app's files, deletes the categories
 * switched on in the stored auto-cleaning settings, writes a history record for the run and can
 * post a notification. onStartJob loads the settings and a new run code, then starts a
 * cleanerManager scan. The scan's success callback fills _list and starts CleaningWhatsApp. That
 * task deletes each enabled category and writes one body row per category through
 * saveHistoryItems. Its onPostExecute writes the header row under the same run code and ends the
 * job with jobFinished.
 */
package bralevik.com.app.icleanerwhatsapp.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.support.annotation.RequiresApi;

import bralevik.com.app.icleanerwhatsapp.R;
import bralevik.com.app.icleanerwhatsapp.helper.db.Services.AutoCleaningService;
import bralevik.com.app.icleanerwhatsapp.helper.db.Services.HistoryBodyService;
import bralevik.com.app.icleanerwhatsapp.helper.db.Services.HistoryService;
import bralevik.com.app.icleanerwhatsapp.helper.db.Tables.AutomaticCleaning;
import bralevik.com.app.icleanerwhatsapp.helper.db.Tables.CleaningBody;
import bralevik.com.app.icleanerwhatsapp.helper.db.Tables.CleaningHeader;
import bralevik.com.app.icleanerwhatsapp.helper.response.CleanInfo;
import bralevik.com.app.icleanerwhatsapp.helper.response.FilesApps;
import bralevik.com.app.icleanerwhatsapp.helper.utils.Util;
import bralevik.com.app.icleanerwhatsapp.listeners.FilesAppsHandler;
import bralevik.com.app.icleanerwhatsapp.manager.cleanerManager;
import bralevik.com.app.icleanerwhatsapp.views.InfoHistoryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * JobService exists from API 21, so the class is limited to Lollipop and later.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class AutomaticJobService extends JobService {

    /**
     * Run code shared by the header row and every body row of one run, so the history entries can
     * be joined.
     */
    private String mCode;
    /**
     * Only the first entry is ever read, through get(0), so at least one configuration row must be
     * stored before a run reaches the deletion step.
     */
    private List<AutomaticCleaning> mListConfigCleaning = new ArrayList<>();
    /**
     * Scan results, appended by the scan's success callback and read by the background task.
     */
    private List<CleanInfo> _list = new ArrayList<>();
    /**
     * Set once any category is deleted; it decides whether a header row and notification are
     * produced.
     */
    private boolean isDelete = false;
    /**
     * Total files over all body rows of this run, copied into the header. For example, 3 voice
     * notes plus 5 videos give 8.
     */
    private int mFiles = 0;
    /**
     * Kept so onPostExecute, which runs long after onStartJob returns, can call jobFinished for
     * the same job.
     */
    private JobParameters mParams;

    @Override
    public boolean onStartJob(JobParameters params) {
        // Stored before the asynchronous work starts, because jobFinished needs these parameters
        // at the end.
        mParams = params;
        mListConfigCleaning = AutoCleaningService.getInstance(this).getCleaning();
        // A fresh code per run keeps each run's history rows separate from earlier runs.
        mCode = Util.getUUID();
        initScam();
        // Returning true tells the system that work continues on other threads, so the job stays
        // active until jobFinished is called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false means the system does not reschedule this job if it stops it early.
        return false;
    }

    private void initScam() {
        // The scan runs under the "Whatsapp" tag, and its results come back through the handler
        // callbacks.
        new cleanerManager(this, new FilesAppsHandler() {
            @Override
            public void onProgressScam(String files) {

            }

            @Override
            public void onSuccess(List<CleanInfo> mList) {
                _list.addAll(mList);
                // Deletion starts only after the scan reports success, so _list is filled before
                // CleaningWhatsApp reads it.
                new CleaningWhatsApp().execute();
            }

            @Override
            public void onError(String error) {
            }
        }, "Whatsapp").execute();
    }

    /**
     * Writes the history row of one cleaned category under the run's code and counts its files.
     */
    private void saveHistoryItems(ArrayList<FilesApps> files, String type, String codeHistory, int idImage) {
        // Each body row gets its own item code but carries the run code, which is how it is tied
        // to the header.
        CleaningBody body = new CleaningBody();
        body.setCode(codeHistory);
        body.setCodeItem(Util.getUUID());
        body.setItemCleaning(type);
        body.setIconoleaning(idImage);
        body.setSizeCleaning(Util.convertStorage(Util.getInstance(this).getSizeFiles(files, type)));
        body.setFilesCleaning(Util.getCountFiles(files, type));
        // Counts are added up across calls, so the header total covers every category cleaned in
        // this run.
        mFiles += body.getFilesCleaning();
        HistoryBodyService.getInstance(this).saveHistoryBody(body);
    }

    /**
     * Inner task that reads and updates the service's fields. doInBackground runs off the main
     * thread, and onPostExecute runs back on it.
     */
    class CleaningWhatsApp extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // Running total of what deleteWhatsApp reports for each deleted category. It is turned
            // into a display string at the end.
            long cleaning = 0;
            for (int i = 0; i < _list.size(); i++) {
                // Only the app row, typed "Whatsapp" by cleanerManager, is cleaned. The comparison
                // is case-sensitive.
                if (_list.get(i).getmType().equals("Whatsapp")) {

                    // A category is cleaned only when its setting is on and its files measure
                    // above zero. An enabled category with size 0 is skipped, so it gets no body
                    // row and isDelete stays unchanged.
                    if (mListConfigCleaning.get(0).isDatabase() && Util.getInstance(AutomaticJobService.this).getSizeFiles(_list.get(i).getmFilesApp(), "db") > 0) {
                        cleaning += Util.getInstance(AutomaticJobService.this).deleteWhatsApp(_list.get(i).getmFilesApp(), "db");
                        Util.getInstance(AutomaticJobService.this).getCountFiles(_list.get(i).getmFilesApp(), "db");
                        isDelete = true;
                        // The history row is written after the deletion, with the category's name,
                        // icon and this run's code.
                        saveHistoryItems(_list.get(i).getmFilesApp(), "db", mCode, R.drawable.whatsapp_database);
                    }

                    // Each later block follows the same pattern for its own category key and icon.
                    // The checks run one after another, so several categories can be cleaned in
                    // one pass.
                    if (mListConfigCleaning.get(0).isNoteVoice() && Util.getInstance(AutomaticJobService.this).getSizeFiles(_list.get(i).getmFilesApp(), "voices") > 0) {
                        cleaning += Util.getInstance(AutomaticJobService.this).deleteWhatsApp(_list.get(i).getmFilesApp(), "voices");
                        Util.getInstance(AutomaticJobService.this).getCountFiles(_list.get(i).getmFilesApp(), "voices");
                        isDelete = true;
                        saveHistoryItems(_list.get(i).getmFilesApp(), "voices", mCode, R.drawable.whatsapp_voice_notes);
                    }

                    if (mListConfigCleaning.get(0).isVideo() && Util.getInstance(AutomaticJobService.this).getSizeFiles(_list.get(i).getmFilesApp(), "video") > 0) {
                        cleaning += Util.getInstance(AutomaticJobService.this).deleteWhatsApp(_list.get(i).getmFilesApp(), "video");
                        Util.getInstance(AutomaticJobService.this).getCountFiles(_list.get(i).getmFilesApp(), "video");
                        isDelete = true;
                        saveHistoryItems(_list.get(i).getmFilesApp(), "video", mCode, R.drawable.whatsapp_video);
                    }

                    if (mListConfigCleaning.get(0).isWallpaper() && Util.getInstance(AutomaticJobService.this).getSizeFiles(_list.get(i).getmFilesApp(), "wallpaper") > 0) {
                        cleaning += Util.getInstance(AutomaticJobService.this).deleteWhatsApp(_list.get(i).getmFilesApp(), "wallpaper");
                        Util.getInstance(AutomaticJobService.this).getCountFiles(_list.get(i).getmFilesApp(), "wallpaper");
                        isDelete = true;
                        saveHistoryItems(_list.get(i).getmFilesApp(), "wallpaper", mCode, R.drawable.whatsapp_wallpaper);
                    }

                    if (mListConfigCleaning.get(0).isAudio() && Util.getInstance(AutomaticJobService.this).getSizeFiles(_list.get(i).getmFilesApp(), "audio") > 0) {
                        cleaning += Util.getInstance(AutomaticJobService.this).deleteWhatsApp(_list.get(i).getmFilesApp(), "audio");
                        Util.getInstance(AutomaticJobService.this).getCountFiles(_list.get(i).getmFilesApp(), "audio");
                        isDelete = true;
                        saveHistoryItems(_list.get(i).getmFilesApp(), "audio", mCode, R.drawable.whatsapp_audio);
                    }

                    // The category keys passed to Util must match the type strings the scan uses;
                    // a key that does not match gives size 0 and skips the category.
                    if (mListConfigCleaning.get(0).isPhotoProfile() && Util.getInstance(AutomaticJobService.this).getSizeFiles(_list.get(i).getmFilesApp(), "profile") > 0) {
                        cleaning += Util.getInstance(AutomaticJobService.this).deleteWhatsApp(_list.get(i).getmFilesApp(), "profile");
                        Util.getInstance(AutomaticJobService.this).getCountFiles(_list.get(i).getmFilesApp(), "profile");
                        isDelete = true;
                        saveHistoryItems(_list.get(i).getmFilesApp(), "profile", mCode, R.drawable.whatsapp_profile);
                    }

                    if (mListConfigCleaning.get(0).isImages() && Util.getInstance(AutomaticJobService.this).getSizeFiles(_list.get(i).getmFilesApp(), "imagen") > 0) {
                        cleaning += Util.getInstance(AutomaticJobService.this).deleteWhatsApp(_list.get(i).getmFilesApp(), "imagen");
                        Util.getInstance(AutomaticJobService.this).getCountFiles(_list.get(i).getmFilesApp(), "imagen");
                        isDelete = true;
                        saveHistoryItems(_list.get(i).getmFilesApp(), "imagen", mCode, R.drawable.whatsapp_image);
                    }

                    if (mListConfigCleaning.get(0).isDocuments() && Util.getInstance(AutomaticJobService.this).getSizeFiles(_list.get(i).getmFilesApp(), "doc") > 0) {
                        cleaning += Util.getInstance(AutomaticJobService.this).deleteWhatsApp(_list.get(i).getmFilesApp(), "doc");
                        Util.getInstance(AutomaticJobService.this).getCountFiles(_list.get(i).getmFilesApp(), "doc");
                        isDelete = true;
                        saveHistoryItems(_list.get(i).getmFilesApp(), "doc", mCode, R.drawable.whatsapp_document);
                    }

                    // The statuses category uses a general statuses image rather than a whatsapp_
                    // drawable for its history icon.
                    if (mListConfigCleaning.get(0).isStatuses() && Util.getInstance(AutomaticJobService.this).getSizeFiles(_list.get(i).getmFilesApp(), "statuses") > 0) {
                        cleaning += Util.getInstance(AutomaticJobService.this).deleteWhatsApp(_list.get(i).getmFilesApp(), "statuses");
                        Util.getInstance(AutomaticJobService.this).getCountFiles(_list.get(i).getmFilesApp(), "statuses");
                        isDelete = true;
                        saveHistoryItems(_list.get(i).getmFilesApp(), "statuses", mCode, R.drawable.image_statuses);
                    }
                }
            }
            // The formatted total becomes the argument s of onPostExecute. It is used both as the
            // header size and in the notification text.
            return Util.getInstance(AutomaticJobService.this).convertStorage(cleaning);
        }

        @Override
        protected void onPostExecute(String s) {
            // here show notification
            Intent mIntent = new Intent(AutomaticJobService.this, InfoHistoryActivity.class);

            // The notification's intent carries this run's code under the key codeHistory, for the
            // activity it opens.
            mIntent.putExtra("codeHistory", mCode);
            // Body rows are only written in the same cases that set isDelete. A run that deletes
            // nothing therefore leaves no history rows and posts no notification.
            if (isDelete) {
                CleaningHeader header = new CleaningHeader();
                header.setCode(mCode);
                header.setDateCleaning(Util.getInstance(AutomaticJobService.this).getDateNow());
                header.setSizeCleaning(s);
                header.setFilesCleaning(mFiles);
                header.setTypeCleaning(getString(R.string.cleaning_type_automatic));
                HistoryService.getInstance(AutomaticJobService.this).saveHistory(header);
                // The notification is optional and controlled by the first settings row. Its
                // subtitle is formatted with the freed-size string.
                if (mListConfigCleaning.get(0).isNotifCleaning())
                    Util.getInstance(AutomaticJobService.this).showNotification(R.drawable.logo_drawer, R.mipmap.ic_launcher, "WAppCleaner", String.format(getString(R.string.subtitle_notification), s), R.layout.custom_push, mIntent);
            }
            // Called whether or not anything was deleted, which releases the job that onStartJob
            // kept open. The false argument asks for no reschedule.
            jobFinished(mParams, false);
        }
    }

}
