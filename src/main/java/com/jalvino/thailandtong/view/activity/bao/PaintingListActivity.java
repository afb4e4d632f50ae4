/*
 * Loads this month's paintings, then last month's, and shows each non-empty month as one section
 * in a two-column list. onCreate sets the title, builds the RecyclerView, calls initList, and
 * starts the chain. The callback adds a section and requests the previous month only after the
 * current month answers. Subclasses override getScreenTitle and initList; they share the sections
 * list and recyclerView.
 */
package com.jalvino.thailandtong.view.activity.bao;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.BaoBean;
import com.jalvino.thailandtong.model.bean.response.BaoBeanListResponse;
import com.jalvino.thailandtong.model.bean.response.BaoListDataBean;
import com.jalvino.thailandtong.presenter.scenic.BaoManager;
import com.jalvino.thailandtong.view.activity.base.TitleActivity;
import com.jalvino.thailandtong.view.adapter.section.PaintingListAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 每日说画列表：本月与上月的画作，每月一节，新的在前。
 */
public class PaintingListActivity extends TitleActivity {
    /**
     * Owned here and handed to the adapter, which reads it by reference; sections are only ever
     * appended.
     */
    protected final List<BaoListDataBean> sections = new ArrayList<>();
    protected RecyclerView recyclerView;
    private BaoManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScreen(getScreenTitle());
        // Built in code and placed in the fl_container of the title layout.
        recyclerView = new RecyclerView(this);
        ((ViewGroup) findViewById(R.id.fl_container)).addView(recyclerView);
        // Must run before any load starts, since the callback calls notifyDataSetChanged on the
        // adapter.
        initList();
        manager = new BaoManager(this);
        manager.setiBaoBeanList(new BaoManager.IBaoBeanList() {
            @Override
            public void onSuccess(BaoBeanListResponse response, String month) {
                List<BaoBean> list = response == null || response.getResult() == null ? null : response.getResult().getData();
                if (list != null && list.size() > 0) {
                    // Reverses the server list in place before it becomes a section.
                    Collections.reverse(list);
                    BaoListDataBean section = new BaoListDataBean();
                    section.setDate(month);
                    section.setDate_list(list);
                    sections.add(section);
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
                // The current month's reply triggers the previous month, so sections always appear
                // current month first.
                if (month.equals(month(0))) {
                    manager.getPaintingList_byMonth(month(-1));
                } else if (sections.isEmpty()) {
                    showContent("暂无内容");
                }
            }
        });
        manager.getPaintingList_byMonth(month(0));
    }

    protected String getScreenTitle() {
        return "每日说画";
    }

    protected void initList() {
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(new PaintingListAdapter(this, sections));
    }

    /**
     * Returns the month offset from today as year and two-digit month; an offset of -1 in January
     * gives December of the year before, since add carries into the year.
     */
    private static String month(int offset) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, offset);
        return new SimpleDateFormat("yyyy-MM").format(c.getTime());
    }
}
