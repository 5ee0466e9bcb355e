/*
 * Event bus for the app, built on one PublishSubject inside a lazily created shared instance.
 * Senders push any object with send, or an object tagged with an int code with post. Receivers
 * subscribe through the toObservable overloads, filtered by class or by code plus payload class. A
 * PublishSubject does not replay, so a subscriber sees only events sent after it subscribed.
 */
package com.example.dell.hshapp.rxbus;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {
    private static volatile RxBus mDefaultInstance;
    private final Subject<Object> _bus;

    private RxBus() {
        _bus = PublishSubject.create().toSerialized();
    }

    public static RxBus getDefault() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // instance, and the locked check stops two threads from each creating one.
        if (mDefaultInstance == null) {
            synchronized (RxBus.class) {
                if (mDefaultInstance == null) {
                    mDefaultInstance = new RxBus();
                }
            }
        }
        return mDefaultInstance;
    }

    public void send(Object event) {
        _bus.onNext(event);
    }

    public Observable<Object> toObservable() {
        return _bus;
    }

    public <T> Observable<T> toObservable(Class<T> tClass) {
        return _bus.ofType(tClass);
    }


    public void post(int code, Object object) {
        _bus.onNext(new RxEvent(code, object));
    }

    /**
     * Only events sent with post can match, because raw objects from send fail
     * ofType(RxEvent.class). For code 5 and String.class, RxEvent(5, "a") yields "a", while
     * RxEvent(5, 7) and RxEvent(3, "a") are dropped, so cast only ever sees matching objects.
     */
    public <T> Observable<T> toObservable(final int code, final Class<T> tClass) {
        return _bus.ofType(RxEvent.class)
                .filter(new io.reactivex.functions.Predicate<RxEvent>() {
                    @Override
                    public boolean test(RxEvent event) throws Exception {//两层过滤，一层通过code过滤事件，一层通过class类型过滤事件
                        return event.getCode() == code && tClass.isInstance(event.getObject());
                    }
                })
                .map(new Function<RxEvent, Object>() {
                    @Override
                    public Object apply(RxEvent event) throws Exception {
                        return event.getObject();
                    }
                })
                .cast(tClass);
    }

    public boolean hasObservers() {
        return _bus.hasObservers();
    }

}
