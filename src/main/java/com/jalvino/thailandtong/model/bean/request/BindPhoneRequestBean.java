/*
 * Request for binding a phone number. The constructor writes the given token into the inherited
 * accessToken field and keeps a Param. Param has two forms: a short one with verification code,
 * password and telephone, and a long one that adds account, uid and third-party profile values.
 * toParams passes TextUtil.mapToString an empty map.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;
import com.bratetra.basecomponet.common.utils.TextUtil;

import java.util.HashMap;

public class BindPhoneRequestBean extends BaseRequestBean {
    private Param param;
    public BindPhoneRequestBean( String bdToken,Param param) {
        accessToken = bdToken;
        this.param = param;
    }

    @Override
    public String toParams() {
        HashMap<String,String> params=new HashMap<>();

        return TextUtil.mapToString(params);
    }

    public static class Param {
        private String verification;
        private String password;
        private String telephone;
        /**
         * Every Param starts with platfrom "Android"; neither constructor changes it.
         */
        private String platfrom = "Android";
        String account;//账号
        String uid;
        String thirdOpenid;//第三方token
        String thirdImg;//第三方头像
        String platType;//第三方标识
        String thirdType;
        String nickName;//第三方昵称
        String gender;


        /**
         * Short form: account, uid and every third-party field stay null.
         */
        public Param( String verification, String password,String telephone) {
            this.verification = verification;
            this.password = password;
            this.telephone = telephone;
        }

        /**
         * Arguments are assigned in field order with no checks; gender and the third-party values
         * stay strings.
         */
        public Param(String verification, String password, String telephone, String account,
                     String uid, String thirdOpenid, String thirdImg, String platType,
                     String thirdType, String nickName, String gender) {
            this.verification = verification;
            this.password = password;
            this.telephone = telephone;
            this.account = account;
            this.uid = uid;
            this.thirdOpenid = thirdOpenid;
            this.thirdImg = thirdImg;
            this.platType = platType;
            this.thirdType = thirdType;
            this.nickName = nickName;
            this.gender = gender;
        }
    }
}
