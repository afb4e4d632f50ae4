package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** Museum or show detail response (only its errorCode is read). */
public class MuseumResponse extends BaseResponseBean implements Serializable {
}
