/*
 * The Presenter sends an email address and message; the View then gets onSuccess, or onError with
 * the failure text.
 */
package bralevik.com.app.icleanerwhatsapp.contracts;

import bralevik.com.app.icleanerwhatsapp.base.BaseGSoftPresenter;
import bralevik.com.app.icleanerwhatsapp.base.BaseView;

public interface SuggestionContract {
    interface View extends BaseView{

        void onSuccess();

        void onError(String msgError);
    }

    interface Presenter extends BaseGSoftPresenter<View>{
        void sendEmail(String email, String message);
    }
}
