/*
 * Shows a list of course entries handed in from outside and opens a course's detail screen when a
 * row is tapped. onCreateView builds and styles the list view, and passData refills the shared
 * beans list and then either attaches a fresh adapter or shows the empty-state layout. passData
 * must therefore run only after the view exists.
 */
package com.jalvino.thailandtong.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.view.DisplayUtil;
import com.jalvino.thailandtong.model.bean.response.TuanDetailBean;
import com.jalvino.thailandtong.view.activity.course.CourseDetailActivity;
import com.jalvino.thailandtong.view.adapter.CourseCollectListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CourseCollectListFragment extends BaseFragment implements AdapterView.OnItemClickListener {


    private Context mContext;
    private ListView listView;
    /**
     * Holds the rows shown. passData refills it in place, and the adapter built there reads from
     * it.
     */
    private List<TuanDetailBean> beans=new ArrayList<>();
    CourseCollectListAdapter adapter;
    private LinearLayout ll_nothing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the dp conversion in onCreateView, which the fragment lifecycle calls after
        // onCreate.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.layout_scenic_list, null);
        ll_nothing =  (LinearLayout)view.findViewById(R.id.ll_nothing);
        listView = (ListView) view.findViewById(R.id.listview);
        // setDivider(null) resets the divider height, so the 10dp height set next has to come
        // after it. The result is a blank gap between rows.
        listView.setDivider(null);
        listView.setDividerHeight(DisplayUtil.dip2px(mContext,10));
        listView.setHeaderDividersEnabled(false);
        listView.setBackgroundResource(R.color.theme_bg_color);
        listView.setOnItemClickListener(this);



        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No header views are added to this list, so the click position indexes beans directly.
        TuanDetailBean bean = beans.get(position);

        CourseDetailActivity.open(getActivity(), bean.getId());
    }


    public void passData(List<TuanDetailBean> list) {
        if (beans==null){
            beans = new ArrayList<>();
        }
        beans.clear();
        if (list!=null){
            beans.addAll(list);
        }
        // A null or empty list leaves beans empty, which shows ll_nothing instead of the list.
        if(beans!=null&&beans.size()>0){
            adapter = new CourseCollectListAdapter(getActivity(),beans);
            listView.setAdapter(adapter);
            ll_nothing.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }else{
            ll_nothing.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }
}
