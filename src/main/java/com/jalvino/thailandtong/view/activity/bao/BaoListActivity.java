/*
 * Reuses the monthly loading of PaintingListActivity and only swaps the title and the layout of
 * the list.
 */
package com.jalvino.thailandtong.view.activity.bao;

import android.support.v7.widget.GridLayoutManager;

import com.jalvino.thailandtong.view.adapter.section.BaoListAdapter;

/**
 * 每日一宝列表：同每日说画列表的月份分节，宝物以两列网格显示，节头占满一行。
 */
public class BaoListActivity extends PaintingListActivity {

    @Override
    protected String getScreenTitle() {
        return "每日一宝";
    }

    @Override
    protected void initList() {
        final BaoListAdapter adapter = new BaoListAdapter(this, sections);
        // Two columns; the lookup below makes each section header span both.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: header at 0, treasures at 1 and 2 share a row, next header at 3 takes a
                // full row.
                return adapter.isSectionHeaderPosition(position) ? 2 : 1;
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }
}
