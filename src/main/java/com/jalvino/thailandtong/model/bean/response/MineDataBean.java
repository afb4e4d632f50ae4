/*
 * Groups four independent blocks under result, beside the shared response status: a
 * RechargeDataBean, a CouponListBean and two OrderListBean. Each is a separate field with plain
 * accessors and no initialiser. Any one of them can be null while the others are filled, so
 * callers should check each before reading it.
 */
package com.jalvino.thailandtong.model.bean.response;

import com.bratetra.basecomponet.user.model.CouponListBean;
import java.io.Serializable;

/** Counters of the Mine page: wallet, coupons and unpaid scenic/course orders. */
public class MineDataBean extends BaseResponseBean implements Serializable {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {

        /**
         * Null until set, independently of the other three fields.
         */
        private RechargeDataBean charge_info;

        private CouponListBean coupon_info;

        /**
         * Same type as course_waitpay_info, so the two are told apart only by which field holds
         * them.
         */
        private OrderListBean waitpay_info;

        private OrderListBean course_waitpay_info;

        public RechargeDataBean getCharge_info() {
            return charge_info;
        }

        public void setCharge_info(RechargeDataBean charge_info) {
            this.charge_info = charge_info;
        }

        public CouponListBean getCoupon_info() {
            return coupon_info;
        }

        public void setCoupon_info(CouponListBean coupon_info) {
            this.coupon_info = coupon_info;
        }

        public OrderListBean getWaitpay_info() {
            return waitpay_info;
        }

        public void setWaitpay_info(OrderListBean waitpay_info) {
            this.waitpay_info = waitpay_info;
        }

        public OrderListBean getCourse_waitpay_info() {
            return course_waitpay_info;
        }

        public void setCourse_waitpay_info(OrderListBean course_waitpay_info) {
            this.course_waitpay_info = course_waitpay_info;
        }
    }
}
