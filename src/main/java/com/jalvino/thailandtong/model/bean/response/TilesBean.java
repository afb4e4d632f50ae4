/*
 * Describes a tiled image: tiles_col and tiles_row give the grid, img_width and img_height give
 * the full size, and save_dir gives the folder of the tiles. All five fields are plain values with
 * no checks.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** Tile set of a large painting image: tile grid size, full size and the tile folder. */
public class TilesBean implements Serializable {

    /**
     * Each int stays 0 until set, so an unset grid has 0 columns and 0 rows.
     */
    private int tiles_col;

    private int tiles_row;

    private int img_width;

    private int img_height;

    /**
     * Null until setSave_dir runs.
     */
    private String save_dir;

    public int getTiles_col() {
        return tiles_col;
    }

    public void setTiles_col(int tiles_col) {
        this.tiles_col = tiles_col;
    }

    public int getTiles_row() {
        return tiles_row;
    }

    public void setTiles_row(int tiles_row) {
        this.tiles_row = tiles_row;
    }

    public int getImg_width() {
        return img_width;
    }

    public void setImg_width(int img_width) {
        this.img_width = img_width;
    }

    public int getImg_height() {
        return img_height;
    }

    public void setImg_height(int img_height) {
        this.img_height = img_height;
    }

    public String getSave_dir() {
        return save_dir;
    }

    public void setSave_dir(String save_dir) {
        this.save_dir = save_dir;
    }
}
