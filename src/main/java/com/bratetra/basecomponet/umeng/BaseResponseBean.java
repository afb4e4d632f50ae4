/*
 * Holds the two status strings that every response class extending it shares, beside each
 * subclass's own result field.
 */
package com.bratetra.basecomponet.umeng;

import java.io.Serializable;

/** Response envelope of the API: errorCode ("1" = success) and errorMsg. */
public class BaseResponseBean implements Serializable {
    /**
     * A String, not a number: callers test "1".equals(errorCode), which gives false rather than an
     * exception when the code is null.
     */
    protected String errorCode;
    protected String errorMsg;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
