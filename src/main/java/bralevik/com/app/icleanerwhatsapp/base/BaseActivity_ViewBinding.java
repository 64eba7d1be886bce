/*
 * Binds BaseActivity's four optional views from a source view and clears them again. Each lookup
 * uses findOptionalViewAsType, so a layout lacking an id leaves that field null instead of
 * failing, which matches the @Nullable fields.
 */
package bralevik.com.app.icleanerwhatsapp.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bralevik.com.app.icleanerwhatsapp.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // Without an explicit source view, lookups search the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.mTitleOne = Utils.findOptionalViewAsType(source, R.id.txt_title_app, "field 'mTitleOne'", TextView.class);
    target.mTitleTwo = Utils.findOptionalViewAsType(source, R.id.txt_title_app_two, "field 'mTitleTwo'", TextView.class);
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppbar = Utils.findOptionalViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleOne = null;
    target.mTitleTwo = null;
    target.mToolbar = null;
    target.mAppbar = null;
  }
}
