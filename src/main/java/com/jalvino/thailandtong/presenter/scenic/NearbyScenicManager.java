/*
 * Records the device's position once and turns it into shared location state, home-page data and a
 * nearby-scenic popup. The constructor binds LocationService; when it connects, the listener is
 * registered and a fix is requested. The first fix is written to SharedPreference, then
 * reverse_geo sends it to the server. On success it overwrites that state and calls loadHomeData.
 * After that first fix the service is stopped and unbound, so later position changes come only
 * through onLocaionChange(CitySimpleBean). Results reach the screen through ManagerInterface and
 * EventBus, while the scenic checks compare the stored coordinates with each scenic's radius.
 */
package com.jalvino.thailandtong.presenter.scenic;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.baidu.location.BDLocation;
import com.jalvino.thailandtong.MyApplication;
import com.jalvino.thailandtong.component.service.LocationService;
import com.jalvino.thailandtong.model.bean.request.Reverse_GeoRequest;
import com.jalvino.thailandtong.model.bean.request.SenicListRequestBean;
import com.jalvino.thailandtong.model.bean.response.CitySimpleBean;
import com.jalvino.thailandtong.model.bean.response.DestinationResponse;
import com.jalvino.thailandtong.model.bean.response.HomeResponseBean;
import com.jalvino.thailandtong.model.bean.response.Reverse_GeoResponse;
import com.jalvino.thailandtong.model.bean.response.ScenicBean;
import com.jalvino.thailandtong.model.bean.response.SenicListBean;
import com.jalvino.thailandtong.view.widget.customdialog.NearbyScenicDialog;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.AbstractRequest;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.presenter.EncryptionManager;
import com.bratetra.basecomponet.common.tips.LoadingDialog;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.common.utils.data.XLog;
import com.bratetra.basecomponet.common.view.activity.BaseActivity;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class NearbyScenicManager {
    /**
     * Stays true until the first BDLocation fix is handled, so that fix alone triggers reverse_geo
     * from the device path.
     */
    private boolean first = true;
    /**
     * Index of the matched scenic in the list last checked by loadScenicData or checkNearByScenic;
     * it stays -1 until some check finds a match.
     */
    private int scenicIndex = -1;
    private Activity activity;
    private OnLocationChangeListener onLocationChangeListener;
    /**
     * Created once per manager; isShowing together with the static
     * NearbyScenicDialog.SHOW_SCENICID keeps the same scenic from being shown twice.
     */
    private NearbyScenicDialog nearbyScenicDialog;
    private ManagerInterface mInterface;

    protected LocationService locationService;
    /**
     * Holds bindService's result and is cleared whenever this connection is unbound, so
     * unbindService runs at most once for it.
     */
    private boolean bound = false;
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            locationService = ((LocationService.LocationBinder) service).getLocationClient();   // 获取到地图定位服务
            // The listener is added before startLocation so that a fix reported right after
            // starting reaches onLocaionChange.
            locationService.addCallback(onLocationChangeListener);        // 增加监听回调
            startLocation();                                              // 开始定位
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Nulling the field makes startLocation and the onDestroy hook skip a service that has
            // gone away.
            locationService = null;
        }
    };

    /**
     * The activity must be a BaseActivity, or the cast below throws ClassCastException. Binding
     * starts at once, so location work begins as soon as the manager is built.
     */
    public NearbyScenicManager(Activity activity) {
        this.activity = activity;
        onLocationChangeListener = new OnLocationChangeListener();
        nearbyScenicDialog = new NearbyScenicDialog(activity);
        nearbyScenicDialog.setCanceledOnTouchOutside(false);
        binderService();
        ((BaseActivity)activity).setListener(new BaseActivity.Listener() {
            @Override
            public void onDestroy() {
                XLog.i("ycc","Fadaadfnew==deeeesss");
                if (locationService != null) {
                    locationService.removeCallback(onLocationChangeListener);
                }
                if (bound) {
                        NearbyScenicManager.this.activity.unbindService(connection);
                        bound = false;
                        locationService = null;
                }
            }
        });
    }

    /**
     * Does nothing until the service is connected; onServiceConnected calls it again, so an early
     * call is simply dropped.
     */
    public void startLocation(){
        if (locationService != null) {
            locationService.startLocation();
        }
    }

    /**
     * Handles the device fix. It stores latitude, longitude and country, and stores the city with
     * every 市 character removed (e.g. "深圳市" becomes "深圳"). A null city is stored as null. It then
     * releases the service, which relies on locationService being set, as it is when the service
     * delivers this callback.
     */
    public void onLocaionChange(final BDLocation info) {
                SharedPreference.setLocationLat(info.getLatitude());
                SharedPreference.setLocationLng(info.getLongitude());
        if (info.getCity() != null) {
            SharedPreference.setLocationCityName(info.getCity().replace("市", ""));
        } else {
            SharedPreference.setLocationCityName(null);
        }
                SharedPreference.setLocationCountryName(info.getCountry());

                // reverse_geo runs only for the first fix; later server data then replaces the raw
                // values stored above.
                if (first) {
                    reverse_geo();
                first = false;
            }
        // Stopping, removing the callback and unbinding right after a fix means the manager never
        // follows later movement from the device.
        locationService.stopLocation();
        locationService.removeCallback(onLocationChangeListener);
        activity.unbindService(connection);
        bound = false;
        // Clearing bound makes the onDestroy listener skip its own unbind. Unbinding the same
        // connection twice would throw.
        locationService = null;
    }

    /**
     * Used for a chosen city. The lat and lng strings go through Double.parseDouble, so null or
     * non-numeric text throws NumberFormatException. Unlike the device path, reverse_geo runs
     * every time and the stored country is left unchanged.
     */
    public void onLocaionChange(CitySimpleBean citySimpleBean) {
        SharedPreference.setLocationLat(Double.parseDouble(citySimpleBean.getLat()));
        SharedPreference.setLocationLng(Double.parseDouble(citySimpleBean.getLng()));
        if (citySimpleBean.getCity_name() != null) {
            SharedPreference.setLocationCityName(citySimpleBean.getCity_name().replace("市", ""));
        } else {
            SharedPreference.setLocationCityName(null);
        }

        reverse_geo();
    }

    private void binderService() {
        Intent intent = new Intent(activity, LocationService.class);
        // bindService returns false when the service cannot be bound; bound then stays false and
        // the onDestroy hook skips unbinding.
        bound = activity.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public void setManagerInterface(ManagerInterface managerInterface) {
        this.mInterface = managerInterface;
    }

    /**
     * Builds the scenic-list request for page 1 with 20 items, cate 1 and from "home". Only when
     * from is 1 is the package name added, URL-encoded as UTF-8; if encoding failed, the raw name
     * would be sent.
     */
    private SenicListRequestBean getHotRequestBean(int from, int banner) {

        String getaccess_token = EncryptionManager.getAccessToken();

        SenicListRequestBean hotRequestBean = new SenicListRequestBean();
        hotRequestBean.setAccess_token(getaccess_token);
        hotRequestBean.setRequest_type(from);
        hotRequestBean.setBanner(banner);
        hotRequestBean.setPage(1);
        hotRequestBean.setPage_size(20);
        hotRequestBean.setCate(1);
        hotRequestBean.setFrom("home");
        if (from==1){
            String packageName = MyApplication.getContext().getPackageName();
            try {
                packageName = URLEncoder.encode(packageName, "UTF-8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            hotRequestBean.setPackage_name(packageName);
        }
        return hotRequestBean;
    }


    /**
     * Requests the scenic list asynchronously. On a non-null result it first hands the data to
     * mInterface, which must already be set, then runs the same proximity check as
     * checkNearByScenic. Failures are ignored.
     */
    public void loadScenicData(int from, final int banner) {

        XLog.i("henry", "发起网络请求");


        SenicListRequestBean senicListRequestBean = getHotRequestBean(from, banner);
        JsonAbsRequest<SenicListBean> request = new JsonAbsRequest<SenicListBean>(APIURL.URL_SCENIC_LIST(), senicListRequestBean) {
        };
        request.setHttpListener(new HttpListener<SenicListBean>() {
            @Override
            public void onSuccess(SenicListBean data, Response<SenicListBean> response) {
                super.onSuccess(data, response);

                XLog.i("ycc", "TTTJJJ==" + response);

                if (data != null && data.getResult() != null) {

                    XLog.i("ycc", "BDDinterfaceOCA=bb=" + "111");
                    mInterface.loadScenicDataSuccess(data);

                    // Starting at 100000 makes the test after the loop fail unless the loop
                    // recorded a matching distance.
                    float scenicDistance = 100000;
                    float radius = 0;
                    //景区点判断
                    XLog.i("ycc", "BDDDDLOCA=bb=" + "baaa");
                    for (int i = 0; i < data.getResult().getScenics().size(); i++) {
                        if (data.getResult().getScenics().get(i).getCenter_point() != null) {
                            Double center_lat = data.getResult().getScenics().get(i).getCenter_point().getCenter_lat();
                            Double center_lng = data.getResult().getScenics().get(i).getCenter_point().getCenter_lng();
                            // Straight-line distance in metres between the stored position and the
                            // scenic's centre.
                            float distance = AMapUtils.calculateLineDistance(new LatLng(SharedPreference.getLocationLat(), SharedPreference.getLocationLng()), new LatLng(center_lat, center_lng));
                            radius = data.getResult().getScenics().get(i).getCenter_point().getLocation_radius();
                            // For example, a distance of 350 with a radius of 500 matches. The
                            // loop stops at the first match, so list order decides between
                            // overlapping scenics.
                            if (distance < radius) {
                                scenicIndex = i;
                                scenicDistance = distance;
                                break;
                            }
                        }
                    }

                    // When the loop broke on a match, radius still holds that scenic's radius, so
                    // this re-check passes for it.
                    if (scenicDistance < radius && scenicIndex != -1) {
                        int id = data.getResult().getScenics().get(scenicIndex).getId();
                        // SHOW_SCENICID is static, so a scenic already shown is skipped by every
                        // manager until another scenic's id is shown.
                        if (!nearbyScenicDialog.isShowing() && id != NearbyScenicDialog.SHOW_SCENICID) {
                            // Errors from showing the dialog are caught and printed so the network
                            // callback does not crash. SHOW_SCENICID is set only after show
                            // returns.
                            try {
                                nearbyScenicDialog.show();
                                NearbyScenicDialog.SHOW_SCENICID = id;
                                nearbyScenicDialog.setScenicBean(data.getResult().getScenics().get(scenicIndex));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    XLog.i("ycc", "BDDDDLOCA=bb=" + "baaaLL==" + scenicDistance);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<SenicListBean> response) {
                super.onFailure(e, response);

            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);

    }

    //判断是否在景区内
    public void checkNearByScenic(List<ScenicBean> scenics) {
        //景区点判断

        float scenicDistance = 100000;
        float radius = 0;

        XLog.i("ycc", "BDDDDLOCA=bb=" + "baaa");
        // Uses the same first-match scan as loadScenicData, but over a list the caller already
        // holds; scenics without a center_point are skipped.
        for (int i = 0; i < scenics.size(); i++) {
            ScenicBean bean = scenics.get(i);
            if (scenics.get(i).getCenter_point() != null) {
                Double center_lat = bean.getCenter_point().getCenter_lat();
                Double center_lng = bean.getCenter_point().getCenter_lng();
                float distance = AMapUtils.calculateLineDistance(new LatLng(SharedPreference.getLocationLat(), SharedPreference.getLocationLng()), new LatLng(center_lat, center_lng));
                radius = bean.getCenter_point().getLocation_radius();
                if (distance < radius) {
                    scenicIndex = i;
                    scenicDistance = distance;
                    break;
                }
            }
        }

        // The popup rules are the same as in loadScenicData: one match, not already showing, and a
        // different id from the last one shown.
        if (scenicDistance < radius && scenicIndex != -1) {
            int id = scenics.get(scenicIndex).getId();
            if (!nearbyScenicDialog.isShowing()&&id!=NearbyScenicDialog.SHOW_SCENICID) {
                try {
                    nearbyScenicDialog.show();
                    NearbyScenicDialog.SHOW_SCENICID = id;
                    nearbyScenicDialog.setScenicBean(scenics.get(scenicIndex));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Set to false once cached home data has been delivered, and never set back. After that the
     * loading dialog is not shown for later requests.
     */
    boolean showLoad = true;

    /**
     * 加载首页各个板块的数据
     */
    private void load(boolean isrefresh) {
        // Any exception while reading the cache is swallowed and treated as no cache.
        HomeResponseBean cacheHomeResponseBean = null;
        try {
            if (SharedPreference.getObject(MyApplication.mAppLicationContext, SharedPreference.NearbyScenicManagerHomeResponseBean) != null) {
                 cacheHomeResponseBean = (HomeResponseBean) SharedPreference.getObject(activity, SharedPreference.NearbyScenicManagerHomeResponseBean);
            }
        } catch (Exception e) {
        }
        // The cache is used only on non-refresh loads. It posts the cached destination to EventBus
        // and gives the whole bean to mInterface before any network reply arrives.
        if (!isrefresh && cacheHomeResponseBean != null) {

            DestinationResponse destinationResponse;
            if (cacheHomeResponseBean.getResult() != null  && cacheHomeResponseBean.getResult().getDestination() != null && cacheHomeResponseBean.getResult().getDestination().getResult() != null) {
                destinationResponse = new DestinationResponse();
                destinationResponse = cacheHomeResponseBean.getResult().getDestination();
                EventBus.getDefault().post(destinationResponse);
            }
            mInterface.loadHomeDataSuccess(cacheHomeResponseBean);
            showLoad = false;
        }
    }


    /**
     * Shows cached data first unless isrefresh is set, then always requests fresh data;
     * reverse_geo calls this with true to bypass the cache.
     */
    public void loadHomeData(boolean isrefresh) {

        load(isrefresh);
        BaseRequestBean baseRequest = new BaseRequestBean();

        String url = APIURL.URL_HOME_NEW();

        JsonAbsRequest<HomeResponseBean> request = new JsonAbsRequest<HomeResponseBean>(url, baseRequest) {
        };
        // Read after load(), so a cache hit suppresses the loading dialog for this request.
        final  boolean finalShowLoad = showLoad;
        request.setHttpListener(new HttpListener<HomeResponseBean>() {
            @Override
            public void onStart(AbstractRequest<HomeResponseBean> request) {
                super.onStart(request);
                if (finalShowLoad) {
                    LoadingDialog.DShow(activity);
                }
            }

            @Override
            public void onSuccess(HomeResponseBean data, Response<HomeResponseBean> response) {
                super.onSuccess(data, response);
                XLog.i("ycc", "gaooynewaquoqqea===============" + data.getErrorCode());
                // The dialog is dismissed before the data is examined, so it closes whatever the
                // result.
                LoadingDialog.DDismiss();

                DestinationResponse destinationResponse;
                if (data.getResult() != null  && data.getResult().getDestination() != null && data.getResult().getDestination().getResult() != null) {
                    // The destination list is saved under "Destination" and posted whatever the
                    // error code.
                    SharedPreference.saveObject(activity,data.getResult().getDestination().getResult(), "Destination");
                    destinationResponse = new DestinationResponse();
                    destinationResponse = data.getResult().getDestination();
                    EventBus.getDefault().post(destinationResponse);
                }
                // Only a response with error code "1" is cached and passed to mInterface; other
                // codes update only the destination data.
                if (data.getErrorCode().equals("1")) {
                    SharedPreference.saveObject(activity,data, SharedPreference.NearbyScenicManagerHomeResponseBean);
                    mInterface.loadHomeDataSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<HomeResponseBean> response) {
                super.onFailure(e, response);
                // A failure only closes the dialog, so any cached data already delivered stays on
                // screen.
                LoadingDialog.DDismiss();
            }


            @Override
            public void onEnd(Response<HomeResponseBean> response) {
                super.onEnd(response);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);

    }

    /**
     * Sends the stored longitude, latitude and city name to the reverse-geo endpoint. On success
     * it overwrites the location state with the server's values, posts the response to EventBus
     * and reloads home data without the cache. A failure changes nothing and skips the reload.
     */
    public void reverse_geo() {
        //坐标条件
        String url = APIURL.URL_reverse_geo();
        // The longitude comes before the latitude, and each double is turned into text by
        // concatenation (e.g. 13.75 becomes "13.75").
        Reverse_GeoRequest geoRequestBean = new Reverse_GeoRequest(SharedPreference.getLocationLng()+"", SharedPreference.getLocationLat()+"", SharedPreference.getLocationCityName());
        JsonAbsRequest<Reverse_GeoResponse> geoRequest = new JsonAbsRequest<Reverse_GeoResponse>(url, geoRequestBean) {
        };
        geoRequest.setHttpListener(new HttpListener<Reverse_GeoResponse>() {

            @Override
            public void onSuccess(Reverse_GeoResponse data, Response<Reverse_GeoResponse> response) {
                super.onSuccess(data, response);
                if (data.getResult() != null) {
                    SharedPreference.setLocationLat(data.getResult().getLat());
                    SharedPreference.setLocationLng(data.getResult().getLng());
                    // A null city name from the server keeps the previously stored name instead of
                    // clearing it.
                    if (data.getResult().getCity_name() != null){
                        SharedPreference.setLocationCityName(data.getResult().getCity_name().replace("市", ""));
                    }
                    SharedPreference.setLocationlevel(data.getResult().getLevel());
                    SharedPreference.setLocationCountryName(data.getResult().getCountry_name());
                    SharedPreference.setLocationCityId(data.getResult().getCity_id());
                    SharedPreference.setLocationCountryId(data.getResult().getCountry_id());
                    SharedPreference.setLocationProvinceId(data.getResult().getProvince_id());
                    SharedPreference.setis_destination(data.getResult().getIs_destination());//是否是目的地
                    SharedPreference.setNavigateTitle(data.getResult().getTitle());
                }else {
                    // With no result, only the destination flag is reset to 0; the other stored
                    // fields keep their earlier values.
                    SharedPreference.setis_destination(0);
                }
                // Posted even when the result is null, so subscribers hear about every successful
                // reply.
                EventBus.getDefault().post(data);
                loadHomeData(true);
            }

            @Override
            public void onFailure(HttpException e, Response<Reverse_GeoResponse> response) {
                super.onFailure(e, response);

            }
        });

        LiteHttpUtils.getInstance().executeAsync(geoRequest);

    }

    /**
     * Receives results from this manager; set it with setManagerInterface before loadHomeData or
     * loadScenicData replies arrive.
     */
    public interface ManagerInterface {
        void loadHomeDataSuccess(HomeResponseBean data);

        void loadScenicDataSuccess(SenicListBean data);

        void onlocationChange();
    }

    /**
     * Registered with LocationService and forwards each fix to onLocaionChange(BDLocation).
     */
    public class OnLocationChangeListener implements LocationService.Callback {
        @Override
        public void onLocationChange(BDLocation point) {
            onLocaionChange(point);
        }
    }


}
