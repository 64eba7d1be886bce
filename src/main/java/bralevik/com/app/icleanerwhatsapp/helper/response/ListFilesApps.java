/*
 * Groups a list of CleanInfo entries under one app name. The constructor and setter keep the exact
 * list reference passed in, and the getter hands that same list back.
 */
package bralevik.com.app.icleanerwhatsapp.helper.response;

import java.util.List;

public class ListFilesApps {

  private   String mNameApp ;
  private List<CleanInfo>mFilesApp ;

    public ListFilesApps(String mNameApp, List<CleanInfo> mFilesApp) {
        this.mNameApp = mNameApp;
        this.mFilesApp = mFilesApp;
    }

    public String getmNameApp() {
        return mNameApp;
    }

    public void setmNameApp(String mNameApp) {
        this.mNameApp = mNameApp;
    }

    public List<CleanInfo> getmFilesApp() {
        return mFilesApp;
    }

    public void setmFilesApp(List<CleanInfo> mFilesApp) {
        this.mFilesApp = mFilesApp;
    }
}
