package com.jalvino.thailandtong.presenter.scenic;

/** 平面（手绘）地图导览；高德地图导览见 MapNavigateManager，两者共用日志标签。 */
public class PlaneNavigateManager {
}
