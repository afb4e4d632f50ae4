package com.jalvino.thailandtong.config.event;

/** 优惠券有变化（领取成功等），优惠券相关界面收到后重新加载。 */
public class RefreshCouponEvent {
}
