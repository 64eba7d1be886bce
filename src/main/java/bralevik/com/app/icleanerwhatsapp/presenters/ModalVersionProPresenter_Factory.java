/*
 * create returns the single shared factory, and each get call makes a new
 * ModalVersionProPresenter, so instances are never reused.
 */
package bralevik.com.app.icleanerwhatsapp.presenters;

import dagger.internal.Factory;

public final class ModalVersionProPresenter_Factory implements Factory<ModalVersionProPresenter> {
  private static final ModalVersionProPresenter_Factory INSTANCE = new ModalVersionProPresenter_Factory();

  @Override
  public ModalVersionProPresenter get() {
    return new ModalVersionProPresenter();
  }

  public static Factory<ModalVersionProPresenter> create() {
    return INSTANCE;
  }
}
