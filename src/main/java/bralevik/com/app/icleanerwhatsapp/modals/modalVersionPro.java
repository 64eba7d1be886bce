/*
 * Full-screen modal that sells the pro upgrade. The caller opens it through openView with a
 * PurchaseHandler. The buy button asks the store for the version_pro product. On success it stores
 * a true BRALEVIK_STATE_BUY flag in SharedMemory, reports the product id to the handler and
 * closes. The close button just finishes without a callback, while a failed purchase shows a
 * message and leaves the modal open.
 */
package bralevik.com.app.icleanerwhatsapp.modals;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import billing.BillingStandIn;

import bralevik.com.app.icleanerwhatsapp.R;
import bralevik.com.app.icleanerwhatsapp.base.BaseActivity;
import bralevik.com.app.icleanerwhatsapp.contracts.ModalVersionProContract;
import bralevik.com.app.icleanerwhatsapp.helper.utils.SharedMemory;
import bralevik.com.app.icleanerwhatsapp.helper.utils.Util;
import bralevik.com.app.icleanerwhatsapp.listeners.PurchaseHandler;
import bralevik.com.app.icleanerwhatsapp.presenters.ModalVersionProPresenter;

/**
 * Modal offering the pro version; a paid purchase sets BRALEVIK_STATE_BUY and tells the caller.
 */
public class modalVersionPro extends BaseActivity<ModalVersionProPresenter> implements ModalVersionProContract.View {

    /**
     * Product id sent to the store, and handed back to the callback after a paid purchase.
     */
    private static final String SKU_PRO = "version_pro";

    /**
     * Static because openView must set it before the modal exists; called after a paid purchase.
     */
    static PurchaseHandler mCallback;

    public static void openView(Context context, PurchaseHandler callback) {
        // Stored before the activity starts, so it is in place by the time tapBuy can run.
        mCallback = callback;
        context.startActivity(Util.openViewInitial(context, modalVersionPro.class));
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // findViewById returns null for an id missing from activity_modal_version_pro, so both
        // buttons must be in that layout.
        findViewById(R.id.btn_buy_version_pro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tapBuy();
            }
        });
        findViewById(R.id.btn_close_modal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Only a paid answer from the store sets the flag; the caller re-reads it in its callback.
     */
    protected void tapBuy() {
        // A false result ends here with the modal still open, so the user can try again or close
        // it.
        if (!BillingStandIn.purchase(SKU_PRO)) {
            showMessage(getString(R.string.pro_not_paid));
            return;
        }
        SharedMemory.setBoolean(true, "BRALEVIK_STATE_BUY");
        mCallback.onSuccessPurchase(SKU_PRO);
        finish();
    }

    @Override
    public void injectDependency() {
        getComponent().inject(this);
    }

    @Override
    public int getContentRes() {
        return R.layout.activity_modal_version_pro;
    }

    @Override
    public boolean isDrawer() {
        return false;
    }

    @Override
    public boolean setToolbar() {
        return false;
    }

    @Override
    public boolean setHomeAsUpEnabled() {
        return false;
    }
}
