/*
 * Holds nine string fields with plain getters and setters. Gson maps each field by its own name,
 * except packageX.
 */
package com.jalvino.thailandtong.model.bean.response;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** WeChat/Alipay prepay parameters handed to the payment SDK. */
public class PrePayInfo implements Serializable {

    private String appid;

    private String partnerid;

    private String prepayid;

    private String noncestr;

    /**
     * Kept as a string, as are all nine fields, so no number conversion happens here and the value
     * is passed on exactly as stored.
     */
    private String timestamp;

    @SerializedName("package")
    private String packageX;

    private String sign;

    /**
     * out_trade_no and order_id are separate fields; nothing here derives one from the other.
     */
    private String out_trade_no;

    private String order_id;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
