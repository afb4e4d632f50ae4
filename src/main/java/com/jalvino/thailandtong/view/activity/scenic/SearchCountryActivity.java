/*
 * Drives a search screen for places, audio, video, museums and courses. On start it fetches the
 * viable-country data, which supplies the hot cities, and then the hot-tag data, and initData
 * rebuilds the default panel from both, with up to ten stored history entries and a chip cloud of
 * hot cities and tags. Any keyword, whether from the intent, the Enter key, a history row or a
 * chip, goes through searchKeyword to SearchManager. Its callback fills seven result sections,
 * each showing three rows until unfolded. Tag-based hint taps either open other screens or run
 * scenic and strategy searches whose results go to an embedded fragment.
 */
package com.jalvino.thailandtong.view.activity.scenic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.base.ACache;
import com.jalvino.thailandtong.component.utils.data.SharedPreferencesUtil;
import com.jalvino.thailandtong.component.utils.device.KeyBoardUtil;
import com.jalvino.thailandtong.component.utils.view.DisplayUtil;
import com.jalvino.thailandtong.model.bean.response.ActivityListResponse;
import com.jalvino.thailandtong.model.bean.response.CityTags;
import com.jalvino.thailandtong.model.bean.response.CountryTags;
import com.jalvino.thailandtong.model.bean.response.HotCityBean;
import com.jalvino.thailandtong.model.bean.response.HotCountryBean;
import com.jalvino.thailandtong.model.bean.response.NewSearchDataBean;
import com.jalvino.thailandtong.model.bean.response.ResponseHint;
import com.jalvino.thailandtong.model.bean.response.ScenicTags;
import com.jalvino.thailandtong.model.bean.response.SearchHintResponse;
import com.jalvino.thailandtong.model.bean.response.SearchResultResponse;
import com.jalvino.thailandtong.model.bean.response.SearchTagsResponse;
import com.jalvino.thailandtong.model.bean.response.SenicListBean;
import com.jalvino.thailandtong.model.bean.response.SingleCountryBean;
import com.jalvino.thailandtong.model.bean.response.TagBean;
import com.jalvino.thailandtong.model.bean.response.ViableCountryBean;
import com.jalvino.thailandtong.presenter.scenic.ScenicListManager;
import com.jalvino.thailandtong.presenter.scenic.SearchManager;
import com.jalvino.thailandtong.presenter.scenic.StrategyListManager;
import com.jalvino.thailandtong.presenter.view.KeyboardViewManager;
import com.jalvino.thailandtong.view.activity.discover.WherePlayActivity;
import com.jalvino.thailandtong.view.adapter.HistoryListAdapter;
import com.jalvino.thailandtong.view.adapter.SearchResultAdapter;
import com.jalvino.thailandtong.view.fragment.ScenicStategyFragment;
import com.jalvino.thailandtong.view.widget.layout.FlowLayout;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.AbstractRequest;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.tips.LoadingDialog;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.StringUtils;
import com.bratetra.basecomponet.common.utils.ToastUtil;
import com.bratetra.basecomponet.common.utils.data.XLog;
import com.bratetra.basecomponet.common.view.activity.BaseActivity;
import com.bratetra.basecomponet.common.view.widget.NoScrollListview;
import com.bratetra.fmmodule.view.activity.AlbumDetailActivity;
import com.bratetra.fmmodule.view.activity.AudioDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements View.OnClickListener only for the cancel and tell-us views; every other view gets its
 * own anonymous listener in initView or initData.
 */
public class SearchCountryActivity extends BaseActivity implements View.OnClickListener {


    private FlowLayout mSearchedFL;
    private FlowLayout mFlowLayout1;
    private FlowLayout mFlowLayout2;
    /**
     * Pixel value that initView takes from DisplayUtil.dip2px for 5; the title and chip builders
     * use it and its multiples for their padding.
     */
    int padding;
    private LinearLayout mLinearLayout;
    private AutoCompleteTextView mAutoText;
    private SearchHintResponse searchHintResponse;
    private TextView mCancleTv;
    private LinearLayout mNothingLl;
    private ScenicStategyFragment fragment;
    private RelativeLayout rl_search_result;
    private ScrollView scrollView;
    private LinearLayout mTellUsLl;
    private RelativeLayout layout_hot_tags;
    private TextView mCancelTv;
    private List<SingleCountryBean> mAsians = new ArrayList<>();
    private List<SingleCountryBean> mEuropes = new ArrayList<>();
    private List<SingleCountryBean> mAmericas = new ArrayList<>();
    private List<SingleCountryBean> mAricas = new ArrayList<>();
    private List<SingleCountryBean> mOceanias = new ArrayList<>();
    /**
     * Countries whose status is "2". initData clears and refills it on each run, so it reflects
     * only the latest viableCountries.
     */
    private List<SingleCountryBean> hideCountries = new ArrayList<>();
    private List<CityTags> mCityTagses = new ArrayList<>();
    private List<ScenicTags> mScenicTagses = new ArrayList<>();
    private List<ResponseHint> mResponseHint = new ArrayList<>();
    private List<CountryTags> mCountryTagses = new ArrayList<>();
    private SearchTagsResponse.Result mResult;
    private SearchTagsResponse.Result sresult;
    private List<String> mHintList = new ArrayList<>();
    /**
     * Read from the "countryId" extra and 0 when absent, as when the screen is started through
     * open().
     */
    private int mCountryId;
    /**
     * Shared by searchScenic and searchStategy. An empty result shows the nothing panel only if
     * the previous result was also empty, and any non-empty result resets it to false.
     */
    private boolean isNothing = false;
    private ArrayAdapter<String> hintAdapter;
    private String hintText;
    private String mUrl;
    private ImageView mDeleteIv;
    private Activity activity;
    private ScenicListManager scenicListManager;
    //新数据
    private ViableCountryBean.Result result;// 可用数据
    /**
     * Holds the last hot-tag response. LoadNewData's success callback reads it, and only that
     * callback writes it.
     */
    private NewSearchDataBean.Result newResult;// 热词数据
    /**
     * Starts empty and is replaced by the server's all-countries list when loadData succeeds;
     * initData sorts it into hideCountries, commonCountries and the continent lists.
     */
    private List<SingleCountryBean> viableCountries = new ArrayList<>();//可用国家
    /**
     * Filled by initData with every country whose status is not "2", alongside the continent list
     * it belongs to.
     */
    private List<SingleCountryBean> commonCountries = new ArrayList<>();//公用国家
    private List<SingleCountryBean> searchCountries = new ArrayList<>();//热门搜索国家
    private List<HotCityBean> searchCitys = new ArrayList<>();//热门搜索城市
    private List<HotCityBean> allCitys = new ArrayList<>();//所有城市
    private List<HotCountryBean> hotCountryBeanList = new ArrayList<>();
    /**
     * Parsed history entries in stored order, at most ten. The same list is handed to
     * HistoryListAdapter, so removals here and in the adapter have to stay in step.
     */
    private List<String> searchList = new ArrayList<>();
    /**
     * Stays empty until loadData succeeds. initData draws the hot-search panel only when this list
     * has entries.
     */
    private List<HotCityBean> hotCityBeanList = new ArrayList<>();
    /**
     * These three tag lists are set to null when the response lacks them. setHotCityView
     * null-checks each one, so a null simply adds no chips.
     */
    private List<NewSearchDataBean.Result.CourseTagsBean> hotCourseBeans = new ArrayList<>();
    private List<NewSearchDataBean.Result.CourseKeywordTagsBean> hotCoursKeyeBean = new ArrayList<>();
    private List<NewSearchDataBean.Result.HotKeywordTagsBean> hotKeyBeans = new ArrayList<>();
    /**
     * Full result lists for the seven sections. They are cleared at the start of every search
     * callback, and the unfold buttons hand the whole list to the adapter.
     */
    List<TagBean> beans_country = new ArrayList<>();
    List<TagBean> beans_city = new ArrayList<>();
    List<TagBean> beans_scenic = new ArrayList<>();
    List<TagBean> beans_fm = new ArrayList<>();
    List<TagBean> beans_video = new ArrayList<>();
    List<TagBean> beans_museum = new ArrayList<>();
    List<TagBean> beans_course = new ArrayList<>();
    /**
     * Threshold for the unfold test: a section with more items than this shows a preview plus an
     * unfold button.
     */
    int max_show_result_item = 3;
    /**
     * Keyword passed in the intent. When it is non-empty, onCreate starts a search with it as soon
     * as the views and listeners exist.
     */
    String keyword="";
    private String mFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_country);
        activity=this;
        mAutoText = (AutoCompleteTextView) findViewById(R.id.autotext);
        // With a threshold of 1, AutoCompleteTextView starts showing suggestions after a single
        // typed character.
        mAutoText.setThreshold(1);
        // May be null when the extra is missing; the check before calling searchKeyword treats
        // null and "" alike.
        keyword=getIntent().getStringExtra("keyword");
        mCountryId=getIntent().getIntExtra("countryId",0);
        if(getIntent()!=null){
            // from is static, so it holds the value from the most recently created instance;
            // mFrom keeps this instance's value, and searchKeyword sends that. When the activity
            // is started through open(), the extra is absent and from becomes null.
            from=getIntent().getStringExtra("from");
            mFrom=from;
        }
        // Both comparisons put the null check first, because from is null whenever no "from" extra
        // was sent; the default hint is the one set in the layout.
        if(from!=null&&from.equals("fm")){
            mAutoText.setHint(StringUtils.getString(R.string.input_search_fm));
        }
        if(from!=null&&from.equals("museum")){
            mAutoText.setHint(StringUtils.getString(R.string.input_search_museum_txt));
        }
        // Order matters here: searchKeyword needs layout_hot_tags from initView and searchManager
        // from initListener. The search callback needs the adapters from initAdapter, so a keyword
        // search has to come after all three.
        initView();
        initListener();
        initAdapter();
        XLog.i("ycc","adfa==recnewsssssqo2");
        // LoadNewData runs here and again after loadData succeeds, so initData can run twice. A
        // run that finishes before loadData has an empty hotCityBeanList and draws no hot panel.
        // The later run clears and redraws the panel and history list, so nothing is doubled.
        loadData();
        LoadNewData();


        if(keyword!=null&&!keyword.equals("")){
            searchKeyword(keyword);
        }
    }
    /**
     * The seven sections share one layout pattern, a list, an adapter, an unfold button and a
     * container, in the order country, city, scenic, fm, video, museum, course.
     */
    NoScrollListview lv_country,lv_city,lv_scenic,lv_fm,lv_video,lv_museum,lv_course;
    SearchResultAdapter adapter_country,adapter_city,adapter_scenic,adapter_fm,adapter_video,adapter_museum,adapter_course;

    TextView tv_unfold_country,tv_unfold_city,tv_unfold_scenic,tv_unfold_fm,tv_unfold_video,tv_unfold_museum,tv_unfold_course;

    LinearLayout  layout_search_result;
    LinearLayout layout_country,layout_city,layout_scenic,layout_fm,layout_video,layout_museum,layout_course;
    /**
     * Gives each SearchResultAdapter a type code from 0 to 6 in the same section order as the
     * field declarations. The search callback later feeds each adapter its section's rows.
     */
    private void initAdapter() {
        lv_country=(NoScrollListview) findViewById(R.id.lv_country);
        adapter_country=new SearchResultAdapter(activity,0);
        lv_country.setAdapter(adapter_country);
        lv_city=(NoScrollListview) findViewById(R.id.lv_city);
        adapter_city=new SearchResultAdapter(activity,1);
        lv_city.setAdapter(adapter_city);

        lv_scenic=(NoScrollListview) findViewById(R.id.lv_scenic);
        adapter_scenic=new SearchResultAdapter(activity,2);
        lv_scenic.setAdapter(adapter_scenic);

        lv_fm=(NoScrollListview) findViewById(R.id.lv_fm);
        adapter_fm=new SearchResultAdapter(activity,3);
        lv_fm.setAdapter(adapter_fm);

        lv_video=(NoScrollListview) findViewById(R.id.lv_video);
        adapter_video=new SearchResultAdapter(activity,4);
        lv_video.setAdapter(adapter_video);

        lv_museum=(NoScrollListview) findViewById(R.id.lv_museum);
        adapter_museum=new SearchResultAdapter(activity,5);
        lv_museum.setAdapter(adapter_museum);

        lv_course=(NoScrollListview) findViewById(R.id.lv_course);
        adapter_course=new SearchResultAdapter(activity,6);
        lv_course.setAdapter(adapter_course);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        XLog.i("ycc","asdfmmmin==des==aaaaaaa111");
        System.gc();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Requests the viable-country data asynchronously. On success it stores the hot-city,
     * hot-country and country lists, then chains into LoadNewData so the panel is rebuilt with
     * them.
     */
    private void loadData() {
        XLog.i("henry", "数据来自网络aaaaaa");
        String url = APIURL.URL_VIABLE_CONNTRY_V2();
        JsonAbsRequest<ViableCountryBean> request = new JsonAbsRequest<ViableCountryBean>(url) {
        };
        request.setHttpListener(new HttpListener<ViableCountryBean>() {
            @Override
            public void onStart(AbstractRequest<ViableCountryBean> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(ViableCountryBean response, Response<ViableCountryBean> response2) {
                super.onSuccess(response, response2);
                // When the result is null, the four lists keep their earlier values, which start
                // as empty lists.
                result = response.getResult();

                XLog.i("ycc", "vaioaoqp==" + new Gson().toJson(response));
                if (result != null) {
                    viableCountries = result.getAll_countrys();
                    hotCityBeanList = result.getHot_citys();
                    hotCountryBeanList = result.getHot_countrys();
                    allCitys = result.getAll_citys();
                }
                // This second LoadNewData call is what draws the hot panel, because
                // hotCityBeanList only has entries after this callback. On failure it is not made,
                // and the panel comes only from the first call.
                LoadNewData();
            }

            @Override
            public void onFailure(HttpException e, Response<ViableCountryBean> response) {
                XLog.i("ycc", "vaioaoqpfailll==" + response.toString());
                super.onFailure(e, response);
            }

            @Override
            public void onCancel(ViableCountryBean data, Response<ViableCountryBean> response) {
                super.onCancel(data, response);
            }

            @Override
            public void onLoading(AbstractRequest<ViableCountryBean> request, long total, long len) {
                super.onLoading(request, total, len);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }

    /**
     * Fetches the hot-tag data and always finishes its success callback with initData, whatever
     * the result.
     */
    private void LoadNewData() {
        String url = APIURL.URL_NEWDATA_SEARCH();
        JsonAbsRequest<NewSearchDataBean> request = new JsonAbsRequest<NewSearchDataBean>(url) {
        };
        request.setHttpListener(new HttpListener<NewSearchDataBean>() {
            @Override
            public void onStart(AbstractRequest<NewSearchDataBean> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(NewSearchDataBean response, Response<NewSearchDataBean> response2) {
                super.onSuccess(response, response2);
                newResult = response.getResult();

                XLog.i("ycc", "vaioaoqp==" + new Gson().toJson(response));
                // Checks loadData's result rather than newResult. If this response arrives first,
                // the three tag lists keep their previous contents for this pass.
                if (result != null) {
                    if (newResult.getCourse_tags() != null) {
                        hotCourseBeans = newResult.getCourse_tags();
                    } else {
                        hotCourseBeans = null;
                    }
                    if (newResult.getCourse_keyword_tags() != null) {
                        hotCoursKeyeBean = newResult.getCourse_keyword_tags();
                    } else {
                        hotCoursKeyeBean = null;
                    }
                    if (newResult.getHot_keyword_tags() != null) {
                        hotKeyBeans = newResult.getHot_keyword_tags();
                    } else {
                        hotKeyBeans = null;
                    }

                }

                // Rebuilds the history list and hot panel, even when no tag lists were copied
                // above.
                initData();
            }

            @Override
            public void onFailure(HttpException e, Response<NewSearchDataBean> response) {
                XLog.i("ycc", "vaioaoqpfailll==" + response.toString());
                super.onFailure(e, response);
            }

            @Override
            public void onCancel(NewSearchDataBean data, Response<NewSearchDataBean> response) {
                super.onCancel(data, response);
            }

            @Override
            public void onLoading(AbstractRequest<NewSearchDataBean> request, long total, long len) {
                super.onLoading(request, total, len);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }

    /**
     * Wires up the editor's search key and registers the SearchManager callback that turns a
     * SearchResultResponse into the seven result sections.
     */
    private void initListener() {

        mAutoText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A local that shadows the keyword field, so intent keywords and typed keywords
                // never mix.
                String keyword = mAutoText.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    // The toast asks the user to enter search text. Returning here skips saving
                    // history and searching.
                    ToastUtil.showTextToas(activity, "请输入搜索内容");
                    return false;
                }

                // Only a hardware-style Enter key-down searches. An editor action that arrives
                // with a null event passes the empty check but starts no search.
                if (event != null) {
                    int keyCode = event.getKeyCode();
                    if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                        // The keyword is saved before the search, but the history panel is not
                        // rebuilt here; it shows the new entry the next time initData runs.
                        SharedPreferencesUtil.saveSearchHistory(keyword);
                        XLog.i("ycc", "gaowllww==" + keyword);
                        searchKeyword(keyword);

                    }
                }
                // Returning false in every case leaves the platform's default handling of the
                // action in place.
                return false;
            }
        });
        searchManager = new SearchManager(activity);
        searchManager.setListener(new SearchManager.Listener() {
            @Override
            public void onSuccess(SearchResultResponse response) {
                // Closes the dialog opened in searchKeyword before any views change.
                LoadingDialog.DDismiss();
                // All seven lists are emptied first, so a section missing from this response
                // counts as zero in the no-result check at the end.
                beans_country.clear();
                beans_city.clear();
                beans_scenic.clear();
                beans_fm.clear();
                beans_video.clear();
                beans_museum.clear();
                beans_course.clear();
                // When the response or its result is null, no section's visibility changes, all
                // lists stay empty, and the no-result toast below fires.
                if (response != null && response.getResult() != null) {
                    if (response.getResult() != null) {
                        SearchResultResponse.ItemResult c_country = response.getResult().getCountry();
                        if (c_country != null && c_country.getItems() != null && c_country.getItems().size() > 0) {
                            layout_country.setVisibility(View.VISIBLE);
                            beans_country.addAll(c_country.getItems());
                            // The preview cut is the literal 3 in subList, while the test uses
                            // max_show_result_item, so the two go together. For example, 5 items
                            // show 3 rows with the unfold button, while 2 items show both rows
                            // with no button.
                            if(c_country.getItems().size()>max_show_result_item){
                                adapter_country.setBeans(beans_country.subList(0,3));
                                tv_unfold_country.setVisibility(View.VISIBLE);
                            }else{
                                adapter_country.setBeans(beans_country);
                                tv_unfold_country.setVisibility(View.GONE);
                            }

                            adapter_country.notifyDataSetChanged();
                        } else {
                            layout_country.setVisibility(View.GONE);

                        }
                    }
                    if (response.getResult() != null&&!response.getResult().equals("")) {
                        SearchResultResponse.ItemResult c_city = response.getResult().getCity();
                        if (c_city != null && c_city.getItems() != null && c_city.getItems().size() > 0) {
                            layout_city.setVisibility(View.VISIBLE);

                            beans_city.addAll(c_city.getItems());
                            if(c_city.getItems().size()>max_show_result_item){
                                adapter_city.setBeans(beans_city.subList(0,3));
                                tv_unfold_city.setVisibility(View.VISIBLE);
                            }else{
                                adapter_city.setBeans(beans_city);
                                tv_unfold_city.setVisibility(View.GONE);
                            }
                            adapter_city.notifyDataSetChanged();

                        } else {
                            layout_city.setVisibility(View.GONE);

                        }
                    }
                    SearchResultResponse.ItemResult c_scenic = response.getResult().getScenic();
                    if (c_scenic != null && c_scenic.getItems() != null && c_scenic.getItems().size() > 0) {
                        layout_scenic.setVisibility(View.VISIBLE);
                        beans_scenic.addAll(c_scenic.getItems());
                        if(c_scenic.getItems().size()>max_show_result_item){
                            adapter_scenic.setBeans(beans_scenic.subList(0,3));
                            tv_unfold_scenic.setVisibility(View.VISIBLE);
                        }else{
                            adapter_scenic.setBeans(beans_scenic);
                            tv_unfold_scenic.setVisibility(View.GONE);
                        }
                        adapter_scenic.notifyDataSetChanged();

                    } else {
                        layout_scenic.setVisibility(View.GONE);

                    }

                    SearchResultResponse.ItemResult c_fm = response.getResult().getFm_audio();
                    if (c_fm != null && c_fm.getItems() != null && c_fm.getItems().size() > 0) {
                        layout_fm.setVisibility(View.VISIBLE);
                        beans_fm.addAll(c_fm.getItems());
                        if(c_fm.getItems().size()>max_show_result_item){
                            adapter_fm.setBeans(beans_fm.subList(0,3));
                            tv_unfold_fm.setVisibility(View.VISIBLE);
                        }else{
                            adapter_fm.setBeans(beans_fm);
                            tv_unfold_fm.setVisibility(View.GONE);
                        }
                        adapter_fm.notifyDataSetChanged();
                    } else {
                        layout_fm.setVisibility(View.GONE);

                    }
                    SearchResultResponse.ItemResult c_video = response.getResult().getFm_video();
                    if (c_video != null && c_video.getItems() != null && c_video.getItems().size() > 0) {
                        layout_video.setVisibility(View.VISIBLE);
                        beans_video.addAll(c_video.getItems());
                        if(c_video.getItems().size()>max_show_result_item){
                            adapter_video.setBeans(beans_video.subList(0,3));
                            tv_unfold_video.setVisibility(View.VISIBLE);
                        }else{
                            adapter_video.setBeans(beans_video);
                            tv_unfold_video.setVisibility(View.GONE);
                        }
                        adapter_video.notifyDataSetChanged();
                    } else {
                        layout_video.setVisibility(View.GONE);

                    }
                    SearchResultResponse.ItemResult c_museum = response.getResult().getMuseum();
                    if (c_museum != null && c_museum.getItems() != null && c_museum.getItems().size() > 0) {
                        layout_museum.setVisibility(View.VISIBLE);
                        beans_museum.addAll(c_museum.getItems());
                        if(c_museum.getItems().size()>max_show_result_item){
                            adapter_museum.setBeans(beans_museum.subList(0,3));
                            tv_unfold_museum.setVisibility(View.VISIBLE);
                        }else{
                            adapter_museum.setBeans(beans_museum);
                            tv_unfold_museum.setVisibility(View.GONE);
                        }
                        adapter_museum.notifyDataSetChanged();
                    } else {
                        layout_museum.setVisibility(View.GONE);

                    }
                    SearchResultResponse.ItemResult c_course = response.getResult().getCourse();
                    if (c_course != null && c_course.getItems() != null && c_course.getItems().size() > 0) {
                        layout_course.setVisibility(View.VISIBLE);
                        beans_course.addAll(c_course.getItems());
                        if(c_course.getItems().size()>max_show_result_item){
                            adapter_course.setBeans(beans_course.subList(0,3));
                            tv_unfold_course.setVisibility(View.VISIBLE);
                        }else{
                            adapter_course.setBeans(beans_course);
                            tv_unfold_course.setVisibility(View.GONE);
                        }
                        adapter_course.notifyDataSetChanged();
                    } else {
                        layout_course.setVisibility(View.GONE);

                    }

                }

                // Totals all seven sections. Only when every section is empty does the toast
                // report that the search found nothing.
                if ((beans_country.size() + beans_city.size() + beans_scenic.size() + beans_fm.size()
                        + beans_video.size() + beans_museum.size() + beans_course.size()) == 0) {
                    Toast.makeText(activity, "搜索没有结果", Toast.LENGTH_SHORT).show();

                }



            }
        });
    }

    SearchManager searchManager;

    /**
     * Shows the loading dialog, hides the hot-tag area and hands the keyword to SearchManager. The
     * results arrive in the listener set up in initListener.
     */
    private void searchKeyword(String keyword) {
        LoadingDialog.DShow(activity);
        layout_hot_tags.setVisibility(View.GONE);

        // Sends this instance's mFrom rather than the static from, which a later instance may have
        // overwritten.
        searchManager.search(keyword, mFrom);
    }

    @Override
    public void onPause() {
        super.onPause();

        System.gc();
    }

    /**
     * Reports a "search_keyword" event to the MobclickAgent analytics library, with the keyword
     * under the "keyword" key.
     */
    private void umengTJ(String keyword) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("keyword", keyword);
        MobclickAgent.onEvent(activity, "search_keyword", map);

    }

    /**
     * Finds the default-panel, result and history views and attaches their listeners. The
     * listeners read adapters and lists that are filled later, and they do so only when tapped.
     */
    private void initView() {
        View rootView = findViewById(R.id.activityRoot);
        new KeyboardViewManager().doShowHide(rootView);

        mSearchedFL = (FlowLayout) findViewById(R.id.fl_searched);
        mFlowLayout1 = (FlowLayout) findViewById(R.id.fl_hot_city);
        mFlowLayout2 = (FlowLayout) findViewById(R.id.fl_have_city);
        padding = DisplayUtil.dip2px(activity, 5);
        mLinearLayout = (LinearLayout) findViewById(R.id.ll_default);
        mAutoText = (AutoCompleteTextView) findViewById(R.id.autotext);
        mCancleTv = (TextView) findViewById(R.id.tv_cancel);
        mNothingLl = (LinearLayout) findViewById(R.id.rl_nothing);
        mTellUsLl = (LinearLayout) findViewById(R.id.ll_tell_us);
        mTellUsLl.setOnClickListener(this);
        mCancleTv.setOnClickListener(this);
        // The embedded fragment that receives the scenic and strategy results from searchScenic
        // and searchStategy.
        fragment = (ScenicStategyFragment) getSupportFragmentManager().findFragmentById(R.id.
                senic_and_stategy);
        rl_search_result = (RelativeLayout) findViewById(R.id.rl_search_result);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        layout_hot_tags = (RelativeLayout) findViewById(R.id.layout_hot_tags);
        layout_search_result=(LinearLayout)findViewById(R.id.layout_search_result);
        layout_country=(LinearLayout)findViewById(R.id.layout_country);
        tv_unfold_country=(TextView)findViewById(R.id.tv_unfold_country);
        // Each unfold button swaps the three-row preview for the section's full list and hides
        // itself; the next search decides again whether it shows.
        tv_unfold_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(beans_country!=null){
                    adapter_country.setBeans(beans_country);
                    tv_unfold_country.setVisibility(View.GONE);
                    adapter_country.notifyDataSetChanged();
                }
            }
        });
        layout_city=(LinearLayout)findViewById(R.id.layout_city);
        tv_unfold_city=(TextView)findViewById(R.id.tv_unfold_city);
        tv_unfold_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(beans_city!=null){
                    adapter_city.setBeans(beans_city);
                    tv_unfold_city.setVisibility(View.GONE);
                    adapter_city.notifyDataSetChanged();
                }
            }
        });
        layout_scenic=(LinearLayout)findViewById(R.id.layout_scenic);
        tv_unfold_scenic=(TextView)findViewById(R.id.tv_unfold_scenic);
        tv_unfold_scenic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(beans_scenic!=null){
                    adapter_scenic.setBeans(beans_scenic);
                    tv_unfold_scenic.setVisibility(View.GONE);
                    adapter_scenic.notifyDataSetChanged();
                }
            }
        });
        layout_fm=(LinearLayout)findViewById(R.id.layout_fm);
        tv_unfold_fm=(TextView)findViewById(R.id.tv_unfold_fm);
        tv_unfold_fm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(beans_fm!=null){
                    adapter_fm.setBeans(beans_fm);
                    tv_unfold_fm.setVisibility(View.GONE);
                    adapter_fm.notifyDataSetChanged();
                }
            }
        });
        layout_video=(LinearLayout)findViewById(R.id.layout_video);
        tv_unfold_video=(TextView)findViewById(R.id.tv_unfold_video);
        tv_unfold_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(beans_video!=null){
                    adapter_video.setBeans(beans_video);
                    tv_unfold_video.setVisibility(View.GONE);
                    adapter_video.notifyDataSetChanged();
                }
            }
        });
        layout_museum=(LinearLayout)findViewById(R.id.layout_museum);
        tv_unfold_museum=(TextView)findViewById(R.id.tv_unfold_museum);
        tv_unfold_museum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(beans_museum!=null){
                    adapter_museum.setBeans(beans_museum);
                    tv_unfold_museum.setVisibility(View.GONE);
                    adapter_museum.notifyDataSetChanged();
                }
            }
        });
        layout_course=(LinearLayout)findViewById(R.id.layout_course);
        tv_unfold_course=(TextView)findViewById(R.id.tv_unfold_course);
        tv_unfold_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(beans_course!=null){
                    adapter_course.setBeans(beans_course);
                    tv_unfold_course.setVisibility(View.GONE);
                    adapter_course.notifyDataSetChanged();
                }
            }
        });

        // ll_all and ll_clearall switch the history list between the collapsed view and the full
        // view with a clear-all action. initData sets their first visibility.
        rv_historylist = (RecyclerView) findViewById(R.id.rv_historylist);
        ll_all = (LinearLayout) findViewById(R.id.ll_all);
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ll_all is made visible only when there are more than three entries, but
                // deletions can shrink the list afterwards. For example, 4 entries with one
                // deleted leaves 3, and the tap then only shows the toast saying there is no more.
                if (searchList.size() > 3) {
                    historyListAdapter.showList(false);
                    ll_all.setVisibility(View.GONE);
                    ll_clearall.setVisibility(View.VISIBLE);
                } else {
                    ll_all.setVisibility(View.GONE);
                    ll_clearall.setVisibility(View.VISIBLE);
                    ToastUtil.showTextToas(activity, "没有更多的了");
                }
            }
        });
        ll_clearall = (LinearLayout) findViewById(R.id.ll_clearall);
        ll_clearall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears the stored history through SharedPreferencesUtil and hides the list and
                // button. searchList itself is refilled from storage the next time initData runs.
                SharedPreferencesUtil.deleteSearchHistory("1", true);
                historyListAdapter.deleteItem(0);
                rv_historylist.setVisibility(View.GONE);
                ll_clearall.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Searches travel strategies for the editor's current text and hides the default scroll panel.
     * An empty or whitespace-only text does nothing.
     */
    private void searchStategy() {
        String keyword = mAutoText.getText().toString().trim();
        if (null != keyword && !(keyword.equals(""))) {
            scrollView.setVisibility(View.GONE);
            StrategyListManager manager = new StrategyListManager(activity);
            manager.setIStrategyList(new StrategyListManager.IStrategyList() {
                @Override
                public void onSuccess(ActivityListResponse response) {
                    XLog.i("搜索攻略返回数据", response.toString());
                    // Clears the suggestion list so the dropdown stops showing hints once results
                    // arrive.
                    if (null != hintAdapter) {
                        mHintList.clear();
                        hintAdapter.notifyDataSetChanged();
                    }
                    // For example, an empty scenic result followed by this empty result shows the
                    // nothing panel, because isNothing was already true.
                    if (null == response.getResult().getTips() || response.getResult().getTips().size() == 0) {
                        if (isNothing) {
                            mNothingLl.setVisibility(View.VISIBLE);
                        }
                        isNothing = true;
                        return;
                    }
                    rl_search_result.setVisibility(View.VISIBLE);
                    mNothingLl.setVisibility(View.INVISIBLE);
                    fragment.passSearchStategyArgument(response.getResult().getTips());
                    isNothing = false;

                }
            });
            // The keyword is the only argument that comes from this screen; the other three are
            // fixed values.
            manager.getStrategyList(1, -1, -1, keyword);
        }
    }


    /**
     * Searches scenic spots for the editor's text. The hint adapter calls it after putting the
     * picked hint into the editor.
     */
    private void searchScenic() {
        String keyword = mAutoText.getText().toString().trim();
        if(keyword.equals("")||keyword==null)return;
        scrollView.setVisibility(View.GONE);
        ScenicListManager manager = new ScenicListManager(activity);
        manager.setIGetScenicListData(new ScenicListManager.IGetScenicListData() {
            @Override
            public void onSuccess(SingleCountryBean selectBean, SenicListBean senicListBean) {
                if (null != hintAdapter) {
                    mHintList.clear();
                    hintAdapter.notifyDataSetChanged();
                }
                // A null result, null scenics or an empty list all count as empty, and the
                // isNothing rule decides whether the nothing panel appears.
                if (senicListBean.getResult() == null || senicListBean.getResult().getScenics() == null
                        || senicListBean.getResult().getScenics().size() == 0) {
                    if (isNothing) {
                        mNothingLl.setVisibility(View.VISIBLE);
                    }
                    isNothing = true;
                } else {
                    rl_search_result.setVisibility(View.VISIBLE);
                    mNothingLl.setVisibility(View.INVISIBLE);
                    fragment.passSearchSenicArgument(senicListBean.getResult());
                    isNothing = false;
                }
            }
        });
        // Only the keyword is supplied; the selection arguments are null or 0.
        manager.getScenicListData(null, 0, keyword, null, null);
    }

    private ACache aCache;

    RecyclerView rv_historylist;
    LinearLayout ll_all, ll_clearall;
    HistoryListAdapter historyListAdapter;
    /**
     * Rebuilds the default panel from stored history and the loaded lists. It clears searchList
     * and mLinearLayout first, so repeated calls redraw the panel rather than add to it.
     */
    private void initData() {
        searchList.clear();
        mLinearLayout.removeAllViews();
        String searchHistory = SharedPreferencesUtil.getSearchHistory();
        XLog.i("ycc","searchdaa=="+searchHistory);
        if (!(searchHistory.equals("")) && null != searchHistory) {
            // For example, "a,,b" splits into three pieces, and the empty middle one is skipped,
            // giving ["a","b"].
            String[] history = searchHistory.split(",");
            int count=0;
            // Only the first ten pieces are examined, and empty ones among them are not replaced,
            // so fewer than ten entries can result.
            if(history.length>10){
                count=10;
            }else{
                count=history.length;
            }
            for (int i = 0; i < count; i++) {
                if(history[i].length()>0){
                    searchList.add(history[i]);
                }
            }
        }

        // When all three tag lists are null, both branches pass nulls, so setHotCityView adds only
        // the hot cities.
        if (hotCityBeanList.size() > 0) {
            if (hotCourseBeans == null && hotCoursKeyeBean == null && hotKeyBeans == null) {
                setHotCityView("热门搜索", hotCityBeanList, null, null, null);
            } else {
                setHotCityView("热门搜索", hotCityBeanList, hotCourseBeans, hotCoursKeyeBean, hotKeyBeans);
            }
        }
        if (searchList.size() > 0) {
            rv_historylist.setVisibility(View.VISIBLE);

            LinearLayoutManager manager = new LinearLayoutManager(this);
            // A new adapter is built on each initData call, and it is handed searchList itself.
            historyListAdapter = new HistoryListAdapter(activity, searchList, true);
            rv_historylist.setLayoutManager(manager);
            rv_historylist.setAdapter(historyListAdapter);
            historyListAdapter.setItemOnclick(new HistoryListAdapter.ItemOnclick() {
                @Override
                public void deletthisdestory(int position) {
                    // The remaining entries are joined back with commas and saved. For example,
                    // deleting position 1 from ["a","b","c"] stores "a,c".
                    searchList.remove(position);
                    SharedPreferencesUtil.deleteSearchHistory(org.apache.commons.lang3.StringUtils.join(searchList.toArray(), ","), false);
                    historyListAdapter.deleteItem(position);
                    if (searchList.size() == 0) {
                        ll_all.setVisibility(View.GONE);
                        ll_clearall.setVisibility(View.GONE);
                    }
                }

                @Override
                public void thisItem(int position) {
                    umengTJ(searchList.get(position));
                    searchKeyword(searchList.get(position));
                }
            });

            // With more than three entries the full list sits behind ll_all, and ll_clearall's
            // visibility is left unchanged until ll_all is tapped. With three or fewer, the
            // clear-all button shows at once.
            if (searchList.size() > 3) {
                ll_all.setVisibility(View.VISIBLE);
            } else {
                ll_all.setVisibility(View.GONE);
                ll_clearall.setVisibility(View.VISIBLE);
            }

        } else {
            rv_historylist.setVisibility(View.GONE);
            ll_all.setVisibility(View.GONE);
            ll_clearall.setVisibility(View.GONE);

        }

        hideCountries.clear();
        for (SingleCountryBean bean : viableCountries) {
            // 1开放 2 不开放
            if (bean.getStatus().equals("2")) {
                hideCountries.add(bean);
            } else {
                commonCountries.add(bean);

                // continent 1亚洲 2欧洲 3-南美洲 4－非洲 5-大洋洲 6-南极洲
                switch (bean.getContinent()) {
                    case ASIAN:
                        mAsians.add(bean);
                        break;
                    case EUROPE:
                        mEuropes.add(bean);
                        break;
                    case AMERICA:
                        mAmericas.add(bean);
                        break;
                    case ARICA:
                        mAricas.add(bean);
                        break;
                    case OCEANIAS:
                        mOceanias.add(bean);
                        break;
                    default:
                        break;
                }
            }
        }
    }


    // 热门搜索：课程、课程关键词和热词标签并入城市列表后一起显示
    private void setHotCityView(String title, List<HotCityBean> list, List<NewSearchDataBean.Result.CourseTagsBean> listS, List<NewSearchDataBean.Result.CourseKeywordTagsBean> listK, List<NewSearchDataBean.Result.HotKeywordTagsBean> listKey) {
        // Tags are appended to a copy, so a second initData does not show them twice. Each added
        // entry gets pid "1" and a SingleCountryBean that carries the tag's own name.
        list = new ArrayList<>(list);
        if (listS != null && listS.size() > 0) {
            for (int i = 0; i < listS.size(); i++) {
                HotCityBean bean = new HotCityBean();
                SingleCountryBean country = new SingleCountryBean();
                bean.setId(listS.get(i).getId());
                bean.setName(listS.get(i).getName());
                country.setName(listS.get(i).getName());
                bean.setCountry(country);
                bean.setPid("1");
                list.add(bean);
            }
        }
        if (listK != null && listK.size() > 0) {
            for (int i = 0; i < listK.size(); i++) {
                HotCityBean bean = new HotCityBean();
                SingleCountryBean country = new SingleCountryBean();
                bean.setId(listK.get(i).getId());
                bean.setName(listK.get(i).getName());
                country.setName(listK.get(i).getName());
                bean.setCountry(country);
                bean.setPid("1");
                list.add(bean);
            }
        }
        if (listKey != null && listKey.size() > 0) {
            for (int i = 0; i < listKey.size(); i++) {
                HotCityBean bean = new HotCityBean();
                SingleCountryBean country = new SingleCountryBean();
                bean.setId(listKey.get(i).getId());
                bean.setName(listKey.get(i).getName());
                country.setName(listKey.get(i).getName());
                bean.setCountry(country);
                bean.setPid("1");
                list.add(bean);
            }
        }
        // Both the title and the chip cloud are skipped when there are no hot cities and no tags.
        if (list.size() > 0) {
            final TextView textView = new TextView(activity);
            textView.setTextColor(activity.getResources().getColor(R.color.text_color_95));
            textView.setText(title);
            // Title spacing is four padding units above and two below. For example, a padding of
            // 10 gives 40 and 20.
            textView.setPadding(0, padding * 4, 0, padding * 2);
            textView.getPaint().setFakeBoldText(true);
            mLinearLayout.addView(textView);
            final FlowLayout flowLayout = new FlowLayout(activity);
            for (HotCityBean bean : list) {
                // Each chip's click uses only its name, so hot cities and merged tags are all
                // searched by their text.
                setHotCityTV(flowLayout, bean.getId(), bean.getName(), bean.getPid(), bean.getCountry().getName());
            }
            mLinearLayout.addView(flowLayout);
        }

    }

    /**
     * Adds a bold title and a FlowLayout of country chips, each of which opens
     * ScenicStategyActiviy for its country id.
     */
    private void setCountryView(String title, List<SingleCountryBean> list) {
        final TextView textView = new TextView(activity);
        textView.setTextColor(activity.getResources().getColor(R.color.text_color_95));
        textView.setText(title);
        textView.setPadding(0, padding * 4, 0, padding * 2);
        textView.getPaint().setFakeBoldText(true);
        mLinearLayout.addView(textView);
        final FlowLayout flowLayout = new FlowLayout(activity);
        for (SingleCountryBean bean : list) {
            setCountryTV(flowLayout, bean.getId(), bean.getName());
        }
        mLinearLayout.addView(flowLayout);
    }

    //    热门搜索
    private void setHotCountryView(String title, List<HotCountryBean> list) {
        final TextView textView = new TextView(activity);
        textView.setTextColor(activity.getResources().getColor(R.color.text_color_95));
        textView.setText(title);
        textView.setPadding(0, padding * 4, 0, padding * 2);
        textView.getPaint().setFakeBoldText(true);
        mLinearLayout.addView(textView);
        final FlowLayout flowLayout = new FlowLayout(activity);
        for (HotCountryBean bean : list) {
            setCountryTV(flowLayout, bean.getId(), bean.getName());
        }
        mLinearLayout.addView(flowLayout);
    }

    /**
     * Adds a bold title and a FlowLayout with one searchable chip per history string.
     */
    private void setHistoryView(String title, List<String> list) {
        final TextView textView = new TextView(activity);
        textView.setTextColor(activity.getResources().getColor(R.color.text_color_95));
        textView.setText(title);
        textView.setPadding(0, padding * 4, 0, padding * 2);
        textView.getPaint().setFakeBoldText(true);
        mLinearLayout.addView(textView);
        final FlowLayout flowLayout = new FlowLayout(activity);
        for (String s : list) {
            setHistoryTV(s, flowLayout);
        }
        mLinearLayout.addView(flowLayout);
    }

    private void setHistoryTV(final String s, ViewGroup parent) {
        final TextView textView = new TextView(activity);
        textView.setText(s);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(14);
        textView.setTextColor(getResources().getColor(R.color.text_gray_8d));
        textView.setBackgroundResource(R.drawable.text_bg);
        // Chips get one padding unit on each side and half a unit above and below, using integer
        // division. For example, a padding of 5 gives 5 and 2.
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                umengTJ(s);
                searchKeyword(s);

            }
        });
        parent.addView(textView);
    }

    /**
     * A tap logs the country name and opens ScenicStategyActiviy with the country id, a city id of
     * 0 and empty strings.
     */
    private void setCountryTV(ViewGroup parent, final int countryId, final String country) {
        final TextView textView = new TextView(activity);
        textView.setText(country);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(14);
        textView.setTextColor(getResources().getColor(R.color.text_gray_8d));
        textView.setBackgroundResource(R.drawable.text_bg);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                umengTJ(country);

                ScenicStategyActiviy.open(activity, countryId, 0, "", "");
            }
        });
        parent.addView(textView);
    }

    /**
     * A tap logs the displayed name and runs searchKeyword with it.
     */
    private void setHotCityTV(ViewGroup parent, final int cityId, final String city, final int countryId, final String country) {
        final TextView textView = new TextView(activity);
        textView.setText(city);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(14);
        textView.setTextColor(getResources().getColor(R.color.text_gray_8d));
        textView.setBackgroundResource(R.drawable.text_bg);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                umengTJ(city);
                searchKeyword(city);
            }
        });
        parent.addView(textView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The keyboard is hidden before finish, so it does not stay over the previous screen.
            case R.id.tv_cancel:
                KeyBoardUtil.hideSystemKeyBoard(activity);
                finish();
                break;
            case R.id.ll_tell_us:
                Intent intent = new Intent(activity, WherePlayActivity.class);
                activity.startActivity(intent);
                break;
        }
    }

    /**
     * Starts this screen with only the "keyword" extra. countryId therefore reads as 0, and
     * onCreate searches at once if the keyword is non-empty.
     */
    public static void open(Activity activity,String keyword){
            Intent intent = new Intent(activity, SearchCountryActivity.class);
            intent.putExtra("keyword",keyword);
            activity.startActivity(intent);
    }

    /**
     * ArrayAdapter for suggestion strings whose row taps act on the hint at the same position in
     * searchHintResponse.result.
     */
    class HintAdapter extends ArrayAdapter {
        public List<ResponseHint> getHintList() {
            return hintList;
        }

        public void setHintList(List<ResponseHint> hintList) {
            this.hintList = hintList;
        }

        public List<ResponseHint> hintList;
        public List<String> txList;

        public HintAdapter(Context context, int resource, List objects) {
            super(context, resource, objects);
            // txList is the same list object that was given to the ArrayAdapter constructor.
            txList = objects;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view =  super.getView(position, convertView, parent);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position indexes searchHintResponse.result, not txList, so the strings
                    // shown must be in the same order as the hints and no longer than them.
                    ResponseHint responseHint = searchHintResponse.result.get(position);
                    XLog.i("ycc","gaolxixiix=="+new Gson().toJson(responseHint));
                    // Dispatches on the hint's tag. city, country, scenic, tip, fm_audio and
                    // fm_album each have a branch, and any other tag does nothing.
                    if (responseHint.getTag().equals("city")) {
                        umengTJ(responseHint.getName());
                        // Integer.parseInt throws NumberFormatException if the country id or id is
                        // not a plain integer.
                        ScenicStategyActiviy.open(activity, Integer.parseInt(responseHint.getCountry_id()), Integer.parseInt(responseHint.getId()), responseHint.getName(), "");
                        KeyBoardUtil.hideSystemKeyBoard(activity);
                    } else if (responseHint.getTag().equals("country")) {
                        umengTJ(responseHint.getName());
                        KeyBoardUtil.hideSystemKeyBoard(activity);
                        ScenicStategyActiviy.open(activity, Integer.parseInt(responseHint.getId()), 0, "", "");
                    } else if (responseHint.getTag().equals("scenic")) {
                        umengTJ(responseHint.getName());

                        // The text is set first because searchScenic reads its keyword from
                        // mAutoText.
                        mAutoText.setText(responseHint.getName());
                        searchScenic();
                        KeyBoardUtil.hideSystemKeyBoard(activity);
                    } else if (responseHint.getTag().equals("tip")) {
                        XLog.i("ycc","tttips=a=="+responseHint.getId()+"###"+responseHint.getName());
                        umengTJ(responseHint.getName());

                        // searchStategy likewise reads the editor's text, so the hint name must be
                        // in place before the call.
                        mAutoText.setText(responseHint.getName());
                        searchStategy();
                        KeyBoardUtil.hideSystemKeyBoard(activity);
                    }else if(responseHint.getTag().equals("fm_audio")){

                        // Opens the audio screen with the hint's id and album id, using the online
                        // play-list mode.
                        AudioDetailActivity.open(activity, Integer.parseInt(responseHint.getId()), responseHint.getAlbum_id(),AudioDetailActivity.ACTION_START,AudioDetailActivity.PLAY_LIST_ONLINE);
                        KeyBoardUtil.hideSystemKeyBoard(activity);
                    }else if(responseHint.getTag().equals("fm_album")){
                        AlbumDetailActivity.open(activity,Integer.parseInt(responseHint.getId()));
                        KeyBoardUtil.hideSystemKeyBoard(activity);

                    }
                }
            });
            return view;
        }
    }


    /**
     * Continent codes matched against SingleCountryBean.getContinent in initData. CHINA and
     * ANTARCTIC have no switch case there.
     */
    public static final int CHINA = 0;
    public static final int ASIAN = 1;
    public static final int EUROPE = 2;
    public static final int AMERICA = 3;
    public static final int ARICA = 4;
    public static final int OCEANIAS = 5;
    public static final int ANTARCTIC = 6;


    public static final int ALL = 1102;//所有城市详情
    public static final int COME_FROM_HOME = 1103;//从首页进入
    public static final int COME_FROM_HRAE = 1104;//从咱们这卖进入
    public static final int COME_FROM_COUNTRY = 1105;//从国家进入

    public static  String from;
}
