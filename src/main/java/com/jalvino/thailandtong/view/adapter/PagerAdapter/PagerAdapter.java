/*
 * Builds a tab pager whose pages are chosen by tab title rather than by index. The constructor
 * creates three fragments once, gives them one shared argument Bundle of location and search
 * values, and adds only the first title. setHasStrategy and setHasFm append or remove the other
 * titles, so tab order follows the order of those calls. getItem maps the title at a position back
 * to its fragment, and getCount and getPageTitle read the same title list.
 */
package com.jalvino.thailandtong.view.adapter.PagerAdapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.view.fragment.ScenicListFragment;
import com.jalvino.thailandtong.view.fragment.StategyFragment;
import com.bratetra.fmmodule.view.fragment.FmListFragment;

import java.util.ArrayList;
import java.util.List;

public class PagerAdapter extends FragmentPagerAdapter {

    private FragmentActivity fragmentActivity;

    private ScenicListFragment scenicFragment;
    private StategyFragment stategyFragment;
    private FmListFragment fmListFragment;
    private String province_id;

    private List<String> titles = new ArrayList<>();
    private int pageNum = 0;


    public PagerAdapter(FragmentManager fm, FragmentActivity fragmentActivity, int countryId, int cityId, String cityName, String keyword,String province_id) {
        super(fm);
        this.fragmentActivity = fragmentActivity;
        // The first title is read from a string resource; getItem later compares titles against
        // fixed literals.
        titles.add(fragmentActivity.getResources().getString(R.string.tab_indicator_scenic));
        Bundle bundle = new Bundle();
        bundle.putInt("type", 112);
        bundle.putInt("countryId",countryId);
        bundle.putInt("cityId",cityId);
        bundle.putString("cityName",cityName);
        bundle.putString("keyword",keyword);
        bundle.putString("province_id",province_id);
        scenicFragment = new ScenicListFragment();
        stategyFragment = new StategyFragment();
        fmListFragment = new FmListFragment();

        scenicFragment.setArguments(bundle);
        // The same Bundle instance is set on all three fragments, so each reads the same keys and
        // values.
        stategyFragment.setArguments(bundle);
        fmListFragment.setArguments(bundle);
    }



    @Override
    public Fragment getItem(int position) {
        // The fragment for a position is found through the title at that index, so the page a
        // position shows shifts when titles are added or removed; a title matching none of the
        // three literals returns null.
        if(titles.get(position).equals("景区")){
            return scenicFragment;
        }else if(titles.get(position).equals("攻略")){
            return stategyFragment;
        }else if(titles.get(position).equals("FM")){
            return fmListFragment;
        }
        return null;
    }

    /**
     * Calling with true twice adds "攻略" twice; remove(Object) drops only the first match and does
     * nothing if the title is absent.
     */
    public void setHasStrategy(boolean b){
        if(b){
            titles.add("攻略");
        }else{
            titles.remove("攻略");
        }
    }

    public void setHasFm(boolean b){
        if(b){
            titles.add("FM");
        }else{
            titles.remove("FM");
        }
    }

    @Override
    public int getCount() {
        // The count is the number of titles, not the number of fragments created.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public ScenicListFragment getScenicFragment() {
        return scenicFragment;
    }

    /**
     * A fragment set here is returned for the scenic title from then on, but it does not receive
     * the constructor's Bundle.
     */
    public void setScenicFragment(ScenicListFragment scenicFragment) {
        this.scenicFragment = scenicFragment;
    }
}
