/*
 * Holds a user's account, uid, time, device id, platform, package name and login token, all set in
 * the constructor, and renders them as JSON-shaped text.
 */
package com.bratetra.basecomponet.user.model;

public class AccessTokenBean
{
	public String account;// 用户账号
	public int uid;
	public long time;
	public String IMEI;
	public String platfrom;// 登录平台
	public String package_name;// 包名
	public String login_token;

	public AccessTokenBean(String account, int uid, long time,
			String imei, String platfrom, String package_name, String login_token) {
		super();
		this.account = account;
		this.uid = uid;
		this.time = time;
		IMEI = imei;
        this.platfrom = platfrom;
		this.package_name = package_name;
		this.login_token=login_token;
	}

	@Override
	public String toString()
	{
		// String fields go in quotes while uid and time are bare numbers, so account "a" with uid
		// 5 begins {"account":"a", "uid":5.
		return "{" + "\"account\":\"" + account + "\", \"uid\":" + uid
				+ ", \"time\":" + time + ", \"IMEI\":\"" + IMEI
				+ "\", \"platfrom\":\"" + platfrom + "\",\"package_name\":\""
            + package_name + "\",\"login_token\":\"" + login_token + "\"}";
	}

}
