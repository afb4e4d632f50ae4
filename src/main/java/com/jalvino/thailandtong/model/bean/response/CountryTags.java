package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** Country tag of the search page. */
public class CountryTags implements Serializable {
}
