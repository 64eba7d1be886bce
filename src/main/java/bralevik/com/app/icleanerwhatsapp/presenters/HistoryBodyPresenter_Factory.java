/*
 * Shared stateless factory for injection: create returns the one instance, and get constructs a
 * new HistoryBodyPresenter each time it is called.
 */
package bralevik.com.app.icleanerwhatsapp.presenters;

import dagger.internal.Factory;

public final class HistoryBodyPresenter_Factory implements Factory<HistoryBodyPresenter> {
  private static final HistoryBodyPresenter_Factory INSTANCE = new HistoryBodyPresenter_Factory();

  @Override
  public HistoryBodyPresenter get() {
    return new HistoryBodyPresenter();
  }

  public static Factory<HistoryBodyPresenter> create() {
    return INSTANCE;
  }
}
