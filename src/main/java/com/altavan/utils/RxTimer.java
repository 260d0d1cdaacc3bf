/*
 * Runs a repeating callback on the main thread until cancelled; interval stores the subscription
 * and cancel disposes it.
 */
package com.altavan.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 定时器：每隔 milliseconds 在主线程回调一次 action，回调里可以直接操作界面；cancel 停止它。
 */
public class RxTimer {
    private Disposable disposable;

    public void interval(long milliseconds, final RxAction rxAction) {
        // The first tick comes after one full period and the count starts at 0, e.g. 1000 ms gives
        // 0 at 1 s and 1 at 2 s; ticks are produced off the main thread and observeOn hands them
        // over.
        disposable = Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long number) {
                        rxAction.action(number);
                    }
                });
    }

    public void cancel() {
        // Does nothing if interval was never called.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public interface RxAction {
        void action(long number);
    }
}
