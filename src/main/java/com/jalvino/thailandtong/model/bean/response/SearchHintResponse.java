package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Search suggestions for the typed text. */
public class SearchHintResponse extends BaseResponseBean implements Serializable {

    public List<ResponseHint> result = new ArrayList<>();
}
