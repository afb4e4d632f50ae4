/*
 * Account bean with mostly public fields; getUid and getTelephone turn a null value into an empty
 * string, while the other getters return fields as stored.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

public class LoginAccountInfo implements Serializable {

    private String uid;
    public String account;//账号
    public String nickName;
    /**
     * Defaults to "2" when no gender is supplied.
     */
    public String gender = "2";
    public String thirdImg;
    public String login_token;
    public String telephone = "";

    @Override
    public String toString() {
        // Returns an empty string, so logging this object shows none of its fields.
        return "";
    }


    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /** 是否第一次登陆 */
    private boolean is_first_login;


    public String overageMoney;
    public String registerTime;
    public String mark;

    public boolean getIs_first_login() {
        return is_first_login;
    }

    public void setIs_first_login(boolean is_first_login) {
        this.is_first_login = is_first_login;
    }

    public String getUid() {
          // Null and empty both yield "", so callers can use isEmpty or equals without a null
          // check; for example uid null gives "".
          if(uid == null || "".equals(uid)){
              return "";
          }
        return uid;
    }

    public String getTelephone() {
        return telephone==null?"":telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
