/*
 * Wraps the default EventBus so that registering and unregistering are idempotent. Each checks
 * isRegistered first, because EventBus throws when the same subscriber is registered twice.
 */
package com.youcheng.publiclibrary.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus is EventBus's default instance.
 */
public class EventBusUtils {

  private EventBusUtils() {
  }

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

  /**
   * Only EventMessage events can be posted through this method.
   */
  public static void post(EventMessage event) {
    EventBus.getDefault().post(event);
  }
}
