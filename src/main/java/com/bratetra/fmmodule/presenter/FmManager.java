/*
 * Fetches FM-feature data for one Activity over HTTP with LiteHttp and passes each parsed JSON
 * response to a matching nested callback interface. The caller registers that callback through its
 * setter before calling the fetch method. Each fetch method builds a URL or request bean, attaches
 * an HttpListener and queues the request asynchronously, so results arrive later through
 * onSuccess. Paged lists keep their page number in fields on this object: albumListPage for
 * albums, and page_fromme, which the category list and the comment list share. For both counters,
 * -1 means no more pages. The home page can be served first from a SharedPreferences cache, and
 * audio detail is rebuilt from a local download database when the device is offline.
 */
package com.bratetra.fmmodule.presenter;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.AbstractRequest;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.audioPlayer.FmAudioItemBean;
import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;
import com.bratetra.basecomponet.common.bean.response.CommentResponse;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.tips.LoadingDialog;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.NetUtils;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.common.utils.data.XLog;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.download.DownloadEvent;
import com.bratetra.basecomponet.download.bean.ScenicZipInfo;
import com.bratetra.basecomponet.download.database.ScenicZipDao;
import com.bratetra.basecomponet.umeng.BaseResponseBean;
import com.bratetra.fmmodule.R;
import com.bratetra.fmmodule.model.FmAlbumDetailResponse;
import com.bratetra.fmmodule.model.FmAlbumResponse;
import com.bratetra.fmmodule.model.FmAudioListResponse;
import com.bratetra.fmmodule.model.FmAudioRequest;
import com.bratetra.fmmodule.model.FmAudioResponse;
import com.bratetra.fmmodule.model.FmCateRequest;
import com.bratetra.fmmodule.model.FmCateResponse;
import com.bratetra.fmmodule.model.FmCommentListResponse;
import com.bratetra.fmmodule.model.FmMainResponse;
import com.bratetra.fmmodule.view.activity.AudioDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Each instance is bound to the Activity given to the constructor, which it uses to show toasts
 * and the loading dialog and as the context for the home-page cache.
 */
public class FmManager {
    /**
     * Each fetch method's onSuccess calls its listener directly, so the matching listener has to
     * be set before that method is called.
     */
    private IFmMain iFmMain;
    private IFmAudio iFmAudio;
    private IFmAudioLike iFmAudioLike;
    private IFmAudioComment iFmAudioComment;
    private IFmAudioDetail iFmAudioDetail;
    private IFmAudioList iFmAudioList;
    private IFmCommentLike iFmCommentLike;
    private IFMCateList iFMCateList;
    private IFmAlbumDetail iFmAlbumDetail;
    private IFmCommentList iFmCommentList;
    private Activity activity;
    private String offlineDir;//离线目录
    private Boolean isUnLock = false;
    /**
     * Next album page to request. It starts at 1 and goes up by one on each successful album
     * response. It becomes -1 only through setAlbumListPage, and that value makes getFmAlbum
     * report null without sending a request.
     */
    private int albumListPage = 1;
    private int page_fromme = 1;//分页页码，-1 表示没有更多
    /**
     * Sent as page_size in category requests only; comment list URLs use a fixed 20 instead.
     */
    private int page_size = 20;
    private boolean first = false;//第一次使用本地缓存
    private boolean loading = false;//是否在加载数据中
    private IFmAlbum iFmAlbum;

    public FmManager(Activity activity) {
        this.activity = activity;
        // Turns the cache flag on, so the first getFmMain call on a new instance may serve the
        // cached home page.
        first = true;
    }

    public int getAlbumListPage() {
        return albumListPage;
    }

    public void setAlbumListPage(int albumListPage) {
        this.albumListPage = albumListPage;
    }

    public IFmAudioList getiFmAudioList() {
        return iFmAudioList;
    }

    public void setiFmAudioList(IFmAudioList iFmAudioList) {
        this.iFmAudioList = iFmAudioList;
    }

    public IFMCateList getiFMCateList() {
        return iFMCateList;
    }

    public void setiFMCateList(IFMCateList iFMCateList) {
        this.iFMCateList = iFMCateList;
    }

    public IFmAlbumDetail getiFmAlbumDetail() {
        return iFmAlbumDetail;
    }

    public void setiFmAlbumDetail(IFmAlbumDetail iFmAlbumDetail) {
        this.iFmAlbumDetail = iFmAlbumDetail;
    }

    public IFmAlbum getiFmAlbum() {
        return iFmAlbum;
    }

    public void setiFmAlbum(IFmAlbum iFmAlbum) {
        this.iFmAlbum = iFmAlbum;
    }

    public void setiFmAudio(IFmAudio iFmAudio) {
        this.iFmAudio = iFmAudio;
    }

    public void setiFmMain(IFmMain iFmMain) {
        this.iFmMain = iFmMain;
    }

    public IFmAudioDetail getiFmAudioDetail() {
        return iFmAudioDetail;
    }

    public void setiFmAudioDetail(IFmAudioDetail iFmAudioDetail) {
        this.iFmAudioDetail = iFmAudioDetail;
    }

    public IFmAudioLike getiFmAudioLike() {
        return iFmAudioLike;
    }

    public void setiFmAudioLike(IFmAudioLike iFmAudioLike) {
        this.iFmAudioLike = iFmAudioLike;
    }

    public IFmCommentLike getiFmCommentLike() {
        return iFmCommentLike;
    }

    public void setiFmCommentLike(IFmCommentLike iFmCommentLike) {
        this.iFmCommentLike = iFmCommentLike;
    }

    public IFmAudioComment getiFmAudioComment() {
        return iFmAudioComment;
    }

    public void setiFmAudioComment(IFmAudioComment iFmAudioComment) {
        this.iFmAudioComment = iFmAudioComment;
    }

    /**
     * 语音
     */
    public void getFmAudio() {
        // Sends an empty FmAudioRequest and passes the parsed response to iFmAudio. On failure no
        // callback is made.
        FmAudioRequest request = new FmAudioRequest();
        JsonAbsRequest<FmAudioResponse> jsonAbsRequest = new JsonAbsRequest<FmAudioResponse>(
                APIURL.FMAUDIO(), request) {
        };
        jsonAbsRequest.setHttpListener(new HttpListener<FmAudioResponse>() {
            @Override
            public void onSuccess(FmAudioResponse data, Response<FmAudioResponse> response) {
                super.onSuccess(data, response);
                iFmAudio.onSuccess(data);
                XLog.i("ycc","gao99glayuw=="+new Gson().toJson(data));

            }

            @Override
            public void onFailure(HttpException e, Response<FmAudioResponse> response) {
                super.onFailure(e, response);
            }

            @Override
            public void onEnd(Response<FmAudioResponse> response) {
                super.onEnd(response);
            }
        });
        // Only queues the request, so this method returns before any listener method runs; the
        // same holds for every fetch method below.
        LiteHttpUtils.getInstance().executeAsync(jsonAbsRequest);
    }
    /**
     * 主页
     */
    public void getFmMain() {
        /**优先使用本地缓存*/
        FmMainResponse object=(FmMainResponse)SharedPreference.getObject(activity,SharedPreference.FmRecomFragment_FmMainResponse);
        // Calls alternate between two modes. With first true and a cached copy, the cache is shown
        // at once and first drops to false, so the network reply below only refreshes the cache.
        // Otherwise first becomes true and the network reply is delivered. Example with a cache
        // present: call 1 shows the cache; call 2 delivers the network reply; call 3 shows the
        // cache again.
        if (first&&object!=null){
            iFmMain.onSuccess(object);
            first=false;
        }else {
            first=true;
        }

        FmAudioRequest request = new FmAudioRequest();
        JsonAbsRequest<FmMainResponse> jsonAbsRequest = new JsonAbsRequest<FmMainResponse>(
                APIURL.URL_FM_HOME_V2(), request) {
        };
        jsonAbsRequest.setHttpListener(new HttpListener<FmMainResponse>() {
            @Override
            public void onSuccess(FmMainResponse data, Response<FmMainResponse> response) {
                super.onSuccess(data, response);
                // Every successful reply overwrites the cached copy, even when it isn't delivered,
                // so the next cached display shows the latest home page.
                SharedPreference.saveObject(activity,data,SharedPreference.FmRecomFragment_FmMainResponse);
                // first is read when the reply arrives, not when the request was made, so a
                // getFmMain call in between can change whether this reply is shown.
                if (first){
                    iFmMain.onSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<FmMainResponse> response) {
                super.onFailure(e, response);
            }

            @Override
            public void onEnd(Response<FmMainResponse> response) {
                super.onEnd(response);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(jsonAbsRequest);
    }
    /**
     * 分类列表
     */
    public void getFmCateList( int type, int sort, int pcid, int scid, int city_id,int country_id
            ,int province_id) {
        // page_fromme is -1 only through setPage_fromme. In that case the listener gets null to
        // signal the end, and no request is sent.
        if (page_fromme == -1) {//结束了
            iFMCateList.onSuccess(null);
            return;
        }
        FmCateRequest request = new FmCateRequest();
        request.setCity_id(city_id);
        request.setCountry_id(country_id);
        request.setProvince_id(province_id);
        request.setPcid(pcid);
        request.setScid(scid);
        request.setSort(sort);
        request.setType(type);

        // Picks the from value by the running Activity's full class name: "channel" for the class
        // named in the string, and "clist" for any other Activity.
        if ("com.jalvino.thailandtong.view.activity.scenic.CityListenActivity"
                .equals(activity.getClass().getName())){
            request.setFrom("channel");
        }else {
            request.setFrom("clist");
        }
        String url =APIURL.URL_FM_CLIST();
        // The page comes from the page_fromme counter shared with getCommentList, so advancing
        // either list moves the other's page as well.
        request.setPage(page_fromme);
        request.setPage_size(page_size);
        JsonAbsRequest<FmCateResponse> jsonAbsRequest = new JsonAbsRequest<FmCateResponse>(
                url, request) {
        };
        jsonAbsRequest.setHttpListener(new HttpListener<FmCateResponse>() {
            @Override
            public void onSuccess(FmCateResponse data, Response<FmCateResponse> response) {
                super.onSuccess(data, response);
                // On success the page advances and loading is cleared before the listener runs.
                // This method never sets loading to true itself, and a failure changes neither
                // value.
                page_fromme++;
                loading = false;
                iFMCateList.onSuccess(data);
                XLog.i("ycc","gao5699glayuw=="+new Gson().toJson(data));

            }

            @Override
            public void onFailure(HttpException e, Response<FmCateResponse> response) {
                super.onFailure(e, response);
            }

            @Override
            public void onEnd(Response<FmCateResponse> response) {
                super.onEnd(response);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(jsonAbsRequest);
    }
    /**
     * Reflects the flag that getFmAlbum and getCommentList set before requesting. Their success
     * handlers clear it, and so do getCommentList's offline and failure paths; callers can check
     * it to avoid starting a second page request.
     */
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
    /**
     * 专辑
     */
    public void getFmAlbum(int country_id,String keyword) {
        // The end-of-list marker: the listener gets null and no request is sent.
        if (albumListPage==-1){
            XLog.i("ycc","gao536a88yuw=="+"222ADFA==");
            iFmAlbum.onSuccess(null);
            return;
        }
        // Cleared only in this request's onSuccess; a failed album request leaves loading true.
        loading=true;
        // Example: country_id 3, page 2, keyword "sea" gives "?country_id=3&page=2&keyword=sea". A
        // null keyword is sent as an empty keyword.
        String url = APIURL.FMALBUM()+"?country_id="+country_id+"&page="+albumListPage
                +"&keyword="+(keyword == null ? "" : Uri.encode(keyword));
        // Built from the URL alone, with no request bean, unlike the category and comment
        // requests.
        JsonAbsRequest<FmAlbumResponse> jsonAbsRequest = new JsonAbsRequest<FmAlbumResponse>(url) {
        };
        jsonAbsRequest.setHttpListener(new HttpListener<FmAlbumResponse>() {
            @Override
            public void onSuccess(FmAlbumResponse data, Response<FmAlbumResponse> response) {
                super.onSuccess(data, response);
                // The page advances before the listener runs, so inside the callback albumListPage
                // already names the next page. loading is cleared only after the listener returns.
                albumListPage++;
                iFmAlbum.onSuccess(data);
                loading=false;
                XLog.i("ycc","gao536a88yuw=="+new Gson().toJson(data));
            }

            @Override
            public void onFailure(HttpException e, Response<FmAlbumResponse> response) {
                super.onFailure(e, response);
            }

            @Override
            public void onEnd(Response<FmAlbumResponse> response) {
                super.onEnd(response);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(jsonAbsRequest);
    }
    /**
     * 专辑详情
     */
    public void getFmAlbumDetail(int id) {
        // When offline, the listener receives null before the toast and no request is sent, so the
        // listener must handle null.
        if (!NetUtils.isConnected()) {
           iFmAlbumDetail.onSuccess(null);
            ToastUtil.showLongToast(activity, R.string.network_unusable);
            return;
        }
        XLog.i("ycc","gaowoalkdk=="+id);
        // Example: id 42 gives "?id=42" after the detail URL.
        String url = APIURL.FMALBUM_DETAIL()+"?id="+id;
        JsonAbsRequest<FmAlbumDetailResponse> jsonAbsRequest = new JsonAbsRequest<FmAlbumDetailResponse>(url) {
        };
        jsonAbsRequest.setHttpListener(new HttpListener<FmAlbumDetailResponse>() {
            @Override
            public void onSuccess(FmAlbumDetailResponse data, Response<FmAlbumDetailResponse> response) {
                super.onSuccess(data, response);
                iFmAlbumDetail.onSuccess(data);
                XLog.i("ycc","gao536a88yuw=="+new Gson().toJson(data));
            }

            @Override
            public void onFailure(HttpException e, Response<FmAlbumDetailResponse> response) {
                super.onFailure(e, response);
            }

            @Override
            public void onStart(AbstractRequest<FmAlbumDetailResponse> request) {
                super.onStart(request);
                LoadingDialog.DShow(activity);
            }

            @Override
            public void onEnd(Response<FmAlbumDetailResponse> response) {
                super.onEnd(response);
                LoadingDialog.DDismiss();

            }
        });
        LiteHttpUtils.getInstance().executeAsync(jsonAbsRequest);
    }
    /**
     * @param objId objId
     * @param typeId typeId
     * @param obj_type_id obj_type_id 1 语音 5 评论
     */
    //like
    public void like(String objId,int typeId, final int obj_type_id) {
        // When offline, it only shows a toast; neither like listener is called.
        if (!NetUtils.isConnected()) {
            ToastUtil.showLongToast(activity, R.string.network_unusable);
            return;
        }
        BaseRequestBean requestBean = new BaseRequestBean();
        // Example: objId "12", typeId 1 and obj_type_id 5 give
        // "?obj_type_id=5&obj_id=12&type_id=1". objId is appended without URI encoding.
        String url=APIURL.LIKE()+"?obj_type_id="+obj_type_id+"&obj_id="+objId+"&type_id="+typeId;
        JsonAbsRequest<BaseResponseBean> jsonAbsRequest = new JsonAbsRequest<BaseResponseBean>(url,requestBean) {
        };
        jsonAbsRequest.setHttpListener(new HttpListener<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean data, Response<BaseResponseBean> response) {
                super.onSuccess(data, response);
                // Routes by obj_type_id: 1 goes to iFmAudioLike and 5 goes to iFmCommentLike. Any
                // other value gets no callback. The parameter is final so the anonymous listener
                // can read it.
                if (obj_type_id==1){
                    iFmAudioLike.onSuccess(data);
                }else  if (obj_type_id==5){
                    iFmCommentLike.onSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<BaseResponseBean> response) {
                super.onFailure(e, response);
            }

            @Override
            public void onEnd(Response<BaseResponseBean> response) {
                super.onEnd(response);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(jsonAbsRequest);
    }
    /**
     * @param obj_id obj_id
     * @param content 评论内容
     */
    public void addComment(String obj_id, String content, String reply_comment_id, int obj_type_id) {
        // When offline, it only shows a toast and iFmAudioComment is not called.
        if (!NetUtils.isConnected()) {
            ToastUtil.showLongToast(activity, R.string.network_unusable);
            return;
        }
        BaseRequestBean requestBean = new BaseRequestBean();
        // content is URI-encoded because it is free text; obj_id and reply_comment_id are appended
        // as given.
        String url = APIURL.URL_ADD_FM_COMMENT() + "?obj_id=" + obj_id +
                "&content=" + Uri.encode(content);
        // A non-empty reply_comment_id makes the request a reply, which forces obj_type_id to 5
        // and ignores the argument. Null or empty uses the argument. Example: reply_comment_id "8"
        // with obj_type_id 1 appends "&reply_comment_id=8&obj_type_id=5".
        if (reply_comment_id != null && !reply_comment_id.equals("")) {
            url = url + "&reply_comment_id=" + reply_comment_id + "&obj_type_id=5";
        } else {
            url = url + "&obj_type_id=" + obj_type_id;
        }
        JsonAbsRequest<CommentResponse> jsonAbsRequest = new JsonAbsRequest<CommentResponse>(url, requestBean) {
        };
        jsonAbsRequest.setHttpListener(new HttpListener<CommentResponse>() {
            @Override
            public void onSuccess(CommentResponse data, Response<CommentResponse> response) {
                super.onSuccess(data, response);
               iFmAudioComment.onSuccess(data);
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
        LiteHttpUtils.getInstance().executeAsync(jsonAbsRequest);
    }

    /**
     * 详情语音
     */
    public void getFmAudioDetail(int id,int album_id,String playListType,boolean isAnim) {
        // When offline, the response is rebuilt from completed downloads on a background thread
        // and delivered through iFmAudioDetail in onPostExecute on the main thread. The network
        // request below is skipped.
        if (!NetUtils.isConnected()) {
            new AsyncTask<Integer,Void,FmAudioListResponse>(){
                @Override
                protected void onPreExecute() {
                }

                @Override
                protected FmAudioListResponse doInBackground(Integer... inte) {
                    FmAudioListResponse fmAudioListResponse=new FmAudioListResponse();
                    // Looks up the stored download of this audio under the "fm" type. If one
                    // exists, its saved JSON becomes the detail item; if not, the detail stays as
                    // the new response left it.
                    ScenicZipInfo scenicZipInfo=ScenicZipDao.getInstance().queryByFileIdPrivate("fm",id);
                    if (scenicZipInfo!=null){
                        FmAudioItemBean fmAudioItemBean=new Gson().fromJson(scenicZipInfo.getJson(),FmAudioItemBean.class);
                        fmAudioListResponse.getResult().getAudio_detail().setData(fmAudioItemBean);
                    }
                    // Every completed "fm" download in the same album is parsed from its saved
                    // JSON and becomes the playlist.
                    List<ScenicZipInfo> scenicZipInfos=ScenicZipDao.getInstance().queryFileAlbum("fm",DownloadEvent.STATUS_COMPLETE,album_id);
                    XLog.i("ycc","gwtytis==111=="+album_id);
                    if (scenicZipInfos!=null&&scenicZipInfos.size()>0){
                        XLog.i("ycc","gwtytis==222=="+scenicZipInfos.size());
                        List<FmAudioItemBean> list=new ArrayList<>();
                        for (ScenicZipInfo scenicZipInfo1:scenicZipInfos){
                            XLog.i("ycc","GaoXAHL==00=="+scenicZipInfo1.getJson());
                           list.add(new Gson().fromJson(scenicZipInfo1.getJson(),FmAudioItemBean.class));
                        }
                        // A new empty album entry is appended and then index 0 receives the list.
                        // The list lands on the new entry only when album_info started empty.
                        FmAudioItemBean fmAudioItemBean=new FmAudioItemBean();
                        fmAudioListResponse.getResult().getAudio_detail().getData().getAlbum_info().add(fmAudioItemBean);
                        fmAudioListResponse.getResult().getAudio_detail().getData().
                                getAlbum_info().get(0).setAudios(list);
                        XLog.i("ycc","gwoaoakdlisis==111=="+scenicZipInfos.size());
                    }

                    return fmAudioListResponse;
                }
                @Override
                protected void onPostExecute(FmAudioListResponse fmAudioListResponse) {
                    XLog.i("ycc", "gwiaogweeedd==" + id);
                    iFmAudioDetail.onSuccess(fmAudioListResponse);
                }
            }.executeOnExecutor(Executors.newCachedThreadPool());
            // The toast appears only when isAnim is true; the offline result is delivered in both
            // cases.
            if (isAnim)
            ToastUtil.showLongToast(activity, R.string.network_unusable);
            return;
        }
        XLog.i("ycc","gaowoalkdk=="+id);
        BaseRequestBean requestBean = new BaseRequestBean();
        // Example: id 5 and album_id 9 give "?id=5&album_id=9".
        String url = APIURL.FMAUDIO_DETAIL() + "?id="+id+"&album_id="+album_id;
        JsonAbsRequest<FmAudioListResponse> jsonAbsRequest = new JsonAbsRequest<FmAudioListResponse>(url, requestBean) {
        };
        jsonAbsRequest.setHttpListener(new HttpListener<FmAudioListResponse>() {
            @Override
            public void onSuccess(FmAudioListResponse data, Response<FmAudioListResponse> response) {
                super.onSuccess(data, response);
                // playListType must not be null, since equals is called on it. For the downloaded
                // play list, the audios of the server's first album entry are replaced by this
                // album's completed local downloads. If none exist, the list is empty.
                if (playListType.equals(AudioDetailActivity.PLAY_LIST_DOWNLOADED)){
                    List<FmAudioItemBean> list=new ArrayList<>();
                    List<ScenicZipInfo> scenicZipInfos=ScenicZipDao.getInstance().queryFileAlbum("fm",DownloadEvent.STATUS_COMPLETE,album_id);
                    if (scenicZipInfos!=null&&scenicZipInfos.size()>0){
                        for (ScenicZipInfo scenicZipInfo1:scenicZipInfos){
                            XLog.i("ycc","GaoXAHL==00=="+scenicZipInfo1.getJson());
                            list.add(new Gson().fromJson(scenicZipInfo1.getJson(),FmAudioItemBean.class));
                        }
                    }
                    data.getResult().getAudio_detail().getData().
                            getAlbum_info().get(0).setAudios(list);
                    XLog.i("ycc","gwoaoakdlisis==222"+list.size());

                }
                // Delivered for every play list type, changed only in the downloaded case.
                iFmAudioDetail.onSuccess(data);
            }

            @Override
            public void onFailure(HttpException e, Response<FmAudioListResponse> response) {
                super.onFailure(e, response);
            }

            @Override
            public void onEnd(Response<FmAudioListResponse> response) {
                super.onEnd(response);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(jsonAbsRequest);
    }
    /**
     *评论列表
     */
    public void getCommentList(int objTypeId, int type, String objId) {
        // Reads the same page_fromme counter as getFmCateList; -1 gives the listener null and
        // sends no request.
        if (page_fromme == -1) {
            iFmCommentList.onSuccess(null);
            return;
        }
        // loading is set before the connectivity check and cleared again when offline, where no
        // request is sent.
        loading=true;
        if (!NetUtils.isConnected()) {
            ToastUtil.showLongToast(activity, R.string.network_unusable);
            loading=false;
            return;
        }
        BaseRequestBean requestBean = new BaseRequestBean();
        String url = null;
        // type 0, 1 and -1 pick three endpoints, and only -1 adds obj_id. Example: type -1,
        // objTypeId 1, objId "7" and page 2 give "?obj_type_id=1&obj_id=7&page=2&page_size=20".
        if (type == 0) {
            url = APIURL.URL_COMMENT_FROM_ME() + "?obj_type_id=" + objTypeId + "&" + "page=" + (page_fromme) + "&page_size=20";
        } else if (type == 1) {
            url = APIURL.URL_COMMENT_TO_ME() + "?obj_type_id=" + objTypeId + "&" + "page=" + (page_fromme) + "&page_size=20";
        } else if (type == -1) {
            url = APIURL.URL_AUDIO_COMMENT_LIST() + "?obj_type_id=" + objTypeId + "&obj_id=" + objId
                    + "&" + "page=" + (page_fromme) + "&page_size=20";
        }
        // Any other type returns here without a request, and loading stays true from above.
        if (url == null) {
            return;
        }
        JsonAbsRequest<FmCommentListResponse> jsonAbsRequest = new JsonAbsRequest<FmCommentListResponse>(url, requestBean) {
        };
        jsonAbsRequest.setHttpListener(new HttpListener<FmCommentListResponse>() {
            @Override
            public void onSuccess(FmCommentListResponse data, Response<FmCommentListResponse> response) {
                super.onSuccess(data, response);
                loading=false;
                // The page advances only on success; onFailure clears loading too.
                page_fromme++;
                // The listener runs after the counter has moved, so page_fromme already names the
                // next page inside the callback.
                iFmCommentList.onSuccess(data);
            }

            @Override
            public void onFailure(HttpException e, Response<FmCommentListResponse> response) {
                super.onFailure(e, response);
                loading=false;
            }

            @Override
            public void onEnd(Response<FmCommentListResponse> response) {
                super.onEnd(response);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(jsonAbsRequest);

    }


    public IFmCommentList getiFmCommentList() {
        return iFmCommentList;
    }

    public void setiFmCommentList(IFmCommentList iFmCommentList) {
        this.iFmCommentList = iFmCommentList;
    }

    public int getPage_fromme() {
        return page_fromme;
    }

    /**
     * Setting 1 restarts paging for both the category and comment lists, since they share this
     * counter. Setting -1 makes their next call report null.
     */
    public void setPage_fromme(int page_fromme) {
        this.page_fromme = page_fromme;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    /**
     * Callback for the home page. It can be invoked twice per getFmMain call only if first flips
     * between the cached display and the reply, which the branch above prevents for a single call.
     */
    public interface IFmMain{
        void onSuccess(FmMainResponse response);
    }
    public interface IFmAudio{
        void onSuccess(FmAudioResponse response);
    }
    /**
     * Receives null when albumListPage is -1.
     */
    public interface IFmAlbum{
        void onSuccess(FmAlbumResponse response);
    }
    /**
     * Receives null when the device is offline.
     */
    public interface IFmAlbumDetail{
        void onSuccess(FmAlbumDetailResponse response);
    }
    /**
     * Receives either the network response or one rebuilt from local downloads.
     */
    public interface IFmAudioDetail{
        void onSuccess(FmAudioListResponse response);
    }
    public interface IFmAudioLike{
        void onSuccess(BaseResponseBean response);
    }
    public interface IFmAudioComment{
        void onSuccess(CommentResponse response);
    }
    public interface IFmCommentLike{
        void onSuccess(BaseResponseBean response);
    }
    public interface IFmAudioList{
        void onSuccess(int type,FmAudioListResponse response);
    }
    public interface IFMCateList{
        void onSuccess(FmCateResponse response);
    }
    /**
     * Receives null when page_fromme is -1.
     */
    public interface IFmCommentList{
        void onSuccess(FmCommentListResponse response);
    }
}
