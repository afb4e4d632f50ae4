package com.jalvino.thailandtong.view.widget.customdialog;

import android.app.Dialog;
import android.content.Context;

import java.lang.reflect.Method;

import de.greenrobot.event.EventBus;

/**
 * Dialog base that subscribes a subclass declaring onEvent* handlers to the EventBus while it is
 * shown (EventBus 2 rejects subscribers without such a method).
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private boolean hasEventHandler() {
        for (Method method : getClass().getMethods()) {
            if (method.getName().startsWith("onEvent")) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (hasEventHandler() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }
}
