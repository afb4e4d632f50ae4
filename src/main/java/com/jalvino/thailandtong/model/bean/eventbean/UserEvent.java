/*
 * Carries two Boolean flags, login and logout, both false at start; the setters accept null, and
 * the getters then return it unchanged.
 */
package com.jalvino.thailandtong.model.bean.eventbean;

public class UserEvent {

    private Boolean isLogin = false;

    private Boolean isLogout = false;

    public Boolean getLogin() {
        return isLogin;
    }

    public void setLogin(Boolean login) {
        isLogin = login;
    }

    public Boolean getLogout() {
        return isLogout;
    }

    public void setLogout(Boolean logout) {
        isLogout = logout;
    }
}
