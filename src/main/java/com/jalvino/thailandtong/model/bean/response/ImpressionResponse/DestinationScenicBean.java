package com.jalvino.thailandtong.model.bean.response.ImpressionResponse;

import com.jalvino.thailandtong.model.bean.response.ScenicListResponse;

/** Scenic, museum or exhibition list section of a destination. */
public class DestinationScenicBean extends ScenicListResponse {
}
