package com.bratetra.basecomponet.download.bean;

import java.io.Serializable;

/** An area of a country whose offline packages can be listed; id -1 stands for all areas. */
public class AreaZip implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
