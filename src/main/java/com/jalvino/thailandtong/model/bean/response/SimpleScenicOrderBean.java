package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** A paid scenic order, as listed in the user's data: the scenic it unlocks, as list items carry it. */
public class SimpleScenicOrderBean extends ScenicBean implements Serializable {

    private String scenic_id;

    public String getScenic_id() {
        return scenic_id;
    }

    public void setScenic_id(String scenic_id) {
        this.scenic_id = scenic_id;
    }
}
