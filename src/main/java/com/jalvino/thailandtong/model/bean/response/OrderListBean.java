/*
 * Wraps a Result holding an order list and a not_pay_num string under an external
 * BaseResponseBean; result and its order list both start non-null.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderListBean extends com.bratetra.basecomponet.umeng.BaseResponseBean{

    private Result result = new Result();

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Concatenates with no separators, so errorCode 0 and errorMsg ok give
        // "errorCode==0errorMsg==okSenicListBean{result=...}"; Result has no toString, so it
        // prints as class name and hash.
        return "errorCode==" + errorCode + "errorMsg==" + errorMsg + "SenicListBean{" +
                "result=" + result + '}';
    }

    public static class Result implements Serializable{

        private String not_pay_num;

        public String getNot_pay_num() {
            return not_pay_num;
        }

        public void setNot_pay_num(String not_pay_num) {
            this.not_pay_num = not_pay_num;
        }

        private List<OrderBean> order = new ArrayList<>();

        public List<OrderBean> getOrder() {
            return order;
        }

        public void setOrders(List<OrderBean> order) {
            this.order = order;
        }


    }


    
}
