/*
 * create returns one shared factory instance whose get builds a new SuggestionPresenter on every
 * injection request.
 */
package bralevik.com.app.icleanerwhatsapp.presenters;

import dagger.internal.Factory;

public final class SuggestionPresenter_Factory implements Factory<SuggestionPresenter> {
  private static final SuggestionPresenter_Factory INSTANCE = new SuggestionPresenter_Factory();

  @Override
  public SuggestionPresenter get() {
    return new SuggestionPresenter();
  }

  public static Factory<SuggestionPresenter> create() {
    return INSTANCE;
  }
}
