/*
 * Binds the views of modalBraleVik. The constructor looks up three TextViews and the close button
 * by id under a root view, writes them into the activity's fields and routes clicks on the button
 * to tapCloseModalTop. unbind undoes this in reverse order, and a second call throws.
 */
package bralevik.com.app.icleanerwhatsapp.modals;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bralevik.com.app.icleanerwhatsapp.R;
import bralevik.com.app.icleanerwhatsapp.base.BaseActivity_ViewBinding;

public class modalBraleVik_ViewBinding extends BaseActivity_ViewBinding {

    private modalBraleVik target;

    private View viewBtnCloseModal;

    @UiThread
    public modalBraleVik_ViewBinding(modalBraleVik target) {
        // With no explicit root, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public modalBraleVik_ViewBinding(final modalBraleVik target, View source) {
        // The base class binds its own views first.
        super(target, source);

        this.target = target;

        // Throws if an id is missing or the view is not a TextView; the quoted text names the
        // field in the error.
        target.mTitleSuscription = Utils.findRequiredViewAsType(source, R.id.txt_titel_suscription,    "field 'mTitleSuscription'", TextView.class);
        target.mTitleIconsTwo = Utils.findRequiredViewAsType(source,    R.id.txt_title_icons_two,   "field 'mTitleIconsTwo'", TextView.class);
        target.mTitleIcons = Utils.findRequiredViewAsType(source,    R.id.txt_title_icons,   "field 'mTitleIcons'", TextView.class);

        viewBtnCloseModal  = Utils.findRequiredView(source,   R.id.btn_close_modal,           "method 'tapCloseModalTop'");
        // The debouncing listener drops clicks that follow too quickly, so a double tap runs
        // tapCloseModalTop once.
        viewBtnCloseModal.setOnClickListener(new DebouncingOnClickListener() {

            @Override public void doClick(View p0) {
                target.tapCloseModalTop();
            }});

    }

    @Override
    public void unbind() {

        modalBraleVik target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind hits the check above.
        this.target = null;

        target.mTitleSuscription = null;
        target.mTitleIconsTwo = null;
        target.mTitleIcons = null;

        // Detaching the listener drops the anonymous class's reference to the activity.
        viewBtnCloseModal.setOnClickListener(null);

        viewBtnCloseModal  = null;

        // The base class's bindings are cleared last, after this class's own.
        super.unbind();

    }
}
