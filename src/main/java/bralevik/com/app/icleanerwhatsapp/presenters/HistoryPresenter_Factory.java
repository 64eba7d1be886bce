/*
 * create hands out one static factory instance whose get builds a separate HistoryPresenter per
 * injection.
 */
package bralevik.com.app.icleanerwhatsapp.presenters;

import dagger.internal.Factory;

public final class HistoryPresenter_Factory implements Factory<HistoryPresenter> {
  private static final HistoryPresenter_Factory INSTANCE = new HistoryPresenter_Factory();

  @Override
  public HistoryPresenter get() {
    return new HistoryPresenter();
  }

  public static Factory<HistoryPresenter> create() {
    return INSTANCE;
  }
}
