/*
 * Common base for the app's screens. It locks portrait, starts crash reporting and ads, and builds
 * the layout and themed toolbar; it then creates the Dagger component and lets the subclass inject
 * its presenter, which is attached. Subclasses steer this through abstract hooks for the layout
 * id, toolbar, up button and drawer, and do their own setup in init, which runs last. It also
 * offers shared UI helpers: toasts, warning dialogs, error snackbars, toolbar titles and colours,
 * and a progress dialog that is dismissed on pause and destroy.
 */
package bralevik.com.app.icleanerwhatsapp.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;
import com.google.android.gms.ads.MobileAds;

import bralevik.com.app.icleanerwhatsapp.R;
import bralevik.com.app.icleanerwhatsapp.helper.db.DbHelper;
import bralevik.com.app.icleanerwhatsapp.helper.utils.Fonts;
import bralevik.com.app.icleanerwhatsapp.helper.utils.PermissionsDelegate;
import bralevik.com.app.icleanerwhatsapp.helper.utils.SharedMemory;
import bralevik.com.app.icleanerwhatsapp.helper.utils.Util;
import bralevik.com.app.icleanerwhatsapp.inject.component.AppComponent;
import bralevik.com.app.icleanerwhatsapp.inject.component.DaggerAppComponent;
import bralevik.com.app.icleanerwhatsapp.inject.module.AppModule;

import io.fabric.sdk.android.Fabric;

import javax.inject.Inject;

public abstract class BaseActivity<T extends BaseGSoftPresenter> extends AppCompatActivity implements BaseView{

	static {
		// Set once when the class loads, before any subclass inflates a layout, so vector
		// drawables can be used from resources on older platform versions.
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}

    private AppComponent mComponent;
    public SharedMemory mData;
    public Util mUtils;
    @Inject
    T mPresenter;
	@Nullable
	@BindView(R.id.toolbar)
	protected Toolbar mToolbar;
	@Nullable
	@BindView(R.id.txt_title_app)
	protected TextView mTitleOne;
	@Nullable
	@BindView(R.id.txt_title_app_two)
	protected TextView mTitleTwo;
	@Nullable
	@BindView(R.id.appbar)
	protected AppBarLayout mAppbar;
    private ProgressDialog mProgressDialog;
    public final PermissionsDelegate mPermissions = new PermissionsDelegate(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Fabric.with(this, new Crashlytics());
        // mData must be set before initialize, which reads the theme from it.
        mUtils = Util.getInstance(this);
        mData = SharedMemory.getInstance(this);
        DbHelper.getInstance(this);
		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // Layout and toolbar are set up before the component exists, so no hook called from
        // initialize may use injected objects.
        initialize();

        mComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this)).build();
		// The subclass must inject mPresenter here; otherwise attach below throws
		// NullPointerException.
		injectDependency();
        mPresenter.attach(this);
        // init runs last, after views are bound and the presenter is attached.
        init(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached first; the dialog is then closed only if it is still showing.
        mPresenter.detach();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            dismissLoadingIndicator();
        }
    }

	public abstract boolean setHomeAsUpEnabled();

	public abstract boolean setToolbar();

	public abstract int getContentRes();

    public abstract void injectDependency();

	public abstract boolean isDrawer();

	protected abstract void init(@Nullable Bundle savedInstanceState);

	public AppComponent getComponent() {
        return mComponent;
    }

    public T getPresenter() {
        return mPresenter;
    }

	@Override
	public void onBackPressed(){
		// On drawer screens an open drawer is closed first and the next press goes back, and their
		// layout must contain R.id.drawer_layout. Other screens always finish with RESULT_OK.
		if( isDrawer() ){
			DrawerLayout drawer = (DrawerLayout)findViewById(R.id.drawer_layout);
			if (drawer.isDrawerOpen(GravityCompat.START)) {
				drawer.closeDrawer(GravityCompat.START);
			} else {
				super.onBackPressed();
			}
		}else{
			setResult(RESULT_OK);
			finish();
		}
	}

    @Override
    public void onPause(){
        super.onPause();
        // Runs for any non-null dialog, whether or not it is showing.
        if( mProgressDialog != null ){
            dismissLoadingIndicator();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
		// Finishes with RESULT_OK, as onBackPressed does on screens without a drawer.
		setResult(RESULT_OK);
		finish();
		return false;
	}

    private void initialize() {
		// A layout id of 0 skips both setContentView and binding, leaving every bound view null.
		if( getContentRes() != 0 ){
			setContentView(getContentRes());
			ButterKnife.bind(this);
		}
		
		if( setToolbar() ){
			// getString must return non-null for this key, since equals is called on it; a theme
			// matching none of the three names keeps the layout's own colours.
			if(mData.getString("BRALEVIK_THEME_APP").equals("Whatsapp"))
				changeColorToolbar(getResources().getColor(R.color.colorPrimaryWs),getResources().getColor(R.color.colorPrimaryDarkWs));

			if(mData.getString("BRALEVIK_THEME_APP").equals("Telegram"))
				changeColorToolbar(getResources().getColor(R.color.colorPrimaryTg),getResources().getColor(R.color.colorPrimaryDarkTg));

			if(mData.getString("BRALEVIK_THEME_APP").equals("Line"))
				changeColorToolbar(getResources().getColor(R.color.colorPrimaryLn),getResources().getColor(R.color.colorPrimaryDarkLn));

			// When setToolbar returns true the layout must contain R.id.toolbar; a null toolbar
			// leaves getSupportActionBar null on the next line.
			setSupportActionBar(mToolbar);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			if( setHomeAsUpEnabled() )
				getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		// Fonts are applied only when both title views are bound.
		if( mTitleOne != null && mTitleTwo != null){
			mTitleOne.setTypeface(Fonts.GothamRnd_Light(this));
			mTitleTwo.setTypeface(Fonts.Gotham_Bold(this));
		}
		mProgressDialog = null;
	}


	public static Intent openViewInitial(Context context, Class<?> cl){
		Intent intent = new Intent(context,cl);
		// REORDER_TO_FRONT brings an existing instance of the activity forward instead of starting
		// a second one.
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		return intent;
	}

	public void showMessage(String message){
		Util.getInstance(this).showMessageToast(message);
	}

	public void warning(String message){
		new MaterialStyledDialog.Builder(this)
				.setTitle(getResources().getString(R.string.warning))
				.setDescription(message)
				.setPositiveText("OK")
				.setHeaderColor(R.color.warning)
				.setStyle(Style.HEADER_WITH_TITLE)
				.show();
	}

	public void showMessageError(View view, String message){
		Util.getInstance(this).showMessageSnackbarError(view, message, getResources().getColor(R.color.red_500),getResources().getColor(R.color.white));
	}

	public void changeTitleToolbar(String titleOne, String titleTwo){
		// Both title views must be bound, or this throws NullPointerException.
		mTitleOne.setText(titleOne);
		mTitleTwo.setText(titleTwo);
	}

	public void changeColorToolbar(int colorToolbar, int colorPrimaryDark){
		// The app bar is optional, but mToolbar is used without a check.
		if( mAppbar != null ){
			mAppbar.setBackgroundColor(colorToolbar);
		}
		mToolbar.setBackgroundColor(colorToolbar);
		// The status bar colour can only be set from API 21 on; older versions keep their default.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.setStatusBarColor(colorPrimaryDark);
		}
	}

	public void viewomeAsUpToolbar(boolean value){
		// Does nothing on screens whose setHomeAsUpEnabled returns false.
		if( setHomeAsUpEnabled() )getSupportActionBar().setDisplayHomeAsUpEnabled(value);
	}

	public void showLoadingIndicator(int title, int message, boolean show) {
        // showProgress receives the current dialog and returns the one to keep, which replaces the
        // field.
        mProgressDialog = Util.getInstance(this).showProgress(mProgressDialog, this, show, title, message);
    }

    /**
     * Passing false makes showProgress close the dialog; its result replaces mProgressDialog.
     */
    public void dismissLoadingIndicator() {
        mProgressDialog = Util.getInstance(this).showProgress(mProgressDialog, this, false, 0, 0);
    }
}
