package com.jalvino.thailandtong.model.bean.eventbean;

/** “我的”页面数字需要刷新；与 basecomponet 的 MineNumEvent 是同一事件（订阅者收基类）。 */
public class MineNumEvent extends com.bratetra.basecomponet.common.eventbean.MineNumEvent {
}
