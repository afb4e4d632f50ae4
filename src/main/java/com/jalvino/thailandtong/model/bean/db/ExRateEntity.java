/*
 * Serializable holder for one currency: a country flag int plus currency name and code, where
 * setValue replaces name and code together and leaves the flag as it was.
 */
package com.jalvino.thailandtong.model.bean.db;

import java.io.Serializable;

public class ExRateEntity implements Serializable {
    public int countryFlag;
    public String currencyName;
    public String currencyCode;

    /**
     * The void return type makes this an ordinary method, not a constructor, so new ExRateEntity()
     * leaves every field at its default until this is called.
     */
    public void ExRateEntity(int countryFlag, String currencyName, String currencyCode){
        this.countryFlag = countryFlag;
        this.currencyName = currencyName;
        this.currencyCode = currencyCode;
    }
    public void setValue(String currencyName, String currencyCode){
        this.currencyName = currencyName;
        this.currencyCode = currencyCode;
    }

    public void ExRateEntity(){
    }
}
