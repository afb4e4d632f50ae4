/*
 * Event with one flag. The no-argument form leaves check false until the setter runs.
 */
package com.jalvino.thailandtong.model.bean;

/** 优惠券选择有变化；check 为 true 时结算页重新查询可用优惠。 */
public class CheckCoupon {
    private boolean check;

    public CheckCoupon() {
    }

    public CheckCoupon(boolean check) {
        this.check = check;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
