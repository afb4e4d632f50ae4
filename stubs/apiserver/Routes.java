// Part of the API server stand-in (see ApiServer): the endpoints, one route each, by APIURL's paths.
package apiserver;

import apiserver.ApiServer.Fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

final class Routes {
    private static final Random RANDOM = new Random();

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
            String account = s(p, "account");
            for (JsonObject u : rows(srv, "users")) {
                if ((account.equals(s(u, "telephone")) || account.equals(s(u, "account"))) && s(p, "password").equals(s(u, "password"))) {
                    return account(u);
                }
            }
            throw new Fail("0", "账号或密码错误");
        });
        s.route("user/fastlogin", (q, srv) -> {
            String token = p(q, "AccessToken");
            if (token.matches("gateway-token-1\\d{10}")) {
                for (JsonObject u : rows(srv, "users")) {
                    if (token.endsWith("-" + s(u, "telephone"))) {
                        return account(u);
                    }
                }
            }
            throw new Fail("0", "一键登录失败，请使用其他方式登录");
        });
        s.route("user/info", (q, srv) -> account(user(srv, q)));
        s.raw("user/verifycode/", "image/png", (q, srv) -> {
            String code = String.format("%04d", RANDOM.nextInt(10000));
            ApiServer.issue(need(q, "_rest", "缺少验证码key"), code);
            return digits(code);
        });
        s.route("user/authcode", (q, srv) -> {
            JsonObject p = sub(q, "param");
            String picture = ApiServer.issued(s(p, "verify_code_key"));
            if (picture == null || !picture.equalsIgnoreCase(s(p, "verify_code"))) {
                throw new Fail("0", "图片验证码错误");
            }
            String phone;
            try {
                phone = des(s(p, "phone")).split("_")[0];
            } catch (Exception e) {
                throw new Fail("0", "手机号错误");
            }
            if (!phone.matches("1\\d{10}")) {
                throw new Fail("0", "手机号错误");
            }
            ApiServer.issue(phone, String.format("%04d", RANDOM.nextInt(10000)));
            return new JsonObject();
        });
        s.route("user/bindphone", (q, srv) -> {
            JsonObject u = user(srv, q);
            JsonObject p = sub(q, "param");
            String phone = s(p, "telephone");
            String code = ApiServer.issued(phone);
            if (code == null || !code.equals(s(p, "verification"))) {
                throw new Fail("0", "短信验证码错误");
            }
            for (JsonObject other : rows(srv, "users")) {
                if (phone.equals(s(other, "telephone")) && !s(other, "uid").equals(s(u, "uid"))) {
                    throw new Fail("4005", "该手机号已绑定其他账号");
                }
            }
            u.addProperty("telephone", phone);
            u.addProperty("password", s(p, "password"));
            u.addProperty("is_need_bind_phone", "0");
            return account(u);
        });
    }

    /** The account as the login answers carry it (AccountInfoBean), without the password. */
    private static JsonObject account(JsonObject u) {
        JsonObject a = u.deepCopy();
        a.remove("password");
        return a;
    }

    // ------------------------------------------------------------------ FM: albums, audios, likes

    private static void fm(ApiServer s) {
        s.route("fm/home", (q, srv) -> page(audios(srv, q, where(rows(srv, "fm_audios"), "recommend", "1")), q, "items"));
        s.route("fm/audio/list", (q, srv) -> page(audios(srv, q, like(rows(srv, "fm_audios"), p(q, "keyword"), "title", "intro")), q, "items"));
        s.route("fm/channels", (q, srv) -> page(audios(srv, q, where(rows(srv, "fm_audios"), "city_id", p(q, "city_id"),
                "country_id", p(q, "country_id"), "province_id", p(q, "province_id"))), q, "items"));
        s.route("fm/album/list", (q, srv) -> page(like(where(rows(srv, "fm_albums"), "country_id", p(q, "country_id")),
                p(q, "keyword"), "title", "intro"), q, "items"));
        s.route("fm/album/detail", (q, srv) -> o("album", album(srv, q, byId(srv, "fm_albums", p(q, "id"), "专辑不存在"))));
        s.route("fm/audio/detail", (q, srv) -> {
            JsonObject a = audio(srv, q, byId(srv, "fm_audios", p(q, "id"), "音频不存在"));
            JsonArray info = new JsonArray();
            info.add(album(srv, q, byId(srv, "fm_albums", s(a, "album_id"), "专辑不存在")));
            a.add("album_info", info);
            a.addProperty("clicks", String.valueOf(count(srv, "clicks", "audio", s(a, "id"), 1) + i(a, "clicks")));
            return o("audio_detail", o("data", a));
        });
        s.route("fm/like", (q, srv) -> {
            JsonObject u = user(srv, q);
            String type = need(q, "obj_type_id", "缺少obj_type_id"), id = need(q, "obj_id", "缺少obj_id");
            if ("1".equals(type)) {
                byId(srv, "fm_audios", id, "音频不存在");
            } else {
                byId(srv, "comments", id, "评论不存在");
            }
            toggle(srv, "likes", u, type, id, !"2".equals(p(q, "type_id")));
            return new JsonObject();
        });
    }

    /** The audios as the app reads them: this user's upvote, the live upvote count. */
    private static List<JsonObject> audios(ApiServer s, Map<String, String> q, List<JsonObject> list) throws Fail {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject a : list) {
            out.add(audio(s, q, a));
        }
        return out;
    }

    private static JsonObject audio(ApiServer s, Map<String, String> q, JsonObject a) throws Fail {
        JsonObject out = a.deepCopy();
        JsonObject u = userOrNull(s, q);
        out.addProperty("upvote_cnt", String.valueOf(i(a, "upvote_cnt") + where(rows(s, "likes"), "obj_type_id", "1", "obj_id", s(a, "id")).size()));
        out.addProperty("is_upvote", u != null && !where(rows(s, "likes"), "obj_type_id", "1", "obj_id", s(a, "id"), "uid", s(u, "uid")).isEmpty() ? 1 : 0);
        return out;
    }

    private static JsonObject album(ApiServer s, Map<String, String> q, JsonObject album) throws Fail {
        JsonObject out = album.deepCopy();
        out.add("audios", a(audios(s, q, where(rows(s, "fm_audios"), "album_id", s(album, "id")))));
        return out;
    }

    /** Adds (on) or removes the user's mark of one object in a table of {uid, obj_type_id, obj_id} marks. */
    private static boolean toggle(ApiServer s, String table, JsonObject u, String type, String id, boolean on) {
        JsonArray t = s.table(table);
        for (int k = 0; k < t.size(); k++) {
            JsonObject m = t.get(k).getAsJsonObject();
            if (s(m, "uid").equals(s(u, "uid")) && s(m, "obj_type_id").equals(type) && s(m, "obj_id").equals(id)) {
                if (!on) {
                    t.remove(k);
                }
                return false;
            }
        }
        if (on) {
            t.add(o("uid", s(u, "uid"), "obj_type_id", type, "obj_id", id, "mdate", now()));
        }
        return on;
    }

    /** A counter kept by the server (e.g. plays), bumped by `by`; answers the new value. */
    private static int count(ApiServer s, String table, String kind, String id, int by) {
        JsonArray t = s.table(table);
        for (JsonElement e : t) {
            JsonObject c = e.getAsJsonObject();
            if (s(c, "kind").equals(kind) && s(c, "id").equals(id)) {
                c.addProperty("n", i(c, "n") + by);
                return i(c, "n");
            }
        }
        t.add(o("kind", kind, "id", id, "n", by));
        return by;
    }

    // ------------------------------------------------------------------ places: home, cities, scenic spots, search

    private static void places(ApiServer s) {
        s.route("geo/reverse", (q, srv) -> {
            double lat = num(p(q, "lat")), lng = num(p(q, "lng"));
            JsonObject best = null;
            for (JsonObject c : rows(srv, "cities")) {
                double d = Math.hypot(num(s(c, "lat")) - lat, num(s(c, "lng")) - lng);
                if (d < 1 && (best == null || d < Math.hypot(num(s(best, "lat")) - lat, num(s(best, "lng")) - lng)) || s(c, "name").equals(p(q, "city_name"))) {
                    best = c;
                }
            }
            if (best == null) {
                return o("lat", lat, "lng", lng, "level", 2, "city_name", p(q, "city_name"), "title", p(q, "city_name"), "is_destination", 0);
            }
            JsonObject country = byId(srv, "countries", s(best, "country_id"), "国家不存在");
            return o("lat", lat == 0 ? num(s(best, "lat")) : lat, "lng", lng == 0 ? num(s(best, "lng")) : lng, "level", i(best, "level"),
                    "city_name", s(best, "name"), "city_id", s(best, "id"), "country_name", s(country, "name"), "country_id", s(country, "id"),
                    "province_id", s(best, "province_id"), "is_destination", 1, "title", s(best, "name"));
        });
        s.route("home", (q, srv) -> {
            JsonObject u = userOrNull(srv, q);
            List<JsonObject> scenics = new ArrayList<JsonObject>(), museums = new ArrayList<JsonObject>(), guiders = new ArrayList<JsonObject>();
            for (JsonObject r : where(rows(srv, "scenics"), "hot", "1")) {
                ("1".equals(s(r, "is_museum")) ? museums : scenics).add(brief(srv, u, r));
            }
            for (JsonObject g : rows(srv, "guiders")) {
                guiders.add(o("nick_name", s(g, "nick_name"), "avatar", s(g, "avatar"), "name", s(g, "name"), "intro", s(g, "intro"), "url", s(g, "url"), "uid", s(g, "uid")));
            }
            Map<String, String> none = new java.util.HashMap<String, String>();
            return o("fm", env(page(audios(srv, q, where(rows(srv, "fm_audios"), "recommend", "1", "is_vod", "0")), none, "items")),
                    "vod", env(page(audios(srv, q, where(rows(srv, "fm_audios"), "is_vod", "1")), none, "items")),
                    "guider", env(o("recruit_actor", "page/recruit", "items", guiders)),
                    "big_shot", env(o("items", guiders)),
                    "zhanlan_list", env(o("items", news(rows(srv, "exhibitions")))),
                    "destination", env(o("is_destination", 1, "title", s(rows(srv, "cities").get(0), "name"), "destination_id", s(rows(srv, "cities").get(0), "id"),
                            "city_id", s(rows(srv, "cities").get(0), "id"))),
                    "hot_country", env(o("items", where(rows(srv, "countries"), "hot", "1"))),
                    "new_course", env(o("items", courses(srv, rows(srv, "courses")))),
                    "hot_course", env(o("items", courses(srv, where(rows(srv, "courses"), "hot", "1")))),
                    "scenic", env(o("items", scenics)), "museum", env(o("items", museums)),
                    "ad", env(o("items", rows(srv, "banners"))),
                    "everyday_treasure", env(o("data", today(paintings(srv)), "is_lock", 0)),
                    "draw_talk", env(o("data", paintings(srv).get(0), "is_lock", 0)));
        });
        s.route("scenic/list", (q, srv) -> {
            JsonObject u = userOrNull(srv, q);
            List<JsonObject> list = new ArrayList<JsonObject>(), pois = new ArrayList<JsonObject>();
            for (JsonObject r : like(where(area(rows(srv, "scenics"), q), "is_museum", "0"), p(q, "keyword"), "name", "en_name", "intro")) {
                list.add(brief(srv, u, r));
                pois.add(o("name", s(r, "name"), "lat", r.get("lat"), "lng", r.get("lng")));
            }
            JsonObject out = page(list, q, "scenics");
            String country = p(q, "country_id"), city = p(q, "city_id");
            List<JsonObject> sameCountry = where(rows(srv, "cities"), "country_id", country);
            out.add("all_citys", a(entities(sameCountry)));
            out.add("province_city", a(entities(where(sameCountry, "province_id", p(q, "province_id")))));
            out.add("scenic_pois", o("items", pois));
            out.add("banners", "1".equals(p(q, "banner")) ? a(rows(srv, "banners")) : new JsonArray());
            if (!list.isEmpty()) {
                out.add("goods", byId(srv, "scenics", s(list.get(0), "id"), "").get("goods"));
            }
            List<JsonObject> channel = where(rows(srv, "fm_audios"), "city_id", city, "country_id", country);
            out.addProperty("is_fm_channel", city.isEmpty() && country.isEmpty() || channel.isEmpty() ? 0 : 1);
            if (!channel.isEmpty()) {
                out.addProperty("channel_img", channel.get(0).getAsJsonArray("imgs").get(0).getAsJsonObject().get("img_url").getAsString());
                out.addProperty("channel_title", "听" + (city.isEmpty() ? s(byId(srv, "countries", country, "国家不存在"), "name") : s(byId(srv, "cities", city, "城市不存在"), "name")));
                out.addProperty("channel_title2", channel.size() + "段讲解");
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
            if (pics.size() == 0) {
                throw new Fail("0", "景点不存在");
            }
            return o("pics", pics, "vods", vods);
        });
        s.route("scenic/detail", (q, srv) -> o("scenic", detail(srv, userOrNull(srv, q), byId(srv, "scenics", p(q, "id"), "景点不存在"))));
        s.route("country/viable", (q, srv) -> {
            List<JsonObject> all = new ArrayList<JsonObject>(), hotCities = new ArrayList<JsonObject>();
            for (JsonObject c : rows(srv, "countries")) {
                all.add(o("id", c.get("id"), "name", s(c, "name"), "status", "1", "continent", 1, "level", "0", "is_destination", 1));
            }
            for (JsonObject c : rows(srv, "cities")) {
                hotCities.add(o("id", c.get("id"), "pid", c.get("country_id"), "name", s(c, "name"), "en_name", s(c, "en_name"), "pic_key", s(c, "pic_url"),
                        "country", all.get(i(c, "country_id") - 1)));
            }
            return o("all_countrys", all, "hot_countrys", where(rows(srv, "countries"), "hot", "1"), "hot_citys", hotCities, "all_citys", hotCities);
        });
        s.route("country/list", (q, srv) -> a(entities(having(srv, q, "countries", "country_id"))));
        s.route("city/list", (q, srv) -> a(entities(having(srv, q, "cities", "city_id"))));
        s.route("city/abroad/list", (q, srv) -> a(entities(having(srv, q, "cities", "city_id"))));
        s.route("city/info", (q, srv) -> {
            String name = need(q, "name", "缺少城市名");
            for (String t : new String[]{"cities", "countries"}) {
                for (JsonObject c : rows(srv, t)) {
                    if (name.equals(s(c, "name")) || name.equals(s(c, "en_name"))) {
                        boolean city = "cities".equals(t);
                        String key = city ? "city_id" : "country_id";
                        return o("id", s(c, "id"), "pid", city ? s(c, "country_id") : "0", "province_id", s(c, "province_id"), "name", s(c, "name"),
                                "museum_num", String.valueOf(where(rows(srv, "scenics"), key, s(c, "id"), "is_museum", "1").size()),
                                "zhanlan_num", String.valueOf(where(rows(srv, "exhibitions"), key, s(c, "id")).size()), "city", city);
                    }
                }
            }
            throw new Fail("0", "城市不存在");
        });
        s.route("search/hot", (q, srv) -> {
            List<JsonObject> tags = new ArrayList<JsonObject>(), hot = new ArrayList<JsonObject>();
            for (JsonObject c : rows(srv, "courses")) {
                tags.add(o("id", c.get("id"), "name", s(c, "tag")));
            }
            for (JsonObject c : where(rows(srv, "scenics"), "hot", "1")) {
                hot.add(o("id", c.get("id"), "name", s(c, "name")));
            }
            return o("course_tags", tags, "course_keyword_tags", tags, "hot_keyword_tags", hot);
        });
        s.route("search", (q, srv) -> {
            String k = need(q, "keyword", "请输入搜索内容");
            List<JsonObject> scenic = new ArrayList<JsonObject>(), museum = new ArrayList<JsonObject>();
            for (JsonObject r : like(rows(srv, "scenics"), k, "name", "en_name", "intro")) {
                ("1".equals(s(r, "is_museum")) ? museum : scenic).add(tag(r, "name", "short_intro", "picUrl"));
            }
            List<JsonObject> country = new ArrayList<JsonObject>(), city = new ArrayList<JsonObject>(), audio = new ArrayList<JsonObject>(),
                    video = new ArrayList<JsonObject>(), course = new ArrayList<JsonObject>();
            for (JsonObject r : like(rows(srv, "countries"), k, "name", "en_name")) {
                country.add(tag(r, "name", "intro", "pic_url"));
            }
            for (JsonObject r : like(rows(srv, "cities"), k, "name", "en_name")) {
                city.add(tag(r, "name", "intro", "pic_url"));
            }
            for (JsonObject r : like(rows(srv, "fm_audios"), k, "title", "intro")) {
                JsonObject t = tag(r, "title", "intro", "");
                t.addProperty("pic_url", r.getAsJsonArray("imgs").get(0).getAsJsonObject().get("img_url").getAsString());
                ("1".equals(s(r, "is_vod")) ? video : audio).add(t);
            }
            for (JsonObject r : like(rows(srv, "courses"), k, "title", "short_brief")) {
                course.add(tag(r, "title", "short_brief", "cover_img"));
            }
            return o("country", o("items", country), "city", o("items", city), "scenic", o("items", scenic), "fm_audio", o("items", audio),
                    "fm_video", o("items", video), "museum", o("items", museum), "course", o("items", course));
        });
        s.route("listen/area", (q, srv) -> {
            JsonObject out = page(audios(srv, q, where(rows(srv, "fm_audios"), "city_id", p(q, "city_id"), "country_id", p(q, "country_id"))), q, "items");
            out.add("areas", a(entities(where(rows(srv, "cities"), "country_id", p(q, "country_id")))));
            return out;
        });
        s.route("guider/home", (q, srv) -> {
            JsonObject g = null;
            for (JsonObject r : rows(srv, "guiders")) {
                g = s(r, "uid").equals(p(q, "guider_uid")) ? r : g;
            }
            if (g == null) {
                throw new Fail("0", "讲解员不存在");
            }
            JsonObject info = o("nick_name", s(g, "nick_name"), "avatar", s(g, "avatar"));
            List<JsonObject> items = new ArrayList<JsonObject>();
            for (JsonObject r : where(rows(srv, "scenics"), "guider_uid", s(g, "uid"))) {
                JsonObject b = detail(srv, userOrNull(srv, q), r);
                b.add("guider_info", info);
                b.add("tags", r.get("cate"));
                b.addProperty("listen_cnt", s(r, "listen_count"));
                b.add("intro_broadcast_point", b.get("intro_broadcast_point"));
                items.add(b);
            }
            JsonObject out = page(items, q, "items");
            out.add("guider_info", info);
            return out;
        });
        s.route("exhibition/info", (q, srv) -> o("zhanlan_list_type", env(page(news(where(area(rows(srv, "exhibitions"), q), "ttype", p(q, "ttype"))), q, "items"))));
        s.route("strategy/list", (q, srv) -> page(like(area(rows(srv, "strategies"), q), p(q, "keyword"), "name", "tag"), q, "tips"));
        s.route("bao/list", (q, srv) -> {
            List<JsonObject> all = paintings(srv), out = new ArrayList<JsonObject>();
            String month = p(q, "month"), date = p(q, "date");
            for (JsonObject b : all) {
                String day = s(b.getAsJsonObject("date"), "current_day");
                if (!month.isEmpty() ? day.startsWith(month) : day.equals(date)) {
                    out.add(b);
                }
            }
            return o("data", out);
        });
    }

    // ------------------------------------------------------------------ museums and exhibitions

    private static void museums(ApiServer s) {
        s.route("museum", (q, srv) -> brief(srv, userOrNull(srv, q), museum(srv, p(q, "id"))));
        s.route("show/detail", (q, srv) -> news(java.util.Collections.singletonList(byId(srv, "exhibitions", p(q, "id"), "展览不存在"))).get(0));
        s.route("museum/bowen", (q, srv) -> page(where(rows(srv, "news"), "scenic_id", museum(srv, p(q, "scenic_id")).get("id").getAsString()), q, "items"));
        s.route("show/list", (q, srv) -> page(news(where(rows(srv, "exhibitions"), "scenic_id", museum(srv, p(q, "scenic_id")).get("id").getAsString())), q, "items"));
        s.route("museum/detail", (q, srv) -> o("museum_detail_poi", env(detail(srv, userOrNull(srv, q), museum(srv, p(q, "id"))))));
        ApiServer.Route list = (q, srv) -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject r : where(area(rows(srv, "scenics"), q), "is_museum", "1", "cate_id", p(q, "cate_id"))) {
                out.add(brief(srv, userOrNull(srv, q), r));
            }
            return o("museum_list_by_distance", env(page(out, q, "items")));
        };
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
        if (!"1".equals(s(m, "is_museum"))) {
            throw new Fail("0", "博物馆不存在");
        }
        return m;
    }

    /** The comment pictures and the first page of comments of one object, under PREFIX + "imgs" / "list". */
    private static JsonObject commentsAndPictures(ApiServer s, Map<String, String> q, String type, String id, String prefix) {
        List<JsonObject> list = comments(s, q, where(rows(s, "comments"), "obj_type_id", type, "obj_id", id));
        JsonArray imgs = new JsonArray();
        for (JsonObject c : list) {
            imgs.addAll(c.getAsJsonArray("imgs"));
        }
        return o(prefix + "imgs", env(o("items", imgs)), prefix + "list", env(page(list, q, "items")));
    }

    // ------------------------------------------------------------------ comments, replies, praise

    private static void comments(ApiServer s) {
        s.route("comment/more", (q, srv) -> {
            JsonObject m = byId(srv, "scenics", p(q, "id"), "景点不存在");
            return commentPage(srv, q, "1".equals(s(m, "is_museum")) ? "14" : "1", s(m, "id"));
        });
        s.route("comment/exhibition", (q, srv) -> commentPage(srv, q, "16", s(byId(srv, "exhibitions", p(q, "id"), "展览不存在"), "id")));
        s.route("comment/destination", (q, srv) -> commentPage(srv, q, "20", s(byId(srv, "cities", p(q, "city_id"), "城市不存在"), "id")));
        s.route("comment/add", (q, srv) -> {
            JsonObject m = byId(srv, "scenics", p(q, "id"), "景点不存在");
            return post(srv, q, "1".equals(s(m, "is_museum")) ? "14" : "1", s(m, "id"), "");
        });
        s.route("comment/exhibition/add", (q, srv) -> post(srv, q, "16", s(byId(srv, "exhibitions", p(q, "id"), "展览不存在"), "id"), ""));
        s.route("comment/destination/add", (q, srv) -> post(srv, q, "20", s(byId(srv, "cities", p(q, "city_id"), "城市不存在"), "id"), ""));
        s.route("comment/reply", (q, srv) -> post(srv, q, "5", s(byId(srv, "comments", p(q, "comment_id"), "评论不存在"), "id"), p(q, "comment_id")));
        s.route("fm/comment/add", (q, srv) -> {
            String reply = p(q, "reply_comment_id");
            if (!reply.isEmpty()) {
                return post(srv, q, "5", s(byId(srv, "comments", reply, "评论不存在"), "id"), reply);
            }
            String type = need(q, "obj_type_id", "缺少obj_type_id");
            if ("13".equals(type) || "1".equals(type)) {
                byId(srv, "fm_audios", p(q, "obj_id"), "音频不存在");
            }
            return post(srv, q, type, need(q, "obj_id", "缺少obj_id"), "");
        });
        s.route("comment/praise", (q, srv) -> {
            JsonObject c = byId(srv, "comments", p(q, "comment_id"), "评论不存在");
            JsonObject u = user(srv, q);
            boolean on = toggle(srv, "likes", u, "5", s(c, "id"), true) || toggle(srv, "likes", u, "5", s(c, "id"), false);
            return o("upvote_cnt", comment(srv, u, c).get("upvote_cnt"), "is_upvote", on ? 1 : 0);
        });
        s.route("comment/delete", (q, srv) -> {
            JsonObject u = user(srv, q);
            JsonArray t = srv.table("comments");
            int removed = 0;
            for (String id : s(sub(q, "param"), "commentIds").split(",")) {
                for (int k = t.size() - 1; k >= 0; k--) {
                    JsonObject c = t.get(k).getAsJsonObject();
                    if (s(c, "id").equals(id.trim()) && s(c, "uid").equals(s(u, "uid"))) {
                        t.remove(k);
                        removed++;
                    }
                }
            }
            if (removed == 0) {
                throw new Fail("0", "评论不存在");
            }
            return new JsonObject();
        });
        s.route("comment/mine", (q, srv) -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject c : where(rows(srv, "comments"), "uid", s(user(srv, q), "uid"))) {
                out.add(o("id", c.get("id"), "type", i(c, "obj_type_id") == 5 ? 1 : i(c, "obj_type_id"), "content", s(c, "content"), "create_time", s(c, "mdate")));
            }
            java.util.Collections.reverse(out);
            return page(out, q, "comments");
        });
        s.route("comment/audio", (q, srv) -> page(comments(srv, q, where(rows(srv, "comments"), "obj_type_id", p(q, "obj_type_id"),
                "obj_id", need(q, "obj_id", "缺少obj_id"))), q, "items"));
        s.route("comment/from-me", (q, srv) -> page(comments(srv, q, where(rows(srv, "comments"), "uid", s(user(srv, q), "uid"),
                "obj_type_id", p(q, "obj_type_id"))), q, "items"));
        s.route("comment/to-me", (q, srv) -> {
            JsonObject u = user(srv, q);
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject c : where(rows(srv, "comments"), "obj_type_id", "5")) {
                if (s(byId(srv, "comments", s(c, "reply_comment_id"), "评论不存在"), "uid").equals(s(u, "uid"))) {
                    out.add(c);
                }
            }
            return page(comments(srv, q, out), q, "items");
        });
        s.route("digg/mine", (q, srv) -> {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject l : where(rows(srv, "likes"), "uid", s(user(srv, q), "uid"), "obj_type_id", "5")) {
                out.add(byId(srv, "comments", s(l, "obj_id"), "评论不存在"));
            }
            return page(comments(srv, q, where(out, "obj_type_id", p(q, "obj_type_id"))), q, "items");
        });
        s.route("digg/to-me", (q, srv) -> {
            JsonObject u = user(srv, q);
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject c : where(rows(srv, "comments"), "uid", s(u, "uid"), "obj_type_id", p(q, "obj_type_id"))) {
                for (JsonObject l : where(rows(srv, "likes"), "obj_type_id", "5", "obj_id", s(c, "id"))) {
                    JsonObject x = comment(srv, u, c);
                    JsonObject who = byUid(srv, s(l, "uid"));
                    x.addProperty("reply_user_id", s(who, "uid"));
                    x.addProperty("reply_user", s(who, "nickName"));
                    x.addProperty("mdate", s(l, "mdate"));
                    out.add(x);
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

    /** Keeps a comment the app posts (text, picture file names) for the object; a reply names the comment it answers. */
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

    /** Comments as the app reads them, newest first, each with its live upvote count, this user's upvote, its replies and what it answers. */
    private static List<JsonObject> comments(ApiServer s, Map<String, String> q, List<JsonObject> list) {
        JsonObject u = userOrNull(s, q);
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (int k = list.size() - 1; k >= 0; k--) {
            out.add(comment(s, u, list.get(k)));
        }
        return out;
    }

    private static JsonObject comment(ApiServer s, JsonObject u, JsonObject c) {
        JsonObject x = c.deepCopy();
        List<JsonObject> likes = where(rows(s, "likes"), "obj_type_id", "5", "obj_id", s(c, "id"));
        x.addProperty("upvote_cnt", i(c, "upvote_cnt") + likes.size());
        x.addProperty("is_upvote", u != null && !where(likes, "uid", s(u, "uid")).isEmpty() ? 1 : 0);
        x.addProperty("from", "来自" + (s(c, "obj_type_id").equals("5") ? "回复" : "泰国通"));
        JsonArray replys = new JsonArray();
        for (JsonObject r : where(rows(s, "comments"), "obj_type_id", "5", "reply_comment_id", s(c, "id"))) {
            JsonObject y = r.deepCopy();
            y.addProperty("reply_user", s(c, "nickname"));
            y.addProperty("reply_user_id", s(c, "uid"));
            y.addProperty("reply_content", s(c, "content"));
            replys.add(y);
        }
        x.add("replys", replys);
        for (JsonObject r : s(c, "reply_comment_id").isEmpty() ? new ArrayList<JsonObject>() : where(rows(s, "comments"), "id", s(c, "reply_comment_id"))) {
            x.addProperty("reply_user", s(r, "nickname"));
            x.addProperty("reply_user_id", s(r, "uid"));
            x.addProperty("reply_content", s(r, "content"));
        }
        return x;
    }

    static JsonObject byUid(ApiServer s, String uid) {
        for (JsonObject u : rows(s, "users")) {
            if (s(u, "uid").equals(uid)) {
                return u;
            }
        }
        return new JsonObject();
    }

    // ------------------------------------------------------------------ courses

    private static void courses(ApiServer s) {
        s.route("course/home", (q, srv) -> o("items", courses(srv, where(rows(srv, "courses"), "hot", "1"))));
        s.route("course/list", (q, srv) -> page(courses(srv, where(rows(srv, "courses"), "cate_id", p(q, "cate_id"))), q, "items"));
        s.route("course/detail", (q, srv) -> course(srv, q, byId(srv, "courses", p(q, "id"), "课程不存在")));
        s.route("course/group/detail", (q, srv) -> {
            JsonObject c = byId(srv, "courses", p(q, "id"), "课程不存在");
            if (!"1".equals(s(c, "has_groupon"))) {
                throw new Fail("0", "该课程没有拼团");
            }
            return course(srv, q, c);
        });
        s.route("course/chapter", (q, srv) -> {
            JsonObject c = byId(srv, "courses", p(q, "id"), "课程不存在");
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonElement ch : c.getAsJsonArray("chapters")) {
                JsonObject x = ch.getAsJsonObject();
                if (p(q, "album_id").isEmpty() || p(q, "album_id").equals(s(x, "album_id")) || p(q, "album_id").equals(s(c, "album_id"))) {
                    out.add(o("title", s(x, "title"), "album_info", o("id", s(x, "album_id")), "chapter", x.get("chapter")));
                }
            }
            return a(out);
        });
        s.route("course/comment/add", (q, srv) -> {
            JsonObject u = user(srv, q);
            JsonObject order = byId(srv, "orders", p(q, "id"), "订单不存在");
            if (!s(order, "uid").equals(s(u, "uid")) || !s(order, "product_no").startsWith("K")) {
                throw new Fail("0", "订单不存在");
            }
            return post(srv, q, "17", s(order, "product_no").substring(1), "");
        });
        ApiServer.Route list = (q, srv) -> {
            List<JsonObject> all = comments(srv, q, where(rows(srv, "comments"), "obj_type_id", "17", "obj_id", s(byId(srv, "courses", p(q, "id"), "课程不存在"), "id")));
            return o("comment", env(page(all, q, "items")));
        };
        s.route("course/comment/list", list);
        s.route("course/group/comment/list", list);
    }

    /** Courses as the lists show them (HotCourseBean). */
    private static List<JsonObject> courses(ApiServer s, List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject c : list) {
            JsonObject x = c.deepCopy();
            x.remove("chapters");
            out.add(x);
        }
        return out;
    }

    /** One course in full, with this user's purchase. */
    private static JsonObject course(ApiServer s, Map<String, String> q, JsonObject c) {
        JsonObject x = c.deepCopy();
        boolean paid = owns(s, userOrNull(s, q), "K" + s(c, "id"));
        x.addProperty("has_pay", paid ? 1 : 0);
        x.addProperty("is_buy", paid ? "1" : "0");
        return x;
    }

    // ------------------------------------------------------------------ destination page: impression, topics with audio replies

    private static void destination(ApiServer s) {
        s.route("impression", (q, srv) -> {
            String id = p(q, "destination_city_id").isEmpty() ? p(q, "city_id") : p(q, "destination_city_id");
            JsonObject c = byId(srv, "cities", id, "目的地不存在"), u = userOrNull(srv, q);
            List<JsonObject> scenics = new ArrayList<JsonObject>(), museums = new ArrayList<JsonObject>();
            JsonArray pics = new JsonArray(), vods = new JsonArray();
            JsonArray museumTypes = new JsonArray(), showTypes = new JsonArray();
            for (JsonObject r : where(rows(srv, "scenics"), "city_id", id)) {
                ("1".equals(s(r, "is_museum")) ? museums : scenics).add(brief(srv, u, r));
                pics.addAll(r.getAsJsonArray("pics"));
                vods.addAll(r.getAsJsonArray("vods"));
                if ("1".equals(s(r, "is_museum"))) {
                    museumTypes.add(o("id", s(r, "cate_id"), "ttype", s(r, "cate_id"), "name", s(r.getAsJsonArray("cate").get(0).getAsJsonObject(), "name"),
                            "title", s(r, "name"), "select", museumTypes.size() == 0));
                }
            }
            List<JsonObject> shows = news(where(rows(srv, "exhibitions"), "city_id", id));
            for (JsonObject e : shows) {
                showTypes.add(o("id", s(e, "id"), "ttype", s(e, "ttype"), "name", s(e, "tag"), "title", s(e, "name"), "select", showTypes.size() == 0));
            }
            List<JsonObject> said = comments(srv, q, where(rows(srv, "comments"), "obj_type_id", "20", "obj_id", id));
            JsonArray imgs = new JsonArray();
            for (JsonObject x : said) {
                imgs.addAll(x.getAsJsonArray("imgs"));
            }
            List<JsonObject> culture = new ArrayList<JsonObject>();
            for (JsonObject al : where(rows(srv, "fm_albums"), "country_id", s(c, "country_id"))) {
                culture.add(album(srv, q, al));
            }
            return o("fm", env(page(audios(srv, q, where(rows(srv, "fm_audios"), "city_id", id)), new java.util.HashMap<String, String>(), "items")),
                    "topic", env(topics(srv, u, where(rows(srv, "topics"), "city_id", id))),
                    "culture_package", env(o("items", culture)),
                    "weather", env(o("data", o("today", c.get("weather")))),
                    "media", env(o("data", o("num", String.valueOf(pics.size()), "pics", pics, "vods", vods))),
                    "area", env(o("data", o("city_id", s(c, "id"), "name", s(c, "name"), "intro", s(c, "intro"), "icon", s(c, "icon"), "pic_url", s(c, "pic_url"),
                            "audio_url", s(c, "audio_url"), "audio_desc", s(c, "audio_desc"), "audio_time", s(c, "audio_time"), "vod_url", s(c, "vod_url"),
                            "topic_url", s(c, "topic_url")))),
                    "nav_menu", env(o("data", o("scenic", o("menu", "景点", "sub_menu", new JsonArray()), "museum", o("menu", "博物馆", "sub_menu", museumTypes),
                            "zhanlan", o("menu", "展览", "sub_menu", showTypes)))),
                    "scenic", env(o("items", scenics)), "museum", env(o("items", museums)), "zhanlan_list", env(o("items", shows)),
                    "comment_img", env(o("items", imgs)), "comment", env(page(said, q, "items")),
                    "map", env(o("data", o("map_pic", "image/city/" + id + "_map.jpg"))));
        });
        s.route("topic/list", (q, srv) -> topics(srv, userOrNull(srv, q), where(rows(srv, "topics"), "city_id", s(byId(srv, "cities", p(q, "city_id"), "目的地不存在"), "id"))));
        s.route("topic/detail", (q, srv) -> topics(srv, userOrNull(srv, q), java.util.Collections.singletonList(byId(srv, "topics", p(q, "topic_id"), "话题不存在"))));
        s.route("topic/add", nested("topic_add", (q, srv) -> {
            JsonObject u = user(srv, q), c = byId(srv, "cities", p(q, "city_id"), "目的地不存在");
            JsonObject t = o("id", String.valueOf(nextId(srv, "topics")), "city_id", s(c, "id"), "user_id", s(u, "uid"), "nickname", s(u, "nickName"),
                    "headerimg", s(u, "thirdImg"), "content", need(q, "content", "话题内容不能为空"), "cdate", now().substring(0, 10), "mdate", now(),
                    "listen_num", 0, "recommend", 0, "reply_list", new JsonArray());
            srv.table("topics").add(t);
            return t;
        }));
        s.route("topic/reply", nested("topic_reply", (q, srv) -> {
            JsonObject u = user(srv, q), p = sub(q, "param");
            JsonObject t = byId(srv, "topics", s(p, "topic_id"), "话题不存在");
            if (p(q, "audio").isEmpty()) {
                throw new Fail("0", "请先录音");
            }
            String id = s(t, "id") + (t.getAsJsonArray("reply_list").size() + 1);
            JsonObject r = o("id", id, "uid", s(u, "uid"), "headerimg", s(u, "thirdImg"), "upvote_cnt", 0, "audio_time", i(p, "audio_time"),
                    "audio_url", "audio/topic/" + id + ".mp3");
            t.getAsJsonArray("reply_list").add(r);
            return r;
        }));
        s.route("topic/upvote", nested("upvote", (q, srv) -> {
            JsonObject u = user(srv, q);
            String id = need(q, "comment_id", "缺少comment_id");
            reply(srv, id);
            return o("is_upvote", toggle(srv, "likes", u, "21", id, true) || toggle(srv, "likes", u, "21", id, false) ? 1 : 0);
        }));
        s.route("topic/upvote/count", nested("upvote_cnt", (q, srv) -> {
            JsonObject r = reply(srv, need(q, "comment_id", "缺少comment_id"));
            return o("upvote_cnt", i(r, "upvote_cnt") + where(rows(srv, "likes"), "obj_type_id", "21", "obj_id", s(r, "id")).size());
        }));
    }

    /** A route whose answer is nested in its own envelope under KEY (the outer one always succeeds), as the topic calls read it. */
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
            for (JsonObject r : rowsOf(t.getAsJsonArray("reply_list"))) {
                if (s(r, "id").equals(id)) {
                    return r;
                }
            }
        }
        throw new Fail("0", "回复不存在");
    }

    /** Topics as the topic beans read them: recommended, all, and as a plain list, each with live reply upvotes. */
    private static JsonObject topics(ApiServer s, JsonObject u, List<JsonObject> list) {
        List<JsonObject> all = new ArrayList<JsonObject>(), recommended = new ArrayList<JsonObject>();
        for (int k = list.size() - 1; k >= 0; k--) {
            JsonObject t = list.get(k).deepCopy();
            int up = 0;
            for (JsonElement e : t.getAsJsonArray("reply_list")) {
                JsonObject r = e.getAsJsonObject();
                List<JsonObject> likes = where(rows(s, "likes"), "obj_type_id", "21", "obj_id", s(r, "id"));
                r.addProperty("upvote_cnt", i(r, "upvote_cnt") + likes.size());
                r.addProperty("is_upvote", u != null && !where(likes, "uid", s(u, "uid")).isEmpty() ? 1 : 0);
                up += i(r, "upvote_cnt");
            }
            t.addProperty("reply_num", t.getAsJsonArray("reply_list").size());
            t.addProperty("upvote_cnt", String.valueOf(up));
            all.add(t);
            if ("1".equals(s(t, "recommend"))) {
                recommended.add(t);
            }
        }
        return o("recommend_topic", env(o("items", recommended)), "topic_all", env(o("items", all)), "topic_list", env(o("items", all)), "items", all);
    }

    // ------------------------------------------------------------------ cart, orders, payment, coupons

    private static void shop(ApiServer s) {
        s.route("cart/add", (q, srv) -> {
            JsonObject u = user(srv, q);
            for (String id : need(q, "goods_id", "请选择商品").split(",")) {
                JsonObject g = byId(srv, "scenics", id.trim(), "商品不存在");
                if (where(rows(srv, "cart"), "uid", s(u, "uid"), "obj_id", s(g, "id")).isEmpty()) {
                    srv.table("cart").add(o("uid", s(u, "uid"), "obj_id", s(g, "id")));
                }
            }
            return text("已加入购物车");
        });
        s.route("cart/delete", (q, srv) -> {
            JsonObject u = user(srv, q);
            JsonArray t = srv.table("cart");
            for (String id : need(q, "cart_ids", "请选择要删除的商品").split(",")) {
                for (int k = t.size() - 1; k >= 0; k--) {
                    JsonObject c = t.get(k).getAsJsonObject();
                    if (s(c, "uid").equals(s(u, "uid")) && s(c, "obj_id").equals(id.trim())) {
                        t.remove(k);
                    }
                }
            }
            return a(cart(srv, u));
        });
        s.route("cart/list/", (q, srv) -> a(cart(srv, user(srv, q))));
        s.route("cart/count/", (q, srv) -> new JsonPrimitive(cart(srv, user(srv, q)).size()));
        s.route("pay/order", (q, srv) -> {
            JsonObject p = sub(q, "param");
            q.put("access_token", s(p, "access_token"));
            JsonObject u = user(srv, q);
            List<String> nos = new ArrayList<String>();
            if (!s(p, "product_no").isEmpty()) {
                nos.add(s(p, "product_no"));
            } else {
                for (String id : s(p, "order_id").split(",")) {
                    if (!id.trim().isEmpty()) {
                        nos.add((i(p, "obj_type") == 2 ? "C" : i(p, "obj_type") == 3 ? "N" : "S") + id.trim());
                    }
                }
            }
            return prepay(srv, order(srv, u, nos, s(p, "price"), i(p, "pay_type"), s(p, "out_trade_no"), "", ""), i(p, "pay_type"));
        });
        s.route("course/pay", (q, srv) -> {
            JsonObject u = user(srv, q);
            String no = need(q, "product_no", "请选择课程");
            JsonObject c = product(srv, no);
            String price = "2".equals(p(q, "price_type")) ? s(byId(srv, "courses", no.substring(1), "课程不存在"), "groupon_price") : s(c, "price");
            JsonObject order = order(srv, u, java.util.Collections.singletonList(no), price, n(q, "pay_type", 1), "", p(q, "price_type"), p(q, "phone"));
            return o("unifiedorder", env(o("prepay_info", prepay(srv, order, n(q, "pay_type", 1)))));
        });
        s.route("wallet/recharge", (q, srv) -> {
            JsonObject p = sub(q, "param");
            q.put("access_token", s(p, "access_token"));
            JsonObject u = user(srv, q);
            if (num(s(p, "price")) <= 0) {
                throw new Fail("0", "请输入充值金额");
            }
            return prepay(srv, order(srv, u, java.util.Collections.singletonList("R" + s(p, "price")), s(p, "price"), i(p, "pay_type"), "", "", ""), i(p, "pay_type"));
        });
        s.route("order/", (q, srv) -> o("pay_status", ApiServer.isPaid(s(myOrder(srv, q, p(q, "_rest").split("/")[0], "out_trade_no"), "out_trade_no")) ? "1" : "0"));
        s.route("pay/weixin/check/", (q, srv) -> paidOrFail(myOrder(srv, q, p(q, "_rest"), "out_trade_no")));
        s.route("course/order/detail", (q, srv) -> paidOrFail(myOrder(srv, q, p(q, "id"), "id")));
        s.route("order/list", (q, srv) -> orderPage(srv, q, false, p(q, "pay_status")));
        s.route("course/order/list", (q, srv) -> page(orders(srv, user(srv, q), true, p(q, "pay_status")), q, "items"));
        s.route("coupon/list", (q, srv) -> coupons(srv, user(srv, q), -1));
        s.route("coupon/check", (q, srv) -> coupons(srv, user(srv, q), num(need(q, "price", "缺少价格"))));
        s.route("coupon/give", (q, srv) -> {
            give(srv, user(srv, q), "3");
            return new JsonObject();
        });
    }

    /** The user's cart as CartBean records: the scenic spots added, with their place names and product numbers. */
    private static List<JsonObject> cart(ApiServer s, JsonObject u) throws Fail {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject c : where(rows(s, "cart"), "uid", s(u, "uid"))) {
            JsonObject g = byId(s, "scenics", s(c, "obj_id"), "商品不存在");
            out.add(o("obj_id", s(g, "id"), "name", s(g, "name"), "city_name", s(byId(s, "cities", s(g, "city_id"), ""), "name"),
                    "country_name", s(byId(s, "countries", s(g, "country_id"), ""), "name"), "intro_pic_id", s(g, "intro_pic_id"),
                    "price", s(g, "price"), "obj_type", 1, "product_no", s(g, "product_no")));
        }
        return out;
    }

    /** A product by its number: S scenic spot, C city package, N country package, K course, R wallet recharge of that amount. */
    private static JsonObject product(ApiServer s, String no) throws Fail {
        String id = no.length() > 1 ? no.substring(1) : "";
        switch (no.isEmpty() ? ' ' : no.charAt(0)) {
            case 'S':
                JsonObject g = byId(s, "scenics", id, "商品不存在");
                return o("name", s(g, "name"), "price", s(g, "price"), "pic", s(g, "intro_pic_id"), "obj_type", 1, "obj_id", id);
            case 'C':
            case 'N':
                for (JsonObject r : rows(s, "scenics")) {
                    for (JsonElement pk : r.getAsJsonObject("goods").getAsJsonArray(no.charAt(0) == 'C' ? "city_package" : "country_package")) {
                        JsonObject x = pk.getAsJsonObject();
                        if (no.equals(s(x, "product_no"))) {
                            return o("name", s(x, "product_name"), "price", s(x, "price"), "pic", s(x, "pic_url"), "obj_type", x.get("obj_type"), "obj_id", id);
                        }
                    }
                }
                break;
            case 'K':
                JsonObject c = byId(s, "courses", id, "课程不存在");
                return o("name", s(c, "title"), "price", s(c, "price"), "pic", s(c, "cover_img"), "obj_type", 4, "obj_id", id);
            case 'R':
                return o("name", "钱包充值", "price", id, "pic", "", "obj_type", 9, "obj_id", "0");
            default:
        }
        throw new Fail("0", "商品不存在");
    }

    /** Creates (or, for the same out_trade_no, reuses) the user's unpaid order for the products; 507 when one is already paid for. */
    private static JsonObject order(ApiServer s, JsonObject u, List<String> nos, String price, int payType, String outTradeNo, String priceType, String phone) throws Fail {
        if (nos.isEmpty()) {
            throw new Fail("0", "请选择商品");
        }
        if (payType == 3) {
            throw new Fail("0", "钱包支付暂未开通，请选择微信或支付宝");
        }
        StringBuilder names = new StringBuilder();
        double total = 0;
        JsonObject first = null;
        for (String no : nos) {
            JsonObject pr = product(s, no);
            first = first == null ? pr : first;
            names.append(names.length() > 0 ? "、" : "").append(s(pr, "name"));
            total += num(s(pr, "price"));
            if (!no.startsWith("R") && owns(s, u, no)) {
                throw new Fail("507", "您已购买过" + s(pr, "name"));
            }
        }
        for (JsonObject old : where(rows(s, "orders"), "uid", s(u, "uid"))) {
            if (s(old, "out_trade_no").equals(outTradeNo)) {
                return old;
            }
        }
        int id = nextId(s, "orders");
        JsonObject order = o("id", id, "out_trade_no", "TG" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id, "uid", s(u, "uid"),
                "product_no", String.join(",", nos), "obj_names", names.toString(), "obj_type", first.get("obj_type"), "obj_id", s(first, "obj_id"),
                "cover_img", s(first, "pic"), "price", String.format("%.2f", total), "pay_price", price.isEmpty() ? String.format("%.2f", total) : price,
                "pay_type", payType, "price_type", priceType, "telephone", phone.isEmpty() ? s(u, "telephone") : phone, "cdate", now(),
                "has_groupon", "2".equals(priceType) ? "1" : "0", "groupon_id", "2".equals(priceType) ? "G" + id : "");
        s.table("orders").add(order);
        return order;
    }

    /** What the app hands to WeChat / Alipay for an order (the payment services are not reachable, so it stays unpaid). */
    private static JsonObject prepay(ApiServer s, JsonObject order, int payType) {
        String no = s(order, "out_trade_no"), nonce = Long.toHexString(RANDOM.nextLong());
        return o("appid", "wx-stand-in", "partnerid", "1900000109", "prepayid", "wx" + no, "noncestr", nonce,
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay",
                "sign", payType == 5 ? "out_trade_no=" + no + "&total_amount=" + s(order, "pay_price") + "&subject=" + s(order, "obj_names")
                        : Integer.toHexString((no + nonce).hashCode()).toUpperCase(), "out_trade_no", no, "order_id", s(order, "id"));
    }

    private static JsonObject myOrder(ApiServer s, Map<String, String> q, String key, String field) throws Fail {
        JsonObject u = userOrNull(s, q);
        for (JsonObject order : rows(s, "orders")) {
            if (s(order, field).equals(key) && (u == null || s(order, "uid").equals(s(u, "uid")))) {
                return order;
            }
        }
        throw new Fail("0", "订单不存在");
    }

    private static JsonObject paidOrFail(JsonObject order) throws Fail {
        if (!ApiServer.isPaid(s(order, "out_trade_no"))) {
            throw new Fail("0", "订单尚未支付");
        }
        return o("out_trade_no", s(order, "out_trade_no"), "pay_status", "1");
    }

    /** One page of the user's orders (OrderListBean: under "order", with the count of unpaid ones). */
    private static JsonObject orderPage(ApiServer s, Map<String, String> q, boolean course, String payStatus) throws Fail {
        JsonObject u = user(s, q);
        JsonObject out = page(orders(s, u, course, payStatus), q, "order");
        out.addProperty("not_pay_num", String.valueOf(orders(s, u, course, "0").size()));
        return out;
    }

    /** The user's orders, newest first: course orders (K) or the others; pay_status "1" paid, "0" unpaid, empty both. */
    private static List<JsonObject> orders(ApiServer s, JsonObject u, boolean course, String payStatus) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject order : where(rows(s, "orders"), "uid", s(u, "uid"))) {
            String paid = ApiServer.isPaid(s(order, "out_trade_no")) ? "1" : "0";
            if (s(order, "product_no").startsWith("K") == course && !s(order, "product_no").startsWith("R") && (payStatus.isEmpty() || payStatus.equals(paid))) {
                JsonObject x = order.deepCopy();
                JsonArray info = new JsonArray();
                for (String no : s(order, "product_no").split(",")) {
                    for (JsonObject r : rows(s, "scenics")) {
                        if (no.equals("S" + s(r, "id")) || no.equals("C" + s(r, "city_id")) || no.equals("N" + s(r, "country_id"))) {
                            info.add(brief(s, u, r));
                        }
                    }
                }
                x.add("obj_info", info);
                x.addProperty("pay_status", paid);
                x.addProperty("course_status", paid);
                x.addProperty("type", course ? "course" : "scenic");
                x.addProperty("create_time", s(order, "cdate"));
                x.addProperty("price", num(s(order, "price")));
                x.addProperty("should_pay", num(s(order, "pay_price")));
                x.addProperty("valid_start_date", s(order, "cdate").substring(0, 10));
                x.addProperty("valid_end_date", (Integer.parseInt(s(order, "cdate").substring(0, 4)) + 1) + s(order, "cdate").substring(4, 10));
                x.addProperty("is_expire", "0");
                out.add(0, x);
            }
        }
        return out;
    }

    /** The user's coupons (CouponListBean); with a price, only those usable for it, best first. */
    private static JsonObject coupons(ApiServer s, JsonObject u, double price) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        String today = now().substring(0, 10);
        int usable = 0;
        for (JsonObject c : where(rows(s, "user_coupons"), "uid", s(u, "uid"))) {
            boolean ok = i(c, "status") == 0 && s(c, "end_time").compareTo(today) >= 0;
            usable += ok ? 1 : 0;
            if (price < 0 || ok && num(s(c, "limit_price")) <= price) {
                out.add(c);
            }
        }
        if (price >= 0) {
            out.sort((x, y) -> Double.compare(num(s(y, "discount")), num(s(x, "discount"))));
        }
        return o("coupon", out, "can_use_num", price < 0 ? usable : out.size(), "telephone", s(u, "telephone"));
    }

    /** Gives the user a coupon of the template, once. */
    private static JsonObject give(ApiServer s, JsonObject u, String template) throws Fail {
        if (!where(rows(s, "user_coupons"), "uid", s(u, "uid"), "coupon_id", template).isEmpty()) {
            throw new Fail("0", "您已经领取过了");
        }
        JsonObject t = byId(s, "coupons", template, "优惠券不存在");
        JsonObject c = o("id", nextId(s, "user_coupons"), "uid", s(u, "uid"), "coupon_id", i(t, "id"), "name", s(t, "name"), "discount", s(t, "discount"),
                "limit_price", s(t, "limit_price"), "status", 0,
                "end_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + i(t, "days") * 24L * 3600 * 1000)));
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
                    paid.add(o("scenic_id", s(r, "id")));
                }
            }
            return o("scenic_order", env(o("items", paid)));
        });
        s.route("user/mine", (q, srv) -> {
            JsonObject u = user(srv, q);
            return o("charge_info", env(o("purse", o("money", num(s(u, "overageMoney"))))), "coupon_info", env(coupons(srv, u, -1)),
                    "waitpay_info", env(orderPage(srv, q, false, "0")), "course_waitpay_info", env(orderPage(srv, q, true, "0")));
        });
        s.route("wallet", (q, srv) -> o("max_purse_recharge", o("excharge", num(s(user(srv, q), "overageMoney")), "give", 0)));
        s.route("message/list", (q, srv) -> {
            JsonObject u = user(srv, q);
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject m : rows(srv, "messages")) {
                if (s(m, "uid").isEmpty() || s(m, "uid").equals(s(u, "uid"))) {
                    out.add(0, m);
                }
            }
            return page(out, q, "items");
        });
        s.route("collect/check", (q, srv) -> o("is_fav", collected(srv, user(srv, q), q) ? 1 : 0));
        s.route("collect/toggle", (q, srv) -> {
            JsonObject u = user(srv, q);
            String type = need(q, "type", "缺少type"), id = need(q, "fav_id", "缺少fav_id");
            collectable(srv, type, id);
            JsonArray t = srv.table("collects");
            for (int k = 0; k < t.size(); k++) {
                JsonObject c = t.get(k).getAsJsonObject();
                if (s(c, "uid").equals(s(u, "uid")) && s(c, "type").equals(type) && s(c, "fav_id").equals(id)) {
                    t.remove(k);
                    return o("is_fav", 0);
                }
            }
            t.add(o("uid", s(u, "uid"), "type", type, "fav_id", id, "mdate", now()));
            return o("is_fav", 1);
        });
        s.route("collect/list", (q, srv) -> {
            JsonObject u = user(srv, q);
            String type = need(q, "type", "缺少type");
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject c : where(rows(srv, "collects"), "uid", s(u, "uid"), "type", type)) {
                JsonObject r = collectable(srv, type, s(c, "fav_id"));
                out.add(0, "13".equals(type) ? audio(srv, q, r) : "15".equals(type) || "14".equals(type) || "1".equals(type) ? brief(srv, u, r) : r);
            }
            switch (type) {
                case "5":
                    return a(out);
                case "13":
                    return page(out, q, "items");
                case "17":
                    return page(courses(srv, out), q, "course_list");
                default:
                    return page(out, q, "scenics");
            }
        });
        s.route("feedback/suggest", (q, srv) -> {
            JsonObject p = sub(q, "param"), advice = p.getAsJsonObject("app_advise");
            if ((advice == null || s(advice, "detail").isEmpty() && s(advice, "errors").matches("\\[?]?")) && p(q, "imgs[]").isEmpty() && p(q, "audio").isEmpty()) {
                throw new Fail("0", "请填写纠错内容");
            }
            JsonObject u = userOrNull(srv, q);
            srv.table("suggestions").add(o("uid", u == null ? "" : s(u, "uid"), "param", p, "phone", p(q, "phone"), "exhibiton_num", p(q, "exhibiton_num"),
                    "imgs", p(q, "imgs[]"), "audio", p(q, "audio"), "create_time", now()));
            return new JsonObject();
        });
        s.route("feedback/send", (q, srv) -> {
            JsonObject u = userOrNull(srv, q);
            JsonObject f = o("uid", u == null ? "" : s(u, "uid"), "content", need(q, "content", "请输入反馈内容"), "phone", p(q, "phone"),
                    "create_time", now(), "reply_content", "");
            srv.table("feedback").add(f);
            return f;
        });
        s.route("feedback/list", (q, srv) -> {
            List<JsonObject> out = where(rows(srv, "feedback"), "uid", s(user(srv, q), "uid"));
            java.util.Collections.reverse(out);
            return o("items", out);
        });
        s.route("survey", (q, srv) -> {
            JsonObject v = byId(srv, "surveys", p(q, "id"), "问卷不存在");
            return o("basis", o("name", s(v, "name"), "reward_desc", s(v, "reward_desc")), "questions", v.get("pages"));
        });
        s.route("survey/answer", (q, srv) -> {
            JsonObject u = user(srv, q), p = sub(q, "param");
            JsonObject v = byId(srv, "surveys", s(p, "id"), "问卷不存在");
            JsonArray answers = p.getAsJsonArray("questions");
            for (JsonElement page : v.getAsJsonArray("pages")) {
                for (JsonObject question : rowsOf(page.getAsJsonArray())) {
                    boolean answered = false;
                    for (JsonObject a : answers == null ? new ArrayList<JsonObject>() : rowsOf(answers)) {
                        answered |= s(a, "id").equals(s(question, "id")) && a.getAsJsonArray("options") != null && a.getAsJsonArray("options").size() > 0;
                    }
                    if (!answered && "1".equals(s(question, "is_required"))) {
                        throw new Fail("0", "请回答：" + s(question, "title"));
                    }
                }
            }
            if (!where(rows(srv, "survey_answers"), "uid", s(u, "uid"), "survey_id", s(v, "id")).isEmpty()) {
                throw new Fail("0", "您已经提交过这份问卷了");
            }
            srv.table("survey_answers").add(o("uid", s(u, "uid"), "survey_id", s(v, "id"), "questions", answers, "create_time", now()));
            boolean had = !where(rows(srv, "user_coupons"), "uid", s(u, "uid"), "coupon_id", "3").isEmpty();
            throw said(had ? "提交成功，感谢您的参与" : "提交成功，您已获得" + s(give(srv, u, "3"), "name"));
        });
        s.route("redpacket", (q, srv) -> {
            JsonObject u = userOrNull(srv, q);
            boolean got = u != null && !where(rows(srv, "user_coupons"), "uid", s(u, "uid"), "coupon_id", "3").isEmpty();
            return o("msg", got ? "您已领取分享红包，快去使用吧" : "分享泰国通给好友，即得8元优惠券", "is_product_miniprogram", "0");
        });
        s.route("share/app", (q, srv) -> o("share_title", "泰国通：听懂泰国的每一处风景", "share_url", "page/share", "share_content", "曼谷、清迈、普吉岛中文语音讲解，一键收听。"));
        s.route("member/getfree", (q, srv) -> o("info", "新用户注册即送7天会员，全部讲解免费听", "free_days", "7"));
        s.route("member/share/", (q, srv) -> {
            JsonObject u = user(srv, q);
            JsonObject info = o("title", s(u, "nickName") + "邀请你一起听泰国", "desc", "注册即得8元优惠券", "url", "page/share?code=S" + s(u, "uid"),
                    "icon", "image/share/icon.png", "audio", "");
            return o("info", "邀请好友注册，双方各得8元优惠券", "coupon_money", "8", "share_code", "S" + s(u, "uid"), "qcode_url", "image/share/S" + s(u, "uid") + ".png",
                    "share_info", o("wechat", info, "wechat_moments", info, "weibo", info, "qq", info));
        });
        s.route("member/bonus", (q, srv) -> {
            JsonObject body;
            try {
                body = JsonParser.parseString(rsa(p(q, "_body"))).getAsJsonObject();
            } catch (Exception e) {
                throw new Fail("0", "提交内容无法解析");
            }
            java.util.Map<String, String> t = new java.util.HashMap<String, String>();
            t.put("access_token", s(body, "access_token"));
            throw said("分享成功，" + s(give(srv, user(srv, t), "3"), "name") + "已放入您的账户");
        });
        s.route("code/activate", (q, srv) -> {
            JsonObject u = user(srv, q);
            for (JsonObject c : rows(srv, "activate_codes")) {
                if (s(c, "code").equalsIgnoreCase(need(q, "code", "请输入激活码"))) {
                    if (!s(c, "used_by").isEmpty()) {
                        throw new Fail("0", "激活码已被使用");
                    }
                    c.addProperty("used_by", s(u, "uid"));
                    return o("product_no", s(c, "product_no"), "name", s(product(srv, s(c, "product_no")), "name"));
                }
            }
            throw new Fail("0", "激活码无效");
        });
        s.raw("page/", "text/html; charset=utf-8", (q, srv) -> {
            String[] path = p(q, "_rest").split("/");
            String title = "泰国通", body = "";
            Map<String, String[]> tables = new java.util.HashMap<String, String[]>();
            tables.put("tips", new String[]{"strategies", "name", "tag"});
            tables.put("zhanlan", new String[]{"exhibitions", "name", "intro"});
            tables.put("news", new String[]{"news", "name", "tag"});
            tables.put("ad", new String[]{"banners", "title", "url"});
            if ("agreement".equals(path[0])) {
                title = "泰国通用户协议";
                body = "欢迎使用泰国通。使用本应用即表示您同意遵守本协议及隐私政策。";
            } else if ("vr".equals(path[0])) {
                title = "全景看泰国";
                for (JsonObject r : where(rows(srv, "scenics"), "is_museum", "0")) {
                    body += "<p>" + s(r, "name") + "</p>";
                }
            } else if ("share".equals(path[0]) || "recruit".equals(path[0])) {
                title = "share".equals(path[0]) ? "泰国通" : "招募讲解员";
                body = "share".equals(path[0]) ? "听懂泰国的每一处风景。" : "欢迎熟悉泰国的你加入讲解员团队。";
            } else if ("guider".equals(path[0]) && path.length > 1) {
                for (JsonObject g : where(rows(srv, "guiders"), "uid", path[1])) {
                    title = s(g, "nick_name");
                    body = s(g, "intro");
                }
            } else if (tables.containsKey(path[0]) && path.length > 1) {
                String[] t = tables.get(path[0]);
                JsonObject r = byId(srv, t[0], path[1], "页面不存在");
                title = s(r, t[1]);
                body = s(r, t[2]);
            }
            if (body.isEmpty()) {
                throw new Fail("0", "页面不存在");
            }
            return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body
                    + "</body></html>").getBytes(StandardCharsets.UTF_8);
        });
    }

    /** The object a collection of TYPE points at: 1 scenic spot, 14 museum, 13 audio, 15 guide's spot, 17 course, 5 activity. */
    private static JsonObject collectable(ApiServer s, String type, String id) throws Fail {
        switch (type) {
            case "13":
                return byId(s, "fm_audios", id, "音频不存在");
            case "17":
                return byId(s, "courses", id, "课程不存在");
            case "5":
                for (JsonObject r : rows(s, "strategies")) {
                    if (s(r, "id").equals(id)) {
                        return r;
                    }
                }
                return news(java.util.Collections.singletonList(byId(s, "exhibitions", id, "活动不存在"))).get(0);
            case "14":
                return museum(s, id);
            case "1":
            case "15":
                return byId(s, "scenics", id, "景点不存在");
            default:
                throw new Fail("0", "不支持的收藏类型");
        }
    }

    private static boolean collected(ApiServer s, JsonObject u, Map<String, String> q) {
        return !where(rows(s, "collects"), "uid", s(u, "uid"), "type", p(q, "type"), "fav_id", p(q, "fav_id")).isEmpty() && !p(q, "fav_id").isEmpty();
    }

    /** Records of the area the request names (country_id, province_id, city_id); all when it names none. */
    private static List<JsonObject> area(List<JsonObject> list, Map<String, String> q) {
        return where(list, "country_id", p(q, "country_id"), "province_id", p(q, "province_id"), "city_id", p(q, "city_id"));
    }

    /** The countries or cities that have museums (is_museum=1) or exhibitions (is_museum=0), or scenic spots of any kind. */
    private static List<JsonObject> having(ApiServer s, Map<String, String> q, String table, String key) {
        List<JsonObject> things = "0".equals(p(q, "is_museum")) ? rows(s, "exhibitions") : where(rows(s, "scenics"), "is_museum", p(q, "is_museum"));
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject r : rows(s, table)) {
            if (!where(things, key, s(r, "id")).isEmpty()) {
                out.add(r);
            }
        }
        return out;
    }

    private static List<JsonObject> entities(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject r : list) {
            out.add(o("id", r.get("id"), "name", s(r, "name")));
        }
        return out;
    }

    private static List<JsonObject> cities(ApiServer s) throws Fail {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject c : rows(s, "cities")) {
            JsonObject x = c.deepCopy();
            x.addProperty("city_name", s(c, "name"));
            x.addProperty("country_name", s(byId(s, "countries", s(c, "country_id"), "国家不存在"), "name"));
            out.add(x);
        }
        return out;
    }

    /** A search hit (TagBean) of a record: its id, name, description and picture. */
    private static JsonObject tag(JsonObject r, String name, String desc, String pic) {
        return o("id", s(r, "id"), "name", s(r, name), "desc", s(r, desc), "pic_url", s(r, pic), "country_id", s(r, "country_id"), "album_id", i(r, "album_id"));
    }

    /** Exhibitions as the news/activity lists show them (ActivityEntity and the zhanlan items). */
    private static List<JsonObject> news(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject e : list) {
            JsonObject x = e.deepCopy();
            x.remove("pics");
            out.add(x);
        }
        return out;
    }

    /** A scenic spot or museum as the lists show it (ScenicBean): without its spots and packages, with this user's purchase. */
    private static JsonObject brief(ApiServer s, JsonObject u, JsonObject r) {
        JsonObject b = r.deepCopy();
        for (String k : new String[]{"spots", "pois", "goods", "info", "pics", "vods"}) {
            b.remove(k);
        }
        b.addProperty("has_pay", paid(s, u, r) ? 1 : 0);
        return b;
    }

    /** A scenic spot or museum in full (ScenicDetailBean): spots, map markers, packages; paid audio addresses DES-encrypted as the app expects. */
    private static JsonObject detail(ApiServer s, JsonObject u, JsonObject r) throws Fail {
        JsonObject d = r.deepCopy();
        JsonArray spots = d.getAsJsonArray("spots");
        for (JsonElement spot : spots) {
            if (i(spot.getAsJsonObject(), "can_listen") == 0) {
                for (JsonElement bp : spot.getAsJsonObject().getAsJsonArray("broadcast_points")) {
                    for (JsonElement au : bp.getAsJsonObject().getAsJsonArray("audios")) {
                        au.getAsJsonObject().addProperty("audio_url", desEncrypt(s.baseUrl() + s(au.getAsJsonObject(), "audio_url")));
                    }
                }
            }
        }
        d.add("country", o("id", i(r, "country_id"), "name", s(byId(s, "countries", s(r, "country_id"), "国家不存在"), "name")));
        d.add("city", o("id", i(r, "city_id"), "name", s(byId(s, "cities", s(r, "city_id"), "城市不存在"), "name")));
        d.addProperty("has_pay", paid(s, u, r) ? 1 : 0);
        d.add("markers", o("spots", spots, "pois", d.remove("pois")));
        d.add("inside_scenics", a(java.util.Collections.singletonList(o("id", r.get("id"), "name", s(r, "name"), "spots", spots))));
        d.add("intro_broadcast_point", spots.get(0).getAsJsonObject().getAsJsonArray("broadcast_points").get(0));
        d.add("trial_spots", a(where(rowsOf(spots), "can_listen", "1")));
        d.add("tiles_level", o("host", "image/scenic/" + s(r, "id") + "/map/"));
        d.add("has_fav", text(u != null && !where(rows(s, "collects"), "uid", s(u, "uid"), "type", "1".equals(s(r, "is_museum")) ? "14" : "1",
                "fav_id", s(r, "id")).isEmpty() ? "1" : "0"));
        return d;
    }

    private static List<JsonObject> rowsOf(JsonArray a) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : a) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Whether the user has a paid order for the scenic spot, its city package or its country package. */
    private static boolean paid(ApiServer s, JsonObject u, JsonObject scenic) {
        return owns(s, u, "S" + s(scenic, "id")) || owns(s, u, "C" + s(scenic, "city_id")) || owns(s, u, "N" + s(scenic, "country_id"));
    }

    /** Whether the user owns the product: a paid order holding it, or an activation code of it the user redeemed. */
    private static boolean owns(ApiServer s, JsonObject u, String productNo) {
        if (u == null) {
            return false;
        }
        for (JsonObject order : where(rows(s, "orders"), "uid", s(u, "uid"))) {
            if (ApiServer.isPaid(s(order, "out_trade_no")) && java.util.Arrays.asList(s(order, "product_no").split(",")).contains(productNo)) {
                return true;
            }
        }
        return !where(rows(s, "activate_codes"), "used_by", s(u, "uid"), "product_no", productNo).isEmpty();
    }

    /** The paintings of "every day a treasure", dated so that the last one is today's and each is a day apart. */
    private static List<JsonObject> paintings(ApiServer s) {
        List<JsonObject> all = rows(s, "paintings"), out = new ArrayList<JsonObject>();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd"), week = new SimpleDateFormat("EEEE", java.util.Locale.CHINA);
        long today = System.currentTimeMillis(), dayMs = 24L * 3600 * 1000;
        for (int k = 0; k < all.size(); k++) {
            Date d = new Date(today - (all.size() - 1 - k) * dayMs);
            JsonObject b = all.get(k).deepCopy();
            b.add("date", o("day", new SimpleDateFormat("dd").format(d), "week", week.format(d), "solar", new SimpleDateFormat("yyyy年M月d日").format(d),
                    "lunar", "", "current_day", day.format(d), "pre_day", k > 0 ? day.format(new Date(d.getTime() - dayMs)) : "",
                    "next_day", k < all.size() - 1 ? day.format(new Date(d.getTime() + dayMs)) : ""));
            out.add(b);
        }
        return out;
    }

    private static JsonObject today(List<JsonObject> paintings) {
        return paintings.get(paintings.size() - 1);
    }

    /** A success that carries its own message (errorCode "1", the message in errorMsg, no result), for calls whose caller shows errorMsg. */
    static Fail said(String message) {
        return new Fail("1", message);
    }

    /** A nested answer envelope, as composite results carry one per part. */
    static JsonObject env(JsonElement result) {
        return o("errorCode", "1", "errorMsg", "成功", "result", result);
    }

    static double num(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ------------------------------------------------------------------ helpers

    /** A request parameter, "" when missing (the app sends "null" for unset strings). */
    static String p(Map<String, String> q, String k) {
        String v = q.get(k);
        return v == null || "null".equals(v) ? "" : v.trim();
    }

    static String need(Map<String, String> q, String k, String message) throws Fail {
        String v = p(q, k);
        if (v.isEmpty()) {
            throw new Fail("0", message);
        }
        return v;
    }

    static int n(Map<String, String> q, String k, int def) {
        try {
            return Integer.parseInt(p(q, k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A parameter that holds a JSON object (a nested bean of a JSON body), as an object. */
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
        try {
            return (int) Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static List<JsonObject> rows(ApiServer s, String table) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : s.table(table)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The records whose fields equal the given values (field, value, field, value...); an empty or "0" value selects all. */
    static List<JsonObject> where(List<JsonObject> list, String... fieldValue) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject r : list) {
            boolean ok = true;
            for (int k = 0; k + 1 < fieldValue.length; k += 2) {
                String v = fieldValue[k + 1];
                ok &= v == null || v.isEmpty() || "0".equals(v) || v.equals(s(r, fieldValue[k]));
            }
            if (ok) {
                out.add(r);
            }
        }
        return out;
    }

    /** The records where one of the fields contains the keyword; all when the keyword is empty. */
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
        for (JsonObject r : rows(s, table)) {
            if (!id.isEmpty() && id.equals(s(r, "id"))) {
                return r;
            }
        }
        throw new Fail("0", missing);
    }

    /** One page (page, page_size) of the list under `key`, with the paging fields the beans read, in "pagination" and beside the list. */
    static JsonObject page(List<JsonObject> list, Map<String, String> q, String key) {
        int size = Math.max(1, n(q, "page_size", 20)), page = Math.max(1, n(q, "page", 1));
        int pages = Math.max(1, (list.size() + size - 1) / size);
        JsonObject paging = o("total_items", list.size(), "total", list.size(), "per_page", size, "page_size", size,
                "current_page", page, "page", page, "total_pages", pages, "max_size", pages);
        JsonObject out = paging.deepCopy();
        out.add(key, a(list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size))));
        out.add("pagination", paging);
        return out;
    }

    /** A JSON object of key, value pairs (values: text, numbers, booleans, JSON, lists of records). */
    @SuppressWarnings("unchecked")
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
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

    static JsonArray a(Collection<? extends JsonElement> items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            out.add(e);
        }
        return out;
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

    /** The logged-in user of the request: its access token (DES of the app's AccessTokenBean JSON) must name a held account. */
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
                JsonObject t = JsonParser.parseString(des(p(q, k))).getAsJsonObject();
                for (JsonObject u : rows(s, "users")) {
                    if (s(u, "uid").equals(s(t, "uid")) && s(u, "login_token").equals(s(t, "login_token"))) {
                        return u;
                    }
                }
            } catch (Exception e) {
                // not a token this server issued
            }
        }
        return null;
    }

    /** Decrypts the app's DESUtil text (DES/ECB/PKCS5Padding, key "jalvino8", URL-safe Base64). */
    static String des(String text) throws Exception {
        Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec("jalvino8".getBytes(StandardCharsets.UTF_8))));
        return new String(c.doFinal(Base64.getUrlDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    static String desEncrypt(String text) throws Fail {
        try {
            Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec("jalvino8".getBytes(StandardCharsets.UTF_8))));
            return Base64.getUrlEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new Fail("0", "加密失败");
        }
    }

    /** Decrypts the app's RSA body (Base64 blocks of RSA/ECB/PKCS1Padding) with data/rsa_private_key.pem. */
    static String rsa(String body) throws Exception {
        String pem = new String(readAll(Routes.class.getResourceAsStream("/apiserver/data/rsa_private_key.pem")), StandardCharsets.US_ASCII);
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(
                Base64.getMimeDecoder().decode(pem.replaceAll("-----[A-Z ]+-----", ""))));
        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(Cipher.DECRYPT_MODE, key);
        String b64 = body.replaceAll("\\s", "");
        StringBuilder out = new StringBuilder();
        for (int k = 0; k < b64.length(); k += 172) {
            out.append(new String(c.doFinal(Base64.getDecoder().decode(b64.substring(k, Math.min(b64.length(), k + 172)))), StandardCharsets.UTF_8));
        }
        return out.toString();
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int k; (k = in.read(buf)) > 0; ) {
            out.write(buf, 0, k);
        }
        in.close();
        return out.toByteArray();
    }

    private static final String[] FONT = {"111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    /** The picture of a numeric code (a 3x5 pixel font, scaled), as the picture-code endpoint shows it. */
    static byte[] digits(String code) {
        int scale = 6, w = (code.length() * 4 + 1) * scale, h = 7 * scale;
        boolean[] ink = new boolean[w * h];
        for (int d = 0; d < code.length(); d++) {
            String glyph = FONT[code.charAt(d) - '0'];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int gx = x / scale - 1 - d * 4, gy = y / scale - 1;
                    if (gx >= 0 && gx < 3 && gy >= 0 && gy < 5 && x / scale >= 1 + d * 4 && glyph.charAt(gy * 3 + gx) == '1') {
                        ink[y * w + x] = true;
                    }
                }
            }
        }
        return ApiServer.png(w, h, ink);
    }

    static JsonPrimitive text(String v) {
        return new JsonPrimitive(v);
    }
}
