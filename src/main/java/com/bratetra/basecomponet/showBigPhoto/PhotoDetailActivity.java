/*
 * Shows a list of PicBean images full screen in a swipeable pager, one PhotoFragment per page,
 * starting at a given index. open() puts the list and index into the intent, and onCreate reads
 * them back, preferring a non-empty "photos_res" list over "photos". The adapter and the touch
 * listener both read the shared pics list. The touch listener watches horizontal drags on the
 * first and last pages and shows a toast when the finger lifts. onDestroy clears that list and
 * drops the pager and adapter.
 */
package com.bratetra.basecomponet.showBigPhoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.bratetra.basecomponet.R;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.common.view.activity.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 大图浏览
 */

public class PhotoDetailActivity extends BaseActivity {
    private ViewPager mViewPager;
    private PhotoPagerAdapter mPhotoAdapter;
    private int position;
    private List<PicBean> pics;
    private DisplayImageOptions options;

    /**
     * isShow and text are set while the finger moves and read once on ACTION_UP, which shows the
     * toast and clears the flag.
     */
    private boolean isShow = false; // Toast标记是否需要提示
    private String text = "";
    /**
     * startX is taken from the first ACTION_MOVE of each gesture, not from ACTION_DOWN; isFirst is
     * set back to true on ACTION_UP so the next drag records its own start.
     */
    float startX = 0;
    private Activity activity;
    private boolean isFirst = true;// 第一次滑动

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Options for this activity are handed out through getOptions(); images are kept in the
        // disk cache but not in memory.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .showImageOnFail(R.mipmap.square_loading_failed)
                .showImageForEmptyUri(R.mipmap.square_loading_failed)
                // 设置固定大小
                .imageScaleType(ImageScaleType.NONE)
                .build();
        mViewPager = new ViewPager(activity);
        // The pager is built in code, so it is given an id; FragmentStatePagerAdapter needs its
        // container to have one to attach page fragments.
        mViewPager.setId(R.id.vp_photoFragment);

        Intent intent = getIntent();
        pics = (List<PicBean>) intent.getSerializableExtra("photos");
        List<PicBean> pics_res = (List<PicBean>) intent.getSerializableExtra("photos_res");
        // open() only fills "photos", so "photos_res" takes over only when another caller supplies
        // a non-empty list.
        if (null != pics_res && pics_res.size() > 0) {
            pics = pics_res;
        }
        if (null != pics) {
            // Wrapping the list in a new ArrayList gives onDestroy a list it can clear().
            pics = new ArrayList<>(pics);
        }
        position = intent.getIntExtra("position", 0);

        setContentView(mViewPager);

        mPhotoAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPhotoAdapter);

        // An index past the end leaves the pager on page 0; for example, position 5 with 3 pics
        // stays on the first page.
        if (position < pics.size()) {
            mViewPager.setCurrentItem(position);
        }
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (isFirst) {
                            startX = event.getX(); // 首次移动时获取startX
                            isFirst = false;
                        }
                        float forwardX = event.getX();
                        // Example: on page 0 the first move is at x=100 and the finger is now at
                        // x=160, so 160-100=60 > 0 and the is_first message is flagged. On the
                        // last page a negative difference flags is_end instead.
                        if (mViewPager.getCurrentItem() == 0 && (forwardX - startX) > 0) {
                            isShow = true;
                            text = activity.getResources().getString(R.string.is_first);
                        } else if (mViewPager.getCurrentItem() == (pics.size() - 1)
                                && (forwardX - startX) < 0) {
                            isShow = true;
                            text = activity.getResources().getString(R.string.is_end);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (isShow) {
                            ToastUtil.showLongToast(activity, text);
                            isShow = false;
                        }
                        isFirst = true;
                        break;
                }
                return false; // 不能拦截,否则无法操作图片缩放平移
            }
        });
        //回收对应的图片缓存
        System.gc();
    }

    /**
     * The list is cast to Serializable for the extra, so it must be a serializable List
     * implementation such as ArrayList, or the cast throws.
     */
    public static void open(final Activity activity, List<PicBean> pics, int position) {
        Intent intent = new Intent(activity, PhotoDetailActivity.class);
        intent.putExtra("photos", (Serializable) pics);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        System.gc();
        mPhotoAdapter = null;
        mViewPager = null;
        pics.clear();
        pics = null;
        super.onDestroy();
    }

    private class PhotoPagerAdapter extends FragmentStatePagerAdapter {

        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return PhotoFragment.newInstance(pics.get(position));
        }

        @Override
        public int getCount() {
            // A null list gives zero pages rather than failing.
            return pics == null ? 0 : pics.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

    public DisplayImageOptions getOptions() {
        return options;
    }
}
