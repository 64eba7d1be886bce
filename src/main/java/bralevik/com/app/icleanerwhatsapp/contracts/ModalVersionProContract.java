/*
 * Pairs an empty modal View with a Presenter typed on that View; neither adds any members.
 */
package bralevik.com.app.icleanerwhatsapp.contracts;

import bralevik.com.app.icleanerwhatsapp.base.BaseGSoftPresenter;
import bralevik.com.app.icleanerwhatsapp.base.BaseView;

public interface ModalVersionProContract {
    interface View extends BaseView{

    }

    interface Presenter extends BaseGSoftPresenter<View>{

    }
}
