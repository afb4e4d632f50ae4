/*
 * Request carrying two tokens, a timestamp and a package name; toString renders them as
 * brace-wrapped key='value' pairs.
 */
package com.jalvino.thailandtong.model.bean.request;

public class GiveBonusesRequest {

    private String access_token;
    private String device_token;
    private String time;
    private String package_name;

    public GiveBonusesRequest(String access_token, String device_token, String packageName) {
        this.access_token = access_token;
        this.device_token = device_token;
        // time is the construction moment in milliseconds as text; package_name gets "_android"
        // appended, e.g. "app" becomes "app_android".
        this.time = System.currentTimeMillis()+"";
        this.package_name = packageName+"_android";
    }

    @Override
    public String toString() {
        return "{" +
                "access_token='" + access_token + '\'' +
                ", device_token='" + device_token + '\'' +
                ", time='" + time + '\'' +
                ", package_name='" + package_name + '\'' +
                '}';
    }
}
