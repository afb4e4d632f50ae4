package com.bratetra.fmmodule.model;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;

/** Parameters of the FM audio and FM home requests (the common ones only). */
public class FmAudioRequest extends BaseRequestBean {
}
