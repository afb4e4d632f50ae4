/*
 * Result adds the user's coupon list, a count of usable coupons and a telephone string to the
 * status envelope. can_use_num is taken as sent and is not computed from the coupons' status
 * values.
 */
package com.bratetra.basecomponet.user.model;

import com.bratetra.basecomponet.umeng.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

/** Answer of the coupon list / coupon check calls. */
public class CouponListBean extends BaseResponseBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private List<Coupon> coupon;
        /**
         * An int, so it reads 0 unless set; it can disagree with the number of coupons whose
         * status is 1.
         */
        private int can_use_num;
        private String telephone;

        public List<Coupon> getCoupon() {
            return coupon;
        }

        public void setCoupon(List<Coupon> coupon) {
            this.coupon = coupon;
        }

        public int getCan_use_num() {
            return can_use_num;
        }

        public void setCan_use_num(int can_use_num) {
            this.can_use_num = can_use_num;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }
    }
}
