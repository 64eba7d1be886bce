package bralevik.com.app.icleanerwhatsapp.listeners;

/**
 * Reports the deleted file count, an error, or audio file details by type and name.
 */
public interface DeleteFileHandler {
    void onSuccess(int countFile);

    void onError(String message);

    void onAudio(String type,String name);
}
