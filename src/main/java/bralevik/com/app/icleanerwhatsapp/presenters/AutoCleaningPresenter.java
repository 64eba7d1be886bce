package bralevik.com.app.icleanerwhatsapp.presenters;

import android.content.Context;

import bralevik.com.app.icleanerwhatsapp.base.BasePresenter;
import bralevik.com.app.icleanerwhatsapp.contracts.AutoCleaningContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the auto-cleaning screen; BasePresenter binds it to an AutoCleaningContract.View.
 */
public class AutoCleaningPresenter extends BasePresenter<AutoCleaningContract.View>
        implements AutoCleaningContract.Presenter {


    /**
     * Dagger builds this through the no-argument constructor, so it has no injected dependencies.
     */
    @Inject
    public AutoCleaningPresenter() {
    }


    @Override
    public void setupCleaning(Context context) {

        // The list is created fresh on each call, so the size check below starts from zero.
        List cleaning = new ArrayList<>();

        if(cleaning.size() > 0){
            cleaning.clear();
        }

    }

    @Override
    public void getCleaning() {

    }


    /**
     * Every cleaning option comes in as a separate flag, so callers must pass them in this exact
     * order.
     */
    @Override
    public void editCleaning(int id, String nameAccount, long timestamp, String apps,
                             boolean vid, boolean aud, boolean sticker, boolean image, boolean voice, boolean document,
                             boolean clTrash, boolean clCaches, boolean clEmpty, boolean clCacheVoice, boolean clCacheMedia,
                             int state) {

    }
}
