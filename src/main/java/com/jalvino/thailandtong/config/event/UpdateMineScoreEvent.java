package com.jalvino.thailandtong.config.event;

/** 用户已完成应用评分，“我的”页面收到后去掉“评价得5元”入口。 */
public class UpdateMineScoreEvent {
}
