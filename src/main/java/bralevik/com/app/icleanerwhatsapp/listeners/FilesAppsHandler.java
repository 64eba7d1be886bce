package bralevik.com.app.icleanerwhatsapp.listeners;

import bralevik.com.app.icleanerwhatsapp.helper.response.CleanInfo;

import java.util.List;

/**
 * Reports each path while scanning, then the clean info list or the error message.
 */
public interface FilesAppsHandler {
    void onSuccess(List<CleanInfo> cleanInfoList);

    void onProgressScam(String path);

    void onError(String message);
}
