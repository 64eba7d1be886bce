/*
 * create returns the single shared factory, and its get constructs a fresh GalleryPresenter on
 * every call made during injection.
 */
package bralevik.com.app.icleanerwhatsapp.presenters;

import dagger.internal.Factory;

public final class GalleryPresenter_Factory implements Factory<GalleryPresenter> {
  private static final GalleryPresenter_Factory INSTANCE = new GalleryPresenter_Factory();

  @Override
  public GalleryPresenter get() {
    return new GalleryPresenter();
  }

  public static Factory<GalleryPresenter> create() {
    return INSTANCE;
  }
}
