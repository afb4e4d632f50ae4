/*
 * Holds a single category name; it is not a response envelope.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

public class CateBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
