/*
 * Holds the full record of one scenic: names, intro and pictures, city and country, audio and
 * picture lists, price and goods, pay and type flags, map position, zoom and tile host, markers,
 * info, an intro broadcast point, inside scenics, a nested MuseumResultResponse and routes. Every
 * member is a plain field with accessors, and nothing is computed. Two lists, inside_scenics and
 * routes, start empty, while the other lists start null, so callers check those before iterating.
 */
package com.jalvino.thailandtong.model.bean.response;

import com.bratetra.basecomponet.showBigPhoto.PicBean;
import com.jalvino.thailandtong.model.bean.Good;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Full detail of a scenic or museum: map, spots, pictures, audios and sale info. */
public class ScenicDetailBean implements Serializable {

    /**
     * id is an int while city_id is a string, so comparing them needs a conversion.
     */
    private int id;

    private String name;

    private String en_name;

    private String th_name;

    private String intro;

    private String intro_pic_id;

    private String thumbnail_id;

    private String map_pic;

    private List<AreaBean> areas;

    /**
     * country and city are both CityEntity and are set separately from the string city_id, so
     * changing one does not update the others.
     */
    private CityEntity country;

    private CityEntity city;

    private String city_id;

    private List<AudioBean> audios;

    /**
     * pics, like audios and areas, is null until set.
     */
    private List<PicBean> pics;

    private List<CateBean> cate;

    private String price;

    /**
     * bpots_cnt is a string count kept apart from the int spots_count; neither is computed from
     * the other, so they can differ.
     */
    private String bpots_cnt;

    /**
     * A single Good object, not a list, and null until set.
     */
    private Good goods;

    private int spots_count;

    /**
     * has_pay, map_type and is_simple_scenic are ints that default to 0, while is_museum_online
     * and is_ai_available are strings that stay null when absent.
     */
    private int has_pay;

    private int map_type;

    private String is_museum_online;

    private int is_simple_scenic;

    private String is_ai_available;

    /**
     * lat and lng default to 0.0, a real coordinate, so an unset map center cannot be detected
     * from the values.
     */
    private double lat;

    private double lng;

    /**
     * A float zoom level that defaults to 0 when unset.
     */
    private float zoom;

    /**
     * titles is a list of strings, null until set.
     */
    private List<String> titles;

    /**
     * TilesLevel carries only a host string; getTiles_level() is null when unset, so reading
     * getHost() needs a null check first.
     */
    private TilesLevel tiles_level;

    private MarkersBean markers;

    private ScenicInfoBean info;

    /**
     * A single BroadCastPointBean for the intro, separate from the per-spot points in
     * ScenicSpotsBean.
     */
    private BroadCastPointBean intro_broadcast_point;

    /**
     * Starts as an empty ArrayList so iteration needs no null check, but setInside_scenics can
     * still replace it with null.
     */
    private List<InsideScenicBean> inside_scenics = new ArrayList<>();

    /**
     * A nested MuseumResultResponse kept alongside the fields above; nothing here copies data
     * between them.
     */
    private MuseumResultResponse new_scenic_info;

    /** The scenic's tour routes (RoutePopWindow); empty when it has none. */
    private ArrayList<Route> routes = new ArrayList<>();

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

    public String getEn_name() {
        return en_name;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public String getTh_name() {
        return th_name;
    }

    public void setTh_name(String th_name) {
        this.th_name = th_name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getIntro_pic_id() {
        return intro_pic_id;
    }

    public void setIntro_pic_id(String intro_pic_id) {
        this.intro_pic_id = intro_pic_id;
    }

    public String getThumbnail_id() {
        return thumbnail_id;
    }

    public void setThumbnail_id(String thumbnail_id) {
        this.thumbnail_id = thumbnail_id;
    }

    public String getMap_pic() {
        return map_pic;
    }

    public void setMap_pic(String map_pic) {
        this.map_pic = map_pic;
    }

    public List<AreaBean> getAreas() {
        return areas;
    }

    public void setAreas(List<AreaBean> areas) {
        this.areas = areas;
    }

    public CityEntity getCountry() {
        return country;
    }

    public void setCountry(CityEntity country) {
        this.country = country;
    }

    public CityEntity getCity() {
        return city;
    }

    public void setCity(CityEntity city) {
        this.city = city;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public List<AudioBean> getAudios() {
        return audios;
    }

    public void setAudios(List<AudioBean> audios) {
        this.audios = audios;
    }

    public List<PicBean> getPics() {
        return pics;
    }

    public void setPics(List<PicBean> pics) {
        this.pics = pics;
    }

    public List<CateBean> getCate() {
        return cate;
    }

    public void setCate(List<CateBean> cate) {
        this.cate = cate;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBpots_cnt() {
        return bpots_cnt;
    }

    public void setBpots_cnt(String bpots_cnt) {
        this.bpots_cnt = bpots_cnt;
    }

    public Good getGoods() {
        return goods;
    }

    public void setGoods(Good goods) {
        this.goods = goods;
    }

    public int getSpots_count() {
        return spots_count;
    }

    public void setSpots_count(int spots_count) {
        this.spots_count = spots_count;
    }

    public int getHas_pay() {
        return has_pay;
    }

    public void setHas_pay(int has_pay) {
        this.has_pay = has_pay;
    }

    public int getMap_type() {
        return map_type;
    }

    public void setMap_type(int map_type) {
        this.map_type = map_type;
    }

    public String getIs_museum_online() {
        return is_museum_online;
    }

    public void setIs_museum_online(String is_museum_online) {
        this.is_museum_online = is_museum_online;
    }

    public int getIs_simple_scenic() {
        return is_simple_scenic;
    }

    public void setIs_simple_scenic(int is_simple_scenic) {
        this.is_simple_scenic = is_simple_scenic;
    }

    public String getIs_ai_available() {
        return is_ai_available;
    }

    public void setIs_ai_available(String is_ai_available) {
        this.is_ai_available = is_ai_available;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public float getZoom() {
        return zoom;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public List<String> getTitles() {
        return titles;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public TilesLevel getTiles_level() {
        return tiles_level;
    }

    public void setTiles_level(TilesLevel tiles_level) {
        this.tiles_level = tiles_level;
    }

    public MarkersBean getMarkers() {
        return markers;
    }

    public void setMarkers(MarkersBean markers) {
        this.markers = markers;
    }

    public ScenicInfoBean getInfo() {
        return info;
    }

    public void setInfo(ScenicInfoBean info) {
        this.info = info;
    }

    public BroadCastPointBean getIntro_broadcast_point() {
        return intro_broadcast_point;
    }

    public void setIntro_broadcast_point(BroadCastPointBean intro_broadcast_point) {
        this.intro_broadcast_point = intro_broadcast_point;
    }

    public List<InsideScenicBean> getInside_scenics() {
        return inside_scenics;
    }

    public void setInside_scenics(List<InsideScenicBean> inside_scenics) {
        this.inside_scenics = inside_scenics;
    }

    public MuseumResultResponse getNew_scenic_info() {
        return new_scenic_info;
    }

    public void setNew_scenic_info(MuseumResultResponse new_scenic_info) {
        this.new_scenic_info = new_scenic_info;
    }

    /**
     * Returns the list object itself, so changes a caller makes to it change this bean; there is
     * no setter, so no method here replaces the list.
     */
    public ArrayList<Route> getRoutes() {
        return routes;
    }

    /**
     * Nested holder for the map tile host string, whose host is null until set.
     */
    public static class TilesLevel implements Serializable {

        private String host;

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }
    }
}
