/*
 * Marker type with no methods; it bounds the views that presenters attach to.
 */
package bralevik.com.app.icleanerwhatsapp.base;

public interface BaseView {
}
