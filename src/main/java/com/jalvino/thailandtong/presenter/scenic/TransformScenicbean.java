/*
 * Converts scenic data between three bean shapes: the scenic bean, the activated-scenic bean and
 * the scenic detail bean. Each single-item method builds a new target and copies selected getters
 * into the matching setters, and the two list methods loop over those. Each direction copies a
 * different set of fields, so data can be lost on a round trip. For example, ActivateToScenic
 * followed by ScenicToActivate loses intro, cate_id, center_point, th_name, lat, lng and
 * is_museum. List values such as areas and audios are passed straight to the setters, and no new
 * lists are built here.
 */
package com.jalvino.thailandtong.presenter.scenic;

import com.jalvino.thailandtong.model.bean.ActivateScenicBean;
import com.jalvino.thailandtong.model.bean.response.AreaBean;
import com.jalvino.thailandtong.model.bean.response.ScenicBean;
import com.jalvino.thailandtong.model.bean.response.ScenicDetailBean;

import java.util.ArrayList;
import java.util.List;

public class TransformScenicbean {

    /**
     * Copies the activated bean into a new ScenicBean. The source is used without a null check, so
     * a null argument throws. has_pay, map_type and is_ai_available are not carried over.
     */
    public  ScenicBean ActivateToScenic(ActivateScenicBean activateScenicBean){
        ScenicBean scenicBean=new ScenicBean();
        scenicBean.setId(activateScenicBean.getId());
        scenicBean.setName(activateScenicBean.getName());
        scenicBean.setIs_auto_nav(activateScenicBean.getIs_auto_nav());
        scenicBean.setIntro(activateScenicBean.getIntro());
        scenicBean.setAreas(activateScenicBean.getAreas());
        scenicBean.setAudios(activateScenicBean.getAudios());
        scenicBean.setAudios_count(activateScenicBean.getAudios_count());
        scenicBean.setCate(activateScenicBean.getCate());
        scenicBean.setCate_id(activateScenicBean.getCate_id());
        scenicBean.setPrice(activateScenicBean.getPrice());
        scenicBean.setSpots_count(activateScenicBean.getSpots_count());
        scenicBean.setCenter_point(activateScenicBean.getCenter_point());
        scenicBean.setCity_id(activateScenicBean.getCity_id());
        scenicBean.setBuy_url(activateScenicBean.getBuy_url());
        scenicBean.setEn_name(activateScenicBean.getEn_name());
        scenicBean.setIntro_pic_id(activateScenicBean.getIntro_pic_id());
        scenicBean.setTh_name(activateScenicBean.getTh_name());
        scenicBean.setLat(activateScenicBean.getLat());
        scenicBean.setLng(activateScenicBean.getLng());
        scenicBean.setIs_museum(activateScenicBean.getIs_museum());
        scenicBean.setListen_count(activateScenicBean.getListen_count());
       return scenicBean;
    }


    /**
     * Builds an activated bean from a ScenicBean. Unlike the reverse method, it fills has_pay,
     * is_ai_available, map_type, is_museum_online and is_simple_scenic. It does not fill intro,
     * coordinates, th_name or cate_id.
     */
    public  ActivateScenicBean ScenicToActivate(ScenicBean scenicBean){
        ActivateScenicBean activateScenicBean =new ActivateScenicBean();
        activateScenicBean.setHas_pay(scenicBean.getHas_pay());
        activateScenicBean.setId(scenicBean.getId());
        activateScenicBean.setAudios(scenicBean.getAudios());
        activateScenicBean.setIs_ai_available(scenicBean.getIs_ai_available());
        activateScenicBean.setAudios_count(scenicBean.getAudios_count());
        activateScenicBean.setName(scenicBean.getName());
        activateScenicBean.setAreas(scenicBean.getAreas());
        activateScenicBean.setAudios_count(scenicBean.getAudios_count());
        activateScenicBean.setCate(scenicBean.getCate());
        activateScenicBean.setIs_auto_nav(scenicBean.getIs_auto_nav());
        activateScenicBean.setCity_id(scenicBean.getCity_id());
        activateScenicBean.setPrice(scenicBean.getPrice());
        activateScenicBean.setSpots_count(scenicBean.getSpots_count());
        // countryName is the name of the first area only. If areas is null or empty, countryName
        // is left unset rather than cleared.
        if (scenicBean.getAreas() != null && scenicBean.getAreas().size() > 0)
            activateScenicBean.setCountryName(scenicBean.getAreas().get(0).getName());
        activateScenicBean.setBuy_url(scenicBean.getBuy_url());
        activateScenicBean.setEn_name(scenicBean.getEn_name());
        activateScenicBean.setMap_type(scenicBean.getMap_type());
        activateScenicBean.setIntro_pic_id(scenicBean.getIntro_pic_id());
        activateScenicBean.setIs_museum_online(scenicBean.getIs_museum_online());
        activateScenicBean.setIs_simple_scenic(scenicBean.getIs_simple_scenic());
        activateScenicBean.setListen_count(scenicBean.getListen_count());
        return activateScenicBean;
    }



    /**
     * The parameter named activateScenicBean is the detail source here, and the local scenicBean
     * is the activated result that is returned.
     */
    public ActivateScenicBean ScenicDetailBeanToActivate(ScenicDetailBean activateScenicBean) {
        ActivateScenicBean scenicBean =new ActivateScenicBean();
        scenicBean.setId(activateScenicBean.getId());
        scenicBean.setName(activateScenicBean.getName());
        scenicBean.setIntro(activateScenicBean.getIntro());
        // This list is only the starting value. The block below replaces it unless the source
        // already has two or more areas.
        scenicBean.setAreas(activateScenicBean.getAreas());
        scenicBean.setAudios(activateScenicBean.getAudios());
        scenicBean.setCity_id(activateScenicBean.getCity_id());
        scenicBean.setSpots_count(activateScenicBean.getSpots_count());
        scenicBean.setEn_name(activateScenicBean.getEn_name());
        scenicBean.setIntro_pic_id(activateScenicBean.getIntro_pic_id());
        scenicBean.setTh_name(activateScenicBean.getTh_name());
        scenicBean.setLat(activateScenicBean.getLat());
        scenicBean.setLng(activateScenicBean.getLng());
        scenicBean.setMap_type(activateScenicBean.getMap_type());
        scenicBean.setIs_museum_online(activateScenicBean.getIs_museum_online());
        scenicBean.setIs_simple_scenic(activateScenicBean.getIs_simple_scenic());
        scenicBean.setPrice(activateScenicBean.getPrice());
        scenicBean.setCate(activateScenicBean.getCate());
        scenicBean.setHas_pay(activateScenicBean.getHas_pay());
        // countryId is set only when the detail has a country object. Otherwise it keeps whatever
        // the new bean defaults to.
        if (activateScenicBean.getCountry() != null) {
            scenicBean.setCountryId(activateScenicBean.getCountry().getId());
        }
        if (activateScenicBean.getAreas() != null && activateScenicBean.getAreas().size() > 1) {
            scenicBean.setAreas(activateScenicBean.getAreas());
        } else {
            List<AreaBean> areaBeans = new ArrayList<>();
            if (activateScenicBean.getCountry() != null) {
                AreaBean areaBean = new AreaBean();
                areaBean.setName(activateScenicBean.getCountry().getName());
                areaBeans.add(areaBean);
            }
            if (activateScenicBean.getCity() != null) {
                AreaBean areaBean = new AreaBean();
                areaBean.setName(activateScenicBean.getCity().getName());
                areaBeans.add(areaBean);
            }
            if (areaBeans.size() > 0)
                scenicBean.setAreas(areaBeans);
        }
        scenicBean.setIs_ai_available(activateScenicBean.getIs_ai_available());
        return scenicBean;
    }


    /**
     * A null input list gives an empty list, never null. Order is kept one-to-one, and a null
     * element would fail inside ActivateToScenic.
     */
    public List<ScenicBean> ActivateToScenicList(List<ActivateScenicBean> activateScenicBeans){
        List<ScenicBean> scenicBeans=new ArrayList<>();
        if(activateScenicBeans==null){
            return scenicBeans;
        }
        for (ActivateScenicBean activateScenicBean : activateScenicBeans) {
            scenicBeans.add(ActivateToScenic(activateScenicBean));
        }
        return scenicBeans;
    }

    /**
     * Mirrors ActivateToScenicList: null input gives an empty list, and each element goes through
     * ScenicToActivate in order.
     */
    public List<ActivateScenicBean> ScenicToActivateList(List<ScenicBean> scenicBeans){
        List<ActivateScenicBean> activateScenicBeans=new ArrayList<>();
        if(scenicBeans==null){
            return activateScenicBeans;
        }
        for (ScenicBean scenicBean : scenicBeans) {
            activateScenicBeans.add(ScenicToActivate(scenicBean));
        }
        return activateScenicBeans;
    }

}
