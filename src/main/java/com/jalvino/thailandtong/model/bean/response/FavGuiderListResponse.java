/*
 * Carries a list of GuiderInfoBean items plus a recruit_actor string inside Result; result starts
 * null, while items starts as an empty list.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public  class FavGuiderListResponse extends BaseResponseBean{

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Result is an inner, non-static class, so every instance is tied to an enclosing
     * FavGuiderListResponse, and the no-argument constructor receives that instance implicitly.
     */
    public class Result implements Serializable{
        String recruit_actor;

        public String getRecruit_actor() {
            return recruit_actor;
        }

        public void setRecruit_actor(String recruit_actor) {
            this.recruit_actor = recruit_actor;
        }


        public Result() {
        }


        public List<GuiderInfoBean> items = new ArrayList<>();

        public List<GuiderInfoBean> getItems() {
            return items;
        }

        public void setItems(List<GuiderInfoBean> items) {
            this.items = items;
        }



    }


}
