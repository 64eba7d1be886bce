/*
 * Declares the same five selection callbacks as SelectedFilesHandler, as an independent type.
 */
package bralevik.com.app.icleanerwhatsapp.listeners;

public interface SelectedFilesReceivedHandler {
    void onCheckAll(boolean isCheck);

    void onClickCopy();

    void onClickDelete();

    void onReset();

    void onClickShare();
}
