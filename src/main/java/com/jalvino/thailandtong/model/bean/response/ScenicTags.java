package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** Scenic tag of the search page. */
public class ScenicTags implements Serializable {
}
