/*
 * Keeps every setting in one private SharedPreferences file, opened through sp with the given
 * context, or with the application context when that is null. Plain values are stored directly.
 * Objects are Java-serialized and Base64-encoded into strings by saveObject and read back by
 * getObject; the user, the last-played voice and the two city histories build on these.
 * Coordinates are stored as the raw bits of the double, held in a long. Every write uses apply, so
 * it takes effect in memory at once and reaches disk later.
 */
package com.bratetra.basecomponet.common.utils.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.bratetra.basecomponet.audioPlayer.ExplainAudioBean;
import com.bratetra.basecomponet.common.bean.response.CityInfoBean;
import com.bratetra.basecomponet.common.view.base.BaseApplication;
import com.bratetra.basecomponet.user.model.AccountInfoBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/** The app's stored settings: the logged-in user, the located place, choices and cached objects. */
public class SharedPreference {
    /**
     * Key names, each spelled the same as its constant, so they do not collide with one another
     * within the one preferences file.
     */
    public static final String FmRecomFragment_FmMainResponse = "FmRecomFragment_FmMainResponse";
    public static final String LocalHDBean = "LocalHDBean";
    public static final String MyDataManagerDownloadListBean = "MyDataManagerDownloadListBean";
    public static final String NearbyScenicManagerHomeResponseBean = "NearbyScenicManagerHomeResponseBean";
    public static final String getImpression_ImpressionResponse = "getImpression_ImpressionResponse";
    /**
     * Name of the single preferences file; renaming it leaves every stored value behind in the old
     * file.
     */
    private static final String NAME = "thailandtong";
    /**
     * Most entries a city history keeps; addHistory drops the oldest ones beyond this.
     */
    private static final int HISTORY_SIZE = 10;

    private static SharedPreferences sp(Context context) {
        // A null context falls back to the application context, which is what lets the no-argument
        // sp work from static code.
        Context c = context != null ? context : BaseApplication.getContext();
        return c.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences sp() {
        return sp(null);
    }

    public static void saveObject(Context context, Object object, String key) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The object, and everything it references, must be Serializable; otherwise
            // writeObject throws, the error is printed and nothing is stored.
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            oos.close();
            // NO_WRAP keeps the Base64 on one line, and getObject decodes it with the same flag.
            sp(context).edit().putString(key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Object getObject(Context context, String key) {
        // An absent key gives null. A value that fails to decode or deserialize is printed, and
        // that also returns null.
        String s = sp(context).getString(key, null);
        if (s == null) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(s, Base64.NO_WRAP)));
            return ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The stored account; an empty AccountInfoBean (no uid) when nobody is logged in. */
    public static AccountInfoBean getUserInfo() {
        Object o = getObject(null, "user_info");
        // Anything else, including null from a missing or unreadable entry, yields a new empty
        // bean, so callers never get null.
        return o instanceof AccountInfoBean ? (AccountInfoBean) o : new AccountInfoBean();
    }

    public static void setUserInfo(AccountInfoBean bean) {
        saveObject(null, bean, "user_info");
    }

    /** 0 = own account, otherwise the third-party login type. */
    public static void saveType(int type) {
        sp().edit().putInt("login_type", type).apply();
    }

    public static String getCitySelect() {
        return sp().getString("city_select", null);
    }

    public static void setCitySelect(String cityName) {
        sp().edit().putString("city_select", cityName).apply();
    }

    public static void setCitySelectHistory(CityInfoBean.CityBean cityBean) {
        addHistory(null, "city_select_history", cityBean);
    }

    public static void recordTagHistory(Context context, CityInfoBean.CityBean cityBean) {
        addHistory(context, "tag_history", cityBean);
    }

    @SuppressWarnings("unchecked")
    private static void addHistory(Context context, String key, CityInfoBean.CityBean cityBean) {
        Object o = getObject(context, key);
        // A missing entry, or one that is not a list, starts an empty history.
        ArrayList<CityInfoBean.CityBean> list = o instanceof ArrayList ? (ArrayList<CityInfoBean.CityBean>) o : new ArrayList<CityInfoBean.CityBean>();
        // Walks backwards so that removing an element does not skip the next one. It drops every
        // entry with the new city's name; a null new name removes nothing.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getName() != null && list.get(i).getName().equals(cityBean.getName())) {
                list.remove(i);
            }
        }
        // The newest city goes first, so [A, B, C] plus B becomes [B, A, C], and an eleventh
        // distinct city pushes the last one out.
        list.add(0, cityBean);
        while (list.size() > HISTORY_SIZE) {
            list.remove(list.size() - 1);
        }
        saveObject(context, list, key);
    }

    public static ExplainAudioBean getLastPlayedVoice() {
        // Null when the key is unset or holds another type.
        Object o = getObject(null, "last_played_voice");
        return o instanceof ExplainAudioBean ? (ExplainAudioBean) o : null;
    }

    public static void setLastPlayedVoice(ExplainAudioBean bean) {
        saveObject(null, bean, "last_played_voice");
    }

    public static String getLocationCityId() {
        // Defaults to an empty string, whereas the name getters default to null.
        return sp().getString("location_city_id", "");
    }

    public static void setLocationCityId(String cityId) {
        sp().edit().putString("location_city_id", cityId).apply();
    }

    public static String getLocationCityName() {
        return sp().getString("location_city_name", null);
    }

    public static void setLocationCityName(String cityName) {
        sp().edit().putString("location_city_name", cityName).apply();
    }

    public static String getLocationCountryName() {
        return sp().getString("location_country_name", null);
    }

    public static void setLocationCountryName(String countryName) {
        sp().edit().putString("location_country_name", countryName).apply();
    }

    public static void setLocationCountryId(String countryId) {
        sp().edit().putString("location_country_id", countryId).apply();
    }

    public static String getLocationProvinceId() {
        return sp().getString("location_province_id", "");
    }

    public static void setLocationProvinceId(String provinceId) {
        sp().edit().putString("location_province_id", provinceId).apply();
    }

    public static double getLocationLat() {
        // An unset key gives bits 0, which read back as 0.0.
        return Double.longBitsToDouble(sp().getLong("location_lat", 0));
    }

    public static void setLocationLat(double lat) {
        // doubleToRawLongBits keeps the exact bits, so the getter returns the very same double.
        sp().edit().putLong("location_lat", Double.doubleToRawLongBits(lat)).apply();
    }

    public static double getLocationLng() {
        return Double.longBitsToDouble(sp().getLong("location_lng", 0));
    }

    public static void setLocationLng(double lng) {
        sp().edit().putLong("location_lng", Double.doubleToRawLongBits(lng)).apply();
    }

    /** Administrative level of the located place (country, province, city). */
    public static int getLocationlevel() {
        // 0 when never set.
        return sp().getInt("location_level", 0);
    }

    public static void setLocationlevel(int level) {
        sp().edit().putInt("location_level", level).apply();
    }

    /** 1 when the located place is one of the app's destinations. */
    public static void setis_destination(int isDestination) {
        sp().edit().putInt("is_destination", isDestination).apply();
    }

    public static void setNavigateTitle(String title) {
        sp().edit().putString("navigate_title", title).apply();
    }

    public static boolean isScoredReal(Context context) {
        // Takes the given context's copy of the same file that sp() opens.
        return sp(context).getBoolean("scored_real", false);
    }

    public static void setScoredReal(Context context, boolean scored) {
        sp(context).edit().putBoolean("scored_real", scored).apply();
    }

    public static boolean isVRClicked(Context context) {
        return sp(context).getBoolean("vr_clicked", false);
    }

    public static void setVRClicked(Context context, boolean clicked) {
        sp(context).edit().putBoolean("vr_clicked", clicked).apply();
    }

    /** Time (ms) of the last share from the plant recognizer. */
    public static void saveDateSharePlant(Context context, String time) {
        sp(context).edit().putString("date_share_plant", time).apply();
    }
}
