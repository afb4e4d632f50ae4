/*
 * Collects the parameters for activating a code. The constructor takes the code, scenic id, code
 * type and product id from the caller and reads the device token and access token from
 * EncryptionManager. Platform starts as "Android" and language as 1. toParams puts code, both
 * tokens, platform and language into a map and formats it with TextUtil.mapToString. scenicId,
 * codeType, productId and deviceid are not part of that string.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.presenter.EncryptionManager;
import com.bratetra.basecomponet.common.utils.TextUtil;

import java.util.HashMap;

public class ActivateRequest {
    private String code;
    private String device_token;
    /**
     * The field's spelling platfrom is also the literal key written in toParams, so renaming the
     * field alone leaves the key unchanged.
     */
    private String platfrom = "Android";
    private int language = 1;
    private String deviceid;
    private String access_token;
    private String scenicId;
    private String codeType;
    private String productId;
    public ActivateRequest(String code,String scenicId,String codeType,String productId){
        this.code = code;
        // Both tokens are read once, at construction; a later change in EncryptionManager reaches
        // this object only through setDevice_token or setAccess_token.
        device_token = EncryptionManager.getIMEI();
        this.scenicId = scenicId;
        this.access_token = EncryptionManager.getAccessToken();
        this.codeType = codeType;
        this.productId = productId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public void setPlatfrom(String platfrom) {
        this.platfrom = platfrom;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public String getCode() {
        return code;
    }

    public String getDevice_token() {
        return device_token;
    }

    public String getPlatfrom() {
        return platfrom;
    }

    public int getLanguage() {
        return language;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid (String deviceid){
        this.deviceid=deviceid;
    }
    public String getAccess_token () {
        return access_token;
    }

    public void setAccess_token (String access_token){
        this.access_token=access_token;
    }

    public String getScenicId() {
        return scenicId;
    }

    public void setScenicId(String scenicId) {
        this.scenicId = scenicId;
    }

    public String getCodeType() {
        return codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * String.valueOf turns a null field into the text "null" rather than dropping the entry, e.g.
     * a null code puts "null" under the code key. HashMap keeps no insertion order, so the entries
     * reach mapToString in an unspecified order.
     */
    public String toParams(){
        HashMap<String,String> params = new HashMap<>();
        params.put("code",String.valueOf(code));
        params.put("device_token",String.valueOf(device_token));
        params.put("access_token",String.valueOf(access_token));
        params.put("platfrom",String.valueOf(platfrom));
        params.put("language",String.valueOf(language));
        return TextUtil.mapToString(params);
    }
}
