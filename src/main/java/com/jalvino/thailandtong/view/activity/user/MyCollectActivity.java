/*
 * Shows the signed-in user's favourites in six swipeable tabs. Each tab is a list fragment filled
 * by its own asynchronous request to the same collect-list URL, and the requests differ only in a
 * type string and in paging. onCreate builds or recovers the fragments, and initView reads the
 * access token and wires the pager to the tabs. Six loaders then fire at once and push their
 * replies into the fragments. The scenic and strategy loaders coordinate through loadCount and two
 * cached responses before the strategy tab receives data. Tab order is fixed three times, by
 * TITLES_RESOURCE, by MyPagerAdapter.getItem and by the restore indices in onCreate, and all three
 * must stay in step.
 */
package com.jalvino.thailandtong.view.activity.user;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.request.MyCollectRequest;
import com.jalvino.thailandtong.model.bean.response.CourseListBean;
import com.jalvino.thailandtong.model.bean.response.FavActivityResponse;
import com.jalvino.thailandtong.model.bean.response.GuiderListBean;
import com.jalvino.thailandtong.model.bean.response.SenicListBean;
import com.jalvino.thailandtong.view.fragment.AudioListFragment;
import com.jalvino.thailandtong.view.fragment.CourseCollectListFragment;
import com.jalvino.thailandtong.view.fragment.SearchScenicListFragment;
import com.jalvino.thailandtong.view.fragment.SearchStategyFragment;
import com.jalvino.thailandtong.view.fragment.SpotListFragment;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.audioPlayer.FmAudioListResponse;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.presenter.EncryptionManager;
import com.bratetra.basecomponet.common.tips.LoadingDialog;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.NetUtils;
import com.bratetra.basecomponet.common.utils.data.XLog;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.common.view.activity.BaseActivity;

/**
 *  我的收藏
 */
public class MyCollectActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mBackIv;
    private TextView mTitle;
    private LinearLayout mResultLl;
    private LinearLayout mNothingRl;
    /**
     * Last scenic reply, kept so the strategy callback can test its result if the strategy reply
     * arrives second.
     */
    private SenicListBean senicListBean;
    private String access_token;
    /**
     * Strategy reply, cached only when it arrives while loadCount is not 1, so that a later scenic
     * callback can hand its result to the strategy tab.
     */
    private FavActivityResponse activityListResponse;
    private AudioListFragment audioListFragment;
    private SearchScenicListFragment scenicListFragment;
    private SearchStategyFragment searchStategyFragment;
    private SearchScenicListFragment museumListFragment;
    /**
     * Neither page field is changed in this class, so every paged request asks for page 1 with 30
     * items.
     */
    private String page_size = "30";
    private String page = "1";

    private ViewPager vp;

    private TabLayout tabLayout;

    //列表模式
    public static final int TYPE_SECIC = 1;
    public static final int TYPE_COLLECT = 5;


    /**
     * Counts the scenic and strategy replies that have come in.
     */
    private int loadCount = 0;

    SpotListFragment spotListFragment;

    CourseCollectListFragment courseCollectListFragment;

    //需要显示的标签名称
    public final static int[] TITLES_RESOURCE = new int[]{
            R.string.tab_indicator_scenic,
            R.string.tab_indicator_museum,
            R.string.tab_indicator_spot,
            R.string.tab_indicator_course,
            R.string.tab_indicator_fm,
            R.string.tab_indicator_stategy,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);

        // On first launch the six fragments are created fresh. After recreation the
        // FragmentManager has already restored them, and FragmentPagerAdapter reattaches those by
        // tag instead of calling getItem. The fields are therefore pointed at the restored
        // instances; otherwise replies would be delivered to fragments that are never displayed.
        if (savedInstanceState == null) {
            scenicListFragment = new SearchScenicListFragment();

            searchStategyFragment = new SearchStategyFragment();

            audioListFragment = new AudioListFragment();

            museumListFragment = new SearchScenicListFragment();
            spotListFragment = new SpotListFragment();
            courseCollectListFragment= new CourseCollectListFragment();
        } else {
            // Each index must match the position returned for that fragment by
            // MyPagerAdapter.getItem, because the cast at each index assumes that position's
            // fragment class.
            scenicListFragment = (SearchScenicListFragment) findPagerFragment(0);
            museumListFragment = (SearchScenicListFragment) findPagerFragment(1);
            spotListFragment = (SpotListFragment) findPagerFragment(2);
            courseCollectListFragment = (CourseCollectListFragment) findPagerFragment(3);
            audioListFragment = (AudioListFragment) findPagerFragment(4);
            searchStategyFragment = (SearchStategyFragment) findPagerFragment(5);
        }

        // initView must run after the fragments exist, because the adapter it installs hands out
        // these fields. It must also run before the loaders, because it sets access_token, which
        // every request carries.
        initView();

        // All six requests start together and may finish in any order; only the scenic and
        // strategy replies depend on each other, through loadCount.
        loadSenicData();
        loadStategyData();
       loadFmData();
        loadMuseumData();
        loadSpotData();
        loadCourseData();
    }


    private void initView() {
        mTitle = (TextView) findViewById(R.id.tv_title);
        mBackIv = (ImageView) findViewById(R.id.iv_exit);
        mBackIv.setOnClickListener(this);
        mTitle.setText(R.string.my_collect);
        mResultLl = (LinearLayout) findViewById(R.id.ll_result);
        mNothingRl = (LinearLayout) findViewById(R.id.rl_nothing);

        access_token = EncryptionManager.getAccessToken();

        vp = (ViewPager) findViewById(R.id.vp);
        tabLayout = (TabLayout) findViewById(R.id.table_layout);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        initPageFragment();
    }

    /**
     * 初始化各个Fragment
     */
    private void initPageFragment() {
        FragmentManager fm = getSupportFragmentManager();
        MyPagerAdapter adapter = new MyPagerAdapter(fm);
        vp.setAdapter(adapter);

        tabLayout.setupWithViewPager(vp);

        // Six covers every other page of the six-tab pager, so no tab's fragment is destroyed
        // while the user swipes between tabs.
        vp.setOffscreenPageLimit(6);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private Fragment findPagerFragment(int position) {
        // FragmentPagerAdapter tags each fragment it adds as "android:switcher:" + container id +
        // ":" + item id, and the item id defaults to the position. For example, position 3 finds
        // the tag ending in ":3", which is the course fragment.
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + position);
    }

    private void loadSenicData() {
        // Offline, no request is sent but loadCount still advances, so a strategy reply that
        // arrives later sees 1 and fills the strategy tab on its own. Only this loader checks
        // connectivity; the other five send their requests regardless.
        if (!NetUtils.isConnected()) {
            ToastUtil.showLongToast(MyCollectActivity.this, R.string.network_unusable);
            loadCount++;
            return;
        }
        // The loading dialog belongs to this request alone and is dismissed in both of its
        // callbacks.
        LoadingDialog.DShow(this);

        // Same URL as the other loaders; the second argument selects which favourites list the
        // server returns.
        MyCollectRequest request = new MyCollectRequest(access_token, "1", page, page_size);
        JsonAbsRequest<SenicListBean> jsonRequest = new JsonAbsRequest<SenicListBean>(APIURL.URL_COLLECT_LIST(), request) {

        };
        jsonRequest.setHttpListener(new HttpListener<SenicListBean>() {
            @Override
            public void onSuccess(SenicListBean senicListBean, Response<SenicListBean> response) {
                super.onSuccess(senicListBean, response);
                LoadingDialog.DDismiss();
                XLog.i("ycc", "scccjjjddd--" + senicListBean.toString());
                if (senicListBean.getResult() != null) {
                    scenicListFragment.passSearchArgument(senicListBean.getResult());
                }
                // Whichever of the scenic and strategy replies comes second hands the strategy tab its data.
                MyCollectActivity.this.senicListBean = senicListBean;
                // loadCount can only be 1 here if the strategy reply already succeeded and was
                // cached in activityListResponse, because this request is never sent on the
                // offline path.
                if (loadCount == 1) {
                    if (senicListBean.getResult() != null || activityListResponse.getResult() != null) {
                        searchStategyFragment.passSearchStategyArgument(activityListResponse.getResult());
                    }
                } else {
                    // This reply came first, so the count goes from 0 to 1 and the strategy
                    // callback will do the delivery.
                    loadCount++;
                }
            }

            @Override
            public void onFailure(HttpException e, Response<SenicListBean> response) {
                super.onFailure(e, response);
                LoadingDialog.DDismiss();
                // A failed scenic reply still counts toward the pair. If the strategy reply was
                // cached first, its result is delivered now; otherwise the count rises so that the
                // strategy reply delivers itself.
                if (loadCount == 1) {
                    if (activityListResponse.getResult() != null) {
                        searchStategyFragment.passSearchStategyArgument(activityListResponse.getResult());
                    }
                } else {
                    loadCount++;
                }
            }
        });
        //执行异步请求
        LiteHttpUtils.getInstance().executeAsync(jsonRequest);
    }

    private void loadStategyData() {
        // The strategy and FM requests use the two-argument request, without page and page_size.
        MyCollectRequest request = new MyCollectRequest(access_token, "5");
        JsonAbsRequest<FavActivityResponse> jsonRequest = new JsonAbsRequest<FavActivityResponse>(APIURL.URL_COLLECT_LIST(), request) {

        };
        jsonRequest.setHttpListener(new HttpListener<FavActivityResponse>() {
            @Override
            public void onSuccess(FavActivityResponse favActivityResponse, Response<FavActivityResponse> response) {
                super.onSuccess(favActivityResponse, response);
                // loadCount is 1 when the scenic reply (success or failure) came first or the
                // scenic loader found no network. The strategy result is then delivered at once,
                // and it is skipped only when neither reply has a result.
                if (loadCount == 1) {
                    if ((senicListBean == null || senicListBean.getResult() == null) && favActivityResponse.getResult() == null) {
                    } else {
                        searchStategyFragment.passSearchStategyArgument(favActivityResponse.getResult());
                    }
                } else {
                    // Arriving first, the reply is cached and the count is raised to 1, so the
                    // scenic callback can finish the handoff.
                    activityListResponse = favActivityResponse;
                    loadCount++;
                }
            }

            // A failed strategy request neither caches a response nor changes loadCount.
            @Override
            public void onFailure(HttpException e, Response<FavActivityResponse> response) {
                super.onFailure(e, response);
            }
        });
        //执行异步请求
        LiteHttpUtils.getInstance().executeAsync(jsonRequest);
    }

    private void loadFmData() {
        MyCollectRequest request = new MyCollectRequest(access_token, "13");
        JsonAbsRequest<FmAudioListResponse> jsonRequest = new JsonAbsRequest<FmAudioListResponse>(APIURL.URL_COLLECT_LIST(), request) {

        };
        jsonRequest.setHttpListener(new HttpListener<FmAudioListResponse>() {
            @Override
            public void onSuccess(FmAudioListResponse response, Response<FmAudioListResponse> res) {
                super.onSuccess(response, res);
                // A null result still reaches the audio fragment as passData(null). Any exception
                // from reading the items or from passData is caught and printed, so nothing
                // escapes the callback.
                try {
                    if (response.getResult() == null) {
                        audioListFragment.passData(null);
                        return;
                    }

                    audioListFragment.passData(response.getResult().getItems());
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(HttpException e, Response<FmAudioListResponse> response) {
                super.onFailure(e, response);
            }
        });
        //执行异步请求
        LiteHttpUtils.getInstance().executeAsync(jsonRequest);
    }

    private void loadMuseumData() {
        // The museum tab reuses the SearchScenicListFragment class as a separate instance, fed
        // through the same passSearchArgument call as the scenic tab.
        MyCollectRequest request = new MyCollectRequest(access_token, "14", page, page_size);
        JsonAbsRequest<SenicListBean> jsonRequest = new JsonAbsRequest<SenicListBean>(APIURL.URL_COLLECT_LIST(), request) {

        };
        jsonRequest.setHttpListener(new HttpListener<SenicListBean>() {
            @Override
            public void onSuccess(SenicListBean senicListBean, Response<SenicListBean> response) {
                super.onSuccess(senicListBean, response);

                if (senicListBean.getResult() != null) {
                    museumListFragment.passSearchArgument(senicListBean.getResult());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<SenicListBean> response) {
                super.onFailure(e, response);
            }
        });
        //执行异步请求
        LiteHttpUtils.getInstance().executeAsync(jsonRequest);
    }

    private void loadSpotData() {
        MyCollectRequest request = new MyCollectRequest(access_token, "15", page, page_size);
        JsonAbsRequest<GuiderListBean> jsonRequest = new JsonAbsRequest<GuiderListBean>(APIURL.URL_COLLECT_LIST(), request) {

        };
        jsonRequest.setHttpListener(new HttpListener<GuiderListBean>() {
            @Override
            public void onSuccess(GuiderListBean senicListBean, Response<GuiderListBean> response) {
                super.onSuccess(senicListBean, response);

                if (senicListBean.getResult() != null) {
                    // Exceptions from getScenics or passData are swallowed here without any
                    // logging.
                    try {
                        spotListFragment.passData(senicListBean.getResult().getScenics());
                    } catch (Exception e) {

                    }

                }
            }

            @Override
            public void onFailure(HttpException e, Response<GuiderListBean> response) {
                super.onFailure(e, response);
            }
        });
        //执行异步请求
        LiteHttpUtils.getInstance().executeAsync(jsonRequest);
    }

    private void loadCourseData() {
        MyCollectRequest request = new MyCollectRequest(access_token, "17", page, page_size);
        JsonAbsRequest<CourseListBean> jsonRequest = new JsonAbsRequest<CourseListBean>(APIURL.URL_COLLECT_LIST(), request) {

        };
        jsonRequest.setHttpListener(new HttpListener<CourseListBean>() {
            @Override
            public void onSuccess(CourseListBean courseListBean, Response<CourseListBean> response) {
                super.onSuccess(courseListBean, response);

                // Unlike the spot loader, an exception while reading the course list or passing it
                // on is printed here.
                try {
                    if (courseListBean.getResult() != null) {
                        courseCollectListFragment.passData(courseListBean.getResult().getCourse_list());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException e, Response<CourseListBean> response) {
                super.onFailure(e, response);
            }
        });
        //执行异步请求
        LiteHttpUtils.getInstance().executeAsync(jsonRequest);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_exit:
                finish();
                break;
        }
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {


        public MyPagerAdapter(FragmentManager fm) {
            super(fm);

        }


        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 4 are mapped one by one, and any other position, in practice 5,
            // returns the strategy fragment, matching the last entry of TITLES_RESOURCE.
            if (position == 0) {
                return scenicListFragment;
            } else if (position == 1) {
                return museumListFragment;
            } else if (position == 2) {
                return spotListFragment;
            } else if (position == 3) {
                return courseCollectListFragment;
            } else if (position == 4) {
                 return audioListFragment;
            } else {
                return searchStategyFragment;
            }

        }

        @Override
        public int getCount() {
            // Six tabs, one for each title resource; getItem and the restore indices in onCreate
            // assume exactly this count.
            return TITLES_RESOURCE.length;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // The tab title is looked up by the same index, e.g. position 1 gives the
            // tab_indicator_museum text above the museum fragment.
            return getResources().getString(TITLES_RESOURCE[position]);
        }
    }
}
