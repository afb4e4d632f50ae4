package com.bratetra.fmmodule.model;

import com.bratetra.basecomponet.umeng.BaseResponseBean;

/** Response envelope of the FM module (the same errorCode/errorMsg envelope as BaseResponseBean). */
public class BaseResponse extends BaseResponseBean {
}
