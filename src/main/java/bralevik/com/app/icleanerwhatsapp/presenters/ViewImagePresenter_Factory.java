/*
 * One static factory is handed out by create, and its get constructs a new ViewImagePresenter each
 * time injection needs one.
 */
package bralevik.com.app.icleanerwhatsapp.presenters;

import dagger.internal.Factory;

public final class ViewImagePresenter_Factory implements Factory<ViewImagePresenter> {
  private static final ViewImagePresenter_Factory INSTANCE = new ViewImagePresenter_Factory();

  @Override
  public ViewImagePresenter get() {
    return new ViewImagePresenter();
  }

  public static Factory<ViewImagePresenter> create() {
    return INSTANCE;
  }
}
