/*
 * Connects MainActivity's view fields and tap handlers to the views under a root. The constructor
 * first lets BaseActivity_ViewBinding bind its own fields from the same root. It then looks up
 * each id under source, stores the view in a MainActivity field and attaches debounced click
 * listeners that call the tap methods. unbind reverses this: it nulls every field it set, removes
 * the four click listeners and then hands off to the base unbind, after which a second call
 * throws.
 */
package bralevik.com.app.icleanerwhatsapp;

import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;

import bralevik.com.app.icleanerwhatsapp.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind; a null value afterwards marks the binding as already cleared.
   */
  private MainActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners; the WhatsApp, Telegram
   * and Line buttons have no matching field in MainActivity.
   */
  private View btnBuyProView;
  private View btnWhatsAppView;
  private View btnTelegramView;
  private View btnLineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as the root, so every id is searched across the whole window, including
    // views that come from the base layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the quoted field if the id is
    // absent or the view has another type, so the layout must provide every id bound here.
    target.mListV = Utils.findRequiredViewAsType(source, R.id.list_clean, "field 'mListV'", ListView.class);
    target.mNavView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavView'", NavigationView.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    target.mViewMain = Utils.findRequiredViewAsType(source, R.id.viewMain, "field 'mViewMain'", CoordinatorLayout.class);
    target.mBoxInfo = Utils.findRequiredViewAsType(source, R.id.box_cleaning, "field 'mBoxInfo'", RelativeLayout.class);
    target.mFree = Utils.findRequiredViewAsType(source, R.id.box_msg_free, "field 'mFree'", LinearLayout.class);
    target.mBoxTopWhatsApp = Utils.findRequiredViewAsType(source, R.id.box_menu_top_whatsapp, "field 'mBoxTopWhatsApp'", RelativeLayout.class);
    target.mBoxTopTelegram = Utils.findRequiredViewAsType(source, R.id.box_menu_top_telegram, "field 'mBoxTopTelegram'", RelativeLayout.class);
    target.mBoxTopLine = Utils.findRequiredViewAsType(source, R.id.box_menu_top_line, "field 'mBoxTopLine'", RelativeLayout.class);
    target.mAnimation = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mAnimation'", LottieAnimationView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The buy button is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_buy_pro, "field 'mBtnBuyPro' and method 'tapBuyPro'");
    target.mBtnBuyPro = Utils.castView(view, R.id.btn_buy_pro, "field 'mBtnBuyPro'", Button.class);
    btnBuyProView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // cleared on the main thread, so a quick double tap gives a single tapBuyPro call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapBuyPro();
      }
    });
    target.mBoxApps = Utils.findRequiredViewAsType(source, R.id.box_attach, "field 'mBoxApps'", LinearLayout.class);
    target.mStorageWhatsApp = Utils.findRequiredViewAsType(source, R.id.txt_storage_whatsapp, "field 'mStorageWhatsApp'", TextView.class);
    target.mStorageTelegram = Utils.findRequiredViewAsType(source, R.id.txt_storage_telegram, "field 'mStorageTelegram'", TextView.class);
    target.mStorageLine = Utils.findRequiredViewAsType(source, R.id.txt_storage_line, "field 'mStorageLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_whatsapp, "method 'tapViewWhatsApp'");
    btnWhatsAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapViewWhatsApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_telegram, "method 'tapViewTelegram'");
    btnTelegramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapViewTelegram();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_line, "method 'tapViewLine'");
    btnLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapViewLine();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws here, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops MainActivity's references to the views so they can be released with
    // the window.
    target.mListV = null;
    target.mNavView = null;
    target.mAdView = null;
    target.mViewMain = null;
    target.mBoxInfo = null;
    target.mFree = null;
    target.mBoxTopWhatsApp = null;
    target.mBoxTopTelegram = null;
    target.mBoxTopLine = null;
    target.mAnimation = null;
    target.mTitle = null;
    target.mBtnBuyPro = null;
    target.mBoxApps = null;
    target.mStorageWhatsApp = null;
    target.mStorageTelegram = null;
    target.mStorageLine = null;

    // The listeners capture the target passed to the constructor, so removing them also drops the
    // views' references back to MainActivity.
    btnBuyProView.setOnClickListener(null);
    btnBuyProView = null;
    btnWhatsAppView.setOnClickListener(null);
    btnWhatsAppView = null;
    btnTelegramView.setOnClickListener(null);
    btnTelegramView = null;
    btnLineView.setOnClickListener(null);
    btnLineView = null;

    // The base unbind runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
