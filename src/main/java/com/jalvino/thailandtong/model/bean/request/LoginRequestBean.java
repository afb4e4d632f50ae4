/*
 * Wraps account and password in a Params object that setParams can replace. toParams passes
 * TextUtil.mapToString an empty map, so neither credential is part of that string.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;
import com.bratetra.basecomponet.common.utils.TextUtil;

import java.util.HashMap;

public class LoginRequestBean extends BaseRequestBean{
    private Params param;

    public LoginRequestBean(Params param) {
        this.param = param;
    }

    public void setParams(Params param) {
        this.param = param;
    }

    @Override
    public String toParams() {
        HashMap<String,String> params = new HashMap<>();
        return TextUtil.mapToString(params);
    }

    public static class Params{
        private String account;
        private String password;

        public Params(String account, String password) {
            this.account = account;
            this.password = password;
        }
    }
}
