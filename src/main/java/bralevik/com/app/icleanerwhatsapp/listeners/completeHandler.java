/*
 * Callback with data-free success and error signals, plus onDelete, which passes a FilesApps list.
 */
package bralevik.com.app.icleanerwhatsapp.listeners;

import bralevik.com.app.icleanerwhatsapp.helper.response.FilesApps;

import java.util.List;

public interface completeHandler {

    void onSuccess();

    void onError();

    void onDelete(List<FilesApps> filesApps);
}
