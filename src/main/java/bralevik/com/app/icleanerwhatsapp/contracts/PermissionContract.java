/*
 * Pairs an empty permission View with a Presenter typed on that View; neither declares its own
 * members.
 */
package bralevik.com.app.icleanerwhatsapp.contracts;

import bralevik.com.app.icleanerwhatsapp.base.BaseGSoftPresenter;
import bralevik.com.app.icleanerwhatsapp.base.BaseView;

public interface PermissionContract {
    interface View extends BaseView{

    }

    interface Presenter extends BaseGSoftPresenter<View>{

    }
}
