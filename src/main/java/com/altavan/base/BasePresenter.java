/*
 * Base presenter holding a context, the view it serves and an optional CommonBaseActivity; create,
 * start and destroy do nothing until a subclass overrides them.
 */
package com.altavan.base;

import android.content.Context;

/**
 * Holds the view it serves from the constructor on, so requests may start before the screen has
 * finished creating.
 */
public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter {
    protected Context mContext;
    protected CommonBaseActivity mActivity;
    /**
     * Final and set only in the constructor, so getAttachedView returns the same screen object for
     * the presenter's whole life.
     */
    private final V attachedView;

    public BasePresenter(Context context, V attachedView) {
        // Leaves mActivity null; subclasses that use mActivity need the three-argument
        // constructor.
        this(context, attachedView, null);
    }

    public BasePresenter(Context context, V attachedView, CommonBaseActivity activity) {
        this.mContext = context;
        this.attachedView = attachedView;
        this.mActivity = activity;
    }

    public V getAttachedView() {
        return attachedView;
    }

    @Override
    public void create() {
    }

    @Override
    public void start() {
    }

    @Override
    public void destroy() {
    }
}
