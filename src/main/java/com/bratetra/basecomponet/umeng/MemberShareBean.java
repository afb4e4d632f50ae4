/*
 * Response body for the member-share request. Beyond what BaseResponseBean carries, it wraps one
 * nested Result holding the info text, coupon_money, share code, qcode URL and a ShareInfoAll with
 * per-channel share content. ShareManager.getMemberShare passes a parsed instance to
 * MemberShareInterface.onGetSuccess.
 */
package com.bratetra.basecomponet.umeng;

public class MemberShareBean extends BaseResponseBean{
    public static class Result{
        private String info;
        private String coupon_money;
        private String share_code;
        private String qcode_url;
        /**
         * share_info is public as well as having accessors, so callers may read it either way; it
         * is the type ShareDialog.setShareInfoAll accepts.
         */
        public ShareInfoAll share_info;

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public void setCoupon_money(String coupon_money) {
            this.coupon_money = coupon_money;
        }

        public String getShare_code() {
            return share_code;
        }

        public void setShare_code(String share_code) {
            this.share_code = share_code;
        }

        public String getQcode_url() {
            return qcode_url;
        }

        public void setQcode_url(String qcode_url) {
            this.qcode_url = qcode_url;
        }

        public ShareInfoAll getShare_info() {
            return share_info;
        }

        public void setShare_info(ShareInfoAll share_info) {
            this.share_info = share_info;
        }
    }

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
