/*
 * Presenter for the file viewer that declares only an injectable constructor, so its behaviour is
 * what BasePresenter supplies.
 */
package bralevik.com.app.icleanerwhatsapp.presenters;

import bralevik.com.app.icleanerwhatsapp.base.BasePresenter;
import bralevik.com.app.icleanerwhatsapp.contracts.ViewFileContract;

import javax.inject.Inject;

public class ViewFilePresenter extends BasePresenter<ViewFileContract.View>
        implements ViewFileContract.Presenter {

    @Inject
    public ViewFilePresenter() {
    }
}
