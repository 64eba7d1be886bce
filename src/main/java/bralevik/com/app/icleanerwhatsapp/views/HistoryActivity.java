/*
 * Shows saved cleaning headers in a ListView through ad_History and hands deletions to
 * HistoryPresenter. init builds the adapter over the activity's own list, registers the row
 * callback, then asks the presenter for the history. The presenter's answer arrives in onSuccess,
 * which refills that list. A row's delete reports its position, which is mapped to the header id
 * before the presenter is called, and the toolbar action passes a copy of the whole list.
 */
package bralevik.com.app.icleanerwhatsapp.views;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import bralevik.com.app.icleanerwhatsapp.R;
import bralevik.com.app.icleanerwhatsapp.adapters.ad_History;
import bralevik.com.app.icleanerwhatsapp.base.BaseActivity;
import bralevik.com.app.icleanerwhatsapp.contracts.HistoryContract;
import bralevik.com.app.icleanerwhatsapp.helper.db.Tables.CleaningHeader;
import bralevik.com.app.icleanerwhatsapp.listeners.DeleteFileHandler;
import bralevik.com.app.icleanerwhatsapp.presenters.HistoryPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity listing the saved cleanings, newest first; a row can be deleted or opened, the toolbar
 * action deletes them all.
 */
public class HistoryActivity extends BaseActivity<HistoryPresenter> implements HistoryContract.View {

    //View
    protected ListView mListV;

    /**
     * Never reassigned: onSuccess clears and refills this same object, the one handed to the
     * adapter, then notifies the adapter.
     */
    private List<CleaningHeader> mListHistory = new ArrayList<>();

    private ad_History mAdapter;

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        mListV = (ListView) findViewById(R.id.list_history);
        mAdapter = new ad_History(HistoryActivity.this, mListHistory);
        mListV.setAdapter(mAdapter);
        mAdapter.setCallbakListener(new DeleteFileHandler() {
            @Override
            public void onSuccess(int position) {
                // The position indexes mListHistory, so it is valid only while the list matches
                // what the adapter shows.
                getPresenter().deleteHistory(mListHistory.get(position).getId());
            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onAudio(String path, String name) {

            }
        });
        // Requested after the adapter and callback are set, so the first result has somewhere to
        // go.
        getPresenter().getHistory();
    }

    @Override
    public void onSuccess(List<CleaningHeader> mListCleaningHeader) {
        mListHistory.clear();
        mListHistory.addAll(mListCleaningHeader);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_history, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete_all) {
            // A copy, so the list the presenter gets is unaffected when onSuccess later clears and
            // refills mListHistory.
            getPresenter().deleteAllHistory(new ArrayList<>(mListHistory));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void injectDependency() {
        getComponent().inject(this);
    }

    @Override
    public int getContentRes() {
        return R.layout.activity_history;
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
