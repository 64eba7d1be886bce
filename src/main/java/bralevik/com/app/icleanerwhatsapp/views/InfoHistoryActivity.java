/*
 * Loads the body rows of one cleaning by its code through HistoryBodyPresenter and shows them in a
 * ListView; the presenter answers through onSuccess.
 */
package bralevik.com.app.icleanerwhatsapp.views;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import bralevik.com.app.icleanerwhatsapp.R;
import bralevik.com.app.icleanerwhatsapp.adapters.ad_InfoHistory;
import bralevik.com.app.icleanerwhatsapp.base.BaseActivity;
import bralevik.com.app.icleanerwhatsapp.contracts.HistoryBodyContract;
import bralevik.com.app.icleanerwhatsapp.helper.db.Tables.CleaningBody;
import bralevik.com.app.icleanerwhatsapp.presenters.HistoryBodyPresenter;

import java.util.List;

/**
 * Activity listing the cleaned categories of the cleaning whose code comes in the extra
 * "codeHistory" (from the history list or the automatic cleaning notification).
 */
public class InfoHistoryActivity extends BaseActivity<HistoryBodyPresenter> implements HistoryBodyContract.View {

    //View
    protected ListView mListV;

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        mListV = (ListView) findViewById(R.id.list_info_history);
        // The second argument is passed as null. A missing extra makes the code null too, and what
        // happens then depends on the presenter.
        getPresenter().getHistoryBy(getIntent().getStringExtra("codeHistory"), null);
    }

    @Override
    public void onSuccess(List<CleaningBody> mListCleaningBody) {
        // A new adapter is built for each result, so each answer replaces the rows shown rather
        // than adding to them.
        mListV.setAdapter(new ad_InfoHistory(InfoHistoryActivity.this, mListCleaningBody));
    }

    @Override
    public void injectDependency() {
        getComponent().inject(this);
    }

    @Override
    public int getContentRes() {
        return R.layout.activity_info_history;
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
