/*
 * Fragment base that inflates a view binding in onCreateView, then in onViewCreated creates the
 * presenter, runs initData and calls presenter.create(), and destroys the presenter in onDestroy.
 * It answers the IBaseView calls itself. Toasts and loading go to the host activity when that
 * activity is an IBaseView, and finish closes the host. getLifecycleBinder picks the view
 * lifecycle or the fragment's own lifecycle. mBinding is set from onCreateView on and mPresenter
 * from onViewCreated on, so subclasses read them only after those points.
 */
package com.altavan.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment with a view binding and a presenter. The fragment is its own IBaseView; loading goes
 * through the host screen's dialog.
 */
public abstract class BaseBindingFragment<VB extends ViewBinding, P extends BasePresenter> extends Fragment implements IBaseView {
    /**
     * Simple name of the runtime subclass, not of this base, so each screen logs under its own
     * name.
     */
    protected String TAG = getClass().getSimpleName();
    protected VB mBinding;
    protected P mPresenter;

    public abstract VB getBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract P createPresenter();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getBinding must return a non-null binding, whose root becomes the fragment's view; it
        // should inflate with attachToParent false, because the fragment manager adds the returned
        // root to container itself.
        mBinding = getBinding(inflater, container);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is made before initData so initData can use mPresenter, and create() runs
        // after initData so the views are ready before the presenter acts; a null presenter is
        // allowed and skips both create and the later destroy.
        mPresenter = createPresenter();
        initData();
        if (mPresenter != null) {
            mPresenter.create();
        }
    }

    /**
     * Screens with a refresh layout reload it here; there is none by default.
     */
    protected void refreshList() {
    }

    /**
     * Returns a new empty Intent on every call; subclasses may override it to supply extras for
     * their own start.
     */
    public Intent getStartIntent() {
        return new Intent();
    }

    /**
     * Sets the target class on the given intent, keeping its extras, then starts it;
     * requireContext throws IllegalStateException when the fragment is not attached.
     */
    public void startActivity(Intent intent, Class<?> cls) {
        intent.setClass(requireContext(), cls);
        startActivity(intent);
    }

    /**
     * The view's lifecycle while there is a view: a removed tab stays destroyed for the requests
     * it started, where the fragment's own lifecycle starts over.
     */
    @Override
    public LifecycleOwner getLifecycleBinder() {
        // getView() is null before onCreateView and after onDestroyView, when
        // getViewLifecycleOwner would throw, so the fragment itself is returned then.
        return getView() != null ? getViewLifecycleOwner() : this;
    }

    @Override
    public void toast(String msg) {
        // The host's toast is used first so it runs through the activity's runOnUiThread path;
        // with no IBaseView host and no context, because the fragment is detached, the message is
        // dropped.
        if (getActivity() instanceof IBaseView) {
            ((IBaseView) getActivity()).toast(msg);
        } else if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading(String msg) {
        // Only an IBaseView host owns a loading dialog; with any other host, showLoading and
        // hideLoading do nothing.
        if (getActivity() instanceof IBaseView) {
            ((IBaseView) getActivity()).showLoading(msg);
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof IBaseView) {
            ((IBaseView) getActivity()).hideLoading();
        }
    }

    @Override
    public void finish() {
        // Closes the whole host activity, not just this fragment, and does nothing while detached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed in onDestroy rather than onDestroyView, so it outlives a view
        // that is torn down and rebuilt.
        if (mPresenter != null) {
            mPresenter.destroy();
        }
        super.onDestroy();
    }
}
