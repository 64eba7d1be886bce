/*
 * Wires the OK button in the activity's layout to tapPermissions and removes that wiring on
 * unbind. The one-argument constructor binds against the window's decor view.
 */
package bralevik.com.app.icleanerwhatsapp.views.permission;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bralevik.com.app.icleanerwhatsapp.R;
import bralevik.com.app.icleanerwhatsapp.base.BaseActivity_ViewBinding;

public class PermissionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PermissionActivity target;

  private View viewBtnOk;

  @UiThread
  public PermissionActivity_ViewBinding(PermissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionActivity_ViewBinding(final PermissionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if btn_ok is absent from source; the text names the binding in that error.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'tapPermissions'");
    viewBtnOk = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap starts only one
    // permission request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tapPermissions();
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener drops the anonymous class's hold on target, so the view no longer
    // keeps the activity reachable.
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;

    super.unbind();
  }
}
