package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** A course category tag: the category id and its name. */
public class TagsBean implements Serializable {

    private String id;

    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
