/*
 * Shows a country, province or city's scenic spots as a paged list, with a header map of their
 * locations, optional sales-package and audio-channel headers, and a horizontal city selector.
 * Loading starts in onCreateView through loadData, which either fetches the list directly or first
 * resolves cityName to ids through CityManager. ScenicListManager's success callback stores the
 * response in fields, caches it, and hands the scenic beans to checkDBData. checkDBData merges
 * local download status on a background thread, then calls showUI, which rebuilds the selector,
 * list, markers and headers. cityId, province_id, countryId and the manager's page counter are
 * shared by every reload path: city selection, city picking, load-more and the login jump.
 */
package com.jalvino.thailandtong.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.jalvino.thailandtong.MyApplication;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.view.DisplayUtil;
import com.jalvino.thailandtong.model.bean.ActivateScenicBean;
import com.jalvino.thailandtong.model.bean.Good;
import com.jalvino.thailandtong.model.bean.SalesPackage;
import com.jalvino.thailandtong.model.bean.response.CartBean;
import com.jalvino.thailandtong.model.bean.response.CityEntity;
import com.jalvino.thailandtong.model.bean.response.ScenicCoordinateBean;
import com.jalvino.thailandtong.model.bean.response.ScenicMapBean;
import com.jalvino.thailandtong.model.bean.response.SenicListBean;
import com.jalvino.thailandtong.model.bean.response.SingleCountryBean;
import com.jalvino.thailandtong.presenter.Interface.IGetData;
import com.jalvino.thailandtong.presenter.base.AcacheManager;
import com.jalvino.thailandtong.presenter.scenic.AMapManager;
import com.jalvino.thailandtong.presenter.scenic.AMapMarkerManager;
import com.jalvino.thailandtong.presenter.scenic.CityManager;
import com.jalvino.thailandtong.presenter.scenic.ScenicListManager;
import com.jalvino.thailandtong.presenter.scenic.TransformScenicbean;
import com.jalvino.thailandtong.view.activity.discover.GoodListActivity;
import com.jalvino.thailandtong.view.activity.scenic.CityListenActivity;
import com.jalvino.thailandtong.view.activity.scenic.CitySelectActivity;
import com.jalvino.thailandtong.view.activity.scenic.DiscriptionMapActivity;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.jalvino.thailandtong.view.activity.user.shoppingcart.CountOrderActivity;
import com.jalvino.thailandtong.view.adapter.RecommendBaseAdapter;
import com.jalvino.thailandtong.view.widget.FixListView;
import com.jalvino.thailandtong.view.widget.layout.ListenAreaLayout;
import com.jalvino.thailandtong.view.widget.layout.SelectCityHorizontal;
import com.jalvino.thailandtong.view.widget.slidebar.DensityUtil;
import com.bratetra.basecomponet.common.bean.response.CityInfoBean;
import com.bratetra.basecomponet.common.eventbean.JumpEvent;
import com.bratetra.basecomponet.common.tips.LoadingDialog;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.common.utils.data.XLog;
import com.bratetra.basecomponet.common.view.widget.ImageCheckBox;
import com.bratetra.basecomponet.common.view.widget.listView.FListView;
import com.bratetra.basecomponet.download.bean.ScenicZipInfo;
import com.bratetra.basecomponet.download.database.ScenicZipDao;
import com.bratetra.basecomponet.user.presenter.SmuserManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Registered on the default EventBus from onCreate to onDestroy, so JumpEvent posts reach
 * onEventMainThread while the fragment exists.
 */
public class ScenicListFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        ViewPager.OnPageChangeListener, FListView.IXListViewListener, View.OnTouchListener {
    public static final int CHANGE_BANNER = 0x03e9;
    public static final int BANNER_MODE_HOME = 0x01;

    public static final int DEFAULT_CITY_ID = 0x00;//带着国家id打开 城市id就是0
    public static final int BANNER_MODE_NONE = 0x00;//初始状态 无banner
    public static final int COME_FROM_NAVIGATE = 0x70;
    public static final int SORT_MODE_HOT = 0x01;//1是按热度   2是按上传时间
    public static final int SORT_MODE_NEWEST = 0x02;
    private int countryId = 0;
    private String countryName = "";
    private LinearLayout ll_nothing;
    /**
     * City id sent with every list request; 0 means the whole country or province and comes from
     * the arguments, a resolved city name or the selector.
     */
    private int cityId;
    private String keyword, province_id;
    /**
     * Set by onLoadMore and cleared by the list callback, so a second load-more cannot start while
     * a page is in flight.
     */
    private boolean isLoading = false;
    private List<ActivateScenicBean> activateScenicBeen;
    /**
     * All scenics shown so far; the adapter holds this same list, so appending here and notifying
     * is how new pages appear.
     */
    private List<ActivateScenicBean> scenics = new ArrayList<>();
    private List<CityEntity> cityEntities;
    /**
     * Entries handed to the city selector; index 0 is a country-name entry whenever no province is
     * set.
     */
    private List<CityEntity> mCitys = new ArrayList<>();
    private FListView pListView;
    private Good good;
    private CityManager cityManager;
    private String cityName = "";//城市的名字
    private boolean isRecommend = false;
    private SelectCityHorizontal selectCityHorizontal;
    private SingleCountryBean country = new SingleCountryBean();
    private AcacheManager acacheManager;
    private TransformScenicbean transformScenicbean = new TransformScenicbean();
    private ScenicMapBean scenicMapBean;
    private SenicListBean senicListBean;

    private RecyclerView recyclerView;
    private ImageCheckBox icb_check_box;
    private TextView tv_select_city;
    private LinearLayout ll_city_select;
    private View mView;
    private FixListView fl;
    /**
     * Cleared by getPassedArguments when there is neither a province nor a country id; it gates
     * map setup, map lifecycle forwarding, markers and the package header.
     */
    private boolean isNeedMap = true;
    private MapView mapView;

    /**
     * Name passed to the map and package screens; it falls back to countryName when empty.
     */
    private String currentAreaName;
    /**
     * Last camera target, updated each time the header map finishes moving.
     */
    private LatLng center;
    /**
     * Markers currently on the header map, kept so addMarkers can remove them before drawing a new
     * set.
     */
    private List<AMapMarkerManager> mMarkers = new ArrayList<>();

    /**
     * 拉取分页数据
     */
    private void loadData() {

        // For country 5695 with no province, the city name must first be turned into ids by
        // CityManager; every other case fetches with the ids already held.
        if (countryId == 5695 && province_id == null) {
            cityManager.setiGetData(new IGetData() {
                @Override
                public void onSuccess(Object o) {

                    CityInfoBean dataBean = (CityInfoBean) o;
                    XLog.i("ycc", "fooppppp==" + new Gson().toJson(dataBean));
                    // No city info for cityName: the user either gives up, which shows the empty
                    // view, or retries with "北京", which runs this lookup again with that name.
                    if (o == null || dataBean.getResult() == null) {
                        new AlertDialog.Builder(getActivity())
                                .setTitle(R.string.friend_hint)
                                .setMessage(R.string.enter_go_beijing)
                                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        pListView.setVisibility(View.GONE);
                                        ll_nothing.setVisibility(View.VISIBLE);
                                    }
                                })
                                .setPositiveButton(R.string.enter, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // loadData is called again with the new name, so a second
                                        // failed lookup shows this dialog again.
                                        cityName = "北京";
                                        loadData();
                                    }
                                })
                                .create()
                                .show();
                    } else {
                        // pid becomes the country id; if it cannot be parsed, countryId keeps its
                        // previous value and the request still goes out.
                        try {
                            countryId = Integer.parseInt(dataBean.getResult().getPid());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Page 1 is forced so the response replaces the list instead of continuing
                        // an earlier page.
                        scenicListManager.setPage(1);
                        country.setId(countryId);
                        cityId = Integer.parseInt(dataBean.getResult().getId());
                        try {
                            province_id = dataBean.getResult().getProvince_id();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The resolved city id is published application-wide as the location city.
                        MyApplication.locationCityId = cityId;
                        scenicListManager.getScenicListData(country, cityId, keyword, null, province_id);
                    }

                }

                @Override
                public void onFailed(Object errorMsg) {
                    // The loading dialog shown by onActivityResult is dismissed here as well as in
                    // the list callback, so it closes on either outcome.
                    LoadingDialog.DDismiss();
                    pListView.setVisibility(View.GONE);
                    ll_nothing.setVisibility(View.VISIBLE);
                }
            });
            // The listener is set just before this call on every loadData, so the newest lookup's
            // result is handled by the callback above.
            cityManager.getCityInfo(cityName);

        } else {
            // The country id is copied into the shared SingleCountryBean before each request
            // because the manager reads the id from that object.
            country.setId(countryId);
            scenicListManager.setPage(1);
            scenicListManager.getScenicListData(country, cityId, keyword, null, province_id);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        cityManager = new CityManager(getActivity());

        // The city name resolves in order: "北京", then a saved city selection, then the located
        // city when showSelectCityFirst is false and the located country name contains 中国; a
        // cityName argument read next overrides all of them.
        cityName = "北京";
        if (SharedPreference.getCitySelect() != null && !SharedPreference.getCitySelect().equals("")) {
            cityName = SharedPreference.getCitySelect();
        }
        if(MyApplication.showSelectCityFirst==false){

            if(SharedPreference.getLocationCountryName()!=null && SharedPreference.getLocationCountryName().contains("中国")&&SharedPreference.getLocationCityName()!=null && SharedPreference.getLocationCityName().length()>0){
                cityName =SharedPreference.getLocationCityName();
            }
        }
        // Arguments are read before the managers are created, so countryId, cityId and province_id
        // are set before any request can be made.
        getPassedArguments();
        acacheManager = new AcacheManager(this.getActivity());
        scenicListManager = new ScenicListManager(this.getActivity());
        // Every list request reports here, whether it came from loadData, the selector or
        // load-more.
        scenicListManager.setIGetScenicListData(new ScenicListManager.IGetScenicListData() {
            @Override
            public void onSuccess(SingleCountryBean country, SenicListBean senicListBean) {
                LoadingDialog.DDismiss();
                isLoading = false;
                pListView.stopLoadMore();
                // A page shorter than the manager's page size tells the list view there is no more
                // data; a null response also counts as the last page.
                if (senicListBean == null || senicListBean.getResult().getScenics().size() < scenicListManager.getPage_size()) {
                    pListView.noMoreData(false, false);
                }
                ScenicListFragment.this.senicListBean = senicListBean;
                if (senicListBean != null) {
                    good = senicListBean.getResult().getGoods();
                    activateScenicBeen = transformScenicbean.ScenicToActivateList(senicListBean.getResult().getScenics());

                    if (activateScenicBeen != null && activateScenicBeen.size() > 0) {
                        countryName = activateScenicBeen.get(0).getCountryName();
                    }
                    // The converted scenics and the full city list are cached under the country id
                    // for other screens.
                    acacheManager.setActivatedScenicRecords(country.getId(), activateScenicBeen);
                    acacheManager.setActivatedCountryCitysSelector(countryId, senicListBean.getResult().getAll_citys());
                }
                if (senicListBean != null) {
                    // With a province set, the selector offers that province's cities; otherwise
                    // it offers every city of the country.
                    if (province_id != null && !province_id.equals("")) {

                        cityEntities = senicListBean.getResult().getProvince_city();
                    } else {

                        cityEntities = senicListBean.getResult().getAll_citys();
                    }
                    // An empty or null city list throws here and is swallowed, leaving
                    // currentAreaName unchanged.
                    try {
                        currentAreaName = cityEntities.get(0).getName();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    scenicMapBean = senicListBean.getResult().getScenic_pois();


                }

                // Recommended lists are not shown from this callback; all other lists go through
                // the download-status merge, which then calls showUI.
                if (!isRecommend && activateScenicBeen != null)
                //非首页的推荐国家封装
                {
                    XLog.i("ycc", "bbbbbaaauui==000==" + new Gson().toJson(activateScenicBeen));
                    checkDBData(activateScenicBeen);
                }
            }
        });
        XLog.i("ycc", "gaowogoauui==000");
    }

    /**
     * Set to 1 when a purchase needs a login first; onEventMainThread uses it to reopen the order
     * screen once a JumpEvent arrives.
     */
    private int jump_type = 0;
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater
                .inflate(R.layout.layout_pull_to_refresh_1, null);
        ll_nothing = (LinearLayout) view.findViewById(R.id.ll_nothing);
        pListView = (FListView) view.findViewById(R.id.list_view);
        // Load-more is pulled manually, not triggered by scrolling; onLoadMore runs through the
        // IXListViewListener registered here.
        pListView.setPullLoadEnable(true);
        pListView.setAutoLoadEnable(false);
        pListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        pListView.setXListViewListener(this);
        pListView.setHeaderDividersEnabled(false);
        ll_city_select = (LinearLayout) view.findViewById(R.id.ll_city_select);

        mView = view.findViewById(R.id.view);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        icb_check_box = (ImageCheckBox) view.findViewById(R.id.icb_check_box);
        tv_select_city = (TextView) view.findViewById(R.id.tv_select_city);
        // The selector takes the bar, recycler, divider view, check box and label, and draws its
        // city chips into them.
        selectCityHorizontal = new SelectCityHorizontal(getActivity(), ll_city_select, recyclerView, mView, icb_check_box, tv_select_city);

        LinearLayout headFooter = new LinearLayout(getActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(getActivity(), 80));
        headFooter.setLayoutParams(lp);

        final View headerView = getLayoutInflater().inflate(R.layout.transparent_header_layout, null);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDiscriptionMapActivity();
            }
        });
        // The map header is added before any other header, so the package and audio headers added
        // later in showUI sit below it.
        pListView.addHeaderView(headerView);

        mapView = (MapView) headerView.findViewById(R.id.mv);
        mapView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        if (pListView.getmFooterView() != null)
            pListView.getmFooterView().setFooter_text_view("点击加载更多");
        // The map shows the Google tile layer and takes no gestures or zoom controls; every touch
        // on it only opens DiscriptionMapActivity.
        if (isNeedMap) {
            mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
            mapView.getMap().getUiSettings().setAllGesturesEnabled(false);
            AMapManager aMapManager = new AMapManager(container.getContext(), mapView.getMap());
            aMapManager.showGoogleTile(mapView.getMap());
            mapView.getMap().setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    center = cameraPosition.target;
                }
            });
            // MapView needs this onCreate before use; onResume, onPause and onDestroy below
            // forward the matching lifecycle calls.
            mapView.onCreate(savedInstanceState);
            mapView.getMap().setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // Posting defers opening the activity until the map has finished dispatching
                    // the touch.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            openDiscriptionMapActivity();
                        }
                    });

                    // Returning true marks the marker click as handled, so the map does not apply
                    // its own marker-click behaviour.
                    return true;
                }
            });
            mapView.getMap().setOnMapClickListener(new AMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            openDiscriptionMapActivity();
                        }
                    });
                }
            });
        } else {


            // Without a map, the list's padding is removed; the map is not configured and
            // lifecycle calls are not forwarded to it.
            pListView.setPadding(0, 0, 0, 0);
        }
        selectCityHorizontal.setSelectListener(new SelectCityHorizontal.SelectListener() {
            @Override
            public void onSelected(int position, CityEntity cityEntity) {
                // Position 0 always requests city id 0 and keeps province_id; other positions
                // request the chosen city's id, sending the province only when one is set. The
                // page is reset to 1 each time so the list is replaced.
                if (province_id != null && !province_id.equals("")) {
                    pListView.smoothScrollToPosition(0);

                    if (position == 0) {//刷新全国就可以了 并把地点放置在国家上
                        cityId = DEFAULT_CITY_ID;
                        scenicListManager.setPage(1);
                        scenicListManager.getScenicListData(country, 0, keyword, null, province_id);
                    } else {
                        cityId = cityEntity.getId();
                        scenicListManager.setPage(1);
                        scenicListManager.getScenicListData(country, cityId, keyword, null, province_id);
                    }
                } else {
                    if (position == 0) {//刷新全国就可以了 并把地点放置在国家上
                        cityId = DEFAULT_CITY_ID;
                        scenicListManager.setPage(1);
                        scenicListManager.getScenicListData(country, 0, keyword, null, province_id);
                    } else {
                        cityId = cityEntity.getId();
                        scenicListManager.setPage(1);
                        scenicListManager.getScenicListData(country, cityId, keyword, null, null);
                    }
                }
                // The chosen entry's name becomes the area name used by the map and package
                // screens.
                currentAreaName=cityEntity.getName();
            }

        });
        pListView.setOnScrollListener(new FListView.OnXScrollListener() {
            @Override
            public void onXScrolling(View view) {

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The computed scroll offset is not used here.
                getScrollY();

            }
        });
        // The first fetch starts once all views exist, because both callbacks touch pListView and
        // the selector.
        loadData();

        return view;
    }

    /**
     * Ids are sent as strings, along with the name and the current ScenicMapBean from the last
     * response.
     */
    private void openDiscriptionMapActivity() {
        Intent intent = new Intent(getActivity(), DiscriptionMapActivity.class);
        // The country name stands in when no city name has been set yet.
        if (currentAreaName == null || currentAreaName.equals(""))
            currentAreaName = countryName;
        intent.putExtra("city_id", "" + cityId);
        intent.putExtra("province_id", province_id);
        intent.putExtra("countryId", "" + countryId);
        intent.putExtra("NAME", currentAreaName);
        intent.putExtra("SL", scenicMapBean);
        getActivity().startActivity(intent);
    }

    public ScenicListFragment() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Map lifecycle calls are forwarded only when the map was set up in onCreateView.
        if (isNeedMap && mapView != null)
            mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any pending purchase jump is cleared whenever the fragment resumes, so only a JumpEvent
        // arriving before that reopens the order screen.
        jump_type = 0;
        if (isNeedMap && mapView != null)
            mapView.onResume();
    }


    @Override
    public void onDestroy() {
        // Unregistering pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        if (isNeedMap && mapView != null)
            mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
    }

    /**
     * Estimates how far the list has scrolled in pixels, assuming all rows share the first visible
     * child's height and adding the map's height and one divider; it returns 0 with fewer than two
     * children.
     */
    private int getScrollY() {
        FListView pListView = this.pListView;
        View c = pListView.getChildAt(0);
        if (pListView.getChildCount() >= 2&&c!=null) {
            int firstVisiblePosition = pListView.getFirstVisiblePosition();
            int top = c.getTop();
            Log.i("henry", "firstVisiblePosition:" + firstVisiblePosition + "--Height:" + c.getHeight() + "--top:" + top);
            // E.g. first visible 3, row height 200, top -50, map 400, divider 2: 3*200 + 50 + 400
            // + 2 = 1052.
            int scrollHeight = firstVisiblePosition * c.getHeight() - top + mapView.getHeight() + pListView.getDividerHeight();
            return scrollHeight;
        }
        return 0;
    }

    /**
     * 添加标点到Map
     */
    public void addMarkers() {
        // Old markers are removed from the map first so redrawing after each response never stacks
        // duplicate markers.
        if (mMarkers != null) {
            Iterator<AMapMarkerManager> iter = mMarkers.iterator();

            for (; iter.hasNext(); ) {
                AMapMarkerManager item = iter.next();
                item.getMarker().remove();
            }
        }
        mMarkers.clear();
        // A missing or empty point list leaves the map with no markers and the camera where it
        // was.
        if (scenicMapBean == null || scenicMapBean.getItems() == null) {
            return;
        }
        if (scenicMapBean.getItems().size() == 0) {
            return;
        }
        // Labels count only placed markers: with three items where the second has a latitude of 0,
        // the markers read 1 and 2.
        int i = 1;
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        Marker marker = null;
        for (ScenicCoordinateBean coordinate : scenicMapBean.getItems()) {
            View view = null;
            if(getActivity()!=null)
                view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_marker, null);
            else
                view = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.layout_marker, null);
            TextView indexText = (TextView) view.findViewById(R.id.indexText);
            indexText.setText(String.valueOf(i));

            // A point with a zero latitude or longitude gets no marker and is left out of the
            // camera bounds.
            if (coordinate.getLat() != 0.0 && coordinate.getLng() != 0.0) {

                LatLng latLng = new LatLng(coordinate.getLat(), coordinate.getLng());
                MarkerOptions markerOptions = new MarkerOptions()
                        .zIndex(1.0f)
                        .title("景区")
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromView(view)).anchor(0.5f, 0.5f);
                marker = mapView.getMap().addMarker(markerOptions);
                mMarkers.add(new AMapMarkerManager(this.getActivity(), -1, -1, marker));
                boundsBuilder.include(latLng);
                i++;
            }
        }
        // One item zooms to level 15 on it; more items fit all placed markers with 40 px padding
        // after an 800 ms delay, and any error from that camera move is caught and logged.
        if (scenicMapBean.getItems().size() == 1) {

            ScenicCoordinateBean result = scenicMapBean.getItems().get(0);
            mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(result.getLat(), result.getLng()), 15.0f));
        } else {
            try {
                mapView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 40));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 800);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Fills the ids, keyword and recommend flag from the fragment arguments; missing numbers
     * default to 0 and missing strings to null.
     */
    public void getPassedArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            isRecommend = bundle.getBoolean("isRecommend");
            countryId = bundle.getInt("countryId");
            cityId = bundle.getInt("cityId");
            keyword = bundle.getString("keyword");
            province_id = bundle.getString("province_id");

            String cityName = bundle.getString("cityName");

            // A non-empty cityName argument becomes both the displayed area and the lookup name,
            // and is saved to the city history with cityId as its id.
            if (cityName != null && !cityName.equals("")) {
                currentAreaName = cityName;
                this.cityName = cityName;

                CityInfoBean.CityBean cityBean = new CityInfoBean.CityBean();
                cityBean.setId("" + cityId);
                cityBean.setName(this.cityName);

                // The history entry stores cityId as read from the arguments, which is 0 when no
                // cityId was passed.
                SharedPreference.setCitySelectHistory(cityBean);
            }
        }
        // With no province and a country id of 0, isNeedMap is turned off, so the map is neither
        // set up nor given markers.
        if ((province_id == null || province_id.equals("")) && countryId == 0) {
            isNeedMap = false;

        }
    }

    private ScenicListManager scenicListManager;

    /**
     * Runs off the main thread: looks up the local download records for the listed scenics, copies
     * status and progress onto each bean, then moves every bean with status 5 to the front of the
     * same list in place. The returned list is shown afterwards.
     */
    private void checkDBData(final List<ActivateScenicBean> sc) {
        // Each call creates a new cached thread pool to run the task; onPostExecute runs on the
        // main thread.
        new AsyncTask<Integer, Void, List<ActivateScenicBean>>() {

            @Override
            protected void onPreExecute() {
            }

            @Override
            protected List<ActivateScenicBean> doInBackground(Integer... params) {
                // The ids of all listed scenics are queried in one call, then matched against the
                // beans in memory.
                List<Integer> ids = new ArrayList<Integer>();
                for (ActivateScenicBean scenic : sc)
                    ids.add(scenic.getId());
                List<ScenicZipInfo> zipinfos = ScenicZipDao.getInstance().queryPrivate("scenic", ids);
                if (sc == null && sc.size() < 1) {
                    return new ArrayList<ActivateScenicBean>();
                }
                for (int i = 0; i < sc.size(); i++) {
                    ActivateScenicBean scenicBean = sc.get(i);
                    if (zipinfos != null && zipinfos.size() > 0) {
                        for (ScenicZipInfo zipinfo : zipinfos) {
                            // The first record with the same scenic id decides the bean's status;
                            // beans without a record keep their own status.
                            if (zipinfo.getScenicId() == scenicBean.getId()) {//找到指定位置值设定
                                if (zipinfo.getDownloadStatus() == 5) {
                                    scenicBean.setDownloadStatus(5);
                                    scenicBean.setProgress(100f);
                                } else {
                                    scenicBean.setDownloadStatus(3);
                                    // Progress is a percentage with two decimals: loaded 1234 of
                                    // 5000 gives 1234*10000/5000 = 2468, then 2468/100 = 24.68. It
                                    // stays unset when the original length is 0.
                                    if (zipinfo.getOriginalFileLength() != 0)
                                        scenicBean.setProgress((Math.round(zipinfo.getLoadedFileLength() * 10000L / zipinfo.getOriginalFileLength()) / 100f));
                                }
                                // Only the first matching record is used.
                                break;
                            }
                        }
                    }

                    // Each bean is stamped with the fragment's current country id.
                    scenicBean.setCountryId(countryId);
                    // Moving the bean at index i to the front shifts the earlier beans up by one,
                    // so index i+1 still points at the next unvisited bean.
                    if (scenicBean.getDownloadStatus() == 5) {
                        sc.remove(scenicBean);
                        sc.add(0, scenicBean);
                    }
                }
                return sc;
            }

            // The city list is read from the field when the task finishes, so it holds whatever
            // the latest response stored.
            @Override
            protected void onPostExecute(List<ActivateScenicBean> res) {

                showUI(res, cityEntities);

            }

        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * After the first city bar is built for country 5695 without a province, showUI does not
     * rebuild it.
     */
    boolean alreadySetCityMenuFor5695 = false;//中国的城市选择器设定 只能一次

    /**
     * Builds the city bar for the country-5695 case: a location icon in a 54 dp box, the current
     * city name, and a "[选择城市]" link.
     */
    private void initChinaCitySelect() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll_city_select.removeAllViews();

        TextView tv = new TextView(getActivity());
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(lp);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tv.setPadding(DensityUtil.dipToPixels(3), 0, DensityUtil.dipToPixels(6), 0);
        tv.setTextColor(getActivity().getResources().getColor(R.color.text_color_95));
        tv.setText(cityName);
        currentAreaName = cityName;

        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv1 = new TextView(getActivity());
        tv.setLayoutParams(lp1);
        tv1.setGravity(Gravity.CENTER);

        tv1.setText("[选择城市]");
        tv1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        tv1.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));

        // The result comes back through onActivityResult, which reloads with the picked city.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CitySelectActivity.class);
                startActivityForResult(intent, 1);
            }
        });


        ImageView iv = new ImageView(getActivity());
        iv.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dipToPixels(18), DensityUtil.dipToPixels(18)));
        iv.setImageResource(R.mipmap.icon_location2);//定位的图

        LinearLayout ll = new LinearLayout(getActivity());
        // The icon box has a fixed width and right-aligns the icon so the city name starts just
        // after it.
        LinearLayout.LayoutParams llLp = new LinearLayout.LayoutParams( DisplayUtil.dip2px(getActivity(), 54), ViewGroup.LayoutParams.MATCH_PARENT );
        ll.addView(iv);
        ll.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        ll.setLayoutParams(llLp);
        ll_city_select.addView(ll);
        ll_city_select.addView(tv);
        ll_city_select.addView(tv1);
        ll_city_select.setVisibility(View.VISIBLE);
        ll_city_select.setGravity(Gravity.CENTER);

    }


    /**
     * Runs on the main thread after each response. It rebuilds the city selector, adds the page to
     * the list or replaces it, then redraws the markers, the package header and the audio header.
     */
    public void showUI(List<ActivateScenicBean> scenicList, List<CityEntity> cityEntities) {
        XLog.i("ycc", "gaowogoauui==222");
        // The selector is rebuilt for every case except country 5695 with no province once it has
        // been built already.
        if (!(countryId == 5695 && province_id == null) || (countryId == 5695 && alreadySetCityMenuFor5695 == false)) {

            // With no cities the bar is hidden; otherwise countryName is taken from the first
            // scenic and the selector is filled and set to cityId.
            if (cityEntities == null || cityEntities.size() <= 0) {
                ll_city_select.setVisibility(View.GONE);
            } else {
                if (scenicList != null && scenicList.size() > 0) {
                    countryName = scenicList.get(0).getCountryName();

                    if (TextUtils.isEmpty(currentAreaName)) {
                        currentAreaName = countryName;
                    }
                }
                mCitys.clear();
                mCitys.addAll(cityEntities);
                alreadySetCityMenuFor5695 = true;
                // Without a province the country-name entry is put at index 0; the selector
                // listener treats index 0 as city id 0.
                if (province_id == null || province_id.equals("")) {
                    mCitys.add(0, new CityEntity(countryName));
                }
                selectCityHorizontal.refresh(mCitys);
                selectCityHorizontal.setCityId(cityId);
                ll_city_select.setVisibility(View.VISIBLE);

            }

        }


        pListView.setVisibility(View.VISIBLE);
        ll_nothing.setVisibility(View.GONE);
        // A page counter of 2 clears the accumulated scenics before appending; any other value
        // appends to the items already shown.
        if (scenicListManager.getPage() == 2) {
            scenics.clear();
        }
        if (scenicList != null) {
            scenics.addAll(scenicList);

            pListView.stopLoadMore();
            // The adapter is created once, on the shared scenics list; after that only the last
            // index and a notify are needed.
            if (adapter == null) {
                adapter = new RecommendBaseAdapter(getActivity(), scenics);

                pListView.setAdapter(adapter);

            } else {
                adapter.setLastIndex(scenics.size() - 1);
                adapter.notifyDataSetChanged();
            }

        }
        // Fewer than 20 results sets the last index to the final item and hides the footer, which
        // makes onLoadMore do nothing. 20 or more sets -1 and shows the footer. E.g. 12 results
        // gives a last index of 11.
        if (scenicList.size() < 20) {
            adapter.setLastIndex(scenics.size() - 1);
            pListView.setFooterViewVisible(false);
        } else {
            adapter.setLastIndex(-1);
            pListView.setFooterViewVisible(true);
        }
        XLog.i("ycc", "gaowogoauui==333==" + new Gson().toJson(scenics));
        // An empty accumulated list shows the nothing view over the list.
        if (scenics == null || scenics.size() == 0) {
            XLog.i("ycc", "gaowogoauui==444==" + new Gson().toJson(scenics));
            ll_nothing.setVisibility(View.VISIBLE);
        }

        if (view != null) {
            pListView.removeHeaderView(view);
        }

        // The markers, and the package header built from country packages followed by city
        // packages, are only drawn when the map is in use.
        if (isNeedMap) {
            addMarkers();
            final ArrayList<SalesPackage> spkgs = new ArrayList<>();
            if (good != null) {
                final ArrayList<SalesPackage> country_package = good.getCountry_package();

                final ArrayList<SalesPackage> city_package = good.getCity_package();
                spkgs.addAll(country_package);
                spkgs.addAll(city_package);
            }
            // The previous package header is removed before a new one is built, so each response
            // shows at most one.
            if (fl != null) {
                pListView.removeHeaderView(fl);
            }
            if (spkgs.size() > 0) {
                // If the fragment has detached, the method returns here and the audio header is
                // not refreshed.
                if (getActivity() == null)
                    return;
                fl = new FixListView(getActivity());
                fl.setAdapter(new BaseAdapter() {

                    @Override
                    public int getCount() {
                        return spkgs.size();
                    }

                    @Override
                    public Object getItem(int position) {
                        return position;
                    }

                    @Override
                    public long getItemId(int position) {
                        return spkgs.get(position).hashCode();
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // Each row is inflated fresh; convertView is not reused.
                        convertView = LayoutInflater.from(getActivity()).inflate(R.layout.sales_pkg_list_layout, null);
                        final SalesPackage sp = spkgs.get(position);
                        TextView tv_sale_name = (TextView) convertView.findViewById(R.id.tv_sale_name);
                        TextView tv_sale_price = (TextView) convertView.findViewById(R.id.tv_sale_price);
                        TextView tv_sale_dis = (TextView) convertView.findViewById(R.id.tv_sale_dis);
                        TextView tv_sale_buy = (TextView) convertView.findViewById(R.id.tv_sale_buy);
                        View tv_see_scenic_list = convertView.findViewById(R.id.tv_see_scenic_list);
                        tv_sale_name.setText(sp.getProduct_name());
                        tv_sale_price.setText("￥" + sp.getPrice());
                        tv_sale_dis.setText(sp.getDescription());
                        tv_sale_buy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The cart item takes the first scenic's country name, or
                                // countryName when the page is empty, and is kept in the list
                                // field so it can be reused after a login.
                                CartBean bean = new CartBean(String.valueOf(sp.getObj_id()), sp.getProduct_name(), "", scenicList.isEmpty() ? countryName : scenicList.get(0).getCountryName(), sp.getPic_url(), sp.getPrice(),
                                        sp.getObj_type(), sp.getProduct_no());
                                Intent intent = new Intent(getActivity(), CountOrderActivity.class);
                                list = new ArrayList<CartBean>();
                                list.add(bean);
                                intent.putExtra("data", list);
                                // When the user is logged out, the order is parked: jump_type is
                                // set to 1 and the login screen opens instead of the order screen.
                                if (!SmuserManager.isLogin()) {
                                    jump_type = 1;
                                    LoginActivity.open(getActivity(), LoginActivity.class);
                                    return;
                                }
                                getActivity().startActivity(intent);

                            }
                        });
                        tv_see_scenic_list.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), GoodListActivity.class);
                                intent.putExtra("sp", sp);
                                intent.putExtra("goodType", sp.getObj_type());
                                intent.putExtra("countryName", scenicList.isEmpty() ? countryName : scenicList.get(0).getCountryName());
                                intent.putExtra("cityName", currentAreaName);
                                // Type 2 packages send their country id and type 3 packages their
                                // product number; other types send neither.
                                if (sp.getObj_type() == 2) {//国家产品
                                    intent.putExtra("countryId", sp.getCountry_id());
                                } else if (sp.getObj_type() == 3) {
                                    intent.putExtra("productNo", sp.getProduct_no());
                                }

                                getActivity().startActivity(intent);
                            }
                        });
                        return convertView;
                    }
                });

                pListView.addHeaderView(fl);

            }

        }
        try {
            setListenLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The single-item cart from the latest buy click, reused by onEventMainThread after a login.
     */
    ArrayList<CartBean> list;

    /**
     * Called by EventBus on the main thread; it reopens the order screen with the parked cart only
     * while jump_type is 1, then clears the flag.
     */
    public void onEventMainThread(JumpEvent event) {
        if (jump_type == 1) {
            jump_type = 0;
            Intent intent = new Intent(getActivity(), CountOrderActivity.class);
            intent.putExtra("data", list);
            startActivity(intent);
        }
    }

    ListenAreaLayout listenAreaLayout;

    /**
     * Replaces the audio-channel header: the old one is always removed, and a new one is added
     * only when the response's is_fm_channel is 1.
     */
    private void setListenLayout() {
        if (listenAreaLayout != null) {
            pListView.removeHeaderView(listenAreaLayout);
        }
        if (senicListBean == null || senicListBean.getResult() == null) {
            return;
        }
        // The header is added after the map and package headers, so it appears below them.
        if (senicListBean.getResult().getIs_fm_channel() == 1) {
            listenAreaLayout = new ListenAreaLayout(getActivity());
            pListView.addHeaderView(listenAreaLayout);
            String channel_img = senicListBean.getResult().getChannel_img();
            String channel_title2 = senicListBean.getResult().getChannel_title2();
            // The title shown on the listening screen is "听Ta讲" followed by the channel title from
            // the response.
            final String title_city = "听Ta讲" + senicListBean.getResult().getChannel_title();

            listenAreaLayout.setData(channel_img, channel_title2);//设置数据
            listenAreaLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), CityListenActivity.class);
                    intent.putExtra("city_id", "" + cityId);
                    intent.putExtra("country_id", "" + countryId);
                    intent.putExtra("title", title_city);
                    if (province_id != null) {
                        intent.putExtra("province_id", province_id);
                    }
                    startActivity(intent);
                }
            });
        }
    }


    /**
     * Any result that carries data is handled as a city pick from CitySelectActivity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns no data and leaves the current list as it is.
        if (data == null)
            return;
        // The loading dialog stays until the list callback or the city-lookup failure dismisses
        // it.
        LoadingDialog.DShow(getActivity());
        String json = data.getStringExtra("cityBean");
        CityInfoBean.CityBean cityBean = new Gson().fromJson(json, CityInfoBean.CityBean.class);
        cityName = cityBean.getName();
        currentAreaName = cityName;

        // The new cityName is only used in loadData's country-5695 branch with no province;
        // otherwise the reload reuses the current country and city ids.
        loadData();
    }

    /**
     * Logs when a touch ends or is cancelled and otherwise does nothing.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                XLog.i("发送了消息", "发送");
                break;
            default:
                break;
        }

        // Returning false leaves the touch to the view's own handling.
        return false;
    }

    /**
     * Redraws the list from the shared scenics.
     */
    @Override
    public void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }


    /**
     * Runs when the footer is pulled. It fetches the next page with the current ids only while no
     * request is running and showUI has left the last index at -1.
     */
    @Override
    public void onLoadMore() {

        if (TextUtils.isEmpty("" + adapter.getLastIndex())) {
            return;
        }
        // The page is not reset here, so the manager supplies the next page number.
        if (!isLoading && adapter.getLastIndex() == -1) {
            scenicListManager.getScenicListData(country, cityId, keyword, null, province_id);
            isLoading = true;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


    @Override
    public void onNoMore() {

    }


    public MapView getMapView() {
        return mapView;
    }

    /**
     * Replaces the view that the lifecycle methods and addMarkers use.
     */
    public void setMapView(MapView mapView) {
        this.mapView = mapView;
    }
}
