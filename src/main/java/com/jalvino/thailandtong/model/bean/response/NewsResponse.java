package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** Museum news (博文) or show list of a scenic (only its errorCode is read). */
public class NewsResponse extends BaseResponseBean implements Serializable {
}
