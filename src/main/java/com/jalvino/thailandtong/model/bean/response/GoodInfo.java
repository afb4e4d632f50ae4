package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** Product info of a guide. */
public class GoodInfo implements Serializable {
}
