package com.bratetra.basecomponet.common.eventbean;

/** Posted after login or payment: cached user data must be reloaded. */
public class ClearMyDataEvent {
}
