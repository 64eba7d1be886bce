/*
 * Callback with three outcomes: a ListFilesApps list on success, a path on error, and string
 * progress updates.
 */
package bralevik.com.app.icleanerwhatsapp.listeners;

import bralevik.com.app.icleanerwhatsapp.helper.response.ListFilesApps;

import java.util.List;

public interface CacheToListHandler {

    void onSuccess(List<ListFilesApps> listFilesApps);

    void onError(String path);

    void onProgress(String value);
}
