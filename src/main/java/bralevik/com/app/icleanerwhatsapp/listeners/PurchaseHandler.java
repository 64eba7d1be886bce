/*
 * Callback that receives the sku string of a successful purchase.
 */
package bralevik.com.app.icleanerwhatsapp.listeners;

public interface PurchaseHandler {
    void onSuccessPurchase(String sku);
}
