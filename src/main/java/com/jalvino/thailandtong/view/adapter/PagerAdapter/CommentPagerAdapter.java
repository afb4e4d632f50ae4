/*
 * Supplies a ViewPager with pages taken index for index from a caller-supplied fragment list, with
 * titles from a parallel list. setFragments swaps in a new fragment list: it first removes the old
 * fragments from the FragmentManager and runs that removal at once, then notifies the pager.
 * Because getItemPosition always answers POSITION_NONE, each notify makes the pager drop every
 * page it holds and ask getItem again.
 */
package com.jalvino.thailandtong.view.adapter.PagerAdapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.jalvino.thailandtong.view.fragment.CommentListFragment;

import java.util.ArrayList;
import java.util.List;

public class CommentPagerAdapter extends FragmentStatePagerAdapter {

    private FragmentActivity fragmentActivity;
    List<Fragment> fragmentList;
    FragmentManager fm;

    private CommentListFragment commentListFragment;
    private CommentListFragment commentListFragment_strategy;

    private List<String> titles = new ArrayList<String>();
    private int pageNum = 0;

    public CommentPagerAdapter(FragmentManager fm, FragmentActivity fragmentActivity, List<Fragment> fragmentList, List<String> titles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.fm = fm;

        this.fragmentActivity = fragmentActivity;

        this.titles = titles;

    }


    @Override
    public Fragment getItem(int position) {
        // A null entry in the list yields a new blank Fragment, so the pager never receives null
        // from here.
        Fragment fragment = fragmentList.get(position);
        if (fragment == null) {
            fragment = new Fragment();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must hold at least getCount() entries, because the count comes from the fragment
        // list, not from titles.
        return titles.get(position);
    }


    public void setFragments(ArrayList<Fragment> fragments) {
        if (fragmentList != null) {
            // The old fragments are removed in one transaction, and executePendingTransactions
            // runs it now, so they are detached before notifyDataSetChanged asks for the new ones.
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : fragmentList) {
                ft.remove(f);
            }
            ft.commit();
            ft = null;
            fm.executePendingTransactions();
        }
        fragmentList = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every held page as gone, so after setFragments all pages are
        // destroyed and rebuilt from the new list instead of being kept in place.
        return POSITION_NONE;
    }


}
