package bralevik.com.app.icleanerwhatsapp.helper.response;

/**
 * Type of Util's unused file-info fields; it holds nothing.
 */
public class InfoFiles {
}
