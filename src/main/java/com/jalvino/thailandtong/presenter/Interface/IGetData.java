/*
 * A callback with untyped Object payloads, so implementers must cast both results.
 */
package com.jalvino.thailandtong.presenter.Interface;

/** 通用数据回调：成功时给出响应对象，失败时给出错误信息。 */
public interface IGetData {
    void onSuccess(Object o);

    void onFailed(Object errorMsg);
}
