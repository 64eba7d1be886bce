/*
 * Runs an automatic WhatsApp clean in the background. onHandleIntent loads the stored cleaning
 * configuration and a fresh history code, then starts a cleanerManager scan for the "Whatsapp"
 * type. The scan callback passes its CleanInfo results to the CleaningWhatsApp task, which deletes
 * each category the configuration enables and writes one history body row per category through
 * saveHistoryItems. After that it writes one history header with the total size and file count,
 * and may show a notification. The fields are state shared by the callback, the task and
 * saveHistoryItems, and the callback chain fixes the order: scan, delete, header, notification.
 */
package bralevik.com.app.icleanerwhatsapp.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.annotation.Nullable;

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
 * IntentService that runs a WhatsApp clean through cleanerManager and a CleaningWhatsApp task;
 * started by the alarm below API 21.
 */
public class AutomaticService extends IntentService {

  /**
   * Configuration rows from AutoCleaningService. Only the first row is ever read, so at least one
   * row must be stored before a run.
   */
  private List<AutomaticCleaning> mListConfigCleaning = new ArrayList<>();
  /**
   * The scan callback appends results here and doInBackground walks them. Entries whose type is
   * not "Whatsapp" are skipped.
   */
  private List<CleanInfo> _list = new ArrayList<>();
  /**
   * Set as soon as any category is deleted. It gates both the history header and the notification
   * in onPostExecute.
   */
  private boolean isDelete = false;
  /**
   * Running total of files counted by saveHistoryItems, stored in the header. For example, rows of
   * 12 and 3 files give 15.
   */
  private int mFiles = 0;
  /**
   * History code of this run, passed to saveHistoryItems and to the notification intent as
   * "codeHistory".
   */
  private String mCode;


  /**
   * IntentService needs a worker thread name, and the class name is used.
   */
  public AutomaticService(){
    super(AutomaticService.class.getName());
  }

  @Override
  protected void onHandleIntent(@Nullable Intent intent) {
    // The configuration and the code are set before the scan starts, because the task and
    // saveHistoryItems both read them.
    mListConfigCleaning = AutoCleaningService.getInstance(this).getCleaning();
    mCode = Util.getUUID();
    initScam();
  }

  private void initScam(){
    // The handler is the only link from the scan to the delete step. Success appends the results
    // and starts the task. Errors and progress are ignored, so a failed scan deletes nothing and
    // writes no history.
    cleanerManager manager = new cleanerManager(this, new FilesAppsHandler() {
      @Override
      public void onSuccess(List<CleanInfo> cleanInfos) {
        _list.addAll(cleanInfos);
        CleaningWhatsApp whatsApp = new CleaningWhatsApp();
        whatsApp.execute();
      }

      @Override
      public void onError(String error) {

      }

      @Override
      public void onProgressScam(String status) {

      }
    },"Whatsapp");

    // Starts the scan; the run continues only from the handler's onSuccess.
    manager.execute();
  }

  //Ejecutando la clase por el Async
  class CleaningWhatsApp extends AsyncTask<String,String,String> {

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
    }

    /**
     * For each "Whatsapp" entry, each category enabled in the configuration whose files have a
     * size above 0 is deleted, recorded and counted; categories are checked in the fixed order db,
     * voices, video, wallpaper, audio, profile, imagen, doc, statuses.
     */
    @Override
    protected String doInBackground(String... strings) {
      // Sum of the values returned by deleteWhatsApp over all entries and categories. It becomes a
      // readable size string at the end.
      long cleaning = 0;
      for (int i=0; i < _list.size(); i++) {
        if (_list.get(i).getmType().equals("Whatsapp")) {
          // Each category checks its size before deleting, so an empty category adds no history
          // row and leaves isDelete unchanged. For example, with only video enabled and 0 bytes of
          // video, the run writes nothing at all.
          if (mListConfigCleaning.get(0).isDatabase() && Util.getInstance(AutomaticService.this).getSizeFiles(_list.get(i).getmFilesApp(), "db") > 0) {
            cleaning += Util.getInstance(AutomaticService.this).deleteWhatsApp(_list.get(i).getmFilesApp(), "db");
            Util.getInstance(AutomaticService.this).getCountFiles(_list.get(i).getmFilesApp(), "db");
            isDelete = true;
            saveHistoryItems(_list.get(i).getmFilesApp(), "db", mCode, R.drawable.whatsapp_database);
          }

          if (mListConfigCleaning.get(0).isNoteVoice() && Util.getInstance(AutomaticService.this).getSizeFiles(_list.get(i).getmFilesApp(), "voices") > 0) {
            cleaning += Util.getInstance(AutomaticService.this).deleteWhatsApp(_list.get(i).getmFilesApp(), "voices");
            Util.getInstance(AutomaticService.this).getCountFiles(_list.get(i).getmFilesApp(), "voices");
            isDelete = true;
            saveHistoryItems(_list.get(i).getmFilesApp(), "voices", mCode, R.drawable.whatsapp_voice_notes);
          }

          if (mListConfigCleaning.get(0).isVideo() && Util.getInstance(AutomaticService.this).getSizeFiles(_list.get(i).getmFilesApp(), "video") > 0) {
            cleaning += Util.getInstance(AutomaticService.this).deleteWhatsApp(_list.get(i).getmFilesApp(), "video");
            Util.getInstance(AutomaticService.this).getCountFiles(_list.get(i).getmFilesApp(), "video");
            isDelete = true;
            saveHistoryItems(_list.get(i).getmFilesApp(), "video", mCode, R.drawable.whatsapp_video);
          }

          if (mListConfigCleaning.get(0).isWallpaper() && Util.getInstance(AutomaticService.this).getSizeFiles(_list.get(i).getmFilesApp(), "wallpaper") > 0) {
            cleaning += Util.getInstance(AutomaticService.this).deleteWhatsApp(_list.get(i).getmFilesApp(), "wallpaper");
            Util.getInstance(AutomaticService.this).getCountFiles(_list.get(i).getmFilesApp(), "wallpaper");
            isDelete = true;
            saveHistoryItems(_list.get(i).getmFilesApp(), "wallpaper", mCode, R.drawable.whatsapp_wallpaper);
          }

          if (mListConfigCleaning.get(0).isAudio() && Util.getInstance(AutomaticService.this).getSizeFiles(_list.get(i).getmFilesApp(), "audio") > 0) {
            cleaning += Util.getInstance(AutomaticService.this).deleteWhatsApp(_list.get(i).getmFilesApp(), "audio");
            Util.getInstance(AutomaticService.this).getCountFiles(_list.get(i).getmFilesApp(), "audio");
            isDelete = true;
            saveHistoryItems(_list.get(i).getmFilesApp(), "audio", mCode, R.drawable.whatsapp_audio);
          }

          if (mListConfigCleaning.get(0).isPhotoProfile() && Util.getInstance(AutomaticService.this).getSizeFiles(_list.get(i).getmFilesApp(), "profile") > 0) {
            cleaning += Util.getInstance(AutomaticService.this).deleteWhatsApp(_list.get(i).getmFilesApp(), "profile");
            Util.getInstance(AutomaticService.this).getCountFiles(_list.get(i).getmFilesApp(), "profile");
            isDelete = true;
            saveHistoryItems(_list.get(i).getmFilesApp(), "profile", mCode, R.drawable.whatsapp_profile);
          }

          if (mListConfigCleaning.get(0).isImages() && Util.getInstance(AutomaticService.this).getSizeFiles(_list.get(i).getmFilesApp(), "imagen") > 0) {
            cleaning += Util.getInstance(AutomaticService.this).deleteWhatsApp(_list.get(i).getmFilesApp(), "imagen");
            Util.getInstance(AutomaticService.this).getCountFiles(_list.get(i).getmFilesApp(), "imagen");
            isDelete = true;
            saveHistoryItems(_list.get(i).getmFilesApp(), "imagen", mCode, R.drawable.whatsapp_image);
          }

          if (mListConfigCleaning.get(0).isDocuments() && Util.getInstance(AutomaticService.this).getSizeFiles(_list.get(i).getmFilesApp(), "doc") > 0) {
            cleaning += Util.getInstance(AutomaticService.this).deleteWhatsApp(_list.get(i).getmFilesApp(), "doc");
            Util.getInstance(AutomaticService.this).getCountFiles(_list.get(i).getmFilesApp(), "doc");
            isDelete = true;
            saveHistoryItems(_list.get(i).getmFilesApp(), "doc", mCode, R.drawable.whatsapp_document);
          }

          if (mListConfigCleaning.get(0).isStatuses() && Util.getInstance(AutomaticService.this).getSizeFiles(_list.get(i).getmFilesApp(), "statuses") > 0) {
            cleaning += Util.getInstance(AutomaticService.this).deleteWhatsApp(_list.get(i).getmFilesApp(), "statuses");
            Util.getInstance(AutomaticService.this).getCountFiles(_list.get(i).getmFilesApp(), "statuses");
            isDelete = true;
            saveHistoryItems(_list.get(i).getmFilesApp(), "statuses", mCode, R.drawable.image_statuses);
          }


        }


      }
      // This string is passed to onPostExecute, which uses it for the header size and the
      // notification text.
      return Util.getInstance(AutomaticService.this).convertStorage(cleaning);
    }

    @Override
    protected void onPostExecute(String s) {

      // Built even when no notification follows. It carries the run code so the history screen can
      // open this run.
      Intent historyIntent = new Intent(AutomaticService.this, InfoHistoryActivity.class);
      historyIntent.putExtra("codeHistory", mCode);
      // The header is written after all body rows under the same code, and only when something was
      // deleted.
      if (isDelete) {
        CleaningHeader header = new CleaningHeader();
        header.setCode(mCode);
        header.setDateCleaning(Util.getInstance(AutomaticService.this).getDateNow());
        header.setSizeCleaning(s);
        header.setFilesCleaning(mFiles);
        header.setTypeCleaning(getString(R.string.cleaning_type_automatic));
        HistoryService.getInstance(AutomaticService.this).saveHistory(header);
      }
      // The notification also needs the notification flag of the first configuration row.
      if (isDelete && mListConfigCleaning.get(0).isNotifCleaning()) {
        Util.getInstance(AutomaticService.this).showNotification(R.drawable.logo_drawer, R.mipmap.ic_launcher, "WAppCleaner"
          , String.format(getString(R.string.subtitle_notification), s), R.layout.custom_push, historyIntent );
      }
    }
  }

  /**
   * Writes the history row of one cleaned category under the run's code and counts its files.
   */
  private void saveHistoryItems(ArrayList<FilesApps> files, String typecleaning, String codeHistory, int icon) {

    // The body row points to the header through codeHistory, and it gets its own UUID as the item
    // code.
    CleaningBody body = new CleaningBody();
    body.setCode(codeHistory);
    body.setCodeItem(Util.getInstance(this).getUUID());
    body.setItemCleaning(typecleaning);
    body.setIconoleaning(icon);
    // Size and count are taken from the category's file list at this moment, which comes after
    // deleteWhatsApp in doInBackground.
    body.setSizeCleaning(Util.convertStorage(Util.getInstance(this).getSizeFiles(files, typecleaning)));
    body.setFilesCleaning(Util.getCountFiles(files, typecleaning));
    // Added to the run total before saving, so the header written later holds the sum of all rows.
    mFiles += body.getFilesCleaning();
    HistoryBodyService.getInstance(this).saveHistoryBody(body);
  }
}
