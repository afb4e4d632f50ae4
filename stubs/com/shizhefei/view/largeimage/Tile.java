// Stand-in for largeimage's Tile: one tile of a large picture (1-based row and column, image url).
package com.shizhefei.view.largeimage;

public class Tile {
    private int row;
    private int col;
    private String imgurl;

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getCol() {
        return col;
    }

    public void setCol(int col) {
        this.col = col;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
