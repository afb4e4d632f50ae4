/*
 * Implements HttpParamModel with an access token and a Param that stores gender as an int.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.litesuits.http.request.param.HttpParamModel;

public class ChangeGenderRequest implements HttpParamModel{
    private Param param;
    private String accessToken;
    public ChangeGenderRequest(String accessToken, Param param){
        this.param = param;
        this.accessToken = accessToken;
    }
    public static class Param{
        private int gender;

        public Param(String gender){
            // Integer.parseInt throws NumberFormatException for null or non-numeric text, e.g. "1"
            // gives 1 but "male" fails.
            this.gender = Integer.parseInt(gender);
        }
    }
}
