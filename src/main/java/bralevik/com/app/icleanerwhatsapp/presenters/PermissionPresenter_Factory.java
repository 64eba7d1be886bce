/*
 * A single static factory is returned by create, and its get constructs a fresh
 * PermissionPresenter on every request.
 */
package bralevik.com.app.icleanerwhatsapp.presenters;

import dagger.internal.Factory;

public final class PermissionPresenter_Factory implements Factory<PermissionPresenter> {
  private static final PermissionPresenter_Factory INSTANCE = new PermissionPresenter_Factory();

  @Override
  public PermissionPresenter get() {
    return new PermissionPresenter();
  }

  public static Factory<PermissionPresenter> create() {
    return INSTANCE;
  }
}
