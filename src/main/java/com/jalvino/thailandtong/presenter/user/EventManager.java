/*
 * Posts a MineNumEvent with its update flag set on the default EventBus, so subscribers reload the
 * counts. The second overload also sets a type string on the event.
 */
package com.jalvino.thailandtong.presenter.user;

import com.jalvino.thailandtong.model.bean.eventbean.MineNumEvent;

import de.greenrobot.event.EventBus;

public class EventManager {
    public static void updateMineNum(){
        MineNumEvent mineNumEvent=new MineNumEvent();
        mineNumEvent.setIsUpdate(true);
        EventBus.getDefault().post(mineNumEvent);
    }

    /**
     * Same as the no-argument form, and also stores the given type on the event before posting.
     */
    public static void updateMineNum(String type){

        MineNumEvent mineNumEvent=new MineNumEvent();
        mineNumEvent.setIsUpdate(true);
        mineNumEvent.setType(type);
        EventBus.getDefault().post(mineNumEvent);
    }
}
