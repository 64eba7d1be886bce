/*
 * Presenter whose class declares no methods beyond its injectable constructor, so every behaviour
 * it offers comes from BasePresenter and the contract.
 */
package bralevik.com.app.icleanerwhatsapp.presenters;

import bralevik.com.app.icleanerwhatsapp.base.BasePresenter;
import bralevik.com.app.icleanerwhatsapp.contracts.ModalBraleVikContract;

import javax.inject.Inject;

/**
 * Presenter for the BraleVik modal, bound to ModalBraleVikContract.View.
 */
public class ModalBraleVikPresenter extends BasePresenter<ModalBraleVikContract.View>
        implements ModalBraleVikContract.Presenter {


    @Inject
    public ModalBraleVikPresenter() {
    }
}
