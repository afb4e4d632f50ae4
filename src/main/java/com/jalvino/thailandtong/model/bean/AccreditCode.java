/*
 * Immutable holder for the three plain-text values of an authorization code: a time string, a
 * device identifier and the app version code, all fixed at construction.
 */
package com.jalvino.thailandtong.model.bean;

/** 授权认证码明文：时间戳、设备码与应用版本号，序列化为 JSON 后加密。 */
public class AccreditCode {
    private String time;
    private String imei;
    private String version_code;

    public AccreditCode(String time, String imei, String version_code) {
        this.time = time;
        this.imei = imei;
        this.version_code = version_code;
    }

    public String getTime() {
        return time;
    }

    public String getImei() {
        return imei;
    }

    public String getVersion_code() {
        return version_code;
    }
}
