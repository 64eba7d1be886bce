/*
 * create hands out one shared stateless instance whose get builds a new ModalBraleVikPresenter on
 * each call, so injected presenters never share state.
 */
package bralevik.com.app.icleanerwhatsapp.presenters;

import dagger.internal.Factory;

/**
 * Dagger factory for ModalBraleVikPresenter.
 */
public final class ModalBraleVikPresenter_Factory implements Factory<ModalBraleVikPresenter> {
  private static final ModalBraleVikPresenter_Factory INSTANCE = new ModalBraleVikPresenter_Factory();

  @Override
  public ModalBraleVikPresenter get() {
    return new ModalBraleVikPresenter();
  }

  public static Factory<ModalBraleVikPresenter> create() {
    return INSTANCE;
  }
}
