/*
 * Collects the sections of one response into a single object: a topic block, a navigation menu,
 * three scenic-type lists, comment images and comments, plus several other section beans. Each
 * field is only stored and returned by its accessor pair, with no checks. Any section that was
 * never set stays null, so readers must test for it.
 */
package com.jalvino.thailandtong.model.bean.response.ImpressionResponse;

import com.jalvino.thailandtong.model.bean.response.BaseResponseBean;
import com.jalvino.thailandtong.model.bean.response.CommentImgsBean;
import com.jalvino.thailandtong.model.bean.response.CommentListBean;

public class ImpressionResult extends BaseResponseBean {
    private Fm fm;
    private Topic topic;
    private Culture_package culture_package;
    private Weather weather;
    private Media media;
    private Area area;
    /**
     * Held under the name nav_menu, so its accessors are getNav_menu and setNav_menu. NavMeum
     * keeps its own nested result object, so the menu data sits two levels below this field.
     */
    private NavMeum nav_menu;
    /**
     * These three fields share one type, so only the field they sit in tells scenic, museum and
     * zhanlan_list entries apart.
     */
    private DestinationScenicBean scenic;
    private DestinationScenicBean museum;
    private DestinationScenicBean zhanlan_list;
    /**
     * Comment images and the comment list come from the parent response package, not this one.
     */
    private CommentImgsBean comment_img;
    private CommentListBean comment;
    private MapBean map;

    public Fm getFm() {
        return fm;
    }

    public void setFm(Fm fm) {
        this.fm = fm;
    }

    public Topic getTopic() {
        return topic;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public Culture_package getCulture_package() {
        return culture_package;
    }

    public void setCulture_package(Culture_package culture_package) {
        this.culture_package = culture_package;
    }

    public Weather getWeather() {
        return weather;
    }

    public void setWeather(Weather weather) {
        this.weather = weather;
    }

    public Media getMedia() {
        return media;
    }

    public void setMedia(Media media) {
        this.media = media;
    }


    public Area getArea() {
        return area;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    public NavMeum getNav_menu() {
        return nav_menu;
    }

    public void setNav_menu(NavMeum nav_menu) {
        this.nav_menu = nav_menu;
    }

    public DestinationScenicBean getScenic() {
        return scenic;
    }

    public void setScenic(DestinationScenicBean scenic) {
        this.scenic = scenic;
    }

    public DestinationScenicBean getMuseum() {
        return museum;
    }

    public void setMuseum(DestinationScenicBean museum) {
        this.museum = museum;
    }

    public DestinationScenicBean getZhanlan_list() {
        return zhanlan_list;
    }

    public void setZhanlan_list(DestinationScenicBean zhanlan_list) {
        this.zhanlan_list = zhanlan_list;
    }

    public CommentImgsBean getComment_img() {
        return comment_img;
    }

    public void setComment_img(CommentImgsBean comment_img) {
        this.comment_img = comment_img;
    }

    public CommentListBean getComment() {
        return comment;
    }

    public void setComment(CommentListBean comment) {
        this.comment = comment;
    }

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }
}
