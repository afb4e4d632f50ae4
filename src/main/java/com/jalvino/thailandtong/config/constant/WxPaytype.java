package com.jalvino.thailandtong.config.constant;

/** 微信支付发起方，支付结果回来时据此决定确认哪类订单。 */
public enum WxPaytype {
    /** 购买景区/国家/城市包 */
    BUYSCENICORCOUNTRY,
    /** 购买课程 */
    PAY_COURSE,
    /** 钱包充值 */
    RECHARGE
}
