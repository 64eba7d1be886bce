/*
 * Pairs an empty gallery View with a Presenter typed on that View; neither adds members to its
 * base.
 */
package bralevik.com.app.icleanerwhatsapp.contracts;

import bralevik.com.app.icleanerwhatsapp.base.BaseGSoftPresenter;
import bralevik.com.app.icleanerwhatsapp.base.BaseView;

public interface GalleryContract {
    interface View extends BaseView{

    }

    interface Presenter extends BaseGSoftPresenter<View>{

    }
}
