/*
 * Screen that asks for storage access before opening the main screen. Tapping OK requests read
 * access on Android 6.0 and later, and the permission result callback chains a write request once
 * read is granted. When write is granted, the callback opens MainActivity and closes this screen.
 * The base class hooks turn off the toolbar, drawer and up navigation, and the presenter is
 * injected through the component.
 */
package bralevik.com.app.icleanerwhatsapp.views.permission;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.OnClick;

import bralevik.com.app.icleanerwhatsapp.MainActivity;
import bralevik.com.app.icleanerwhatsapp.R;
import bralevik.com.app.icleanerwhatsapp.base.BaseActivity;
import bralevik.com.app.icleanerwhatsapp.contracts.PermissionContract;
import bralevik.com.app.icleanerwhatsapp.presenters.PermissionPresenter;

public class PermissionActivity extends BaseActivity<PermissionPresenter> implements PermissionContract.View {
    @Override
    public boolean setToolbar() {
        return false;
    }

    @Override
    public boolean isDrawer() {
        return false;
    }

    @Override
    public boolean setHomeAsUpEnabled() {
        return false;
    }

    @Override
    public int getContentRes() {
        return R.layout.activity_permission;
    }

    @Override
    public void injectDependency() {
        getComponent().inject(this);
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {

    }

    @OnClick(R.id.btn_ok)
    protected void tapPermissions() {
        // Runtime requests exist only from API 23; on older versions this tap does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mPermissions.requestPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The callback is entered once per request: the read result triggers the write request,
        // and the later write result moves on. If read is denied, neither branch runs and the user
        // stays here.
        if (mPermissions.resultGranted(requestCode, permissions, grantResults, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
            mPermissions.requestPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (mPermissions.resultGranted(requestCode, permissions, grantResults, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            startActivity(new Intent(this, MainActivity.class));
            // Finishing takes this screen off the back stack, so pressing back from the main
            // screen does not return to the prompt.
            finish();
        }
    }

}
