/*
 * Tests the cleaning history screens on top of the app's database services. Before each test, two
 * cleanings are saved through HistoryService and HistoryBodyService, each as a header and two body
 * rows sharing a code. The tests open HistoryActivity and InfoHistoryActivity under Robolectric
 * and check the rows, deleting one and deleting all, and the details of one cleaning. Quotes and
 * apostrophes in the second cleaning's code and date check that such text survives saving, listing
 * and lookup by code.
 */
package bralevik.com.app.icleanerwhatsapp.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import bralevik.com.app.icleanerwhatsapp.R;
import bralevik.com.app.icleanerwhatsapp.helper.db.Services.HistoryBodyService;
import bralevik.com.app.icleanerwhatsapp.helper.db.Services.HistoryService;
import bralevik.com.app.icleanerwhatsapp.helper.db.Tables.CleaningBody;
import bralevik.com.app.icleanerwhatsapp.helper.db.Tables.CleaningHeader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * History (job 9): list, delete one, delete all, and the details of one cleaning.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Context for the service singletons and for resolving string resources.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();

    @Before
    public void twoCleanings() {
        // Stored as the cleaning screens store them; the second code and date hold quotes.
        clean("first", "01/02/2020", "1.00 MB", R.string.cleaning_type_manual, "imagen", 2, "video", 1);
        // Totals nine files (4 + 5); saved second, so it is the newest.
        clean("it's \"2\"", "O'Neil's day", "3.50 KB", R.string.cleaning_type_automatic, "db", 4, "doc", 5);
    }

    @Test
    public void listsBothThenDeletesOneThenAll() {
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_history);
        assertEquals(2, list.getCount());
        // Newest first: the cleaning saved last is row 0.
        View newest = row(list, 0);
        assertEquals("O'Neil's day", text(newest, R.id.name_file));
        assertEquals("3.50 KB", text(newest, R.id.memory_file));
        // The row's count is the header's file total, 4 + 5.
        assertEquals("9 files deleted", text(newest, R.id.txt_dir_file));
        assertEquals("1.00 MB", text(row(list, 1), R.id.memory_file));

        row(list, 0).findViewById(R.id.btn_delete).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(1, list.getCount());
        assertEquals("01/02/2020", text(row(list, 0), R.id.name_file));
        // Deleting a header also deletes its body rows, while the other cleaning keeps both of its
        // rows.
        assertTrue(HistoryBodyService.getInstance(mApp).getHistoryBy("it's \"2\"").isEmpty());
        assertEquals(2, HistoryBodyService.getInstance(mApp).getHistoryBy("first").size());

        // Delete-all clears the list and both tables with no dialog clicked.
        shadowOf(activity).clickMenuItem(R.id.action_delete_all);
        assertEquals(0, list.getCount());
        assertTrue(HistoryService.getInstance(mApp).getHistory().isEmpty());
        assertTrue(HistoryBodyService.getInstance(mApp).getHistoryBy("first").isEmpty());
    }

    @Test
    public void detailsListExactlyTheCategoriesOfTheChosenCleaning() {
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_history);
        // The details button passes the cleaning's code as the "codeHistory" extra, quotes
        // included.
        row(list, 0).findViewById(R.id.btn_action).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("it's \"2\"", intent.getStringExtra("codeHistory"));

        InfoHistoryActivity info = Robolectric.buildActivity(InfoHistoryActivity.class, intent).setup().get();
        ListView items = info.findViewById(R.id.list_info_history);
        // Only this cleaning's two body rows appear, in saved order.
        assertEquals(2, items.getCount());
        // The stored item "db" is shown as the folder_db label, and "doc" as folder_documents.
        assertEquals(mApp.getString(R.string.folder_db), text(row(items, 0), R.id.name_file));
        // Each detail row shows that body row's own file count, here 4.
        assertEquals("4 files deleted", text(row(items, 0), R.id.txt_dir_file));
        assertEquals(mApp.getString(R.string.folder_documents), text(row(items, 1), R.id.name_file));
    }

    /**
     * Saves both body rows, then the header. The header's total is the sum of the two counts, and
     * its type is stored as the resolved string, not the resource id.
     */
    private void clean(String code, String date, String size, int type, String item1, int files1, String item2, int files2) {
        body(code, item1, files1);
        body(code, item2, files2);
        CleaningHeader header = new CleaningHeader();
        header.setCode(code);
        header.setDateCleaning(date);
        header.setSizeCleaning(size);
        header.setFilesCleaning(files1 + files2);
        header.setTypeCleaning(mApp.getString(type));
        HistoryService.getInstance(mApp).saveHistory(header);
    }

    private void body(String code, String item, int files) {
        CleaningBody body = new CleaningBody();
        body.setCode(code);
        body.setItemCleaning(item);
        // Every body row gets the same icon and size; the tests read neither.
        body.setIconoleaning(R.drawable.whatsapp_image);
        body.setSizeCleaning("1 KB");
        body.setFilesCleaning(files);
        HistoryBodyService.getInstance(mApp).saveHistoryBody(body);
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
