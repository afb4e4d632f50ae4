/*
 * Wraps a Params pair of scenic id and type, both ints, which setParams can replace. toParams
 * passes TextUtil.mapToString a map with no entries, so neither value appears in that string.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;
import com.bratetra.basecomponet.common.utils.TextUtil;

import java.util.HashMap;

public class AudioCountRequestBean extends BaseRequestBean{
    private Params param;

    public AudioCountRequestBean(Params param) {
        this.param = param;
    }

    public void setParams(Params param) {
        this.param = param;
    }

    @Override
    public String toParams() {
        HashMap<String,String> params = new HashMap<>();
        return TextUtil.mapToString(params);
    }

    public static class Params{
        private int scenicId;
        private int type;
        public Params(int scenicId,int type){
            this.scenicId = scenicId;
            this.type = type;
        }
    }
}
