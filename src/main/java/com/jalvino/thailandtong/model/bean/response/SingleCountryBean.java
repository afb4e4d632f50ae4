/*
 * A plain data holder for one picker entry, with no logic: the numeric id, continent and
 * is_destination default to 0, while name, status and level default to null.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** A country (or city) of the destination picker. */
public class SingleCountryBean implements Serializable {

    private int id;

    private String name;

    /**
     * status and level are kept as Strings, unlike the int fields, so comparisons against them
     * must be done on text.
     */
    private String status;

    private int continent;

    private String level;

    /**
     * An int flag, not a boolean; this class attaches no meaning to its values.
     */
    private int is_destination;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getContinent() {
        return continent;
    }

    public void setContinent(int continent) {
        this.continent = continent;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getIs_destination() {
        return is_destination;
    }

    public void setIs_destination(int is_destination) {
        this.is_destination = is_destination;
    }
}
