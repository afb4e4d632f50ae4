/*
 * Shows a destination's audio sections: culture packs in a horizontal strip, a topic count, and FM
 * items in a vertical list. Each data setter stores its value and calls refresh(). refresh() skips
 * while binding is null and is run again at the end of initView, so data pushed in before the view
 * exists appears once it is built. The city id and level are only read by the click handlers, and
 * initData is empty because nothing is loaded here.
 */
package com.jalvino.thailandtong.view.fragment.destination;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bratetra.basecomponet.audioPlayer.FmAudioItemBean;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.databinding.ListenDestinationFragmentBinding;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.Area;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.Culture_package;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.Topic;
import com.jalvino.thailandtong.view.activity.scenic.CityListenActivity;
import com.jalvino.thailandtong.view.activity.topic.TopicListActivity;
import com.jalvino.thailandtong.view.adapter.ListenScrollAdapter;
import com.jalvino.thailandtong.view.adapter.WhjnScrollAdapter;
import com.jalvino.thailandtong.view.fragment.BaseFragmentEx;
import com.jalvino.thailandtong.view.widget.customdialog.DialogInitiateTopic;

import java.util.ArrayList;
import java.util.List;

/**
 * 目的地首页"听"栏目：文化锦囊、话题数（"更多"打开话题列表，可发起话题）与听Ta讲（FM），数据由 Navigate_NewFragmentold 传入。
 */
public class ListenDestinationFragment extends BaseFragmentEx<ListenDestinationFragmentBinding> {

    private WhjnScrollAdapter whjnAdapter;
    private ListenScrollAdapter listenAdapter;
    private String title_name = "";
    private String destination_city_id = "";
    /**
     * Picks the extra's key in the more-listen handler: 0 sends country_id, 1 sends province_id,
     * and any other value sends city_id.
     */
    private int level;
    private List<FmAudioItemBean> cultureItems;
    private List<FmAudioItemBean> fmItems;
    /**
     * Only the size of the topic list is kept. The items themselves are not shown here.
     */
    private int topicCount;

    @Override
    public int initContentView() {
        return R.layout.listen_destination_fragment;
    }

    @Override
    protected void initView() {
        whjnAdapter = new WhjnScrollAdapter(getActivity(), new ArrayList<FmAudioItemBean>());
        binding.rvWhjn.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvWhjn.setAdapter(whjnAdapter);
        listenAdapter = new ListenScrollAdapter(getActivity());
        binding.rvListen.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvListen.setAdapter(listenAdapter);
        binding.tvMuseumMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CityListenActivity.class);
                // For example, level 1 with id "12" puts province_id "12". Level 2, or any level
                // not 0 or 1, puts city_id.
                intent.putExtra(level == 0 ? "country_id" : level == 1 ? "province_id" : "city_id", destination_city_id);
                intent.putExtra("title", "听Ta讲" + title_name);
                startActivity(intent);
            }
        });
        binding.tvXMore.setOnClickListener(v -> TopicListActivity.open(getActivity(), destination_city_id, title_name));
        binding.tvFqht.setOnClickListener(v -> new DialogInitiateTopic(getActivity(), destination_city_id).show());
        refresh();
    }

    @Override
    protected void initData() {
    }

    public void setTitle_name(String title_name) {
        // Null becomes "", so headings never show "null", and setdata_tArea can test the length.
        this.title_name = title_name == null ? "" : title_name;
        refresh();
    }

    public void setDestination_city_id(String destination_city_id, int level) {
        // No refresh here, since only the click handlers read these two values.
        this.destination_city_id = destination_city_id;
        this.level = level;
    }

    public void setdata_tArea(Area.Result result) {
        // The area name serves only as a fallback title. With title_name "" and area name X, the
        // title becomes X and the heading updates; an existing title is kept.
        if (title_name.length() == 0 && result != null && result.getData() != null) {
            setTitle_name(result.getData().getName());
        }
    }

    public void setdata_Culture_package(Culture_package culture_package) {
        // culture_package must be non-null. A missing result leaves cultureItems null, which hides
        // the culture section.
        cultureItems = culture_package.getResult() == null ? null : culture_package.getResult().getItems();
        refresh();
    }

    public void setdata_Topic(List<Topic.Result.Items> topics) {
        // A null list counts as 0 topics, which hides the topic block.
        topicCount = topics == null ? 0 : topics.size();
        refresh();
    }

    public void setdata_Fm(List<FmAudioItemBean> items) {
        fmItems = items;
        refresh();
    }

    /** Shows the data handed in so far; the setters may run before the view exists. */
    private void refresh() {
        if (binding == null) {
            return;
        }
        binding.tvTtj.setText("听Ta讲" + title_name);
        // The adapter always gets a list, an empty one in place of null.
        whjnAdapter.setItems(cultureItems == null ? new ArrayList<FmAudioItemBean>() : cultureItems);
        whjnAdapter.notifyDataSetChanged();
        // Hidden for null or empty items, so an empty strip never shows.
        binding.lltWhjn.setVisibility(cultureItems == null || cultureItems.isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvGwx.setText("话题(" + topicCount + ")");
        // For example, 3 topics show "话题(3)" and the block, while 0 topics hide it.
        binding.cltgwx.setVisibility(topicCount == 0 ? View.GONE : View.VISIBLE);
        listenAdapter.setData(fmItems == null ? new ArrayList<FmAudioItemBean>() : fmItems);
        listenAdapter.notifyDataSetChanged();
        // The FM section follows the same rule: hidden when fmItems is null or empty.
        binding.lltListen.setVisibility(fmItems == null || fmItems.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
