package com.example.dell.hshapp.rxbus;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A subscriber by code and type gets only the payloads posted with that code and of that type. */
@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

    @Test
    public void postsAreFilteredByCodeAndPayloadType() {
        TestObserver<String> observer = RxBus.getDefault().toObservable(7, String.class).test();

        RxBus.getDefault().post(7, "wanted");
        RxBus.getDefault().post(8, "other code");
        RxBus.getDefault().post(7, 42);
        RxBus.getDefault().send("not an event");

        observer.assertNoErrors();
        observer.assertValues("wanted");
        observer.dispose();
    }
}
