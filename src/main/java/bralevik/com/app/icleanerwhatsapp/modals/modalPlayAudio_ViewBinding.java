/*
 * Attaches the audio modal's views to fields of modalPlayAudio and routes taps on the play and
 * close buttons to its tapPlay and tapCloseModalTop methods; unbind later detaches all of them.
 * Binding must happen after the layout is set, since each lookup throws when its id is absent or
 * the view has another type.
 */
package bralevik.com.app.icleanerwhatsapp.modals;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bralevik.com.app.icleanerwhatsapp.R;
import bralevik.com.app.icleanerwhatsapp.base.BaseActivity_ViewBinding;

public class modalPlayAudio_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Held so unbind can clear the target's fields; unbind sets it to null, which marks the
     * binding as spent.
     */
    private modalPlayAudio target;

    /**
     * Views that carry click listeners are kept so unbind can remove those listeners.
     */
    private View viewBtnPlayModalAudio;

    private View viewBtnCloseModal;

    @UiThread
    public modalPlayAudio_ViewBinding(modalPlayAudio target) {
        // With no explicit root, the lookup searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public modalPlayAudio_ViewBinding(final modalPlayAudio target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The play button is both a field and the tapPlay click.
        view = Utils.findRequiredView(source, R.id.btn_play_modal_audio, "field 'mImg' and method 'tapPlay'");
        target.mImg = Utils.castView(view, R.id.btn_play_modal_audio, "field 'mImg'", ImageView.class);
        viewBtnPlayModalAudio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override public void doClick(View p0) {
                target.tapPlay();
            }});
        target.mName = Utils.findRequiredViewAsType(source, R.id.txt_name_file, "field 'mName'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.progress_audio, "field 'seekBar'", SeekBar.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.txt_time_audio, "field 'mTime'", TextView.class);

        viewBtnCloseModal = Utils.findRequiredView(source, R.id.btn_close_modal, "method 'tapCloseModalTop'");
        viewBtnCloseModal.setOnClickListener(new DebouncingOnClickListener() {

            @Override public void doClick(View p0) {
                target.tapCloseModalTop();
            }});
    }

    @Override
    public void unbind() {

        modalPlayAudio target = this.target;
        if (target == null) {
            // A second call fails here because the first one left the target null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mImg = null;
        target.mName = null;
        target.seekBar = null;
        target.mTime = null;

        viewBtnPlayModalAudio.setOnClickListener(null);
        viewBtnPlayModalAudio = null;
        viewBtnCloseModal.setOnClickListener(null);
        viewBtnCloseModal = null;

        // The base class clears its own bindings last, after this class has released its fields
        // and listeners.
        super.unbind();

    }
}
