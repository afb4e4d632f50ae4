/*
 * Wraps the user's balance as result, then purse, then money; the Purse type is also used by
 * PurseBeanResponse.Result.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** Wallet balance of the user. */
public class RechargeDataBean extends BaseResponseBean implements Serializable {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {

        private Purse purse;

        public Purse getPurse() {
            return purse;
        }

        public void setPurse(Purse purse) {
            this.purse = purse;
        }
    }

    public static class Purse implements Serializable {

        /**
         * A float that defaults to 0 when unset; float cannot hold every decimal amount exactly,
         * so 0.1, for example, is stored only approximately.
         */
        private float money;

        public float getMoney() {
            return money;
        }

        public void setMoney(float money) {
            this.money = money;
        }
    }
}
