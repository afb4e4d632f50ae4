/*
 * Carries a wallet response as a Result holding the balance, reused from RechargeDataBean.Purse,
 * and the largest recharge offer as a MaxPurseRecharge. Callers read getResult(), then getPurse()
 * or getMax_purse_recharge(), and each step can return null when that value was never set.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** Wallet info: the balance and the largest recharge offer (recharge amount and gift). */
public class PurseBeanResponse extends BaseResponseBean implements Serializable {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {

        private MaxPurseRecharge max_purse_recharge;

        /**
         * Has a getter but no setter, so it stays null unless it is filled by some other means.
         */
        private RechargeDataBean.Purse purse;

        public RechargeDataBean.Purse getPurse() {
            return purse;
        }

        public MaxPurseRecharge getMax_purse_recharge() {
            return max_purse_recharge;
        }

        public void setMax_purse_recharge(MaxPurseRecharge max_purse_recharge) {
            this.max_purse_recharge = max_purse_recharge;
        }
    }

    public static class MaxPurseRecharge implements Serializable {

        /**
         * Both amounts are floats that default to 0 when unset, so a gift of 0 cannot be told
         * apart from a missing one.
         */
        private float excharge;

        private float give;

        public float getExcharge() {
            return excharge;
        }

        public void setExcharge(float excharge) {
            this.excharge = excharge;
        }

        public float getGive() {
            return give;
        }

        public void setGive(float give) {
            this.give = give;
        }
    }
}
