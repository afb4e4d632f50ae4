package com.bratetra.basecomponet.common.eventbean;

/** Posted when a user has logged in. */
public class LoginEvent {
}
