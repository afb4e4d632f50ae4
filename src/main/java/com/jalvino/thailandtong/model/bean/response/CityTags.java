package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** City tag of the search page. */
public class CityTags implements Serializable {
}
