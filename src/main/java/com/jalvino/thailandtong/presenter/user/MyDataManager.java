/*
 * Decides whether the logged-in user has bought a given scenic spot. It loads the user's data
 * response and searches its scenic order items for a matching scenic_id. The response comes from
 * an ACache entry keyed by the endpoint URL, or else from a network GET that refreshes that entry
 * when the server answers with error code "1". Background work runs in AsyncTasks, and the verdict
 * reaches HasPayListener through dealResponse. A separate path, getMydata, stores the response in
 * SharedPreference and reports it through IMyData. Listeners must be set before the calls that use
 * them.
 */
package com.jalvino.thailandtong.presenter.user;

import android.app.Activity;
import android.os.AsyncTask;

import com.jalvino.thailandtong.component.utils.base.ACache;
import com.jalvino.thailandtong.model.bean.response.MyDataResponse;
import com.jalvino.thailandtong.model.bean.response.SimpleScenicOrderBean;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.user.model.AccountInfoBean;
import com.bratetra.basecomponet.user.presenter.SmuserManager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

public class MyDataManager {
    private String url;
    private Activity activity;

    /**
     * Reassigned from ACache.get() on every cache read, write and removal rather than kept from
     * the constructor.
     */
    private ACache aCache;
    /**
     * Told the verdict of each dealResponse call; when null, the verdict is only returned.
     */
    HasPayListener hasPayListener;

    public HasPayListener getHasPayListener() {
        return hasPayListener;
    }

    public void setHasPayListener(HasPayListener hasPayListener) {
        this.hasPayListener = hasPayListener;
    }

    public MyDataManager(Activity activity){
        this.activity = activity;
        // The endpoint URL is also the ACache key, so reads, writes and clearMyDataCache all
        // address the same entry.
        this.url = APIURL.URL_MY_DATA();

    }

    public void checkHasPayScenic(String id){
        try{
            // Only failures in starting the task are caught here; the answer arrives later through
            // hasPayListener.
            loadScenicDataAsync(id);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs getMyData off the main thread, then checks the result for scenic_id in onPostExecute,
     * which AsyncTask runs on the main thread, so the listener is called there.
     */
    public void loadScenicDataAsync(String scenic_id){
        AsyncTask<Integer, Void, MyDataResponse > dataAsyncTask = new AsyncTask<Integer, Void, MyDataResponse>() {
            protected void onPreExecute() {

            }

            @Override
            protected MyDataResponse doInBackground(Integer... integers) {
                // Cache first, then network, so a cached response is used over the server's until
                // clearMyDataCache removes it.
                MyDataResponse myDataResponse = getMyData();
                return myDataResponse;
            }

            @Override
            protected void onPostExecute(MyDataResponse myDataResponse) {
                if(myDataResponse != null){
                    dealResponse(myDataResponse, scenic_id);
                }else {
                    try {
                        // With a null response dealResponse skips the search and reports false, so
                        // the listener still gets an answer before the miss is logged.
                        dealResponse(myDataResponse, scenic_id);
                        //umeng记录该用户取不到
                        AccountInfoBean accountInfoBean = SharedPreference.getUserInfo();
                        HashMap map = new HashMap<String, String>();
                        map.put("timestamp", ""+System.currentTimeMillis());
                        if(accountInfoBean != null){
                            map.put("uid", accountInfoBean.getUid());
                        }
                        // Logs the miss as an analytics event carrying the current time and, when
                        // stored account info exists, the user's uid.
                        MobclickAgent.onEvent(activity, "myDataResponseNull", map);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        };
        // Each call creates its own cached thread pool instead of using AsyncTask's shared
        // executor.
        dataAsyncTask.executeOnExecutor(Executors.newCachedThreadPool());
    }


    /**
     * Refreshes the cache in the background; onPostExecute ignores the result, so the only effect
     * is the cache write inside loadFromNet.
     */
    public void loadNetAsync(){
        AsyncTask<Integer, Void, MyDataResponse > dataAsyncTask = new AsyncTask<Integer, Void, MyDataResponse>() {
            protected void onPreExecute() {

            }

            @Override
            protected MyDataResponse doInBackground(Integer... integers) {
                MyDataResponse myDataResponse = loadFromNet();
                return myDataResponse;
            }

            @Override
            protected void onPostExecute(MyDataResponse myDataResponse) {

            }
        };
        dataAsyncTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Returns and reports true on the first item whose scenic_id equals the given id; otherwise
     * reports and returns false, so the listener hears a verdict whether or not a match is found.
     */
    public boolean dealResponse(MyDataResponse myDataResponse, String scenic_id){
        try {
            if (myDataResponse != null) {
                // A null anywhere in this chain throws, the catch prints it, and the method falls
                // through to false.
                List<SimpleScenicOrderBean> list = myDataResponse.getResult().getScenic_order().getResult().getItems();
                if (list != null && list.size() > 0) {
                    for (SimpleScenicOrderBean simpleOrderBean : list) {
                        // Comparison is exact string equality and items with a null scenic_id are
                        // skipped. Example: items "12" and "40" searched for "40" match on the
                        // second.
                        if (simpleOrderBean.getScenic_id() != null && simpleOrderBean.getScenic_id().equals(scenic_id)) {
                            if (hasPayListener != null) {
                                hasPayListener.onSuccess(true);
                            }
                            return true;
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        if (hasPayListener != null) {
            hasPayListener.onSuccess(false);
        }
        return false;
    }

    /**
     * A cache read that throws counts as a miss. On a miss it calls loadFromNet, which can return
     * null, for example when no user is logged in.
     */
    public MyDataResponse getMyData(){
        MyDataResponse myDataResponse = null;
        try {
            myDataResponse = loadLocalCache();
        }catch (Exception e){
            e.printStackTrace();
        }

        if(myDataResponse != null){
            return myDataResponse;
        }

        myDataResponse = loadFromNet();
        return myDataResponse;
    }

    /**
     * 读取本地缓存就行了
     * @return
     */
    public MyDataResponse loadLocalCache(){
        // Returns null when the entry is absent; the cast expects the object loadFromNet stored
        // under this key.
        this.aCache = ACache.get();
        MyDataResponse response = (MyDataResponse) aCache.getAsObject(url);
        return response;
    }

    public MyDataResponse loadFromNet(){
        //没有登录就不要加载了
        if(!SmuserManager.isLogin()){
            return null;
        }

        BaseRequestBean baseRequestBean = new BaseRequestBean();
        // The empty anonymous subclass keeps the MyDataResponse type argument available at runtime
        // so the JSON reply can be parsed into it.
        JsonAbsRequest<MyDataResponse> request = new JsonAbsRequest<MyDataResponse>(url,baseRequestBean){};

        // Synchronous GET that blocks the calling thread; both callers in this class run it inside
        // doInBackground.
        MyDataResponse myDataResponse = LiteHttpUtils.getInstance().get(request);
        if(myDataResponse != null){
            //成功的话保存到缓存
            if(myDataResponse.getErrorCode() != null && myDataResponse.getErrorCode().equals("1")){
                try {
                    aCache = ACache.get();
                    // 94,608,000 is 3 × 365 × 86,400, three 365-day years counted in seconds. A
                    // write failure is only printed and the response is still returned.
                    aCache.put(url, myDataResponse, 94608000);//取有效期三年吧
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }

        return myDataResponse;
    }

    /**
     * 清除旧缓存
     */
    public void clearMyDataCache(){
        this.aCache = ACache.get();
        // After removal the next getMyData goes to the network.
        aCache.remove(url);
    }

    /**
     * Synchronous and cache-only, so a missing entry gives false without any request. When a
     * cached response exists, dealResponse also reports the verdict to hasPayListener.
     */
    public boolean hasPayScenic_cacheData(String id){
        try {
            //检查本地是否已经购票
            MyDataResponse myDataResponse = loadLocalCache();
            if( myDataResponse != null){

                //检查ItemsBean
                boolean hasPay = dealResponse(myDataResponse, id);
                return hasPay;
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        return false;
    }

    /*
     * ================自己的本地缓存方式
     */
    public void getMydata() {
        // A stored copy is delivered to iMyData at once and the network result is delivered again
        // on success, so iMyData can be called twice per call and must be set first.
        if(SharedPreference.getObject(activity,SharedPreference.MyDataManagerDownloadListBean)!=null){
            iMyData.onSuccess((MyDataResponse) SharedPreference.getObject(activity,SharedPreference.MyDataManagerDownloadListBean));
        }
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        JsonAbsRequest<MyDataResponse> request = new JsonAbsRequest<MyDataResponse>(url, baseRequestBean) {
        };
        request.setHttpListener(new HttpListener<MyDataResponse>() {
            @Override
            public void onSuccess(MyDataResponse result, Response<MyDataResponse> response) {
                super.onSuccess(result, response);
                // Saved before notifying, so the next call starts from this result; a failure
                // keeps the old copy and notifies no one.
                SharedPreference.saveObject(activity, result, SharedPreference.MyDataManagerDownloadListBean);
                iMyData.onSuccess(result);
            }

            @Override
            public void onFailure(HttpException e, Response<MyDataResponse> response) {
                super.onFailure(e, response);
            }

            @Override
            public void onEnd(Response<MyDataResponse> response) {
                super.onEnd(response);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }

    IMyData iMyData;

    public IMyData getIMydata() {
        return iMyData;
    }

    public void setIMydata(IMyData iMyData) {
        this.iMyData = iMyData;
    }

    /**
     * Receives responses from getMydata, possibly once from the stored copy and once from the
     * network.
     */
    public interface IMyData {
        void onSuccess(MyDataResponse myDataResponse);
    }

    /**
     * Receives the purchase verdict from dealResponse.
     */
    public interface HasPayListener{
        void onSuccess(Boolean hasPay);
    }
}
