/*
 * Implemented by CommonBaseActivity and BaseBindingFragment; the fragment forwards loading and
 * toasts to its host activity when that host is an IBaseView.
 */
package com.altavan.base;

import androidx.lifecycle.LifecycleOwner;

/**
 * What every presenter may ask of its screen: the lifecycle its requests are bound to, the loading
 * dialog, a toast and closing the screen.
 */
public interface IBaseView {
    LifecycleOwner getLifecycleBinder();

    void showLoading(String msg);

    void hideLoading();

    void toast(String msg);

    void finish();
}
