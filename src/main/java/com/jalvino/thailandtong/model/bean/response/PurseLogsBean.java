/*
 * Holds a list of wallet log entries under Result, and each PurseLogs keeps note, action, money
 * and create_time as strings. The list starts empty, so getPurses_logs() returns an empty list
 * rather than null unless setPurses_logs(null) is called.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Wallet records (action "1" = recharge). */
public class PurseLogsBean extends BaseResponseBean implements Serializable {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {

        /**
         * Starting as an empty ArrayList lets callers iterate without a null check; the setter
         * replaces the list object rather than copying into it.
         */
        private List<PurseLogs> purses_logs = new ArrayList<>();

        public List<PurseLogs> getPurses_logs() {
            return purses_logs;
        }

        public void setPurses_logs(List<PurseLogs> purses_logs) {
            this.purses_logs = purses_logs;
        }
    }

    public static class PurseLogs implements Serializable {

        private String note;

        private String action;

        /**
         * Money and time stay strings, so any arithmetic or date ordering needs parsing by the
         * caller.
         */
        private String money;

        private String create_time;

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
