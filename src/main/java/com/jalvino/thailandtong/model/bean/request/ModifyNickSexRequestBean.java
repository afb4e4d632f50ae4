/*
 * Request for changing nickname and gender. The token goes into the inherited accessToken field,
 * and a Param keeps nick, gender and a type fixed at 1. toParams passes TextUtil.mapToString an
 * empty map.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;
import com.bratetra.basecomponet.common.utils.TextUtil;

import java.util.HashMap;

public class ModifyNickSexRequestBean extends BaseRequestBean{
    private Param param;
    public ModifyNickSexRequestBean(String accessToken,Param param) {
        this.accessToken = accessToken;
        this.param=param;
    }

    @Override
    public String toParams() {
        HashMap<String,String> params=new HashMap<>();

        return TextUtil.mapToString(params);
    }

    public static class Param{

        private int type = 1;
         private String nick;
        private int gender;

        public Param(String nick, int gender){
            this.nick = nick;
            this.gender = gender;
        }
    }
}
