// Stand-in for the app's REST server: the route table. Each handler does its work on the in-memory
// store of StubServer and returns the bean the app's Retrofit method reads as data.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.stream.Collectors;

import static stubserver.StubServer.*;

final class Routes {

    /** Post kinds as the feed's type: 1 catch, 2 spot, 3 experience, 4 life/video. */
    static final String[] WRAP = {null, "fishCatches", "fishingSpot", "fishingExperience", "distributionOther"};
    static final String[] IDF = {null, "catchesId", "spotId", "experienceId", "otherItemId"};
    static final String[] IMAGES = {"groupPhotos", "lenPic", "weightPic", "locationPic", "pic", "coverPic", "crossSectionPic", "contourPic", "icon", "recognitionPic", "cityPic"};

    private Routes() {
    }

    static void install(StubServer s) {
        // ---- accounts
        s.on(r -> {
            String email = r.need("email"), code = String.format("%06d", new Random().nextInt(1_000_000));
            s.codes.put(email.toLowerCase(Locale.ROOT), code);
            mail(email, code);
            return true;
        }, "api/customer/v2/code");
        s.on(r -> {
            String email = r.need("email").toLowerCase(Locale.ROOT);
            checkCode(s, email, r.s("code"));
            if (byEmail(s, email) != null) throw new Fail(FAIL, "This email is already registered");
            // the app's own accounts are "telrolio" (SpUtil.isThridLogin), social ones are named by their platform
            JsonObject u = newUser(s, r, email, "telrolio");
            s.passwords.put(str(u, "customerId"), r.need("passwd"));
            JsonObject out = signedIn(s, u);
            out.add("baseUser", out.deepCopy());
            out.add("integralTaskViews", task(s, str(u, "customerId"), "register", 20));
            return out;
        }, "api/customer/v2/signup");
        s.on(r -> {
            JsonObject u = byEmail(s, r.need("email"));
            if (u == null || !Objects.equals(s.passwords.get(str(u, "customerId")), r.s("passwd")))
                throw new Fail(FAIL, "Wrong email or password");
            return signedIn(s, u);
        }, "api/customer/v2/signin");
        s.on(r -> {
            String key = r.s("platform", "third") + ":" + r.need("id");
            JsonObject u = null;
            for (JsonObject x : s.users.values()) if (key.equals(str(x, "_third"))) u = x;
            if (u == null) {
                u = newUser(s, r, r.s("email", ""), r.s("platform", "third"));
                u.addProperty("_third", key);
            }
            return signedIn(s, u);
        }, "api/customer/v2/third/signin");
        s.on(r -> {
            String email = r.need("email");
            JsonObject u = byEmail(s, email);
            if (u == null) throw new Fail(FAIL, "This email is not registered");
            checkCode(s, email, r.s("code"));
            s.passwords.put(str(u, "customerId"), r.need("newPwd"));
            return true;
        }, "api/customer/v2/pwd/setup");
        s.on(r -> Objects.equals(s.passwords.get(r.meId()), r.s("passwd")), "api/customer/v2/pwd/verify");
        s.on(r -> {
            // sent without a token: the code mailed to the account's address proves the user
            JsonObject u = s.users.get(r.need("customerId"));
            if (u == null) throw new Fail(NOT_FOUND, "No such user");
            checkCode(s, str(u, "email"), r.s("code"));
            s.passwords.put(str(u, "customerId"), r.need("newPwd"));
            return true;
        }, "api/customer/v2/pwd/change");
        s.on(r -> {
            JsonObject u = r.me();
            String mail = r.need(r.s("newEmail") != null ? "newEmail" : "email");
            checkCode(s, mail, r.s("code"));
            if (byEmail(s, mail) != null) throw new Fail(FAIL, "This email is already registered");
            u.addProperty("email", mail.toLowerCase(Locale.ROOT));
            if (r.s("password") != null) s.passwords.put(str(u, "customerId"), r.s("password"));
            return true;
        }, "api/customer/v2/email/change", "api/customer/v2/third/email/change");
        // true once the account has an email and password of its own
        s.on(r -> s.passwords.containsKey(r.meId()), "api/customer/v2/third/info");
        s.on(r -> {
            JsonObject u = r.me();
            for (String k : new String[]{"firstName", "lastName", "name", "birth", "cityId", "description"})
                if (r.s(k) != null) u.addProperty(k, r.s(k));
            if (r.s("icon") != null) u.addProperty("icon", s.keepImage(r.s("icon")));
            if (r.s("gender") != null && r.i("gender", 0) != 99) u.addProperty("gender", r.i("gender", 0));
            if (r.s("cityId") != null) for (JsonObject c : s.ref("cities")) if (r.s("cityId").equals(str(c, "id"))) {
                u.addProperty("city", str(c, "cname"));
                u.addProperty("country", str(c, "country"));
            }
            JsonObject out = clean(u);
            out.addProperty("token", r.s("token"));
            return out;
        }, "api/customer/v2/info/config");
        s.on(r -> {
            r.me();
            s.tokens.remove(r.s("token"));
            return true;
        }, "api/customer/v2/signout");
        s.on(r -> {
            String id = r.meId();
            s.users.remove(id);
            s.tokens.values().removeIf(id::equals);
            return new Object();
        }, "api/customer/v2/writeOff");
        s.on(r -> {
            JsonObject u = s.users.get(r.s("userId", r.viewer()));
            if (u == null) throw new Fail(NOT_FOUND, "No such user");
            return detail(s, u, r.viewer());
        }, "api/customer/v2/redundance");
        s.on(r -> r.me().has("isFrozen") && r.me().get("isFrozen").getAsInt() == 1, "api/customer/v2/query/frozen");
        s.on(r -> {
            JsonObject u = r.me();
            for (String k : r.p.keySet()) if (!k.equals("token") && !k.equals("customerId")) u.addProperty("_set_" + k, r.p.get(k));
            return true;
        }, "api/customer/v2/updateSetting", "api/customer/v2/changeLanguage", "api/discovery/v2/fishmen/setVisibility", "api/customer/v2/doChooseInterest");
        s.on(r -> {
            String chosen = str(r.me(), "_set_interestIds");
            List<JsonObject> l = s.ref("interests");
            for (JsonObject g : l) for (JsonElement e : g.getAsJsonArray("interests"))
                e.getAsJsonObject().addProperty("check", chosen != null && Arrays.asList(chosen.split(",")).contains(str(e.getAsJsonObject(), "id")));
            return l;
        }, "api/customer/v2/interestList");
        s.on(r -> {
            List<JsonElement> l = new ArrayList<>();
            l.add(obj("uuid", r.need("deviceUuid"), "cityName", r.s("cityName", "")));
            return l;
        }, "api/tourists/v2/insert/tourists");
        s.on(r -> {
            r.me().addProperty("hasDrone", true);
            return obj("connectResult", true, "prompt", "Drone linked to your account");
        }, "api/customer/v2/drone/connection");

        // ---- feeds and posts
        s.on(r -> feed(s, r, r.b("isFocus") ? p -> s.set(s.follows, r.meId()).contains(str(p, "_author")) : null), "api/socialcontact/v2/all/continuous/new", "api/tourists/v2/all/tourists");
        s.on(r -> feed(s, r, p -> r.i("type", 0) == 0 || listType(p) == r.i("type", 0)), "api/socialcontact/v2/specified/continuous/new", "api/tourists/v2/specified/init");
        s.on(r -> feed(s, r, p -> s.set(s.follows, r.meId()).contains(str(p, "_author"))), "api/socialcontact/v2/item/focus");
        s.on(r -> feed(s, r, p -> str(p, "activityId") != null), "api/socialcontact/v2/all/event");
        s.on(r -> feed(s, r, p -> matches(p, r.s("keyword", r.s("text", r.s("searchKey"))), "content", "title", "fishName", "commonName")),
                "api/socialcontact/v2/search/keyword/post", "api/socialcontact/v2/search/post/new", "api/socialcontact/v2/search/homePage");
        s.on(r -> feed(s, r, p -> Arrays.asList(str(p, "topicIds") == null ? new String[0] : str(p, "topicIds").split(",")).contains(r.s("topicId"))), "api/topic/v2/search/post");
        s.on(r -> feed(s, r, p -> s.set(s.favs, r.meId()).contains(str(p, "itemId")) && (r.s("favoritesId") == null
                || s.find(s.folders, "id", r.s("favoritesId")).getAsJsonArray("items").contains(p.get("itemId")))), "api/customer/v2/favorite/items/new");
        s.on(r -> publish(s, r, 1), "api/fishcatches/v2/publish/upgrade", "api/fishcatches/v2/publish/activityCatch");
        s.on(r -> render(s, post(s, r.s("catchesId")), r.viewer()), "api/socialcontact/v2/catches/detail/new");
        s.on(r -> render(s, post(s, r.s("spotId")), r.viewer()), "api/socialcontact/v2/spot/detail");
        s.on(r -> render(s, post(s, r.s("experienceId")), r.viewer()), "api/socialcontact/v2/experience/detail/new", "api/discovery/v2/fishingexperience/detail/markup/new");
        s.on(r -> render(s, post(s, r.s("otherItemId")), r.viewer()), "api/socialcontact/v2/otheritem/detail");
        s.on(r -> delete(s, r, "catchesId"), "api/fishcatches/v2/deletion");
        s.on(r -> delete(s, r, "fishingSpotId"), "api/fishingspot/v2/deletion");
        s.on(r -> delete(s, r, "experienceId"), "api/experience/v2/deletion");
        s.on(r -> delete(s, r, "otherItemId"), "api/distributionother/v2/deletion");
        s.on(r -> {
            JsonObject p = post(s, r.need("id"));
            own(p, r);
            p.addProperty("visibility", r.i("visibility", 2));
            return new Object();
        }, "api/socialcontact/v2/updateVisibility");
        s.on(r -> { JsonObject p = post(s, r.need("spotId")); own(p, r); p.addProperty("visibility", 2); return "ok"; }, "api/fishingspot/v2/self/privateToPublic");
        s.on(r -> { JsonObject p = post(s, r.need("spotId")); own(p, r); p.addProperty("visibility", 3); return "ok"; }, "api/fishingspot/v2/self/publicToPrivate");
        s.on(r -> obj("visibility", post(s, r.s("itemId")).get("visibility").getAsInt()), "api/socialcontact/v2/getItemVisibility");
        s.on(r -> {
            JsonObject p = post(s, r.need("catchesId"));
            own(p, r);
            JsonObject f = s.find(s.ref("fish"), "fishId", r.need("fishId"));
            p.addProperty("fishId", str(f, "fishId"));
            p.addProperty("fishName", str(f, "commonName"));
            p.addProperty("commonName", str(f, "commonName"));
            return true;
        }, "api/fishcatches/v2/species/correct");
        s.on(r -> where(s.posts, p -> kind(p) == 1 && r.s("spotId", "").equals(str(p, "spotId"))).stream()
                .map(p -> render(s, p, r.viewer())).collect(Collectors.toList()), "api/fishcatches/v2/spot/catches");
        s.on(r -> {
            r.me();
            post(s, r.s("itemId")).addProperty("shareNum", (int) num(post(s, r.s("itemId")), "shareNum") + 1);
            return true;
        }, "api/socialcontact/v2/share/third/count");
        s.on(r -> {
            JsonObject p = post(s, r.need("itemId"));
            chat(s, r.meId(), r.need("receiverId"), "", p);
            return true;
        }, "api/socialcontact/v2/share/do");
        s.on(r -> s.data.get("hotWords"), "api/socialcontact/v2/hot/glossary/new", "api/socialcontact/v2/hotWordList");
        s.on(r -> {
            String t = r.s("text");
            Set<String> words = new LinkedHashSet<>();
            for (JsonObject p : s.posts) for (String f : new String[]{"fishName", "title", "content"})
                if (str(p, f) != null && matches(p, t, f)) words.add(str(p, f));
            return new ArrayList<>(words).subList(0, Math.min(words.size(), r.i("rows", 10)));
        }, "api/socialcontact/v2/searchTerm");
        s.on(r -> {
            String k = r.s("keyword");
            return obj("customerList", where(s.users.values(), u -> matches(u, k, "firstName", "lastName", "email")).stream().map(u -> header(s, u, r.viewer())).collect(Collectors.toList()),
                    "postList", where(s.posts, p -> visible(s, p, r.viewer()) && matches(p, k, "content", "title", "fishName")).stream().map(p -> wrap(s, p, r.viewer())).collect(Collectors.toList()),
                    "topicList", where(topics(s), t -> matches(t, k, "name")));
        }, "api/socialcontact/v2/search/keyword/all");
        s.on(r -> where(s.users.values(), u -> matches(u, r.s("text"), "firstName", "lastName", "email")).stream().map(u -> header(s, u, r.viewer())).collect(Collectors.toList()), "api/customer/v2/customers");
        s.on(r -> s.set(s.follows, r.meId()).stream().filter(s.users::containsKey).map(id -> header(s, s.users.get(id), r.viewer())).collect(Collectors.toList()),
                "api/customer/v2/myfriends");

        // ---- likes, favourites, follows, comments, reports
        s.on(r -> {
            String me = r.meId(), id = r.need("itemId");
            JsonObject target = target(s, id);
            if (!s.set(s.likes, id).add(me)) throw new Fail(FAIL, "Already liked");
            s.notify(str(target, "_author"), "like", me, "itemId", r.s("postId", id), "type", r.i("type", 1));
            return true;
        }, "api/socialcontact/v2/thumbnail/do");
        s.on(r -> { String me = r.meId(); target(s, r.need("itemId")); return s.set(s.likes, r.s("itemId")).remove(me); }, "api/socialcontact/v2/thumbnail/cancel");
        s.on(r -> {
            String me = r.meId();
            JsonObject p = post(s, r.need("itemId"));
            s.set(s.favs, me).add(str(p, "itemId"));
            if (r.s("favoritesId") != null) s.find(s.folders, "id", r.s("favoritesId")).getAsJsonArray("items").add(str(p, "itemId"));
            return true;
        }, "api/socialcontact/v2/favorite/do");
        s.on(r -> {
            String id = r.need("itemId");
            for (JsonObject f : s.folders) f.getAsJsonArray("items").remove(new com.google.gson.JsonPrimitive(id));
            return s.set(s.favs, r.meId()).remove(id);
        }, "api/socialcontact/v2/favorite/cancel");
        s.on(r -> {
            String me = r.meId(), id = r.need("name");
            JsonObject f = obj("id", s.newId("fav"), "name", id, "type", 0, "items", new ArrayList<>());
            f.addProperty("_author", me);
            s.folders.add(f);
            return str(f, "id");
        }, "api/favorites/v2/add");
        s.on(r -> where(s.folders, f -> r.meId().equals(str(f, "_author"))).stream()
                .map(f -> obj("id", str(f, "id"), "name", str(f, "name"), "type", 0, "contentNum", f.getAsJsonArray("items").size())).collect(Collectors.toList()), "api/favorites/v2/list");
        s.on(r -> { JsonObject f = s.find(s.folders, "id", r.need("id")); own(f, r); s.folders.remove(f); return "ok"; }, "api/favorites/v2/delete");
        s.on(r -> { JsonObject f = s.find(s.folders, "id", r.need("id")); own(f, r); f.addProperty("name", r.need("name")); return "ok"; }, "api/favorites/v2/edit");
        s.on(r -> {
            r.me();
            String id = r.need("relationId");
            for (JsonObject f : s.folders) f.getAsJsonArray("items").remove(new com.google.gson.JsonPrimitive(id));
            s.find(s.folders, "id", r.need("favoritesId")).getAsJsonArray("items").add(id);
            return "ok";
        }, "api/favorites/v2/changeFavorites");
        s.on(r -> {
            String me = r.meId(), id = r.need("subjectId");
            if (me.equals(id)) throw new Fail(FAIL, "You cannot follow yourself");
            if (s.set(s.follows, me).add(id)) s.notify(id, "focus", me);
            return obj("itemId", Collections.singletonList(id), "integralTaskViews", task(s, me, "follow", 2));
        }, "api/focusitem/v2/focus/do");
        s.on(r -> s.set(s.follows, r.meId()).remove(r.need("subjectId")), "api/focusitem/v2/focus/cancel");
        s.on(r -> {
            String me = r.meId();
            for (JsonObject u : s.users.values()) if (u.has("official") && u.get("official").getAsBoolean()) s.set(s.follows, me).add(str(u, "customerId"));
            return obj("itemId", new ArrayList<>());
        }, "api/focusitem/v2/focusOfficial/do");
        s.on(r -> s.set(s.follows, r.s("otherUserId", r.meId())).stream().filter(s.users::containsKey)
                .map(id -> header(s, s.users.get(id), r.viewer())).collect(Collectors.toList()), "api/focusitem/v2/following/user");
        s.on(r -> s.users.values().stream().filter(u -> s.set(s.follows, str(u, "customerId")).contains(r.s("otherUserId", r.meId())))
                .map(u -> header(s, u, r.viewer())).collect(Collectors.toList()), "api/customer/v2/follower/fans");
        s.on(r -> s.set(s.likes, r.need("itemId")).stream().filter(s.users::containsKey)
                .map(id -> header(s, s.users.get(id), r.viewer())).collect(Collectors.toList()), "api/customer/v2/thumbnailers");
        s.on(r -> {
            String me = r.meId(), item = r.need("itemId");
            JsonObject c = obj("commentId", s.newId("c"), "content", r.need("content"), "createDate", System.currentTimeMillis(),
                    "replyToId", r.s("replyToId"), "isReply", r.i("isReply", 0), "remarkId", r.s("remarkIds"), "remarkName", r.s("remarkNames"), "score", Double.isNaN(r.d("score")) ? 0 : r.d("score"));
            c.addProperty("_author", me);
            c.addProperty("_item", item);
            c.addProperty("_parent", r.s("pid"));
            s.comments.add(c);
            JsonObject p = s.posts.stream().filter(x -> item.equals(str(x, "itemId"))).findFirst().orElse(null);
            if (p != null) s.notify(str(p, "_author"), "comment", me, "itemId", item, "content", str(c, "content"), "commentId", str(c, "commentId"), "type", kind(p));
            if (r.s("replyToId") != null) s.notify(r.s("replyToId"), "at", me, "itemId", item, "content", str(c, "content"), "commentId", str(c, "commentId"));
            return str(c, "commentId");
        }, "api/comment/v2/comment/do/new");
        s.on(r -> {
            long before = r.s("timeStamp") != null && Long.parseLong(r.s("timeStamp")) > 0 ? Long.parseLong(r.s("timeStamp")) : Long.MAX_VALUE;
            return where(s.comments, c -> r.s("itemId", "").equals(str(c, "_item")) && (str(c, "_parent") == null || str(c, "_parent").equals(str(c, "_item"))) && num(c, "createDate") < before).stream()
                    .sorted((a, b) -> Double.compare(num(b, "createDate"), num(a, "createDate"))).limit(r.i("rows", 20))
                    .map(c -> comment(s, c, r.viewer())).collect(Collectors.toList());
        }, "api/comment/v2/comment/list/new", "api/comment/v2/comment/init");
        s.on(r -> {
            JsonObject c = s.find(s.comments, "commentId", r.need("commentId"));
            own(c, r);
            s.comments.removeIf(x -> x == c || str(c, "commentId").equals(str(x, "_parent")));
            return true;
        }, "api/comment/v2/logical/delete");
        s.on(r -> s.ref("reportReasons"), "api/socialcontact/v2/accusation/reasons");
        s.on(r -> {
            s.reports.add(obj("reporter", r.meId(), "itemId", r.need("itemId"), "type", r.i("type", 0), "reasonId", r.s("reasonId"), "content", r.s("content")));
            return true;
        }, "api/socialcontact/v2/accusation/do");

        // ---- messages and notifications
        s.on(r -> {
            String me = r.meId(), to = r.need("receiverId");
            if (!s.users.containsKey(to)) throw new Fail(NOT_FOUND, "No such user");
            return Collections.singletonList(chat(s, me, to, r.need("content"), null));
        }, "api/message/v2/send/chat");
        s.on(r -> {
            String me = r.meId(), other = r.need("senderId");
            long before = r.s("timeStamp") != null && !r.s("timeStamp").equals("0") ? Long.parseLong(r.s("timeStamp")) : Long.MAX_VALUE;
            List<JsonObject> l = where(s.chats, c -> pair(c, me, other) && num(c, "createDate") < before && !s.set(s.saved, "cleared:" + me).contains(str(c, "id")));
            for (JsonObject c : l) if (me.equals(str(c, "_to"))) c.addProperty("_read", true);
            l = l.subList(Math.max(0, l.size() - r.i("rows", 20)), l.size());
            return l.stream().map(c -> chatOut(s, c, me)).collect(Collectors.toList());
        }, "api/message/v2/sender/messages/new");
        s.on(r -> {
            String me = r.meId();
            Map<String, JsonObject> last = new LinkedHashMap<>();
            for (JsonObject c : s.chats) {
                String other = me.equals(str(c, "_from")) ? str(c, "_to") : me.equals(str(c, "_to")) ? str(c, "_from") : null;
                if (other != null && !s.set(s.saved, "hidden:" + me).contains(other)) { last.remove(other); last.put(other, c); }
            }
            List<JsonElement> out = new ArrayList<>();
            last.forEach((other, c) -> {
                JsonObject o = chatOut(s, c, me);
                o.addProperty("senderId", other);
                o.add("customerHeader", header(s, s.users.get(other), me));
                o.addProperty("unreadNum", where(s.chats, x -> other.equals(str(x, "_from")) && me.equals(str(x, "_to")) && !x.has("_read")).size());
                out.add(0, o);
            });
            return r.page(out);
        }, "api/message/v2/message/entry");
        s.on(r -> { s.set(s.saved, "hidden:" + r.meId()).add(r.need("senderId")); return true; }, "api/message/v2/delete/sender");
        s.on(r -> {
            String me = r.meId(), other = r.need("senderId");
            for (JsonObject c : s.chats) if (pair(c, me, other)) s.set(s.saved, "cleared:" + me).add(str(c, "id"));
            return true;
        }, "api/message/v2/clean/messages");
        s.on(r -> notices(s, r, "focus"), "api/message/v2/notification/notice");
        s.on(r -> {
            String me = r.meId();
            return obj("thumbnailNum", unread(s, me, "like"), "commentNum", unread(s, me, "comment"), "respondedNum", unread(s, me, "at"),
                    "notificationNum", unread(s, me, "focus"));
        }, "api/message/v2/remindmessage");
        s.on(r -> {
            String me = r.meId();
            return unread(s, me, null) + where(s.chats, c -> me.equals(str(c, "_to")) && !c.has("_read")).size();
        }, "api/message/v2/unreadMsg/count");
        s.on(r -> { r.me(); return obj("content", s.data.get("notice").getAsString()); }, "api/notification/v2/latest");
        s.on(r -> where(s.feedback, f -> r.meId().equals(str(f, "_author"))).stream().map(Routes::clean).collect(Collectors.toList()), "api/comment/v2/suggestion/list");
        s.on(r -> { JsonObject f = s.find(s.feedback, "id", r.need("id")); own(f, r); return clean(f); }, "api/comment/v2/suggestion/detail");
        s.on(r -> s.data.get("feedbackBase"), "api/comment/v2/suggestion/baseData");
        s.on(r -> s.data.get("aboutApp"), "api/comment/v2/regarding/app");

        // ---- reference data
        list(s, "fish", "commonName", "api/discovery/v2/fishspecies", "api/discovery/v2/search/fish");
        list(s, "baits", "baitName", "api/discovery/v2/baits", "api/discovery/v2/search/bait");
        list(s, "rigs", "rigName", "api/discovery/v2/rigs", "api/discovery/v2/search/rig");
        list(s, "methods", "methodName", "api/discovery/v2/fishingmethods", "api/discovery/v2/search/method", "api/fishcatches/v2/related/fish/method",
                "api/equipments/v2/fishSpeciesMethods");
        list(s, "activities", "activityName", "api/discovery/v2/activities", "api/discovery/v2/search/activity");
        s.on(r -> topics(s).stream().filter(t -> matches(t, r.s("text"), "name")).collect(Collectors.toList()), "api/topic/v2/list", "api/topic/v2/search");
        s.on(r -> topics(s).stream().sorted((a, b) -> Double.compare(num(b, "postNum"), num(a, "postNum"))).limit(10).collect(Collectors.toList()), "api/topic/v2/listHot");
        list(s, "features", "name", "api/feature/v2/list");
        list(s, "drones", "name", "api/discovery/v2/drones");
        list(s, "rods", "name", "api/discovery/v2/rods");
        list(s, "lures", "name", "api/discovery/v2/lures");
        list(s, "banners", "name", "api/socialcontact/v2/bannerCarousel");
        list(s, "themeIcons", "name", "api/socialcontact/v2/getThemeIcon");
        list(s, "hardware", "hardwareName", "api/discovery/v2/hardwareupdate/list");
        list(s, "spotLabels", "name", "api/fishingspot/v2/spotLabelList");
        list(s, "noFlyZones", "name", "api/discovery/v2/center/noflyzone");
        list(s, "equipTypes", "name", "api/equipments/v2/typeList");
        list(s, "prizes", "name", "api/games/v2/mysteryBox/prizeList");
        s.on(r -> where(s.ref("pointRules"), o -> eq(r, o, "classify")), "api/integral/v2/query/BaseConditionData");
        list(s, "areas", "name", "api/area/v2/list");
        s.on(r -> s.ref("cities").stream().filter(c -> matches(c, r.s("text"), "cname") && (r.s("countryId") == null || r.s("countryId").equals(str(c, "pid"))))
                .collect(Collectors.toList()), "api/discovery/v2/search/city", "api/discovery/v2/country/cities");
        s.on(r -> where(s.ref("knots"), k -> r.s("rigId") == null || r.s("rigId").equals(str(k, "rigId"))), "api/discovery/v2/related/rig/knot");
        // in the order asked (a recognition's ranking)
        s.on(r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String k : r.need("fishIds").split("[,;]")) for (JsonObject f : s.ref("fish"))
                if ((k.equals(str(f, "fishId")) || k.equals(str(f, "commonName"))) && !out.contains(f)) out.add(f);
            return out;
        }, "api/discovery/v2/fishspecies/specific");
        s.on(r -> {
            JsonObject f = s.find(s.ref("fish"), "fishId", r.need("fishId"));
            List<JsonObject> c = where(s.posts, p -> str(f, "fishId").equals(str(p, "fishId")) || String.valueOf(str(p, "fishIds")).contains(str(f, "fishId")));
            f.addProperty("catchesNum", where(c, p -> kind(p) == 1).size());
            f.addProperty("spotsNum", where(c, p -> kind(p) == 2).size());
            f.addProperty("methodsNum", where(s.ref("methods"), m -> String.valueOf(str(m, "fishIds")).contains(str(f, "fishId"))).size());
            return f;
        }, "api/discovery/v2/fish/detail", "api/discovery/v2/fish/desc/markup");
        detail(s, "baits", "baitId", "api/discovery/v2/bait/detail");
        detail(s, "rigs", "rigId", "api/discovery/v2/rig/detail");
        detail(s, "methods", "fishingMethodId", "api/discovery/v2/fishingmethod/detail");
        detail(s, "activities", "activityId", "api/discovery/v2/activity/detail/new");
        detail(s, "drones", "droneId", "api/discovery/v2/drone/detail");
        detail(s, "cities", "cityId", "api/discovery/v2/city/detail");
        detail(s, "equips", "equipId", "api/equipments/v2/equipDetails");
        s.on(r -> r.page(where(s.ref("equips"), e -> (r.s("typeId") == null || r.s("typeId").equals(str(e, "typeId")))
                && (r.s("classifyId") == null || r.s("classifyId").equals(str(e, "classifyId")))
                && (r.s("brandId") == null || r.s("brandId").equals(str(e, "brandId"))) && matches(e, r.s("name"), "name"))), "api/equipments/v2/equipList", "api/equipments/v2/classifyList", "api/equipments/v2/brandList");
        s.on(r -> where(s.ref("apkVersions"), v -> r.s("type") == null || r.s("type").equals(str(v, "type"))), "api/discovery/v2/lastestVersion");
        s.on(r -> {
            List<JsonObject> l = where(s.posts, p -> kind(p) == 3 && visible(s, p, r.viewer()) && eq(r, p, "featureId") && eq(r, p, "fishId") && eq(r, p, "baitId")
                    && eq(r, p, "rigId") && eq(r, p, "methodId") && (r.s("publisherId") == null || r.s("publisherId").equals(str(p, "_author")))
                    && matches(p, r.s("text"), "title", "content")).stream().map(p -> render(s, p, r.viewer())).collect(Collectors.toList());
            if ("2".equals(r.s("sort"))) l.sort((a, b) -> Double.compare(num(b, "thumbsNum"), num(a, "thumbsNum")));
            return r.page(l);
        }, "api/discovery/v2/fishingexperiences", "api/discovery/v2/search/experience");
        s.on(r -> r.page(s.ref("experiences")), "api/discovery/v2/officialexperiences");
        s.on(r -> {
            double lat = r.d("latitude"), lon = r.d("longitude");
            JsonObject c = s.ref("cities").stream().min(Comparator.comparingDouble(x -> dist(lat, lon, num(x, "latitude"), num(x, "longitude")))).orElseThrow().deepCopy();
            // the angler's place: the nearest city's names at the position asked (the nearby lists measure from it)
            if (r.path.equals("api/area/v2/location") && !Double.isNaN(lat) && !Double.isNaN(lon)) {
                c.addProperty("latitude", lat);
                c.addProperty("longitude", lon);
            }
            return c;
        }, "api/fishingspot/v2/city/locate", "api/area/v2/location");
        s.on(r -> {
            double lat = r.d("latitude"), lon = r.d("longitude");
            List<JsonObject> l = s.ref("grounds");
            for (JsonObject g : l) g.addProperty("distance", Double.isNaN(lat) ? 0 : (int) dist(lat, lon, num(g, "latitude"), num(g, "longitude")));
            l.sort(Comparator.comparingDouble(g -> num(g, "distance")));
            return where(l, g -> matches(g, r.s("name", r.s("keyword")), "name") && eq(r, g, "countryId") && eq(r, g, "stateId"));
        }, "api/fishingGround/v2/groundList", "api/nearby/v2/fishingGrounds");
        s.on(r -> {
            JsonObject g = s.find(s.ref("grounds"), "id", r.need("id"));
            List<JsonObject> sc = where(s.scores, x -> str(g, "id").equals(str(x, "parentId")));
            g.addProperty("totalScore", sc.stream().mapToDouble(x -> num(x, "score")).average().orElse(num(g, "totalScore")));
            return g;
        }, "api/fishingGround/v2/details", "api/fishingGround/v2/spotBasicInfo");
        s.on(r -> where(s.scores, x -> r.s("id", "").equals(str(x, "parentId"))), "api/fishingGround/v2/scoreRecords");
        s.on(r -> where(s.posts, p -> kind(p) == 1 && r.s("id", "").equals(str(p, "fishingGroundId"))).stream()
                .map(p -> obj("id", str(p, "itemId"), "url", str(p, "groupPhotos"))).collect(Collectors.toList()), "api/fishingGround/v2/catchesPics");
        s.on(r -> s.find(s.ref("grounds"), "id", r.need("id")).get("envPics"), "api/fishingGround/v2/envPics");
        s.on(r -> where(s.posts, p -> kind(p) == 2 && r.s("id", r.s("fishingGroundId", "")).equals(str(p, "fishingGroundId"))).stream()
                .map(p -> render(s, p, r.viewer())).collect(Collectors.toList()), "api/fishingGround/v2/spotList");
        s.on(r -> { r.me(); s.set(s.saved, "coupon:" + r.meId()).add(r.need("id")); return "ok"; }, "api/fishingStore/v2/couponClick");
        s.on(r -> {
            double lat = r.d("latitude"), lon = r.d("longitude");
            return s.users.values().stream().filter(u -> !r.viewer().equals(str(u, "customerId")) && u.has("_lat") && !"0".equals(str(u, "_set_isVisibility")))
                    .sorted(Comparator.comparingDouble(u -> dist(lat, lon, num(u, "_lat"), num(u, "_lon"))))
                    .map(u -> { JsonObject h = header(s, u, r.viewer()); h.addProperty("distance", (int) dist(lat, lon, num(u, "_lat"), num(u, "_lon"))); return h; })
                    .collect(Collectors.toList());
        }, "api/discovery/v2/fishmen", "api/nearby/v2/peoples");

        // ---- map spots
        s.on(r -> mapSpots(s, r, p -> visible(s, p, r.viewer())), "api/fishingspot/v2/mapspot/all/upgrade", "api/fishingspot/v2/mapspot/all/new",
                "api/fishingspot/v2/spotMap", "api/fishingspot/v2/spotMap/upgrade");
        s.on(r -> mapSpots(s, r, p -> r.meId().equals(str(p, "_author")) && num(p, "visibility") != 2), "api/fishingspot/v2/mapspot/myPrivateSpots");
        s.on(r -> mapSpots(s, r, p -> r.meId().equals(str(p, "_author")) && num(p, "visibility") == 2), "api/fishingspot/v2/mapspot/myPublicSpots");
        s.on(r -> mapSpots(s, r, p -> s.set(s.follows, r.meId()).contains(str(p, "_author")) && num(p, "visibility") == 1), "api/fishingspot/v2/mapspot/myFriendsPrivateSpots");
        s.on(r -> mapSpots(s, r, p -> s.set(s.saved, r.meId()).contains(str(p, "itemId"))), "api/fishingspot/v2/mapspot/mysavedspots");
        s.on(r -> mapSpots(s, r, p -> !r.viewer().equals(str(p, "_author")) && visible(s, p, r.viewer())), "api/fishingspot/v2/mapspot/otherspots");
        s.on(r -> mapSpots(s, r, p -> matches(p, r.s("text"), "content", "city", "fishNames")), "api/fishingspot/v2/search/spot/new");
        s.on(r -> mapSpots(s, r, p -> (kind(p) == 1 && r.s("fishId", "").equals(str(p, "fishId"))) || String.valueOf(str(p, "fishIds")).contains(r.s("fishId", "-"))),
                "api/fishingspot/v2/fish/distribution/new");
        s.on(r -> where(s.posts, p -> kind(p) == 2 && r.meId().equals(str(p, "_author")) && matches(p, r.s("text"), "content", "city")).stream()
                .map(p -> str(p, "content")).collect(Collectors.toList()), "api/fishingspot/v2/search/spot/user");
        s.on(r -> where(s.posts, p -> kind(p) == 2 && r.meId().equals(str(p, "_author"))).stream().map(p -> render(s, p, r.meId())).collect(Collectors.toList()),
                "api/fishingspot/v2/spotMap/default", "api/socialcontact/v2/mySpots");
        s.on(r -> { post(s, r.need("spotId")); return s.set(s.saved, r.meId()).add(r.s("spotId")); }, "api/fishingspot/v2/mapspot/persistence");
        s.on(r -> s.set(s.saved, r.meId()).remove(r.need("spotId")), "api/fishingspot/v2/mapspot/deletion");
        s.on(r -> where(s.posts, p -> kind(p) == 1 && r.s("fishId", "").equals(str(p, "fishId")) && r.meId().equals(str(p, "_author"))).stream()
                .map(p -> render(s, p, r.meId())).collect(Collectors.toList()), "api/fishingspot/v2/relation/historyFishInfo");

        // ---- rankings computed from the stored catches
        s.on(r -> {
            Set<String> circle = new HashSet<>(s.set(s.follows, r.meId()));
            circle.add(r.meId());
            return where(s.posts, p -> kind(p) == 1 && circle.contains(str(p, "_author")) && eq(r, p, "fishId")).stream()
                    .sorted((a, b) -> Double.compare(num(b, "fishLength"), num(a, "fishLength"))).map(p -> render(s, p, r.viewer())).collect(Collectors.toList());
        }, "api/fishcatches/v2/self/friend/rank");
        s.on(r -> s.ref("fish").stream().map(f -> {
            List<JsonObject> c = where(s.posts, p -> kind(p) == 1 && num(p, "visibility") == 2 && str(f, "fishId").equals(str(p, "fishId")));
            JsonObject o = f.deepCopy();
            o.addProperty("catchesCounter", c.size());
            o.addProperty("catchesCount", c.size());
            c.stream().max(Comparator.comparingDouble(p -> num(p, "fishLength"))).ifPresent(p -> o.addProperty("bestGroupPhotos", str(p, "groupPhotos")));
            return o;
        }).filter(o -> num(o, "catchesCount") > 0).sorted((a, b) -> Double.compare(num(b, "catchesCount"), num(a, "catchesCount"))).collect(Collectors.toList()),
                "api/discovery/v2/all/capture/fish", "api/discovery/v2/fishspecies/new", "api/socialcontact/v2/city/fish");
        s.on(r -> where(s.posts, p -> kind(p) == 2 && num(p, "visibility") == 2 && eq(r, p, "cityId")).stream()
                .sorted((a, b) -> Integer.compare(s.set(s.likes, str(b, "itemId")).size(), s.set(s.likes, str(a, "itemId")).size()))
                .map(p -> render(s, p, r.viewer())).collect(Collectors.toList()), "api/fishingspot/v2/leaderboard/scope/rankType", "api/fishingspot/v2/leaderboard/cover/spotsList");
        s.on(r -> where(s.posts, p -> kind(p) == 4 && eq(r, p, "activityId") && matches(p, r.s("searchKey"), "content")).stream()
                .sorted((a, b) -> Integer.compare(s.set(s.likes, str(b, "itemId")).size(), s.set(s.likes, str(a, "itemId")).size()))
                .map(p -> render(s, p, r.viewer())).collect(Collectors.toList()), "api/distributionother/v2/activityList");
        s.on(r -> (int) s.ref("activities").stream().filter(a -> num(a, "state") == 1).count(), "api/socialcontact/v2/OngoingActivity/count");
        s.on(r -> !where(s.posts, p -> r.meId().equals(str(p, "_author"))).isEmpty(), "api/socialcontact/v2/report/annual/have");

        // ---- tasks, points, sign-in days, medals, mystery box
        s.on(r -> {
            String me = r.meId(), day = String.valueOf(System.currentTimeMillis() / 86_400_000L);
            if (!s.set(s.signins, me).add(day)) throw new Fail(FAIL, "Already signed in today");
            List<JsonObject> days = where(s.ref("pointRules"), p -> "1".equals(str(p, "classify")));
            int got = (int) num(days.get((s.set(s.signins, me).size() - 1) % days.size()), "integration");
            JsonArray views = task(s, me, "sign in", got);
            return obj("empirical", got, "integration", got, "integralTaskViews", views);
        }, "api/customer/v2/dosignin");
        s.on(r -> {
            JsonObject u = r.me();
            String me = str(u, "customerId");
            int pts = s.pointsOf(me);
            return obj("customerId", me, "icon", str(u, "icon"), "firstName", str(u, "firstName"), "lastName", str(u, "lastName"),
                    "totalSignin", s.set(s.signins, me).size(), "integration", pts, "empirical", pts, "expLevel", 1 + pts / 100,
                    "dailyTaskList", tasks(s, me, 1), "newbieTaskList", tasks(s, me, 2), "medalList", medals(s, me));
        }, "api/integral/v2/go/CustomerTask");
        s.on(r -> r.page(where(s.points, p -> r.meId().equals(str(p, "customerId")))), "api/integral/v2/list");
        s.on(r -> {
            String me = r.meId(), id = r.need("taskId");
            JsonObject t = s.find(s.ref("tasks"), "taskId", id);
            if (!taskDone(s, me, t)) throw new Fail(FAIL, "Task not done yet");
            if (!s.set(s.saved, "task:" + me).add(id)) throw new Fail(FAIL, "Reward already received");
            return obj("itemId", Collections.singletonList(id), "integralTaskViews", task(s, me, str(t, "name"), (int) num(t, "score")));
        }, "api/integral/v2/receive");
        s.on(r -> s.set(s.saved, "task:" + r.meId()).size() < s.ref("tasks").size(), "api/integral/v2/taskstatus");
        s.on(r -> {
            // medals reached since the last call, each popped up once
            List<JsonObject> won = where(medals(s, r.meId()), m -> m.get("isGet").getAsBoolean() && s.set(s.saved, "medal:" + r.meId()).add(str(m, "medalName")));
            return obj("itemId", new ArrayList<>(), "integralTaskViews", won);
        }, "api/integral/v2/passive/list");
        s.on(r -> s.set(s.saved, "annual:" + r.meId()).add("medal"), "api/integral/v2/annualmedal/get");
        s.on(r -> { JsonArray a = task(s, r.meId(), "share", 2); return a; }, "api/integral/v2/sharePosts");
        s.on(r -> {
            JsonObject u = r.me();
            List<JsonElement> out = new ArrayList<>();
            u.add("_survey", JsonParser.parseString(new String(r.body, java.nio.charset.StandardCharsets.UTF_8)));
            task(s, str(u, "customerId"), "survey", 10).forEach(out::add);
            for (JsonObject t : where(s.ref("tasks"), t -> num(t, "classify") == 29)) s.set(s.saved, "task:" + str(u, "customerId")).add(str(t, "taskId"));
            return out;
        }, "api/customer/v2/survey/upload");
        s.on(r -> where(s.draws, d -> r.meId().equals(str(d, "_author"))), "api/games/v2/mysteryBox/myPrizes", "api/games/v2/mysteryBox/myFishingBait",
                "api/games/v2/mysteryBox/myUserRecord");
        s.on(r -> s.draws.stream().limit(20).map(d -> { JsonObject o = clean(d); o.addProperty("couponName", str(d, "name")); o.addProperty("integration", s.data.get("drawCost").getAsInt());
            o.add("customerHeader", header(s, s.users.get(str(d, "_author")), "")); return o; }).collect(Collectors.toList()), "api/games/v2/mysteryBox/lotteryRecord");
        s.on(r -> {
            JsonObject d = s.find(s.draws, "id", r.need("prizeId"));
            own(d, r);
            if (d.has("used")) throw new Fail(FAIL, "Coupon already used");
            d.addProperty("used", true);
            return "ok";
        }, "api/games/v2/mysteryBox/doCoupon");

        // ---- equipment and presets
        s.on(r -> {
            r.me().addProperty("_set_methodIds", r.s("methodIds", ""));
            return where(s.ref("methods"), m -> Arrays.asList(r.s("methodIds", "").split(",")).contains(str(m, "fishingMethodId")));
        }, "api/equipments/v2/editMyMethods");
        s.on(r -> { JsonObject e = s.find(s.backpack, "id", r.need("id")); own(e, r); return e; }, "api/equipments/v2/backpackEquipDetails");
        s.on(r -> { JsonObject e = s.find(s.backpack, "id", r.need("id")); own(e, r); e.addProperty("remarks", r.s("remarks")); return "ok"; }, "api/equipments/v2/editBackpackEquip");
        s.on(r -> { String me = r.meId(); List<String> ids = Arrays.asList(r.need("ids").split(",")); s.backpack.removeIf(e -> me.equals(str(e, "_author")) && ids.contains(str(e, "id"))); return "ok"; },
                "api/equipments/v2/delBackpackEquip");
        s.on(r -> grouped(where(s.backpack, e -> r.meId().equals(str(e, "_author")) && eq(r, e, "fishId"))), "api/equipments/v2/fishSpeciesEquips");
        s.on(r -> {
            JsonObject b = obj("id", s.newId("box"), "name", r.need("name"), "backpackIds", r.s("backpackIds", ""));
            b.addProperty("_author", r.meId());
            s.boxes.add(b);
            return obj("itemId", Collections.singletonList(str(b, "id")));
        }, "api/equipments/v2/addTackleBox");
        s.on(r -> where(s.boxes, b -> r.meId().equals(str(b, "_author"))).stream().map(b -> {
            JsonObject o = clean(b);
            List<String> ids = Arrays.asList(str(b, "backpackIds").split(","));
            o.add("equips", GSON.toJsonTree(where(s.backpack, e -> ids.contains(str(e, "id"))).stream().map(Routes::clean).collect(Collectors.toList())));
            return o;
        }).collect(Collectors.toList()), "api/equipments/v2/myTackleBoxes");
        s.on(r -> {
            JsonObject b = s.find(s.boxes, "id", r.need("boxId"));
            own(b, r);
            if (r.s("name") != null) b.addProperty("name", r.s("name"));
            if (r.s("backpackIds") != null) b.addProperty("backpackIds", r.s("backpackIds"));
            return "ok";
        }, "api/equipments/v2/editTackleBox");
        s.on(r -> { JsonObject b = s.find(s.boxes, "id", r.need("boxId")); own(b, r); s.boxes.remove(b); return "ok"; }, "api/equipments/v2/delTackleBox");
        s.on(r -> where(s.presets, p -> r.meId().equals(str(p, "_author"))), "api/combination/v2/combinations");
        s.on(r -> {
            String me = r.meId(), op = r.s("$type");
            JsonObject p = r.s("combinationId") == null ? null : s.find(s.presets, "combinationId", r.s("combinationId"));
            if (p != null) own(p, r);
            if (op.contains("del") || op.contains("remove")) { s.presets.remove(p); return true; }
            if (p == null) { p = obj("combinationId", s.newId("cb")); p.addProperty("_author", me); s.presets.add(p); }
            for (String k : new String[]{"name", "rigId", "methodId", "baitId", "rodId", "lureId", "droneId"}) if (r.s(k) != null) p.addProperty(k, r.s(k));
            return true;
        }, "api/combination/v2/{type}");

        // ---- uploads, video keys, recognition records
        s.on(r -> { r.me(); String k = s.newId("img"); return obj("ImageId", k, "ImageUploadAuth", k, "ImageUploadAddress", s.base + "media/" + k, "ImageUrl", s.base + "media/" + k); }, "api/distributionother/v2/getImageKey");
        s.on(r -> { r.me(); String k = s.newId("vid"); return obj("VideoId", k, "VideoUploadAddress", s.base + "media/" + k, "VideoUploadAuth", k); }, "api/distributionother/v2/getVideoKey");
        s.on(r -> obj("PlayAuth", r.need("videoId"), "videoDuration", 0, "playUrl", s.base + "media/" + r.s("videoId")), "api/distributionother/v2/getVideoPlayKey");
        s.on(r -> {
            JsonObject x = obj("recognitionId", s.newId("rec"), "recognitionPic", s.keepImage(r.s("recognitionPic")), "fishId", r.s("fishId"), "fishName", r.s("fishName"),
                    "recognitionStatus", r.i("recognitionStatus", 0), "createDate", System.currentTimeMillis(), "commentList", new ArrayList<>());
            x.addProperty("_author", r.meId());
            s.recognitions.add(0, x);
            return str(x, "recognitionId");
        }, "api/recognize/v2/insert");
        s.on(r -> where(s.recognitions, x -> r.i("type", 0) != 1 || r.meId().equals(str(x, "_author"))), "api/recognize/v2/query");
        s.on(r -> s.find(s.recognitions, "recognitionId", r.need("recognitionId")), "api/recognize/v2/queryone");
        s.on(r -> {
            JsonObject x = s.find(s.recognitions, "recognitionId", r.need("recognitionId"));
            JsonObject u = r.me();
            JsonObject c = obj("commentId", s.newId("rc"), "commentContent", r.s("content"), "commentFishId", r.s("contentFishId"), "customerId", r.meId(),
                    "customerName", r.s("commentCustomerName", str(u, "firstName")), "customerIcon", str(u, "icon"), "hasDrone", u.get("hasDrone").getAsBoolean(),
                    "commentTime", System.currentTimeMillis());
            x.getAsJsonArray("commentList").add(c);
            s.notify(str(x, "_author"), "comment", r.meId(), "itemId", str(x, "recognitionId"), "content", r.s("content"));
            return str(c, "commentId");
        }, "api/recognize/v2/insertComment");
        s.on(r -> {
            JsonObject x = s.find(s.recognitions, "recognitionId", r.need("recognitionId"));
            own(x, r);
            x.add("commentList", new JsonArray());
            return "ok";
        }, "api/recognize/v2/removeComment");
        s.on(r -> {
            JsonObject x = s.find(s.recognitions, "recognitionId", r.need("recognitionId"));
            own(x, r);
            x.addProperty("fishId", r.s("fishId"));
            x.addProperty("fishName", r.s("fishName"));
            return true;
        }, "api/recognize/v2/fishspecies/edit");

        // ---- drone spots and fly logs
        s.on(r -> where(s.droneSpots, d -> r.meId().equals(str(d, "_author"))), "api/fishingspot/v2/drone/spot/download");
        s.on(r -> {
            String me = r.meId();
            List<String> del = Arrays.asList(r.s("deleteUUid", "").split(","));
            s.droneSpots.removeIf(d -> me.equals(str(d, "_author")) && del.contains(str(d, "uuid")));
            if (r.s("insertDataJson") != null) for (JsonElement e : JsonParser.parseString(r.s("insertDataJson")).getAsJsonArray()) {
                JsonObject d = e.getAsJsonObject();
                d.addProperty("_author", me);
                s.droneSpots.add(d);
            }
            return "ok";
        }, "api/fishingspot/v2/drone/spot/refresh", "api/fishingspot/v2/drone/spot/delete");
        s.on(r -> {
            String me = r.meId();
            JsonElement b = JsonParser.parseString(new String(r.body, java.nio.charset.StandardCharsets.UTF_8));
            for (JsonElement e : b.isJsonArray() ? b.getAsJsonArray() : single(b)) {
                JsonObject l = e.getAsJsonObject();
                l.addProperty("_author", me);
                s.flyLogs.removeIf(x -> me.equals(str(x, "_author")) && Objects.equals(str(x, "serialNum"), str(l, "serialNum")));
                s.flyLogs.add(l);
            }
            return true;
        }, "api/fishingspot/v2/drone/flylog/upload", "api/fishingspot/v2/drone/flylog/uploadlist");
        s.on(r -> where(s.flyLogs, l -> r.meId().equals(str(l, "_author"))).stream().map(Routes::clean).collect(Collectors.toList()), "api/fishingspot/v2/drone/flylog/list");
        s.on(r -> {
            String me = r.meId();
            Set<String> del = new HashSet<>();
            if (r.s("serialNum") != null) del.add(r.s("serialNum"));
            else for (JsonElement e : JsonParser.parseString(new String(r.body, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonArray())
                del.add(e.isJsonObject() ? str(e.getAsJsonObject(), "serialNum") : e.getAsString());
            return s.flyLogs.removeIf(l -> me.equals(str(l, "_author")) && del.contains(str(l, "serialNum")));
        }, "api/fishingspot/v2/drone/flylog/delete", "api/fishingspot/v2/drone/flylog/deletelist");

        // ---- Lure Mate journeys and spots
        // a journey and its spots keep the ids the app gives them (it marks its rows by the answer); sent again, they replace the stored copy
        s.on(r -> {
            JsonObject j = form(s, r, "journeyId");
            j.addProperty("journeyId", r.s("id", str(j, "journeyId")));
            j.addProperty("id", str(j, "journeyId"));
            s.journeys.stream().filter(x -> str(j, "journeyId").equals(str(x, "journeyId"))).findFirst().ifPresent(x -> { own(x, r); s.journeys.remove(x); });
            s.journeys.add(0, j);
            return str(j, "journeyId");
        }, "api/luremate/v2/saveJourney");
        s.on(r -> {
            JsonObject rel = form(s, r, "id");
            rel.addProperty("id", r.s("id", str(rel, "id")));
            rel.addProperty("journeyId", r.need("journeyId"));
            s.journeySpots.stream().filter(x -> str(rel, "id").equals(str(x, "id"))).findFirst().ifPresent(x -> { own(x, r); s.journeySpots.remove(x); });
            s.journeySpots.add(rel);
            return str(rel, "id");
        }, "api/luremate/v2/saveJourneyRelation");
        s.on(r -> {
            List<JsonObject> mine = where(s.journeys, j -> r.meId().equals(str(j, "_author")));
            return obj("total", mine.size(), "list", r.page(mine.stream().map(Routes::clean).collect(Collectors.toList())));
        }, "api/luremate/v2/journeyList");
        s.on(r -> {
            JsonObject j = s.find(s.journeys, "journeyId", r.need("journeyId"));
            List<JsonObject> spots = where(s.lureSpots, p -> str(j, "journeyId").equals(str(p, "journeyId"))).stream().map(Routes::clean).collect(Collectors.toList());
            return obj("journeyView", clean(j), "luremateJourneySpotViews", where(s.journeySpots, x -> str(j, "journeyId").equals(str(x, "journeyId"))).stream().map(Routes::clean).collect(Collectors.toList()),
                    "luremateSpotViews", spots);
        }, "api/luremate/v2/journeyDetail");
        s.on(r -> {
            JsonObject j = s.find(s.journeys, "journeyId", r.need("journeyId"));
            own(j, r);
            s.journeys.remove(j);
            s.lureSpots.removeIf(p -> str(j, "journeyId").equals(str(p, "journeyId")));
            s.journeySpots.removeIf(p -> str(j, "journeyId").equals(str(p, "journeyId")));
            return "ok";
        }, "api/luremate/v2/deleteJourney");
        s.on(r -> {
            JsonObject p = form(s, r, "luremateSpotId");
            p.addProperty("luremateSpotId", r.s("id", str(p, "luremateSpotId")));
            p.addProperty("id", str(p, "luremateSpotId"));
            if (r.path.contains("Catch")) p.addProperty("catchSpot", true);
            s.lureSpots.stream().filter(x -> str(p, "id").equals(str(x, "id"))).findFirst().ifPresent(x -> { own(x, r); s.lureSpots.remove(x); });
            s.lureSpots.add(p);
            // the journey post (LuramateUtil.createMap, always with isSync) reads a PostResultBean
            return r.s("isSync") == null ? str(p, "luremateSpotId") : obj("itemId", Collections.singletonList(str(p, "luremateSpotId")));
        }, "api/luremate/v2/saveLuremateSpot", "api/luremate/v2/saveLuremateCatchSpot");
        s.on(r -> {
            JsonObject p = s.find(s.lureSpots, "luremateSpotId", r.s("luremareSpotId", r.s("id", r.s("luremateSpotId"))));
            own(p, r);
            for (Map.Entry<String, String> e : r.p.entrySet()) if (!e.getKey().equals("token") && !e.getKey().equals("id")) p.addProperty(e.getKey(), e.getValue());
            p.addProperty("pic", s.keepImage(r.s("pic", str(p, "pic"))));
            // the journey edit (LuramateUtil.createMap, always with isSync) reads a PostResultBean
            return r.s("isSync") == null ? str(p, "luremateSpotId") : obj("itemId", Collections.singletonList(str(p, "luremateSpotId")));
        }, "api/luremate/v2/updateLuremateSpot", "api/luremate/v2/updateLuremateCatchSpot");
        s.on(r -> where(s.lureSpots, p -> r.meId().equals(str(p, "_author"))).stream().map(Routes::clean).collect(Collectors.toList()), "api/luremate/v2/luremateSpotMap");
        s.on(r -> clean(s.find(s.lureSpots, "luremateSpotId", r.s("luremateSpotId", r.s("id")))), "api/luremate/v2/luremateSpotDetail", "api/luremate/v2/luremateCatchSpotDetail");
        s.on(r -> { JsonObject p = s.find(s.lureSpots, "luremateSpotId", r.need("id")); own(p, r); s.lureSpots.remove(p); return "ok"; }, "api/luremate/v2/removeLuremateSpot");
        s.on(r -> {
            String me = r.meId();
            List<JsonObject> mine = where(s.lureSpots, p -> me.equals(str(p, "_author")));
            return obj("journeyList", where(s.journeys, j -> me.equals(str(j, "_author"))).stream().map(Routes::clean).collect(Collectors.toList()),
                    "journeySpotList", where(s.journeySpots, j -> me.equals(str(j, "_author"))).stream().map(Routes::clean).collect(Collectors.toList()),
                    "luremateSpotList", where(mine, p -> !p.has("catchSpot")).stream().map(Routes::clean).collect(Collectors.toList()),
                    "luremateCatchList", where(mine, p -> p.has("catchSpot")).stream().map(Routes::clean).collect(Collectors.toList()));
        }, "api/luremate/v2/sync");

        // ---- me: fishing methods with their selected flags, equipment picker levels, backpack by type
        s.on(r -> {
            String ids = str(r.me(), "_set_methodIds");
            return s.ref("methods").stream().map(JsonObject::deepCopy).map(m -> {
                m.addProperty("selected", ids != null && Arrays.asList(ids.split(",")).contains(str(m, "fishingMethodId")) ? 1 : 0);
                return m;
            }).collect(Collectors.toList());
        }, "api/equipments/v2/myMethods");
        s.on(r -> picker(s, r, "classifyId", "classifyName"), "api/equipments/v2/classifyList");
        s.on(r -> picker(s, r, "brandId", "brandName"), "api/equipments/v2/brandList");
        s.on(r -> {
            String me = r.meId();
            List<JsonObject> added = new ArrayList<>();
            if (r.s("equipIds") != null) for (String id : r.s("equipIds").split(",")) added.add(s.find(s.ref("equips"), "equipId", id).deepCopy());
            else added.add(obj("name", r.need("name"), "typeId", r.need("typeId"), "typeName", r.s("typeName"), "classifyId", r.s("classifyId"), "classifyName", r.s("classifyName")));
            for (JsonObject e : added) {
                for (String k : r.p.keySet()) if (!k.equals("token") && !k.equals("customerId") && !k.equals("equipIds")) e.addProperty(k, r.p.get(k));
                e.addProperty("id", s.newId("bp"));
                e.addProperty("_author", me);
                s.backpack.add(e);
            }
            return added.stream().map(e -> str(e, "id")).collect(Collectors.toList());
        }, "api/equipments/v2/addBackpackEquip");
        s.on(r -> s.ref("equipTypes").stream().map(t -> obj("typeId", str(t, "id"), "typeName", str(t, "name"),
                "equips", where(s.backpack, e -> r.meId().equals(str(e, "_author")) && str(t, "id").equals(str(e, "typeId"))).stream().map(Routes::clean).collect(Collectors.toList())))
                .collect(Collectors.toList()), "api/equipments/v2/myBackpackEquips");
        // a combo's detail is my whole backpack with the combo's items selected
        s.on(r -> {
            JsonObject b = s.find(s.boxes, "id", r.need("boxId"));
            own(b, r);
            List<String> ids = Arrays.asList(str(b, "backpackIds").split(","));
            return grouped(where(s.backpack, e -> r.meId().equals(str(e, "_author"))).stream().map(e -> {
                JsonObject o = e.deepCopy();
                o.addProperty("selected", ids.contains(str(e, "id")) ? 1 : 0);
                return o;
            }).collect(Collectors.toList()));
        }, "api/equipments/v2/tackleBoxDetails");
        // mystery boxes: the tackle box (doPlay) and the coupon box (doPlaySecond), "type" draws at a time,
        // paid with credits and contribution; my prizes by box; a prize's coupon detail
        s.on(r -> boxDraw(s, r, 1), "api/games/v2/mysteryBox/doPlay");
        s.on(r -> boxDraw(s, r, 2), "api/games/v2/mysteryBox/doPlaySecond");
        s.on(r -> {
            List<JsonObject> mine = where(s.draws, d -> r.meId().equals(str(d, "_author")));
            List<JsonObject> out = new ArrayList<>();
            for (int box = 1; box <= 2; box++) {
                int b = box;
                Map<String, JsonObject> byPrize = new LinkedHashMap<>();
                for (JsonObject d : where(mine, d -> num(d, "_box") == b)) {
                    JsonObject e = byPrize.computeIfAbsent(str(d, "prizeId"), k -> obj("id", str(d, "id"), "name", str(d, "name"), "frontPic", str(d, "frontPic"),
                            "backPic", str(d, "backPic"), "isSpecial", (int) num(d, "isSpecial"), "type", str(d, "couponAdders") == null || str(d, "couponAdders").isEmpty() ? 1 : 2, "quantity", 0, "hasCoupon", 0));
                    if (!d.has("used")) { e.addProperty("quantity", (int) num(e, "quantity") + 1); e.addProperty("id", str(d, "id")); }
                    if (!d.has("used") && (int) num(e, "type") == 2) e.addProperty("hasCoupon", 1);
                }
                if (!byPrize.isEmpty()) out.add(obj("boxName", b == 1 ? "Mystery box" : "Coupon box", "list", new ArrayList<>(byPrize.values())));
            }
            return out;
        }, "api/games/v2/mysteryBox/myFishingBait");
        s.on(r -> {
            JsonObject d = s.find(s.draws, "id", r.need("prizeId"));
            own(d, r);
            return obj("uid", str(d, "id"), "prizeName", str(d, "name"), "prizePic", str(d, "frontPic"), "couponAdders", str(d, "couponAdders"),
                    "couponTerms", str(d, "couponTerms"), "isAvailable", d.has("used") ? 0 : 1);
        }, "api/games/v2/mysteryBox/showPrize");
        // the yearly report as its pages
        s.on(r -> {
            JsonObject u = r.me();
            String me = str(u, "customerId");
            List<JsonObject> mine = where(s.posts, p -> me.equals(str(p, "_author")));
            List<JsonObject> catches = where(mine, p -> kind(p) == 1);
            long joined = s.points.stream().filter(p -> me.equals(str(p, "customerId"))).mapToLong(p -> (long) num(p, "createDate")).min().orElse(System.currentTimeMillis());
            List<JsonObject> badges = where(medals(s, me), m -> m.get("isGet").getAsBoolean());
            List<JsonObject> draws = where(s.draws, d -> me.equals(str(d, "_author")));
            Optional<JsonObject> longest = catches.stream().filter(p -> p.has("fishLength")).max(Comparator.comparingDouble(p -> num(p, "fishLength")));
            Optional<JsonObject> heaviest = catches.stream().filter(p -> p.has("fishWeight")).max(Comparator.comparingDouble(p -> num(p, "fishWeight")));
            List<JsonObject> spots = where(mine, p -> kind(p) == 2);
            return obj("year", String.valueOf(java.time.Year.now().getValue()), "active", true, "hasSmartGear", u.get("hasDrone").getAsBoolean(),
                    "firstPage", obj("icon", str(u, "icon"), "createName", detail(s, u, me).get("fullName").getAsString(),
                            "registrationTime", new java.text.SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH).format(new Date(joined)),
                            "daysPassed", 1 + (System.currentTimeMillis() - joined) / 86_400_000L),
                    "secondPage", obj("image", "", "classifyName", badges.isEmpty() ? "Newcomer" : str(badges.get(badges.size() - 1), "classifyName"), "classify", 1 + s.pointsOf(me) / 100,
                            "expSurpassPercent", surpass(s, me, id -> s.pointsOf(id)), "badgeNum", badges.size(), "badgeImages", badges.stream().map(m -> str(m, "image")).collect(Collectors.toList())),
                    "mysteryBoxPage", obj("totalNumOfDraws", draws.size(), "normalPrizeNum", where(draws, d -> num(d, "isSpecial") == 0).size(),
                            "hiddenPrizeNum", where(draws, d -> num(d, "isSpecial") == 1).size(), "hiddenPrizePics", ""),
                    "thirdPage", obj("postNum", mine.size(), "catchNum", catches.size(), "catchSurpassPercent", surpass(s, me, id -> count(s, id, 1)),
                            "catchImages", catches.stream().map(p -> str(p, "groupPhotos")).filter(Objects::nonNull).collect(Collectors.toList())),
                    "fourthPage", obj("commonName", catches.isEmpty() ? null : str(catches.get(0), "fishName"),
                            "longestCatchImage", longest.map(p -> str(p, "groupPhotos")).orElse(null), "longestCatchLength", longest.map(p -> str(p, "fishLength")).orElse(null),
                            "heaviestCatchImage", heaviest.map(p -> str(p, "groupPhotos")).orElse(null), "heaviestCatchWeight", heaviest.map(p -> str(p, "fishWeight")).orElse(null),
                            "mostFishPhoto", catches.isEmpty() ? null : str(catches.get(0), "groupPhotos")),
                    "fifthPage", obj("spotNum", spots.size(), "favoriteArea", spots.isEmpty() ? null : str(spots.get(0), "city"), "backgroundImage", ""),
                    "hiddenPage", obj("angelImage", "", "angelClassifyName", "Angler", "contribution", contribution(s, u), "integration", s.pointsOf(me)));
        }, "api/socialcontact/v2/report/annual");
        // invitation codes are six digits, as the code dialog takes them
        s.on(r -> inviteCode(s, r.me()), "api/integral/v2/getMyInvitationCode");
        s.on(r -> {
            String me = r.meId(), code = r.need("code");
            JsonObject owner = s.users.values().stream().filter(u -> code.equals(str(u, "_inviteCode"))).findFirst().orElse(null);
            if (owner == null || me.equals(str(owner, "customerId"))) throw new Fail(FAIL, "Invalid invitation code");
            if (!s.set(s.saved, "invited").add(me)) throw new Fail(FAIL, "Invitation code already used");
            s.addPoints(str(owner, "customerId"), 50, "invitation");
            return obj("id", str(owner, "customerId"), "integralTaskViews", task(s, me, "invitation", 50));
        }, "api/integral/v2/useInvitationCode");
        // the city picker's levels: layer 0 the countries, 1 the states of country parentId, 2 the cities of state parentId;
        // each row's id is its own level's; a search sends its text as "name" and no parentId
        s.on(r -> {
            int layer = Math.max(0, Math.min(2, r.i("layer", 2)));
            String[] ids = {"countryId", "stateId", "id"}, parents = {null, "countryId", "stateId"}, names = {"countryName", "stateName", "cityName"};
            Map<String, JsonObject> rows = new LinkedHashMap<>();
            for (JsonObject a : s.ref("areas"))
                if ((layer == 0 || r.s("parentId") == null || r.s("parentId").equals(str(a, parents[layer]))) && matches(a, r.s("name"), names[layer])) {
                    JsonObject row = a.deepCopy();
                    row.addProperty("id", str(a, ids[layer]));
                    if (layer < 2) for (String k : new String[]{"cityName", "latitude", "longitude", "name"}) row.remove(k);
                    if (layer < 1) for (String k : new String[]{"stateId", "stateName"}) row.remove(k);
                    rows.putIfAbsent(str(row, "id"), row);
                }
            return r.page(new ArrayList<>(rows.values()));
        }, "api/area/v2/list");
        // ---- publish: a catch entered into the leaderboard afterwards (catchId) is updated, not posted again
        s.on(r -> {
            if (r.s("catchId") == null) return publish(s, r, 1);
            JsonObject p = post(s, r.s("catchId"));
            own(p, r);
            for (Map.Entry<String, String> e : r.p.entrySet())
                if (!Arrays.asList("token", "customerId", "catchId", "catchTimeNum").contains(e.getKey())) p.addProperty(e.getKey(), e.getValue());
            for (String k : new String[]{"lenPic", "weightPic"}) if (p.has(k)) p.addProperty(k, s.keepImage(str(p, k)));
            for (String k : new String[]{"fishLength", "fishWeight"}) if (r.s(k) != null) p.addProperty(k, r.d(k));
            return obj("itemId", Collections.singletonList(WRAP[1] + ":" + str(p, "itemId")), "integralTaskViews", new JsonArray());
        }, "api/fishcatches/v2/publish/upgrade");
        // a spot keeps its species (fishingRelationJson) as fishIds and names, its photos (envPic) as envPicList
        s.on(r -> {
            JsonObject out = (JsonObject) publish(s, r, 2);
            JsonObject p = post(s, out.getAsJsonArray("itemId").get(0).getAsString().split(":")[1]);
            List<String> ids = new ArrayList<>(), names = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(r.s("fishingRelationJson", "[]")).getAsJsonArray())
                for (JsonObject f : s.ref("fish")) if (str(f, "fishId").equals(str(e.getAsJsonObject(), "fishId"))) {
                    ids.add(str(f, "fishId"));
                    names.add(str(f, "commonName"));
                }
            p.addProperty("fishIds", String.join(",", ids));
            p.addProperty("fishNames", String.join(",", names));
            p.addProperty("commonNames", String.join(",", names));
            JsonArray env = new JsonArray();
            if (r.s("envPic") != null) for (String x : r.s("envPic").split(",")) env.add(s.keepImage(x));
            p.add("envPicList", env);
            p.remove("envPic");
            if (r.s("discoveryTimeNum") != null) p.addProperty("discoveryTime", Long.parseLong(r.s("discoveryTimeNum")) * 1000);
            return out;
        }, "api/fishingspot/v2/publish/new");
        // a video post plays from its uploaded video
        s.on(r -> {
            JsonObject out = (JsonObject) publish(s, r, 4);
            if (r.s("videoId") != null)
                post(s, out.getAsJsonArray("itemId").get(0).getAsString().split(":")[1]).addProperty("playUrl", s.base + "media/" + r.s("videoId"));
            return out;
        }, "api/distributionother/v2/publish/new");
        // a blog names its category
        s.on(r -> {
            JsonObject out = (JsonObject) publish(s, r, 3);
            JsonObject p = post(s, out.getAsJsonArray("itemId").get(0).getAsString().split(":")[1]);
            for (JsonObject f : s.ref("features")) if (str(f, "featureId").equals(r.s("featureId"))) p.addProperty("featureName", str(f, "featureName"));
            return out;
        }, "api/experience/v2/publish/new");

        Outside.install(s);

        // ---- acct: account and settings
        s.on(r -> {
            // the chosen language id comes as the "language" header
            r.me().addProperty("_language", r.headers.getFirst("language"));
            return true;
        }, "api/customer/v2/changeLanguage");
        // ---- explore: fishing map spots and stores
        H groundSpots = s.routes.get("api/fishingGround/v2/spotList");
        s.on(r -> {
            if (r.s("spotType") == null) return groundSpots.run(r);
            int type = r.i("spotType", 2);
            String viewer = r.viewer();
            double lat = r.d("latitude"), lon = r.d("longitude"), range = r.d("range");
            Set<String> mine = type == 1 ? s.set(s.follows, r.meId()) : type == 4 ? new HashSet<>(s.set(s.favs, r.meId())) : null;
            if (type == 4) mine.addAll(s.set(s.saved, r.meId()));
            return where(s.posts, p -> (kind(p) == 1 || kind(p) == 2) && p.has("latitude") && visible(s, p, viewer)
                    && (Double.isNaN(range) || dist(lat, lon, num(p, "latitude"), num(p, "longitude")) <= range)
                    && (type == 2 ? num(p, "visibility") == 2 : type == 3 ? r.meId().equals(str(p, "_author"))
                    : mine.contains(type == 1 ? str(p, "_author") : str(p, "itemId")))).stream().map(p -> {
                JsonObject u = s.users.get(str(p, "_author"));
                return obj("id", str(p, "itemId"), "type", kind(p), "latitude", num(p, "latitude"), "longitude", num(p, "longitude"),
                        "createDate", p.get("createDate"), "customerId", str(p, "_author"), "customerName", u == null ? "" : str(u, "firstName"),
                        "customerIcon", u == null ? null : str(u, "icon"), "labelId", str(p, "labelId"), "labelName", str(p, "labelName"), "official", 0);
            }).collect(Collectors.toList());
        }, "api/fishingGround/v2/spotList");
        H groundInfo = s.routes.get("api/fishingGround/v2/spotBasicInfo");
        s.on(r -> {
            JsonObject p = where(s.posts, x -> Objects.equals(r.s("id"), str(x, "itemId"))).stream().findFirst().orElse(null);
            if (p == null) return groundInfo.run(r);
            if (!visible(s, p, r.viewer())) throw new Fail(FAIL, "This post is not visible");
            List<String> urls = new ArrayList<>();
            for (String k : new String[]{"groupPhotos", "pic", "coverPic"}) if (str(p, k) != null) urls.add(str(p, k));
            String fishIds = str(p, "fishId") != null ? str(p, "fishId") : String.valueOf(str(p, "fishIds"));
            List<JsonObject> species = where(s.ref("fish"), f -> Arrays.asList(fishIds.split("[,;]")).contains(str(f, "fishId"))).stream()
                    .map(f -> obj("id", str(f, "fishId"), "name", str(f, "commonName"), "pic", str(f, "pic"), "num", 1)).collect(Collectors.toList());
            return obj(kind(p) == 2 ? "fishingSpotId" : "catchesId", str(p, "itemId"), "latitude", num(p, "latitude"), "longitude", num(p, "longitude"),
                    "visibility", (int) num(p, "visibility"), "createDate", p.get("createDate"), "labelName", str(p, "labelName"), "urlList", urls,
                    "species", species, "points", where(s.scores, x -> str(p, "itemId").equals(str(x, "parentId"))).stream().mapToDouble(x -> num(x, "score")).average().orElse(0));
        }, "api/fishingGround/v2/spotBasicInfo");
        s.on(r -> s.ref("stores").stream().map(o -> store(o, r)).collect(Collectors.toList()), "api/fishingStore/v2/storeList");
        s.on(r -> store(s.find(s.ref("stores"), "storeId", r.need("storeId")), r), "api/fishingStore/v2/storeSynopsis");
        s.on(r -> {
            JsonObject o = s.find(s.ref("stores"), "storeId", r.need("storeId"));
            JsonObject coupon = new JsonObject();
            for (JsonElement c : o.getAsJsonArray("coupons")) {
                long now = System.currentTimeMillis();
                coupon = obj("uid", str(c.getAsJsonObject(), "id"), "details", str(c.getAsJsonObject(), "name"), "startTime", now, "endTime", now + 30L * 86_400_000,
                        "clickState", s.set(s.saved, "coupon:" + r.viewer()).contains(str(c.getAsJsonObject(), "id")) ? 1 : 0);
                break;
            }
            return obj("fishingStoreView", store(o, r), "fishingStoreCouponView", coupon, "productUrls", new ArrayList<String>());
        }, "api/fishingStore/v2/storeDetail");
        // ---- social: chat lines and notices in the shapes that ChatBean, MessageLikeBean and MessageCommentBean
        // read; -1 asks for the newest chat lines; type 2 lists the likes and comments I made
        for (String path : new String[]{"api/message/v2/send/chat", "api/message/v2/sender/messages/new"}) {
            StubServer.H plain = s.routes.get(path);
            s.on(r -> {
                if ("-1".equals(r.s("timeStamp"))) r.p.remove("timeStamp");
                List<JsonElement> out = new ArrayList<>();
                for (Object o : (List<?>) plain.run(r)) out.add(chatLine(s, (JsonObject) o));
                return out;
            }, path);
        }
        s.on(r -> sentOrReceived(s, r, "like"), "api/message/v2/thumbnail/notice/new");
        s.on(r -> sentOrReceived(s, r, "comment"), "api/message/v2/comment/notice/new");
        s.on(r -> sentOrReceived(s, r, "at"), "api/message/v2/responded/notice/new");
        // an @mention in a comment notifies the mentioned anglers as a reply does
        StubServer.H comment = s.routes.get("api/comment/v2/comment/do/new");
        s.on(r -> {
            Object id = comment.run(r);
            for (String m : r.s("remarkIds", "").split(","))
                if (!m.isEmpty() && !m.equals(r.s("replyToId"))) s.notify(m, "at", r.meId(), "itemId", r.s("itemId"), "content", r.s("content"), "commentId", id);
            return id;
        }, "api/comment/v2/comment/do/new");
        // feedback: each photo kept on its own, and the platform, device and question as the feedback beans read them
        s.on(r -> {
            List<String> pics = new ArrayList<>();
            for (String pic : r.s("pic", "").split(",")) if (!pic.isEmpty()) pics.add(s.keepImage(pic));
            JsonObject base = s.data.getAsJsonObject("feedbackBase");
            JsonObject f = obj("id", s.newId("fb"), "content", r.need("content"), "platform", r.i("platform", 1), "questionId", r.s("questionId"),
                    "deviceName", typeName(base, r.s("deviceId"), "deviceType"), "questionName", typeName(base, r.s("questionId"), "boatQuestion", "mobulaQuestion"),
                    "pic", pics.isEmpty() ? null : String.join(",", pics), "appVersion", r.s("appVersion"), "createDate", System.currentTimeMillis());
            f.addProperty("_author", r.meId());
            s.feedback.add(0, f);
            return true;
        }, "api/comment/v2/suggestion");
        // fishing grounds (type 7) go into the user's grounds list "1", a list of type 1
        StubServer.H fav = s.routes.get("api/socialcontact/v2/favorite/do"), unfav = s.routes.get("api/socialcontact/v2/favorite/cancel"),
                lists = s.routes.get("api/favorites/v2/list"), items = s.routes.get("api/customer/v2/favorite/items/new"),
                ground = s.routes.get("api/fishingGround/v2/details");
        s.on(r -> {
            if (r.i("type", 0) != 7) return fav.run(r);
            s.find(s.ref("grounds"), "id", r.need("itemId"));
            s.set(s.saved, "grounds:" + r.meId()).add(r.s("itemId"));
            return true;
        }, "api/socialcontact/v2/favorite/do");
        s.on(r -> r.i("type", 0) != 7 ? unfav.run(r) : s.set(s.saved, "grounds:" + r.meId()).remove(r.need("itemId")), "api/socialcontact/v2/favorite/cancel");
        s.on(r -> {
            List<Object> l = new ArrayList<>((List<?>) lists.run(r));
            int n = s.set(s.saved, "grounds:" + r.meId()).size();
            if (n > 0) l.add(0, obj("id", "1", "name", "Fishing grounds", "type", 1, "contentNum", n));
            return l;
        }, "api/favorites/v2/list");
        s.on(r -> !"1".equals(r.s("favoritesId")) ? items.run(r) : r.page(s.set(s.saved, "grounds:" + r.meId()).stream()
                .map(id -> obj("type", 7, "fishingGround", s.find(s.ref("grounds"), "id", id))).collect(Collectors.toList())), "api/customer/v2/favorite/items/new");
        s.on(r -> {
            JsonObject g = ((JsonObject) ground.run(r)).deepCopy();
            g.addProperty("isFavorite", s.set(s.saved, "grounds:" + r.viewer()).contains(str(g, "id")) ? 1 : 0);
            if (!g.has("urlList")) g.add("urlList", new JsonArray());
            double lat = r.d("latitude"), lon = r.d("longitude");
            if (!Double.isNaN(lat) && !Double.isNaN(lon)) g.addProperty("distance", String.valueOf((int) dist(lat, lon, num(g, "latitude"), num(g, "longitude"))));
            return g;
        }, "api/fishingGround/v2/details");

        // ---- explore: nearby waters filtered and sorted, nearby anglers with their catches
        H grounds = s.routes.get("api/nearby/v2/fishingGrounds");
        s.on(r -> {
            @SuppressWarnings("unchecked") List<JsonObject> l = where((List<JsonObject>) grounds.run(r), g -> r.s("isCharge") == null || r.s("isCharge").equals(str(g, "isCharge")));
            if (r.i("groundOrderBy", 1) == 2) l.sort((a, b) -> Double.compare(num(b, "totalScore"), num(a, "totalScore")));
            if (r.i("groundOrderBy", 1) == 3) l.sort((a, b) -> Integer.compare(where(s.posts, p -> str(b, "id").equals(str(p, "fishingGroundId"))).size(),
                    where(s.posts, p -> str(a, "id").equals(str(p, "fishingGroundId"))).size()));
            return r.page(l);
        }, "api/nearby/v2/fishingGrounds");
        H people = s.routes.get("api/nearby/v2/peoples");
        s.on(r -> {
            @SuppressWarnings("unchecked") List<JsonObject> l = (List<JsonObject>) people.run(r);
            return r.page(l.stream().map(h -> obj("customerHeader", h, "catchesPics", where(s.posts, p -> kind(p) == 1 && str(h, "customerId").equals(str(p, "_author"))
                    && str(p, "groupPhotos") != null).stream().map(p -> str(p, "groupPhotos")).collect(Collectors.toList()))).collect(Collectors.toList()));
        }, "api/nearby/v2/peoples");

        // ---- explore: a fishing ground's detail, favourite and reviews
        H groundDetail = s.routes.get("api/fishingGround/v2/details");
        s.on(r -> {
            JsonObject g = ((JsonObject) groundDetail.run(r)).deepCopy();
            List<JsonObject> sc = where(s.scores, x -> str(g, "id").equals(str(x, "parentId")));
            g.addProperty("scoresNum", sc.size());
            g.addProperty("distance", String.valueOf(Math.round(dist(r.d("latitude"), r.d("longitude"), num(g, "latitude"), num(g, "longitude")) * 10) / 10.0));
            if (!g.has("urlList")) g.add("urlList", new JsonArray());
            return g;
        }, "api/fishingGround/v2/details");
        s.on(r -> {
            if (Double.isNaN(r.d("score"))) throw new Fail(FAIL, "score is required");
            s.scores.add(0, obj("parentId", r.need("parentId"), "type", r.i("type", 0), "appraisal", r.s("appraisal"), "score", r.d("score"),
                    "customerHeader", header(s, r.me(), r.meId()), "createDate", System.currentTimeMillis()));
            return "ok";
        }, "api/scores/v2/add");

        // ---- explore: fishpedia knot page
        s.on(r -> s.find(s.ref("knots"), "knotid", r.need("knotId")), "api/discovery/v2/knot/detail");

        // ---- explore: blogs count their reads and sort by date or by reads
        H blog = s.routes.get("api/socialcontact/v2/experience/detail/new");
        s.on(r -> {
            JsonObject p = post(s, r.s("experienceId"));
            p.addProperty("viewsNum", (int) num(p, "viewsNum") + 1);
            return blog.run(r);
        }, "api/socialcontact/v2/experience/detail/new");
        H blogs = s.routes.get("api/discovery/v2/fishingexperiences");
        s.on(r -> {
            if (!"views_num:desc".equals(r.s("sort"))) return blogs.run(r);
            String page = r.p.remove("page"), rows = r.p.put("rows", "1000000");
            @SuppressWarnings("unchecked") List<JsonObject> l = new ArrayList<>((List<JsonObject>) blogs.run(r));
            if (page != null) r.p.put("page", page);
            if (rows != null) r.p.put("rows", rows);
            l.sort((a, b) -> Double.compare(num(b, "viewsNum"), num(a, "viewsNum")));
            return r.page(l);
        }, "api/discovery/v2/fishingexperiences");

        // ---- explore: events by state (1 all, 2 upcoming, 3 ongoing, 4 finished) and an event's page with its leaderboard
        s.on(r -> {
            long now = System.currentTimeMillis();
            int state = r.i("state", 1);
            return r.page(s.ref("activities").stream().filter(a -> state == 1 || (state == 2 ? num(a, "startTime") > now
                    : state == 3 ? num(a, "startTime") <= now && num(a, "endTime") >= now : num(a, "endTime") < now))
                    .map(a -> { JsonObject o = a.deepCopy(); o.addProperty("currentDate", now); return o; }).collect(Collectors.toList()));
        }, "api/discovery/v2/activities");
        H event = s.routes.get("api/discovery/v2/activity/detail/new");
        s.on(r -> {
            JsonObject a = ((JsonObject) event.run(r)).deepCopy();
            String id = str(a, "activityId"), viewer = r.viewer(), by = num(a, "activityRankType") == 2 ? "fishWeight" : "fishLength";
            List<JsonObject> entries = where(s.posts, p -> kind(p) == 1 && id.equals(str(p, "activityId")) && visible(s, p, viewer));
            entries.sort((x, y) -> Double.compare(num(y, by), num(x, by)));
            JsonArray board = new JsonArray();
            for (JsonObject p : entries) {
                JsonObject u = s.users.get(str(p, "_author"));
                board.add(obj("rank", board.size() + 1, "id", str(p, "itemId"), "fishLength", num(p, "fishLength"), "fishWeight", num(p, "fishWeight"),
                        "customerName", u == null ? "" : str(u, "firstName"), "customerHead", u == null ? null : str(u, "icon"), "rankType", (int) num(a, "activityRankType")));
            }
            List<JsonObject> said = where(s.comments, c -> id.equals(str(c, "_item")) && str(c, "_parent") == null);
            JsonObject fish = s.ref("fish").stream().filter(f -> Objects.equals(str(f, "fishId"), str(a, "fishId"))).findFirst().orElse(new JsonObject());
            a.addProperty("currentTime", System.currentTimeMillis());
            a.addProperty("activityType", 1);
            a.addProperty("introduction", str(a, "rules"));
            a.addProperty("commonName", str(fish, "commonName"));
            a.addProperty("fishName", str(fish, "fishName"));
            a.addProperty("isJoinActivity", entries.stream().anyMatch(p -> viewer.equals(str(p, "_author"))));
            a.addProperty("isPublishComment", said.stream().anyMatch(c -> viewer.equals(str(c, "_author"))));
            a.addProperty("commentCounter", said.size());
            a.addProperty("catchesCounter", entries.size());
            a.addProperty("score", said.stream().mapToDouble(c -> num(c, "score")).average().orElse(0));
            a.add("leaderboard", board);
            a.add("fishcatches", GSON.toJsonTree(entries.stream().map(p -> render(s, p, viewer)).collect(Collectors.toList())));
            a.add("distributionOther", new JsonArray());
            return a;
        }, "api/discovery/v2/activity/detail/new");

        // ---- explore: catch leaderboards by rank type (1 length, 2 weight, 3 latest, 4 earliest, 5 mine, 6 likes)
        s.on(r -> {
            int type = r.i("rankType", 1);
            String viewer = r.viewer(), by = type == 2 ? "fishWeight" : "fishLength";
            // an event's board holds its entries whether or not they joined the leaderboard; rankFlag 2 is my friends and me
            Set<String> circle = new HashSet<>(s.set(s.follows, viewer));
            circle.add(viewer);
            String key = r.s("searchKey");
            List<JsonObject> l = where(s.posts, p -> kind(p) == 1 && (num(p, "visibility") == 2 || type == 5) && visible(s, p, viewer)
                    && (num(p, "isLeaderboard") == 1 || type == 5 || r.s("activityId") != null) && (type > 2 || num(p, by) > 0) && (type != 5 || viewer.equals(str(p, "_author")))
                    && eq(r, p, "fishId") && eq(r, p, "cityId") && eq(r, p, "activityId") && (r.s("publisherId") == null || r.s("publisherId").equals(str(p, "_author")))
                    && (r.i("rankFlag", 1) != 2 || circle.contains(str(p, "_author")))
                    && (key == null || matches(p, key, "content", "fishName") || matches(s.users.getOrDefault(str(p, "_author"), new JsonObject()), key, "firstName", "lastName")));
            Comparator<JsonObject> order = type <= 2 ? Comparator.comparingDouble(p -> -num(p, by)) : type == 4 ? Comparator.comparingDouble(p -> num(p, "createDate"))
                    : type == 6 ? Comparator.comparingInt(p -> -s.set(s.likes, str(p, "itemId")).size()) : Comparator.comparingDouble(p -> -num(p, "createDate"));
            l.sort(order);
            return r.page(l.stream().map(p -> {
                JsonObject o = render(s, p, viewer);
                s.ref("fish").stream().filter(f -> Objects.equals(str(f, "fishId"), str(p, "fishId"))).findFirst().ifPresent(f -> o.addProperty("commonName", str(f, "commonName")));
                return o;
            }).collect(Collectors.toList()));
        }, "api/fishcatches/v2/capture/all/rankType");

        // ---- map: the Mine tab (spotType 3) also shows the Lure Mate spots and catches I saved, and a tap on one opens its card
        H mapSpots = s.routes.get("api/fishingGround/v2/spotList"), mapSpotInfo = s.routes.get("api/fishingGround/v2/spotBasicInfo");
        s.on(r -> {
            Object posts = mapSpots.run(r);
            if (r.i("spotType", 0) != 3) return posts;
            List<Object> l = new ArrayList<>((List<?>) posts);
            double lat = r.d("latitude"), lon = r.d("longitude"), range = r.d("range");
            JsonObject u = r.me();
            for (JsonObject p : where(s.lureSpots, x -> r.meId().equals(str(x, "_author")) && x.has("latitude") && x.has("longitude")
                    && (Double.isNaN(range) || dist(lat, lon, num(x, "latitude"), num(x, "longitude")) <= range)))
                l.add(obj("id", str(p, "id"), "type", p.has("catchSpot") ? 3 : 4, "latitude", num(p, "latitude"), "longitude", num(p, "longitude"),
                        "createDate", (long) num(p, "createDate"), "customerId", r.meId(), "customerName", str(u, "firstName"), "customerIcon", str(u, "icon"),
                        "labelId", str(p, "labelId"), "labelName", str(p, "labelName"), "official", 0));
            return l;
        }, "api/fishingGround/v2/spotList");
        s.on(r -> {
            JsonObject p = s.lureSpots.stream().filter(x -> Objects.equals(r.s("id"), str(x, "id"))).findFirst().orElse(null);
            if (p == null) return mapSpotInfo.run(r);
            own(p, r);
            String fishIds = String.valueOf(str(p, "fishIds") != null ? str(p, "fishIds") : str(p, "fishId"));
            List<JsonObject> species = where(s.ref("fish"), f -> Arrays.asList(fishIds.split("[,;]")).contains(str(f, "fishId"))).stream()
                    .map(f -> obj("id", str(f, "fishId"), "name", str(f, "commonName"), "pic", str(f, "pic"), "num", 1)).collect(Collectors.toList());
            return obj(p.has("catchSpot") ? "luremateCatchSpotId" : "luremateSpotId", str(p, "id"), "latitude", num(p, "latitude"), "longitude", num(p, "longitude"),
                    "visibility", 3, "createDate", (long) num(p, "createDate"), "labelName", str(p, "labelName"),
                    "urlList", str(p, "pic") == null || str(p, "pic").isEmpty() ? new ArrayList<>() : Collections.singletonList(str(p, "pic")),
                    "species", species, "points", num(p, "spotPoints"));
        }, "api/fishingGround/v2/spotBasicInfo");

        // ---- explore: a catch's places on the leaderboards, a fishing ground's species, techniques and baits,
        // the fishpedia's fish with their public catches
        H catchDetail = s.routes.get("api/socialcontact/v2/catches/detail/new");
        s.on(r -> ranks(s, post(s, r.s("catchesId")), (JsonObject) catchDetail.run(r)), "api/socialcontact/v2/catches/detail/new");
        H groundPage = s.routes.get("api/fishingGround/v2/details");
        s.on(r -> groundLists(s, (JsonObject) groundPage.run(r)), "api/fishingGround/v2/details");
        for (String path : new String[]{"api/discovery/v2/fishspecies", "api/discovery/v2/search/fish"}) {
            H fishList = s.routes.get(path);
            s.on(r -> ((List<?>) fishList.run(r)).stream().map(o -> {
                JsonObject f = ((JsonObject) o).deepCopy();
                f.addProperty("catchesCounter", where(s.posts, p -> kind(p) == 1 && num(p, "visibility") == 2 && str(f, "fishId").equals(str(p, "fishId"))).size());
                return f;
            }).collect(Collectors.toList()), path);
        }
    }

    /**
     * A catch's leaderboard marks (entries are approved at once) and its places by length and by weight among the
     * public leaderboard catches of its fish: in the world, in its city and among its angler's friends.
     */
    static JsonObject ranks(StubServer s, JsonObject p, JsonObject o) {
        int entered = num(p, "isLeaderboard") == 1 ? 1 : 0;
        o.addProperty("isLeaderboard", entered);
        o.addProperty("isApproved", entered);
        Set<String> friends = new HashSet<>(s.set(s.follows, str(p, "_author")));
        friends.add(str(p, "_author"));
        List<JsonObject> world = where(s.posts, x -> kind(x) == 1 && num(x, "isLeaderboard") == 1 && num(x, "visibility") == 2 && Objects.equals(str(x, "fishId"), str(p, "fishId")));
        List<JsonObject> city = str(p, "cityId") == null ? new ArrayList<>() : where(world, x -> str(p, "cityId").equals(str(x, "cityId")));
        List<JsonObject> circle = where(world, x -> friends.contains(str(x, "_author")));
        String[][] fields = {{"worldRank", "weightWorldRank"}, {"cityRank", "weightCityRank"}, {"friendRank", "weightFriendRank"}};
        List<List<JsonObject>> boards = Arrays.asList(world, city, circle);
        for (int i = 0; i < fields.length; i++) {
            o.addProperty(fields[i][0], place(boards.get(i), p, "fishLength"));
            o.addProperty(fields[i][1], place(boards.get(i), p, "fishWeight"));
        }
        return o;
    }

    /** 1 + the board's entries that beat the catch, or 0 when it is not on the board or has no such measure. */
    static int place(List<JsonObject> board, JsonObject p, String by) {
        if (board.stream().noneMatch(x -> x == p) || num(p, by) <= 0) return 0;
        return 1 + (int) board.stream().filter(x -> num(x, by) > num(p, by)).count();
    }

    /**
     * A ground's species (those known there and those caught there, with their public catches), the techniques
     * used for them and each species' baits, with how many of those catches each one took.
     */
    static JsonObject groundLists(StubServer s, JsonObject g) {
        List<JsonObject> caught = where(s.posts, p -> kind(p) == 1 && num(p, "visibility") == 2 && str(g, "id").equals(str(p, "fishingGroundId")));
        Set<String> ids = new LinkedHashSet<>(Arrays.asList(String.valueOf(str(g, "fishIds")).split(",")));
        caught.forEach(p -> ids.add(str(p, "fishId")));
        JsonArray species = new JsonArray(), techniques = new JsonArray(), baits = new JsonArray();
        for (JsonObject f : where(s.ref("fish"), f -> ids.contains(str(f, "fishId")))) {
            List<JsonObject> ofFish = where(caught, p -> str(f, "fishId").equals(str(p, "fishId")));
            species.add(obj("id", str(f, "fishId"), "name", str(f, "commonName"), "pic", str(f, "smallFishPic"), "num", ofFish.size()));
            JsonArray list = new JsonArray();
            for (JsonObject b : where(s.ref("baits"), b -> Arrays.asList(String.valueOf(str(b, "fishIds")).split(",")).contains(str(f, "fishId"))))
                list.add(obj("baitName", str(b, "baitName"), "baitPic", str(b, "pic"), "description", str(b, "detail"),
                        "baitNum", where(ofFish, p -> str(b, "baitId").equals(str(p, "baitId"))).size()));
            baits.add(obj("speciesName", str(f, "commonName"), "speciesOtherNames", str(f, "latinName"), "speciesPic", str(f, "smallFishPic"), "baitList", list));
        }
        for (JsonObject m : s.ref("methods"))
            if (Arrays.stream(String.valueOf(str(m, "fishIds")).split(",")).anyMatch(ids::contains))
                techniques.add(obj("name", str(m, "methodName"), "pic", str(m, "smallMethodPic"), "description", str(m, "detail"),
                        "num", where(caught, p -> str(m, "fishingMethodId").equals(str(p, "methodId"))).size()));
        g.add("species", species);
        g.add("techniques", techniques);
        g.add("baits", baits);
        return g;
    }

    /** The share of the other anglers whose measure is below mine, as the report prints it ("75%"). */
    static String surpass(StubServer s, String me, java.util.function.ToDoubleFunction<String> of) {
        List<String> others = where(s.users.keySet(), id -> !id.equals(me));
        long below = others.stream().filter(id -> of.applyAsDouble(id) < of.applyAsDouble(me)).count();
        return (others.isEmpty() ? 0 : below * 100 / others.size()) + "%";
    }

    /** A store as the map's list item: flags as 0/1, its city as location, the distance from the sent point in km. */
    static JsonObject store(JsonObject o, StubServer.Req r) {
        JsonObject c = o.deepCopy();
        int coupon = o.getAsJsonArray("coupons").size() > 0 ? 1 : 0;
        c.addProperty("hasCoupon", coupon);
        c.addProperty("hasTips", coupon);
        c.addProperty("hasWave", coupon);
        String address = str(o, "address");
        c.addProperty("location", address.substring(address.lastIndexOf(',') + 1).trim());
        c.addProperty("latitude", str(o, "latitude"));
        c.addProperty("longitude", str(o, "longitude"));
        c.addProperty("distance", Math.round(dist(r.d("latitude"), r.d("longitude"), num(o, "latitude"), num(o, "longitude")) * 10) / 10.0);
        return c;
    }

    static String inviteCode(StubServer s, JsonObject u) {
        if (!u.has("_inviteCode")) u.addProperty("_inviteCode", String.valueOf(100000 + s.users.values().stream().filter(x -> x.has("_inviteCode")).count() + 1));
        return str(u, "_inviteCode");
    }

    /** Contribution: every point earned adds as much, and box draws spend it. */
    static int contribution(StubServer s, JsonObject u) {
        String id = str(u, "customerId");
        int earned = s.points.stream().filter(p -> id.equals(str(p, "customerId")) && num(p, "score") > 0).mapToInt(p -> (int) num(p, "score")).sum();
        return earned - (u.has("_contributionSpent") ? u.get("_contributionSpent").getAsInt() : 0);
    }

    /** One or five draws from a box; the tackle box holds the prizes without a coupon, the coupon box those with one. */
    static Object boxDraw(StubServer s, StubServer.Req r, int box) {
        JsonObject u = r.me();
        String me = str(u, "customerId");
        int times = r.i("type", 1) == 5 ? 5 : 1;
        int credits = times == 1 ? 10 : 45, spend = box == 1 ? (times == 1 ? 10 : 45) : (times == 1 ? 5 : 20);
        if (s.pointsOf(me) < credits || contribution(s, u) < spend) throw new Fail(FAIL, "Not enough credits or contribution");
        List<JsonObject> pool = where(s.ref("prizes"), p -> (str(p, "couponAdders") != null && !str(p, "couponAdders").isEmpty()) == (box == 2)
                && num(p, "quantity") > s.draws.stream().filter(d -> str(p, "id").equals(str(d, "prizeId"))).count());
        if (pool.size() == 0) throw new Fail(FAIL, "No prizes left");
        s.addPoints(me, -credits, "mystery box");
        u.addProperty("_contributionSpent", (u.has("_contributionSpent") ? u.get("_contributionSpent").getAsInt() : 0) + spend);
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < times; i++) {
            JsonObject won = pool.get(new Random().nextInt(pool.size())).deepCopy();
            won.addProperty("prizeId", str(won, "id"));
            won.addProperty("id", s.newId("draw"));
            won.addProperty("createDate", System.currentTimeMillis());
            won.addProperty("_author", me);
            won.addProperty("_box", box);
            s.draws.add(0, won);
            out.add(clean(won));
        }
        return out;
    }

    /** The distinct classifies or brands of the reference equipment under the given type (and classify). */
    static List<JsonObject> picker(StubServer s, StubServer.Req r, String idField, String nameField) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject e : s.ref("equips"))
            if (eq(r, e, "typeId") && (idField.equals("classifyId") || eq(r, e, "classifyId")))
                out.putIfAbsent(str(e, idField), obj("id", str(e, idField), "name", str(e, nameField), "pic", str(e, "pic"), "typeId", str(e, "typeId")));
        return new ArrayList<>(out.values());
    }

    static String typeName(JsonObject base, String id, String... lists) {
        for (String l : lists) for (JsonElement e : base.getAsJsonArray(l))
            if (str(e.getAsJsonObject(), "id").equals(id)) return str(e.getAsJsonObject(), "typeName");
        return null;
    }

    static JsonObject chatLine(StubServer s, JsonObject o) {
        JsonObject line = obj("content", obj("content", str(o, "content"), "createDate", o.get("createDate")), "customerHeader", o.get("customerHeader"));
        if (str(o, "itemId") != null) line.add("itemInfo", itemInfo(s, str(o, "itemId")));
        return line;
    }

    /** The post that a notice or a shared chat line points at; a reply's item is a comment, so follow it up. Empty when gone. */
    static JsonObject itemInfo(StubServer s, String id) {
        for (JsonObject c : s.comments) if (str(c, "commentId").equals(id)) return itemInfo(s, str(c, "_item"));
        JsonObject p = s.posts.stream().filter(x -> str(x, "itemId").equals(id)).findFirst().orElse(null);
        if (p == null) return new JsonObject();
        JsonObject u = s.users.get(str(p, "_author"));
        String pic = str(p, "groupPhotos") != null ? str(p, "groupPhotos") : str(p, "pic") != null ? str(p, "pic") : str(p, "coverPic");
        return obj("itemId", id, "type", kind(p), "title", str(p, "title"), "pic", pic == null ? null : pic.split(",")[0],
                "commonName", str(p, "fishName"), "city", str(p, "city"), "fishLen", num(p, "fishLength"), "fishweight", num(p, "fishWeight"),
                "customerId", str(p, "_author"), "firstName", u == null ? null : str(u, "firstName"), "lastName", u == null ? null : str(u, "lastName"));
    }

    /** Type 1 (or none): the notices I received; type 2: the ones my own actions made. Comment kinds carry the comment under content. */
    static Object sentOrReceived(StubServer s, StubServer.Req r, String kind) {
        String me = r.meId();
        boolean sent = r.i("type", 1) == 2;
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject n : where(s.notices, x -> kind.equals(str(x, "kind")) && me.equals(str(x, sent ? "from" : "receiver")))) {
            if (!sent) n.addProperty("read", true);
            JsonObject from = s.users.get(str(n, "from"));
            if (kind.equals("like")) {
                out.add(obj("createDate", n.get("createDate"), "customerHeader", header(s, from, me), "itemInfo", itemInfo(s, str(n, "itemId"))));
                continue;
            }
            JsonObject c = s.comments.stream().filter(x -> str(x, "commentId").equals(str(n, "commentId"))).findFirst().orElse(new JsonObject());
            // a reply's item is its top comment
            boolean reply = str(c, "_parent") != null;
            String layer = reply ? str(c, "_item") : str(c, "commentId");
            JsonObject top = s.comments.stream().filter(x -> str(x, "commentId").equals(layer)).findFirst().orElse(c);
            JsonObject named = from == null ? null : header(s, from, me);
            JsonObject content = obj("content", str(n, "content"), "createDate", n.get("createDate"), "fomerDate", n.get("createDate"), "type", reply ? 1 : 0,
                    "commentId", str(n, "commentId"), "layerCommentId", layer, "layerCustomerId", str(top, "_author"),
                    "formerCustomerId", str(n, "from"), "formerCustomerPic", from == null ? null : str(from, "icon"),
                    "formerFirstName", named == null ? null : str(named, "firstName"), "formerLastName", named == null ? null : str(named, "lastName"));
            out.add(obj("content", content, "itemInfo", itemInfo(s, str(n, "itemId"))));
        }
        return r.page(out);
    }

    // ---- accounts

    static void checkCode(StubServer s, String email, String code) {
        String want = s.codes.get(email.toLowerCase(Locale.ROOT));
        if (want == null || !want.equals(code)) throw new Fail(FAIL, "Wrong verification code");
        s.codes.remove(email.toLowerCase(Locale.ROOT));
    }

    static JsonObject byEmail(StubServer s, String email) {
        for (JsonObject u : s.users.values()) if (email.equalsIgnoreCase(str(u, "email"))) return u;
        return null;
    }

    static JsonObject newUser(StubServer s, StubServer.Req r, String email, String platform) {
        JsonObject u = obj("customerId", s.newId("u"), "email", email, "firstName", r.s("firstName", ""), "lastName", r.s("lastName", ""),
                "icon", s.keepImage(r.s("icon")), "gender", r.i("gender", 0), "platform", platform, "isFrozen", 0, "drone", 0, "ship", 0, "otherDevice", 0,
                "hasDrone", false, "publishSpotStatus", true);
        s.users.put(str(u, "customerId"), u);
        return u;
    }

    static JsonObject signedIn(StubServer s, JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", ""), id = str(u, "customerId");
        s.tokens.entrySet().removeIf(e -> id.equals(e.getValue()) && s.retired.put(e.getKey(), id) == null);
        s.tokens.put(token, id);
        JsonObject out = clean(u);
        out.addProperty("token", token);
        log("signed in " + str(u, "email") + " as " + str(u, "customerId"));
        return out;
    }

    static JsonObject header(StubServer s, JsonObject u, String viewer) {
        if (u == null) return null;
        String id = str(u, "customerId");
        // the profile screen renames with "name" alone, which then stands for the whole name
        boolean renamed = str(u, "name") != null;
        return obj("customerId", id, "icon", str(u, "icon"), "firstName", renamed ? str(u, "name") : str(u, "firstName"), "lastName", renamed ? "" : str(u, "lastName"),
                "isFocus", s.set(s.follows, viewer).contains(id), "hasDrone", u.get("hasDrone").getAsBoolean(),
                "fanCounter", s.follows.values().stream().filter(f -> f.contains(id)).count(),
                "totalCatches", count(s, id, 1), "totalSpots", count(s, id, 2),
                "totalSpecies", s.posts.stream().filter(p -> kind(p) == 1 && id.equals(str(p, "_author"))).map(p -> str(p, "fishId")).distinct().count());
    }

    static String fullName(JsonObject header) {
        return header == null ? null : (String.valueOf(str(header, "firstName")) + " " + (str(header, "lastName") == null ? "" : str(header, "lastName"))).trim();
    }

    static JsonObject detail(StubServer s, JsonObject u, String viewer) {
        String id = str(u, "customerId");
        JsonObject o = header(s, u, viewer);
        o.addProperty("fullName", str(u, "name") != null ? str(u, "name") : (str(u, "firstName") + " " + str(u, "lastName")).trim());
        o.addProperty("methodNum", str(u, "_set_methodIds") == null || str(u, "_set_methodIds").isEmpty() ? 0 : str(u, "_set_methodIds").split(",").length);
        o.addProperty("description", str(u, "description"));
        o.addProperty("birth", str(u, "birth"));
        o.addProperty("gender", u.get("gender").getAsInt());
        o.addProperty("city", str(u, "city"));
        o.addProperty("followingCounter", s.set(s.follows, id).size());
        o.addProperty("beLikedCounter", s.posts.stream().filter(p -> id.equals(str(p, "_author"))).mapToInt(p -> s.set(s.likes, str(p, "itemId")).size()).sum());
        o.addProperty("totalExperience", count(s, id, 3));
        o.addProperty("totalLife", count(s, id, 4));
        o.addProperty("totalVlog", count(s, id, 5));
        // the level tiles (experience from points, activity from sign-in days) and the medals won
        o.add("integralMedalViews", GSON.toJsonTree(Arrays.asList(level(s, 2, s.pointsOf(id)), level(s, 3, s.set(s.signins, id).size()))));
        o.add("medalList", GSON.toJsonTree(where(medals(s, id), m -> m.get("isGet").getAsBoolean()).stream()
                .map(m -> obj("medalName", str(m, "medalName"), "medalImage", str(m, "medalImage"))).collect(Collectors.toList())));
        o.addProperty("focused", s.set(s.follows, viewer).contains(id));
        o.addProperty("empirical", s.pointsOf(id));
        o.addProperty("integration", s.pointsOf(id));
        o.addProperty("contribution", contribution(s, u));
        o.addProperty("liveness", s.set(s.signins, id).size());
        o.addProperty("popNotify", !"0".equals(str(u, "_set_isPopUp")));
        return o;
    }

    static long count(StubServer s, String id, int kind) {
        return s.posts.stream().filter(p -> listType(p) == kind && id.equals(str(p, "_author"))).count();
    }

    /**
     * A level tile of the Me page: the step of the medal ladder that total has reached, with the points of
     * this step and the next (0 at the top). Below the first step the experience tile counts from 0 and the
     * activity tile towards the first step's points.
     */
    static JsonObject level(StubServer s, int type, int total) {
        List<JsonObject> ladder = s.ref("medals");
        int k = 0;
        while (k < ladder.size() && total >= num(ladder.get(k), "points")) k++;
        JsonObject m = ladder.get(Math.max(0, k - 1));
        int min = k > 0 || type == 3 ? (int) num(m, "points") : 0;
        return obj("type", type, "classify", Math.max(1, k), "classifyName", str(m, "classifyName"), "image", str(m, "image"), "grayImg", str(m, "grayImg"),
                "medalMin", min, "medalMax", k < ladder.size() ? (int) num(ladder.get(k), "points") : 0, "customerModel", k > 0);
    }

    // ---- posts

    static int kind(JsonObject p) { return p.get("_kind").getAsInt(); }

    /** The post lists' type: a life post with a video (playUrl) lists as a vlog, 5. */
    static int listType(JsonObject p) { return kind(p) == 4 && p.has("playUrl") ? 5 : kind(p); }

    static JsonObject post(StubServer s, String id) {
        if (id != null) for (JsonObject p : s.posts) if (id.equals(str(p, "itemId"))) return p;
        throw new Fail(NOT_FOUND, "This post has been deleted");
    }

    /** A post or a comment, for likes. */
    static JsonObject target(StubServer s, String id) {
        for (JsonObject c : s.comments) if (id.equals(str(c, "commentId"))) return c;
        return post(s, id);
    }

    static void own(JsonObject o, StubServer.Req r) {
        if (!r.meId().equals(str(o, "_author"))) throw new Fail(FAIL, "Not allowed");
    }

    /** Visibility as the app's privacy screen sends it: 1 followers of the author, 2 everyone, 3 only the author. */
    static boolean visible(StubServer s, JsonObject p, String viewer) {
        int v = (int) num(p, "visibility");
        return viewer.equals(str(p, "_author")) || (v != 1 && v != 3) || (v == 1 && s.set(s.follows, viewer).contains(str(p, "_author")));
    }

    static Object publish(StubServer s, StubServer.Req r, int kind) {
        String me = r.meId(), id = s.newId("p");
        JsonObject p = new JsonObject();
        for (Map.Entry<String, String> e : r.p.entrySet())
            if (!e.getKey().equals("token") && !e.getKey().equals("customerId")) p.addProperty(e.getKey(), e.getValue());
        for (String k : IMAGES) if (p.has(k)) p.addProperty(k, s.keepImage(str(p, k)));
        JsonArray others = new JsonArray();
        String op = r.s("otherPic");
        if (op != null) for (String x : op.startsWith("[") ? GSON.fromJson(op, String[].class) : op.split(",")) others.add(s.keepImage(x));
        p.add(kind == 4 ? "pictures" : "otherPictures", others);
        p.remove("otherPic");
        for (String k : new String[]{"fishLength", "fishWeight", "latitude", "longitude"}) if (p.has(k)) p.addProperty(k, r.d(k));
        long now = System.currentTimeMillis();
        p.addProperty("_kind", kind);
        p.addProperty("_author", me);
        p.addProperty("itemId", id);
        p.addProperty(IDF[kind], id);
        if (kind == 2) { p.addProperty("fishingSpotId", id); p.addProperty("id", id); }
        if (kind == 1 && r.s("spotId") != null) p.addProperty("fishingSpotId", r.s("spotId"));
        p.addProperty("type", kind);
        p.addProperty("visibility", r.i("visibility", 2));
        p.addProperty("createDate", now);
        p.addProperty("catchTime", r.s("catchTimeNum") != null ? Long.parseLong(r.s("catchTimeNum")) * 1000 : now);
        if (r.s("fishId") != null && r.s("fishName") == null)
            for (JsonObject f : s.ref("fish")) if (r.s("fishId").equals(str(f, "fishId"))) p.addProperty("fishName", str(f, "commonName"));
        if (r.s("fishId") != null) for (JsonObject f : s.ref("fish")) if (r.s("fishId").equals(str(f, "fishId"))) p.addProperty("commonName", str(f, "commonName"));
        // the lists join city, state and country: a post placed without a city takes the nearest one, a post with no place empty parts
        JsonObject city = s.ref("cities").stream().filter(c -> Objects.equals(r.s("cityId"), str(c, "id"))).findFirst().orElse(r.s("cityId") != null || !p.has("latitude") ? null
                : s.ref("cities").stream().min(Comparator.comparingDouble(c -> dist(num(p, "latitude"), num(p, "longitude"), num(c, "latitude"), num(c, "longitude")))).orElse(null));
        p.addProperty("city", city == null ? "" : str(city, "cname"));
        p.addProperty("state", city == null ? "" : str(city, "stateName"));
        p.addProperty("country", city == null ? "" : str(city, "country"));
        JsonObject u = s.users.get(me);
        if (p.has("latitude") && u != null) { u.addProperty("_lat", num(p, "latitude")); u.addProperty("_lon", num(p, "longitude")); }
        s.posts.add(0, p);
        for (String at : r.s("remarkIds", "").split(",")) if (!at.isEmpty()) s.notify(at, "at", me, "itemId", id, "content", r.s("content"), "type", kind);
        log("published " + WRAP[kind] + " " + id + " by " + me);
        // the app takes the post id from after the colon of "<kind>:<id>"
        return obj("itemId", Collections.singletonList(WRAP[kind] + ":" + id), "integralTaskViews", task(s, me, "publish", 10));
    }

    static Object delete(StubServer s, StubServer.Req r, String field) {
        JsonObject p = post(s, r.need(field));
        own(p, r);
        s.posts.remove(p);
        s.comments.removeIf(c -> str(p, "itemId").equals(str(c, "_item")));
        return true;
    }

    static JsonObject clean(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) if (!e.getKey().startsWith("_")) c.add(e.getKey(), e.getValue().deepCopy());
        return c;
    }

    /** The post as its bean, with the counts and the viewer's own marks. */
    static JsonObject render(StubServer s, JsonObject p, String viewer) {
        if (!visible(s, p, viewer)) throw new Fail(FAIL, "This post is not visible");
        JsonObject o = clean(p);
        String id = str(p, "itemId");
        o.addProperty("thumbsNum", s.set(s.likes, id).size());
        o.addProperty("isThumb", s.set(s.likes, id).contains(viewer));
        o.addProperty("isFavorites", s.set(s.favs, viewer).contains(id));
        List<JsonObject> cs = where(s.comments, c -> id.equals(str(c, "_item")));
        o.addProperty("commentNum", cs.size());
        o.add("comments", GSON.toJsonTree(cs.stream().filter(c -> str(c, "_parent") == null).limit(3).map(c -> comment(s, c, viewer)).collect(Collectors.toList())));
        o.add("customerHeader", header(s, s.users.get(str(p, "_author")), viewer));
        o.addProperty("currentDate", System.currentTimeMillis());
        if (kind(p) == 1) o.addProperty("catchesVisibility", (int) num(p, "visibility"));
        if (kind(p) == 1) {
            // the tackle (backpack ids) and method that the catch names, and the weather it was caught in
            JsonArray equips = new JsonArray();
            List<String> back = Arrays.asList(String.valueOf(str(p, "customerBackIds")).split(","));
            for (JsonObject e : s.backpack) if (back.contains(str(e, "id")))
                equips.add(obj("id", str(e, "id"), "model", 1, "name", str(e, "name"), "pic", str(e, "pic"), "type", str(e, "typeName")));
            for (JsonObject m : s.ref("methods")) if (Objects.equals(str(m, "fishingMethodId"), str(p, "methodId")))
                equips.add(obj("id", str(m, "fishingMethodId"), "model", 2, "name", str(m, "methodName"), "pic", str(m, "pic"), "type", "Method"));
            o.add("equips", equips);
            JsonObject w = new JsonObject();
            for (String k : new String[]{"weatherCode", "temperature", "feelLike", "wind", "windDirection", "windAngle", "waterTemperature", "waveHeight", "airPressure"})
                if (p.has(k)) w.add(k, p.get(k));
            o.add("catchesWeather", w);
        }
        if (kind(p) == 2 && !o.has("envPicList")) o.add("envPicList", new JsonArray());
        if (kind(p) == 2 && !o.has("rankingPoints")) o.addProperty("rankingPoints", 0);
        if (kind(p) == 3 && !o.has("contentNew")) o.addProperty("contentNew", str(p, "content"));
        if (kind(p) == 3 && !o.has("tags")) o.add("tags", new JsonArray());
        List<String> topicIds = Arrays.asList(String.valueOf(str(p, "topicIds")).split(","));
        o.add("topicList", GSON.toJsonTree(where(s.ref("topics"), t -> topicIds.contains(str(t, "id")))));
        return o;
    }

    static JsonObject wrap(StubServer s, JsonObject p, String viewer) {
        return obj("type", kind(p), "createDate", p.get("createDate"), WRAP[kind(p)], render(s, p, viewer));
    }

    /** All, hot, nearest, by author and filtered feeds. */
    static Object feed(StubServer s, StubServer.Req r, java.util.function.Predicate<JsonObject> extra) {
        String viewer = r.viewer();
        if (viewer.isEmpty() && !r.s("token", "").isEmpty() && !r.path.contains("tourists")) r.me();
        List<JsonObject> l = where(s.posts, p -> visible(s, p, viewer) && (extra == null || extra.test(p))
                && (r.s("publisherId") == null || r.s("publisherId").equals(str(p, "_author")))
                && eq(r, p, "fishId") && eq(r, p, "cityId") && eq(r, p, "methodId") && eq(r, p, "rigId") && eq(r, p, "baitId")
                && eq(r, p, "activityId") && eq(r, p, "rodId") && eq(r, p, "lureId") && eq(r, p, "droneId"));
        double lat = r.d("latitude"), lon = r.d("longitude");
        if (r.b("isHot")) l.sort((a, b) -> Integer.compare(s.set(s.likes, str(b, "itemId")).size(), s.set(s.likes, str(a, "itemId")).size()));
        else if (!Double.isNaN(lat) && !Double.isNaN(lon) && lat != 0)
            l.sort(Comparator.comparingDouble(p -> p.has("latitude") ? dist(lat, lon, num(p, "latitude"), num(p, "longitude")) : Double.MAX_VALUE));
        return r.page(l.stream().map(p -> wrap(s, p, viewer)).collect(Collectors.toList()));
    }

    static boolean eq(StubServer.Req r, JsonObject o, String k) {
        String want = r.s(k);
        return want == null || Arrays.asList(want.split(",")).contains(str(o, k));
    }

    static JsonObject comment(StubServer s, JsonObject c, String viewer) {
        JsonObject o = clean(c);
        String id = str(c, "commentId");
        o.addProperty("thumbsNum", s.set(s.likes, id).size());
        o.addProperty("liked", s.set(s.likes, id).contains(viewer));
        o.add("customerHeader", header(s, s.users.get(str(c, "_author")), viewer));
        // a reply names its writer and whom it answers (replyToId: a user, or the comment answered; else the comment it hangs under)
        o.addProperty("childName", fullName(header(s, s.users.get(str(c, "_author")), viewer)));
        String to = str(c, "replyToId") != null ? str(c, "replyToId") : num(c, "isReply") == 1 ? str(c, "_parent") : null;
        String answered = to;
        if (to != null && !s.users.containsKey(to)) to = s.comments.stream().filter(x -> answered.equals(str(x, "commentId"))).map(x -> str(x, "_author")).findFirst().orElse(null);
        if (to != null) o.addProperty("replyTo", fullName(header(s, s.users.get(to), viewer)));
        List<JsonObject> kids = where(s.comments, x -> id.equals(str(x, "_parent")));
        o.addProperty("childCount", kids.size());
        o.add("childCommentList", GSON.toJsonTree(kids.stream().map(k -> comment(s, k, viewer)).collect(Collectors.toList())));
        return o;
    }

    static List<JsonObject> mapSpots(StubServer s, StubServer.Req r, java.util.function.Predicate<JsonObject> p) {
        double top = r.d("topLatitue"), bottom = r.d("bottomLatitue"), left = r.d("topLongitue"), right = r.d("bottomLongitue");
        return where(s.posts, x -> (kind(x) == 2 || kind(x) == 1) && x.has("latitude") && p.test(x)
                && (Double.isNaN(top) || Double.isNaN(bottom) || (num(x, "latitude") <= Math.max(top, bottom) && num(x, "latitude") >= Math.min(top, bottom)))
                && (Double.isNaN(left) || Double.isNaN(right) || (num(x, "longitude") >= Math.min(left, right) && num(x, "longitude") <= Math.max(left, right))))
                .stream().map(x -> {
                    JsonObject u = s.users.get(str(x, "_author"));
                    return obj("fishingSpotId", str(x, "itemId"), "type", kind(x), "customerName", u == null ? "" : str(u, "firstName"),
                            "customerIcon", u == null ? null : str(u, "icon"), "createTime", x.get("createDate"), "latitude", num(x, "latitude"),
                            "longitude", num(x, "longitude"), "fishCount", kind(x) == 1 ? 1 : 0, "score", s.set(s.likes, str(x, "itemId")).size());
                }).collect(Collectors.toList());
    }

    static double dist(double lat1, double lon1, double lat2, double lon2) {
        if (Double.isNaN(lat1) || Double.isNaN(lon1)) return 0;
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- messages

    static JsonObject chat(StubServer s, String from, String to, String content, JsonObject item) {
        JsonObject c = obj("id", s.newId("msg"), "content", content, "createDate", System.currentTimeMillis());
        if (item != null) { c.addProperty("itemId", str(item, "itemId")); c.addProperty("type", kind(item)); c.addProperty("pic", str(item, "groupPhotos")); }
        c.addProperty("_from", from);
        c.addProperty("_to", to);
        s.chats.add(c);
        s.set(s.saved, "hidden:" + to).remove(from);
        return chatOut(s, c, from);
    }

    static JsonObject chatOut(StubServer s, JsonObject c, String viewer) {
        JsonObject o = clean(c);
        o.add("customerHeader", header(s, s.users.get(str(c, "_from")), viewer));
        o.addProperty("customerId", str(c, "_from"));
        return o;
    }

    static boolean pair(JsonObject c, String a, String b) {
        return (a.equals(str(c, "_from")) && b.equals(str(c, "_to"))) || (b.equals(str(c, "_from")) && a.equals(str(c, "_to")));
    }

    static Object notices(StubServer s, StubServer.Req r, String kind) {
        String me = r.meId();
        List<JsonObject> l = where(s.notices, n -> me.equals(str(n, "receiver")) && kind.equals(str(n, "kind")));
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject n : l) {
            n.addProperty("read", true);
            JsonObject o = clean(n);
            JsonObject h = header(s, s.users.get(str(n, "from")), me);
            o.add("customerHeader", h);
            if (h != null) for (String k : new String[]{"customerId", "firstName", "lastName", "icon", "isFocus"}) o.add(k, h.get(k));
            if (str(n, "itemId") != null) s.posts.stream().filter(p -> str(n, "itemId").equals(str(p, "itemId"))).findFirst()
                    .ifPresent(p -> o.add("itemInfo", render(s, p, me)));
            out.add(o);
        }
        return r.page(out);
    }

    static int unread(StubServer s, String me, String kind) {
        return where(s.notices, n -> me.equals(str(n, "receiver")) && (kind == null || kind.equals(str(n, "kind"))) && !n.get("read").getAsBoolean()).size();
    }

    // ---- tasks and games

    /** Credits points for an action and answers the task views the app shows for it. */
    static JsonArray task(StubServer s, String uid, String name, int score) {
        s.addPoints(uid, score, name);
        JsonArray a = new JsonArray();
        a.add(obj("type", 1, "classifyName", name, "content", name, "integration", score, "empirical", score, "liveness", 1, "contribution", 0));
        return a;
    }

    static List<JsonObject> tasks(StubServer s, String uid, int type) {
        List<JsonObject> l = where(s.ref("tasks"), t -> num(t, "type") == type);
        for (JsonObject t : l) t.addProperty("status", s.set(s.saved, "task:" + uid).contains(str(t, "taskId")) ? 2 : taskDone(s, uid, t) ? 1 : 0);
        return l;
    }

    /** A task's reward can be claimed once the user has done what it asks. */
    static boolean taskDone(StubServer s, String uid, JsonObject t) {
        switch (String.valueOf(str(t, "doneBy"))) {
            case "catch": return s.posts.stream().anyMatch(p -> kind(p) == 1 && uid.equals(str(p, "_author")));
            case "follow": return !s.set(s.follows, uid).isEmpty();
            case "profile": return str(s.users.get(uid), "description") != null;
            case "invited": return s.set(s.saved, "invited").contains(uid);
            default: return false;
        }
    }

    /** Medals whose point threshold the user has reached. */
    static List<JsonObject> medals(StubServer s, String uid) {
        int pts = s.pointsOf(uid);
        List<JsonObject> l = s.ref("medals");
        for (JsonObject m : l) m.addProperty("isGet", pts >= num(m, "points"));
        return l;
    }

    // ---- reference data

    static void list(StubServer s, String name, String nameField, String... paths) {
        s.on(r -> r.page(where(s.ref(name), o -> matches(o, r.s("text", r.s("keyword")), nameField)
                && (r.s("fishId") == null || !o.has("fishIds") || str(o, "fishIds").contains(r.s("fishId")))
                && (r.s("state") == null || !o.has("state") || r.s("state").equals(str(o, "state"))))), paths);
    }

    static void detail(StubServer s, String name, String idField, String... paths) {
        s.on(r -> {
            String key = r.s(idField, r.s("id"));
            String field = idField.equals("cityId") ? "id" : idField;
            return s.find(s.ref(name), field, key);
        }, paths);
    }

    static JsonObject form(StubServer s, StubServer.Req r, String idField) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : r.p.entrySet()) if (!e.getKey().equals("token") && !e.getKey().equals("customerId")) o.addProperty(e.getKey(), e.getValue());
        for (String k : IMAGES) if (o.has(k)) o.addProperty(k, s.keepImage(str(o, k)));
        o.addProperty(idField, s.newId("l"));
        o.addProperty("_author", r.meId());
        o.addProperty("customerId", r.meId());
        if (!o.has("createDate")) o.addProperty("createDate", System.currentTimeMillis());
        return o;
    }

    /** Backpack items grouped by equipment type. */
    static List<JsonObject> grouped(List<JsonObject> items) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject e : items) groups.computeIfAbsent(str(e, "typeId"), t -> obj("typeId", t, "typeName", str(e, "typeName"), "equips", new JsonArray()))
                .getAsJsonArray("equips").add(clean(e));
        return new ArrayList<>(groups.values());
    }

    static List<JsonObject> topics(StubServer s) {
        List<JsonObject> l = s.ref("topics");
        for (JsonObject t : l) t.addProperty("postNum", where(s.posts, p -> Arrays.asList(String.valueOf(str(p, "topicIds")).split(",")).contains(str(t, "id"))).size());
        return l;
    }

    static JsonArray single(JsonElement e) { JsonArray a = new JsonArray(); a.add(e); return a; }
}
