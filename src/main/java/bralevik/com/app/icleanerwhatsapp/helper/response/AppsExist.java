/*
 * Holds one app name with two boxed Boolean flags, set by the constructor and changeable by
 * setters. Because the flags are Boolean objects they may be null, and unboxing a null one throws
 * NullPointerException.
 */
package bralevik.com.app.icleanerwhatsapp.helper.response;

public class AppsExist {
    private String App;
    private Boolean isExist;
    private Boolean isScam;


    public AppsExist(String app, Boolean isExist, Boolean isScam) {
        this.App = app;
        this.isExist = isExist;
        this.isScam = isScam;
    }

    public String getApp() {
        return App;
    }

    public void setApp(String app) {
        App = app;
    }

    public Boolean getExist() {
        return isExist;
    }

    public void setExist(Boolean exist) {
        isExist = exist;
    }

    public Boolean getScam() {
        return isScam;
    }

    public void setScam(Boolean scam) {
        isScam = scam;
    }
}
