/*
 * Adds an AccountInfoBean result to the shared response status of BaseResponseBean.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import com.bratetra.basecomponet.user.model.AccountInfoBean;

public class LoginResponseBean extends BaseResponseBean implements Serializable {
    /**
     * Public, so it can be set without the setter.
     */
    public AccountInfoBean result;

    public AccountInfoBean getResult() {
        return result;
    }

    public void setResult(AccountInfoBean result) {
        this.result = result;
    }
}
