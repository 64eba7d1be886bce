/*
 * Single-method callback; onComplete carries no data and only signals that the work finished.
 */
package bralevik.com.app.icleanerwhatsapp.listeners;

public interface DeleteFilesHandler {

    void onComplete();
}
