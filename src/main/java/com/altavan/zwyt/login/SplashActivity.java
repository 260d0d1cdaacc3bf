/*
 * Opens the activity named by App.mainName within this app's package, then finishes at once so
 * Back does not return to the splash.
 */
package com.altavan.zwyt.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.altavan.ui.App;

/**
 * 启动页：打开 App.mainName 指定的首页后关闭自己。
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent();
        intent.setClassName(this, App.mainName);
        startActivity(intent);
        finish();
    }
}
