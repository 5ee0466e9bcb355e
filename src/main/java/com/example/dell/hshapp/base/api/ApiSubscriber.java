package com.example.dell.hshapp.base.api;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer for API streams: the value goes to onSucceed, any error to onFail as a NetError.
 */
public abstract class ApiSubscriber<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
        onSucceed(t);
    }

    @Override
    public void onError(Throwable e) {
        onFail(new NetError(e));
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onFail(NetError error);

    protected abstract void onSucceed(T t);
}
