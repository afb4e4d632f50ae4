/*
 * Shows a pull-to-refresh list of the user's orders for one order type and reloads it from the
 * server. setOrderType must run before the view is built, because onCreateView reads the type to
 * configure the adapter and every loadData request sends it. loadData posts an asynchronous JSON
 * request. Its callback either hands a non-"1" error code to BaseHttpManager or copies the
 * returned orders into the scenics bean the adapter was built on, clearing that bean first when
 * isRefresh is set. Pull-to-refresh and any OrderEvent on the EventBus both take this same refresh
 * path.
 */
package com.jalvino.thailandtong.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.request.MyOrderRequest;
import com.jalvino.thailandtong.model.bean.response.OrderListBean;
import com.jalvino.thailandtong.view.adapter.OrderBaseAdapter;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.eventbean.OrderEvent;
import com.bratetra.basecomponet.common.presenter.BaseHttpManager;
import com.bratetra.basecomponet.common.presenter.EncryptionManager;
import com.bratetra.basecomponet.common.tips.LoadingDialog;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.data.XLog;
import com.bratetra.basecomponet.common.view.widget.listView.XListView;

import de.greenrobot.event.EventBus;

public class OrderFragment extends BaseFragment implements XListView.IXListViewListener, AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Set to null in onDestroy; the success callback checks for null, so a response that arrives
     * late still updates scenics but makes no adapter or list calls.
     */
    protected OrderBaseAdapter adapter = null;

    private Activity activity;

    /**
     * Backing data shared with the adapter. The callbacks change its order list in place and never
     * replace the bean, so the adapter only needs notifyDataSetChanged to see new items.
     */
    private OrderListBean scenics = new OrderListBean();
    LinearLayout nl_nothing;
    private String orderType;
    private XListView pListView;
    /**
     * When true, the next successful response replaces the list instead of appending to it. It is
     * cleared by the success callback on a refresh and by the failure callback.
     */
    private boolean isRefresh = true;
    /**
     * Stops onLoadMore from starting a second request while one is pending; only the success path
     * resets it to false.
     */
    private boolean isLoading = false;
    private boolean noMoreData = false;
    /**
     * Call before the fragment's view is created; later calls affect only subsequent requests, not
     * the adapter's download option.
     */
    public void setOrderType(String orderType){

        this.orderType = orderType;

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // Registration here pairs with the unregister in onDestroy, so OrderEvents reach the
        // fragment for its whole created lifetime, including while its view is rebuilt.
        registerEventBus();
        // This dialog is dismissed in the success or failure callback or in onDestroy.
        LoadingDialog.DShow(activity);
        XLog.i("ycc", "gaaojoaoodgoqvvv==111");
    }
    @Override
    public void onResume(){

        XLog.i("ycc", "gaaojoaoodgoqvvv==222");
        super.onResume();
    }
    @Override
    public void onDestroy() {
        // Without this, a posted OrderEvent would keep calling loadData on a destroyed fragment
        // and keep the fragment reachable from EventBus.
        EventBus.getDefault().unregister(this);
        adapter = null;
        LoadingDialog.DDismiss();
        super.onDestroy();
    }

    /**
     * EventBus delivers this on the main thread because of the onEventMainThread name. Every
     * OrderEvent triggers a full refresh; the event's contents are not read.
     */
    public void onEventMainThread(OrderEvent event) {
        reLoadData();
    }
    public void reLoadData(){
        isRefresh = true;
        loadData();
    }

    private void registerEventBus() {
        //检测订阅者是否注册
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        XLog.i("ycc", "gaaojoaoodgoqvvv==333");
        View view = inflater.inflate(R.layout.fragment_order, null);

        nl_nothing = (LinearLayout) view.findViewById(R.id.rl_nothing);

        pListView = (XListView) view.findViewById(R.id.list_view);
        pListView.setPullRefreshEnable(true);
        pListView.setAutoLoadEnable(false);
        pListView.setPullLoadEnable(false);
        pListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        pListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        pListView.setXListViewListener(this);
        pListView.setDividerHeight(0);
        //隐藏ListView的header和footer两条分割线
        pListView.setHeaderDividersEnabled(false);
        pListView.setFooterDividersEnabled(false);
        pListView.setOnItemClickListener(this);
        // The adapter receives the same scenics instance that loadData fills, not a copy.
        adapter = new OrderBaseAdapter(getActivity(), scenics);

        // Writing the constant first keeps this false, rather than throwing, when setOrderType was
        // never called.
        if("1".equals(orderType)){

            adapter.setShowGotoDownload(true);

        }
        pListView.setAdapter(adapter);
        pListView.noData();
        isRefresh = true;
        // This first load runs under the loading dialog shown in onCreate.
        loadData();
        return view;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


    }

    @Override
    public void onRefresh() {
        XLog.i("ycc", "gaowofffffla==refresh111");
        LoadingDialog.DShow(getActivity());
        isRefresh = true;
        loadData();

    }

    @Override
    public void onLoadMore() {
        if (noMoreData) {
            pListView.stopLoadMore();
            pListView.noMoreData(true, true);
            return;
        }
        if (isLoading) {
            return;
        }
        // With isRefresh false, the success callback appends the response to the current orders.
        isRefresh = false;
        isLoading = true;
        loadData();
    }

    @Override
    public void onNoMore() {

    }

    @Override
    public void notifyAdapter() {

    }

    public void loadData() {
        // The token is read again on every call, so each request uses the current stored value.
        final String token = EncryptionManager.getAccessToken();
        XLog.i("ycc", "order-token===***");
        String url = APIURL.URL_MYORDER();
        // The type comes from setOrderType; the two numeric arguments are the same constants on
        // every call, whether refreshing or loading more.
        MyOrderRequest mor = new MyOrderRequest(token, orderType, 1, 150);
        // The empty braces make an anonymous subclass, which keeps OrderListBean as a concrete
        // generic type argument at runtime.
        JsonAbsRequest<OrderListBean> request =
                new JsonAbsRequest<OrderListBean>(url, mor) {
                };

        request.setHttpListener(new HttpListener<OrderListBean>() {
            @Override
            public void onSuccess(OrderListBean urlData, Response<OrderListBean> response) {
                super.onSuccess(urlData, response);
                LoadingDialog.DDismiss();
                Log.i("ycc", "rrrrgggd--a99999");
                // "1" is the only error code treated as success. Any other code goes to
                // BaseHttpManager, and the list keeps its current items.
                if(!urlData.getErrorCode().equals("1")){
                    BaseHttpManager.dealError(activity, urlData);
                    pListView.stopRefresh();
                } else {
                    if (isRefresh) {
                        //当列表向下刷新时 先把原本数据清除
                        Log.i("ycc", "rrrrffff---orddddd--aaaa899");
                        isRefresh = false;
                        // Clearing only after a successful response means a failed refresh leaves
                        // the old orders on screen.
                        scenics.getResult().getOrder().clear();
                        pListView.stopRefresh();
                    }
                    scenics.getResult().getOrder().addAll(urlData.getResult().getOrder());
                    if (adapter == null ) {
                        return;
                    }
                    adapter.notifyDataSetChanged();
                    pListView.stopLoadMore();
                    isLoading = false;
                }
            }

            @Override
            public void onFailure(HttpException e, Response<OrderListBean> response) {
                super.onFailure(e, response);
                BaseHttpManager.dealErrorResponse(activity, response.toString());
                LoadingDialog.DDismiss();
                pListView.stopRefresh();
                isRefresh = false;
                isLoading = true;
            }
        });

        // Returns at once; the listener above runs when the response or error arrives.
        LiteHttpUtils.getInstance().executeAsync(request);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){


        }
    }
    public void setNoMoreData(boolean b){
        noMoreData = b;
    }
}
