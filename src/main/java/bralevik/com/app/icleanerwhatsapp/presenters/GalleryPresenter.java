/*
 * Presenter for the gallery view that declares nothing beyond its injectable constructor, so its
 * behaviour is what BasePresenter supplies.
 */
package bralevik.com.app.icleanerwhatsapp.presenters;

import bralevik.com.app.icleanerwhatsapp.base.BasePresenter;
import bralevik.com.app.icleanerwhatsapp.contracts.GalleryContract;

import javax.inject.Inject;

public class GalleryPresenter extends BasePresenter<GalleryContract.View>
        implements GalleryContract.Presenter {

    @Inject
    public GalleryPresenter() {
    }
}
