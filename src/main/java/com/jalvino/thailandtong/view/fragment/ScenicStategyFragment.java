/*
 * Hosts two tabs, scenic spots and strategies, in a ViewPager titled from TITLES_RESOURCE, and
 * forwards search results to the matching child fragment. The children are created in onCreate and
 * served by MyPagerAdapter. instantiateItem overwrites the fields with the instances the child
 * FragmentManager actually shows, so the forwarding methods reach the live fragments after a state
 * restore. passSearchStategyArgument also switches to the strategy tab.
 */
package com.jalvino.thailandtong.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.ActivityEntity;
import com.jalvino.thailandtong.model.bean.response.SenicListBean;

import java.util.List;

public class ScenicStategyFragment extends BaseFragment implements View.OnClickListener {

    private TabLayout tabLayout;
    private ViewPager vp;

    /**
     * The array length sets the tab count. Its order must match getItem: position 0 is the scenic
     * list and position 1 the strategies.
     */
    public static final int[] TITLES_RESOURCE = new int[]{
            R.string.tab_indicator_scenic,
            R.string.tab_indicator_stategy

    };

    private SearchScenicListFragment scenicListFragment;
    private SearchStategyFragment searchStategyFragment;

    private LinearLayout mResultLl, mNothingRl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = new Bundle();
        // The child fragments are created only on a fresh start. After recreation the pager
        // adapter picks up the restored instances in instantiateItem.
        if (savedInstanceState == null) {
            scenicListFragment = new SearchScenicListFragment();
            searchStategyFragment = new SearchStategyFragment();
        }
    }

    /**
     * After recreation this field stays null until the pager instantiates page 0, and a result
     * passed before then is dropped.
     */
    public void passSearchSenicArgument(SenicListBean.Result result) {
        if(null == scenicListFragment){
           return;
        }
        scenicListFragment.passSearchArgument(result);
    }

    /**
     * Needs onCreateView to have run, because vp is used, and needs the strategy fragment to be
     * set. Index 1 is the strategy tab.
     */
    public void passSearchStategyArgument(List<ActivityEntity> list) {
        searchStategyFragment.passSearchStategyArgument(list);
        vp.setCurrentItem(1);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_senic_stategy, null);
        vp = (ViewPager) view.findViewById(R.id.vp);
        tabLayout = (TabLayout) view.findViewById(R.id.table_layout);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The child fragment manager nests both pages in this fragment's lifecycle and state.
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager());
        vp.setAdapter(adapter);
        // Creates one tab per page, using getPageTitle for the labels.
        tabLayout.setupWithViewPager(vp);

        mResultLl = (LinearLayout) view.findViewById(R.id.ll_result);
        mNothingRl = (LinearLayout) view.findViewById(R.id.rl_nothing);



        return view;
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        /**
         * Called only when the manager has no fragment for this position yet; it returns the
         * instances created in onCreate.
         */
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return scenicListFragment;
            } else {
                return searchStategyFragment;
            }

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns the existing fragment for this position if the manager has one,
            // otherwise the one from getItem. Either way, the field is updated to match.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                scenicListFragment = (SearchScenicListFragment) fragment;
            } else {
                searchStategyFragment = (SearchStategyFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return TITLES_RESOURCE.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // getResources needs the fragment to be attached, which holds while the pager is
            // asking for titles.
            return getResources().getString(TITLES_RESOURCE[position]);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

}
