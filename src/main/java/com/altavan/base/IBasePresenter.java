/*
 * BaseBindingFragment and MVPViewBindingBaseActivity call create after their setup and destroy in
 * onDestroy.
 */
package com.altavan.base;

/**
 * Presenter life calls made by the screens.
 */
public interface IBasePresenter {
    void create();

    void start();

    void destroy();
}
