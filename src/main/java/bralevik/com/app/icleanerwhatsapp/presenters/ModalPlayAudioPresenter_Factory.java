/*
 * One static factory instance is returned by create, and its get produces a distinct
 * ModalPlayAudioPresenter whenever injection asks.
 */
package bralevik.com.app.icleanerwhatsapp.presenters;

import dagger.internal.Factory;

public final class ModalPlayAudioPresenter_Factory implements Factory<ModalPlayAudioPresenter> {
  private static final ModalPlayAudioPresenter_Factory INSTANCE = new ModalPlayAudioPresenter_Factory();

  @Override
  public ModalPlayAudioPresenter get() {
    return new ModalPlayAudioPresenter();
  }

  public static Factory<ModalPlayAudioPresenter> create() {
    return INSTANCE;
  }
}
