package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** Response envelope of the app's own API (errorCode "1" = success, errorMsg). */
public class BaseResponseBean extends com.bratetra.basecomponet.umeng.BaseResponseBean implements Serializable {
}
