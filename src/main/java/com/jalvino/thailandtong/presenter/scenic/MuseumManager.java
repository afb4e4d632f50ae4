package com.jalvino.thailandtong.presenter.scenic;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.request.MuseumListRequest;
import com.jalvino.thailandtong.model.bean.request.NewMuseumListRequest;
import com.jalvino.thailandtong.model.bean.response.AudioBean;
import com.jalvino.thailandtong.model.bean.response.BroadCastPointBean;
import com.jalvino.thailandtong.model.bean.response.CityInfoBean2;
import com.jalvino.thailandtong.model.bean.response.CommentResponse;
import com.jalvino.thailandtong.model.bean.response.InsideScenicBean;
import com.jalvino.thailandtong.model.bean.response.MuseumListResponse;
import com.jalvino.thailandtong.model.bean.response.MuseumResponse;
import com.jalvino.thailandtong.model.bean.response.MuseumResultResponse;
import com.jalvino.thailandtong.model.bean.response.NewsResponse;
import com.jalvino.thailandtong.model.bean.response.ScenicDetailBean;
import com.jalvino.thailandtong.model.bean.response.ScenicDetailResponseBean;
import com.jalvino.thailandtong.model.bean.response.ScenicInfoBean;
import com.jalvino.thailandtong.model.bean.response.ScenicSpotsBean;
import com.jalvino.thailandtong.presenter.Interface.IGetData;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.AbstractRequest;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.tips.LoadingDialog;
import com.bratetra.basecomponet.common.utils.DESUtil;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.NetUtils;
import com.bratetra.basecomponet.common.utils.data.FileUtil;
import com.bratetra.basecomponet.common.utils.data.XLog;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.download.zip.ZipUtil;
import com.bratetra.basecomponet.showBigPhoto.PicBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import net.lingala.zip4j.exception.ZipException;

public class MuseumManager {

    /**
     * 1-based page number sent with list requests. It is incremented in the success callbacks of
     * getMuseumList, getNewMuseumList and getNewsList, so each successful load moves the next call
     * on one page; callers reset it through setPage_fromme.
     */
    private int page_fromme = 1;
    /**
     * Default items per page; getNewMuseumList overrides it to 60 for type "7" without changing
     * this field.
     */
    private int page_size = 20;
    /**
     * Cleared to false in each list and news success callback; this class never sets it to true,
     * so callers raise it through setLoading to track an in-flight page load.
     */
    private boolean loading = false;
    /**
     * Museum id given to the constructor; loadScenicDetailData overwrites it with the id it is
     * asked to load.
     */
    int parentId;
    /**
     * Local root for the current museum's offline files, offlineDir + "/scenic/" + id, e.g. id 42
     * gives ".../scenics/scenic/42". It is recomputed by cutNetDataToLocalData(int, ...) and read
     * by dealSpotWithLocal and spotToLocal, so those use the last computed value.
     */
    String rootDirPath;
    /**
     * Absolute path of the app's external "scenics" directory, or null when it could not be
     * obtained; loadOfflineData and the URL rewriting both return early when it is empty.
     */
    private String offlineDir;

    public MuseumManager(Activity activity, int parentId) {

        this.activity = activity;
        this.parentId = parentId;

        // getExternalFilesDir returns null when shared storage is not available. In that case a
        // toast is shown and offlineDir stays null, so rootDirPath is built from the literal text
        // "null" and all offline lookups are skipped by the emptiness checks.
        if (activity.getExternalFilesDir("scenics") != null) {
            offlineDir = activity.getExternalFilesDir("scenics").getAbsolutePath();
        } else {//TODO 离线数据相关
            ToastUtil.showLongToast(MuseumManager.this.activity, R.string.can_not_get_starage_state);
        }
        rootDirPath = offlineDir + "/scenic/" + this.parentId;
    }

    /**
     * Used for toasts, the loading dialog and the external-files directory lookup; it is only
     * read, never replaced, after construction.
     */
    private Activity activity;

    /**
     * Convenience overload that requests the detail of the museum id passed to the constructor.
     */
    public void getMuseumDetail() {
        getMuseumDetail(String.valueOf(parentId));
    }

    /**
     * Sends a GET to URL_MUSEUM with the id as a query parameter and passes the parsed
     * MuseumResponse to iMuseum. When the device is offline it only shows a toast and returns, so
     * no listener is called at all.
     */
    public void getMuseumDetail(String id) {
        if (!NetUtils.isConnected()) {
            ToastUtil.showLongToast(activity, R.string.network_unusable);
            return;
        }
        BaseRequestBean baseBean = new BaseRequestBean();
        String url = APIURL.URL_MUSEUM() + "?id=" + id;
        // The empty braces create an anonymous subclass, so MuseumResponse is recorded as the
        // generic superclass argument and stays visible at runtime despite erasure; every request
        // in this class is built the same way.
        JsonAbsRequest<MuseumResponse> request = new JsonAbsRequest<MuseumResponse>(url, baseBean) {
        };


        request.setHttpListener(new HttpListener<MuseumResponse>() {
            @Override
            public void onSuccess(MuseumResponse response, Response<MuseumResponse> response2) {
                super.onSuccess(response, response2);
                // iMuseum must be set before the response arrives, because it is invoked without a
                // null check.
                iMuseum.onSuccess(response);
            }

            // Failures only reach the base listener; no interface in this class is notified, so
            // callers get no error callback.
            @Override
            public void onFailure(HttpException e, Response<MuseumResponse> response) {
                super.onFailure(e, response);
            }

            @Override
            public void onEnd(Response<MuseumResponse> response) {
                super.onEnd(response);
            }
        });

        // Returns at once; the callbacks above run later, after the request completes.
        LiteHttpUtils.getInstance().executeAsync(request);
    }

    /**
     * Requests a museum's comments and comment images in one call by naming both in the includes
     * parameter, then forwards the CommentResponse to iComment.
     */
    public void getCommentandpic(String id) {
        if (!NetUtils.isConnected()) {
            ToastUtil.showLongToast(activity, R.string.network_unusable);
            return;
        }
        BaseRequestBean baseBean = new BaseRequestBean();
        String url = APIURL.URL_COMMENT_LIST() + "?id=" + id + "&includes=comment_imgs,comment_list";
        JsonAbsRequest<CommentResponse> request = new JsonAbsRequest<CommentResponse>(url, baseBean) {
        };
        request.setHttpListener(new HttpListener<CommentResponse>() {
            @Override
            public void onSuccess(CommentResponse response, Response<CommentResponse> response2) {
                super.onSuccess(response, response2);
                iComment.onSuccess(response);
            }

            @Override
            public void onFailure(HttpException e, Response<CommentResponse> response) {
                super.onFailure(e, response);
            }

            @Override
            public void onEnd(Response<CommentResponse> response) {
                super.onEnd(response);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }

    /**
     * Shared by getMuseumDetail and getShowDetail, so a caller that uses both receives both kinds
     * of detail through this one listener.
     */
    IMuseum iMuseum;

    public IMuseum getiMuseum() {
        return iMuseum;
    }

    public void setiMuseum(IMuseum iMuseum) {
        this.iMuseum = iMuseum;
    }

    public interface IMuseum {
        void onSuccess(MuseumResponse response);
    }

    /**
     * iMuseumDetail receives the bean built by loadScenicDataAsync. iComment is shared by
     * getCommentandpic and getShowCommentandpic.
     */
    IMuseumDetail iMuseumDetail;
    IComment iComment;

    public void setiComment(IComment iComment) {
        this.iComment = iComment;
    }

    public interface IComment {
        void onSuccess(CommentResponse response);

        void onFailure();
    }

    /**
     * 异步加载博物馆详情数据
     *
     * @param parentId
     */
    public void loadScenicDataAsync(final int parentId) {
        // loadScenicDetailData reads files, may unzip and may make a blocking HTTP call, so it
        // runs in doInBackground. onPostExecute runs on the main thread to deliver the result.
        // Each call creates a new cached thread pool to run the task.
        new AsyncTask<Integer, Void, ScenicDetailBean>() {

            @Override
            protected void onPreExecute() {

            }

            @Override
            protected ScenicDetailBean doInBackground(Integer... integers) {
                // Uses the captured parentId argument; executeOnExecutor is called without
                // parameters, so the varargs array is empty.
                return loadScenicDetailData(parentId);
            }

            @Override
            protected void onPostExecute(ScenicDetailBean scenicDetailBean) {
                // A null bean means there was no offline file and the network load failed; in that
                // case the listener is not called.
                if (iMuseumDetail != null && scenicDetailBean != null)
                    iMuseumDetail.onSuccess(scenicDetailBean);
            }

        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Sends a GET to URL_MUSEUM_DETAIL; the success callback only calls the base implementation,
     * so no listener in this class receives the parsed result.
     */
    public void getMuseumScenicDetail(String id) {
        if (!NetUtils.isConnected()) {
            ToastUtil.showLongToast(activity, R.string.network_unusable);
            return;
        }
        BaseRequestBean baseBean = new BaseRequestBean();
        String url = APIURL.URL_MUSEUM_DETAIL() + "?id=" + id;
        JsonAbsRequest<MuseumResultResponse> request = new JsonAbsRequest<MuseumResultResponse>(url, baseBean) {
        };


        request.setHttpListener(new HttpListener<MuseumResultResponse>() {
            @Override
            public void onSuccess(MuseumResultResponse response, Response<MuseumResultResponse> response2) {
                super.onSuccess(response, response2);
            }

            @Override
            public void onFailure(HttpException e, Response<MuseumResultResponse> response) {
                super.onFailure(e, response);
            }

            @Override
            public void onEnd(Response<MuseumResultResponse> response) {
                super.onEnd(response);
            }
        });

        LiteHttpUtils.getInstance().executeAsync(request);
    }

    public IMuseumDetail getiMuseumDetail() {
        return iMuseumDetail;
    }

    public void setiMuseumDetail(IMuseumDetail iMuseumDetail) {
        this.iMuseumDetail = iMuseumDetail;
    }

    /**
     * Tries offline data first and falls back to the network. The same bean instance is mutated
     * and returned. Offline path: has_pay forced to 1, points rebuilt, the secret archive
     * extracted if needed, and URLs rewritten to local paths. Network path: points rebuilt using
     * the server's has_pay, and no URL rewriting.
     */
    private ScenicDetailBean loadScenicDetailData(int parentId) {
        this.parentId = parentId;
        ScenicDetailResponseBean scenicDetailResponseBean = loadOfflineData(parentId);
        ScenicDetailBean scenicDetailBean = null;
        if (scenicDetailResponseBean != null) {
            // The museum detail sits deep inside the offline JSON, at
            // result.scenic.new_scenic_info.result.museum_detail_poi.result.
            scenicDetailBean = scenicDetailResponseBean.getResult().getScenic().getNew_scenic_info().getResult().getMuseum_detail_poi().getResult();
        }
        if (scenicDetailBean != null) {
            // An offline copy is treated as paid, so getSpotData unlocks every broadcast point
            // regardless of can_listen.
            scenicDetailBean.setHas_pay(1);
            // Must run before cutNetDataToLocalData, because dealSpotWithLocal iterates the
            // per-scenic broadcast point lists that dealSpotData fills here.
            scenicDetailBean = checkLocked(scenicDetailBean);
            //判断是否解压过zip
            File secretFile = new File(offlineDir + "/scenic/" + this.parentId + "/secret/");
            // The presence of the secret directory marks the archive as already extracted, so
            // unzipping happens only while that directory is missing, for example on first load or
            // after a failed extraction.
            if (!secretFile.exists())
                unZipSecret(scenicDetailResponseBean);
            //把数据中的网络地址换成已存在的本地文件地址
            cutNetDataToLocalData(this.parentId, scenicDetailBean);
            return scenicDetailBean;
        } else {
            //本地无数据，直接用网络数据
            scenicDetailBean = loadNetData(this.parentId);
            if (scenicDetailBean != null) {
                scenicDetailBean = checkLocked(scenicDetailBean);
                return scenicDetailBean;
            }
            return scenicDetailBean;
        }
    }

    /**
     * Performs a synchronous GET on the calling thread, so it must not be called on the main
     * thread. It returns the museum_detail_poi result, or null when the client returns no
     * response.
     */
    private ScenicDetailBean loadNetData(int scenicId) {
        BaseRequestBean baseBean = new BaseRequestBean();
        String url = APIURL.URL_MUSEUM_DETAIL() + "?id=" + scenicId;
        JsonAbsRequest<MuseumResultResponse> request = new JsonAbsRequest<MuseumResultResponse>(url, baseBean) {
        };
        MuseumResultResponse response = LiteHttpUtils.getInstance().get(request);
        if (response != null)
            return response.getResult().getMuseum_detail_poi().getResult();
        else return null;
    }

    /**
     * 把从网络获取的数据里面的url地址换成本地地址
     *
     * @param scenicId
     * @param scenicDetailBean
     * @return
     */
    private ScenicDetailBean cutNetDataToLocalData(int scenicId, ScenicDetailBean scenicDetailBean) {
        // Updates the shared rootDirPath field, which dealSpotWithLocal reads later in the
        // overload below.
        rootDirPath = offlineDir + "/scenic/" + scenicId;
        return cutNetDataToLocalData(rootDirPath, scenicDetailBean);
    }

    private ScenicDetailBean cutNetDataToLocalData(String rootDirPath, ScenicDetailBean scenicDetailBean) {

        // Without an external storage directory there is nothing local to point at, so the bean is
        // returned unchanged.
        if (TextUtils.isEmpty(offlineDir)) return scenicDetailBean;

        File localRootDir = new File(rootDirPath);

        // If the museum's directory was never created, no per-file checks are attempted.
        if (!localRootDir.exists()) return scenicDetailBean;

        //头部的pic部分
        List<PicBean> headerPicData = scenicDetailBean.getPics();
        int headerPicSize;
        if (headerPicData != null) {
            headerPicSize = headerPicData.size();
            for (int index = 0; index < headerPicSize; index++) {
                String url = headerPicData.get(index).getPic_url();
                if (!TextUtils.isEmpty(url)) {
                    url = cutUrl(url, rootDirPath);
                    File file = new File(url);
                    if (file.exists()) {
                        headerPicData.get(index).setPic_url("file://" + url);
                    }
                }
            }
            scenicDetailBean.setPics(headerPicData);
        }

        //缩略图
        String url;
        url = scenicDetailBean.getThumbnail_id();
        if (!TextUtils.isEmpty(url)) {
            url = cutUrl(url, rootDirPath);
            final File file = new File(url);
            if (file.exists()) {
                scenicDetailBean.setThumbnail_id("file://" + url);
            }
        }

        //头部大图
        url = scenicDetailBean.getIntro_pic_id();
        if (!TextUtils.isEmpty(url)) {
            url = cutUrl(url, rootDirPath);
            final File file = new File(url);
            if (file.exists()) {
                scenicDetailBean.setIntro_pic_id("file://" + url);
            }
        }

        //地图替换
        url = scenicDetailBean.getMap_pic();
        if (!TextUtils.isEmpty(url)) {
            url = cutUrl(url, rootDirPath);
            final File file = new File(url);
            if (file.exists()) {
                scenicDetailBean.setMap_pic(url);
            }
        }

        //地图切块数据
        if (scenicDetailBean.getTiles_level() != null) {
            // The tile host is pointed at the local root without any existence check, so tile URLs
            // built from it resolve under rootDirPath.
            scenicDetailBean.getTiles_level().setHost("file://" + rootDirPath);
        }

        //头部音频
        List<AudioBean> headerAudios = scenicDetailBean.getAudios();
        int headerAudioSize;
        if (headerAudios != null) {
            headerAudioSize = headerAudios.size();
            for (int index = 0; index < headerAudioSize; index++) {
                url = headerAudios.get(index).getAudio_url();
                if (!TextUtils.isEmpty(url)) {
                    url = cutUrl(url, rootDirPath);
                    final File file = new File(url);
                    if (file.exists()) {
                        headerAudios.get(index).setAudio_url("file://" + url);
                    }
                }
            }
            scenicDetailBean.setAudios(headerAudios);
        }

        //info url
        ScenicInfoBean info = scenicDetailBean.getInfo();
        if (info != null) {
            url = info.getRoad_card_pic();
            if (!TextUtils.isEmpty(url)) {
                url = cutUrl(url, rootDirPath);
                final File file = new File(url);
                if (file.exists()) {
                    info.setRoad_card_pic("file://" + url);
                }
            }

            url = info.getRoad_card_map_pic();
            if (!TextUtils.isEmpty(url)) {
                url = cutUrl(url, rootDirPath);
                final File file = new File(url);
                if (file.exists()) {
                    info.setRoad_card_map_pic("file://" + url);
                }
            }

            url = info.getRoad_audio_id();
            if (!TextUtils.isEmpty(url)) {
                url = cutUrl(url, rootDirPath);
                final File file = new File(url);
                if (file.exists()) {
                    info.setRoad_audio_id("file://" + url);
                }
            }
            scenicDetailBean.setInfo(info);
        }
        //inside-spot -- basebroadcast
        dealSpotWithLocal(scenicDetailBean);
        // Any runtime exception while rewriting the intro broadcast point is printed and
        // swallowed. Rewrites already made are kept, and the bean is still returned.
        try {
            BroadCastPointBean intro_broadcast_point = scenicDetailBean.getIntro_broadcast_point();
            if (intro_broadcast_point != null) {
                List<PicBean> introPicData = intro_broadcast_point.getPics();
                int introPicSize;
                if (introPicData != null) {
                    introPicSize = introPicData.size();
                    for (int index = 0; index < introPicSize; index++) {
                        url = introPicData.get(index).getPic_url();
                        if (!TextUtils.isEmpty(url)) {
                            url = cutUrl(url, rootDirPath);
                            final File file = new File(url);
                            if (file.exists()) {
                                introPicData.get(index).setPic_url("file://" + url);
                            }
                        }
                    }
                }

                List<AudioBean> introAudios = intro_broadcast_point.getAudios();
                int introAudioSize;
                if (introAudios != null) {
                    introAudioSize = introAudios.size();
                    for (int index = 0; index < introAudioSize; index++) {
                        url = introAudios.get(index).getAudio_url();
                        if (!TextUtils.isEmpty(url)) {
                            url = cutUrl(url, rootDirPath);
                            final File file = new File(url);
                            if (file.exists()) {
                                introAudios.get(index).setAudio_url("file://" + url);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return scenicDetailBean;
    }

    /**
     * Rewrites every broadcast point of every inside scenic. Both getInside_scenics and each
     * getBroadCastPointBeans list must be non-null, since neither is checked before its size is
     * read.
     */
    private void dealSpotWithLocal(ScenicDetailBean result) {
        List<InsideScenicBean> insideScenicBeanList = result.getInside_scenics();
        for (int index = 0; index < insideScenicBeanList.size(); index++) {
            InsideScenicBean insideScenicBean = insideScenicBeanList.get(index);
            List<BroadCastPointBean> broadCastPointBeanList = insideScenicBean.
                    getBroadCastPointBeans();
            for (int index1 = 0; index1 < broadCastPointBeanList.size(); index1++) {
                BroadCastPointBean broadCastPointBean = broadCastPointBeanList.get(index1);
                String rootSpotDirPath = rootDirPath;
                // Points that cannot be auditioned read their media from the extracted secret
                // directory, e.g. ".../scenic/42/secret/"; all other points read from the museum
                // root itself.
                if (broadCastPointBean.getCan_listen() == 0) {
                    //不可试听的用secret里的，否则用rootDir里的
                    rootSpotDirPath += "/secret/";
                }
                //spot icon
                String url = broadCastPointBean.getIcon_url();
                if (!TextUtils.isEmpty(url)) {
                    url = cutUrl(url, rootSpotDirPath);
                    final File file = new File(url);
                    if (file.exists()) {
                        broadCastPointBean.setIcon_url("file://" + url);
                    }
                }
                //spot pic_url
                String pic_url = broadCastPointBean.getPic_url();
                if (!TextUtils.isEmpty(pic_url)) {
                    pic_url = cutUrl(pic_url, rootSpotDirPath);
                    final File file = new File(pic_url);
                    if (file.exists()) {
                        broadCastPointBean.setPic_url("file://" + pic_url);
                    }
                }
                List<PicBean> pics = broadCastPointBean.getPics();
                if (pics != null) {
                    for (int picIndex = 0; picIndex < pics.size(); picIndex++) {
                        String spotPicUrl = pics.get(picIndex).getPic_url();
                        if (!TextUtils.isEmpty(spotPicUrl)) {
                            spotPicUrl = cutUrl(spotPicUrl, rootSpotDirPath);
                            final File file = new File(spotPicUrl);
                            if (file.exists()) {
                                pics.get(picIndex).setPic_url("file://" + spotPicUrl);
                            }
                        }
                    }
                }
                List<AudioBean> audios = broadCastPointBean.getAudios();
                if (audios != null) {
                    XLog.i("ycc", "ggsssi=555=");
                    for (int audioIndex = 0; audioIndex < audios.size(); audioIndex++) {
                        String spotAudioUrl = audios.get(audioIndex).getAudio_url();
                        if (spotAudioUrl != null && spotAudioUrl.contains("5934f60205592")) {
                            XLog.i("ycc", "ggsssi=777=" + spotAudioUrl);
                        }
                        if (!TextUtils.isEmpty(spotAudioUrl)) {
                            spotAudioUrl = cutUrl(spotAudioUrl, rootSpotDirPath);
                            final File file = new File(spotAudioUrl);
                            if (file.exists()) {
                                audios.get(audioIndex).setAudio_url("file://" + spotAudioUrl);
                            }
                        }
                    }
                }
                // Writes back the same list objects that were edited in place above, so the bean's
                // lists are left as they were.
                broadCastPointBean.setAudios(audios);
                broadCastPointBean.setPics(pics);
            }
        }
    }

    /**
     * 把单个讲解点的网络地址换成本地地址
     *
     * @param broadCastPointBean
     */
    public void spotToLocal(BroadCastPointBean broadCastPointBean) {
        String rootSpotDirPath = rootDirPath;
        if (broadCastPointBean.getCan_listen() == 0) {
            //不可试听的用secret里的，否则用rootDir里的
            rootSpotDirPath += "/secret/";
        }
        //spot icon
        String url = broadCastPointBean.getIcon_url();
        if (!TextUtils.isEmpty(url)) {
            url = cutUrl(url, rootSpotDirPath);
            final File file = new File(url);
            if (file.exists()) {
                broadCastPointBean.setIcon_url("file://" + url);
            }
        }
        //spot pic_url
        String pic_url = broadCastPointBean.getPic_url();
        if (!TextUtils.isEmpty(pic_url)) {
            pic_url = cutUrl(pic_url, rootSpotDirPath);
            final File file = new File(pic_url);
            if (file.exists()) {
                broadCastPointBean.setPic_url("file://" + pic_url);
            }
        }
        List<PicBean> pics = broadCastPointBean.getPics();
        if (pics != null) {
            for (int picIndex = 0; picIndex < pics.size(); picIndex++) {
                String spotPicUrl = pics.get(picIndex).getPic_url();
                if (!TextUtils.isEmpty(spotPicUrl)) {
                    spotPicUrl = cutUrl(spotPicUrl, rootSpotDirPath);
                    final File file = new File(spotPicUrl);
                    if (file.exists()) {
                        pics.get(picIndex).setPic_url("file://" + spotPicUrl);
                    }
                }
            }
        }
        List<AudioBean> audios = broadCastPointBean.getAudios();
        if (audios != null) {
            XLog.i("ycc", "ggsssi=555=");
            for (int audioIndex = 0; audioIndex < audios.size(); audioIndex++) {
                String spotAudioUrl = audios.get(audioIndex).getAudio_url();
                if (spotAudioUrl != null && spotAudioUrl.contains("5934f60205592")) {
                    XLog.i("ycc", "ggsssi=777=" + spotAudioUrl);
                }
                if (!TextUtils.isEmpty(spotAudioUrl)) {
                    spotAudioUrl = cutUrl(spotAudioUrl, rootSpotDirPath);
                    final File file = new File(spotAudioUrl);
                    if (file.exists()) {
                        audios.get(audioIndex).setAudio_url("file://" + spotAudioUrl);
                    }
                }
            }
        }
        broadCastPointBean.setAudios(audios);
        broadCastPointBean.setPics(pics);

    }

    /**
     * Strips any query string, then replaces each of five known media host prefixes with
     * rootDirPath, keeping the rest of the path. Example: a URL with one of those hosts and path
     * "/a/b.jpg?x=1", with root "/sd/scenics/scenic/42", gives "/sd/scenics/scenic/42/a/b.jpg". A
     * URL on any other host keeps its host and only loses the query, so the caller's exists check
     * fails and the URL stays remote.
     */
    private String cutUrl(String url, String rootDirPath) {
        // The query is removed first so that the resulting path matches the file name stored on
        // disk.
        if (url.contains("?")) {
            url = url.substring(0, url.indexOf("?"));
        }

        if (url.contains("http://image.media-host.example")) {
            url = url.replace("http://image.media-host.example", rootDirPath);
        }

        if (url.contains("http://cdn-q2.media-host.example")) {

            url = url.replace("http://cdn-q2.media-host.example", rootDirPath);
        }
        if (url.contains("http://cdn-c1.media-host.example")) {

            url = url.replace("http://cdn-c1.media-host.example", rootDirPath);
        }
        if (url.contains("http://cdn-c2.media-host.example")) {

            url = url.replace("http://cdn-c2.media-host.example", rootDirPath);
        }
        if (url.contains("https://images.media-host.example")) {
            url = url.replace("https://images.media-host.example", rootDirPath);
        }

        return url;
    }

    /**
     * 解压zip文件
     */
    private void unZipSecret(ScenicDetailResponseBean scenicDetail) {
        int id = scenicDetail.getResult().getScenic().getId();
        String zipPath = activity.getExternalFilesDir("scenics") + "/scenic/" + id + "/secret.zip";
        String unzipPath = activity.getExternalFilesDir("scenics") + "/scenic/" + id + "/secret";
        try {
            ZipUtil.unzip(zipPath, unzipPath, id + "ZIP_PASSWORD_PLACEHOLDER", id);
        } catch (ZipException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取锁定信息
     *
     * @param scenicFromNet
     * @return
     */
    private ScenicDetailBean checkLocked(ScenicDetailBean scenicFromNet) {
        unLockSpots(scenicFromNet);
        return scenicFromNet;
    }

    /**
     * 解锁所有点
     *
     * @param scenicFromNet
     */
    private void unLockSpots(ScenicDetailBean scenicFromNet) {
        dealSpotData(scenicFromNet);
    }


    /**
     * 获取点信息，判断锁定
     *
     * @param tempScenicBean
     */
    private void dealSpotData(ScenicDetailBean tempScenicBean) {
        if (null != tempScenicBean) {
            List<InsideScenicBean> insideScenics = tempScenicBean.getInside_scenics();
            for (int i = 0; i < insideScenics.size(); i++) {
                InsideScenicBean playScenicBean = insideScenics.get(i);
                List<BroadCastPointBean> broadCastPointBeans = getSpotData(playScenicBean, tempScenicBean);
                playScenicBean.setBroadCastPointBeans(broadCastPointBeans);
                playScenicBean.setBroadCastPointBeans_all(broadCastPointBeans);
            }
        }
    }


    /**
     * 获得所有Spot信息并判断锁定
     *
     * @param insideScenicBean
     * @return
     */
    public List<BroadCastPointBean> getSpotData(InsideScenicBean insideScenicBean, ScenicDetailBean tempScenicBean) {
        DESUtil des = new DESUtil();
        List<BroadCastPointBean> broadCastPointBeans = new ArrayList<>();
        // Any exception outside the decryption block, such as a null spots or broadcast_points
        // list, ends the scan; the points collected so far are returned.
        try {
            List<ScenicSpotsBean> scenicSpotsBeans = insideScenicBean.getSpots();
            //遍历spot和broadcastpoint信息
            for (ScenicSpotsBean scenicSpotsBean : scenicSpotsBeans) {
                String spotName = scenicSpotsBean.getName();
                List<BroadCastPointBean> broadCastPointBeansSource = scenicSpotsBean.getBroadcast_points();
                for (BroadCastPointBean broadCastPointBean : broadCastPointBeansSource) {
                    if (broadCastPointBean.getPics() == null || broadCastPointBean.getPics().size() < 1) {
                        continue;
                    }
                    broadCastPointBean.getPics().get(0).setName(spotName);
                    broadCastPointBean.setIs_museum_online("1");
                    broadCastPointBean.setCan_listen(scenicSpotsBean.getCan_listen());

                    if (tempScenicBean.getHas_pay() == 1) {
                        broadCastPointBean.setIsLock(false);
                    } else {
                        if (scenicSpotsBean.getCan_listen() == 1) {
                            broadCastPointBean.setIsLock(false);
                        } else {
                            broadCastPointBean.setIsLock(true);
                        }
                    }
                    // Audio URLs of non-auditionable points are DES-encrypted and are decrypted in
                    // place. If decryption fails for one audio, the point is skipped and not
                    // added, but audios already decrypted in its list keep their decrypted URLs.
                    if (broadCastPointBean.getCan_listen() == 0) {
                        try {
                            List<AudioBean> audiosBean = broadCastPointBean.getAudios();
                            for (AudioBean audioBean : audiosBean)
                                audioBean.setAudio_url(des.decrypt(audioBean.getAudio_url()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            continue;
                        }
                    }
                    // must_listen is stored as a boolean; only the value 1 counts as true.
                    broadCastPointBean.setMustLis(scenicSpotsBean.getMust_listen() == 1 ? true : false);
                    broadCastPointBeans.add(broadCastPointBean);
                }
            }
        } catch (Exception e) {

        }
        return broadCastPointBeans;
    }


    /**
     * Reads <offlineDir>/scenic/<id>/<id>.json (e.g. id 42 gives ".../scenic/42/42.json") on the
     * calling thread and parses it with Gson. It returns null when storage is unavailable or the
     * file is missing.
     */
    public ScenicDetailResponseBean loadOfflineData(int scenicId) {
        if (TextUtils.isEmpty(offlineDir)) return null;
        String fullPath = offlineDir + "/scenic/" + scenicId + "/" + scenicId + ".json";
        File fileDir = new File(fullPath);
        if (!fileDir.exists()) {
            return null;
        }
        String resultStr = FileUtil.readString(fileDir);
        Gson gson = new Gson();
        return gson.fromJson(resultStr, ScenicDetailResponseBean.class);
    }

    /**
     * 请求博物馆列表信息
     */
    public void getMuseumList(String id, boolean isCity) {
        MuseumListRequest baseBean = new MuseumListRequest();
        String url = APIURL.URL_MUSEUM_LIST();
        baseBean.setPage(page_fromme);
        baseBean.setPage_size(page_size);
        if (null != id) {
            if (isCity) {
                baseBean.setCity_id(id);
            } else {
                baseBean.setCountry_id(id);
            }
        }
        JsonAbsRequest<MuseumListResponse> request = new JsonAbsRequest<MuseumListResponse>(url, baseBean) {
        };

        request.setHttpListener(new HttpListener<MuseumListResponse>() {
            @Override
            public void onSuccess(MuseumListResponse response, Response<MuseumListResponse> response2) {
                super.onSuccess(response, response2);
                // The page advances only on success, so after a failure the same page is requested
                // again.
                page_fromme++;
                loading = false;
                iMuseumList.onSuccess(response);
            }

            @Override
            public void onStart(AbstractRequest<MuseumListResponse> request) {
                super.onStart(request);
                LoadingDialog.DShow(activity);
            }

            @Override
            public void onFailure(HttpException e, Response<MuseumListResponse> response) {
                super.onFailure(e, response);
            }

            @Override
            public void onEnd(Response<MuseumListResponse> response) {
                super.onEnd(response);
                LoadingDialog.DDismiss();
            }
        });

        LiteHttpUtils.getInstance().executeAsync(request);
    }


    /**
     * 请求博物馆列表信息
     */
    public void getNewMuseumList(String id, String type, String cateId) {
        NewMuseumListRequest baseBean = new NewMuseumListRequest();
        String url = APIURL.URL_MUSEUM_TYPE();
        baseBean.setPage(page_fromme);
        baseBean.setPage_size(page_size);
        Log.e("lu", "type===" + type);
        if (type.equals("0")) {
            baseBean.setZone_id(id);
        } else if (type.equals("1")) {
            baseBean.setZone_id(id);
        } else if (type.equals("2")) {
            baseBean.setZone_id(id);
        } else if (type.equals("3")) {
            baseBean.setCountry_id(id);
        } else if (type.equals("4")) {
            baseBean.setCity_id(id);
        } else if (type.equals("5")) {
            baseBean.setProvince_id(id);
        } else if (type.equals("7")) {
            // Type "7" always asks for page 1 with 60 items, but a success still advances the
            // shared page counter.
            baseBean.setPage(1);
            baseBean.setCity_id(id);
            baseBean.setPage_size(60);
        }

        baseBean.setCate_id(cateId);

        JsonAbsRequest<MuseumListResponse> request = new JsonAbsRequest<MuseumListResponse>(url, baseBean) {
        };
        request.setHttpListener(new HttpListener<MuseumListResponse>() {
            @Override
            public void onSuccess(MuseumListResponse response, Response<MuseumListResponse> response2) {
                super.onSuccess(response, response2);
                page_fromme++;
                loading = false;
                iMuseumList.onSuccess(response);
                // The dialog is dismissed on success, on failure and again in onEnd, so it closes
                // whichever way the request finishes.
                LoadingDialog.DDismiss();
            }

            @Override
            public void onStart(AbstractRequest<MuseumListResponse> request) {
                super.onStart(request);
                LoadingDialog.DShow(activity);
            }

            @Override
            public void onFailure(HttpException e, Response<MuseumListResponse> response) {
                super.onFailure(e, response);
                LoadingDialog.DDismiss();
            }

            @Override
            public void onEnd(Response<MuseumListResponse> response) {
                super.onEnd(response);
                LoadingDialog.DDismiss();
            }
        });

        LiteHttpUtils.getInstance().executeAsync(request);
    }


    /**
     * 获取文博信息
     *
     * @param scenicId
     */
    public void getNewsList(String scenicId, int type) {
        if (!NetUtils.isConnected()) {
            ToastUtil.showLongToast(activity, R.string.network_unusable);
            return;
        }

        BaseRequestBean baseBean = new BaseRequestBean();
        String url = "";
        if (type == 0) {
            url = APIURL.URL_BOWEN_LIST() + "?" + "scenic_id=" + scenicId;
        } else if (type == 1) {
            url = APIURL.URL_SHOW_LIST() + "?" + "scenic_id=" + scenicId;
        }
        JsonAbsRequest<NewsResponse> request = new JsonAbsRequest<NewsResponse>(url, baseBean) {
        };

        request.setHttpListener(new HttpListener<NewsResponse>() {
            @Override
            public void onSuccess(NewsResponse response, Response<NewsResponse> response2) {
                super.onSuccess(response, response2);
                // Uses the same page counter as the museum lists, so a news success also moves the
                // next museum list request forward by one page.
                page_fromme++;
                loading = false;
                iMuseumNewsList.onSuccess(response);
            }

            @Override
            public void onFailure(HttpException e, Response<NewsResponse> response) {
                super.onFailure(e, response);
            }

            @Override
            public void onEnd(Response<NewsResponse> response) {
                super.onEnd(response);
            }
        });

        LiteHttpUtils.getInstance().executeAsync(request);
    }


    /**
     * Same flow as getMuseumDetail but against URL_SHOW_DETAIL. The result is also delivered to
     * iMuseum.
     */
    public void getShowDetail(String id) {
        if (!NetUtils.isConnected()) {
            ToastUtil.showLongToast(activity, R.string.network_unusable);
            return;
        }
        BaseRequestBean baseBean = new BaseRequestBean();
        String url = APIURL.URL_SHOW_DETAIL() + "?id=" + id;
        JsonAbsRequest<MuseumResponse> request = new JsonAbsRequest<MuseumResponse>(url, baseBean) {
        };


        request.setHttpListener(new HttpListener<MuseumResponse>() {
            @Override
            public void onSuccess(MuseumResponse response, Response<MuseumResponse> response2) {
                super.onSuccess(response, response2);
                iMuseum.onSuccess(response);
            }

            @Override
            public void onFailure(HttpException e, Response<MuseumResponse> response) {
                super.onFailure(e, response);
            }

            @Override
            public void onEnd(Response<MuseumResponse> response) {
                super.onEnd(response);
            }
        });

        LiteHttpUtils.getInstance().executeAsync(request);
    }

    /**
     * Receives the page results of both getMuseumList and getNewMuseumList.
     */
    IMuseumList iMuseumList;

    public IMuseumList getiMuseumList() {
        return iMuseumList;
    }

    public void setiMuseumList(IMuseumList iMuseumList) {
        this.iMuseumList = iMuseumList;
    }

    public interface IMuseumList {
        void onSuccess(MuseumListResponse response);
    }

    public interface IMuseumDetail {
        void onSuccess(ScenicDetailBean ScenicResultBean);
    }

    IMuseumNewsList iMuseumNewsList;

    public IMuseumNewsList getiMuseumNewsList() {
        return iMuseumNewsList;
    }

    public void setiMuseumNewsList(IMuseumNewsList iMuseumNewsList) {
        this.iMuseumNewsList = iMuseumNewsList;
    }

    public interface IMuseumNewsList {
        void onSuccess(NewsResponse response);
    }

    public int getPage_fromme() {
        return page_fromme;
    }

    public void setPage_fromme(int page_fromme) {
        this.page_fromme = page_fromme;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Receives the city or country list from getCityList; it must be set before that response
     * arrives.
     */
    private IGetData iGetData;

    public IGetData getiGetData() {
        return iGetData;
    }

    /**
     * 获取城市/国家列表
     *
     * @param citytype 0：城市列表，1：国外城市列表，2：国家列表
     * @param flag     展览列表：zhanlan，其他为博物馆列表
     */
    public void getCityList(int citytype, String flag) {
        String url2 = "";
        if (citytype == 0) {
            url2 = APIURL.URL_GET_CITY_INFO3();
        } else if (citytype == 1) {
            url2 = APIURL.URL_GET_ABROAD_CITY_INFO2();
        } else if (citytype == 2) {
            url2 = APIURL.URL_GET_COUNTRY_INFO2();
        }
        if (flag != null) {
            if (flag.equals("zhanlan")) {
                url2 = url2 + "?is_museum=0";
            } else {
                url2 = url2 + "?is_museum=1";
            }
        }
        JsonAbsRequest<CityInfoBean2> request2 = new JsonAbsRequest<CityInfoBean2>(url2) {
        };
        request2.setHttpListener(new HttpListener<CityInfoBean2>() {
            @Override
            public void onSuccess(CityInfoBean2 result, Response<CityInfoBean2> response2) {
                super.onSuccess(result, response2);
                iGetData.onSuccess(result);
            }

            @Override
            public void onFailure(HttpException e, Response<CityInfoBean2> response) {
                super.onFailure(e, response);
            }

            @Override
            public void onEnd(Response<CityInfoBean2> response) {
                super.onEnd(response);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(request2);
    }

    public void setiGetData(IGetData iGetData) {
        this.iGetData = iGetData;
    }

    /**
     * Exhibition counterpart of getCommentandpic. It requests exhibition comments and images and
     * delivers them to the same iComment listener.
     */
    public void getShowCommentandpic(String zhanlanid) {
        if (!NetUtils.isConnected()) {
            ToastUtil.showLongToast(activity, R.string.network_unusable);
            return;
        }
        BaseRequestBean baseBean = new BaseRequestBean();
        String url = APIURL.URL_SHOW_COMMENT() + "?id=" + zhanlanid + "&includes=zhanlan_comment_imgs,zhanlan_comment_list";
        JsonAbsRequest<CommentResponse> request = new JsonAbsRequest<CommentResponse>(url, baseBean) {
        };
        request.setHttpListener(new HttpListener<CommentResponse>() {
            @Override
            public void onSuccess(CommentResponse response, Response<CommentResponse> response2) {
                super.onSuccess(response, response2);
                iComment.onSuccess(response);
            }

            @Override
            public void onFailure(HttpException e, Response<CommentResponse> response) {
                super.onFailure(e, response);
            }

            @Override
            public void onEnd(Response<CommentResponse> response) {
                super.onEnd(response);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }


    /**
     * onSuccess returns the view, flag and position that were passed to dopraise, so the caller
     * can update the exact row that was tapped.
     */
    public interface IPraise {
        void onSuccess(CommentResponse response, View v, boolean is, int position);

        void onFailure();
    }

    IPraise iPraise;

    public IPraise getiPraise() {
        return iPraise;
    }

    public void setiPraise(IPraise iPraise) {
        this.iPraise = iPraise;
    }

    /**
     * Sends a praise for comment_id. The anonymous listener captures v, is and position and passes
     * them unchanged to iPraise on success.
     */
    public void dopraise(String comment_id, View v, boolean is, int position) {
        if (!NetUtils.isConnected()) {
            ToastUtil.showLongToast(activity, R.string.network_unusable);
            return;
        }
        BaseRequestBean baseBean = new BaseRequestBean();
        String url = APIURL.URL_PRAISE() + "?comment_id=" + comment_id;
        JsonAbsRequest<CommentResponse> request = new JsonAbsRequest<CommentResponse>(url, baseBean) {
        };


        request.setHttpListener(new HttpListener<CommentResponse>() {
            @Override
            public void onSuccess(CommentResponse response, Response<CommentResponse> response2) {
                super.onSuccess(response, response2);
                iPraise.onSuccess(response, v, is, position);
            }

            @Override
            public void onFailure(HttpException e, Response<CommentResponse> response) {
                super.onFailure(e, response);
            }

            @Override
            public void onEnd(Response<CommentResponse> response) {
                super.onEnd(response);
            }
        });

        LiteHttpUtils.getInstance().executeAsync(request);
    }

}
