/*
 * Pairs an empty audio modal View with a Presenter typed on that View; no members of their own.
 */
package bralevik.com.app.icleanerwhatsapp.contracts;

import bralevik.com.app.icleanerwhatsapp.base.BaseGSoftPresenter;
import bralevik.com.app.icleanerwhatsapp.base.BaseView;

public interface ModalPlayAudioContract {
    interface View extends BaseView{

    }

    interface Presenter extends BaseGSoftPresenter<View>{

    }
}
