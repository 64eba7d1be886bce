package bralevik.com.app.icleanerwhatsapp.listeners;

/**
 * Reports the position of the deleted file, an error, or an audio file's path and name.
 */
public interface DeleteFileHandler {
    void onSuccess(int position);

    void onError(String message);

    void onAudio(String path,String name);
}
