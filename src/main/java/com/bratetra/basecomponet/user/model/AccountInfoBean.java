/*
 * Serializable record of a signed-in user's account data, filled through public fields or setters.
 * The constructor gives gender a default of "2", and the uid and telephone getters turn missing
 * values into an empty string.
 */
package com.bratetra.basecomponet.user.model;

import java.io.Serializable;

public class AccountInfoBean implements Serializable
{
	public boolean is_first_login;// 是否是首次登录
	public String gender;// 性别
	public String nickName;// 昵称
	public String access_token;
	public String uid;
	public String telephone = "";
	/**登录token*/
	public String login_token;
	public String account;
	
	public String getNickName()
    {
        return nickName;
    }

    public void setNickName(String nickName)
    {
        this.nickName = nickName;
    }
    
	public boolean getIs_first_login()
	{
		return is_first_login;
	}

	public void setIs_first_login(boolean is_first_login)
	{
		this.is_first_login = is_first_login;
	}
	public AccountInfoBean()
	{
		super();
		this.gender = "2";
	}

	public String getAccess_token()
	{
		return access_token;
	}

	public void setAccess_token(String access_token)
	{
		this.access_token = access_token;
	}

	public String getUid()
	{
		// Returns "" for null as well as for empty, so callers never get null; e.g. uid null gives
		// "".
		if (uid == null || "".equals(uid))
		{
			return "";
		}
		return uid;
	}

	public String getTelephone()
	{
		// Only null is mapped to "". The field starts as "" and becomes null only through
		// setTelephone(null) or direct assignment.
		if (telephone == null)
		{
			return "";
		}
		return telephone;
	}

	public void setTelephone(String telephone)
	{
		this.telephone = telephone;
	}

	public String getGender()
	{
		return gender;
	}

	public void setGender(String gender)
	{
		this.gender = gender;
	}

	public void setUid(String uid)
	{
		this.uid = uid;
	}
	
	/**
     * 登录token
     */
    public String getLogin_token()
    {
        return login_token;
    }

    public void setLogin_token(String login_token)
    {
        this.login_token = login_token;
    }

	public String is_need_bind_phone;// 是否需要绑定手机号
	 
	public String getIs_need_bind_phone()
	{
		return is_need_bind_phone;
	}

	public void setIs_need_bind_phone(String is_need_bind_phone)
	{
		this.is_need_bind_phone = is_need_bind_phone;
	}

	public String thirdType;// 三方登录类型
	public String thirdOpenid;
	public String thirdImg;// 三方登录头像
	public String platType;// 注册平台
	public String registerTime;// 注册时间
	public String mark;
	public String overageMoney;// 余额


	public String getThirdOpenid()
	{
		return thirdOpenid;
	}

	public void setThirdOpenid(String thirdOpenid)
	{
		this.thirdOpenid = thirdOpenid;
	}

	@Override
	public String toString()
	{

		// Every instance prints as an empty string, so logging the bean shows none of its field
		// values.
		return "";
	}

}
