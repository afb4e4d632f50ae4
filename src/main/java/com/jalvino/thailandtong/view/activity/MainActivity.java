/*
 * Hosts the five main tabs in a ViewPager and acts on app-wide events. onCreate reuses fragments
 * the fragment manager restored, builds the pager and tabs, starts the red packet and bought-data
 * loads, and asks for location permission. A grant starts location on the home fragment.
 * ActivityEvent opens login, web, store and Mine-tab pages; ClearMyDataEvent reloads bought data;
 * TabClickEvent switches tabs or opens destination pages.
 */
package com.jalvino.thailandtong.view.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.eventbean.ActivityEvent;
import com.bratetra.basecomponet.common.eventbean.ClearMyDataEvent;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.common.view.activity.BaseActivity;
import com.bratetra.fmmodule.view.fragment.FmRecomFragment;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.config.event.TabClickEvent;
import com.jalvino.thailandtong.config.event.UpdateMineScoreEvent;
import com.jalvino.thailandtong.model.bean.response.RedPacketBean;
import com.jalvino.thailandtong.presenter.audio.FloatingShareButton;
import com.jalvino.thailandtong.presenter.user.MyDataManager;
import com.jalvino.thailandtong.presenter.user.RedPacketManager;
import com.jalvino.thailandtong.view.activity.base.WebActivity;
import com.jalvino.thailandtong.view.activity.scenic.CitySelectActivity;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.jalvino.thailandtong.view.adapter.PagerAdapter.CommentPagerAdapter;
import com.jalvino.thailandtong.view.fragment.CourseHomeFragment;
import com.jalvino.thailandtong.view.widget.customdialog.RedPacketDialog;
import com.jalvino.thailandtong.view.fragment.MineFragment;
import com.jalvino.thailandtong.view.fragment.NewRecommendFragment;
import com.jalvino.thailandtong.view.fragment.Navigate_NewFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 启动页：首页、目的地、我的、FM、课程 五个标签，并处理各页面经 EventBus 发来的打开页面和切换标签事件（BaseActivity 负责订阅）。
 */
public class MainActivity extends BaseActivity {

    /**
     * Tab indices follow the order fragments are added in onCreate: home 0, destination 1, Mine 2,
     * FM 3, course 4.
     */
    private static final int TAB_DESTINATION = 1;
    private static final int TAB_FM = 3;
    private static final int TAB_COURSE = 4;
    /**
     * Request code used to match the permission answer in onRequestPermissionsResult.
     */
    private static final int REQUEST_LOCATION = 1;

    private ViewPager viewPager;
    private Navigate_NewFragment navigateFragment;
    private MineFragment mineFragment;
    private NewRecommendFragment homeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs after setContentView, so the floating view it adds sits over the main layout.
        showRedPacket();
        new MyDataManager(this).loadNetAsync();
        // Restored instances are reused so the pager and the fields point at the fragments the
        // manager already holds.
        navigateFragment = findRestored(Navigate_NewFragment.class, new Navigate_NewFragment());
        List<Fragment> fragments = new ArrayList<Fragment>();
        homeFragment = findRestored(NewRecommendFragment.class, new NewRecommendFragment());
        fragments.add(homeFragment);
        fragments.add(navigateFragment);
        mineFragment = findRestored(MineFragment.class, new MineFragment());
        fragments.add(mineFragment);
        // FM and course fragments are not looked up, so a fresh instance is created each time.
        fragments.add(new FmRecomFragment());
        fragments.add(new CourseHomeFragment());
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // A limit equal to the page count keeps all five pages alive while switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Tab titles come from the main_tabs array, matched to pages by position.
        viewPager.setAdapter(new CommentPagerAdapter(getSupportFragmentManager(), this, fragments,
                Arrays.asList(getResources().getStringArray(R.array.main_tabs))));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
        // 定位权限：允许后首页开始定位
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Fine and coarse location are requested together; the answer arrives in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        }
    }

    /**
     * Returns the first restored fragment of the given class, or the supplied new instance when
     * none is found.
     */
    private <T extends Fragment> T findRestored(Class<T> type, T fallback) {
        List<Fragment> restored = getSupportFragmentManager().getFragments();
        // The support fragment manager can return null here when nothing was restored.
        if (restored != null) {
            for (Fragment fragment : restored) {
                if (type.isInstance(fragment)) {
                    return type.cast(fragment);
                }
            }
        }
        return fallback;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which is the fine location entry; a denial or an empty
        // result leaves location off.
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            homeFragment.startLocation();
        }
    }

    /** The red packet button floats over every tab once the server offers a red packet with its icon; a tap opens RedPacketDialog. */
    private void showRedPacket() {
        // Inflated with no parent, so addContentView below supplies the layout params.
        final View fab = getLayoutInflater().inflate(R.layout.layout_float_share, null);
        addContentView(fab, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RedPacketManager manager = new RedPacketManager(this);
        manager.setRedPacketInterface(new RedPacketManager.RedPacketInterface() {
            @Override
            public void onGetSuccess(RedPacketBean redPacketBean) {
                RedPacketBean.Result result = redPacketBean.getResult();
                // Without a float icon the method returns before any static is set and no
                // FloatingShareButton is created.
                if (result.getFloat_icon() == null) {
                    return;
                }
                // These statics must be in place before the button is built below, since the
                // dialog and the button read them.
                RedPacketDialog.bean = result;
                RedPacketDialog.imgUrl = result.getImg_url();
                RedPacketDialog.open_url = result.getOpen_url();
                RedPacketDialog.share_menu = result.getShare_menu();
                FloatingShareButton.FloatShareIcon = result.getFloat_icon();
                FloatingShareButton button = new FloatingShareButton(MainActivity.this, fab);
                // initGone lets the button be created but stay hidden.
                if (!FloatingShareButton.initGone) {
                    button.show();
                }
            }
        });
        manager.getRedPacket();
    }

    public void onEventMainThread(ActivityEvent event) {
        // Events of any other type are ignored.
        if (!"open".equals(event.getType())) {
            return;
        }
        if ("LoginActivity".equals(event.getName())) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if ("WebActivity".equals(event.getName())) {
            // The two params go in the same title-then-address order as the fixed WebActivity.open
            // calls below.
            WebActivity.open(this, event.getParam1(), event.getParam2());
        } else if ("mine_invite".equals(event.getName())) {
            mineFragment.loadShareApp();
        } else if ("mine_score".equals(event.getName())) {
            // 评价得5元: the app's page in the store; once rated, the Mine tab drops the entry.
            try {
                // Opens this package's page through a market URI.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                // With no app to handle the URI, the method returns before anything is marked as
                // scored.
                return;
            }
            // Marked as scored as soon as the store opens; the posted event tells listeners to
            // refresh.
            SharedPreference.setScoredReal(this, true);
            EventBus.getDefault().post(new UpdateMineScoreEvent());
        } else if ("mine_kefu".equals(event.getName())) {
            WebActivity.open(this, "联系客服", APIURL.URL_KEFU());
        } else if ("mine_use_help".equals(event.getName())) {
            WebActivity.open(this, "使用帮助", APIURL.URL_USE_HELP());
        } else if ("mine_pay_spec".equals(event.getName())) {
            WebActivity.open(this, "收费说明", APIURL.URL_PAY_SPEC());
        } else if ("mine_bissness".equals(event.getName())) {
            WebActivity.open(this, "商务合作", APIURL.URL_BUSINESS());
        }
    }

    /** Login or a purchase changed what the user owns: refresh the bought-scenic cache the scenic rows read. */
    public void onEventMainThread(ClearMyDataEvent event) {
        new MyDataManager(this).loadNetAsync();
    }

    public void onEventMainThread(TabClickEvent event) {
        // Type 1 goes to FM and type 2 to course, switching without animation.
        if (event.getType() == 1 || event.getType() == 2) {
            viewPager.setCurrentItem(event.getType() == 1 ? TAB_FM : TAB_COURSE, false);
        } else if (event.getType() == 3) {
            startActivity(new Intent(this, CitySelectActivity.class));
        } else if (event.getType() == 4) {
            // The destination fragment is given its city first, then the pager moves to it with
            // animation.
            navigateFragment.showDestination(event.getTitle_name(), event.getDestination_city_id(), event.getLevel());
            viewPager.setCurrentItem(TAB_DESTINATION);
        }
    }
}
