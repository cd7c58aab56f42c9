/*
 * Each draft type and the location history are stored as one JSON string under their own key,
 * through the shared read and write helpers. Adding a draft overwrites the earlier one of that
 * type. Removing a draft writes an empty string, which read turns back into null.
 */
package com.dranerio.telrolio.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dranerio.telrolio.bean.AreaBaen;
import com.dranerio.telrolio.bean.DraftBlogBean;
import com.dranerio.telrolio.bean.DraftLifeBean;
import com.dranerio.telrolio.bean.DraftVideoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One unsent draft per post type, and the recent location choices, kept as JSON in SpUtil.
 */
public class DraftUtil {

    private static final String BLOG = "draft_blog";
    private static final String LIFE = "draft_life";
    private static final String VIDEO = "draft_video";
    private static final String LOCATION_HISTORY = "location_choose_history";

    private static final Gson gson = new Gson();

    /**
     * Returns null when the key holds an empty string, which is what write stores for null. So
     * calling a remove method and then the matching get returns null.
     */
    private static <T> T read(String key, Class<T> clazz) {
        String json = SpUtil.getInstance().getString(key);
        return json.isEmpty() ? null : gson.fromJson(json, clazz);
    }

    private static void write(String key, Object value) {
        // Null is stored as an empty string so that the isEmpty check in read and in
        // getLocationChooseHistory catches it.
        SpUtil.getInstance().saveString(key, value == null ? "" : gson.toJson(value));
    }

    public static void addBlogDraft(DraftBlogBean draft) {
        write(BLOG, draft);
    }

    public static DraftBlogBean getBlogDraft() {
        return read(BLOG, DraftBlogBean.class);
    }

    public static void removeBlogDraft() {
        write(BLOG, null);
    }

    public static void addLifeDraft(DraftLifeBean draft) {
        write(LIFE, draft);
    }

    public static DraftLifeBean getLifeDraft() {
        return read(LIFE, DraftLifeBean.class);
    }

    public static void removeLifeDraft() {
        write(LIFE, null);
    }

    public static void addVideoDraft(DraftVideoBean draft) {
        write(VIDEO, draft);
    }

    public static DraftVideoBean getVideoDraft() {
        return read(VIDEO, DraftVideoBean.class);
    }

    public static void removeVideoDraft() {
        write(VIDEO, null);
    }

    /**
     * The list is written as given and replaces the stored one whole. Its length, order and
     * duplicates are left to the caller.
     */
    public static void saveLocationChooseHistory(List<AreaBaen> areas) {
        write(LOCATION_HISTORY, areas);
    }

    public static List<AreaBaen> getLocationChooseHistory() {
        String json = SpUtil.getInstance().getString(LOCATION_HISTORY);
        if (json.isEmpty()) return new ArrayList<>();
        // The anonymous TypeToken subclass carries the element type, so Gson builds AreaBaen
        // objects rather than generic maps.
        return gson.fromJson(json, new TypeToken<List<AreaBaen>>() {
        }.getType());
    }
}
