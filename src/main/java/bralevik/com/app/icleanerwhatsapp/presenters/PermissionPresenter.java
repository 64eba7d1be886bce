/*
 * Presenter for the permission view that declares only its injectable constructor, inheriting
 * everything else from BasePresenter.
 */
package bralevik.com.app.icleanerwhatsapp.presenters;

import bralevik.com.app.icleanerwhatsapp.base.BasePresenter;
import bralevik.com.app.icleanerwhatsapp.contracts.PermissionContract;

import javax.inject.Inject;

public class PermissionPresenter extends BasePresenter<PermissionContract.View>
        implements PermissionContract.Presenter {

    @Inject
    public PermissionPresenter() {
    }
}
