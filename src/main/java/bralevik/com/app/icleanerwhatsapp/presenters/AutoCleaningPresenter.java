/*
 * Keeps the automatic-cleaning settings in the database behind the view. setupCleaning stores the
 * context and seeds a default row; getCleaning hands the stored rows to the view; editCleaning
 * writes one row back. The context saved by setupCleaning is the one the other two methods pass to
 * AutoCleaningService, so setupCleaning has to run first, and until then mContext is null.
 */
package bralevik.com.app.icleanerwhatsapp.presenters;

import android.content.Context;

import bralevik.com.app.icleanerwhatsapp.R;
import bralevik.com.app.icleanerwhatsapp.base.BasePresenter;
import bralevik.com.app.icleanerwhatsapp.contracts.AutoCleaningContract;
import bralevik.com.app.icleanerwhatsapp.helper.db.Services.AutoCleaningService;
import bralevik.com.app.icleanerwhatsapp.helper.db.Tables.AutomaticCleaning;

import java.util.List;

import javax.inject.Inject;

public class AutoCleaningPresenter extends BasePresenter<AutoCleaningContract.View>
        implements AutoCleaningContract.Presenter {

    /**
     * Set only by setupCleaning and reused by getCleaning and editCleaning, so its lifetime
     * follows the context first passed in.
     */
    private Context mContext;

    @Inject
    public AutoCleaningPresenter() {
    }


    @Override
    public void setupCleaning(Context context) {

        mContext = context;
        // The default row (48 hours, item 1, inactive) is written only when none is stored.
        List<AutomaticCleaning> cleaning = AutoCleaningService.getInstance(context).getCleaning();

        // An empty list means no settings exist yet; with one or more rows nothing is written, so
        // calling setupCleaning again adds no second default row.
        if(cleaning.size() == 0){
            AutomaticCleaning row = new AutomaticCleaning();
            row.setTitleTimeCleaning(context.getString(R.string.cleaning_two));
            row.setTimeCleaning(48);
            row.setItemTime(1);
            row.setSizeCleaning("");
            AutoCleaningService.getInstance(context).saveCleaning(row);
        }

    }

    @Override
    public void getCleaning() {
        // The view gets the service's full list, including the default row when setupCleaning
        // seeded it.
        getView().onSuccess(AutoCleaningService.getInstance(mContext).getCleaning());
    }


    /**
     * Every cleaning option comes in as a separate flag, in the order of the contract: title,
     * hours, size, then database, noteVoice, video, wallpaper, audio, photoProfile, images,
     * documents, notifCleaning, active, statuses, and the seek bar item last.
     */
    @Override
    public void editCleaning(int id, String titleTimeCleaning, long timeCleaning, String sizeCleaning,
                             boolean database, boolean noteVoice, boolean video, boolean wallpaper, boolean audio, boolean photoProfile,
                             boolean images, boolean documents, boolean notifCleaning, boolean active, boolean statuses,
                             int itemTime) {
        // The row is built from scratch rather than loaded, so every option set below takes the
        // value passed in; to change one flag the caller must pass the current values of all the
        // others. The id selects which stored row the service edits.
        AutomaticCleaning row = new AutomaticCleaning();
        row.setId(id);
        row.setTitleTimeCleaning(titleTimeCleaning);
        row.setTimeCleaning(timeCleaning);
        row.setSizeCleaning(sizeCleaning);
        row.setDatabase(database);
        row.setNoteVoice(noteVoice);
        row.setVideo(video);
        row.setWallpaper(wallpaper);
        row.setAudio(audio);
        row.setPhotoProfile(photoProfile);
        row.setImages(images);
        row.setDocuments(documents);
        row.setNotifCleaning(notifCleaning);
        row.setActive(active);
        row.setStatuses(statuses);
        row.setItemTime(itemTime);
        AutoCleaningService.getInstance(mContext).editCleaning(row);
    }
}
