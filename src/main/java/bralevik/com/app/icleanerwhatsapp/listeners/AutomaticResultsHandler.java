/*
 * Callback that delivers a list of AutomaticCleaning records from the db tables package through
 * onSuccess.
 */
package bralevik.com.app.icleanerwhatsapp.listeners;

import bralevik.com.app.icleanerwhatsapp.helper.db.Tables.AutomaticCleaning;

import java.util.List;

public interface AutomaticResultsHandler {

    void onSuccess(List<AutomaticCleaning> automaticCleanings);
}
