/*
 * Builds the image verification code URL and remembers the key it used, so a later request can
 * send the same key with the typed code.
 */
package com.jalvino.thailandtong.presenter.user;

import android.content.Context;

import com.bratetra.basecomponet.common.config.APIURL;

public class PicVerifycodeManager {
    private Context mContext;
    private String verify_code_key;

    public String getVerify_code_key() {
        return verify_code_key;
    }

    public PicVerifycodeManager(Context mContext) {
        this.mContext = mContext;
    }

    public String getPicverifycodeUrl(){
        String picverifycodeUrl = "";
        try {
            String time = System.currentTimeMillis() + "";
            // Example: millisecond time 12345 gives key "1234599". Each call replaces the stored
            // key, so only the latest image's key is kept.
            verify_code_key = time + "99";
            picverifycodeUrl = APIURL.URL_PIC_VERIFYCODE() + verify_code_key;
            return picverifycodeUrl;

        }catch (Exception e){

            return picverifycodeUrl;
        }
    }
}
