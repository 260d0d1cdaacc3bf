/*
 * Reuses every callback of the withdrawal view, so the capital-log screen also receives user,
 * settings and article data. It adds one method that returns a page of rows as an untyped List
 * Observable.
 */
package com.altavan.zwyt.request;

import com.altavan.base.IBasePresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the capital log. Its view gets the user, settings and article like the
 * withdrawal screen; the paged list comes through getContentList.
 */
public interface CapitalInfoContract {
    interface View extends MyWithdrawalContract.View {
        Observable<List> getContentList(int curPage, int pageSize);
    }

    interface Presenter extends IBasePresenter {

    }
}
