/*
 * Pairs a tab title with a selected flag, as a plain serializable holder with no behavior of its
 * own.
 */
package com.jalvino.thailandtong.model.bean.response.ImpressionResponse;

import java.io.Serializable;

/** One title tab (景区/博物馆/展览) of the destination exhibition page. */
public class TitleSelect implements Serializable {

    private String title;
    /**
     * False by default until setSelect is called.
     */
    private boolean select;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
