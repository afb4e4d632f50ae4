package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/**
 * City id and name. The name-only constructor leaves id at 0, the same value an entry has when id
 * is never set.
 */
public class CityEntity implements Serializable {
    private int id;
    private String name;

    public CityEntity() {
    }

    public CityEntity(String name) {
        this.name = name;
    }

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
