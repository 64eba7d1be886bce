/*
 * Looks up the list_files ListView inside a root view and stores it in ViewFileActivity.mListV
 * once the base class has bound its own views; unbind clears that field before the base bindings.
 */
package bralevik.com.app.icleanerwhatsapp.views;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import bralevik.com.app.icleanerwhatsapp.R;
import bralevik.com.app.icleanerwhatsapp.base.BaseActivity_ViewBinding;

public class ViewFileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ViewFileActivity target;

  @UiThread
  public ViewFileActivity_ViewBinding(ViewFileActivity target) {
    // The activity window's decor view serves as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewFileActivity_ViewBinding(ViewFileActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mListV = Utils.findRequiredViewAsType(source, R.id.list_files, "field 'mListV'", ListView.class);
  }

  @Override
  public void unbind() {
    ViewFileActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListV = null;

    super.unbind();
  }
}
