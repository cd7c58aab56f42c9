/*
 * Keeps two kinds of recent history in the preferences behind SpUtil. Topics are stored as a JSON
 * list under one fixed key, and plain strings are stored under a caller-given key as one
 * ':'-joined string. Every save reads the whole stored value, edits it in memory and writes it all
 * back. The newest entry sits at index 0, and a repeated entry moves to the front instead of
 * appearing twice. String history is capped at eight entries; the topic list has no cap.
 */
package com.dranerio.telrolio.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dranerio.telrolio.bean.TopicBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description : 我的历史记录管理
 */
public class SearchHistoryUtil {

    private static final String HISTORY_TYPE_POST = "post";
    private static final String HISTORY_TYPE_SPOT = "spot";
    private static final String HISTORY_TYPE_LOGIN = "login";
    /**
     * Preference key holding the topic history as a JSON array of TopicBean.
     */
    private static final String HISTORY_TYPE_TOPIC = "topic";

    // 保存话题List
    public static void saveTopicHistory(TopicBean bean) {
        if (bean == null || bean.getName() == null) return;

        List<TopicBean> topicList;

        String topicString = SpUtil.getInstance().getString(HISTORY_TYPE_TOPIC);
        if (TextUtils.isEmpty(topicString)) {
            topicList = new ArrayList<>();
        } else {
            Gson gson = new Gson();
            topicList = gson.fromJson(topicString, new TypeToken<List<TopicBean>>(){}.getType());
        }

        // Topics match by id, so a stored topic is moved to the front rather than duplicated; the
        // loop breaks right after remove, so the iterator never advances over the changed list.
        for (TopicBean topicBean : topicList) {
            if (topicBean.getId() == bean.getId()) {
                topicList.remove(topicBean);
                break;
            }
        }
        topicList.add(0,bean);

        // 保存到本地
        SpUtil.getInstance().saveString(HISTORY_TYPE_TOPIC,new Gson().toJson(topicList));
    }

    /**
     * 删除一次话题历史
     *
     * */
    public static void removeTopicHistory(TopicBean bean){
        if (bean == null || bean.getName() == null) return;

        String topicString = SpUtil.getInstance().getString(HISTORY_TYPE_TOPIC);
        // Nothing stored means nothing to remove, and nothing is written back.
        if (TextUtils.isEmpty(topicString)) return;
        Gson gson = new Gson();
        List<TopicBean> topicList = gson.fromJson(topicString,new TypeToken<List<TopicBean>>(){}.getType());
        for (TopicBean topicBean : topicList) {
            if (topicBean.getId() == bean.getId()) {
                topicList.remove(topicBean);
                break;
            }
        }
        SpUtil.getInstance().saveString(HISTORY_TYPE_TOPIC,new Gson().toJson(topicList));
    }

    // 获取所有话题List
    public static List<TopicBean> getTopicHistory() {
        String topicString = SpUtil.getInstance().getString(HISTORY_TYPE_TOPIC);
        // Returns a new empty list rather than null when no topic has been saved, so callers can
        // iterate directly.
        if (TextUtils.isEmpty(topicString)) {
            return new ArrayList<>();
        } else {
            Gson gson = new Gson();
            return gson.fromJson(topicString, new TypeToken<List<TopicBean>>(){}.getType());
        }
    }

    // 保存历史记录（最多8条，以":"分隔）
    public static void saveHistory(String type, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        String longHistory1 = SpUtil.getInstance().getString(type);
        String[] histories = longHistory1.split(":");
        List<String> mHistories = new ArrayList<>(Arrays.asList(histories));
        // getString returns "" for an absent key, and split on "" yields one empty element, so
        // this branch runs even on the first save. That empty element is written out as an extra
        // trailing ':', which split drops on the next read.
        if (mHistories.size() > 0) {
            for (int i = 0; i < mHistories.size(); i++) {
                if (text.equals(mHistories.get(i))) {
                    mHistories.remove(i);
                    break;
                }
            }

            mHistories.add(0, text);
            // After one insert at most one entry is over the cap, so a single removal of the
            // oldest keeps eight; for example, eight stored plus a new text gives nine, and the
            // ninth is dropped.
            if (mHistories.size() > 8) {
                mHistories.remove(mHistories.size() - 1);
            }

            StringBuilder historyBuilder = new StringBuilder();
            for (int i = 0; i < mHistories.size(); i++) {
                // Every entry, the last included, is followed by ':', so [b, a] is stored as
                // "b:a:".
                historyBuilder.append(mHistories.get(i)).append(":");
            }
            SpUtil.getInstance().saveString(type, historyBuilder.toString());
        } else {
            SpUtil.getInstance().saveString(type, text + ":");
        }
    }

    // 清除某条历史记录
    public static void clearHistory(String type, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        String longHistory2 = SpUtil.getInstance().getString(type);
        String[] histories = longHistory2.split(":");
        List<String> mHistories = new ArrayList<>(Arrays.asList(histories));
        if (!mHistories.contains(text)) return;
        // remove(Object) drops only the first equal entry.
        mHistories.remove(text);
        StringBuilder historyBuilder = new StringBuilder();
        for (int i = 0; i < mHistories.size(); i++) {
            historyBuilder.append(mHistories.get(i)).append(":");
        }
        SpUtil.getInstance().saveString(type, historyBuilder.toString());
    }

    public static List<String> getHistory(String type) {
        String longHistory = SpUtil.getInstance().getString(type);
        String[] histories = longHistory.split(":");
        List<String> mHistories = new ArrayList<>(Arrays.asList(histories));
        // An absent or empty stored value splits into a single empty string, which is cleared so
        // an empty history comes back as an empty list.
        if (mHistories.size() == 1 && mHistories.get(0).equals("")) {
            mHistories.clear();
        }
        return mHistories;
    }

    // 清除全部历史记录
    public static void clearAllHistory(String type) {
        // Stores "" rather than removing the key, which getHistory reads as an empty history.
        SpUtil.getInstance().saveString(type, "");
    }
}
