/*
 * create gives back the single static factory, and each get call yields a separate
 * ViewFilePresenter for injection.
 */
package bralevik.com.app.icleanerwhatsapp.presenters;

import dagger.internal.Factory;

public final class ViewFilePresenter_Factory implements Factory<ViewFilePresenter> {
  private static final ViewFilePresenter_Factory INSTANCE = new ViewFilePresenter_Factory();

  @Override
  public ViewFilePresenter get() {
    return new ViewFilePresenter();
  }

  public static Factory<ViewFilePresenter> create() {
    return INSTANCE;
  }
}
