/*
 * Connects the automatic-cleaning layout to AutomaticCleaningActivity. It assigns the premium text
 * and button, the Lottie animation, eleven switches, the config and block panels, and the title
 * and size texts to the activity's fields. It also wires the pro button's click and each switch's
 * state change to an activity method. unbind undoes all of this: it nulls the fields, removes
 * every listener, then lets the base class unbind. After that the binding cannot be used again.
 */
package bralevik.com.app.icleanerwhatsapp.views;

import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import bralevik.com.app.icleanerwhatsapp.R;
import bralevik.com.app.icleanerwhatsapp.base.BaseActivity_ViewBinding;

public class AutomaticCleaningActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity; it is null after unbind, which is how a second unbind is detected.
   */
  private AutomaticCleaningActivity target;

  /**
   * Each view that got a listener is kept here as a plain View. By the time unbind removes these
   * listeners it has already nulled the activity's fields, so it can only reach the views through
   * these references.
   */
  private View viewBtnPro;
  private View viewCheckCleaning;
  private View viewCheckDb;
  private View viewCheckNote;
  private View viewCheckVideo;
  private View viewCheckWallpaper;
  private View viewCheckAudio;
  private View viewCheckProfile;
  private View viewCheckImages;
  private View viewCheckDocuments;
  private View viewCheckStatuses;
  private View viewCheckNotification;

  @UiThread
  public AutomaticCleaningActivity_ViewBinding(AutomaticCleaningActivity target) {
    // Uses the window's decor view as root, so every id is searched for across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutomaticCleaningActivity_ViewBinding(final AutomaticCleaningActivity target, View source) {
    // super(target, source) runs first, as Java requires, binding whatever the base class handles
    // before this class assigns its own fields.
    super(target, source);

    this.target = target;

    View view;
    // Every view is required: a missing id or another type throws, naming the field.
    target.txtPrimium = Utils.findRequiredViewAsType(source, R.id.txt_primium, "field 'txtPrimium'", TextView.class);
    // The pro button is needed twice, as the btnPrimium field and as the click source for
    // tapBuyPro, so it is fetched once and then cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_pro, "field 'btnPrimium' and method 'tapBuyPro'");
    target.btnPrimium = Utils.castView(view, R.id.btn_pro, "field 'btnPrimium'", Button.class);
    // Saved so unbind can remove the click listener through this reference.
    viewBtnPro = view;
    // The debouncing listener ignores rapid repeat taps, so the modal opens once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapBuyPro();
      }
    });
    target.mAnimation = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mAnimation'", LottieAnimationView.class);
    // The master switch calls onCheckedBlockCleaning with the button and its new state.
    // CompoundButton calls this listener on every change of the checked state, including
    // setChecked from code. Setting any of these switches from saved values after binding
    // therefore also runs its handler.
    view = Utils.findRequiredView(source, R.id.check_cleaning, "field 'mCheckConfig' and method 'onCheckedBlockCleaning'");
    target.mCheckConfig = Utils.castView(view, R.id.check_cleaning, "field 'mCheckConfig'", SwitchCompat.class);
    viewCheckCleaning = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedBlockCleaning(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_db, "field 'mCheckDb' and method 'onCheckedDb'");
    target.mCheckDb = Utils.castView(view, R.id.check_db, "field 'mCheckDb'", SwitchCompat.class);
    // Casting the kept view to CompoundButton is valid because castView has just confirmed it is a
    // SwitchCompat, which extends CompoundButton.
    viewCheckDb = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedDb(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_note, "field 'mCheckNote' and method 'onCheckedNote'");
    target.mCheckNote = Utils.castView(view, R.id.check_note, "field 'mCheckNote'", SwitchCompat.class);
    viewCheckNote = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedNote(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_video, "field 'mCheckVideo' and method 'onCheckedVideo'");
    target.mCheckVideo = Utils.castView(view, R.id.check_video, "field 'mCheckVideo'", SwitchCompat.class);
    viewCheckVideo = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedVideo(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_wallpaper, "field 'mCheckWallpaper' and method 'onCheckedWallpaper'");
    target.mCheckWallpaper = Utils.castView(view, R.id.check_wallpaper, "field 'mCheckWallpaper'", SwitchCompat.class);
    viewCheckWallpaper = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedWallpaper(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_audio, "field 'mCheckAudio' and method 'onCheckedAudio'");
    target.mCheckAudio = Utils.castView(view, R.id.check_audio, "field 'mCheckAudio'", SwitchCompat.class);
    viewCheckAudio = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedAudio(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_profile, "field 'mCheckProfile' and method 'onCheckedProfile'");
    target.mCheckProfile = Utils.castView(view, R.id.check_profile, "field 'mCheckProfile'", SwitchCompat.class);
    viewCheckProfile = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedProfile(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_images, "field 'mCheckImages' and method 'onCheckedImages'");
    target.mCheckImages = Utils.castView(view, R.id.check_images, "field 'mCheckImages'", SwitchCompat.class);
    viewCheckImages = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedImages(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_documents, "field 'mCheckDocuments' and method 'onCheckedDocuments'");
    target.mCheckDocuments = Utils.castView(view, R.id.check_documents, "field 'mCheckDocuments'", SwitchCompat.class);
    viewCheckDocuments = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedDocuments(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_statuses, "field 'mCheckStatuses' and method 'onCheckedStatuses'");
    target.mCheckStatuses = Utils.castView(view, R.id.check_statuses, "field 'mCheckStatuses'", SwitchCompat.class);
    viewCheckStatuses = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedStatuses(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_notification, "field 'mCheckNotif' and method 'onCheckedNotifCleaning'");
    target.mCheckNotif = Utils.castView(view, R.id.check_notification, "field 'mCheckNotif'", SwitchCompat.class);
    // Saved under viewCheckNotification, the reference unbind uses to remove this listener.
    viewCheckNotification = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedNotifCleaning(p0, p1);
      }
    });
    // The panels and text views below carry no listeners, so they are only assigned to fields and
    // are not kept in view references.
    target.mBoxConfig = Utils.findRequiredViewAsType(source, R.id.box_config, "field 'mBoxConfig'", ScrollView.class);
    target.mBoxBlockCleaning = Utils.findRequiredViewAsType(source, R.id.box_no_cleaning, "field 'mBoxBlockCleaning'", FrameLayout.class);
    // The nine size texts that follow match the category switches one to one: every switch except
    // the master and the notification switch.
    target.txtTitleTimeOne = Utils.findRequiredViewAsType(source, R.id.txt_title_time_one, "field 'txtTitleTimeOne'", TextView.class);
    target.txtTitleTimeTwo = Utils.findRequiredViewAsType(source, R.id.txt_title_time_two, "field 'txtTitleTimeTwo'", TextView.class);
    target.txtDb = Utils.findRequiredViewAsType(source, R.id.txt_size_db, "field 'txtDb'", TextView.class);
    target.txtNote = Utils.findRequiredViewAsType(source, R.id.txt_size_notes, "field 'txtNote'", TextView.class);
    target.txtVideo = Utils.findRequiredViewAsType(source, R.id.txt_size_video, "field 'txtVideo'", TextView.class);
    target.txtWallpaper = Utils.findRequiredViewAsType(source, R.id.txt_size_wallpaper, "field 'txtWallpaper'", TextView.class);
    target.txtAudio = Utils.findRequiredViewAsType(source, R.id.txt_size_audio, "field 'txtAudio'", TextView.class);
    target.txtProfile = Utils.findRequiredViewAsType(source, R.id.txt_size_profile, "field 'txtProfile'", TextView.class);
    target.txtImages = Utils.findRequiredViewAsType(source, R.id.txt_size_images, "field 'txtImages'", TextView.class);
    target.txtDocuments = Utils.findRequiredViewAsType(source, R.id.txt_size_documents, "field 'txtDocuments'", TextView.class);
    target.txtStatuses = Utils.findRequiredViewAsType(source, R.id.txt_size_statuses, "field 'txtStatuses'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local, so the field can be nulled at once while the activity's fields are still
    // cleared through the local.
    AutomaticCleaningActivity target = this.target;
    // Fails when called twice, since the first call left the field null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no views after unbind; activity code that
    // touches them afterwards gets null.
    target.txtPrimium = null;
    target.btnPrimium = null;
    target.mAnimation = null;
    target.mCheckConfig = null;
    target.mCheckDb = null;
    target.mCheckNote = null;
    target.mCheckVideo = null;
    target.mCheckWallpaper = null;
    target.mCheckAudio = null;
    target.mCheckProfile = null;
    target.mCheckImages = null;
    target.mCheckDocuments = null;
    target.mCheckStatuses = null;
    target.mCheckNotif = null;
    target.mBoxConfig = null;
    target.mBoxBlockCleaning = null;
    // The title and size texts are cleared too, although they had no listeners.
    target.txtTitleTimeOne = null;
    target.txtTitleTimeTwo = null;
    target.txtDb = null;
    target.txtNote = null;
    target.txtVideo = null;
    target.txtWallpaper = null;
    target.txtAudio = null;
    target.txtProfile = null;
    target.txtImages = null;
    target.txtDocuments = null;
    target.txtStatuses = null;

    // Listeners come off before the references are dropped, so no tap or state change on these
    // views reaches the activity after this point.
    viewBtnPro.setOnClickListener(null);
    viewBtnPro = null;
    ((CompoundButton) viewCheckCleaning).setOnCheckedChangeListener(null);
    viewCheckCleaning = null;
    ((CompoundButton) viewCheckDb).setOnCheckedChangeListener(null);
    viewCheckDb = null;
    ((CompoundButton) viewCheckNote).setOnCheckedChangeListener(null);
    viewCheckNote = null;
    ((CompoundButton) viewCheckVideo).setOnCheckedChangeListener(null);
    viewCheckVideo = null;
    ((CompoundButton) viewCheckWallpaper).setOnCheckedChangeListener(null);
    viewCheckWallpaper = null;
    ((CompoundButton) viewCheckAudio).setOnCheckedChangeListener(null);
    viewCheckAudio = null;
    ((CompoundButton) viewCheckProfile).setOnCheckedChangeListener(null);
    viewCheckProfile = null;
    ((CompoundButton) viewCheckImages).setOnCheckedChangeListener(null);
    viewCheckImages = null;
    ((CompoundButton) viewCheckDocuments).setOnCheckedChangeListener(null);
    viewCheckDocuments = null;
    ((CompoundButton) viewCheckStatuses).setOnCheckedChangeListener(null);
    viewCheckStatuses = null;
    ((CompoundButton) viewCheckNotification).setOnCheckedChangeListener(null);
    viewCheckNotification = null;

    // The base class releases its own bindings last.
    super.unbind();
  }
}
