/*
 * Dagger module that keeps the Context given to its constructor in a private field.
 */
package bralevik.com.app.icleanerwhatsapp.inject.module;

import android.content.Context;

import dagger.Module;

@Module
public class AppModule {

    private Context mContext;
    public AppModule(Context mContext){
        this.mContext=mContext;
    }


}
