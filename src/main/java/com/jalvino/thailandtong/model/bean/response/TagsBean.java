package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** A course category tag. */
public class TagsBean implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
