package bralevik.com.app.icleanerwhatsapp.views;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import bralevik.com.app.icleanerwhatsapp.R;
import bralevik.com.app.icleanerwhatsapp.base.BaseActivity;
import bralevik.com.app.icleanerwhatsapp.contracts.GalleryContract;
import bralevik.com.app.icleanerwhatsapp.listeners.SelectedFilesHandler;
import bralevik.com.app.icleanerwhatsapp.listeners.SelectedFilesReceivedHandler;
import bralevik.com.app.icleanerwhatsapp.presenters.GalleryPresenter;

/**
 * Files of one category in two tabs: 0 TabSend, 1 TabReceived. The grid tabs register their
 * selection handlers here; the select-all box, the menu actions and back in select mode go to the
 * handler of the tab on screen.
 */
public class GalleryActivity extends BaseActivity<GalleryPresenter> implements GalleryContract.View {

    private ViewPager mPager;
    private CheckBox mCheckAll;

    //Handlers of the grid tabs; null for the list types (doc, audio)
    private SelectedFilesHandler mHandler;
    private SelectedFilesReceivedHandler mReceivedHandler;

    private boolean isSelectMode;

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        mPager = (ViewPager) findViewById(R.id.pager);
        mCheckAll = (CheckBox) findViewById(R.id.check_all);

        mPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when its fragment manager holds no fragment
                // yet for the position.
                return position == 0 ? new TabSend() : new TabReceived();
            }

            @Override
            public int getCount() {
                // Must stay 2. The handler choice and reset(1 - position) only cover tabs 0 and 1.
                return 2;
            }

            // Default titles; the tabs replace them with their counts.
            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.tab_title_send : R.string.tab_title_received);
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(mPager);

        // Also fired by checkFiles, which the tabs expect (see their isMain flag).
        mCheckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                // Only the tab on screen receives the change. If that tab has registered no
                // handler, the change is dropped.
                if (mPager.getCurrentItem() == 0 && mHandler != null)
                    mHandler.onCheckAll(check);
                else if (mPager.getCurrentItem() == 1 && mReceivedHandler != null)
                    mReceivedHandler.onCheckAll(check);
            }
        });

        // A selection belongs to one tab: leaving it ends select mode there.
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 1 - position is the tab just left. Moving to tab 1 resets tab 0, and moving to
                // tab 0 resets tab 1.
                if (isSelectMode)
                    reset(1 - position);
            }
        });
    }

    public void setHandler(SelectedFilesHandler handler) {
        this.mHandler = handler;
    }

    public void setReceivedHandler(SelectedFilesReceivedHandler handler) {
        this.mReceivedHandler = handler;
    }

    /**
     * Shows the selection actions (copy, delete, share) in select mode, hides them otherwise.
     */
    public void viewMenu(boolean show) {
        // onCreateOptionsMenu reads this flag, and invalidating the menu makes it run again.
        isSelectMode = show;
        supportInvalidateOptionsMenu();
    }

    public void viewCheckFiles(int visibility) {
        mCheckAll.setVisibility(visibility);
    }

    public void checkFiles(boolean check) {
        // CompoundButton only notifies on a real change, so setting the state it already has
        // reaches no handler.
        mCheckAll.setChecked(check);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Outside select mode the menu stays empty. Returning true still lets the menu be shown.
        if (isSelectMode)
            getMenuInflater().inflate(R.menu.menu_gallery, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Actions go only to the handler of the tab on screen, and nothing is done when that tab
        // has none.
        if (mPager.getCurrentItem() == 0 && mHandler != null) {
            if (id == R.id.action_move) mHandler.onClickCopy();
            else if (id == R.id.action_delete) mHandler.onClickDelete();
            else if (id == R.id.action_share) mHandler.onClickShare();
        } else if (mPager.getCurrentItem() == 1 && mReceivedHandler != null) {
            if (id == R.id.action_move) mReceivedHandler.onClickCopy();
            else if (id == R.id.action_delete) mReceivedHandler.onClickDelete();
            else if (id == R.id.action_share) mReceivedHandler.onClickShare();
        }
        // The base class still gets every item, home-as-up included.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back leaves select mode first; outside it the screen closes.
        if (isSelectMode)
            reset(mPager.getCurrentItem());
        else
            super.onBackPressed();
    }

    /**
     * A tab other than 0 or 1, or a tab with no handler, does nothing.
     */
    private void reset(int tab) {
        if (tab == 0 && mHandler != null)
            mHandler.onReset();
        else if (tab == 1 && mReceivedHandler != null)
            mReceivedHandler.onReset();
    }

    @Override
    public void injectDependency() {
        getComponent().inject(this);
    }

    @Override
    public int getContentRes() {
        return R.layout.activity_gallery;
    }

    @Override
    public boolean setToolbar() {
        return true;
    }

    @Override
    public boolean setHomeAsUpEnabled() {
        return true;
    }

    @Override
    public boolean isDrawer() {
        return false;
    }
}
