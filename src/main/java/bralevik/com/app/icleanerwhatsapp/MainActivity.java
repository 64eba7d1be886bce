/*
 * Main screen that scans one of three messaging apps, lists what it found by category, deletes
 * what the user ticks and records each cleaning in the history tables. Choosing an app stores its
 * name in SharedMemory, recolours the toolbar and starts a scan through the presenter; the scan
 * result replaces the list adapter. When that adapter reports files through
 * mCompleteHandler.onDelete, the activity keeps a copy in mFilesClean, shows a loading dialog and
 * asks the presenter to delete them. onSuccessDelete then builds history rows from that copy and
 * the current disk state, and scans again. Returning from the gallery or file viewer with the
 * BRALEVIK_DELETE_FILE flag set also starts a new scan.
 */
package bralevik.com.app.icleanerwhatsapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import bralevik.com.app.icleanerwhatsapp.adapters.ad_FilesAppClean;
import bralevik.com.app.icleanerwhatsapp.base.BaseActivity;
import bralevik.com.app.icleanerwhatsapp.contracts.MainContract;
import bralevik.com.app.icleanerwhatsapp.helper.db.Services.HistoryBodyService;
import bralevik.com.app.icleanerwhatsapp.helper.db.Services.HistoryService;
import bralevik.com.app.icleanerwhatsapp.helper.db.Tables.CleaningBody;
import bralevik.com.app.icleanerwhatsapp.helper.db.Tables.CleaningHeader;
import bralevik.com.app.icleanerwhatsapp.helper.response.CleanInfo;
import bralevik.com.app.icleanerwhatsapp.helper.response.FilesApps;
import bralevik.com.app.icleanerwhatsapp.helper.utils.Constants;
import bralevik.com.app.icleanerwhatsapp.helper.utils.SharedMemory;
import bralevik.com.app.icleanerwhatsapp.helper.utils.Util;
import bralevik.com.app.icleanerwhatsapp.listeners.CleanerFileHandler;
import bralevik.com.app.icleanerwhatsapp.listeners.PurchaseHandler;
import bralevik.com.app.icleanerwhatsapp.listeners.completeHandler;
import bralevik.com.app.icleanerwhatsapp.modals.modalBraleVik;
import bralevik.com.app.icleanerwhatsapp.modals.modalVersionPro;
import bralevik.com.app.icleanerwhatsapp.presenters.MainPresenter;
import bralevik.com.app.icleanerwhatsapp.views.AutomaticCleaningActivity;
import bralevik.com.app.icleanerwhatsapp.views.HistoryActivity;
import bralevik.com.app.icleanerwhatsapp.views.SuggestionActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: scans the app named by BRALEVIK_THEME_APP, lists its categories and cleans the
 * ticked ones. Its views are bound by MainActivity_ViewBinding.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View,
        NavigationView.OnNavigationItemSelectedListener {

    /**
     * Category keys of the scan and the history icon of each, in the same order.
     */
    private static final String[] TYPES = {"db", "voices", "video", "wallpaper", "audio", "profile", "imagen", "doc", "statuses", "cache"};
    /**
     * Must have the same length as TYPES, because saveHistory reads both arrays with one index;
     * the last entry, for "cache", uses the database drawable again.
     */
    private static final int[] ICONS = {R.drawable.whatsapp_database, R.drawable.whatsapp_voice_notes, R.drawable.whatsapp_video,
            R.drawable.whatsapp_wallpaper, R.drawable.whatsapp_audio, R.drawable.whatsapp_profile, R.drawable.whatsapp_image,
            R.drawable.whatsapp_document, R.drawable.image_statuses, R.drawable.whatsapp_database};

    @BindView(R.id.list_clean) protected ListView mListV;
    @BindView(R.id.nav_view) protected NavigationView mNavView;
    @BindView(R.id.adView) protected AdView mAdView;
    @BindView(R.id.viewMain) protected CoordinatorLayout mViewMain;
    @BindView(R.id.box_cleaning) protected RelativeLayout mBoxInfo;
    @BindView(R.id.box_msg_free) protected LinearLayout mFree;
    /**
     * The three app tabs; viewApp marks exactly one of them as selected.
     */
    @BindView(R.id.box_menu_top_whatsapp) protected RelativeLayout mBoxTopWhatsApp;
    @BindView(R.id.box_menu_top_telegram) protected RelativeLayout mBoxTopTelegram;
    @BindView(R.id.box_menu_top_line) protected RelativeLayout mBoxTopLine;
    @BindView(R.id.animation_view) protected LottieAnimationView mAnimation;
    @BindView(R.id.title) protected TextView mTitle;
    @BindView(R.id.btn_buy_pro) protected Button mBtnBuyPro;
    @BindView(R.id.box_attach) protected LinearLayout mBoxApps;
    /**
     * Storage labels, one per app; onSuccessScam writes only the label of the app just scanned, so
     * the other two keep their last value.
     */
    @BindView(R.id.txt_storage_whatsapp) protected TextView mStorageWhatsApp;
    @BindView(R.id.txt_storage_telegram) protected TextView mStorageTelegram;
    @BindView(R.id.txt_storage_line) protected TextView mStorageLine;

    /**
     * A new adapter is built for every scan result instead of refreshing this one.
     */
    private ad_FilesAppClean mAdapter;
    /**
     * Files handed to the last cleaning; read again when it completes, to record what went.
     */
    private List<FilesApps> mFilesClean = new ArrayList<>();

    /**
     * Given to every adapter; only errors lead to anything here, shown as a message.
     */
    private CleanerFileHandler mCleanerHandler = new CleanerFileHandler() {
        @Override
        public void onSuccess(String pathImage) {
        }

        @Override
        public void onError(String message) {
            showMessage(message);
        }
    };

    private completeHandler mCompleteHandler = new completeHandler() {
        // Called each time the app row is rebuilt; nothing to do.
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError() {
        }

        @Override
        public void onDelete(List<FilesApps> filesApps) {
            // A new list, so later changes to the adapter's list do not alter what saveHistory
            // counts; the FilesApps items themselves are shared.
            mFilesClean = new ArrayList<>(filesApps);
            // The third argument shows the dialog.
            showLoadingIndicator(R.string.main_loading_delete, R.string.loading_message, true);
            // onSuccessDelete closes the dialog opened above, then writes the history and scans
            // again.
            getPresenter().deleteFiles(mUtils, filesApps);
        }
    };

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        getPresenter().setupApp(this);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // mToolbar comes from BaseActivity, which builds it because setToolbar returns true;
        // syncState makes the drawer icon match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, mToolbar, R.string.main_drawer_open, R.string.main_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        mNavView.setNavigationItemSelectedListener(this);

        // A plain request with no targeting or test-device settings.
        mAdView.loadAd(new AdRequest.Builder().build());

        // WhatsApp is shown when no app was chosen before.
        String app = SharedMemory.getString("BRALEVIK_THEME_APP");
        // Example: a stored "Telegram" leads to tapViewTelegram, which stores "Telegram" again and
        // scans it. A missing key reads as "", and the stored "Whatsapp" matches neither test;
        // both fall to the last branch.
        if (app.equals("Telegram")) {
            tapViewTelegram();
        } else if (app.equals("Line")) {
            tapViewLine();
        } else {
            tapViewWhatsApp();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a purchase recorded while another screen was open hides the
        // free-version box on return.
        mFree.setVisibility(SharedMemory.getBoolean("BRALEVIK_STATE_BUY") ? View.GONE : View.VISIBLE);
    }

    @Override
    public void injectDependency() {
        getComponent().inject(this);
    }

    @Override
    public int getContentRes() {
        return R.layout.activity_main;
    }

    @Override
    public boolean setToolbar() {
        return true;
    }

    @Override
    public boolean setHomeAsUpEnabled() {
        return false;
    }

    @Override
    public boolean isDrawer() {
        return true;
    }

    @OnClick(R.id.btn_buy_pro)
    protected void tapBuyPro() {
        modalVersionPro.openView(MainActivity.this, new PurchaseHandler() {
            @Override
            public void onSuccessPurchase(String sku) {
                // Hides the box right away; the stored purchase flag is only read again in
                // onResume.
                mFree.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Also called from init without a click, to show the app that was chosen before.
     */
    @OnClick(R.id.btn_whatsapp)
    protected void tapViewWhatsApp() {
        viewApp("Whatsapp", R.color.colorPrimaryWs, R.color.colorPrimaryDarkWs, mBoxTopWhatsApp);
    }

    @OnClick(R.id.btn_telegram)
    protected void tapViewTelegram() {
        viewApp("Telegram", R.color.colorPrimaryTg, R.color.colorPrimaryDarkTg, mBoxTopTelegram);
    }

    @OnClick(R.id.btn_line)
    protected void tapViewLine() {
        viewApp("Line", R.color.colorPrimaryLn, R.color.colorPrimaryDarkLn, mBoxTopLine);
    }

    /**
     * Makes the app the current one: theme key, toolbar colours, marked box, then a scan.
     */
    private void viewApp(String app, int color, int colorDark, RelativeLayout boxTop) {
        // Must be stored before scamApp runs, because scamApp reads the app name back from
        // SharedMemory instead of taking it as an argument. The value comes first and the key
        // second.
        SharedMemory.setString(app, "BRALEVIK_THEME_APP");
        changeColorToolbar(getResources().getColor(color), getResources().getColor(colorDark));
        // The boxes are compared by reference, so only the box passed in is marked selected.
        mBoxTopWhatsApp.setSelected(boxTop == mBoxTopWhatsApp);
        mBoxTopTelegram.setSelected(boxTop == mBoxTopTelegram);
        mBoxTopLine.setSelected(boxTop == mBoxTopLine);
        scamApp();
    }

    /**
     * Scans the current app; the animation box stays up until the result arrives.
     */
    private void scamApp() {
        // Hides the old results and shows the animation box for the length of the scan; the title
        // is cleared so the paths from onProgressUpdate replace it.
        mListV.setVisibility(View.GONE);
        mBoxInfo.setVisibility(View.VISIBLE);
        mTitle.setText("");
        mAnimation.playAnimation();
        // Option 0 is passed; onSuccessScam receives an option back but does not use it.
        getPresenter().goScamApp(this, SharedMemory.getString("BRALEVIK_THEME_APP"), 0);
    }

    /**
     * Example: with three entries the label shows the total size of entry 1; with zero or one
     * entry it shows 0. Any app name other than "Telegram" or "Line" writes to the WhatsApp label.
     */
    @Override
    public void onSuccessScam(List<CleanInfo> cleanInfos, String app, int option) {
        // Row 1 is the app row; an empty list means nothing was found.
        long size = cleanInfos.size() > 1 ? cleanInfos.get(1).getmSizeTotal() : 0;
        (app.equals("Telegram") ? mStorageTelegram : app.equals("Line") ? mStorageLine : mStorageWhatsApp)
                .setText(Util.convertStorage(size));
        // The adapter gets both handlers; its onDelete call through mCompleteHandler is what
        // starts a deletion.
        mAdapter = new ad_FilesAppClean(this, cleanInfos, app, mCleanerHandler, mCompleteHandler);
        mListV.setAdapter(mAdapter);
        mAnimation.cancelAnimation();
        // On an empty result the animation box stays visible and shows this message instead of the
        // list.
        if (cleanInfos.isEmpty()) {
            mTitle.setText(getString(R.string.main_nothing_clean));
        } else {
            mBoxInfo.setVisibility(View.GONE);
            mListV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onProgressUpdate(String path) {
        // Shows the path being scanned while the animation box is visible.
        mTitle.setText(path);
    }

    @Override
    public void onErrorScam(String message) {
        // Only a message is shown; the animation box and the hidden list stay as they are.
        showMessage(message);
    }

    @Override
    public void onSuccessDelete(String result) {
        // The dialog is closed first. The history is written before the rescan so that it reflects
        // the files just deleted.
        dismissLoadingIndicator();
        saveHistory();
        scamApp();
    }

    /**
     * Records the cleaning just done: one header and one body per category that lost files.
     */
    private void saveHistory() {
        // One code shared by the header and all its body rows, so the history screen can group
        // them.
        String code = Util.getUUID();
        int files = 0;
        long bytes = 0;
        // One pass over mFilesClean for each category key, in TYPES order.
        for (int i = 0; i < TYPES.length; i++) {
            int count = 0;
            long size = 0;
            for (FilesApps file : mFilesClean) {
                // A file counts only if it was ticked and is gone from disk now, so a file that
                // failed to delete is left out. Example: three ticked "video" files, one still on
                // disk, give count 2 and the bytes of those two.
                if (file.getmType().equals(TYPES[i]) && file.ismDelete() && !new File(file.getmPath()).exists()) {
                    count++;
                    size += file.getmBytes();
                }
            }
            // A category where nothing was removed writes no body row.
            if (count > 0) {
                CleaningBody body = new CleaningBody();
                body.setCode(code);
                body.setCodeItem(Util.getUUID());
                body.setItemCleaning(TYPES[i]);
                body.setIconoleaning(ICONS[i]);
                body.setSizeCleaning(Util.convertStorage(size));
                body.setFilesCleaning(count);
                // Each body row is saved as soon as it is built, before the header exists.
                HistoryBodyService.getInstance(this).saveHistoryBody(body);
                files += count;
                bytes += size;
            }
        }
        // The header is written only when at least one file was counted, so a cleaning that
        // removed nothing leaves no history.
        if (files > 0) {
            CleaningHeader header = new CleaningHeader();
            header.setCode(code);
            header.setDateCleaning(mUtils.getDateNow());
            header.setSizeCleaning(Util.convertStorage(bytes));
            header.setFilesCleaning(files);
            header.setTypeCleaning(getString(R.string.cleaning_type_manual));
            HistoryService.getInstance(this).saveHistory(header);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // GalleryActivity and ViewFileActivity set the flag after deleting files.
        if ((requestCode == Constants.GALLERY_ACTIVITY || requestCode == Constants.VIEW_FILE_ACTIVITY)
                && SharedMemory.getBoolean("BRALEVIK_DELETE_FILE")) {
            // Cleared before the rescan so that the next return to this screen does not scan again
            // because of the same flag.
            SharedMemory.setBoolean(false, "BRALEVIK_DELETE_FILE");
            scamApp();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_history) {
            startActivity(new Intent(this, HistoryActivity.class));
        } else if (id == R.id.nav_automatic_cleaning) {
            startActivity(new Intent(this, AutomaticCleaningActivity.class));
        } else if (id == R.id.nav_suggestion) {
            startActivity(new Intent(this, SuggestionActivity.class));
        } else if (id == R.id.nav_about) {
            // modalBraleVik is started as an activity, like the three screens above.
            startActivity(new Intent(this, modalBraleVik.class));
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        // Returning true marks the item as handled, so the drawer shows it as selected.
        return true;
    }
}
