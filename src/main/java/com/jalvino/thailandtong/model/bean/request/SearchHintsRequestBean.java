/*
 * Request holding a public keyword, which toParams puts under the keyword key.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;
import com.bratetra.basecomponet.common.utils.TextUtil;

import java.util.HashMap;

public class SearchHintsRequestBean extends BaseRequestBean{
    public String keyword;


    public SearchHintsRequestBean(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public String toParams() {
        HashMap<String,String> params=new HashMap<>();

        // String.valueOf turns a null keyword into the text "null", so the entry's value is never
        // null.
        params.put("keyword",String.valueOf(keyword));
       return TextUtil.mapToString(params);
    }
}
