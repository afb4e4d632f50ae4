package com.bratetra.basecomponet.common.eventbean;

/** Posted after login: screens that parked an action for login carry it on. */
public class JumpEvent {
}
