/*
 * Lists the user's purchased scenic spots. MyDataManager delivers the user data to the callback.
 * The callback takes the scenic order items, converts them with TransformScenicbean into the rows
 * that RecommendBaseAdapter shows, and sets a new adapter on the list.
 */
package com.jalvino.thailandtong.view.activity.base;

import android.os.Bundle;
import android.widget.ListView;

import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.MyDataResponse;
import com.jalvino.thailandtong.model.bean.response.ScenicBean;
import com.jalvino.thailandtong.presenter.scenic.TransformScenicbean;
import com.jalvino.thailandtong.presenter.user.MyDataManager;
import com.jalvino.thailandtong.view.adapter.RecommendBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 已购内容：MyDataManager.getMydata（先缓存后网络）给出的已购景点，用景点行列出。
 */
public class PurchasedActivity extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScreen(R.layout.activity_list_screen, "已购");
        // This is final because the callback below uses it to set the adapter.
        final ListView list = (ListView) findViewById(R.id.lv_list);
        MyDataManager myDataManager = new MyDataManager(this);
        myDataManager.setIMydata(new MyDataManager.IMyData() {
            @Override
            public void onSuccess(MyDataResponse myDataResponse) {
                // Any code other than "1" shows a toast and leaves the list without an adapter.
                if (!"1".equals(myDataResponse.getErrorCode())) {
                    ToastUtil.showLongToast(PurchasedActivity.this, myDataResponse.getErrorMsg());
                    return;
                }
                // The chain assumes the result, the scenic order and its items are all present
                // whenever the code is "1".
                List<ScenicBean> scenics = new ArrayList<ScenicBean>(myDataResponse.getResult().getScenic_order().getResult().getItems());
                list.setAdapter(new RecommendBaseAdapter(PurchasedActivity.this, new TransformScenicbean().ScenicToActivateList(scenics)));
                // An empty string hides the content line, so the hint appears only when there are
                // no purchases.
                showContent(scenics.isEmpty() ? "还没有已购内容" : "");
            }
        });
        // The listener is registered before this call, so the result has somewhere to go.
        myDataManager.getMydata();
    }
}
