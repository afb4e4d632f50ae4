/*
 * Shows a destination's scenic spots, museums and exhibitions in one sideways-scrolling grid,
 * switched by a row of titles built from a navigation menu. The host sets the place through
 * setCityid and setCityname. It then hands in the menu with setdata_NavMeum and ready-made lists
 * with setDestinationScenic, setDestinationMuseum and setDestinationExhibition. Tapping a title
 * swaps the grid to the matching stored list, while tapping a museum or exhibition sub-type other
 * than id 0 asks MuseumManager or ExhibitionManager for a filtered page, whose callbacks refill
 * the same adapter. The scenic list request made during setup only fills the fields the map image
 * passes on, and the level in Navigate_NewFragment.level picks the id key or code (3, 5 or 7) that
 * requests and launched screens receive.
 */
package com.jalvino.thailandtong.view.fragment.destination;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.jalvino.thailandtong.MyApplication;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.view.DisplayUtil;
import com.jalvino.thailandtong.config.event.CitySelectEvent;
import com.jalvino.thailandtong.databinding.DestinationExhibitionFragmentBinding;
import com.jalvino.thailandtong.model.bean.ActivateScenicBean;
import com.jalvino.thailandtong.model.bean.response.CityEntity;
import com.jalvino.thailandtong.model.bean.response.ExhibitionMsgResponse;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.DestinationScenicBean;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.MapBean;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.NavMeum;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.TitleSelect;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.TypeSelect;
import com.jalvino.thailandtong.model.bean.response.MuseumListResponse;
import com.jalvino.thailandtong.model.bean.response.ScenicBean;
import com.jalvino.thailandtong.model.bean.response.ScenicMapBean;
import com.jalvino.thailandtong.model.bean.response.SenicListBean;
import com.jalvino.thailandtong.model.bean.response.SingleCountryBean;
import com.jalvino.thailandtong.presenter.Interface.IGetData;
import com.jalvino.thailandtong.presenter.impression.ImpressionManager;
import com.jalvino.thailandtong.presenter.scenic.CityManager;
import com.jalvino.thailandtong.presenter.scenic.ExhibitionManager;
import com.jalvino.thailandtong.presenter.scenic.MuseumManager;
import com.jalvino.thailandtong.presenter.scenic.ScenicListManager;
import com.jalvino.thailandtong.presenter.scenic.TransformScenicbean;
import com.jalvino.thailandtong.view.activity.exhibition.ExhibitionActivity;
import com.jalvino.thailandtong.view.activity.museum.MuseumListActivity;
import com.jalvino.thailandtong.view.activity.scenic.DiscriptionMapActivity;
import com.jalvino.thailandtong.view.activity.scenic.ScenicStategyActiviy;
import com.jalvino.thailandtong.view.adapter.DExhibitionTitleAdapter;
import com.jalvino.thailandtong.view.adapter.DExhibitonListAdapter;
import com.jalvino.thailandtong.view.adapter.DExhibitonTypeAdapter;
import com.jalvino.thailandtong.view.fragment.BaseFragmentEx;
import com.jalvino.thailandtong.view.fragment.Navigate_NewFragment;
import com.jalvino.thailandtong.view.widget.item.SpaceItemDecoration2;
import com.bratetra.basecomponet.bgabanner.BGABannerUtil;
import com.bratetra.basecomponet.common.bean.response.CityInfoBean;
import com.bratetra.basecomponet.common.tips.LoadingDialog;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.common.utils.data.XLog;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DestinationExhibitionFragment extends BaseFragmentEx<DestinationExhibitionFragmentBinding> {


    /**
     * rv_title holds the category titles, rv_type the museum sub-types, rv_type2 the exhibition
     * sub-types and rv_list the result grid; all four are taken from the binding in initView.
     */
    private RecyclerView rv_title;
    private RecyclerView rv_type;
    private RecyclerView rv_type2;
    private RecyclerView rv_list;
    public DExhibitionTitleAdapter dExhibitionTitleAdapter;
    /**
     * Last scenic list response; cityEntities and scenicMapBean are read out of it in the same
     * callback.
     */
    private SenicListBean senicListBean;
    private List<CityEntity> cityEntities;
    /**
     * Name of the first city in the scenic response; the map click falls back to countryName when
     * it is null or empty.
     */
    private String currentAreaName;

    private LatLng center;
    /**
     * Only read, never reassigned here, so the map click listener is installed on every initViews
     * call.
     */
    private boolean isNeedMap = true;
    /**
     * Lists handed in by the host; title taps and the sub-type with id or ttype 0 show these
     * without making a request.
     */
    private DestinationScenicBean destinationScenicBean;
    private DestinationScenicBean destinationMuseumBean;
    private DestinationScenicBean destinationExhibitionBean;
    private TextView tvModularname;
    private ImageView iv_map;
    /**
     * Menu last passed to setdata_NavMeum; the click handlers use the parameter they captured
     * rather than this field.
     */
    NavMeum.Result.DataBean dataBean;
    private LinearLayout ll_checkall;

    /**
     * Id of the current country, province or city depending on level; the check-all button and the
     * city-level museum branch parse it as an int, so there it must hold only digits.
     */
    private String cityid = "";
    /**
     * Last cityid seen by setCityname; nothing else reads it.
     */
    private String cityid_old = "";

    private MuseumManager manager;
    private DExhibitonTypeAdapter dExhibitonTypeAdapter;
    private DExhibitonTypeAdapter dExhibitonTypeAdapter2;

    private List<TitleSelect> titleSelectList = new ArrayList<>();
    private String cityname = "";
    private String countryName = "";
    private TransformScenicbean transformScenicbean = new TransformScenicbean();
    private List<ActivateScenicBean> activateScenicBeen;
    private ImpressionManager impressionManager;
    /**
     * Starts at 0 and changes only through loadData's city lookup; every scenic list request sends
     * it, both directly and as country's id.
     */
    private int countryId=0;
    /**
     * Request bean reused for each scenic list request, with its id set to countryId just before
     * sending.
     */
    private SingleCountryBean country = new SingleCountryBean();

    /**
     * Besides the list adapter, select_type decides which screen the check-all button opens;
     * setdata_NavMeum and title taps set it, and setDestinationScenic resets it to 0.
     */
    private int select_type=0;//当前填充类别 0:景区 1:博物馆 2：展览
    private ScenicMapBean scenicMapBean;//地理位置
    private ExhibitionManager mExhibitionManager;//展览管理类
    /**
     * Written by sub-type taps as a string: the museum sub-menu id or the exhibition ttype; "0"
     * means the stored list is shown instead of requesting.
     */
    private String type;//二级类别ID
    private CityManager cityManager;
    /**
     * Null or empty means no province: the scenic response's all_citys list is used, and the
     * city-level check-all falls back to the stored location province id.
     */
    private String province_id;
    private DExhibitonListAdapter dExhibitonListAdapter;
    private ScenicListManager scenicListManager;

    /**
     * Shown in place of rv_list whenever the list just set is null or empty, and hidden otherwise.
     */
    View rl_nothing;

    /**
     * Needs tvModularname, so it can only run after initView. The label shows the name with a
     * fixed suffix. The id comparison only copies cityid into cityid_old and triggers no reload.
     * cityname is also read by loadData's city lookup, the map screen and the check-all button.
     */
    public void setCityname(String cityname) {
        this.cityname = cityname;
        tvModularname.setText(cityname+"旅图");
        if (!cityid_old.equals(cityid)){
            cityid_old = cityid;

        }
    }

    /**
     * The destination level is kept in Navigate_NewFragment.level, where the loaders read it; loadData
     * reads the countryId field.
     */
    public void setCityid(String cityid,int level,String province_id) {
        // Static, so this write changes the level seen by every reader of
        // Navigate_NewFragment.level, not only this fragment.
        Navigate_NewFragment.level = level;
        this.cityid = cityid;
        this.province_id = province_id;
        Log.e("lu","province_id=="+province_id);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        // Views are cached before initViews runs, because it attaches listeners to iv_map and
        // ll_checkall and would otherwise dereference null.
        rv_title = binding.rvTitle;
        rv_type = binding.rvType;
        rv_type2 = binding.rvType2;
        rv_list = binding.rvList;
        tvModularname = binding.tvModularname;
        iv_map = binding.ivMap;
        ll_checkall = binding.llCheckall;
        rl_nothing = binding.rlNothing;
        initViews();
        initLisener();
    }

    @Override
    public int initContentView() {
        return R.layout.destination_exhibition_fragment;
    }

    /**
     * Left empty; managers, listeners, adapters and the first request are all set up from initView
     * through initViews.
     */
    @Override
    protected void initData() {

    }

    public void initViews() {
        // Managers are built with getActivity(), so initViews needs the fragment attached to an
        // activity.
        impressionManager = new ImpressionManager(getActivity());
        mExhibitionManager = new ExhibitionManager(getActivity());//展览查询
        cityManager = new CityManager(getActivity());
        if (isNeedMap) {
            iv_map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), DiscriptionMapActivity.class);
                    // Fills currentAreaName with countryName when the scenic response gave no city
                    // name; if neither has arrived yet it stays null or empty.
                    if (currentAreaName == null || currentAreaName.equals("")) {
                        currentAreaName = countryName;
                    }
                    // Level picks the extra key for cityid: 0 gives countryId, 1 gives
                    // province_id, any other value gives city_id; the value is always sent as a
                    // string.
                    if(Navigate_NewFragment.level ==0)
                    {
                        intent.putExtra("countryId", ""+cityid);
                    }else if(Navigate_NewFragment.level ==1)
                    {
                        intent.putExtra("province_id", ""+cityid);
                    }else
                    {
                        intent.putExtra("city_id", ""+cityid);
                    }

                    intent.putExtra("NAME", cityname);
                    // scenicMapBean comes from the scenic list response and stays null until that
                    // response arrives.
                    intent.putExtra("SL", scenicMapBean);
                    getActivity().startActivity(intent);
                }
            });
        }

        scenicListManager = new ScenicListManager(getActivity());
        // Receives the scenic list result from ScenicListManager; it only stores data for the map
        // button and does not touch any list view or adapter.
        scenicListManager.setIGetScenicListData((bean, senicListBean) -> {
            // Dismissed before the null check so the loading dialog also closes when no data came
            // back.
            LoadingDialog.DDismiss();
            if (senicListBean == null)
                return;
            DestinationExhibitionFragment.this.senicListBean = senicListBean;
            if (senicListBean != null) {
                // countryName is taken from the first converted entry; an empty or null conversion
                // keeps the previous value.
                activateScenicBeen = transformScenicbean.ScenicToActivateList(senicListBean.getResult().getScenics());
                if(activateScenicBeen!=null && activateScenicBeen.size()>0){
                    countryName = activateScenicBeen.get(0).getCountryName();
                }
            }
            //地理位置都在这了
            if (senicListBean != null) {
                // A non-empty province_id selects the province's cities, otherwise all cities; for
                // example province_id "12" picks getProvince_city, while null or "" picks
                // getAll_citys.
                if(province_id!=null&&!province_id.equals("")){
                    cityEntities = senicListBean.getResult().getProvince_city();
                }else{
                    cityEntities = senicListBean.getResult().getAll_citys();
                }

                // An empty or null city list throws here; the exception is caught and
                // currentAreaName keeps its old value.
                try {
                    currentAreaName = cityEntities.get(0).getName();//城市名
                } catch (Exception e) {
                    e.printStackTrace();
                }
                scenicMapBean = senicListBean.getResult().getScenic_pois();//城市地理位置
            }
        });
        // What opens depends on select_type, meaning the title last selected, and on the level.
        ll_checkall.setOnClickListener(v -> {
            if (select_type == 0) {//景区
                // cityid must be a decimal integer here; the default empty string would throw
                // NumberFormatException.
                int id = Integer.parseInt(cityid);
                Log.e("lu","id==="+id);
                Log.e("lu", "level===" + Navigate_NewFragment.level);
                // Level 0 passes the id in the first int slot, level 1 as a string in the last
                // slot, level 2 in the second int slot with cityname and a province id; any other
                // level opens nothing.
                if (Navigate_NewFragment.level == 0) {
                    ScenicStategyActiviy.open(getActivity(), id,0, "", "");//打开景区列表
                } else if (Navigate_NewFragment.level == 1) {
                    ScenicStategyActiviy.open(getActivity(), 0, 0,"", "" ,""+id);
                } else if (Navigate_NewFragment.level == 2) {
                    Log.e("lu","province_id==="+province_id);
                    // Without a province from setCityid, the location province id from
                    // SharedPreference is used.
                    if(province_id==null||province_id.equals("")){
                        province_id = SharedPreference.getLocationProvinceId();
                    }
                    ScenicStategyActiviy.open(getActivity(),0, id, cityname, "",province_id);//打开景区列表
                }
            } else if (select_type == 1) {//博物馆
                Intent intent = new Intent(getActivity(), MuseumListActivity.class);
                intent.putExtra("city_id", cityid);
                // Level maps to a type code: 0 gives 3, 1 gives 5, anything else gives 7; for
                // example a city at level 2 sends typeId 7.
                int typeId = 0;
                if (Navigate_NewFragment.level == 0) {
                    typeId = 3;
                } else if (Navigate_NewFragment.level == 1) {
                    typeId = 5;
                } else {
                    typeId = 7;
                }
                intent.putExtra("typeId", typeId);
                startActivity(intent);
                // At city level, besides opening the museum list, this makes the chosen city the
                // app-wide location and announces it on the EventBus as a located city selection.
                if (Navigate_NewFragment.level != 0 && Navigate_NewFragment.level != 1) {
                    MyApplication.locationCityId = Integer.parseInt(cityid);
                    CityInfoBean.CityBean bean = new CityInfoBean.CityBean();
                    bean.setName(cityname);
                    bean.setId(cityid);
                    bean.setCity(true);
                    CitySelectEvent event = new CitySelectEvent();
                    event.setCityBean(bean);
                    event.setFromCity(true);
                    event.setFromLocate(true);
                    EventBus.getDefault().post(event);
                }
            } else if (select_type == 2) {//展览
                Intent intent = new Intent(getActivity(), ExhibitionActivity.class);
                intent.putExtra("city_id", cityid);
                // Same level-to-code mapping as the museum branch, sent under the key tType.
                int tType = 0;
                if (Navigate_NewFragment.level == 0) {
                    tType = 3;
                } else if (Navigate_NewFragment.level == 1) {
                    tType = 5;
                } else {
                    tType = 7;
                }
                intent.putExtra("tType", tType);
                startActivity(intent);
            }
        });

        // Museum requests come only from sub-type taps in setdata_NavMeum. This field is distinct
        // from the GridLayoutManager local further down, which shadows the name only inside
        // initViews.
        manager = new MuseumManager(getActivity(), 0);//博物馆查询

        manager.setiMuseumList(new MuseumManager.IMuseumList() {
            @Override
            public void onSuccess(MuseumListResponse response) {
                List<ScenicBean> mari = new ArrayList<>();
                // Items come from the by-distance block of the response; a null or empty list
                // shows rl_nothing instead of the grid.
                List<ScenicBean> list = response.getResult().getMuseum_list_by_distance().getResult().getItems();
                // Reset to the start so new results are shown from their first column, not the old
                // scroll offset.
                rv_list.scrollToPosition(0);
                dExhibitonListAdapter.setList( list);
                if(list!=null&&list.size()>0){
                    rv_list.setVisibility(View.VISIBLE);
                    rl_nothing.setVisibility(View.GONE);
                }else {
                    rv_list.setVisibility(View.GONE);
                    rl_nothing.setVisibility(View.VISIBLE);
                }

            }
        });

        //设置数据显示
        mExhibitionManager.setExhibitionMsg(new ExhibitionManager.IExhibition() {
            @Override
            public void onSuccess(ExhibitionMsgResponse response) {
                // Each exhibition item is copied field by field into a ScenicBean so the shared
                // list adapter can show it; ids go through Integer.parseInt, so a non-numeric id
                // throws and stops the copy.
                List<ScenicBean> list_new = new ArrayList<>();
                for (int i = 0; i < response.getResult().getZhanlan_list_type().getResult().getItems().size(); i++) {
                    ExhibitionMsgResponse.Result.ZhanlanListTypeBean.ResultBean.ItemsBean itemsBean = response.getResult().getZhanlan_list_type().getResult().getItems().get(i);
                    ScenicBean scenicBean = new ScenicBean();
                    scenicBean.setId(Integer.parseInt(itemsBean.getId()));
                    scenicBean.setStart_time(itemsBean.getStart_time());
                    scenicBean.setEnd_time(itemsBean.getEnd_time());
                    scenicBean.setName(itemsBean.getName());
                    scenicBean.setWriter(itemsBean.getWriter());
                    scenicBean.setTag(itemsBean.getTag());
                    scenicBean.setIntro_pic_id(itemsBean.getMain_pic());
                    scenicBean.setExhibition_address(itemsBean.getExhibition_address());
                    scenicBean.setTime_desc(itemsBean.getTime_desc());
                    list_new.add(scenicBean);
                }

                rv_list.scrollToPosition(0);
                //设置适配器
                dExhibitonListAdapter.setList( list_new);
                if(list_new.size()>0){
                    rv_list.setVisibility(View.VISIBLE);
                    rl_nothing.setVisibility(View.GONE);
                }else {
                    rv_list.setVisibility(View.GONE);
                    rl_nothing.setVisibility(View.VISIBLE);
                }
            }
        });




        // Starts the scenic list request now; its callbacks set fields and may show a dialog but
        // never use dExhibitonListAdapter, which is only created below.
        loadData();



        // With HORIZONTAL orientation the span count of 3 is the number of rows, so items fill
        // columns of three and the grid scrolls sideways.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        //设置GridLayoutManager滚动方向
        manager.setOrientation(GridLayoutManager.HORIZONTAL);


        rv_list.setLayoutManager(manager);
        // Spacing is 12 dp converted to pixels for the device's density.
        rv_list.addItemDecoration(new SpaceItemDecoration2(DisplayUtil.dip2px(getActivity(), 12.0f)));
        dExhibitonListAdapter = new DExhibitonListAdapter(getActivity(), "0");
        rv_list.setAdapter(dExhibitonListAdapter);

        rv_title.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Here 15 is used as a pixel value as given, while the sub-type rows below convert 5 dp
        // first.
        rv_title.addItemDecoration(new SpacesItemDecoration(15));

        // Title click handling is attached in setdata_NavMeum, where the menu it reads is
        // available.
        dExhibitionTitleAdapter = new DExhibitionTitleAdapter();
        rv_title.setAdapter(dExhibitionTitleAdapter);
        rv_type.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_type.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(getActivity(), 5.0f)));
        // Museum sub-types; the click handler is set in setdata_NavMeum together with the menu it
        // reads.
        dExhibitonTypeAdapter = new DExhibitonTypeAdapter();
        rv_type.setAdapter(dExhibitonTypeAdapter);
        rv_type2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_type2.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(getActivity(), 5.0f)));
        // Exhibition sub-types, kept in their own adapter and row apart from the museum ones.
        dExhibitonTypeAdapter2 = new DExhibitonTypeAdapter();
        rv_type2.setAdapter(dExhibitonTypeAdapter2);
    }

    /**
     * Has two paths. When countryId is 5695 and no province is known, the city named cityname is
     * looked up first, and its pid and province id feed the scenic request. Otherwise the request
     * goes out at once with the current countryId and province_id. Both paths reset
     * ScenicListManager to page 1 and set country's id to countryId before requesting.
     */
    private void loadData() {
        if(countryId==5695&&province_id==null){
            cityManager.setiGetData(new IGetData() {
                @Override
                public void onSuccess(Object o) {
                    CityInfoBean bean = (CityInfoBean) o;
                    XLog.i("ycc", "fooppppp==" + new Gson().toJson(bean));
                    // A null bean or result shows a dialog whose confirm button calls loadData
                    // again, repeating the lookup; cancel closes it with nothing else done.
                    if (o!=null&&bean.getResult()!=null) {
                        try {
                            // A non-numeric pid is caught and leaves countryId unchanged, so the
                            // request then uses the old id.
                            countryId = Integer.parseInt(bean.getResult().getPid());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        scenicListManager.setPage(1);
                        country.setId(countryId);
                        try {
                            // Any failure reading the province id is caught and province_id keeps
                            // its previous value.
                            province_id = bean.getResult().getProvince_id();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        scenicListManager.getScenicListData(country, countryId, "", null,province_id);
                    }else {
                        new AlertDialog.Builder(getActivity()).setTitle(R.string.friend_hint).setMessage(R.string.enter_go_beijing).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).setPositiveButton(R.string.enter, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                loadData();
                            }
                        }).create().show();

                    }
                }
                // Lookup failures are ignored, so no scenic request follows and the map fields
                // stay unset.
                @Override
                public void onFailed(Object o) {

                }
            });
            // The lookup is by name, so it depends on cityname having been set; the answer arrives
            // in the onSuccess above.
            cityManager.getCityInfo(cityname);
        }else{
            country.setId(countryId);
            scenicListManager.setPage(1);
            scenicListManager.getScenicListData(country, countryId, "", null,province_id);
        }
    }

    /**
     * Must run after initViews because it uses the adapters. It rebuilds the titles and reinstalls
     * all three click handlers; they capture infoList, so later taps read this menu until the next
     * call replaces them.
     */
    public void setdata_NavMeum(NavMeum.Result.DataBean  infoList) {
        dataBean = infoList;
        // Clearing here makes the size() == 0 check below true, so the titles are rebuilt on every
        // call.
        if(titleSelectList!=null) {
            titleSelectList.clear();
        }
        // Resets the adapter to non-exhibition display and hides both sub-type rows until a title
        // is tapped.
        dExhibitonListAdapter.setIszZL(false);
        rv_type.setVisibility(View.GONE);
        rv_type2.setVisibility(View.GONE);

        // Titles are always added in the order scenic, museum, exhibition, skipping absent ones,
        // and the first one starts selected with its matching select_type.
        if (titleSelectList.size() == 0) {
            if(infoList.getScenic()!=null) {
                TitleSelect t = new TitleSelect();
                t.setTitle(infoList.getScenic().getMenu());
                titleSelectList.add(t);
            }
            if(infoList.getMuseum()!=null) {
                TitleSelect t = new TitleSelect();
                t.setTitle(infoList.getMuseum().getMenu());
                titleSelectList.add(t);
            }
            if(infoList.getZhanlan()!=null) {
                TitleSelect t = new TitleSelect();
                t.setTitle(infoList.getZhanlan().getMenu());
                titleSelectList.add(t);
            }
            // Example: scenic absent, museum and exhibition present gives titles museum,
            // exhibition and select_type 1. If all three are absent, the get(0) below throws
            // IndexOutOfBoundsException.
            select_type = infoList.getScenic() != null ? 0 : (infoList.getMuseum() != null ? 1 : 2);
            titleSelectList.get(0).setSelect(true);

            dExhibitionTitleAdapter.setList(titleSelectList);
            dExhibitionTitleAdapter.notifyDataSetChanged();
            dExhibitonListAdapter.setSelect_type(select_type);
            if (titleSelectList.get(0).equals("景区")) {
                if(infoList.getScenic().getSub_menu().size()==0){
                    rv_type.setVisibility(View.GONE);
                    rv_type2.setVisibility(View.GONE);
                }
            } else if (titleSelectList.get(0).equals("博物馆")) {
                if(infoList.getMuseum().getSub_menu().size()==0){
                    rv_type.setVisibility(View.GONE);
                }
            } else if (titleSelectList.get(0).equals("展览")) {
                if(infoList.getZhanlan().getSub_menu().size()==0){
                    rv_type.setVisibility(View.GONE);
                }
            }
        }

        dExhibitionTitleAdapter.setOnclickItem(new DExhibitionTitleAdapter.OnClickItem() {
            // Dispatches on the tapped title text, which must equal one of the three menu words;
            // any other text only scrolls to the start, clears exhibition mode and re-sends the
            // unchanged select_type.
            @Override
            public void itemOnclick(String title) {
                Log.e("title",title);
                rv_list.scrollToPosition(0);
                dExhibitonListAdapter.setIszZL(false);
                // The scenic tap hides both sub-type rows whatever its sub-menu holds, then shows
                // destinationScenicBean's items or an empty list.
                if (title.equals("景区")) {
                    select_type=0;
                    if(infoList.getScenic().getSub_menu().size()==0){
                        rv_type.setVisibility(View.GONE);
                        rv_type2.setVisibility(View.GONE);
                    } else {
                        rv_type.setVisibility(View.GONE);
                        rv_type2.setVisibility(View.GONE);
                    }

                    List<ScenicBean> list = new ArrayList<>();
                    list = destinationScenicBean != null ? destinationScenicBean.getResult().getItems() : list;
                    dExhibitonListAdapter.setList( list);
                    if(list!=null&&list.size()>0){
                        rv_list.setVisibility(View.VISIBLE);
                        rl_nothing.setVisibility(View.GONE);
                    }else {
                        rv_list.setVisibility(View.GONE);
                        rl_nothing.setVisibility(View.VISIBLE);
                    }
                } else if(title.equals("博物馆")) {
                    select_type=1;
                    if (infoList.getMuseum().getSub_menu().size() == 0) {
                        rv_type.setVisibility(View.GONE);
                        rv_type2.setVisibility(View.GONE);
                    } else {
                        rv_type.setVisibility(View.VISIBLE);
                        rv_type2.setVisibility(View.GONE);
                    }
                    // The first museum sub-type is marked selected before the list is handed to
                    // the adapter; the grid shows the stored museum list, not a fresh request.
                    dExhibitonTypeAdapter.setAllFalse(infoList.getMuseum().getSub_menu());
                    if (infoList.getMuseum().getSub_menu().size() > 0) {
                        infoList.getMuseum().getSub_menu().get(0).setSelect(true);
                    }
                    dExhibitonTypeAdapter.setList(infoList.getMuseum().getSub_menu());

                    List<ScenicBean> list = new ArrayList<>();
                    // Shows the cached list from setDestinationMuseum; no request is made.
                    list = destinationMuseumBean != null ? destinationMuseumBean.getResult().getItems() : list;
                    dExhibitonListAdapter.setList( list);
                    if(list!=null&&list.size()>0){
                        rv_list.setVisibility(View.VISIBLE);
                        rl_nothing.setVisibility(View.GONE);
                    }else {
                        rv_list.setVisibility(View.GONE);
                        rl_nothing.setVisibility(View.VISIBLE);
                    }
                } else if(title.equals("展览")) {
                    select_type=2;
                    // Switches the list adapter to exhibition display before the exhibition list
                    // is set.
                    dExhibitonListAdapter.setIszZL(true);
                    if (infoList.getZhanlan().getSub_menu().size() == 0) {
                        rv_type.setVisibility(View.GONE);
                    } else {
                        rv_type.setVisibility(View.GONE);
                        rv_type2.setVisibility(View.VISIBLE);
                    }
                    dExhibitonTypeAdapter.setAllFalse( infoList.getZhanlan().getSub_menu());
                    if (infoList.getZhanlan().getSub_menu().size() > 0) {
                        infoList.getZhanlan().getSub_menu().get(0).setSelect(true);
                    }
                    dExhibitonTypeAdapter2.setList( infoList.getZhanlan().getSub_menu());
                    List<ScenicBean> list = new ArrayList<>();
                    // Shows the cached list from setDestinationExhibition; no request is made.
                    list = destinationExhibitionBean != null ? destinationExhibitionBean.getResult().getItems() : list;
                    dExhibitonListAdapter.setList( list);
                    if(list!=null&&list.size()>0){
                        rv_list.setVisibility(View.VISIBLE);
                        rl_nothing.setVisibility(View.GONE);
                    }else {
                        rv_list.setVisibility(View.GONE);
                        rl_nothing.setVisibility(View.VISIBLE);
                    }
                }
                // Sent after every branch so the adapter's type matches the list just set.
                dExhibitonListAdapter.setSelect_type(select_type);
            }
        });

        // Single selection: every museum sub-type is cleared, then the tapped one is set, and type
        // becomes its id.
        dExhibitonTypeAdapter.setOnClickItem( position -> {
            for (int i = 0; i < infoList.getMuseum().getSub_menu().size(); i++) {
                infoList.getMuseum().getSub_menu().get(i).setSelect(false);
            }
            infoList.getMuseum().getSub_menu().get(position).setSelect(true);
            type=""+infoList.getMuseum().getSub_menu().get(position).getId();
            dExhibitonTypeAdapter.notifyDataSetChanged();
            // Id 0 reuses the stored museum list; any other id requests up to 60 items from page 1
            // for cityid filtered by that id, and the museum callback from initViews fills the
            // grid.
            if(type.equals("0")) {//全部
                List<ScenicBean> list = new ArrayList<>();
                list = destinationMuseumBean != null ? destinationMuseumBean.getResult().getItems() : list;
                rv_list.scrollToPosition(0);
                dExhibitonListAdapter.setList( list);
                if(list!=null&&list.size()>0){
                    rv_list.setVisibility(View.VISIBLE);
                    rl_nothing.setVisibility(View.GONE);
                }else {
                    rv_list.setVisibility(View.GONE);
                    rl_nothing.setVisibility(View.VISIBLE);
                }
            }else {
                Log.e("lu","level11==="+Navigate_NewFragment.level);
                String ss ="";
                // Level code: 0 gives "3", 1 gives "5", anything else gives "7", the same mapping
                // the check-all button uses.
                if(Navigate_NewFragment.level ==0)
                {
                    ss = "3";
                }else if(Navigate_NewFragment.level ==1)
                {
                    ss = "5";
                }else
                {
                    ss = "7";
                }

                manager.setPage_size(60);
                manager.setPage_fromme(1);
                manager.getNewMuseumList(cityid, ss, type);
            }
        });
        // Same single selection for the exhibition sub-types, but type comes from getTtype and the
        // list adapter is kept in exhibition mode.
        dExhibitonTypeAdapter2.setOnClickItem(position -> {
            for (int i = 0; i < infoList.getZhanlan().getSub_menu().size(); i++) {
                infoList.getZhanlan().getSub_menu().get(i).setSelect(false);
            }
            infoList.getZhanlan().getSub_menu().get(position).setSelect(true);
            type = ""+infoList.getZhanlan().getSub_menu().get(position).getTtype();
            dExhibitonTypeAdapter2.notifyDataSetChanged();
            dExhibitonListAdapter.setIszZL(true);
            // Ttype 0 reuses the stored exhibition list; otherwise ExhibitionManager fetches up to
            // 60 items from page 1, and its callback converts them to ScenicBeans before display.
            if(type.equals("0")) {//全部
                List<ScenicBean> list = new ArrayList<>();
                list = destinationExhibitionBean != null ? destinationExhibitionBean.getResult().getItems() : list;
                rv_list.scrollToPosition(0);
                dExhibitonListAdapter.setList( list);
                if(list!=null&&list.size()>0){
                    rv_list.setVisibility(View.VISIBLE);
                    rl_nothing.setVisibility(View.GONE);
                }else {
                    rv_list.setVisibility(View.GONE);
                    rl_nothing.setVisibility(View.VISIBLE);
                }
            }else {
                String ss ="";
                if(Navigate_NewFragment.level ==0)
                {
                    ss = "3";
                }else if(Navigate_NewFragment.level ==1)
                {
                    ss = "5";
                }else
                {
                    ss = "7";
                }
                mExhibitionManager.setPage_size(60);
                mExhibitionManager.setPage_fromme(1);
                mExhibitionManager.getExbitionMsg(cityid, ss, type,1);//展览
            }
        });
    }

    /**
     * Makes scenic the current type and shows its items at once; needs rv_list and the adapter
     * from initViews. A null bean is stored but leaves the grid as it was.
     */
    public void setDestinationScenic(DestinationScenicBean  infoBean) {
        select_type = 0;
        this.destinationScenicBean = infoBean;
        if(infoBean!=null){
            List<ScenicBean> list = new ArrayList<>();
            list = destinationScenicBean.getResult().getItems();
            rv_list.scrollToPosition(0);
            dExhibitonListAdapter.setList( list);
            if(list!=null&&list.size()>0){
                rv_list.setVisibility(View.VISIBLE);
                rl_nothing.setVisibility(View.GONE);
            }else {
                rv_list.setVisibility(View.GONE);
                rl_nothing.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only stores the list; it appears when the museum title, or the museum sub-type with id 0, is
     * tapped.
     */
    public void setDestinationMuseum(DestinationScenicBean  infoBean) {
        this.destinationMuseumBean = infoBean;
    }

    /**
     * Only stores the list; it appears when the exhibition title, or the exhibition sub-type with
     * ttype 0, is tapped.
     */
    public void setDestinationExhibition(DestinationScenicBean  infoBean) {
        this.destinationExhibitionBean = infoBean;
    }

    /**
     * Loads map_pic into iv_map with a radius of 5 on each of the four corners; a null bean leaves
     * the image unchanged.
     */
    public void setDestinationMap(MapBean  infoBean) {
        if(infoBean!=null){
            new MainImageLoader(getActivity(), this.getClass().getName()).setCustomradiusImage(getActivity(), infoBean.getResult().getData().getMap_pic(), iv_map, 5, 5, 5, 5);
        }
    }

    /**
     * Empty; listeners are attached in initViews and setdata_NavMeum.
     */
    public void initLisener() {

    }

    /**
     * Inner, non-static class so it can call getActivity. Its last two assignments give every item
     * space on the left and right, while top and bottom are left untouched.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = BGABannerUtil.dp2px(getActivity(), 15);
                outRect.right = space;
            }
            outRect.left = space;
            outRect.right = space;
        }
    }

}
