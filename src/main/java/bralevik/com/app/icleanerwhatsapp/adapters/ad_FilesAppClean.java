/*
 * Builds the rows of a list that shows how much storage one messaging app's files use, and lets
 * the user view or delete them. A single list of CleanInfo entries drives every row: "title"
 * entries become a header with the total size, entries whose type equals the app name become a
 * card of per-category counts, sizes and checkboxes, and "end" entries become a clear button.
 * Checkbox changes are written back through Util.checkWhatsApp, and category buttons put the file
 * list into SharedMemory before opening a viewer activity. Every delete action goes through one
 * confirmation dialog that hands the files of list element 1 to the completeHandler.
 */
package bralevik.com.app.icleanerwhatsapp.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;
import com.google.gson.Gson;

import bralevik.com.app.icleanerwhatsapp.R;
import bralevik.com.app.icleanerwhatsapp.helper.response.CleanInfo;
import bralevik.com.app.icleanerwhatsapp.helper.response.FilesApps;
import bralevik.com.app.icleanerwhatsapp.helper.utils.Constants;
import bralevik.com.app.icleanerwhatsapp.helper.utils.Fonts;
import bralevik.com.app.icleanerwhatsapp.helper.utils.SharedMemory;
import bralevik.com.app.icleanerwhatsapp.helper.utils.Util;
import bralevik.com.app.icleanerwhatsapp.listeners.CleanerFileHandler;
import bralevik.com.app.icleanerwhatsapp.listeners.completeHandler;
import bralevik.com.app.icleanerwhatsapp.views.GalleryActivity;
import bralevik.com.app.icleanerwhatsapp.views.ViewFileActivity;

import java.util.ArrayList;
import java.util.List;

import me.itangqi.waveloadingview.WaveLoadingView;

/**
 * Adapter whose list is expected to hold the app's data at index 1, since the header row and the
 * delete confirmation both read element 1 whatever position they are drawn at.
 */
public class ad_FilesAppClean extends BaseAdapter {
    /**
     * Application context taken from the activity in the constructor; used to get the inflater,
     * fonts and resources, while string formatting and Util calls use the activity itself.
     */
    private Context mContext;
    //List Files
    List<CleanInfo> _list;

    //Title - Alert - Box -Files
    @Nullable
    @BindView(R.id.txt_title_box)
    protected TextView mTitle;
    /**
     * The title, total size and description views are dereferenced in setupTexts and setupTypeface
     * without null checks, so every app item layout must contain these three ids, unlike the
     * fields below.
     */
    @Nullable
    @BindView(R.id.txt_size_files)
    protected TextView mFilesSize;
    @Nullable
    @BindView(R.id.txt_info_box)
    protected TextView mDesTitle;



    //Buttons
    @Nullable
    @BindView(R.id.btn_database)
    protected Button btn_db;
    /**
     * Category buttons. Each one opens the file viewer for its category; btn_db opens "db" for one
     * app name and "cache" for the other two.
     */
    @Nullable
    @BindView(R.id.btn_wallpaper)
    protected Button btn_wallpaper;
    @Nullable
    @BindView(R.id.btn_notes)
    protected Button btn_notes;
    @Nullable
    @BindView(R.id.btn_video)
    protected Button btn_video;
    @Nullable
    @BindView(R.id.btn_img)
    protected Button btn_img;
    @Nullable
    @BindView(R.id.btn_audio)
    protected Button btn_audio;
    @Nullable
    @BindView(R.id.btn_profile)
    protected Button btn_profile;
    @Nullable
    @BindView(R.id.btn_document)
    protected Button btn_document;

    @Nullable
    @BindView(R.id.btn_statuses)
    protected Button btn_statuses;


    //Textviews
    @Nullable
    @BindView(R.id.txt_whatsapp_db)
    protected TextView mDatabases;
    /**
     * Text views showing how many files each category holds, filled from Util.getCountFiles
     * through the files_folder format string.
     */
    @Nullable
    @BindView(R.id.txt_whatsapp_wallpaper)
    protected TextView mWallPaper;
    @Nullable
    @BindView(R.id.txt_whatsapp_note_voice)
    protected TextView mNotes;
    @Nullable
    @BindView(R.id.txt_whatsapp_images)
    protected TextView mImages;
    @Nullable
    @BindView(R.id.txt_whatsapp_audio)
    protected TextView mAudio;
    @Nullable
    @BindView(R.id.txt_whatsapp_videos)
    protected TextView mVideo;
    @Nullable
    @BindView(R.id.txt_whatsapp_profile)
    protected TextView mProfile;
    @Nullable
    @BindView(R.id.txt_whatsapp_documents)
    protected TextView mDocuments;
    @Nullable
    @BindView(R.id.txt_whatsapp_statuses)
    protected TextView mStatuses;


    //Checks
    @Nullable
    @BindView(R.id.check_db)
    protected CheckBox mCheckDb;
    @Nullable
    @BindView(R.id.check_wallpaper)
    protected CheckBox mCheckWallp;
    @Nullable
    @BindView(R.id.check_note)
    protected CheckBox mCheckNotes;
    @Nullable
    @BindView(R.id.check_images)
    protected CheckBox mCheckImage;
    @Nullable
    @BindView(R.id.check_audio)
    protected CheckBox mCheckAudio;
    @Nullable
    @BindView(R.id.check_video)
    protected CheckBox mCheckVideo;
    @Nullable
    @BindView(R.id.check_profile)
    protected CheckBox mCheckProfi;
    @Nullable
    @BindView(R.id.check_documents)
    protected CheckBox mCheckDoc;
    @Nullable
    @BindView(R.id.check_statuses)
    protected CheckBox mCheckStatu;

    //Sizes
    @Nullable
    @BindView(R.id.txt_size_db)
    protected TextView mSizeDb;
    /**
     * Text views showing each category's size, converted for display by Util.convertStorage.
     */
    @Nullable
    @BindView(R.id.txt_size_wallpaper)
    protected TextView mSizeWallp;
    @Nullable
    @BindView(R.id.txt_size_notes)
    protected TextView mSizeNotes;
    @Nullable
    @BindView(R.id.txt_size_video)
    protected TextView mSizeVideo;
    @Nullable
    @BindView(R.id.txt_size_audio)
    protected TextView mSizeAudio;
    @Nullable
    @BindView(R.id.txt_size_profile)
    protected TextView mSizeProfi;
    @Nullable
    @BindView(R.id.txt_size_images)
    protected TextView mSizeImage;
    @Nullable
    @BindView(R.id.txt_size_documents)
    protected TextView mSizeDoc;
    @Nullable
    @BindView(R.id.txt_size_statuses)
    protected TextView mSizeState;


    /**
     * Reassigned at the start of every getView call; getViewApplications inflates with it, so that
     * method relies on getView having run first.
     */
    LayoutInflater infater = null;
    /**
     * Static, so it is shared by every instance of this adapter, and each new construction
     * replaces it.
     */
    static Activity mActivity;

    /**
     * Animation loaded once in the constructor and played on the wave view every time a header row
     * is built.
     */
    private Animation mSizeFilesApp;
    /**
     * These header-row views are reassigned each time a header row is built, so they always point
     * at the most recently built header.
     */
    private TextView mInfo,mSize;
    private ImageView mBtnCleaning;
    private WaveLoadingView mWaveLoadingView;
    private RelativeLayout mBoxTop;
    private boolean isDelete = false;
    /**
     * App name for this list. It picks which entries become app cards, which item layout is
     * inflated, which header colors are used and whether the first category key is "db" or
     * "cache".
     */
    private String mApp;
    public ProgressDialog mProgressDialog;

    //Handler
    private CleanerFileHandler mCallback;
    /**
     * Receives onSuccess each time an app card is built and onDelete with the file list once the
     * user confirms deletion.
     */
    private completeHandler mComplete;

    /**
     * Stores the list by reference, so changes the caller makes to it show up on the next getView
     * after notifyDataSetChanged.
     */
    public ad_FilesAppClean(Activity activity, List<CleanInfo> list, String app,
                            CleanerFileHandler callback, completeHandler mComplete) {
        mActivity = activity;
        mContext = mActivity.getApplicationContext();
        _list = list;
        this.mCallback = callback;
        this.mComplete = mComplete;
        this.mProgressDialog = null;
        // Loaded with the activity rather than the application context.
        this.mSizeFilesApp = AnimationUtils.loadAnimation(mActivity, R.anim.ic_done_anim);
        this.mApp = app;
    }

    @Override
    public int getCount() {
        // Counts every entry, including header and "end" entries, since each one becomes its own
        // row.
        return _list.size();
    }

    @Override
    public Object getItem(int i) {
        return _list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are only stable while the list order stays the
        // same.
        return i;
    }

    @Override
    public View getView(final int position, View getView, ViewGroup parent) {
        // Fetched again from the application context on every call and kept in the field for
        // getViewApplications.
        infater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vi = null;
        // Header row. Its numbers come from element 1, not from the entry at position, so the list
        // needs at least two entries whenever a header is present.
        if (_list.get(position).getmType().equals("title")) {
            // Number of FilesApps entries in element 1, shown as the file count in the header
            // text.
            int count_app = _list.get(1).getmFilesApp().size();
            // Only on API 17 exactly, the header uses a plain layout with a size label and an
            // image button; every other API level gets the animated wave layout.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR1){
                vi = infater.inflate(R.layout.item_info_files_clean_other_android, parent, false);
                mInfo = (TextView)vi.findViewById(R.id.txt_alert_info_clean);
                mSize = (TextView)vi.findViewById(R.id.txt_dize_other);
                mBtnCleaning = (ImageView) vi.findViewById(R.id.btn_cleaning);
                mBoxTop = (RelativeLayout) vi.findViewById(R.id.bg_info_clean);
                mSize.setTypeface(Fonts.Gotham_Bold(mContext));
                mInfo.setTypeface(Fonts.GothamRnd_Light(mContext));
                // Total size in bytes from element 1, formatted by Util.convertStorage.
                mSize.setText(Util.getInstance(mActivity).convertStorage(_list.get(1).getmSizeTotal()));
                // The "files in application" sentence appears only when the total is above zero;
                // with nothing to clean the label is blanked instead.
                if (_list.get(1).getmSizeTotal() > 0) {
                    mInfo.setText(String.format(mActivity.getString(R.string.in_application), String.valueOf(count_app), mApp));
                } else {
                    mInfo.setText("");
                }
                // Tapping the cleaning image asks for confirmation before anything is deleted.
                mBtnCleaning.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clearDevice();
                    }

                });
            } else {
                // Wave header: a circular wave view whose center title shows the total size and
                // which itself acts as the delete button.
                vi = infater.inflate(R.layout.item_info_files_clean, parent, false);
                mInfo = (TextView) vi.findViewById(R.id.txt_alert_info_clean);
                mWaveLoadingView = (WaveLoadingView) vi.findViewById(R.id.waveView);
                mBoxTop = (RelativeLayout) vi.findViewById(R.id.bg_info_clean);
                // Border width 5, amplitude ratio 30 and a 3000 ms animation are the fixed wave
                // settings; white is used for the titles and the border.
                mWaveLoadingView.setShapeType(WaveLoadingView.ShapeType.CIRCLE);
                mWaveLoadingView.setCenterTitleColor(Color.parseColor("#FFFFFF"));
                mWaveLoadingView.setBottomTitleColor(Color.parseColor("#FFFFFF"));
                mWaveLoadingView.setBorderWidth(5);
                mWaveLoadingView.setAmplitudeRatio(30);
                // The background drawable and wave color depend on which of the three known app
                // names mApp holds; any other name keeps the layout's defaults.
                if (mApp.equals("Whatsapp")) {
                    mBoxTop.setBackground(mContext.getResources().getDrawable(R.drawable.info_danger));
                    mWaveLoadingView.setWaveColor(mContext.getResources().getColor(R.color.ok));
                } else if (mApp.equals("Telegram")) {
                    mBoxTop.setBackground(mContext.getResources().getDrawable(R.drawable.info_space_telegram));
                    mWaveLoadingView.setWaveColor(mContext.getResources().getColor(R.color.colorPrimaryTg));
                } else if (mApp.equals("Line")) {
                    mBoxTop.setBackground(mContext.getResources().getDrawable(R.drawable.info_space_line));
                    mWaveLoadingView.setWaveColor(mContext.getResources().getColor(R.color.colorPrimaryLn));
                }
                mWaveLoadingView.setBorderColor(Color.parseColor("#FFFFFF"));
                mWaveLoadingView.setTopTitleStrokeColor(Color.BLUE);
                mWaveLoadingView.setTopTitleStrokeWidth(3);
                mWaveLoadingView.setAnimDuration(3000);
                // Starts the wave's own motion, then plays the done animation on the same view
                // further down.
                mWaveLoadingView.startAnimation();
                // Same total from element 1 as the plain header, shown as the wave's center text.
                mWaveLoadingView.setCenterTitle(Util.getInstance(mActivity).convertStorage(_list.get(1).getmSizeTotal()));
                if (_list.get(1).getmSizeTotal() > 0) {
                    mInfo.setText(String.format(mActivity.getString(R.string.in_application), String.valueOf(count_app), mApp));
                } else {
                    mInfo.setText("");
                }
                mInfo.setTypeface(Fonts.GothamRnd_Light(mActivity));
                mWaveLoadingView.startAnimation(mSizeFilesApp);
                // Tapping the wave opens the same delete confirmation as the clear button.
                mWaveLoadingView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clearDevice();
                    }

                });
            }
        } else if (_list.get(position).getmType().equals(mApp)) {
            // App card. The entry's type must equal mApp exactly, so an entry built for another
            // app name is not drawn as a card.
            vi = getViewApplications(position, parent, mApp);
            // Called each time a card view is built, including when the list redraws, not just
            // once.
            mComplete.onSuccess();
        } else if(_list.get(position).getmType().equals("end")){
            // Closing row with a single clear button that opens the same confirmation as the
            // header.
            vi = infater.inflate(R.layout.btn_clear, parent, false);
            Button btn_clear = (Button) vi.findViewById(R.id.btn_clear_files);
            btn_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clearDevice();
                }
            });
        }

       // The caller receives a new view each time; nothing is cached between calls.
       return vi;
    }

    private View getViewApplications(int position, ViewGroup parent, String app){
        View view = null;
        // If app is not one of the three known names, view stays null and the ButterKnife bind
        // that follows has no view to work on.
        if(app.equals("Whatsapp")) {
            view = infater.inflate(R.layout.item_whatsapp, parent, false);
        }else if(app.equals("Telegram")){
            view = infater.inflate(R.layout.item_telegram, parent, false);
        }else if(app.equals("Line")){
            view = infater.inflate(R.layout.item_line, parent, false);
        }

        //Adjust View
        ButterKnife.bind(this, view);
        //Listeners
        setupListeners(position, app);
        //Set Typeface
        setupTypeface();

        //Set Texts
        setupTexts(position, app);


        //Set Checks
        if(app.equals("Telegram") || app.equals("Line")) {
            //Cache
            if (Util.getInstance(mActivity).getSizeFiles(_list.get(position).getmFilesApp(), "cache") > 0){
                // A checkbox is restored only if its category has a size above zero and
                // Util.isCheck reports it as selected. The listeners are attached before this, so
                // setChecked(true) fires the listener, which calls checkWhatsApp again with true.
                if (Util.getInstance(mActivity).isCheck(_list.get(position).getmFilesApp(), "cache")){
                    if (mCheckDb != null)
                        mCheckDb.setChecked(true);
                }
            }
        }else {
            //Database
            if (app.equals("Whatsapp") && Util.getInstance(mActivity).getSizeFiles(_list.get(position).getmFilesApp(), "db") > 0){
                // For the remaining app name, the same first checkbox tracks the "db" category
                // instead of "cache".
                if (Util.getInstance(mActivity).isCheck(_list.get(position).getmFilesApp(), "db")){
                    if (mCheckDb != null)
                        mCheckDb.setChecked(true);
                }
            }
        }

        //Voice
        if (Util.getInstance(mActivity).getSizeFiles(_list.get(position).getmFilesApp(), "voices") > 0){
            // Voice notes use the key "voices"; the other categories below follow the same
            // size-then-isCheck test with their own keys.
            if (Util.getInstance(mActivity).isCheck(_list.get(position).getmFilesApp(), "voices")){
                if (mCheckNotes != null)
                    mCheckNotes.setChecked(true);
            }
        }

        //Video
        if (Util.getInstance(mActivity).getSizeFiles(_list.get(position).getmFilesApp(), "video") > 0){
            if (Util.getInstance(mActivity).isCheck(_list.get(position).getmFilesApp(), "video")){
                if (mCheckVideo != null)
                    mCheckVideo.setChecked(true);
            }
        }


        //Wallpaper
        if (Util.getInstance(mActivity).getSizeFiles(_list.get(position).getmFilesApp(), "wallpaper") > 0){
            if (Util.getInstance(mActivity).isCheck(_list.get(position).getmFilesApp(), "wallpaper")){
                if (mCheckWallp != null)
                    mCheckWallp.setChecked(true);
            }
        }

        //Audio
        if (Util.getInstance(mActivity).getSizeFiles(_list.get(position).getmFilesApp(), "audio") > 0){
            if (Util.getInstance(mActivity).isCheck(_list.get(position).getmFilesApp(), "audio")){
                if (mCheckAudio != null)
                    mCheckAudio.setChecked(true);
            }
        }

        //Profile
        if (Util.getInstance(mActivity).getSizeFiles(_list.get(position).getmFilesApp(), "profile") > 0){
            if (Util.getInstance(mActivity).isCheck(_list.get(position).getmFilesApp(), "profile")){
                if (mCheckProfi != null)
                    mCheckProfi.setChecked(true);
            }
        }

        //Imagen
        if (Util.getInstance(mActivity).getSizeFiles(_list.get(position).getmFilesApp(), "imagen") > 0){
            // Images are stored under the key "imagen", and that same key is used in texts,
            // listeners and viewFiles.
            if (Util.getInstance(mActivity).isCheck(_list.get(position).getmFilesApp(), "imagen")){
                if (mCheckImage != null)
                    mCheckImage.setChecked(true);
            }
        }
        //Doc
        if (Util.getInstance(mActivity).getSizeFiles(_list.get(position).getmFilesApp(), "doc") > 0){
            if (Util.getInstance(mActivity).isCheck(_list.get(position).getmFilesApp(), "doc")){
                if (mCheckDoc != null)
                    mCheckDoc.setChecked(true);
            }
        }

        //Statuses
        if (Util.getInstance(mActivity).getSizeFiles(_list.get(position).getmFilesApp(), "statuses") > 0){
            // The last category. A layout without a statuses checkbox leaves mCheckStatu null, and
            // the check is skipped.
            if (Util.getInstance(mActivity).isCheck(_list.get(position).getmFilesApp(), "statuses")){
                if (mCheckStatu != null)
                    mCheckStatu.setChecked(true);
            }
        }

        // Returns the card bound to the fields above; these stay bound to this view until the next
        // card is built.
        return view;
    }

    /**
     * Fills the header lines of a card and then the count and size of each category that the bound
     * layout contains, reading everything from the entry at position.
     */
    private void setupTexts(int position, String app){
        //Set Texts
        mTitle.setText(_list.get(position).getmTitleItem());
        mDesTitle.setText(_list.get(position).getmDescriptionItem());
        // Total for the card comes from the getSizeFiles overload without a category key,
        // converted by convertStorage.
        mFilesSize.setText(Util.getInstance(mActivity).convertStorage(Util.getInstance(mActivity).getSizeFiles(_list.get(position).getmFilesApp())));

        // The first count label shows "cache" files for two app names and "db" files for the
        // third, matching the first checkbox and button.
        if (mDatabases != null){
            if(app.equals("Telegram") || app.equals("Line")){
                mDatabases.setText(String.format(mActivity.getString(R.string.files_folder),
                        String.valueOf(Util.getInstance(mActivity).getCountFiles(_list.get(position).getmFilesApp(), "cache"))));
            }else if(app.equals("Whatsapp")){
                mDatabases.setText(String.format(mActivity.getString(R.string.files_folder),
                        String.valueOf(Util.getInstance(mActivity).getCountFiles(_list.get(position).getmFilesApp(), "db"))));
            }
        }

        // Each count is turned into a string and inserted into the files_folder format, so for
        // example 12 files becomes the template with "12" in place.
        if (mWallPaper != null)
            mWallPaper.setText(String.format(mActivity.getString(R.string.files_folder),
                    String.valueOf(Util.getInstance(mActivity).getCountFiles(_list.get(position).getmFilesApp(), "wallpaper"))));
        if (mImages != null)
            mImages.setText(String.format(mActivity.getString(R.string.files_folder),
                    String.valueOf(Util.getInstance(mActivity).getCountFiles(_list.get(position).getmFilesApp(), "imagen"))));
        if (mNotes != null)
            mNotes.setText(String.format(mActivity.getString(R.string.files_folder),
                    String.valueOf(Util.getInstance(mActivity).getCountFiles(_list.get(position).getmFilesApp(), "voices"))));
        if (mAudio != null)
            mAudio.setText(String.format(mActivity.getString(R.string.files_folder),
                    String.valueOf(Util.getInstance(mActivity).getCountFiles(_list.get(position).getmFilesApp(), "audio"))));
        if (mVideo != null)
            mVideo.setText(String.format(mActivity.getString(R.string.files_folder),
                    String.valueOf(Util.getInstance(mActivity).getCountFiles(_list.get(position).getmFilesApp(), "video"))));
        if (mProfile != null)
            mProfile.setText(String.format(mActivity.getString(R.string.files_folder),
                    String.valueOf(Util.getInstance(mActivity).getCountFiles(_list.get(position).getmFilesApp(), "profile"))));
        if (mDocuments != null)
            mDocuments.setText(String.format(mActivity.getString(R.string.files_folder),
                    String.valueOf(Util.getInstance(mActivity).getCountFiles(_list.get(position).getmFilesApp(), "doc"))));
        if (mStatuses != null)
            mStatuses.setText(String.format(mActivity.getString(R.string.files_folder),
                    String.valueOf(Util.getInstance(mActivity).getCountFiles(_list.get(position).getmFilesApp(), "statuses"))));


        // The first size label follows the same cache or db split as the first count label.
        if(mSizeDb != null){
            if(app.equals("Telegram") || app.equals("Line")){
                mSizeDb.setText(Util.getInstance(mActivity).convertStorage(Util.getInstance(mActivity).getSizeFiles(_list.get(position).getmFilesApp(), "cache")));
            }else if(app.equals("Whatsapp")){
                mSizeDb.setText(Util.getInstance(mActivity).convertStorage(Util.getInstance(mActivity).getSizeFiles(_list.get(position).getmFilesApp(), "db")));
            }
        }
        // Sizes use getSizeFiles with the category key and convertStorage, just as the header
        // total does.
        if (mSizeNotes != null)
            mSizeNotes.setText(Util.getInstance(mActivity).convertStorage(Util.getInstance(mActivity).getSizeFiles(_list.get(position).getmFilesApp(), "voices")));
        if (mSizeVideo != null)
            mSizeVideo.setText(Util.getInstance(mActivity).convertStorage(Util.getInstance(mActivity).getSizeFiles(_list.get(position).getmFilesApp(), "video")));
        if (mSizeWallp != null)
            mSizeWallp.setText(Util.getInstance(mActivity).convertStorage(Util.getInstance(mActivity).getSizeFiles(_list.get(position).getmFilesApp(), "wallpaper")));
        if (mSizeAudio != null)
            mSizeAudio.setText(Util.getInstance(mActivity).convertStorage(Util.getInstance(mActivity).getSizeFiles(_list.get(position).getmFilesApp(), "audio")));
        if (mSizeProfi != null)
            mSizeProfi.setText(Util.getInstance(mActivity).convertStorage(Util.getInstance(mActivity).getSizeFiles(_list.get(position).getmFilesApp(), "profile")));
        if (mSizeImage != null)
            mSizeImage.setText(Util.getInstance(mActivity).convertStorage(Util.getInstance(mActivity).getSizeFiles(_list.get(position).getmFilesApp(), "imagen")));
        if (mSizeDoc != null)
            mSizeDoc.setText(Util.getInstance(mActivity).convertStorage(Util.getInstance(mActivity).getSizeFiles(_list.get(position).getmFilesApp(), "doc")));
        if (mSizeState != null)
            mSizeState.setText(Util.getInstance(mActivity).convertStorage(Util.getInstance(mActivity).getSizeFiles(_list.get(position).getmFilesApp(), "statuses")));
    }

    /**
     * Title and total size get the medium typeface and the rest get the light one; the first three
     * are used without checks, which again assumes every card layout has them.
     */
    private void setupTypeface(){
        mTitle.setTypeface(Fonts.GothamRnd_Medium(mContext));
        mFilesSize.setTypeface(Fonts.GothamRnd_Medium(mContext));
        mDesTitle.setTypeface(Fonts.GothamRnd_Light(mContext));

        // Typefaces are set only on views that the bound layout actually contains.
        if (mDatabases != null)
            mDatabases.setTypeface(Fonts.GothamRnd_Light(mContext));
        if (mWallPaper != null)
            mWallPaper.setTypeface(Fonts.GothamRnd_Light(mContext));
        if (mImages != null)
            mImages.setTypeface(Fonts.GothamRnd_Light(mContext));
        if (mNotes != null)
            mNotes.setTypeface(Fonts.GothamRnd_Light(mContext));
        if (mAudio != null)
            mAudio.setTypeface(Fonts.GothamRnd_Light(mContext));
        if (mVideo != null)
            mVideo.setTypeface(Fonts.GothamRnd_Light(mContext));
        if (mProfile != null)
            mProfile.setTypeface(Fonts.GothamRnd_Light(mContext));
        if (mDocuments != null)
            mDocuments.setTypeface(Fonts.GothamRnd_Light(mContext));
        if (mStatuses != null)
            mStatuses.setTypeface(Fonts.GothamRnd_Light(mContext));

        if (mSizeDb != null)
            mSizeDb.setTypeface(Fonts.GothamRnd_Light(mContext));
        if (mSizeNotes != null)
            mSizeNotes.setTypeface(Fonts.GothamRnd_Light(mContext));
        if (mSizeVideo != null)
            mSizeVideo.setTypeface(Fonts.GothamRnd_Light(mContext));
        if (mSizeWallp != null)
            mSizeWallp.setTypeface(Fonts.GothamRnd_Light(mContext));
        if (mSizeAudio != null)
            mSizeAudio.setTypeface(Fonts.GothamRnd_Light(mContext));
        if (mSizeProfi != null)
            mSizeProfi.setTypeface(Fonts.GothamRnd_Light(mContext));
        if (mSizeImage != null)
            mSizeImage.setTypeface(Fonts.GothamRnd_Light(mContext));
        if (mSizeDoc != null)
            mSizeDoc.setTypeface(Fonts.GothamRnd_Light(mContext));
        if (mSizeState != null)
            mSizeState.setTypeface(Fonts.GothamRnd_Light(mContext));
    }

    /**
     * Attaches a change listener to each category checkbox and a click listener to each category
     * button. All of them capture position and app, so they keep reading the entry that was at
     * that position when the card was built.
     */
    private void setupListeners(final int position, final String app){
        if (mCheckDb != null) {
            // The first checkbox stores its state under "cache" or "db" depending on the app name,
            // through Util.checkWhatsApp.
            mCheckDb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Two app names share the "cache" key; the third uses "db" below.
                    if(app.equals("Telegram") || app.equals("Line")){
                        if (Util.getInstance(mActivity).getSizeFiles(_list.get(position).getmFilesApp(), "cache") > 0) {
                            Util.getInstance(mActivity).checkWhatsApp(_list.get(position).getmFilesApp(), "cache", b);
                        }else{
                            // An empty category cannot stay checked: the listener sets it back to
                            // false. That fires the listener again with false, and since the size
                            // is still zero it calls setChecked(false) again, which does nothing
                            // because the state no longer changes.
                            mCheckDb.setChecked(false);
                        }
                    }else if(app.equals("Whatsapp")){
                        if (Util.getInstance(mActivity).getSizeFiles(_list.get(position).getmFilesApp(), "db") > 0) {
                            Util.getInstance(mActivity).checkWhatsApp(_list.get(position).getmFilesApp(), "db", b);
                        }else{
                            mCheckDb.setChecked(false);
                        }
                    }
                }
            });
        }

        // Same rule for each remaining checkbox: a category with size above zero records the new
        // state through checkWhatsApp, and an empty one is forced back to unchecked.
        if (mCheckNotes != null) {
            mCheckNotes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (Util.getInstance(mActivity).getSizeFiles(_list.get(position).getmFilesApp(), "voices") > 0) {
                        Util.getInstance(mActivity).checkWhatsApp(_list.get(position).getmFilesApp(), "voices", b);
                    }else{
                        mCheckNotes.setChecked(false);
                    }
                }
            });
        }

        if (mCheckWallp != null) {
            mCheckWallp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (Util.getInstance(mActivity).getSizeFiles(_list.get(position).getmFilesApp(), "wallpaper") > 0) {
                        Util.getInstance(mActivity).checkWhatsApp(_list.get(position).getmFilesApp(), "wallpaper", b);
                    }else{
                        mCheckWallp.setChecked(false);
                    }
                }
            });
        }

        if (mCheckAudio != null) {
            mCheckAudio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (Util.getInstance(mActivity).getSizeFiles(_list.get(position).getmFilesApp(), "audio") > 0) {
                        Util.getInstance(mActivity).checkWhatsApp(_list.get(position).getmFilesApp(), "audio", b);
                    }else{
                        mCheckAudio.setChecked(false);
                    }
                }
            });
        }

        if (mCheckProfi != null) {
            mCheckProfi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (Util.getInstance(mActivity).getSizeFiles(_list.get(position).getmFilesApp(), "profile") > 0) {
                        Util.getInstance(mActivity).checkWhatsApp(_list.get(position).getmFilesApp(), "profile", b);
                    }else{
                        mCheckProfi.setChecked(false);
                    }
                }
            });
        }

        if (mCheckImage != null) {
            mCheckImage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (Util.getInstance(mActivity).getSizeFiles(_list.get(position).getmFilesApp(), "imagen") > 0) {
                        Util.getInstance(mActivity).checkWhatsApp(_list.get(position).getmFilesApp(), "imagen", b);
                    }else{
                        mCheckImage.setChecked(false);
                    }
                }
            });
        }

        if (mCheckDoc != null) {
            mCheckDoc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (Util.getInstance(mActivity).getSizeFiles(_list.get(position).getmFilesApp(), "doc") > 0) {
                        Util.getInstance(mActivity).checkWhatsApp(_list.get(position).getmFilesApp(), "doc", b);
                    }else{
                        mCheckDoc.setChecked(false);
                    }
                }
            });
        }

        if (mCheckVideo != null) {
            mCheckVideo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (Util.getInstance(mActivity).getSizeFiles(_list.get(position).getmFilesApp(), "video") > 0) {
                        Util.getInstance(mActivity).checkWhatsApp(_list.get(position).getmFilesApp(), "video", b);
                    }else{
                        mCheckVideo.setChecked(false);
                    }
                }
            });
        }

        if (mCheckStatu != null) {
            mCheckStatu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (Util.getInstance(mActivity).getSizeFiles(_list.get(position).getmFilesApp(), "statuses") > 0) {
                        Util.getInstance(mActivity).checkWhatsApp(_list.get(position).getmFilesApp(), "statuses", b);
                    }else{
                        mCheckStatu.setChecked(false);
                    }
                }
            });
        }

        //Buttons
        if(btn_db != null)
            btn_db.setOnClickListener(new View.OnClickListener() {
                // Opens the viewer for the first category, again "cache" or "db" depending on the
                // app name.
                @Override
                public void onClick(View view) {
                    if(app.equals("Telegram") || app.equals("Line")){
                        viewFiles(_list.get(position).getmFilesApp(), "cache", position);
                    }else if(app.equals("Whatsapp")){
                        viewFiles(_list.get(position).getmFilesApp(), "db", position);
                    }
                }
            });

        // The remaining buttons each open viewFiles with their own fixed category key.
        if(btn_notes != null)
            btn_notes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewFiles(_list.get(position).getmFilesApp(), "voices", position);
                }
            });

        if(btn_video != null)
            btn_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewFiles(_list.get(position).getmFilesApp(), "video", position);
                }
            });

        if(btn_wallpaper != null)
            btn_wallpaper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewFiles(_list.get(position).getmFilesApp(), "wallpaper", position);
                }
            });


        if(btn_audio != null)
            btn_audio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewFiles(_list.get(position).getmFilesApp(), "audio", position);
                }
            });

        if(btn_profile != null)
            btn_profile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewFiles(_list.get(position).getmFilesApp(), "profile", position);
                }
            });

        if(btn_img != null)
            btn_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewFiles(_list.get(position).getmFilesApp(), "imagen", position);
                }
            });

        if(btn_document != null)
            btn_document.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewFiles(_list.get(position).getmFilesApp(), "doc", position);
                }
            });

        if(btn_statuses != null)
            btn_statuses.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewFiles(_list.get(position).getmFilesApp(), "statuses", position);
                }
            });

    }

    /**
     * Passes the file list and category to a viewer activity through SharedMemory rather than
     * through the Intent, then opens the viewer only when that category has data. The result goes
     * to mActivity's onActivityResult with the matching request code from Constants.
     */
    private void viewFiles(ArrayList<FilesApps> arrayFiles, String type, int position){
        Gson mGson = new Gson();
        // The whole list is serialized, not just the chosen category; the viewer gets the category
        // separately under its own key.
        String jsonAction=mGson.toJson(arrayFiles);
        // Both SharedMemory values are written before the size check, so they are replaced even
        // when no activity is opened.
        SharedMemory.setString(jsonAction,"BRALEVIK_INFO_FILES");
        SharedMemory.setString(type,"BRALEVIK_TYPE_FILE");
        // A category whose size is zero opens nothing, so the tap has no visible effect.
        if (Util.getInstance(mActivity).getSizeFiles(arrayFiles, type) > 0) {
            // Images, video, documents, audio and statuses open the gallery; other categories,
            // such as voices, wallpaper, profile, db and cache, open the file view activity.
            if(type.equals("imagen") || type.equals("video") || type.equals("doc") ||
                    type.equals("audio") || type.equals("statuses")){
                mActivity.startActivityForResult(new Intent(mActivity, GalleryActivity.class), Constants.GALLERY_ACTIVITY);
            }else{
                mActivity.startActivityForResult(new Intent(mActivity, ViewFileActivity.class), Constants.VIEW_FILE_ACTIVITY);
            }
        }
    }
    /*
     * Funcion para la eliminacion de todos los archivos de una app
     */
    private void clearDevice() {
        // With an empty list no dialog appears. When it is not empty, the positive action still
        // reads element 1, so deleting needs at least two entries.
        if (_list.size() > 0) {
            // Confirmation dialog built from string resources, with the warning color in the
            // header; nothing is deleted unless the positive button is pressed.
            new MaterialStyledDialog.Builder(mActivity)
                    .setTitle(mActivity.getResources().getString(R.string.warning))
                    .setDescription(mActivity.getResources().getString(R.string.deleteFiles))
                    .setPositiveText(mActivity.getResources().getString(R.string.deleteText))
                    .setHeaderColor(R.color.warning)
                    .setStyle(Style.HEADER_WITH_TITLE)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Deletion itself is left to the completeHandler: it receives element
                            // 1's full file list, and this adapter removes nothing on its own.
                            mComplete.onDelete(_list.get(1).getmFilesApp());
                        }
                    }).setNegativeText(mActivity.getResources().getString(R.string.cancelText))
                    .show();
        }
    }

    private void saveHistoryItems(ArrayList<FilesApps> mList, String title, String description, int size){
        Util.getInstance(mActivity).getUUID();
    }

}
