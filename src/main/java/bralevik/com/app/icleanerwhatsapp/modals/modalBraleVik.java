/*
 * Activity shown as a modal. It sets fonts on three title views, fills a second title with the app
 * version and closes when its close button is tapped. The views and the click are wired by
 * modalBraleVik_ViewBinding, and the presenter comes from the members injector that
 * injectDependency invokes. The overrides answer the base class's queries with the layout id and
 * three false switches.
 */
package bralevik.com.app.icleanerwhatsapp.modals;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import bralevik.com.app.icleanerwhatsapp.R;
import bralevik.com.app.icleanerwhatsapp.base.BaseActivity;
import bralevik.com.app.icleanerwhatsapp.contracts.ModalBraleVikContract;
import bralevik.com.app.icleanerwhatsapp.helper.utils.Fonts;
import bralevik.com.app.icleanerwhatsapp.helper.utils.Util;
import bralevik.com.app.icleanerwhatsapp.presenters.ModalBraleVikPresenter;

/**
 * Modal screen with styled titles and a close button. Its views are bound by
 * modalBraleVik_ViewBinding.
 */
public class modalBraleVik extends BaseActivity<ModalBraleVikPresenter> implements ModalBraleVikContract.View  {

    /**
     * The layout must contain every id bound below, or the binding throws.
     */
    @Override
    public int getContentRes() {
        return R.layout.activity_modal_bralevik;
    }

    /**
     * Uses the bound views without null checks, so the binding has to have run before init.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState) {

        mTitleIconsTwo.setTypeface(Fonts.Gotham_Bold(this));
        mTitleIcons.setTypeface(Fonts.GothamRnd_Light(this));
        mTitleSuscription.setTypeface(Fonts.GothamRnd_Light(this));
        // Fills the icleaner_version format with the value from Util.getVersionApp.
        mTitleTwo.setText(String.format(getString(R.string.icleaner_version), Util.getVersionApp()));

    }

    @Override
    public void injectDependency() {
        // Injects the presenter through modalBraleVik_MembersInjector.
        getComponent().inject(this);
    }

    /**
     * Each of the three switches here answers false to the base class.
     */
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

    /**
     * Protected rather than private, so modalBraleVik_ViewBinding in the same package can assign
     * these fields directly.
     */
    @BindView(R.id.txt_title_icons_two) protected TextView mTitleIconsTwo;
    @BindView(R.id.txt_title_icons) protected TextView mTitleIcons;
    @BindView(R.id.txt_titel_suscription) protected TextView mTitleSuscription;

    /**
     * Cierra el modal
     */
    @OnClick(R.id.btn_close_modal) protected void tapCloseModalTop(){

        // Finishing the activity dismisses the modal.
        finish();

    }


}
