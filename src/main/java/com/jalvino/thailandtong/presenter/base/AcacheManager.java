/*
 * Stores response beans as JSON files under the app's external "cache" directory and reads them
 * back, so screens can show scenic lists, city info, paid orders, order cities and country zip
 * lists without a new request. Each setter serializes with Gson and passes the text to
 * FileUtil.writeFile. Each getter rebuilds the same folder and file name, reads the text with
 * FileUtil.readString and parses it. A getter therefore finds data only when it is called with the
 * same key values its setter used. The class holds nothing but the Context, so every call goes to
 * the file system.
 */
package com.jalvino.thailandtong.presenter.base;

import android.content.Context;

import com.google.gson.Gson;
import com.jalvino.thailandtong.model.bean.ActivateScenicBean;
import com.jalvino.thailandtong.model.bean.response.CityEntity;
import com.jalvino.thailandtong.model.bean.response.OrderCityBean;
import com.jalvino.thailandtong.model.bean.response.OrderListBean;
import com.jalvino.thailandtong.model.bean.response.SenicListBean;
import com.jalvino.thailandtong.model.bean.response.SingleCountryBean;
import com.bratetra.basecomponet.common.bean.response.CityInfoBean;
import com.bratetra.basecomponet.common.utils.data.FileUtil;
import com.bratetra.basecomponet.common.utils.data.XLog;
import com.bratetra.basecomponet.download.bean.DownloadListBean;

import java.io.File;
import java.util.List;

public class AcacheManager {
    /**
     * These prefixes are public and not final, so reassigning one changes every file name built
     * from it afterwards, and files saved under the old name are no longer found.
     */
    public static String ACTIVATE_SCENIC_LIST="ACTIVATE_SCENIC_LIST";
    public static String ACTIVATE_COUNTRY_CITY_SELECTOR = "ACTIVATE_COUNTRY_CITY_SELECTOR";
    private Context mContext;

    public AcacheManager(Context context){
        this.mContext=context;
    }

    public void setActivatedScenicRecords(int countryId, List<ActivateScenicBean> records) {
        // An underscore separates the prefix from the id, so countryId 7 becomes
        // "ACTIVATE_SCENIC_LIST_7.json" under scenic_list/.
        String countries_name= ACTIVATE_SCENIC_LIST +"_"+countryId;
        Gson gson = new Gson();
        String records_str=gson.toJson(records);
        FileUtil.writeFile(mContext.getExternalFilesDir("cache").getAbsolutePath()+"/scenic_list/",countries_name+".json",records_str);
    }


    /**
     * 保存列表
     * @param countries_name
     * @param records
     */
    public void setScenicList(String countries_name,SingleCountryBean singleCountryBean, SenicListBean records) {
        // The country bean and the scenic list are saved as two sibling files,
        // "<countries_name>_tempcountry.json" and "<countries_name>_sceniclist.json".
        // getScenicListTempcountry and getScenicListSceniclist read them back separately, and each
        // must be given the same countries_name.
        Gson gson = new Gson();
        String records_str=gson.toJson(singleCountryBean);
        FileUtil.writeFile(mContext.getExternalFilesDir("cache").getAbsolutePath()+"/scenic_list/",countries_name+"_tempcountry.json",records_str);

        Gson gson2 = new Gson();
        String records_str2=gson2.toJson(records);
        FileUtil.writeFile(mContext.getExternalFilesDir("cache").getAbsolutePath()+"/scenic_list/",countries_name+"_sceniclist.json",records_str2);
    }

    /**
     * 保存列表
     * @param cityId
     * @param cityInfoBean
     */
    public void setScenicList(String cityId, CityInfoBean cityInfoBean) {
        // The city bean goes to "city_<cityId>.json" in the same scenic_list folder; for example,
        // cityId "12" gives city_12.json, which getScenicListCity reads back.
        Gson gson = new Gson();
        String records_str=gson.toJson(cityInfoBean);
        XLog.i("ycc","cigiaio=="+cityId+"###"+records_str);
        FileUtil.writeFile(mContext.getExternalFilesDir("cache").getAbsolutePath()+"/scenic_list/","city_"+cityId+".json",records_str);
    }

    /**
     * 获取
     */
    public  CityInfoBean getScenicListCity(String cityId){
         // The log prints file.lastModified(), which java.io.File reports as 0 when the file does
         // not exist yet.
         String path = mContext.getExternalFilesDir("cache").getAbsolutePath() + "/scenic_list/city_"+cityId+".json";
        File file=new File(path);
        XLog.i("ycc","gagaoooiii=="+file.lastModified());
        String json = FileUtil.readString(file);
         // Text shorter than five characters counts as nothing cached. Gson writes a null bean as
         // "null" (four characters), and "{}" or "[]" are also below the limit, so each of these
         // returns null instead of an empty bean.
         if(json!=null&&json.length()>=5) {
            return new Gson().fromJson(json, CityInfoBean.class);
         }else {
             return null;
         }
    }

    public SingleCountryBean getScenicListTempcountry(String countries_name){
        String path = mContext.getExternalFilesDir("cache").getAbsolutePath() + "/scenic_list/"+countries_name+"_tempcountry.json";
        String json = FileUtil.readString(new File(path));
        if(json!=null&&json.length()>=5) {
            return new Gson().fromJson(json, SingleCountryBean.class);
        }else {
            return null;
        }
    }

    public SenicListBean getScenicListSceniclist(String countries_name){
        String path = mContext.getExternalFilesDir("cache").getAbsolutePath() + "/scenic_list/"+countries_name+"_sceniclist.json";
        String json = FileUtil.readString(new File(path));
        if(json!=null&&json.length()>=5) {
            return new Gson().fromJson(json, SenicListBean.class);
        }else {
            return null;
        }
    }

    public void setActivatedCountryCitysSelector(int countryId, List<CityEntity> records) {
        // There is no separator before the id here, so countryId 7 becomes
        // "ACTIVATE_COUNTRY_CITY_SELECTOR7.json" under city_selete/.
        String countries_name= ACTIVATE_COUNTRY_CITY_SELECTOR +countryId;
        Gson gson = new Gson();
        String records_str=gson.toJson(records);
        FileUtil.writeFile(mContext.getExternalFilesDir("cache").getAbsolutePath()+"/city_selete/",countries_name+".json",records_str);
    }

    /**
     * 保存已支付订单列表
     */
    public void setOrderHadPay(int type, OrderListBean orderListBean) {
        // The int named type becomes the page_ number in the file name, so getOrderHadPay must be
        // passed that same value. Saving with 2 and reading with 2 both resolve to
        // order_had_pay/page_2.json.
        Gson gson = new Gson();
        String orderListBean_str=gson.toJson(orderListBean);
        FileUtil.writeFile(mContext.getExternalFilesDir("cache").getAbsolutePath()+"/order_had_pay/","page_"+type+".json",orderListBean_str);
    }
    public OrderListBean getOrderHadPay(int page) {
        String path = mContext.getExternalFilesDir("cache").getAbsolutePath() + "/order_had_pay/page_"+page+".json";
        String json = FileUtil.readString(new File(path));
        if(json!=null&&json.length()>=5) {
            return new Gson().fromJson(json, OrderListBean.class);
        }else {
            return null;
        }
    }

    /**
     * 保存city数据
     */
    public void setOrderCity(int page,String orderid,String type,String city1,OrderCityBean orderCityBean) {
        // All four keys are joined into one name. For example, page 1, orderid "A9", type "2" and
        // city1 "33" give "page=1_orderid=A9_type=2_cityid=33.json". getOrderCity must rebuild the
        // name from identical values. A null string argument appears in the name as "null",
        // because that is how Java string concatenation prints it.
        Gson gson = new Gson();
        String orderListBean_str=gson.toJson(orderCityBean);
        FileUtil.writeFile(mContext.getExternalFilesDir("cache").getAbsolutePath()+"/order_city/","page="+page+"_orderid="+orderid+"_type="+type+"_cityid="+city1+".json",orderListBean_str);
    }

    /**
     * 获取 city数据
     * @return
     */
    public OrderCityBean getOrderCity(int page,String orderid,String type,String cityId) {
        String path = mContext.getExternalFilesDir("cache").getAbsolutePath() + "/order_city/page="+page+"_orderid="+orderid+"_type="+type+"_cityid="+cityId+".json";
        String json = FileUtil.readString(new File(path));
        if(json!=null&&json.length()>=5) {
            return new Gson().fromJson(json, OrderCityBean.class);
        }else {
            return null;
        }
    }

    /**
     * 保存zip数据
     */
    public void setCountryZips(int countryid,DownloadListBean downloadListBean) {
        // Each country's zip list is kept in its own file, so countryid 4 is saved to
        // country_zips/country_4.json and read back by getCountryZips(4).
        Gson gson = new Gson();
        String orderListBean_str=gson.toJson(downloadListBean);
        FileUtil.writeFile(mContext.getExternalFilesDir("cache").getAbsolutePath()+"/country_zips/","country_"+countryid+".json",orderListBean_str);
    }

    /**
     * 获取zip数据
     * @return
     */
    public DownloadListBean getCountryZips(int countryid) {
        String path = mContext.getExternalFilesDir("cache").getAbsolutePath() + "/country_zips/country_"+countryid+".json";
        String json = FileUtil.readString(new File(path));
        if(json!=null&&json.length()>=5) {
            return new Gson().fromJson(json, DownloadListBean.class);
        }else {
            return null;
        }
    }
}
