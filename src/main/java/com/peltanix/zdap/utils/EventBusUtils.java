/*
 * Thin wrappers over the default EventBus instance for registering subscribers and posting normal
 * or sticky events.
 */
package com.peltanix.zdap.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 默认实例的简单封装，注册/反注册前先检查，避免重复注册抛异常。
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void postSticky(Object event) {
        // The event stays cached and is handed to sticky subscribers that register later, until
        // removeStickyEvent clears that event type.
        EventBus.getDefault().postSticky(event);
    }

    public static void removeStickyEvent(Class<?> eventType) {
        EventBus.getDefault().removeStickyEvent(eventType);
    }
}
