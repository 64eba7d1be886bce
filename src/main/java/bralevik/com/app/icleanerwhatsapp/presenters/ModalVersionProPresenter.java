/*
 * Presenter for the pro-version modal that declares only an injectable constructor and relies on
 * BasePresenter for everything else.
 */
package bralevik.com.app.icleanerwhatsapp.presenters;

import bralevik.com.app.icleanerwhatsapp.base.BasePresenter;
import bralevik.com.app.icleanerwhatsapp.contracts.ModalVersionProContract;

import javax.inject.Inject;

public class ModalVersionProPresenter extends BasePresenter<ModalVersionProContract.View>
        implements ModalVersionProContract.Presenter {

    @Inject
    public ModalVersionProPresenter() {
    }
}
