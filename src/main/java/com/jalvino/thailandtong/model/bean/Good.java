/*
 * Serializable holder for the country and city packages on sale for a place. Both lists start
 * empty.
 */
package com.jalvino.thailandtong.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

/** 某地可购买的商品包：国家包与城市包。 */
public class Good implements Serializable {
    private ArrayList<SalesPackage> country_package = new ArrayList<>();
    private ArrayList<SalesPackage> city_package = new ArrayList<>();

    public ArrayList<SalesPackage> getCountry_package() {
        // A null stored by the setter or by parsing is read back as a fresh empty list, so callers
        // can iterate without a null check. That list is not stored, so adding to it changes
        // nothing.
        return country_package == null ? new ArrayList<SalesPackage>() : country_package;
    }

    public void setCountry_package(ArrayList<SalesPackage> country_package) {
        this.country_package = country_package;
    }

    public ArrayList<SalesPackage> getCity_package() {
        return city_package == null ? new ArrayList<SalesPackage>() : city_package;
    }

    public void setCity_package(ArrayList<SalesPackage> city_package) {
        this.city_package = city_package;
    }
}
