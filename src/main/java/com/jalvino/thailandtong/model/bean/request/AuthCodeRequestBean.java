/*
 * Builds the body of an auth-code request. Param takes one millisecond timestamp and from it
 * derives a DES-encrypted phone field and an MD5-of-MD5 sign. It also keeps the caller's verify
 * code key and code.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.jalvino.thailandtong.component.utils.base.MD5Util;
import com.bratetra.basecomponet.common.utils.DESUtil;

public class AuthCodeRequestBean{
    public Param param;

    public AuthCodeRequestBean(Param param) {
        this.param = param;
    }

    public static class Param{
        private String phone;
        private int sendType = 1;
        private String sign;
        private String verify_code_key;
        private String verify_code;
        private int type = 1;
        public Param(int sendType,String entropy,String verify_code_key,String verify_code){
            this.sendType = sendType;
            DESUtil desUtil = new DESUtil();
            // One time string feeds both results, e.g. entropy "x" at time 1700 is encrypted as
            // "x_1700_" plus a random double, and sign becomes MD5(MD5("1700")).
            String time = "" + System.currentTimeMillis();
            try {
                phone = desUtil.encrypt(entropy + "_" + time + "_" + Math.random());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                sign = MD5Util.MD5Encode(MD5Util.MD5Encode(time));
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.verify_code_key = verify_code_key;
            this.verify_code = verify_code;
        }
    }
}
