/*
 * Base activity that adds itself to App on create and removes itself on destroy. It builds a
 * non-cancelable dialog holding one TextView for loading messages and shows or hides that dialog
 * through the IBaseView calls. A subclass either returns a layout from getLayoutId, which triggers
 * setContentView followed by init, or keeps 0 and sets its own content, as
 * MVPViewBindingBaseActivity does.
 */
package com.altavan.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.altavan.ui.App;

/**
 * Base of every screen. Keeps App.allActivities up to date, owns the loading dialog, and for
 * screens that name a layout in getLayoutId sets it and then calls init.
 */
public abstract class CommonBaseActivity extends AppCompatActivity implements IBaseView {
    /**
     * Built in onCreate before any subclass code runs, so showLoading and hideLoading work from
     * then on.
     */
    protected Dialog tipDialog;
    private TextView tipText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.addActivity(this);
        tipText = new TextView(this);
        // setPadding takes pixels, not dp, so the visible padding varies with screen density.
        tipText.setPadding(48, 48, 48, 48);
        tipDialog = new Dialog(this);
        tipDialog.setContentView(tipText);
        // Back cannot close it; only hideLoading or onDestroy removes it.
        tipDialog.setCancelable(false);
        // 0 means the subclass sets its own content; getLayoutId is called twice here, so it must
        // return the same value each time.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            init();
        }
    }

    protected int getLayoutId() {
        return 0;
    }

    protected void init() {
    }

    @Override
    public LifecycleOwner getLifecycleBinder() {
        return this;
    }

    @Override
    public void toast(String msg) {
        // Posted to the UI thread so presenters may call toast from a background callback; the
        // application context lets the toast outlive this screen.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void showLoading(String msg) {
        // A finishing activity gets no dialog, and the message is dropped.
        if (isFinishing()) {
            return;
        }
        tipText.setText(msg);
        // Repeated calls only change the text of the dialog already on screen.
        if (!tipDialog.isShowing()) {
            tipDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    public View getContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    public Intent getStartIntent() {
        return new Intent();
    }

    public void startActivity(Intent intent, Class<?> cls) {
        intent.setClass(this, cls);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so the dialog window does not outlive the activity.
        hideLoading();
        App.delActivity(this);
        super.onDestroy();
    }
}
