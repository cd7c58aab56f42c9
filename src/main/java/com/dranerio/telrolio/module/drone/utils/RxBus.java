/*
 * A process-wide event bus: push sends an object to every current subscriber, and ofType gives a
 * stream filtered to one class. A PublishProcessor keeps no past events, so late subscribers miss
 * anything pushed earlier.
 */
package com.dranerio.telrolio.module.drone.utils;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

public class RxBus {
    static FlowableProcessor processor = PublishProcessor.create().toSerialized();

    public static void push(Object object) {
        processor.onNext(object);
    }

    public static <T> Flowable<T> ofType(Class<T> tClass) {
        return processor.ofType(tClass);

    }
}
