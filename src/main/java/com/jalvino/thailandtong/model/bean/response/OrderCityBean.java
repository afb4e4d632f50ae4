package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** A cached page of the user's orders for one city. */
public class OrderCityBean extends BaseResponseBean implements Serializable {
}
