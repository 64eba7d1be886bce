/*
 * Lets a user who has bought the premium option set up scheduled cleaning: which file categories
 * it covers, whether it notifies, whether it is on, and how often it runs. The settings come from
 * the first AutomaticCleaning row, which the presenter delivers into mListConfigCleaning through
 * onSuccess and which every handler reads at index 0. Each switch or seek-bar change writes the
 * whole row back through editCleaning with one value replaced, then calls getCleaning so the list
 * matches storage. Turning cleaning on or picking a new interval calls startServices, which uses
 * AlarmManager before Lollipop and StartServices from Lollipop on. Without the purchase flag,
 * edits are ignored and a purchase prompt is shown instead.
 */
package bralevik.com.app.icleanerwhatsapp.views;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;

import bralevik.com.app.icleanerwhatsapp.R;
import bralevik.com.app.icleanerwhatsapp.base.BaseActivity;
import bralevik.com.app.icleanerwhatsapp.contracts.AutoCleaningContract;
import bralevik.com.app.icleanerwhatsapp.helper.StartServices;
import bralevik.com.app.icleanerwhatsapp.helper.db.Tables.AutomaticCleaning;
import bralevik.com.app.icleanerwhatsapp.helper.snappingseekbar.views.SnappingSeekBar;
import bralevik.com.app.icleanerwhatsapp.helper.utils.Fonts;
import bralevik.com.app.icleanerwhatsapp.helper.utils.SharedMemory;
import bralevik.com.app.icleanerwhatsapp.helper.utils.Util;
import bralevik.com.app.icleanerwhatsapp.listeners.PurchaseHandler;
import bralevik.com.app.icleanerwhatsapp.modals.modalVersionPro;
import bralevik.com.app.icleanerwhatsapp.presenters.AutoCleaningPresenter;
import bralevik.com.app.icleanerwhatsapp.services.AutomaticService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * View side of AutoCleaningContract: the presenter type comes from BaseActivity's type parameter,
 * and loaded rows come back through onSuccess.
 */
public class AutomaticCleaningActivity extends BaseActivity<AutoCleaningPresenter> implements AutoCleaningContract.View {

    @BindView(R.id.txt_primium)
    protected TextView txtPrimium;

    @BindView(R.id.btn_pro)
    protected Button btnPrimium;

    @BindView(R.id.animation_view)
    protected LottieAnimationView mAnimation;

    @BindView(R.id.check_cleaning)
    protected SwitchCompat mCheckConfig;

    @BindView(R.id.check_db)
    protected SwitchCompat mCheckDb;

    @BindView(R.id.check_note)
    protected SwitchCompat mCheckNote;

    @BindView(R.id.check_video)
    protected SwitchCompat mCheckVideo;

    @BindView(R.id.check_wallpaper)
    protected SwitchCompat mCheckWallpaper;

    @BindView(R.id.check_audio)
    protected SwitchCompat mCheckAudio;

    @BindView(R.id.check_profile)
    protected SwitchCompat mCheckProfile;

    @BindView(R.id.check_images)
    protected SwitchCompat mCheckImages;

    @BindView(R.id.check_documents)
    protected SwitchCompat mCheckDocuments;

    @BindView(R.id.check_statuses)
    protected SwitchCompat mCheckStatuses;

    @BindView(R.id.check_notification)
    protected SwitchCompat mCheckNotif;

    @BindView(R.id.box_config)
    protected ScrollView mBoxConfig;

    @BindView(R.id.box_no_cleaning)
    protected FrameLayout mBoxBlockCleaning;

    @BindView(R.id.txt_title_time_one)
    protected TextView txtTitleTimeOne;

    @BindView(R.id.txt_title_time_two)
    protected TextView txtTitleTimeTwo;

    @BindView(R.id.txt_size_db)
    protected TextView txtDb;

    @BindView(R.id.txt_size_notes)
    protected TextView txtNote;

    @BindView(R.id.txt_size_video)
    protected TextView txtVideo;

    @BindView(R.id.txt_size_wallpaper)
    protected TextView txtWallpaper;

    @BindView(R.id.txt_size_audio)
    protected TextView txtAudio;

    @BindView(R.id.txt_size_profile)
    protected TextView txtProfile;

    @BindView(R.id.txt_size_images)
    protected TextView txtImages;

    @BindView(R.id.txt_size_documents)
    protected TextView txtDocuments;

    @BindView(R.id.txt_size_statuses)
    protected TextView txtStatuses;

    /**
     * Rows last delivered by onSuccess. Only element 0 is ever read, so each handler below expects
     * at least one stored row. The list object is never replaced, only cleared and refilled.
     */
    private List<AutomaticCleaning> mListConfigCleaning = new ArrayList<>();

    /**
     * Interval in hours. The default 48 pairs with the default mItem of 1, the same pair the
     * seek-bar listener assigns for position 1.
     */
    private long mPeriod = 48;
    /**
     * Seek-bar position from 0 to 3, turned into hours by the listener in init.
     */
    private int mItem = 1;
    /**
     * Interval label for the header and category labels. init sets it before anything reads it.
     */
    private String mTime = "";

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // setupCleaning runs before getCleaning. Everything below reads mListConfigCleaning as if
        // getCleaning had already delivered its rows through onSuccess.
        getPresenter().setupCleaning(AutomaticCleaningActivity.this);
        getPresenter().getCleaning();
        // Default label, kept only when no stored row exists.
        mTime = getString(R.string.cleaning_two);
        txtTitleTimeOne.setTypeface(Fonts.GothamRnd_Light(this));
        txtPrimium.setTypeface(Fonts.GothamRnd_Light(AutomaticCleaningActivity.this));
        txtTitleTimeTwo.setTypeface(Fonts.Gotham_Bold(AutomaticCleaningActivity.this));

        // A stored row overrides the default label and period.
        if (mListConfigCleaning.size() > 0) {

            mTime = mListConfigCleaning.get(0).getTitleTimeCleaning();
            mPeriod = mListConfigCleaning.get(0).getTimeCleaning();

            // Item time 3 is the only position whose label is shown bare. Positions 0 to 2 go
            // through the time_cleaning format string, the same split the seek-bar listener uses.
            if (mListConfigCleaning.get(0).getItemTime() != 3) {
                txtTitleTimeTwo.setText(String.format(getString(R.string.time_cleaning), mTime));
            } else {
                txtTitleTimeTwo.setText(mTime);
            }

        } else {
            txtTitleTimeTwo.setText(mTime);
        }

        // The stored purchase flag chooses between the editable configuration and the purchase
        // prompt. This branch reads row 0 directly, so it expects a stored row to exist.
        if (SharedMemory.getBoolean("BRALEVIK_STATE_BUY")) {
            txtPrimium.setVisibility(android.view.View.GONE);
            btnPrimium.setVisibility(android.view.View.GONE);
            mAnimation.setVisibility(android.view.View.GONE);

            // The blocking overlay is visible while automatic cleaning is off.
            // onCheckedBlockCleaning toggles it by the same rule.
            if (!mListConfigCleaning.get(0).isActive()) {
                mBoxBlockCleaning.setVisibility(android.view.View.VISIBLE);
            }

            // The master switch reflects the stored active flag.
            mCheckConfig.setChecked(mListConfigCleaning.get(0).isActive());

            // Each category switch mirrors one boolean of the stored row. The handlers below write
            // a change back one field at a time.
            mCheckDb.setChecked(mListConfigCleaning.get(0).isDatabase());
            mCheckNote.setChecked(mListConfigCleaning.get(0).isNoteVoice());
            mCheckVideo.setChecked(mListConfigCleaning.get(0).isVideo());
            mCheckWallpaper.setChecked(mListConfigCleaning.get(0).isWallpaper());
            mCheckAudio.setChecked(mListConfigCleaning.get(0).isAudio());
            mCheckProfile.setChecked(mListConfigCleaning.get(0).isPhotoProfile());
            mCheckImages.setChecked(mListConfigCleaning.get(0).isImages());
            mCheckDocuments.setChecked(mListConfigCleaning.get(0).isDocuments());
            mCheckNotif.setChecked(mListConfigCleaning.get(0).isNotifCleaning());
            mCheckStatuses.setChecked(mListConfigCleaning.get(0).isStatuses());

            // Every category label shows the stored interval title, the same text that feeds the
            // header.
            setTextModules(mListConfigCleaning.get(0).getTitleTimeCleaning());

            // The seek bar starts at the stored item index. It reports the chosen position and
            // that position's title.
            Util.initSeekBarFromLayout(R.id.cl_time, mListConfigCleaning.get(0).getItemTime(), new SnappingSeekBar.OnItemSelectionListener() {
                @Override
                public void onItemSelected(int position, String title) {

                    mItem = position;
                    mTime = title;

                    // Position to hours: 0 is 24, 1 is 48, 2 is 72 and 3 is 168, one week. Any
                    // other position leaves mPeriod as it was. For example, position 2 stores 72.
                    // Once stored and reloaded, the pre-Lollipop alarm turns that into 72 ×
                    // 3,600,000 = 259,200,000 ms.
                    if (mItem == 0) {
                        mPeriod = 24;
                    } else if (mItem == 1) {
                        mPeriod = 48;
                    } else if (mItem == 2) {
                        mPeriod = 72;
                    } else if (mItem == 3) {
                        mPeriod = 168;
                    }

                    // Same label split as in init: position 3 shows its title without the
                    // time_cleaning wrapper.
                    if (position != 3) {
                        txtTitleTimeTwo.setText(String.format(getString(R.string.time_cleaning), title));
                    } else {
                        txtTitleTimeTwo.setText(title);
                    }

                    // The category labels follow the newly chosen interval title.
                    setTextModules(title);

                    // Only the title, period and position come from the seek bar. Every other
                    // field is copied from row 0, so the stored switches keep their values.
                    getPresenter().editCleaning(mListConfigCleaning.get(0).getId(),
                            mTime,
                            mPeriod,
                            mListConfigCleaning.get(0).getSizeCleaning(),
                            mListConfigCleaning.get(0).isDatabase(),
                            mListConfigCleaning.get(0).isNoteVoice(),
                            mListConfigCleaning.get(0).isVideo(),
                            mListConfigCleaning.get(0).isWallpaper(),
                            mListConfigCleaning.get(0).isAudio(),
                            mListConfigCleaning.get(0).isPhotoProfile(),
                            mListConfigCleaning.get(0).isImages(),
                            mListConfigCleaning.get(0).isDocuments(),
                            mListConfigCleaning.get(0).isNotifCleaning(),
                            mListConfigCleaning.get(0).isActive(),
                            mListConfigCleaning.get(0).isStatuses(),
                            position);
                    // Reloading keeps later edits from writing back the old period.
                    getPresenter().getCleaning();

                    // startServices reads the interval from row 0, not from mPeriod. That is why
                    // it comes after the reload, and it uses the new hours only if the reload has
                    // already refreshed the list.
                    startServices();
                }
            });
        } else {
            // Free users: the master switch is hidden and forced off, and the Lottie animation
            // beside the purchase prompt plays.
            mCheckConfig.setVisibility(android.view.View.GONE);
            mAnimation.playAnimation();
            mCheckConfig.setChecked(false);
        }
    }

    @Override
    public void injectDependency() {
        // Fills this activity's injected members from the component supplied by BaseActivity.
        getComponent().inject(this);
    }

    @OnClick(R.id.btn_pro)
    protected void tapBuyPro() {
        // Opens the purchase modal. The callback re-reads the stored purchase flag rather than
        // relying on the returned id.
        modalVersionPro.openView(AutomaticCleaningActivity.this, new PurchaseHandler() {
            @Override
            public void onSuccessPurchase(String id) {
                // Once the flag is set, the prompt, button and animation are hidden and the master
                // switch becomes visible.
                if (SharedMemory.getBoolean("BRALEVIK_STATE_BUY"))
                {
                    txtPrimium.setVisibility(android.view.View.GONE);
                    btnPrimium.setVisibility(android.view.View.GONE);
                    mAnimation.setVisibility(android.view.View.GONE);
                    mCheckConfig.setVisibility(android.view.View.VISIBLE);

                } else {
                    // If the flag is still unset, the screen returns to the same state init gives
                    // free users.
                    mCheckConfig.setVisibility(android.view.View.GONE);
                    mAnimation.playAnimation();
                    mCheckConfig.setChecked(false);
                }
            }
        });
    }

    private void startServices()
    {
        // Below API 21 a repeating alarm starts the service. From Lollipop on, scheduling is
        // handed to StartServices.scheduleJob.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            final Intent intentService = new Intent(AutomaticCleaningActivity.this, AutomaticService.class);
            // Request code 1 with FLAG_CANCEL_CURRENT cancels any earlier PendingIntent for this
            // same service intent. Each call therefore replaces the previous schedule instead of
            // adding a second one.
            final PendingIntent pendingIntent = PendingIntent.getService(AutomaticCleaningActivity.this, 1, intentService, PendingIntent.FLAG_CANCEL_CURRENT);
            AlarmManager alarmManager = (AlarmManager) AutomaticCleaningActivity.this.getSystemService(Context.ALARM_SERVICE);
            // RTC alarms go by wall-clock time and do not wake the device. The first run is due
            // immediately, and the repeat interval is the stored period converted from hours, e.g.
            // 24 hours gives 86,400,000 ms.
            alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), TimeUnit.HOURS.toMillis(mListConfigCleaning.get(0).getTimeCleaning()), pendingIntent);
        } else {
            StartServices.scheduleJob(AutomaticCleaningActivity.this);
        }
    }

    @OnCheckedChanged(R.id.check_cleaning)
    public void onCheckedBlockCleaning(CompoundButton button, boolean checked)
    {
        // Like every switch handler below, this does nothing for free users, so their switches
        // never write to storage.
        if (SharedMemory.getBoolean("BRALEVIK_STATE_BUY")) {
            if(checked)
            {
                // The overlay hides while cleaning is on and shows again when it is switched off,
                // matching the rule in init.
                mBoxBlockCleaning.setVisibility(android.view.View.GONE);
            }
            else
            {
                mBoxBlockCleaning.setVisibility(android.view.View.VISIBLE);
            }

            // The row is rewritten whole, with only the active flag (14th argument) taken from the
            // switch.
            getPresenter().editCleaning(mListConfigCleaning.get(0).getId(),
                    mListConfigCleaning.get(0).getTitleTimeCleaning(),
                    mListConfigCleaning.get(0).getTimeCleaning(),
                    mListConfigCleaning.get(0).getSizeCleaning(),
                    mListConfigCleaning.get(0).isDatabase(),
                    mListConfigCleaning.get(0).isNoteVoice(),
                    mListConfigCleaning.get(0).isVideo(),
                    mListConfigCleaning.get(0).isWallpaper(),
                    mListConfigCleaning.get(0).isAudio(),
                    mListConfigCleaning.get(0).isPhotoProfile(),
                    mListConfigCleaning.get(0).isImages(),
                    mListConfigCleaning.get(0).isDocuments(),
                    mListConfigCleaning.get(0).isNotifCleaning(),
                    checked,
                    mListConfigCleaning.get(0).isStatuses(),
                    mListConfigCleaning.get(0).getItemTime());

            // Only switching on schedules work. Switching off stores the flag and changes nothing
            // else in this method.
            if(checked)
            {
                startServices();
            }

            // Refreshes row 0 so the next handler copies the new active flag instead of the old
            // one.
            getPresenter().getCleaning();
        }
    }

    @OnCheckedChanged(R.id.check_notification)
    public void onCheckedNotifCleaning(CompoundButton button, boolean checked)
    {
        if (SharedMemory.getBoolean("BRALEVIK_STATE_BUY")) {

            // Same whole-row rewrite, with the notification flag (13th argument) taken from the
            // switch.
            getPresenter().editCleaning(mListConfigCleaning.get(0).getId(),
                    mListConfigCleaning.get(0).getTitleTimeCleaning(),
                    mListConfigCleaning.get(0).getTimeCleaning(),
                    mListConfigCleaning.get(0).getSizeCleaning(),
                    mListConfigCleaning.get(0).isDatabase(),
                    mListConfigCleaning.get(0).isNoteVoice(),
                    mListConfigCleaning.get(0).isVideo(),
                    mListConfigCleaning.get(0).isWallpaper(),
                    mListConfigCleaning.get(0).isAudio(),
                    mListConfigCleaning.get(0).isPhotoProfile(),
                    mListConfigCleaning.get(0).isImages(),
                    mListConfigCleaning.get(0).isDocuments(),
                    checked,
                    mListConfigCleaning.get(0).isActive(),
                    mListConfigCleaning.get(0).isStatuses(),
                    mListConfigCleaning.get(0).getItemTime());

            // Reloading after each write keeps row 0 current, so the next handler copies this
            // change instead of restoring the earlier value.
            getPresenter().getCleaning();
        }
    }

    @OnCheckedChanged(R.id.check_db)
    public void onCheckedDb(CompoundButton button, boolean checked)
    {
        if (SharedMemory.getBoolean("BRALEVIK_STATE_BUY")) {

            // Whole-row rewrite with the database flag (5th argument) from the switch. The title,
            // period, size, other flags and item index are copied unchanged.
            getPresenter().editCleaning(mListConfigCleaning.get(0).getId(),
                    mListConfigCleaning.get(0).getTitleTimeCleaning(),
                    mListConfigCleaning.get(0).getTimeCleaning(),
                    mListConfigCleaning.get(0).getSizeCleaning(),
                    checked,
                    mListConfigCleaning.get(0).isNoteVoice(),
                    mListConfigCleaning.get(0).isVideo(),
                    mListConfigCleaning.get(0).isWallpaper(),
                    mListConfigCleaning.get(0).isAudio(),
                    mListConfigCleaning.get(0).isPhotoProfile(),
                    mListConfigCleaning.get(0).isImages(),
                    mListConfigCleaning.get(0).isDocuments(),
                    mListConfigCleaning.get(0).isNotifCleaning(),
                    mListConfigCleaning.get(0).isActive(),
                    mListConfigCleaning.get(0).isStatuses(),
                    mListConfigCleaning.get(0).getItemTime());

            // Reload so later writes carry the new database value.
            getPresenter().getCleaning();
        }
    }

    @OnCheckedChanged(R.id.check_note)
    public void onCheckedNote(CompoundButton button, boolean checked)
    {
        if (SharedMemory.getBoolean("BRALEVIK_STATE_BUY")) {

            // Whole-row rewrite with the voice-note flag (6th argument) from the switch.
            getPresenter().editCleaning(mListConfigCleaning.get(0).getId(),
                    mListConfigCleaning.get(0).getTitleTimeCleaning(),
                    mListConfigCleaning.get(0).getTimeCleaning(),
                    mListConfigCleaning.get(0).getSizeCleaning(),
                    mListConfigCleaning.get(0).isDatabase(),
                    checked,
                    mListConfigCleaning.get(0).isVideo(),
                    mListConfigCleaning.get(0).isWallpaper(),
                    mListConfigCleaning.get(0).isAudio(),
                    mListConfigCleaning.get(0).isPhotoProfile(),
                    mListConfigCleaning.get(0).isImages(),
                    mListConfigCleaning.get(0).isDocuments(),
                    mListConfigCleaning.get(0).isNotifCleaning(),
                    mListConfigCleaning.get(0).isActive(),
                    mListConfigCleaning.get(0).isStatuses(),
                    mListConfigCleaning.get(0).getItemTime());

            // Reload so later writes carry the new voice-note value.
            getPresenter().getCleaning();
        }
    }

    @OnCheckedChanged(R.id.check_video)
    public void onCheckedVideo(CompoundButton button, boolean checked)
    {
        if (SharedMemory.getBoolean("BRALEVIK_STATE_BUY")) {

            // Whole-row rewrite with the video flag (7th argument) from the switch.
            getPresenter().editCleaning(mListConfigCleaning.get(0).getId(),
                    mListConfigCleaning.get(0).getTitleTimeCleaning(),
                    mListConfigCleaning.get(0).getTimeCleaning(),
                    mListConfigCleaning.get(0).getSizeCleaning(),
                    mListConfigCleaning.get(0).isDatabase(),
                    mListConfigCleaning.get(0).isNoteVoice(),
                    checked,
                    mListConfigCleaning.get(0).isWallpaper(),
                    mListConfigCleaning.get(0).isAudio(),
                    mListConfigCleaning.get(0).isPhotoProfile(),
                    mListConfigCleaning.get(0).isImages(),
                    mListConfigCleaning.get(0).isDocuments(),
                    mListConfigCleaning.get(0).isNotifCleaning(),
                    mListConfigCleaning.get(0).isActive(),
                    mListConfigCleaning.get(0).isStatuses(),
                    mListConfigCleaning.get(0).getItemTime());

            // Reload so later writes carry the new video value.
            getPresenter().getCleaning();
        }
    }

    @OnCheckedChanged(R.id.check_wallpaper)
    public void onCheckedWallpaper(CompoundButton button, boolean checked)
    {
        if (SharedMemory.getBoolean("BRALEVIK_STATE_BUY")) {

            // Whole-row rewrite with the wallpaper flag (8th argument) from the switch.
            getPresenter().editCleaning(mListConfigCleaning.get(0).getId(),
                    mListConfigCleaning.get(0).getTitleTimeCleaning(),
                    mListConfigCleaning.get(0).getTimeCleaning(),
                    mListConfigCleaning.get(0).getSizeCleaning(),
                    mListConfigCleaning.get(0).isDatabase(),
                    mListConfigCleaning.get(0).isNoteVoice(),
                    mListConfigCleaning.get(0).isVideo(),
                    checked,
                    mListConfigCleaning.get(0).isAudio(),
                    mListConfigCleaning.get(0).isPhotoProfile(),
                    mListConfigCleaning.get(0).isImages(),
                    mListConfigCleaning.get(0).isDocuments(),
                    mListConfigCleaning.get(0).isNotifCleaning(),
                    mListConfigCleaning.get(0).isActive(),
                    mListConfigCleaning.get(0).isStatuses(),
                    mListConfigCleaning.get(0).getItemTime());

            // Reload so later writes carry the new wallpaper value.
            getPresenter().getCleaning();
        }
    }

    @OnCheckedChanged(R.id.check_audio)
    public void onCheckedAudio(CompoundButton button, boolean checked)
    {
        if (SharedMemory.getBoolean("BRALEVIK_STATE_BUY")) {

            // Whole-row rewrite with the audio flag (9th argument) from the switch.
            getPresenter().editCleaning(mListConfigCleaning.get(0).getId(),
                    mListConfigCleaning.get(0).getTitleTimeCleaning(),
                    mListConfigCleaning.get(0).getTimeCleaning(),
                    mListConfigCleaning.get(0).getSizeCleaning(),
                    mListConfigCleaning.get(0).isDatabase(),
                    mListConfigCleaning.get(0).isNoteVoice(),
                    mListConfigCleaning.get(0).isVideo(),
                    mListConfigCleaning.get(0).isWallpaper(),
                    checked,
                    mListConfigCleaning.get(0).isPhotoProfile(),
                    mListConfigCleaning.get(0).isImages(),
                    mListConfigCleaning.get(0).isDocuments(),
                    mListConfigCleaning.get(0).isNotifCleaning(),
                    mListConfigCleaning.get(0).isActive(),
                    mListConfigCleaning.get(0).isStatuses(),
                    mListConfigCleaning.get(0).getItemTime());

            // Reload so later writes carry the new audio value.
            getPresenter().getCleaning();
        }
    }

    @OnCheckedChanged(R.id.check_profile)
    public void onCheckedProfile(CompoundButton button, boolean checked)
    {
        if (SharedMemory.getBoolean("BRALEVIK_STATE_BUY")) {

            // Whole-row rewrite with the profile-photo flag (10th argument) from the switch.
            getPresenter().editCleaning(mListConfigCleaning.get(0).getId(),
                    mListConfigCleaning.get(0).getTitleTimeCleaning(),
                    mListConfigCleaning.get(0).getTimeCleaning(),
                    mListConfigCleaning.get(0).getSizeCleaning(),
                    mListConfigCleaning.get(0).isDatabase(),
                    mListConfigCleaning.get(0).isNoteVoice(),
                    mListConfigCleaning.get(0).isVideo(),
                    mListConfigCleaning.get(0).isWallpaper(),
                    mListConfigCleaning.get(0).isAudio(),
                    checked,
                    mListConfigCleaning.get(0).isImages(),
                    mListConfigCleaning.get(0).isDocuments(),
                    mListConfigCleaning.get(0).isNotifCleaning(),
                    mListConfigCleaning.get(0).isActive(),
                    mListConfigCleaning.get(0).isStatuses(),
                    mListConfigCleaning.get(0).getItemTime());

            // Reload so later writes carry the new profile-photo value.
            getPresenter().getCleaning();
        }
    }

    @OnCheckedChanged(R.id.check_images)
    public void onCheckedImages(CompoundButton button, boolean checked)
    {
        if (SharedMemory.getBoolean("BRALEVIK_STATE_BUY")) {

            // Whole-row rewrite with the images flag (11th argument) from the switch.
            getPresenter().editCleaning(mListConfigCleaning.get(0).getId(),
                    mListConfigCleaning.get(0).getTitleTimeCleaning(),
                    mListConfigCleaning.get(0).getTimeCleaning(),
                    mListConfigCleaning.get(0).getSizeCleaning(),
                    mListConfigCleaning.get(0).isDatabase(),
                    mListConfigCleaning.get(0).isNoteVoice(),
                    mListConfigCleaning.get(0).isVideo(),
                    mListConfigCleaning.get(0).isWallpaper(),
                    mListConfigCleaning.get(0).isAudio(),
                    mListConfigCleaning.get(0).isPhotoProfile(),
                    checked,
                    mListConfigCleaning.get(0).isDocuments(),
                    mListConfigCleaning.get(0).isNotifCleaning(),
                    mListConfigCleaning.get(0).isActive(),
                    mListConfigCleaning.get(0).isStatuses(),
                    mListConfigCleaning.get(0).getItemTime());

            // Reload so later writes carry the new images value.
            getPresenter().getCleaning();
        }
    }

    @OnCheckedChanged(R.id.check_documents)
    public void onCheckedDocuments(CompoundButton button, boolean checked)
    {
        if (SharedMemory.getBoolean("BRALEVIK_STATE_BUY")) {

            // Whole-row rewrite with the documents flag (12th argument) from the switch.
            getPresenter().editCleaning(mListConfigCleaning.get(0).getId(),
                    mListConfigCleaning.get(0).getTitleTimeCleaning(),
                    mListConfigCleaning.get(0).getTimeCleaning(),
                    mListConfigCleaning.get(0).getSizeCleaning(),
                    mListConfigCleaning.get(0).isDatabase(),
                    mListConfigCleaning.get(0).isNoteVoice(),
                    mListConfigCleaning.get(0).isVideo(),
                    mListConfigCleaning.get(0).isWallpaper(),
                    mListConfigCleaning.get(0).isAudio(),
                    mListConfigCleaning.get(0).isPhotoProfile(),
                    mListConfigCleaning.get(0).isImages(),
                    checked,
                    mListConfigCleaning.get(0).isNotifCleaning(),
                    mListConfigCleaning.get(0).isActive(),
                    mListConfigCleaning.get(0).isStatuses(),
                    mListConfigCleaning.get(0).getItemTime());

            // Reload so later writes carry the new documents value.
            getPresenter().getCleaning();
        }
    }

    @OnCheckedChanged(R.id.check_statuses)
    public void onCheckedStatuses(CompoundButton button, boolean checked)
    {
        if (SharedMemory.getBoolean("BRALEVIK_STATE_BUY")) {

            // Whole-row rewrite with the statuses flag (15th argument) from the switch. The item
            // index stays last, as in every other call.
            getPresenter().editCleaning(mListConfigCleaning.get(0).getId(),
                    mListConfigCleaning.get(0).getTitleTimeCleaning(),
                    mListConfigCleaning.get(0).getTimeCleaning(),
                    mListConfigCleaning.get(0).getSizeCleaning(),
                    mListConfigCleaning.get(0).isDatabase(),
                    mListConfigCleaning.get(0).isNoteVoice(),
                    mListConfigCleaning.get(0).isVideo(),
                    mListConfigCleaning.get(0).isWallpaper(),
                    mListConfigCleaning.get(0).isAudio(),
                    mListConfigCleaning.get(0).isPhotoProfile(),
                    mListConfigCleaning.get(0).isImages(),
                    mListConfigCleaning.get(0).isDocuments(),
                    mListConfigCleaning.get(0).isNotifCleaning(),
                    mListConfigCleaning.get(0).isActive(),
                    checked,
                    mListConfigCleaning.get(0).getItemTime());

            // Reload so later writes carry the new statuses value.
            getPresenter().getCleaning();
        }
    }

    /**
     * Writes one interval label into all nine category labels. init calls it with the stored
     * title, and the seek-bar listener calls it with the new title on each change.
     */
    private void setTextModules(String text)
    {
        txtDb.setText(text);
        txtNote.setText(text);
        txtVideo.setText(text);
        txtWallpaper.setText(text);
        txtAudio.setText(text);
        txtProfile.setText(text);
        txtImages.setText(text);
        txtDocuments.setText(text);
        txtStatuses.setText(text);
    }

    @Override
    public void onSuccess(List<AutomaticCleaning> mLista) {
        // Clears and refills the same list object, so code holding mListConfigCleaning sees the
        // new rows. An empty result leaves the list empty, and the index-0 reads elsewhere then
        // have nothing to read.
        if (mListConfigCleaning != null && mListConfigCleaning.size() > 0)
            mListConfigCleaning.clear();
        mListConfigCleaning.addAll(mLista);
    }

    @Override
    public int getContentRes() {
        // Layout resource this activity is built from.
        return R.layout.activity_automatic_cleaning;
    }

    @Override
    public boolean isDrawer() {
        // This screen has no navigation drawer.
        return false;
    }

    @Override
    public boolean setHomeAsUpEnabled() {
        // The toolbar shows an up arrow for going back.
        return true;
    }

    @Override
    public boolean setToolbar() {
        // A toolbar is shown on this screen.
        return true;
    }

}
