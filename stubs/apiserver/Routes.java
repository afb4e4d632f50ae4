// Part of the API server stand-in (see ApiServer): the endpoints, one route each, by APIURL's paths.
package apiserver;

import apiserver.ApiServer.Fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * The endpoints. Object types of comments and likes: 1 scenic spot, 14 museum, 16 exhibition, 20 destination city,
 * 13 FM audio (or whatever type the app lists audio comments under), 17 course, 5 a reply to comment reply_comment_id,
 * 21 an audio reply to a topic. Products: S scenic spot, C city package, N country package, K course, R wallet recharge.
 */
final class Routes {
    private static final Random RANDOM = new Random();
    private static final long DAY = 24L * 3600 * 1000;

    private Routes() {
    }

    static void register(ApiServer s) {
        users(s);
        fm(s);
        places(s);
        museums(s);
        comments(s);
        courses(s);
        destination(s);
        shop(s);
        mine(s);
    }

    // ------------------------------------------------------------------ user, login, codes

    private static void users(ApiServer s) {
        s.route("user/login", (q, srv) -> {
            JsonObject p = sub(q, "param");
            for (JsonObject u : rows(srv, "users")) {
                if (Arrays.asList(s(u, "telephone"), s(u, "account")).contains(s(p, "account")) && s(p, "password").equals(s(u, "password"))) {
                    return copy(u, "password");
                }
            }
            throw new Fail("0", "账号或密码错误");
        });
        s.route("user/fastlogin", (q, srv) -> {
            String token = p(q, "AccessToken");
            JsonObject u = token.matches("gateway-token-1\\d{10}") ? find(rows(srv, "users"), "telephone", token.substring(14)) : null;
            if (u == null) {
                throw new Fail("0", "一键登录失败，请使用其他方式登录").with(new JsonObject());
            }
            return copy(u, "password");
        });
        s.route("user/info", (q, srv) -> copy(user(srv, q), "password"));
        s.raw("user/verifycode/", "image/png", (q, srv) -> {
            String code = String.format("%04d", RANDOM.nextInt(10000));
            ApiServer.issue(need(q, "_rest", "缺少验证码key"), code);
            ApiServer.issue("picture", code);
            return digits(code);
        });
        s.route("user/authcode", (q, srv) -> {
            JsonObject p = sub(q, "param");
            String picture = ApiServer.issued(s(p, "verify_code_key")), phone;
            check(picture != null && picture.equalsIgnoreCase(s(p, "verify_code")), "图片验证码错误");
            try {
                phone = des(Cipher.DECRYPT_MODE, s(p, "phone")).split("_")[0];
            } catch (Exception e) {
                phone = "";
            }
            check(phone.matches("1\\d{10}"), "手机号错误");
            ApiServer.issue(phone, String.format("%04d", RANDOM.nextInt(10000)));
            return new JsonObject();
        });
        s.route("user/bindphone", (q, srv) -> {
            // The logged-in user, or a third-party profile (thirdOpenid, platType) that signs in by binding: its account or a new one.
            JsonObject p = sub(q, "param"), u = userOrNull(srv, q);
            u = u == null && !s(p, "thirdOpenid").isEmpty() ? find(where(rows(srv, "users"), "platType", s(p, "platType")), "thirdOpenid", s(p, "thirdOpenid")) : user(srv, q);
            String phone = s(p, "telephone"), code = ApiServer.issued(phone);
            check(code != null && code.equals(s(p, "verification")), "短信验证码错误");
            JsonObject other = find(rows(srv, "users"), "telephone", phone);
            if (other != null && other != u) {
                throw new Fail("4005", "该手机号已绑定其他账号");
            }
            if (u == null) {
                int uid = 0;
                for (JsonObject x : rows(srv, "users")) {
                    uid = Math.max(uid, i(x, "uid"));
                }
                srv.table("users").add(u = o("uid", String.valueOf(uid + 1), "account", s(p, "platType") + "_" + s(p, "thirdOpenid"), "nickName", s(p, "nickName"),
                        "gender", s(p, "gender"), "login_token", "lt-" + (uid + 1) + "-" + Long.toHexString(RANDOM.nextLong()), "thirdImg", s(p, "thirdImg"),
                        "thirdType", s(p, "thirdType"), "thirdOpenid", s(p, "thirdOpenid"), "platType", s(p, "platType"), "registerTime", now(),
                        "is_first_login", true, "overageMoney", "0.00", "mark", ""));
            }
            return copy(set(u, "telephone", phone, "password", s(p, "password"), "is_need_bind_phone", "0"), "password");
        });
    }

    // ------------------------------------------------------------------ FM: albums, audios, likes

    private static void fm(ApiServer s) {
        s.route("fm/home", (q, srv) -> page(audios(srv, q, where(rows(srv, "fm_audios"), "recommend", "1")), q, "items"));
        s.route("fm/audio/list", (q, srv) -> page(audios(srv, q, like(rows(srv, "fm_audios"), p(q, "keyword"), "title", "intro")), q, "items"));
        s.route("fm/channels", (q, srv) -> page(audios(srv, q, area(rows(srv, "fm_audios"), q)), q, "items"));
        s.route("fm/album/list", (q, srv) -> page(like(where(rows(srv, "fm_albums"), "country_id", idp(q, "country_id")), p(q, "keyword"), "title", "intro"), q, "items"));
        s.route("fm/album/detail", (q, srv) -> o("album", album(srv, q, byId(srv, "fm_albums", p(q, "id"), "专辑不存在"))));
        s.route("fm/audio/detail", (q, srv) -> {
            JsonObject a = audio(srv, q, byId(srv, "fm_audios", p(q, "id"), "音频不存在"));
            JsonObject plays = find(rows(srv, "plays"), "id", s(a, "id"));
            if (plays == null) {
                srv.table("plays").add(plays = o("id", s(a, "id"), "n", 0));
            }
            set(plays, "n", i(plays, "n") + 1);
            return o("audio_detail", o("data", set(a, "album_info", a(Collections.singletonList(album(srv, q, byId(srv, "fm_albums", s(a, "album_id"), "专辑不存在")))),
                    "clicks", String.valueOf(i(a, "clicks") + i(plays, "n")))));
        });
        s.route("fm/like", (q, srv) -> {
            JsonObject u = user(srv, q);
            String type = need(q, "obj_type_id", "缺少obj_type_id"), id = need(q, "obj_id", "缺少obj_id");
            byId(srv, "1".equals(type) ? "fm_audios" : "comments", id, "1".equals(type) ? "音频不存在" : "评论不存在");
            mark(srv, "likes", u, type, id, !"2".equals(p(q, "type_id")));
            return new JsonObject();
        });
    }

    /** Audios as the app reads them: the live upvote count, this user's upvote and the album they belong to. */
    private static List<JsonObject> audios(ApiServer s, Map<String, String> q, List<JsonObject> list) throws Fail {
        return map(list, a -> audio(s, q, a));
    }

    private static JsonObject audio(ApiServer s, Map<String, String> q, JsonObject a) {
        List<JsonObject> likes = where(rows(s, "likes"), "obj_type_id", "1", "obj_id", s(a, "id"));
        return set(a.deepCopy(), "upvote_cnt", String.valueOf(i(a, "upvote_cnt") + likes.size()), "is_upvote", mine(userOrNull(s, q), likes) ? 1 : 0,
                "album_info", a(Collections.singletonList(o("album_id", s(a, "album_id")))));
    }

    private static JsonObject album(ApiServer s, Map<String, String> q, JsonObject album) throws Fail {
        return set(album.deepCopy(), "audios", audios(s, q, where(rows(s, "fm_audios"), "album_id", s(album, "id"))));
    }

    /** Sets (on) or clears the user's mark of one object in a table of {uid, obj_type_id, obj_id} marks; answers whether it is set. */
    private static boolean mark(ApiServer s, String table, JsonObject u, String type, String id, boolean on) {
        drop(s.table(table), "uid", s(u, "uid"), "obj_type_id", type, "obj_id", id);
        if (on) {
            s.table(table).add(o("uid", s(u, "uid"), "obj_type_id", type, "obj_id", id, "mdate", now()));
        }
        return on;
    }

    /** Flips the user's mark; answers whether it is now set. */
    private static boolean flip(ApiServer s, String table, JsonObject u, String type, String id) {
        boolean had = !where(rows(s, table), "uid", s(u, "uid"), "obj_type_id", type, "obj_id", id).isEmpty();
        return mark(s, table, u, type, id, !had);
    }

    private static boolean mine(JsonObject u, List<JsonObject> marks) {
        return u != null && find(marks, "uid", s(u, "uid")) != null;
    }

    // ------------------------------------------------------------------ places: home, cities, scenic spots, search

    private static void places(ApiServer s) {
        s.route("geo/reverse", (q, srv) -> {
            double lat = num(p(q, "lat")), lng = num(p(q, "lng")), nearest = 1;
            JsonObject c = find(rows(srv, "cities"), "name", p(q, "city_name"));
            for (JsonObject x : rows(srv, "cities")) {
                double d = Math.hypot(num(s(x, "lat")) - lat, num(s(x, "lng")) - lng);
                if (d < nearest) {
                    nearest = d;
                    c = x;
                }
            }
            if (c == null) {
                return o("lat", lat, "lng", lng, "level", 2, "city_name", p(q, "city_name"), "title", p(q, "city_name"), "is_destination", 0);
            }
            JsonObject n = byId(srv, "countries", s(c, "country_id"), "国家不存在");
            return o("lat", lat == 0 ? num(s(c, "lat")) : lat, "lng", lng == 0 ? num(s(c, "lng")) : lng, "level", i(c, "level"), "city_name", s(c, "name"),
                    "city_id", s(c, "id"), "country_name", s(n, "name"), "country_id", s(n, "id"), "province_id", s(c, "province_id"), "is_destination", 1,
                    "title", s(c, "name"));
        });
        s.route("path/walk", (q, srv) -> {
            String[] from = need(q, "origin", "缺少起点").split(","), to = need(q, "destination", "缺少终点").split(",");
            double lat1 = num(from[0]), lng1 = num(from[from.length - 1]), lat2 = num(to[0]), lng2 = num(to[to.length - 1]);
            double h = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                    + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
            long meters = Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
            if (meters == 0) {
                throw new Fail("0", "起点和终点相同");
            }
            JsonObject start = o("lat", lat1, "lng", lng1), end = o("lat", lat2, "lng", lng2);
            JsonObject mid = o("lat", (lat1 + lat2) / 2, "lng", (lng1 + lng2) / 2);
            return a(java.util.Collections.singletonList(o("distance", o("text", meters < 1000 ? meters + "米" : String.format("%.1f公里", meters / 1000.0)),
                    "duration", o("text", Math.max(1, meters / 80) + "分钟"), "start_location", start, "end_location", end,
                    "steps", a(java.util.Arrays.asList(o("polyline_points", a(java.util.Arrays.asList(start, mid))), o("polyline_points", a(java.util.Arrays.asList(mid, end))))))));
        });
        s.route("home", (q, srv) -> {
            JsonObject u = userOrNull(srv, q), first = rows(srv, "cities").get(0);
            List<JsonObject> hot = map(where(rows(srv, "scenics"), "hot", "1"), r -> brief(srv, u, r));
            List<JsonObject> guiders = map(rows(srv, "guiders"), g -> copy(g));
            List<JsonObject> painting = paintings(srv);
            Map<String, String> all = new HashMap<String, String>();
            return o("fm", env(page(audios(srv, q, where(rows(srv, "fm_audios"), "recommend", "1", "is_vod", "0")), all, "items")),
                    "vod", env(page(audios(srv, q, where(rows(srv, "fm_audios"), "is_vod", "1")), all, "items")),
                    "guider", env(o("recruit_actor", "page/recruit", "items", guiders)), "big_shot", env(o("items", guiders)),
                    "zhanlan_list", env(o("items", news(rows(srv, "exhibitions")))),
                    "destination", env(o("is_destination", 1, "title", s(first, "name"), "destination_id", s(first, "id"), "city_id", s(first, "id"))),
                    "hot_country", env(o("items", where(rows(srv, "countries"), "hot", "1"))),
                    "new_course", env(o("items", courses(rows(srv, "courses")))), "hot_course", env(o("items", courses(where(rows(srv, "courses"), "hot", "1")))),
                    "scenic", env(o("items", where(hot, "is_museum", "0"))), "museum", env(o("items", where(hot, "is_museum", "1"))),
                    "ad", env(o("items", rows(srv, "banners"))), "everyday_treasure", env(o("data", painting.get(painting.size() - 1), "is_lock", 0)),
                    "draw_talk", env(o("data", painting.get(0), "is_lock", 0)));
        });
        s.route("scenic/list", (q, srv) -> {
            JsonObject u = userOrNull(srv, q);
            List<JsonObject> found = like(where(area(rows(srv, "scenics"), q), "is_museum", "0"), p(q, "keyword"), "name", "en_name", "intro");
            String country = idp(q, "country_id"), city = idp(q, "city_id");
            List<JsonObject> cities = where(rows(srv, "cities"), "country_id", country);
            List<JsonObject> channel = where(rows(srv, "fm_audios"), "city_id", city, "country_id", country);
            JsonObject out = set(page(map(found, r -> brief(srv, u, r)), q, "scenics"), "all_citys", entities(cities),
                    "province_city", entities(where(cities, "province_id", idp(q, "province_id"))),
                    "scenic_pois", o("items", map(found, r -> o("name", s(r, "name"), "lat", r.get("lat"), "lng", r.get("lng")))),
                    "banners", "1".equals(p(q, "banner")) ? rows(srv, "banners") : new JsonArray(),
                    "goods", found.isEmpty() ? null : found.get(0).get("goods"),
                    "is_fm_channel", city.isEmpty() && country.isEmpty() || channel.isEmpty() ? 0 : 1);
            if (i(out, "is_fm_channel") == 1) {
                String place = city.isEmpty() ? s(byId(srv, "countries", country, "国家不存在"), "name") : s(byId(srv, "cities", city, "城市不存在"), "name");
                set(out, "channel_img", cover(channel.get(0)), "channel_title", place, "channel_title2", channel.size() + "段讲解");
            }
            return out;
        });
        s.route("scenic/pictures", (q, srv) -> {
            String id = need(q, "id", "缺少id");
            JsonArray pics = new JsonArray(), vods = new JsonArray();
            for (JsonObject r : rows(srv, "scenics")) {
                if (id.equals(s(r, "id")) || id.equals(s(r, "city_id"))) {
                    pics.addAll(r.getAsJsonArray("pics"));
                    vods.addAll(r.getAsJsonArray("vods"));
                }
            }
            check(pics.size() > 0, "景点不存在");
            return o("pics", pics, "vods", vods);
        });
        s.route("scenic/detail", (q, srv) -> o("scenic", detail(srv, userOrNull(srv, q), byId(srv, "scenics", p(q, "id"), "景点不存在"))));
        s.route("country/viable", (q, srv) -> {
            List<JsonObject> all = map(rows(srv, "countries"), c -> o("id", c.get("id"), "name", s(c, "name"), "status", "1", "continent", 1, "level", "0", "is_destination", 0));
            List<JsonObject> cities = map(rows(srv, "cities"), c -> o("id", c.get("id"), "pid", c.get("country_id"), "name", s(c, "name"),
                    "en_name", s(c, "en_name"), "pic_key", s(c, "pic_url"), "country", find(all, "id", s(c, "country_id"))));
            // Every city has a destination page: listed beside the countries as a featured destination.
            List<JsonObject> featured = map(rows(srv, "cities"), c -> o("id", c.get("id"), "name", s(c, "name"), "status", "1", "continent", 1, "level", String.valueOf(i(c, "level")), "is_destination", 1));
            all.addAll(featured);
            return o("all_countrys", all, "hot_countrys", where(rows(srv, "countries"), "hot", "1"), "hot_citys", cities, "all_citys", cities);
        });
        s.route("country/list", (q, srv) -> a(entities(having(srv, q, "countries", "country_id"))));
        s.route("city/list", (q, srv) -> a(entities(having(srv, q, "cities", "city_id"))));
        s.route("city/abroad/list", (q, srv) -> a(entities(having(srv, q, "cities", "city_id"))));
        s.route("city/info", (q, srv) -> {
            String name = need(q, "name", "缺少城市名");
            for (String t : new String[]{"cities", "countries"}) {
                JsonObject c = find(rows(srv, t), "name", name);
                c = c == null ? find(rows(srv, t), "en_name", name) : c;
                if (c != null) {
                    String key = "cities".equals(t) ? "city_id" : "country_id";
                    return o("id", s(c, "id"), "pid", "cities".equals(t) ? s(c, "country_id") : "0", "province_id", s(c, "province_id"), "name", s(c, "name"),
                            "museum_num", String.valueOf(where(rows(srv, "scenics"), key, s(c, "id"), "is_museum", "1").size()),
                            "zhanlan_num", String.valueOf(where(rows(srv, "exhibitions"), key, s(c, "id")).size()), "city", "cities".equals(t));
                }
            }
            throw new Fail("0", "城市不存在");
        });
        s.route("search/hot", (q, srv) -> {
            List<JsonObject> tags = map(rows(srv, "courses"), c -> o("id", c.get("id"), "name", s(c, "tag")));
            return o("course_tags", tags, "course_keyword_tags", map(rows(srv, "courses"), c -> o("id", c.get("id"), "name", s(c, "title"))), "hot_keyword_tags", entities(where(rows(srv, "scenics"), "hot", "1")));
        });
        s.route("search", (q, srv) -> {
            String k = need(q, "keyword", "请输入搜索内容");
            List<JsonObject> scenics = like(rows(srv, "scenics"), k, "name", "en_name", "intro"), audios = like(rows(srv, "fm_audios"), k, "title", "intro");
            Fn scenic = r -> tag(r, "name", "short_intro", s(r, "picUrl")), audio = r -> tag(r, "title", "intro", cover(r));
            return o("country", o("items", map(like(rows(srv, "countries"), k, "name", "en_name"), r -> tag(r, "name", "intro", s(r, "pic_url")))),
                    "city", o("items", map(like(rows(srv, "cities"), k, "name", "en_name"), r -> tag(r, "name", "intro", s(r, "pic_url")))),
                    "scenic", o("items", map(where(scenics, "is_museum", "0"), scenic)), "museum", o("items", map(where(scenics, "is_museum", "1"), scenic)),
                    "fm_audio", o("items", map(where(audios, "is_vod", "0"), audio)), "fm_video", o("items", map(where(audios, "is_vod", "1"), audio)),
                    "course", o("items", map(like(rows(srv, "courses"), k, "title", "short_brief"), r -> tag(r, "title", "short_brief", s(r, "cover_img")))));
        });
        s.route("listen/area", (q, srv) -> set(page(audios(srv, q, knownArea(srv, rows(srv, "fm_audios"), q)), q, "items"),
                "areas", entities(where(rows(srv, "cities"), "country_id", idp(q, "country_id")))));
        s.route("guider/home", (q, srv) -> {
            JsonObject g = find(rows(srv, "guiders"), "uid", p(q, "guider_uid")), u = userOrNull(srv, q);
            check(g != null, "讲解员不存在");
            JsonObject info = o("nick_name", s(g, "nick_name"), "avatar", s(g, "avatar"));
            return set(page(map(where(rows(srv, "scenics"), "guider_uid", s(g, "uid")), r -> set(detail(srv, u, r), "guider_info", info, "tags", r.get("cate"),
                    "listen_cnt", s(r, "listen_count"))), q, "items"), "guider_info", info);
        });
        s.route("exhibition/info", (q, srv) -> o("zhanlan_list_type", env(page(news(where(knownArea(srv, rows(srv, "exhibitions"), q), "ttype", idp(q, "ttype"))), q, "items"))));
        s.route("strategy/list", (q, srv) -> page(like(area(rows(srv, "strategies"), q), p(q, "keyword"), "name", "tag"), q, "tips"));
        s.route("bao/list", (q, srv) -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject b : paintings(srv)) {
                String day = s(b.getAsJsonObject("date"), "current_day");
                if (p(q, "month").isEmpty() ? day.equals(p(q, "date")) : day.startsWith(p(q, "month"))) {
                    out.add(b);
                }
            }
            return o("data", out);
        });
    }

    /** Records of the area the request names (country_id, province_id, city_id); all when it names none. */
    private static List<JsonObject> area(List<JsonObject> list, Map<String, String> q) {
        return where(list, "country_id", idp(q, "country_id"), "province_id", idp(q, "province_id"), "city_id", idp(q, "city_id"));
    }

    /** The records of the request's place (as area), refusing a city or country that does not exist. */
    private static List<JsonObject> knownArea(ApiServer s, List<JsonObject> list, Map<String, String> q) throws Fail {
        if (!idp(q, "city_id").isEmpty()) {
            byId(s, "cities", idp(q, "city_id"), "城市不存在");
        }
        if (!idp(q, "country_id").isEmpty()) {
            byId(s, "countries", idp(q, "country_id"), "国家不存在");
        }
        return area(list, q);
    }

    /** The countries or cities that have museums (is_museum=1), exhibitions (is_museum=0) or any scenic spot. */
    private static List<JsonObject> having(ApiServer s, Map<String, String> q, String table, String key) {
        List<JsonObject> things = "0".equals(p(q, "is_museum")) ? rows(s, "exhibitions") : where(rows(s, "scenics"), "is_museum", p(q, "is_museum"));
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject r : rows(s, table)) {
            if (find(things, key, s(r, "id")) != null) {
                out.add(r);
            }
        }
        return out;
    }

    private static List<JsonObject> entities(List<JsonObject> list) throws Fail {
        return map(list, r -> o("id", r.get("id"), "name", s(r, "name")));
    }

    private static String cover(JsonObject audio) {
        return s(audio.getAsJsonArray("imgs").get(0).getAsJsonObject(), "img_url");
    }

    /** A search hit (TagBean). */
    private static JsonObject tag(JsonObject r, String name, String desc, String pic) {
        return o("id", s(r, "id"), "name", s(r, name), "desc", s(r, desc), "pic_url", pic, "country_id", s(r, "country_id"), "album_id", i(r, "album_id"));
    }

    /** Exhibitions as the news/activity lists show them (ActivityEntity, zhanlan items). */
    private static List<JsonObject> news(List<JsonObject> list) throws Fail {
        return map(list, e -> copy(e, "pics"));
    }

    /** A scenic spot or museum as the lists show it (ScenicBean): without spots and packages, with this user's purchase. */
    private static JsonObject brief(ApiServer s, JsonObject u, JsonObject r) {
        return set(copy(r, "spots", "pois", "goods", "info", "pics", "vods"), "has_pay", paid(s, u, r) ? 1 : 0);
    }

    /** A scenic spot or museum in full (ScenicDetailBean): spots, markers, packages; audio of paid spots DES-encrypted as the app expects. */
    private static JsonObject detail(ApiServer s, JsonObject u, JsonObject r) throws Fail {
        JsonObject d = copy(r, "pois");
        JsonArray spots = d.getAsJsonArray("spots");
        for (JsonObject spot : rows(spots)) {
            for (JsonObject bp : i(spot, "can_listen") == 0 ? rows(spot.getAsJsonArray("broadcast_points")) : new ArrayList<JsonObject>()) {
                for (JsonObject au : rows(bp.getAsJsonArray("audios"))) {
                    set(au, "audio_url", des(Cipher.ENCRYPT_MODE, s.baseUrl() + s(au, "audio_url")));
                }
            }
        }
        String type = "1".equals(s(r, "is_museum")) ? "14" : "1";
        return set(d, "country", o("id", i(r, "country_id"), "name", s(byId(s, "countries", s(r, "country_id"), "国家不存在"), "name")),
                "city", o("id", i(r, "city_id"), "name", s(byId(s, "cities", s(r, "city_id"), "城市不存在"), "name")), "has_pay", paid(s, u, r) ? 1 : 0,
                "markers", o("spots", spots, "pois", r.get("pois")), "inside_scenics", a(Collections.singletonList(o("id", r.get("id"), "name", s(r, "name"), "spots", spots))),
                "intro_broadcast_point", spots.get(0).getAsJsonObject().getAsJsonArray("broadcast_points").get(0),
                "trial_spots", where(rows(spots), "can_listen", "1"), "tiles_level", o("host", "image/scenic/" + s(r, "id") + "/map/"),
                "has_fav", u != null && find(where(rows(s, "collects"), "uid", s(u, "uid"), "type", type), "fav_id", s(r, "id")) != null ? "1" : "0");
    }

    /** Whether the user owns the scenic spot, its city package or its country package. */
    private static boolean paid(ApiServer s, JsonObject u, JsonObject scenic) {
        return owns(s, u, "S" + s(scenic, "id")) || owns(s, u, "C" + s(scenic, "city_id")) || owns(s, u, "N" + s(scenic, "country_id"));
    }

    /** Whether the user owns the product: a paid order holding it, or a redeemed activation code of it. */
    private static boolean owns(ApiServer s, JsonObject u, String productNo) {
        if (u == null) {
            return false;
        }
        for (JsonObject order : where(rows(s, "orders"), "uid", s(u, "uid"))) {
            if (ApiServer.isPaid(s(order, "out_trade_no")) && Arrays.asList(s(order, "product_no").split(",")).contains(productNo)) {
                return true;
            }
        }
        return find(where(rows(s, "activate_codes"), "used_by", s(u, "uid")), "product_no", productNo) != null;
    }

    /** The paintings of "every day a treasure", dated a day apart so that the last one is today's. */
    private static List<JsonObject> paintings(ApiServer s) {
        List<JsonObject> all = rows(s, "paintings"), out = new ArrayList<JsonObject>();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        for (int k = 0; k < all.size(); k++) {
            Date d = new Date(System.currentTimeMillis() - (all.size() - 1 - k) * DAY);
            out.add(set(all.get(k).deepCopy(), "date", o("day", new SimpleDateFormat("dd").format(d), "week", new SimpleDateFormat("EEEE", Locale.CHINA).format(d),
                    "solar", new SimpleDateFormat("yyyy年M月d日").format(d), "lunar", "", "current_day", day.format(d),
                    "pre_day", k > 0 ? day.format(new Date(d.getTime() - DAY)) : "", "next_day", k < all.size() - 1 ? day.format(new Date(d.getTime() + DAY)) : "")));
        }
        return out;
    }

    // ------------------------------------------------------------------ museums and exhibitions

    private static void museums(ApiServer s) {
        s.route("museum", (q, srv) -> brief(srv, userOrNull(srv, q), museum(srv, p(q, "id"))));
        s.route("museum/detail", (q, srv) -> o("museum_detail_poi", env(detail(srv, userOrNull(srv, q), museum(srv, p(q, "id"))))));
        s.route("museum/bowen", (q, srv) -> page(where(rows(srv, "news"), "scenic_id", s(museum(srv, p(q, "scenic_id")), "id")), q, "items"));
        s.route("show/list", (q, srv) -> page(news(where(rows(srv, "exhibitions"), "scenic_id", s(museum(srv, p(q, "scenic_id")), "id"))), q, "items"));
        s.route("show/detail", (q, srv) -> copy(byId(srv, "exhibitions", p(q, "id"), "展览不存在")));
        ApiServer.Route list = (q, srv) -> o("museum_list_by_distance", env(page(map(where(knownArea(srv, rows(srv, "scenics"), q), "is_museum", "1",
                "cate_id", idp(q, "cate_id")), r -> brief(srv, userOrNull(srv, q), r)), q, "items")));
        s.route("museum/list", list);
        s.route("museum/types", list);
        s.route("comment/list", (q, srv) -> {
            JsonObject m = byId(srv, "scenics", p(q, "id"), "景点不存在");
            return commentsAndPictures(srv, q, "1".equals(s(m, "is_museum")) ? "14" : "1", s(m, "id"), "comment_");
        });
        s.route("show/comments", (q, srv) -> commentsAndPictures(srv, q, "16", s(byId(srv, "exhibitions", p(q, "id"), "展览不存在"), "id"), "zhanlan_comment_"));
    }

    private static JsonObject museum(ApiServer s, String id) throws Fail {
        JsonObject m = byId(s, "scenics", id, "博物馆不存在");
        check("1".equals(s(m, "is_museum")), "博物馆不存在");
        return m;
    }

    /** The comment pictures and the first page of comments of one object, under PREFIX + "imgs" / "list". */
    private static JsonObject commentsAndPictures(ApiServer s, Map<String, String> q, String type, String id, String prefix) throws Fail {
        List<JsonObject> list = comments(s, q, where(rows(s, "comments"), "obj_type_id", type, "obj_id", id));
        return o(prefix + "imgs", env(o("items", pictures(list))), prefix + "list", env(page(list, q, "items")));
    }

    private static JsonArray pictures(List<JsonObject> comments) {
        JsonArray imgs = new JsonArray();
        for (JsonObject c : comments) {
            imgs.addAll(c.getAsJsonArray("imgs"));
        }
        return imgs;
    }

    // ------------------------------------------------------------------ comments, replies, praise

    private static void comments(ApiServer s) {
        s.route("comment/more", (q, srv) -> {
            JsonObject m = byId(srv, "scenics", p(q, "id"), "景点不存在");
            return commentPage(srv, q, "1".equals(s(m, "is_museum")) ? "14" : "1", s(m, "id"));
        });
        s.route("comment/exhibition", (q, srv) -> commentPage(srv, q, "16", s(byId(srv, "exhibitions", p(q, "id"), "展览不存在"), "id")));
        s.route("comment/destination", (q, srv) -> commentPage(srv, q, "20", s(byId(srv, "cities", idp(q, "city_id"), "城市不存在"), "id")));
        s.route("comment/add", (q, srv) -> {
            JsonObject m = byId(srv, "scenics", p(q, "id"), "景点不存在");
            return post(srv, q, "1".equals(s(m, "is_museum")) ? "14" : "1", s(m, "id"), "");
        });
        s.route("comment/exhibition/add", (q, srv) -> post(srv, q, "16", s(byId(srv, "exhibitions", p(q, "id"), "展览不存在"), "id"), ""));
        s.route("comment/destination/add", (q, srv) -> post(srv, q, "20", s(byId(srv, "cities", idp(q, "city_id"), "城市不存在"), "id"), ""));
        s.route("comment/reply", (q, srv) -> post(srv, q, "5", s(byId(srv, "comments", p(q, "comment_id"), "评论不存在"), "id"), p(q, "comment_id")));
        s.route("fm/comment/add", (q, srv) -> {
            String reply = p(q, "reply_comment_id"), type = idp(q, "obj_type_id");
            if (!reply.isEmpty()) {
                return post(srv, q, "5", s(byId(srv, "comments", reply, "评论不存在"), "id"), reply);
            }
            String id = need(q, "obj_id", "缺少obj_id");
            Map<String, String> tables = new HashMap<String, String>();
            for (String[] t : new String[][]{{"1", "scenics"}, {"14", "scenics"}, {"13", "fm_audios"}, {"16", "exhibitions"}, {"17", "courses"}, {"20", "cities"}}) {
                tables.put(t[0], t[1]);
            }
            check(tables.containsKey(type), "不支持的评论对象");
            check(find(rows(srv, tables.get(type)), "id", id) != null || "1".equals(type) && find(rows(srv, "fm_audios"), "id", id) != null, "评论对象不存在");
            return post(srv, q, type, id, "");
        });
        s.route("comment/praise", (q, srv) -> {
            JsonObject c = byId(srv, "comments", p(q, "comment_id"), "评论不存在"), u = user(srv, q);
            boolean on = flip(srv, "likes", u, "5", s(c, "id"));
            return o("upvote_cnt", comment(srv, u, c).get("upvote_cnt"), "is_upvote", on ? 1 : 0);
        });
        s.route("comment/delete", (q, srv) -> {
            JsonObject u = user(srv, q);
            int removed = 0;
            for (String id : s(sub(q, "param"), "commentIds").split(",")) {
                removed += drop(srv.table("comments"), "id", id.trim(), "uid", s(u, "uid"));
            }
            check(removed > 0, "评论不存在");
            return new JsonObject();
        });
        s.route("comment/mine", (q, srv) -> {
            List<JsonObject> out = map(where(rows(srv, "comments"), "uid", s(user(srv, q), "uid")),
                    c -> o("id", c.get("id"), "type", i(c, "obj_type_id") == 5 ? 1 : i(c, "obj_type_id"), "content", s(c, "content"), "create_time", s(c, "mdate")));
            Collections.reverse(out);
            return page(out, q, "comments");
        });
        s.route("comment/audio", (q, srv) -> page(comments(srv, q, where(rows(srv, "comments"), "obj_type_id", idp(q, "obj_type_id"),
                "obj_id", need(q, "obj_id", "缺少obj_id"))), q, "items"));
        s.route("comment/from-me", (q, srv) -> page(comments(srv, q, where(rows(srv, "comments"), "uid", s(user(srv, q), "uid"),
                "obj_type_id", idp(q, "obj_type_id"))), q, "items"));
        s.route("comment/to-me", (q, srv) -> {
            String uid = s(user(srv, q), "uid");
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject c : where(rows(srv, "comments"), "obj_type_id", "5")) {
                if (uid.equals(s(find(rows(srv, "comments"), "id", s(c, "reply_comment_id")), "uid"))) {
                    out.add(c);
                }
            }
            return page(comments(srv, q, out), q, "items");
        });
        s.route("digg/mine", (q, srv) -> {
            List<JsonObject> liked = map(where(rows(srv, "likes"), "uid", s(user(srv, q), "uid"), "obj_type_id", "5"),
                    l -> find(rows(srv, "comments"), "id", s(l, "obj_id")));
            liked.removeIf(c -> c == null); // a liked comment deleted since is skipped
            return page(comments(srv, q, where(liked, "obj_type_id", idp(q, "obj_type_id"))), q, "items");
        });
        s.route("digg/to-me", (q, srv) -> {
            JsonObject u = user(srv, q);
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject c : where(rows(srv, "comments"), "uid", s(u, "uid"), "obj_type_id", idp(q, "obj_type_id"))) {
                for (JsonObject l : where(rows(srv, "likes"), "obj_type_id", "5", "obj_id", s(c, "id"))) {
                    JsonObject who = find(rows(srv, "users"), "uid", s(l, "uid"));
                    out.add(set(comment(srv, u, c), "reply_user_id", s(who, "uid"), "reply_user", s(who, "nickName"), "mdate", s(l, "mdate")));
                }
            }
            return page(out, q, "items");
        });
    }

    /** One page of an object's comments, as the "more comments" lists read it (under comment_list and zhanlan_comment). */
    private static JsonObject commentPage(ApiServer s, Map<String, String> q, String type, String id) {
        JsonObject list = env(page(comments(s, q, where(rows(s, "comments"), "obj_type_id", type, "obj_id", id)), q, "items"));
        return o("comment_list", list, "zhanlan_comment", list);
    }

    /** Keeps a comment the app posts (text, pictures by file name) on the object; a reply names the comment it answers. */
    private static JsonObject post(ApiServer s, Map<String, String> q, String type, String id, String replyTo) throws Fail {
        JsonObject u = user(s, q);
        String content = need(q, "content", "评论内容不能为空");
        JsonArray imgs = new JsonArray();
        int n = nextId(s, "comments");
        for (String f : p(q, "imgs[]").split(",")) {
            if (!f.trim().isEmpty()) {
                imgs.add(o("img_url", "image/comment/" + n + "_" + (imgs.size() + 1) + ".jpg", "name", f.trim()));
            }
        }
        JsonObject c = o("id", n, "obj_type_id", Integer.parseInt(type), "obj_id", id, "uid", s(u, "uid"), "nickname", s(u, "nickName"),
                "headimg", s(u, "thirdImg"), "content", content, "mdate", now(), "cdate", now().substring(0, 10), "score", p(q, "score"),
                "upvote_cnt", 0, "imgs", imgs, "reply_comment_id", replyTo, "title", p(q, "title"));
        s.table("comments").add(c);
        return o("comment", comment(s, u, c), "id", n);
    }

    /** Comments as the app reads them, newest first. */
    private static List<JsonObject> comments(ApiServer s, Map<String, String> q, List<JsonObject> list) {
        JsonObject u = userOrNull(s, q);
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject c : list) {
            out.add(0, comment(s, u, c));
        }
        return out;
    }

    /** One comment with its live upvote count, this user's upvote, its replies and, for a reply, what it answers. */
    private static JsonObject comment(ApiServer s, JsonObject u, JsonObject c) {
        List<JsonObject> likes = where(rows(s, "likes"), "obj_type_id", "5", "obj_id", s(c, "id"));
        JsonArray replys = new JsonArray();
        for (JsonObject r : where(rows(s, "comments"), "obj_type_id", "5", "reply_comment_id", s(c, "id"))) {
            replys.add(set(r.deepCopy(), "reply_user", s(c, "nickname"), "reply_user_id", s(c, "uid"), "reply_content", s(c, "content")));
        }
        JsonObject x = set(c.deepCopy(), "upvote_cnt", i(c, "upvote_cnt") + likes.size(), "is_upvote", mine(u, likes) ? 1 : 0, "replys", replys,
                "from", "来自" + ("5".equals(s(c, "obj_type_id")) ? "回复" : "泰国导览"));
        JsonObject to = s(c, "reply_comment_id").isEmpty() ? null : find(rows(s, "comments"), "id", s(c, "reply_comment_id"));
        return to == null ? x : set(x, "reply_user", s(to, "nickname"), "reply_user_id", s(to, "uid"), "reply_content", s(to, "content"));
    }

    // ------------------------------------------------------------------ courses

    private static void courses(ApiServer s) {
        s.route("course/home", (q, srv) -> {
            List<JsonObject> tags = new ArrayList<JsonObject>();
            for (JsonObject c : rows(srv, "courses")) {
                if (find(tags, "id", s(c, "cate_id")) == null) {
                    tags.add(o("id", s(c, "cate_id"), "name", s(c, "tag")));
                }
            }
            return o("items", courses(where(rows(srv, "courses"), "hot", "1")), "tags", tags);
        });
        s.route("course/list", (q, srv) -> page(courses(where(rows(srv, "courses"), "cate_id", idp(q, "cate_id"))), q, "items"));
        // A course is opened by its own id or by its album's id (the lists pass album_id, collections and orders the id).
        s.route("course/detail", (q, srv) -> {
            JsonObject c = find(rows(srv, "courses"), "album_id", p(q, "id"));
            return course(srv, q, c != null ? c : byId(srv, "courses", p(q, "id"), "课程不存在"));
        });
        s.route("course/group/detail", (q, srv) -> course(srv, q, byId(srv, "courses", p(q, "id"), "课程不存在")));
        s.route("course/chapter", (q, srv) -> {
            JsonObject c = byId(srv, "courses", p(q, "id"), "课程不存在");
            String album = p(q, "album_id").equals(s(c, "album_id")) ? "" : p(q, "album_id");
            return a(map(where(rows(c.getAsJsonArray("chapters")), "album_id", album),
                    x -> o("title", s(x, "title"), "album_info", o("id", s(x, "album_id")), "chapter", x.get("chapter"))));
        });
        s.route("course/comment/add", (q, srv) -> {
            JsonObject u = user(srv, q), order = byId(srv, "orders", p(q, "id"), "订单不存在");
            check(s(order, "uid").equals(s(u, "uid")) && s(order, "product_no").startsWith("K"), "订单不存在");
            return post(srv, q, "17", s(order, "product_no").substring(1), "");
        });
        ApiServer.Route list = (q, srv) -> o("comment", env(page(comments(srv, q, where(rows(srv, "comments"), "obj_type_id", "17",
                "obj_id", s(byId(srv, "courses", p(q, "id"), "课程不存在"), "id"))), q, "items")));
        s.route("course/comment/list", list);
        s.route("course/group/comment/list", list);
    }

    /** Courses as the lists show them (HotCourseBean). */
    private static List<JsonObject> courses(List<JsonObject> list) throws Fail {
        return map(list, c -> copy(c, "chapters"));
    }

    /** One course in full, with this user's purchase. */
    private static JsonObject course(ApiServer s, Map<String, String> q, JsonObject c) {
        boolean paid = owns(s, userOrNull(s, q), "K" + s(c, "id"));
        return set(c.deepCopy(), "has_pay", paid ? 1 : 0, "is_buy", paid ? "1" : "0");
    }

    // ------------------------------------------------------------------ destination page: impression, topics with audio replies

    private static void destination(ApiServer s) {
        s.route("impression", (q, srv) -> {
            String id = p(q, "destination_city_id").isEmpty() ? idp(q, "city_id") : p(q, "destination_city_id");
            id = id.isEmpty() ? s(rows(srv, "cities").get(0), "id") : id;
            JsonObject c = byId(srv, "cities", id, "目的地不存在"), u = userOrNull(srv, q);
            List<JsonObject> here = where(rows(srv, "scenics"), "city_id", id), shows = news(where(rows(srv, "exhibitions"), "city_id", id));
            JsonArray pics = new JsonArray(), vods = new JsonArray();
            for (JsonObject r : here) {
                pics.addAll(r.getAsJsonArray("pics"));
                vods.addAll(r.getAsJsonArray("vods"));
            }
            List<JsonObject> museumTypes = new ArrayList<JsonObject>(), showTypes = new ArrayList<JsonObject>();
            for (List<JsonObject> types : Arrays.asList(museumTypes, showTypes)) {
                types.add(o("id", "0", "ttype", "0", "name", "全部", "select", true));
            }
            for (JsonObject r : where(here, "is_museum", "1")) {
                if (find(museumTypes, "id", s(r, "cate_id")) == null) {
                    museumTypes.add(o("id", s(r, "cate_id"), "ttype", s(r, "cate_id"), "name", s(r.getAsJsonArray("cate").get(0).getAsJsonObject(), "name"), "select", false));
                }
            }
            for (JsonObject e : shows) {
                if (find(showTypes, "ttype", s(e, "ttype")) == null) {
                    showTypes.add(o("id", s(e, "ttype"), "ttype", s(e, "ttype"), "name", s(e, "tag"), "select", false));
                }
            }
            List<JsonObject> said = comments(srv, q, where(rows(srv, "comments"), "obj_type_id", "20", "obj_id", id));
            return o("fm", env(page(audios(srv, q, where(rows(srv, "fm_audios"), "city_id", id)), new HashMap<String, String>(), "items")),
                    "topic", env(o("items", topics(srv, u, where(rows(srv, "topics"), "city_id", id)).get("items"))),
                    "culture_package", env(o("items", map(where(rows(srv, "fm_albums"), "country_id", s(c, "country_id")), al -> album(srv, q, al)))),
                    "weather", env(o("data", o("today", c.get("weather")))),
                    "media", env(o("data", o("num", String.valueOf(pics.size()), "pics", pics, "vods", vods))),
                    "area", env(o("data", set(copy(c, "weather", "lat", "lng", "country_id", "province_id", "pid", "level", "abroad", "en_name", "id"), "city_id", s(c, "id")))),
                    "nav_menu", env(o("data", o("scenic", o("menu", "景区", "sub_menu", new JsonArray()), "museum", o("menu", "博物馆", "sub_menu", museumTypes),
                            "zhanlan", o("menu", "展览", "sub_menu", showTypes)))),
                    "scenic", env(o("items", map(where(here, "is_museum", "0"), r -> brief(srv, u, r)))),
                    "museum", env(o("items", map(where(here, "is_museum", "1"), r -> brief(srv, u, r)))), "zhanlan_list", env(o("items", shows)),
                    "comment_img", env(o("items", pictures(said))), "comment", env(page(said, q, "items")),
                    "map", env(o("data", o("map_pic", "image/city/" + id + "_map.jpg"))));
        });
        s.route("topic/list", (q, srv) -> topics(srv, userOrNull(srv, q), where(rows(srv, "topics"), "city_id", s(byId(srv, "cities", idp(q, "city_id"), "目的地不存在"), "id"))));
        s.route("topic/detail", (q, srv) -> topics(srv, userOrNull(srv, q), Collections.singletonList(byId(srv, "topics", p(q, "topic_id"), "话题不存在"))));
        s.route("topic/add", nested("topic_add", (q, srv) -> {
            JsonObject u = user(srv, q), c = byId(srv, "cities", idp(q, "city_id"), "目的地不存在");
            JsonObject t = o("id", String.valueOf(nextId(srv, "topics")), "city_id", s(c, "id"), "user_id", s(u, "uid"), "nickname", s(u, "nickName"),
                    "headerimg", s(u, "thirdImg"), "content", need(q, "content", "话题内容不能为空"), "cdate", now().substring(0, 10), "mdate", now(),
                    "listen_num", 0, "recommend", 0, "reply_list", new JsonArray());
            srv.table("topics").add(t);
            return t;
        }));
        s.route("topic/reply", nested("topic_reply", (q, srv) -> {
            JsonObject u = user(srv, q), p = sub(q, "param"), t = byId(srv, "topics", s(p, "topic_id"), "话题不存在");
            check(!p(q, "audio").isEmpty(), "请先录音");
            String id = s(t, "id") + (t.getAsJsonArray("reply_list").size() + 1);
            JsonObject r = o("id", id, "uid", s(u, "uid"), "headerimg", s(u, "thirdImg"), "upvote_cnt", 0, "audio_time", i(p, "audio_time"), "audio_url", "audio/topic/" + id + ".mp3");
            t.getAsJsonArray("reply_list").add(r);
            return r;
        }));
        s.route("topic/upvote", nested("upvote", (q, srv) -> {
            JsonObject u = user(srv, q);
            return o("is_upvote", flip(srv, "likes", u, "21", s(reply(srv, need(q, "comment_id", "缺少comment_id")), "id")) ? 1 : 0);
        }));
        s.route("topic/upvote/count", nested("upvote_cnt", (q, srv) -> {
            JsonObject r = reply(srv, need(q, "comment_id", "缺少comment_id"));
            return o("upvote_cnt", i(r, "upvote_cnt") + where(rows(srv, "likes"), "obj_type_id", "21", "obj_id", s(r, "id")).size());
        }));
    }

    /** A route whose answer (or refusal) is nested in its own envelope under KEY, as the topic calls read it. */
    private static ApiServer.Route nested(String key, ApiServer.Route route) {
        return (q, srv) -> {
            try {
                return o(key, env(route.answer(q, srv)));
            } catch (Fail f) {
                return o(key, o("errorCode", f.code, "errorMsg", f.getMessage()));
            }
        };
    }

    private static JsonObject reply(ApiServer s, String id) throws Fail {
        for (JsonObject t : rows(s, "topics")) {
            JsonObject r = find(rows(t.getAsJsonArray("reply_list")), "id", id);
            if (r != null) {
                return r;
            }
        }
        throw new Fail("0", "回复不存在");
    }

    /** Topics as the topic beans read them (recommended, all, the user's own, plain list), newest first, with live reply upvotes. */
    private static JsonObject topics(ApiServer s, JsonObject u, List<JsonObject> list) {
        List<JsonObject> all = new ArrayList<JsonObject>();
        for (JsonObject topic : list) {
            JsonObject t = topic.deepCopy();
            int up = 0;
            for (JsonObject r : rows(t.getAsJsonArray("reply_list"))) {
                List<JsonObject> likes = where(rows(s, "likes"), "obj_type_id", "21", "obj_id", s(r, "id"));
                up += i(set(r, "upvote_cnt", i(r, "upvote_cnt") + likes.size(), "is_upvote", mine(u, likes) ? 1 : 0), "upvote_cnt");
            }
            all.add(0, set(t, "reply_num", t.getAsJsonArray("reply_list").size(), "upvote_cnt", String.valueOf(up)));
        }
        return o("recommend_topic", env(o("items", where(all, "recommend", "1"))), "topic_all", env(o("items", all)),
                "topic_list", env(o("items", u == null ? new ArrayList<JsonObject>() : where(all, "user_id", s(u, "uid")))), "items", all);
    }

    // ------------------------------------------------------------------ cart, orders, payment, coupons

    private static void shop(ApiServer s) {
        s.route("cart/add", (q, srv) -> {
            JsonObject u = user(srv, q);
            for (String id : need(q, "goods_id", "请选择商品").split(",")) {
                String goods = s(byId(srv, "scenics", id.trim(), "商品不存在"), "id");
                drop(srv.table("cart"), "uid", s(u, "uid"), "obj_id", goods);
                srv.table("cart").add(o("uid", s(u, "uid"), "obj_id", goods));
            }
            return new JsonPrimitive("已加入购物车");
        });
        s.route("cart/delete", (q, srv) -> {
            JsonObject u = user(srv, q);
            for (String id : need(q, "cart_ids", "请选择要删除的商品").split(",")) {
                drop(srv.table("cart"), "uid", s(u, "uid"), "obj_id", id.trim());
            }
            return a(cart(srv, u));
        });
        s.route("cart/list/", (q, srv) -> a(cart(srv, user(srv, q))));
        s.route("cart/count/", (q, srv) -> new JsonPrimitive(cart(srv, user(srv, q)).size()));
        s.route("pay/order", (q, srv) -> {
            JsonObject p = sub(q, "param");
            q.put("access_token", s(p, "access_token"));
            List<String> nos = new ArrayList<String>();
            for (String id : s(p, "product_no").isEmpty() ? s(p, "order_id").split(",") : new String[0]) {
                if (!id.trim().isEmpty()) {
                    nos.add((i(p, "obj_type") == 2 ? "C" : i(p, "obj_type") == 3 ? "N" : "S") + id.trim());
                }
            }
            if (!s(p, "product_no").isEmpty()) {
                nos.addAll(Arrays.asList(s(p, "product_no").split(",")));
            }
            return prepay(order(srv, user(srv, q), nos, s(p, "price"), i(p, "pay_type"), s(p, "out_trade_no"), "", ""), i(p, "pay_type"));
        });
        s.route("course/pay", (q, srv) -> {
            String no = need(q, "product_no", "请选择课程");
            product(srv, no);
            String price = s(byId(srv, "courses", no.substring(1), "课程不存在"), "2".equals(p(q, "price_type")) ? "groupon_price" : "price");
            String again = p(q, "order_id").isEmpty() ? "" : s(myOrder(srv, q, "id", p(q, "order_id")), "out_trade_no");
            JsonObject order = order(srv, user(srv, q), Collections.singletonList(no), price, n(q, "pay_type", 1), again, p(q, "price_type"), p(q, "phone"));
            return o("unifiedorder", env(o("prepay_info", prepay(order, n(q, "pay_type", 1)))));
        });
        s.route("wallet/recharge", (q, srv) -> {
            JsonObject p = sub(q, "param");
            q.put("access_token", s(p, "access_token"));
            JsonObject u = user(srv, q);
            check(num(s(p, "price")) > 0, "请输入充值金额");
            return prepay(order(srv, u, Collections.singletonList("R" + s(p, "price")), s(p, "price"), i(p, "pay_type"), "", "", ""), i(p, "pay_type"));
        });
        s.route("order/", (q, srv) -> o("pay_status", ApiServer.isPaid(s(myOrder(srv, q, "out_trade_no", p(q, "_rest").split("/")[0]), "out_trade_no")) ? "1" : "0"));
        s.route("pay/weixin/check/", (q, srv) -> paidOrFail(myOrder(srv, q, "out_trade_no", p(q, "_rest"))));
        s.route("course/order/detail", (q, srv) -> paidOrFail(myOrder(srv, q, "id", p(q, "id"))));
        s.route("order/list", (q, srv) -> orderPage(srv, q, false, p(q, "pay_status")));
        s.route("course/order/list", (q, srv) -> page(orders(srv, user(srv, q), true, p(q, "pay_status")), q, "items"));
        s.route("coupon/list", (q, srv) -> coupons(srv, user(srv, q), -1));
        s.route("coupon/check", (q, srv) -> coupons(srv, user(srv, q), num(need(q, "price", "缺少价格"))));
        s.route("coupon/give", (q, srv) -> give(srv, user(srv, q), "3"));
    }

    /** The user's cart as CartBean records. */
    private static List<JsonObject> cart(ApiServer s, JsonObject u) throws Fail {
        return map(where(rows(s, "cart"), "uid", s(u, "uid")), c -> {
            JsonObject g = byId(s, "scenics", s(c, "obj_id"), "商品不存在");
            return o("obj_id", s(g, "id"), "name", s(g, "name"), "city_name", s(byId(s, "cities", s(g, "city_id"), ""), "name"),
                    "country_name", s(byId(s, "countries", s(g, "country_id"), ""), "name"), "intro_pic_id", s(g, "intro_pic_id"),
                    "price", s(g, "price"), "obj_type", 1, "product_no", s(g, "product_no"));
        });
    }

    /** A product by its number (see the class comment): name, price, picture, object type and id. */
    private static JsonObject product(ApiServer s, String no) throws Fail {
        String id = no.length() > 1 ? no.substring(1) : "";
        if (no.startsWith("S")) {
            JsonObject g = byId(s, "scenics", id, "商品不存在");
            return o("name", s(g, "name"), "price", s(g, "price"), "pic", s(g, "intro_pic_id"), "obj_type", 1, "obj_id", id);
        } else if (no.startsWith("K")) {
            JsonObject c = byId(s, "courses", id, "课程不存在");
            return o("name", s(c, "title"), "price", s(c, "price"), "pic", s(c, "cover_img"), "obj_type", 4, "obj_id", id);
        } else if (no.startsWith("R")) {
            return o("name", "钱包充值", "price", id, "pic", "", "obj_type", 9, "obj_id", "0");
        }
        for (JsonObject r : no.startsWith("C") || no.startsWith("N") ? rows(s, "scenics") : new ArrayList<JsonObject>()) {
            JsonObject x = find(rows(r.getAsJsonObject("goods").getAsJsonArray(no.startsWith("C") ? "city_package" : "country_package")), "product_no", no);
            if (x != null) {
                return o("name", s(x, "product_name"), "price", s(x, "price"), "pic", s(x, "pic_url"), "obj_type", x.get("obj_type"), "obj_id", id);
            }
        }
        throw new Fail("0", "商品不存在");
    }

    /** The user's unpaid order for the products, new or (same out_trade_no) reused; 507 when one is owned already. Wallet pay is not open. */
    private static JsonObject order(ApiServer s, JsonObject u, List<String> nos, String price, int payType, String outTradeNo, String priceType, String phone) throws Fail {
        check(!nos.isEmpty(), "请选择商品");
        check(payType != 3, "钱包支付暂未开通，请选择微信或支付宝");
        List<String> names = new ArrayList<String>();
        double total = 0;
        for (String no : nos) {
            JsonObject pr = product(s, no);
            names.add(s(pr, "name"));
            total += num(s(pr, "price"));
            if (!no.startsWith("R") && owns(s, u, no)) {
                throw new Fail("507", "您已购买过" + s(pr, "name"));
            }
        }
        JsonObject old = outTradeNo.isEmpty() ? null : find(where(rows(s, "orders"), "uid", s(u, "uid")), "out_trade_no", outTradeNo);
        if (old != null) {
            return old;
        }
        JsonObject first = product(s, nos.get(0));
        int id = nextId(s, "orders");
        String sum = String.format("%.2f", total);
        JsonObject order = o("id", id, "out_trade_no", "TG" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id, "uid", s(u, "uid"),
                "product_no", String.join(",", nos), "obj_names", String.join("、", names), "obj_type", first.get("obj_type"), "obj_id", s(first, "obj_id"),
                "cover_img", s(first, "pic"), "price", sum, "pay_price", price.isEmpty() ? sum : price, "pay_type", payType, "price_type", priceType,
                "telephone", phone.isEmpty() ? s(u, "telephone") : phone, "cdate", now(), "has_groupon", "2".equals(priceType) ? "1" : "0",
                "groupon_id", nos.get(0).startsWith("K") ? s(first, "obj_id") : "");
        s.table("orders").add(order);
        return order;
    }

    /** What the app hands to WeChat / Alipay for an order (the payment services are not reachable: it stays unpaid). */
    private static JsonObject prepay(JsonObject order, int payType) {
        String no = s(order, "out_trade_no"), nonce = Long.toHexString(RANDOM.nextLong());
        // Several of these fields differ from what the public payment services produce. For WeChat
        // Pay app payments, appid and partnerid are the merchant's registered ids and prepayid
        // comes from WeChat's unified-order call. There, sign is a hash over the sorted fields
        // together with the merchant key. In this stub, appid and partnerid are fixed, prepayid is
        // "wx" plus the trade number, and sign is the upper-case hex of a Java hashCode of trade
        // number and nonce. For pay_type 5, sign is only an unsigned out_trade_no, total_amount
        // and subject query, while a real Alipay app-pay order string also carries app_id, method,
        // biz_content and an RSA signature.
        return o("appid", "wx-stand-in", "partnerid", "1900000109", "prepayid", "wx" + no, "noncestr", nonce,
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay",
                "sign", payType == 5 ? "out_trade_no=" + no + "&total_amount=" + s(order, "pay_price") + "&subject=" + s(order, "obj_names")
                        : Integer.toHexString((no + nonce).hashCode()).toUpperCase(), "out_trade_no", no, "order_id", s(order, "id"));
    }

    /** An order by one of its fields; when the request carries a user, only that user's. */
    private static JsonObject myOrder(ApiServer s, Map<String, String> q, String field, String key) throws Fail {
        JsonObject u = userOrNull(s, q), order = key.isEmpty() ? null : find(where(rows(s, "orders"), "uid", u == null ? "" : s(u, "uid")), field, key);
        check(order != null, "订单不存在");
        return order;
    }

    private static JsonObject paidOrFail(JsonObject order) throws Fail {
        check(ApiServer.isPaid(s(order, "out_trade_no")), "订单尚未支付");
        return o("out_trade_no", s(order, "out_trade_no"), "pay_status", "1");
    }

    /** One page of the user's orders (OrderListBean: under "order", with the number of unpaid ones). */
    private static JsonObject orderPage(ApiServer s, Map<String, String> q, boolean course, String payStatus) throws Fail {
        JsonObject u = user(s, q);
        return set(page(orders(s, u, course, payStatus), q, "order"), "not_pay_num", String.valueOf(orders(s, u, course, "0").size()));
    }

    /** The user's course (K) or other orders, newest first; pay_status "1" paid, "0" unpaid, empty or "-1" all. */
    private static List<JsonObject> orders(ApiServer s, JsonObject u, boolean course, String payStatus) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject order : where(rows(s, "orders"), "uid", s(u, "uid"))) {
            String paid = ApiServer.isPaid(s(order, "out_trade_no")) ? "1" : "0", nos = s(order, "product_no"), day = s(order, "cdate").substring(0, 10);
            if (nos.startsWith("K") == course && !nos.startsWith("R") && (payStatus.isEmpty() || payStatus.equals("-1") || payStatus.equals(paid))) {
                JsonArray info = new JsonArray();
                for (JsonObject r : rows(s, "scenics")) {
                    if (!Collections.disjoint(Arrays.asList(nos.split(",")), Arrays.asList("S" + s(r, "id"), "C" + s(r, "city_id"), "N" + s(r, "country_id")))) {
                        info.add(brief(s, u, r));
                    }
                }
                out.add(0, set(order.deepCopy(), "obj_info", info, "pay_status", paid, "course_status", "1".equals(paid) ? "已购买" : "待支付", "type", course ? "course" : "scenic",
                        "create_time", s(order, "cdate"), "price", num(s(order, "price")), "should_pay", num(s(order, "pay_price")), "valid_start_date", day,
                        "valid_end_date", (Integer.parseInt(day.substring(0, 4)) + 1) + day.substring(4), "is_expire", "0"));
            }
        }
        return out;
    }

    /** The user's coupons (CouponListBean, status 1 = usable now); with a price, only those usable for it, best first. */
    private static JsonObject coupons(ApiServer s, JsonObject u, double price) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        String today = now().substring(0, 10);
        int usable = 0;
        for (JsonObject c : where(rows(s, "user_coupons"), "uid", s(u, "uid"))) {
            boolean ok = i(c, "status") == 1 && s(c, "end_time").compareTo(today) >= 0;
            usable += ok ? 1 : 0;
            if (price < 0 || ok && num(s(c, "limit_price")) <= price) {
                out.add(set(c.deepCopy(), "status", ok ? 1 : 0));
            }
        }
        if (price >= 0) {
            out.sort((x, y) -> Double.compare(num(s(y, "discount")), num(s(x, "discount"))));
        }
        return o("coupon", out, "can_use_num", price < 0 ? usable : out.size(), "telephone", s(u, "telephone"));
    }

    /** Gives the user a coupon of the template, once. */
    private static JsonObject give(ApiServer s, JsonObject u, String template) throws Fail {
        check(find(where(rows(s, "user_coupons"), "uid", s(u, "uid")), "coupon_id", template) == null, "您已经领取过了");
        JsonObject t = byId(s, "coupons", template, "优惠券不存在");
        JsonObject c = o("id", nextId(s, "user_coupons"), "uid", s(u, "uid"), "coupon_id", i(t, "id"), "name", s(t, "name"), "discount", s(t, "discount"),
                "limit_price", s(t, "limit_price"), "status", 1, "end_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + i(t, "days") * DAY)));
        s.table("user_coupons").add(c);
        return c;
    }

    // ------------------------------------------------------------------ the user's own pages: data, collections, messages, feedback, sharing

    private static void mine(ApiServer s) {
        s.route("user/data", (q, srv) -> {
            JsonObject u = user(srv, q);
            List<JsonObject> paid = new ArrayList<JsonObject>();
            for (JsonObject r : rows(srv, "scenics")) {
                if (paid(srv, u, r)) {
                    paid.add(set(brief(srv, u, r), "scenic_id", s(r, "id")));
                }
            }
            return o("scenic_order", env(o("items", paid)));
        });
        s.route("user/mine", (q, srv) -> {
            JsonObject u = user(srv, q);
            return o("charge_info", env(o("purse", o("money", num(s(u, "overageMoney"))))), "coupon_info", env(coupons(srv, u, -1)),
                    "waitpay_info", env(orderPage(srv, q, false, "0")), "course_waitpay_info", env(orderPage(srv, q, true, "0")));
        });
        s.route("wallet", (q, srv) -> o("purse", o("money", num(s(user(srv, q), "overageMoney"))), "max_purse_recharge", o("excharge", 100, "give", 20)));
        s.route("wallet/logs", (q, srv) -> {
            List<JsonObject> out = where(rows(srv, "purse_logs"), "uid", s(user(srv, q), "uid"));
            Collections.reverse(out);
            return o("purses_logs", out);
        });
        s.route("message/list", (q, srv) -> {
            String uid = s(user(srv, q), "uid");
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject m : rows(srv, "messages")) {
                if (s(m, "uid").isEmpty() || s(m, "uid").equals(uid)) {
                    out.add(0, m);
                }
            }
            return page(out, q, "items");
        });
        s.route("collect/check", (q, srv) -> o("is_fav", !p(q, "fav_id").isEmpty()
                && find(where(rows(srv, "collects"), "uid", s(user(srv, q), "uid"), "type", collectType(q)), "fav_id", p(q, "fav_id")) != null ? 1 : 0));
        s.route("collect/toggle", (q, srv) -> {
            JsonObject u = user(srv, q);
            String type = collectType(q), id = need(q, "fav_id", "缺少fav_id");
            collectable(srv, type, id);
            if (drop(srv.table("collects"), "uid", s(u, "uid"), "type", type, "fav_id", id) > 0) {
                return o("is_fav", 0);
            }
            srv.table("collects").add(o("uid", s(u, "uid"), "type", type, "fav_id", id, "mdate", now()));
            return o("is_fav", 1);
        });
        s.route("collect/list", (q, srv) -> {
            JsonObject u = user(srv, q);
            String type = need(q, "type", "缺少type");
            List<JsonObject> out = map(where(rows(srv, "collects"), "uid", s(u, "uid"), "type", type), c -> {
                JsonObject r = collectable(srv, type, s(c, "fav_id"));
                return "13".equals(type) ? audio(srv, q, r) : Arrays.asList("1", "14", "15").contains(type) ? brief(srv, u, r) : r;
            });
            Collections.reverse(out);
            return "5".equals(type) ? a(out) : page("17".equals(type) ? courses(out) : out, q, "13".equals(type) ? "items" : "17".equals(type) ? "course_list" : "scenics");
        });
        s.route("feedback/suggest", (q, srv) -> {
            JsonObject p = sub(q, "param"), advice = p.getAsJsonObject("app_advise"), u = userOrNull(srv, q);
            check(advice != null && (!s(advice, "detail").isEmpty() || !s(advice, "errors").matches("\\[?]?")) || !p(q, "imgs[]").isEmpty() || !p(q, "audio").isEmpty(),
                    "请填写纠错内容");
            srv.table("suggestions").add(o("uid", u == null ? "" : s(u, "uid"), "param", p, "phone", p(q, "phone"), "exhibiton_num", p(q, "exhibiton_num"),
                    "city_id", p(q, "city_id"), "country_id", p(q, "country_id"), "imgs", p(q, "imgs[]"), "audio", p(q, "audio"), "create_time", now()));
            System.out.println("API stand-in stored a correction of scenic " + s(p, "scenic_id") + " (source " + s(p, "source") + "), pictures: " + p(q, "imgs[]"));
            return new JsonObject();
        });
        s.route("feedback/send", (q, srv) -> {
            JsonObject u = userOrNull(srv, q);
            JsonObject f = o("uid", u == null ? "" : s(u, "uid"), "content", need(q, "content", "请输入反馈内容"), "phone", p(q, "phone"), "create_time", now(), "reply_content", "");
            srv.table("feedback").add(f);
            return f;
        });
        s.route("feedback/list", (q, srv) -> {
            List<JsonObject> out = where(rows(srv, "feedback"), "uid", s(user(srv, q), "uid"));
            Collections.reverse(out);
            return o("items", out);
        });
        s.route("survey", (q, srv) -> {
            JsonObject v = find(rows(srv, "surveys"), "id", p(q, "id"));
            if (v == null) {
                throw new Fail("0", "问卷不存在").with(o("questions", new JsonArray()));
            }
            return o("basis", o("name", s(v, "name"), "reward_desc", s(v, "reward_desc")), "questions", v.get("pages"));
        });
        s.route("survey/answer", (q, srv) -> {
            JsonObject u = user(srv, q), p = sub(q, "param"), v = byId(srv, "surveys", s(p, "id"), "问卷不存在");
            List<JsonObject> answers = p.getAsJsonArray("questions") == null ? new ArrayList<JsonObject>() : rows(p.getAsJsonArray("questions"));
            for (JsonElement page : v.getAsJsonArray("pages")) {
                for (JsonObject question : where(rows(page.getAsJsonArray()), "is_required", "1")) {
                    JsonObject a = find(answers, "id", s(question, "id"));
                    check(a != null && a.getAsJsonArray("options") != null && a.getAsJsonArray("options").size() > 0, "请回答：" + s(question, "title"));
                }
            }
            check(find(where(rows(srv, "survey_answers"), "uid", s(u, "uid")), "survey_id", s(v, "id")) == null, "您已经提交过这份问卷了");
            srv.table("survey_answers").add(o("uid", s(u, "uid"), "survey_id", s(v, "id"), "questions", answers, "create_time", now()));
            boolean had = find(where(rows(srv, "user_coupons"), "uid", s(u, "uid")), "coupon_id", "3") != null;
            throw said(had ? "提交成功，感谢您的参与" : "提交成功，您已获得" + s(give(srv, u, "3"), "name"));
        });
        s.route("redpacket", (q, srv) -> {
            JsonObject u = userOrNull(srv, q);
            boolean got = u != null && find(where(rows(srv, "user_coupons"), "uid", s(u, "uid")), "coupon_id", "3") != null;
            return o("msg", got ? "您已领取分享红包，快去使用吧" : "分享泰国导览给好友，即得8元优惠券", "is_product_miniprogram", "0",
                    "img_url", "image/redpacket/main.png", "open_url", "page/share", "share_menu", "1", "float_icon", "image/redpacket/icon.gif");
        });
        s.route("share/app", (q, srv) -> o("share_title", "泰国导览：听懂泰国的每一处风景", "share_url", "page/share", "share_content", "曼谷、清迈、普吉岛中文语音讲解，一键收听。"));
        s.route("member/getfree", (q, srv) -> o("info", "新用户注册即送7天会员，全部讲解免费听", "free_days", "7"));
        s.route("member/share/", (q, srv) -> {
            JsonObject u = user(srv, q);
            String code = "S" + s(u, "uid");
            JsonObject info = o("title", s(u, "nickName") + "邀请你一起听泰国", "desc", "注册即得8元优惠券", "url", "page/share?code=" + code, "icon", "image/share/icon.png");
            return o("info", "邀请好友注册，双方各得8元优惠券", "coupon_money", "8", "share_code", code, "qcode_url", "image/share/" + code + ".png",
                    "share_info", o("wechat", info, "wechat_moments", info, "weibo", info, "qq", info));
        });
        s.route("member/bonus", (q, srv) -> {
            Map<String, String> t = new HashMap<String, String>();
            try {
                t.put("access_token", s(JsonParser.parseString(rsa(p(q, "_body"))).getAsJsonObject(), "access_token"));
            } catch (Exception e) {
                throw new Fail("0", "提交内容无法解析");
            }
            throw said("分享成功，" + s(give(srv, user(srv, t), "3"), "name") + "已放入您的账户");
        });
        s.route("code/activate", (q, srv) -> {
            JsonObject u = user(srv, q), c = null;
            for (JsonObject x : rows(srv, "activate_codes")) {
                c = s(x, "code").equalsIgnoreCase(need(q, "code", "请输入激活码")) ? x : c;
            }
            check(c != null, "激活码无效");
            check(s(c, "used_by").isEmpty(), "激活码已被使用");
            set(c, "used_by", s(u, "uid"));
            return o("product_no", s(c, "product_no"), "name", s(product(srv, s(c, "product_no")), "name"));
        });
        s.raw("page/", "text/html; charset=utf-8", (q, srv) -> {
            String[] path = (p(q, "_rest") + "/").split("/");
            Map<String, String[]> pages = new HashMap<String, String[]>();
            pages.put("tips", new String[]{"strategies", "name", "tag"});
            pages.put("zhanlan", new String[]{"exhibitions", "name", "intro"});
            pages.put("news", new String[]{"news", "name", "tag"});
            pages.put("ad", new String[]{"banners", "title", "url"});
            pages.put("guider", new String[]{"guiders", "nick_name", "intro"});
            String title = "泰国导览", body = "";
            Map<String, String[]> plain = new HashMap<String, String[]>();
            plain.put("agreement", new String[]{"泰国导览用户协议", "欢迎使用泰国导览。使用本应用即表示您同意遵守本协议及隐私政策。"});
            plain.put("kefu", new String[]{"联系客服", "客服热线 400-000-0000（每天 9:00-21:00），或在“意见反馈”中留言。"});
            plain.put("help", new String[]{"使用帮助", "在首页或目的地选择景区，点击讲解点即可收听中文讲解；购买后可下载离线收听。"});
            plain.put("pay_spec", new String[]{"收费说明", "景区讲解按景区购买，一次购买长期有效；课程按课程购买；支付后可在“已购”中查看。"});
            plain.put("business", new String[]{"商务合作", "景区、博物馆及旅行机构合作请发邮件至 business@example.com。"});
            if (plain.containsKey(path[0])) {
                title = plain.get(path[0])[0];
                body = plain.get(path[0])[1];
            } else if ("vr".equals(path[0])) {
                title = "全景看泰国";
                for (JsonObject r : where(rows(srv, "scenics"), "is_museum", "0")) {
                    body += "<p>" + s(r, "name") + "</p>";
                }
            } else if ("share".equals(path[0]) || "recruit".equals(path[0])) {
                body = "share".equals(path[0]) ? "听懂泰国的每一处风景。" : "欢迎熟悉泰国的你加入讲解员团队。";
            } else if (pages.containsKey(path[0])) {
                String[] t = pages.get(path[0]);
                JsonObject r = find(rows(srv, t[0]), "guiders".equals(t[0]) ? "uid" : "id", path.length > 1 ? path[1] : "");
                title = s(r, t[1]);
                body = s(r, t[2]);
            }
            check(!body.isEmpty(), "页面不存在");
            return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body
                    + "</body></html>").getBytes(StandardCharsets.UTF_8);
        });
    }

    /** The collection type of the request; the share dialog's unset type 0 collects a scenic spot. */
    private static String collectType(Map<String, String> q) throws Fail {
        return "0".equals(need(q, "type", "缺少type")) ? "1" : p(q, "type");
    }

    /** What a collection of TYPE points at: 1 scenic spot, 14 museum, 13 audio, 15 a guide's spot, 17 course, 5 activity (tip or exhibition). */
    private static JsonObject collectable(ApiServer s, String type, String id) throws Fail {
        switch (type) {
            case "13":
                return byId(s, "fm_audios", id, "音频不存在");
            case "17":
                return byId(s, "courses", id, "课程不存在");
            case "14":
                return museum(s, id);
            case "1":
            case "15":
                return byId(s, "scenics", id, "景点不存在");
            case "5":
                JsonObject tip = find(rows(s, "strategies"), "id", id);
                return tip != null ? tip : copy(byId(s, "exhibitions", id, "活动不存在"), "pics");
            default:
                throw new Fail("0", "不支持的收藏类型");
        }
    }

    // ------------------------------------------------------------------ helpers

    /** A transformation of one record that may refuse. */
    interface Fn {
        JsonObject map(JsonObject r) throws Fail;
    }

    static List<JsonObject> map(List<JsonObject> list, Fn f) throws Fail {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject r : list) {
            out.add(f.map(r));
        }
        return out;
    }

    static void check(boolean ok, String message) throws Fail {
        if (!ok) {
            throw new Fail("0", message);
        }
    }

    /** A success that carries its own message (errorCode "1", no result), for calls whose caller shows errorMsg. */
    static Fail said(String message) {
        return new Fail("1", message);
    }

    /** A nested answer envelope, as composite results carry one per part. */
    static JsonObject env(JsonElement result) {
        return o("errorCode", "1", "errorMsg", "成功", "result", result);
    }

    /** A request parameter, "" when missing (the app sends "null" for unset strings). */
    static String p(Map<String, String> q, String k) {
        String v = q.get(k);
        return v == null || "null".equals(v) ? "" : v.trim();
    }

    /** An id or type parameter: "" when missing or "0" / "-1" (the app's "any"). */
    static String idp(Map<String, String> q, String k) {
        return p(q, k).matches("0|-1") ? "" : p(q, k);
    }

    static String need(Map<String, String> q, String k, String message) throws Fail {
        check(!p(q, k).isEmpty(), message);
        return p(q, k);
    }

    static int n(Map<String, String> q, String k, int def) {
        return p(q, k).matches("-?\\d+") ? Integer.parseInt(p(q, k)) : def;
    }

    static double num(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A parameter holding a JSON object (a nested bean of a JSON body or a multipart field). */
    static JsonObject sub(Map<String, String> q, String k) throws Fail {
        try {
            return JsonParser.parseString(p(q, k)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail("0", "缺少参数" + k);
        }
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        return (int) num(s(o, k));
    }

    static List<JsonObject> rows(ApiServer s, String table) {
        return rows(s.table(table));
    }

    static List<JsonObject> rows(JsonArray array) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : array) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The records whose fields equal the given values (field, value, ...); an empty value does not select. */
    static List<JsonObject> where(List<JsonObject> list, String... fieldValue) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject r : list) {
            boolean ok = true;
            for (int k = 0; k + 1 < fieldValue.length; k += 2) {
                String v = fieldValue[k + 1];
                ok &= v.isEmpty() || v.equals(s(r, fieldValue[k]));
            }
            if (ok) {
                out.add(r);
            }
        }
        return out;
    }

    /** The first record whose field equals the value exactly, or null. */
    static JsonObject find(List<JsonObject> list, String field, String value) {
        for (JsonObject r : list) {
            if (s(r, field).equals(value)) {
                return r;
            }
        }
        return null;
    }

    /** Removes from a table the records whose fields all equal the given values exactly; answers how many. */
    static int drop(JsonArray table, String... fieldValue) {
        int removed = 0;
        for (int k = table.size() - 1; k >= 0; k--) {
            boolean ok = true;
            for (int f = 0; f + 1 < fieldValue.length; f += 2) {
                ok &= fieldValue[f + 1].equals(s(table.get(k).getAsJsonObject(), fieldValue[f]));
            }
            if (ok) {
                table.remove(k);
                removed++;
            }
        }
        return removed;
    }

    /** The records where one of the fields contains the keyword; all when it is empty. */
    static List<JsonObject> like(List<JsonObject> list, String keyword, String... fields) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject r : list) {
            boolean ok = keyword.isEmpty();
            for (String f : fields) {
                ok |= s(r, f).contains(keyword);
            }
            if (ok) {
                out.add(r);
            }
        }
        return out;
    }

    static JsonObject byId(ApiServer s, String table, String id, String missing) throws Fail {
        JsonObject r = id.isEmpty() ? null : find(rows(s, table), "id", id);
        check(r != null, missing);
        return r;
    }

    static int nextId(ApiServer s, String table) {
        int max = 0;
        for (JsonObject r : rows(s, table)) {
            max = Math.max(max, i(r, "id"));
        }
        return max + 1;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** One page (page, page_size) of the list under KEY, with the paging fields the beans read, in "pagination" and beside the list. */
    static JsonObject page(List<JsonObject> list, Map<String, String> q, String key) {
        int size = n(q, "page_size", 0) > 0 ? n(q, "page_size", 0) : 20, page = Math.max(1, n(q, "page", 1)), pages = Math.max(1, (list.size() + size - 1) / size);
        JsonObject paging = o("total_items", list.size(), "total", list.size(), "per_page", size, "page_size", size, "current_page", page, "page", page,
                "total_pages", pages, "max_size", pages);
        return set(paging.deepCopy(), key, list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size)), "pagination", paging);
    }

    /** A JSON object of key, value pairs (values: text, numbers, booleans, JSON, lists of records; null leaves the key out). */
    static JsonObject o(Object... kv) {
        return set(new JsonObject(), kv);
    }

    @SuppressWarnings("unchecked")
    static JsonObject set(JsonObject o, Object... kv) {
        for (int k = 0; k + 1 < kv.length; k += 2) {
            Object v = kv[k + 1];
            String key = (String) kv[k];
            if (v instanceof JsonElement) {
                o.add(key, (JsonElement) v);
            } else if (v instanceof Collection) {
                o.add(key, a((Collection<JsonElement>) v));
            } else if (v instanceof Number) {
                o.addProperty(key, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(key, (Boolean) v);
            } else if (v != null) {
                o.addProperty(key, v.toString());
            }
        }
        return o;
    }

    /** A copy of the record without the keys. */
    static JsonObject copy(JsonObject r, String... drop) {
        JsonObject c = r.deepCopy();
        for (String k : drop) {
            c.remove(k);
        }
        return c;
    }

    static JsonArray a(Collection<? extends JsonElement> items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            out.add(e);
        }
        return out;
    }

    /** The logged-in user: the request's access token (the app's AccessTokenBean JSON, DES-encrypted) must name a held account and its login_token. */
    static JsonObject user(ApiServer s, Map<String, String> q) throws Fail {
        JsonObject u = userOrNull(s, q);
        if (u == null) {
            throw new Fail("-1", "请先登录");
        }
        return u;
    }

    static JsonObject userOrNull(ApiServer s, Map<String, String> q) {
        for (String k : new String[]{"access_token", "accessToken", "_rest"}) {
            try {
                JsonObject t = JsonParser.parseString(des(Cipher.DECRYPT_MODE, p(q, k))).getAsJsonObject();
                JsonObject u = find(rows(s, "users"), "uid", s(t, "uid"));
                if (u != null && s(u, "login_token").equals(s(t, "login_token"))) {
                    return u;
                }
            } catch (Exception e) {
                // not a token of this server
            }
        }
        return null;
    }

    /** The app's DESUtil (DES/ECB/PKCS5Padding, key "jalvino8", URL-safe Base64): encrypts or decrypts TEXT. */
    static String des(int mode, String text) throws Fail {
        try {
            Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
            c.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec("jalvino8".getBytes(StandardCharsets.UTF_8))));
            return mode == Cipher.ENCRYPT_MODE ? Base64.getUrlEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)))
                    : new String(c.doFinal(Base64.getUrlDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Fail("0", "加密数据无效");
        }
    }

    /** Decrypts the app's RSA body (Base64 blocks of RSA/ECB/PKCS1Padding under a 1024-bit key) with data/rsa_private_key.pem. */
    static String rsa(String body) throws Exception {
        InputStream in = Routes.class.getResourceAsStream("/apiserver/data/rsa_private_key.pem");
        ByteArrayOutputStream pem = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int k; (k = in.read(buf)) > 0; ) {
            pem.write(buf, 0, k);
        }
        in.close();
        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(
                Base64.getMimeDecoder().decode(pem.toString("US-ASCII").replaceAll("-----[A-Z ]+-----", "")))));
        String b64 = body.replaceAll("\\s", "");
        StringBuilder out = new StringBuilder();
        for (int k = 0; k < b64.length(); k += 172) {
            out.append(new String(c.doFinal(Base64.getDecoder().decode(b64.substring(k, Math.min(b64.length(), k + 172)))), StandardCharsets.UTF_8));
        }
        return out.toString();
    }

    private static final String[] FONT = {"111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    /** The picture of a numeric code (a 3x5 pixel font, scaled 6 times), as the picture-code endpoint shows it. */
    static byte[] digits(String code) {
        int scale = 6, w = (code.length() * 4 + 1) * scale, h = 7 * scale;
        boolean[] ink = new boolean[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int cell = x / scale - 1, gy = y / scale - 1, d = cell / 4, gx = cell % 4;
                ink[y * w + x] = cell >= 0 && d < code.length() && gx < 3 && gy >= 0 && gy < 5 && FONT[code.charAt(d) - '0'].charAt(gy * 3 + gx) == '1';
            }
        }
        return ApiServer.png(w, h, ink);
    }
}
