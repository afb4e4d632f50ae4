/*
 * Lists the server endpoints: each accessor passes a fixed relative path to url(), which prepends
 * HOST, and only API_IMAGE_HOST is a stored string. HOST is read from the "thailandtong.api"
 * system property when the class loads, with a built-in default, so that property must be set
 * before any code first touches APIURL. The accessors are methods, so each call reads HOST again
 * and a new HOST assigned at run time redirects all of them from the next call on.
 */
package com.bratetra.basecomponet.common.config;

/** The app's API addresses: each endpoint is HOST (system property "thailandtong.api") + its path. */
public class APIURL {
    /**
     * Public and not final, so any code may reassign it. Paths carry no leading "/", so the value
     * must end with one: with HOST set to H and no trailing slash, URL_SEARCH would give H run
     * straight into "search".
     */
    public static String HOST = System.getProperty("thailandtong.api", "http://127.0.0.1:8088/");
    /**
     * Computed once from HOST when the class loads. Unlike the accessors it does not follow a
     * later change to HOST, so code that changes HOST must update this too to keep the two in
     * step.
     */
    public static String API_IMAGE_HOST = HOST + "image/";

    /**
     * Plain concatenation with no separator and no encoding; path must be relative, and HOST
     * supplies the slash.
     */
    private static String url(String path) {
        return HOST + path;
    }

    // home, places, search
    public static String URL_HOME_NEW() { return url("home"); }
    /**
     * Each call builds a new String. A caller that keeps the result will not see a later change to
     * HOST.
     */
    public static String URL_reverse_geo() { return url("geo/reverse"); }
    public static String URL_PLAN_PATH() { return url("path/walk"); }
    public static String URL_SCENIC_LIST() { return url("scenic/list"); }
    public static String URL_MORE_PIC() { return url("scenic/pictures"); }
    /**
     * Both country accessors share the "country/" prefix: this one the viable set,
     * URL_GET_COUNTRY_INFO2 the full list.
     */
    public static String URL_VIABLE_CONNTRY_V2() { return url("country/viable"); }
    public static String URL_GET_COUNTRY_INFO2() { return url("country/list"); }
    /**
     * Looks up a single city; the city list is URL_GET_CITY_INFO3 and the abroad list is
     * URL_GET_ABROAD_CITY_INFO2.
     */
    public static String URL_GET_CITY_INFO() { return url("city/info"); }
    public static String URL_GET_CITY_INFO3() { return url("city/list"); }
    public static String URL_GET_ABROAD_CITY_INFO2() { return url("city/abroad/list"); }
    public static String URL_NEWDATA_SEARCH() { return url("search/hot"); }
    public static String URL_SEARCH() { return url("search"); }
    public static String URL_LISTEN_AREA() { return url("listen/area"); }
    public static String URL_GUIDER_HOME() { return url("guider/home"); }
    public static String URL_EXHIBITON_MSG() { return url("exhibition/info"); }
    public static String URL_SCENIC_DETAIL() { return url("scenic/detail"); }
    public static String URL_STRATEGY_LIST() { return url("strategy/list"); }
    public static String URL_BAO_LIST() { return url("bao/list"); }

    // museums and shows
    public static String URL_MUSEUM() { return url("museum"); }
    public static String URL_MUSEUM_DETAIL() { return url("museum/detail"); }
    public static String URL_MUSEUM_LIST() { return url("museum/list"); }
    public static String URL_MUSEUM_TYPE() { return url("museum/types"); }
    public static String URL_BOWEN_LIST() { return url("museum/bowen"); }
    public static String URL_SHOW_LIST() { return url("show/list"); }
    public static String URL_SHOW_DETAIL() { return url("show/detail"); }
    /**
     * Show comments sit under "show/", apart from the shared "comment/" paths below.
     */
    public static String URL_SHOW_COMMENT() { return url("show/comments"); }

    // comments, replies, likes
    public static String URL_COMMENT_LIST() { return url("comment/list"); }
    public static String URL_COMMENT_MORE() { return url("comment/more"); }
    /**
     * Reads exhibition comments. URL_EXHIBITION_COMMENT, with a near-identical name, posts one;
     * its path adds "/add".
     */
    public static String URL_COMMENT_EXHIBITION() { return url("comment/exhibition"); }
    public static String URL_COMMENT_ADD() { return url("comment/add"); }
    public static String URL_EXHIBITION_COMMENT() { return url("comment/exhibition/add"); }
    public static String URL_DestinationComment_index() { return url("comment/destination"); }
    public static String URL_DestinationComment_add() { return url("comment/destination/add"); }
    public static String URL_PRAISE() { return url("comment/praise"); }
    public static String URL_DELETE_COMMENT() { return url("comment/delete"); }
    public static String URL_MY_COMMENT() { return url("comment/mine"); }
    public static String URL_COMMENT_FROM_ME() { return url("comment/from-me"); }
    public static String URL_COMMENT_TO_ME() { return url("comment/to-me"); }
    public static String URL_AUDIO_COMMENT_LIST() { return url("comment/audio"); }
    /**
     * Named without the URL_ prefix, like FMALBUM and LIKE, but built from HOST in the same way.
     */
    public static String COMMENT_REPLY() { return url("comment/reply"); }
    public static String URL_I_DIGG_LIST() { return url("digg/mine"); }
    public static String URL_DIGG_ME_LIST() { return url("digg/to-me"); }

    // destination impressions and topics
    public static String URL_impression() { return url("impression"); }
    public static String URL_topic_add() { return url("topic/add"); }
    public static String URL_topic_list() { return url("topic/list"); }
    public static String URL_topic_detail() { return url("topic/detail"); }
    public static String URL_topic_reply() { return url("topic/reply"); }
    /**
     * Topic upvotes live under "topic/upvote", apart from comment praise (URL_PRAISE) and the FM
     * LIKE.
     */
    public static String URL_upvote() { return url("topic/upvote"); }
    public static String URL_upvote_cnt() { return url("topic/upvote/count"); }

    // FM
    public static String URL_FM_HOME_V2() { return url("fm/home"); }
    public static String URL_FM_CLIST() { return url("fm/channels"); }
    public static String FMALBUM() { return url("fm/album/list"); }
    public static String FMALBUM_DETAIL() { return url("fm/album/detail"); }
    public static String FMAUDIO() { return url("fm/audio/list"); }
    public static String FMAUDIO_DETAIL() { return url("fm/audio/detail"); }
    /**
     * FM likes sit under "fm/"; likes on comments use URL_PRAISE.
     */
    public static String LIKE() { return url("fm/like"); }
    public static String URL_ADD_FM_COMMENT() { return url("fm/comment/add"); }

    // courses
    public static String URL_COURSE_HOME() { return url("course/home"); }
    public static String URL_COURSE_LIST() { return url("course/list"); }
    public static String URL_COURSE_DETAIL() { return url("course/detail"); }
    public static String URL_CHAPTER_DETAIL() { return url("course/chapter"); }
    public static String URL_TUAN_DETAIL() { return url("course/group/detail"); }
    /**
     * Course orders have their own paths, apart from the shop's URL_MYORDER and URL_CHECK_PAY.
     */
    public static String URL_COURSE_ORDER() { return url("course/order/list"); }
    public static String URL_COURSE_ORDER_DETAIL() { return url("course/order/detail"); }
    public static String URL_COURSE_PAY() { return url("course/pay"); }
    public static String URL_ADD_COMMENT_COURSE() { return url("course/comment/add"); }
    public static String URL_COURSE_COMMENT_LIST() { return url("course/comment/list"); }
    public static String URL_COURSE_COMMENT_LIST_TUAN() { return url("course/group/comment/list"); }

    // cart, orders, pay, coupons (a trailing "/" means the caller appends a token or order number)
    public static String URL_ADD_SHOPPING_CART() { return url("cart/add"); }
    public static String URL_DELETE_SHOPPING_CART() { return url("cart/delete"); }
    /**
     * The caller adds its part straight after the trailing slash, giving HOST + "cart/list/" +
     * token. A part that starts with its own "/" would produce a double slash.
     */
    public static String URL_GET_SHOPPING_CART() { return url("cart/list/"); }
    public static String URL_GET_SHOPPING_CART_COUNT() { return url("cart/count/"); }
    public static String URL_MYORDER() { return url("order/list"); }
    public static String URL_CHECK_PAY() { return url("order/"); }
    public static String URL_PAY() { return url("pay/order"); }
    public static String URL_CHECK_WEIXIN_PAY() { return url("pay/weixin/check/"); }
    public static String URL_CHECK_DISCOUNT() { return url("coupon/check"); }
    public static String URL_MINE_COUPONLIST() { return url("coupon/list"); }
    public static String URL_GIVE_COUPON() { return url("coupon/give"); }

    // user, sharing, feedback
    public static String URL_USER_INFO() { return url("user/info"); }
    public static String URL_FASTLOGIN_TOKEN() { return url("user/fastlogin"); }
    public static String URL_BIND_PHONE_NEW() { return url("user/bindphone"); }
    public static String URL_PIC_VERIFYCODE() { return url("user/verifycode/"); }
    public static String URL_MY_DATA() { return url("user/data"); }
    public static String URL_MINE_PAGE_DATA() { return url("user/mine"); }
    public static String URL_AUTH_CODE() { return url("user/authcode"); }
    public static String URL_PURSE() { return url("wallet"); }
    public static String URL_RECHARGE_ADD() { return url("wallet/recharge"); }
    public static String URL_PURSE_LOGS() { return url("wallet/logs"); }
    public static String URL_MESSAGE_LIST() { return url("message/list"); }
    public static String URL_COLLECT_LIST() { return url("collect/list"); }
    public static String URL_CHECK_COLLECT() { return url("collect/check"); }
    public static String URL_COLLECT() { return url("collect/toggle"); }
    public static String URL_SUGGEST() { return url("feedback/suggest"); }
    public static String URL_FEEDBACK_LIST() { return url("feedback/list"); }
    public static String URL_FEEDBACK_SEND() { return url("feedback/send"); }
    public static String URL_SURVEY() { return url("survey"); }
    public static String URL_SURVEY_SET() { return url("survey/answer"); }
    public static String URL_RED_PACKETS() { return url("redpacket"); }
    public static String URL_APP_SHARE() { return url("share/app"); }
    public static String URL_MEMBER_GETFREE() { return url("member/getfree"); }
    public static String URL_MEMBER_SHARE() { return url("member/share/"); }
    public static String URL_GIVE_BONUSES() { return url("member/bonus"); }

    // web pages
    public static String URL_AGREE() { return url("page/agreement"); }
    public static String URL_VRALL() { return url("page/vr"); }
    public static String URL_KEFU() { return url("page/kefu"); }
    public static String URL_USE_HELP() { return url("page/help"); }
    public static String URL_PAY_SPEC() { return url("page/pay_spec"); }
    public static String URL_BUSINESS() { return url("page/business"); }
}
