/*
 * Presenter for the image viewer that declares only an injectable constructor and inherits
 * everything else from BasePresenter.
 */
package bralevik.com.app.icleanerwhatsapp.presenters;

import bralevik.com.app.icleanerwhatsapp.base.BasePresenter;
import bralevik.com.app.icleanerwhatsapp.contracts.ViewImageContract;

import javax.inject.Inject;

public class ViewImagePresenter extends BasePresenter<ViewImageContract.View>
        implements ViewImageContract.Presenter {

    @Inject
    public ViewImagePresenter() {
    }
}
