/*
 * Unwraps each HttpResult into its data on the io scheduler and turns any non-success result code
 * into an error.
 */
package com.example.dell.hshapp.api;

import com.example.dell.hshapp.mvp.model.api.response.HttpResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

/**
 * 解包HttpResult，结果不为"1"时抛出异常
 */

public class DefaultTransformer<T> implements ObservableTransformer<HttpResult<T>, T> {

    @Override
    public ObservableSource<T> apply(Observable<HttpResult<T>> httpResultObservable) {
        return httpResultObservable
                .map(
                        httpResult -> {
                            // Only the exact string "1" passes; a null code or any other value,
                            // such as "0", ends the stream with the server's message.
                            if (httpResult.getResult() == null || !"1".equals(httpResult.getResult())) {
                                throw new Exception(httpResult.getMsg());
                            }
                            // RxJava 2 rejects a null returned from map, so a success that carries
                            // no data also arrives as an error.
                            return httpResult.getData();
                        })
                .subscribeOn(Schedulers.io());
    }
}
