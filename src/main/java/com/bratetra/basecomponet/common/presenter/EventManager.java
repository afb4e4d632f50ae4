package com.bratetra.basecomponet.common.presenter;

/** The same as the app's {@link com.jalvino.thailandtong.presenter.user.EventManager}. */
public class EventManager extends com.jalvino.thailandtong.presenter.user.EventManager {
}
