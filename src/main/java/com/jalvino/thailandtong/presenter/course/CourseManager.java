/*
 * Sends the course and group-course HTTP calls (details, chapters, the home page, paged lists and
 * comments) and hands each parsed response to a callback that the caller registers. Every method
 * builds a request bean and a URL from APIURL and wraps them in a JsonAbsRequest. It then attaches
 * an HttpListener and runs the request through LiteHttpUtils.executeAsync, so results arrive later
 * through the listener, not as return values. A callback must be set with its setter before the
 * response arrives, or the result is dropped. The three paged lists share page_fromme, page_size
 * and loading, so a caller that switches lists or restarts one resets the page with
 * setPage_fromme.
 */
package com.jalvino.thailandtong.presenter.course;

import android.app.Activity;

import com.jalvino.thailandtong.model.bean.request.AddCourseCommentRequest;
import com.jalvino.thailandtong.model.bean.request.ChapterRequestBean;
import com.jalvino.thailandtong.model.bean.request.CourseCommentListRequest;
import com.jalvino.thailandtong.model.bean.request.CourseCommentResponse;
import com.jalvino.thailandtong.model.bean.request.CourseListRequest;
import com.jalvino.thailandtong.model.bean.response.BaseResponseBean;
import com.jalvino.thailandtong.model.bean.response.ChapterResponse;
import com.jalvino.thailandtong.model.bean.response.CourseHomeResponse;
import com.jalvino.thailandtong.model.bean.response.CourseListResponse;
import com.jalvino.thailandtong.model.bean.response.CourseOrderResponse;
import com.jalvino.thailandtong.model.bean.response.TuanResponse;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.NetUtils;
import com.bratetra.fmmodule.model.FmVideoRequest;

public class CourseManager {
    private Activity activity;
    /**
     * Both getTuandDetail and getCourseDetail deliver a TuanResponse to this callback. Each of the
     * other callback fields is used by exactly one request method.
     */
    ITuanDetail iTuanDetail;
    IChapterDetail iChapterDetail;
    ICourseHome iCourseHome;
    ICourseOrder iCourseOrder;

    ICourseList iCourseList;
    IAddComment iAddComment;
    ICourseCommentList iCourseCommentList;

    /**
     * This is the next page to request, starting at 1. The order, course and comment lists all
     * share it, and it rises only when a response succeeds, so after a failure the next call asks
     * for the same page again.
     */
    private int page_fromme = 1;
    /**
     * This many rows per page are sent with each of the three paged requests.
     */
    private int page_size = 20;
    /**
     * Each successful page sets this back to false. Nothing in this class sets it to true, so
     * callers mark a load in progress with setLoading(true), and a failed page leaves it as the
     * caller left it.
     */
    private boolean loading = false;

    //获取团详情
    public void getTuandDetail(String id,String batch_no) {
        // When offline, the method returns without sending a request or calling any callback, so
        // the caller gets no reply at all.
        if (!NetUtils.isConnected()) return;
        BaseRequestBean requestBody = new BaseRequestBean();
        String url = APIURL.URL_TUAN_DETAIL();
        // Null or empty values are left out of the query. For example, id "5" with batch_no "B1"
        // yields "?id=5&batch_no=B1", and an empty id with batch_no "B1" yields "?batch_no=B1".
        if (id != null && !id.equals("")){
            url  = url+"?id="+id;
        }
        if (batch_no != null && !batch_no.equals("")){
            // The batch number is appended with "&" after an existing query, otherwise with "?".
            url = url+(url.contains("?") ? "&" : "?")+"batch_no="+batch_no;
        }
        // The body is an empty BaseRequestBean, so the ids travel in the URL only.
        JsonAbsRequest<TuanResponse> request = new JsonAbsRequest<TuanResponse>(url, requestBody) {
        };
        request.setHttpListener(new HttpListener<TuanResponse>() {
            @Override
            public void onSuccess(TuanResponse data, Response<TuanResponse> response) {
                super.onSuccess(data, response);
                if (iTuanDetail!=null){
                    iTuanDetail.onSuccess(data);
                }
            }

            // The failure and end handlers only run the library defaults, so the registered
            // callback is not told about errors.
            @Override
            public void onFailure(HttpException e, Response<TuanResponse> response) {
                super.onFailure(e, response);

            }

            @Override
            public void onEnd(Response<TuanResponse> response) {
                super.onEnd(response);

            }


        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }

    public CourseManager(Activity activity) {
        this.activity = activity;
    }

    //获取课程详情
    public void getCourseDetail(String id) {
        if (!NetUtils.isConnected()) return;
        BaseRequestBean requestBody = new BaseRequestBean();
        String url = APIURL.URL_COURSE_DETAIL();
        if (id != null && !id.equals("")){
            url  = url+"?id="+id;
        }
        // Course detail is parsed as a TuanResponse and goes to iTuanDetail. A screen that calls
        // both detail methods gets both results in one callback and has to tell them apart itself.
        JsonAbsRequest<TuanResponse> request = new JsonAbsRequest<TuanResponse>(url, requestBody) {
        };
        request.setHttpListener(new HttpListener<TuanResponse>() {
            @Override
            public void onSuccess(TuanResponse data, Response<TuanResponse> response) {
                super.onSuccess(data, response);
                if (iTuanDetail!=null){
                    iTuanDetail.onSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<TuanResponse> response) {
                super.onFailure(e, response);

            }

            @Override
            public void onEnd(Response<TuanResponse> response) {
                super.onEnd(response);

            }


        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }
    //获取课程详情 - 章 - 解锁

    /**
     * @param course_id
     * @param album_id
     */
    public void getChapterDetail(String course_id, String album_id) {
        if (!NetUtils.isConnected()) return;
        // Unlike the detail calls, the chapter request puts its ids in the request body. A null or
        // empty id leaves the matching field unset.
        ChapterRequestBean requestBody = new ChapterRequestBean();
        String url = APIURL.URL_CHAPTER_DETAIL();
        if (course_id != null && !course_id.equals("")){
           requestBody.setId(course_id);
        }

        if (album_id != null && !album_id.equals("")){
            requestBody.setAlbum_id(album_id);
        }
        JsonAbsRequest<ChapterResponse> request = new JsonAbsRequest<ChapterResponse>(url, requestBody) {
        };
        request.setHttpListener(new HttpListener<ChapterResponse>() {
            @Override
            public void onSuccess(ChapterResponse data, Response<ChapterResponse> response) {
                super.onSuccess(data, response);
                if (iChapterDetail!=null){
                    iChapterDetail.onSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<ChapterResponse> response) {
                super.onFailure(e, response);

            }

            @Override
            public void onEnd(Response<ChapterResponse> response) {
                super.onEnd(response);

            }


        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }
    //获取课程首页
    public void getCourseHome() {
        if (!NetUtils.isConnected()) return;
        BaseRequestBean requestBody = new BaseRequestBean();
        String url = APIURL.URL_COURSE_HOME();
        // The course home call sends an empty BaseRequestBean and adds no query parameters.
        JsonAbsRequest<CourseHomeResponse> request = new JsonAbsRequest<CourseHomeResponse>(url, requestBody) {
        };
        request.setHttpListener(new HttpListener<CourseHomeResponse>() {
            @Override
            public void onSuccess(CourseHomeResponse data, Response<CourseHomeResponse> response) {
                super.onSuccess(data, response);
                if (iCourseHome!=null){
                    iCourseHome.onSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<CourseHomeResponse> response) {
                super.onFailure(e, response);

            }

            @Override
            public void onEnd(Response<CourseHomeResponse> response) {
                super.onEnd(response);

            }


        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }

    //获取我的订单（所有 待组 待开 待支付 已完成 ，退款单）
    public void getCourseOrderList(String pay_status){
        if (!NetUtils.isConnected()) return;

        // The order list request carries the shared page counter and page size, plus the
        // pay_status value exactly as given.
        FmVideoRequest requestBody=new FmVideoRequest();
        requestBody.setPage(page_fromme);
        requestBody.setPage_size(page_size);
        requestBody.setPay_status(pay_status);
        String url = APIURL.URL_COURSE_ORDER();
        JsonAbsRequest<CourseOrderResponse> request = new JsonAbsRequest<CourseOrderResponse>(url, requestBody) {
        };
        request.setHttpListener(new HttpListener<CourseOrderResponse>() {
            @Override
            public void onSuccess(CourseOrderResponse data, Response<CourseOrderResponse> response) {
                super.onSuccess(data, response);
                // The counter moves forward before the callback runs, so the callback already sees
                // the next page number; for example, receiving page 1 leaves page_fromme at 2.
                page_fromme++;
                loading = false;
                if (iCourseOrder!=null){
                    iCourseOrder.onSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<CourseOrderResponse> response) {
                super.onFailure(e, response);

            }

            @Override
            public void onEnd(Response<CourseOrderResponse> response) {
                super.onEnd(response);

            }


        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }

    //获取课程列表
    public void getCourseList(String cate_id) {
        if (!NetUtils.isConnected()) return;
        // The course list uses the same counter as the order list. After two course pages it is 3,
        // so a following getCourseList with another cate_id, or a getCourseCommentList call,
        // starts at page 3 unless setPage_fromme(1) is called first.
        CourseListRequest requestBody=new CourseListRequest();
        requestBody.setPage(page_fromme);
        requestBody.setPage_size(page_size);
        requestBody.setCate_id(cate_id);
        String url = APIURL.URL_COURSE_LIST();
        JsonAbsRequest<CourseListResponse> request = new JsonAbsRequest<CourseListResponse>(url, requestBody) {
        };
        request.setHttpListener(new HttpListener<CourseListResponse>() {
            @Override
            public void onSuccess(CourseListResponse data, Response<CourseListResponse> response) {
                super.onSuccess(data, response);
                page_fromme++;
                loading = false;
                if (iCourseList!=null){
                    iCourseList.onSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<CourseListResponse> response) {
                super.onFailure(e, response);

            }

            @Override
            public void onEnd(Response<CourseListResponse> response) {
                super.onEnd(response);

            }


        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }

    //添加评论
    public void addCourseComment(String order_id,String star,String comment,String title) {
        // This method sends the request without the connectivity check the others make. The order
        // id goes into the body as id, and star is sent as score.
        String url = APIURL.URL_ADD_COMMENT_COURSE();
        AddCourseCommentRequest requestBody = new AddCourseCommentRequest();
        requestBody.setId(order_id);
        requestBody.setScore(star);
        requestBody.setContent(comment);
        requestBody.setTitle(title);
        JsonAbsRequest <BaseResponseBean>request = new JsonAbsRequest<BaseResponseBean>(url, requestBody) {
        };
        request.setHttpListener(new HttpListener<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean data, Response<BaseResponseBean> response) {
                super.onSuccess(data, response);
                if (iAddComment!=null){
                    iAddComment.onSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<BaseResponseBean> response) {
                super.onFailure(e, response);
                // On failure the callback still fires, with null, so IAddComment.onSuccess
                // receives either the response or null and can tell a failed submission by the
                // null.
                if (iAddComment!=null){
                    iAddComment.onSuccess(null);
                }
            }

            @Override
            public void onEnd(Response<BaseResponseBean> response) {
                super.onEnd(response);

            }


        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }

    //获取课程评论列表（可以，参加团课时）
    public void getCourseCommentList(String id, int type) {
        if (!NetUtils.isConnected()) return;
        CourseCommentListRequest requestBody=new CourseCommentListRequest();
        requestBody.setPage(page_fromme);
        requestBody.setPage_size(page_size);
        requestBody.setId(id);
        String url = APIURL.URL_COURSE_COMMENT_LIST();
        // Type 11 and any value other than 10 keep the course comment list URL; only type 10
        // switches to URL_COURSE_COMMENT_LIST_TUAN().
        if (type == 11){//参加课程
            url = APIURL.URL_COURSE_COMMENT_LIST();
        }else if (type == 10){//参加团课
            url = APIURL.URL_COURSE_COMMENT_LIST_TUAN();
        }

        JsonAbsRequest<CourseCommentResponse> request = new JsonAbsRequest<CourseCommentResponse>(url, requestBody) {
        };
        request.setHttpListener(new HttpListener<CourseCommentResponse>() {
            @Override
            public void onSuccess(CourseCommentResponse data, Response<CourseCommentResponse> response) {
                super.onSuccess(data, response);
                page_fromme++;
                loading = false;
                if (iCourseCommentList!=null){
                    iCourseCommentList.onSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<CourseCommentResponse> response) {
                super.onFailure(e, response);

            }

            @Override
            public void onEnd(Response<CourseCommentResponse> response) {
                super.onEnd(response);

            }


        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }

    /**
     * It is called only after a successful group-course or course detail response and is never
     * called on failure.
     */
    public interface ITuanDetail {
        void onSuccess(TuanResponse data);


    }
    public ITuanDetail getiTuanDetail() {
        return iTuanDetail;
    }


    public void setiTuanDetail(ITuanDetail iTuanDetail) {
        this.iTuanDetail = iTuanDetail;
    }

    public interface IChapterDetail {
        void onSuccess(ChapterResponse data);


    }
    public IChapterDetail getiChapterDetail() {
        return iChapterDetail;
    }


    public void setiChapterDetail(IChapterDetail iChapterDetail) {
        this.iChapterDetail = iChapterDetail;
    }

    public interface ICourseHome {
        void onSuccess(CourseHomeResponse data);


    }
    public ICourseHome getiCourseHome() {
        return iCourseHome;
    }


    public void setiCourseHome(ICourseHome iCourseHome) {
        this.iCourseHome = iCourseHome;
    }

    public interface ICourseOrder {
        void onSuccess(CourseOrderResponse data);


    }
    public ICourseOrder getiCourseOrder() {
        return iCourseOrder;
    }


    public void setiCourseOrder(ICourseOrder iCourseOrder) {
        this.iCourseOrder = iCourseOrder;
    }

    public interface ICourseList {
        void onSuccess(CourseListResponse data);


    }
    public ICourseList getiCourseList() {
        return iCourseList;
    }


    public void setiCourseList(ICourseList iCourseList) {
        this.iCourseList = iCourseList;
    }



    public int getPage_fromme() {
        return page_fromme;
    }

    /**
     * Setting 1 restarts whichever paged list is loaded next, since all three read this one
     * counter.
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

    public boolean isLoading() {
        return loading;
    }

    /**
     * Callers use this to mark a page load in progress; a successful page clears it again.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * onSuccess receives the server response when the comment is added and null when the request
     * fails.
     */
    public interface IAddComment {
        void onSuccess(BaseResponseBean data);


    }

    public IAddComment getiAddComment() {
        return iAddComment;
    }

    public void setiAddComment(IAddComment iAddComment) {
        this.iAddComment = iAddComment;
    }

    public interface ICourseCommentList {
        void onSuccess(CourseCommentResponse data);


    }

    public ICourseCommentList getiCourseCommentList() {
        return iCourseCommentList;
    }

    public void setiCourseCommentList(ICourseCommentList iCourseCommentList) {
        this.iCourseCommentList = iCourseCommentList;
    }
}
