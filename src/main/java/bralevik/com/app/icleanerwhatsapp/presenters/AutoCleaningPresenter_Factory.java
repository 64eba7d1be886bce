/*
 * Supplies AutoCleaningPresenter for injection through one shared stateless factory; each get call
 * builds a new presenter, so no presenter state is shared between injections.
 */
package bralevik.com.app.icleanerwhatsapp.presenters;

import dagger.internal.Factory;

public final class AutoCleaningPresenter_Factory implements Factory<AutoCleaningPresenter> {
  private static final AutoCleaningPresenter_Factory INSTANCE = new AutoCleaningPresenter_Factory();

  @Override
  public AutoCleaningPresenter get() {
    return new AutoCleaningPresenter();
  }

  public static Factory<AutoCleaningPresenter> create() {
    return INSTANCE;
  }
}
