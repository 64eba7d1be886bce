/*
 * Pairs an empty file viewer View with a Presenter typed on that View; neither adds members.
 */
package bralevik.com.app.icleanerwhatsapp.contracts;

import bralevik.com.app.icleanerwhatsapp.base.BaseGSoftPresenter;
import bralevik.com.app.icleanerwhatsapp.base.BaseView;

public interface ViewFileContract  {
    interface View extends BaseView {


    }

    interface Presenter extends BaseGSoftPresenter<View> {

    }
}
