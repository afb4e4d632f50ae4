/*
 * Sign-up request wrapping a Param of verification code, account, password and invitation code.
 * Each Param also copies MyApplication.PACKAGENAME into package_name when it is created. toParams
 * passes TextUtil.mapToString an empty map.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.jalvino.thailandtong.MyApplication;
import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;
import com.bratetra.basecomponet.common.utils.TextUtil;

import java.util.HashMap;

public class SignUpRequestBean extends BaseRequestBean{

    public Param param;

    public SignUpRequestBean(Param param) {
        this.param = param;
    }

    @Override
    public String toParams() {
        HashMap<String,String> params = new HashMap<>();
        return TextUtil.mapToString(params);
    }

    public static class Param{
        private String verification;
        private String account;
        private String password;
        private String invitationCode;
        /**
         * Read from the static field when the Param is created, so a later change to PACKAGENAME
         * does not reach existing Params.
         */
        private String package_name = MyApplication.PACKAGENAME;
        public Param(String verification, String account, String password, String invitationCode){
            this.verification = verification;
            this.account = account;
            this.password = password;
            this.invitationCode = invitationCode;
        }
    }
}
