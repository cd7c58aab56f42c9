/*
 * Shared static helpers for the app's screens. They trim input, shorten counts, build styled post
 * text, turn comma lists into beans, encode and size pictures, and map codes to colour and
 * drawable resources. Post text flows through postText, which the public span getters feed with
 * each bean's content, its topic list and the parallel comma lists of mentioned ids and names.
 * KeyClickSpan gives every tappable part the KEY_COLOR highlight. Helpers that read
 * TelrolioApp.getContext work only after the application's onCreate; apart from settings read
 * through SpUtil, nothing here keeps state.
 */
package com.dranerio.telrolio.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.CatchRankingBean;
import com.dranerio.telrolio.bean.CommentBean;
import com.dranerio.telrolio.bean.FishCatchBean;
import com.dranerio.telrolio.bean.FishKindBean;
import com.dranerio.telrolio.bean.FishLifeBean;
import com.dranerio.telrolio.bean.FishSpotBean;
import com.dranerio.telrolio.bean.IntegralTaskViewsBean;
import com.dranerio.telrolio.bean.LevelBean;
import com.dranerio.telrolio.bean.MapBoxCityBean;
import com.dranerio.telrolio.bean.MapSpotBean;
import com.dranerio.telrolio.bean.MessageCommentBean;
import com.dranerio.telrolio.bean.TopicBean;
import com.dranerio.telrolio.bean.WeatherRelationBean;
import com.dranerio.telrolio.module.explore.topic.TopicDetailActivity;
import com.dranerio.telrolio.module.luramate.room.bean.LuramateJourneySpotViewsBean;
import com.dranerio.telrolio.module.social.UserInfoActivity;
import com.dranerio.telrolio.other.TelrolioApp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * App-wide helpers: post text (topics, @mentions), counts, pictures, icons and colours.
 */
public class AppUtil {

    /**
     * Highlight colour for names, keywords and tappable spans, stored as an ARGB int rather than a
     * resource id.
     */
    private static final int KEY_COLOR = 0xFF18D252;
    /**
     * Matches two runs of 2 to 5 digits joined by x, * or _. In "pic_1080x720.jpg", group 1 is
     * 1080 (width) and group 2 is 720 (height).
     */
    private static final Pattern SIZE_IN_URL = Pattern.compile("(\\d{2,5})[x*_](\\d{2,5})");

    // ---------------------------------------------------------------- text

    public static String getText(EditText editText) {
        // The text is trimmed, so input of only spaces counts as empty and getTextLength returns 0
        // for it.
        return editText.getText().toString().trim();
    }

    public static int getTextLength(EditText editText) {
        return getText(editText).length();
    }

    public static String concatText(String prefix, int count) {
        // For ("Likes ", 1500) this gives "Likes 1.5k".
        return prefix + likeCountConvert(count);
    }

    /**
     * 1234 -> 1.2k, 1234567 -> 1.2m.
     */
    public static String likeCountConvert(int count) {
        // Counts below 1000 stay whole. Larger counts are divided and rounded half up to one
        // decimal: 1234 becomes 1.234, then 1.2, giving "1.2k". 2000 gives "2.0k" because the
        // double keeps its ".0".
        if (count < 1000) return String.valueOf(count);
        if (count < 1000000) return keep2Decimal(count / 1000d, 1) + "k";
        return keep2Decimal(count / 1000000d, 1) + "m";
    }

    public static double keep2Decimal(double value, int scale) {
        // scale sets how many decimal places survive. For example, keep2Decimal(1.25, 1) gives
        // 1.3, since 1.25 is exact in binary and rounds half up.
        return new BigDecimal(value).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * searchId when the feed is filtered by this type, else null.
     */
    public static String getSearchTypeId(String searchId, String typeName, String type) {
        // type must not be null because equals is called on it; a null typeName simply never
        // matches.
        return type.equals(typeName) ? searchId : null;
    }

    /**
     * Whole years since a yyyy-MM-dd birth date; "" when unknown.
     */
    public static String getAge(String birth) {
        if (TextUtils.isEmpty(birth)) return "";
        try {
            // Text that is not in yyyy-MM-dd form makes parse throw, which ends in the catch and
            // returns "".
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(birth);
            Calendar born = Calendar.getInstance();
            born.setTime(date);
            Calendar now = Calendar.getInstance();
            // The year difference is cut by one when this year's birthday has not come yet. Born
            // in June with today in March, the month test lowers age by one; within the same month
            // the days decide.
            int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
            if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH)
                    || (now.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                    && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) age--;
            // A birth date in the future would give a negative age, so the result is clamped to 0.
            return String.valueOf(Math.max(age, 0));
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean checkLatLng(double lat, double lng) {
        // The bounds are inclusive, and NaN fails every comparison, so it is rejected.
        return lat >= -90 && lat <= 90 && lng >= -180 && lng <= 180;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        // Each byte becomes two upper-case hex digits, with negatives shown as their unsigned
        // value: byte -1 gives "FF". An empty array gives "".
        for (byte b : bytes) sb.append(String.format("%02X", b));
        return sb.toString();
    }

    /**
     * Index into a day's hourly weather list (the forecasts are asked for with tp=1).
     */
    public static int getCurrentHour() {
        // Returns 0 to 23, read from the device clock in its default time zone.
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static boolean isIndonesia() {
        Locale locale = Locale.getDefault();
        // Returns true when the country is ID or the language code is either "in" or "id", since
        // both codes can name Indonesian.
        return "ID".equalsIgnoreCase(locale.getCountry()) || "in".equals(locale.getLanguage()) || "id".equals(locale.getLanguage());
    }

    /**
     * Language header for every request.
     */
    public static java.util.Map<String, String> getLanguageType() {
        java.util.Map<String, String> headers = new java.util.HashMap<>();
        // the language chosen in the app's settings, else the device's
        Locale applied = com.blankj.utilcode.util.LanguageUtils.getAppliedLanguage();
        String language = (applied != null ? applied : Locale.getDefault()).getLanguage();
        // Indonesian is always sent as "in": a reported "id" is mapped to "in", while other codes
        // such as "en" pass through unchanged.
        headers.put("language", "id".equals(language) ? "in" : language);
        return headers;
    }

    /**
     * Name of the first feature that is a city ("place"), else of the most precise one.
     */
    public static String getCityName(MapBoxCityBean bean) {
        // A null bean, a null feature list or an empty one all give "". The fallback to get(0)
        // below can rely on this check.
        if (bean == null || bean.getFeatures() == null || bean.getFeatures().isEmpty()) return "";
        for (MapBoxCityBean.FeaturesBean feature : bean.getFeatures()) {
            // A null place_type is skipped rather than failing, and the first feature whose
            // place_type contains "place" wins.
            if (feature.getPlace_type() != null && feature.getPlace_type().contains("place")) return feature.getText();
        }
        return bean.getFeatures().get(0).getText();
    }

    // ---------------------------------------------------------------- @mentions and topics

    /**
     * Ids of the friends whose @name is still in the text, comma separated.
     */
    public static String getRemarkId(String content, List<String> remarkNameList, List<String> remarkIdList) {
        // The name and id lists are parallel by index, and only up to the shorter length is
        // walked. With names ["@Ann","@Bo"], ids ["7","9"] and content "hi @Bo", the result is
        // "9". A null content gives "".
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < remarkNameList.size() && i < remarkIdList.size(); i++) {
            if (content != null && content.contains(remarkNameList.get(i))) ids.add(remarkIdList.get(i));
        }
        return TextUtils.join(",", ids);
    }

    /**
     * Original names of the friends whose @name is still in the text, comma separated.
     */
    public static String getRemarkName(String content, List<String> remarkNameList, List<String> originRemarkNameList) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < remarkNameList.size() && i < originRemarkNameList.size(); i++) {
            // Same walk as getRemarkId, but the original name at each matching index is collected
            // instead of the id.
            if (content != null && content.contains(remarkNameList.get(i))) names.add(originRemarkNameList.get(i));
        }
        return TextUtils.join(",", names);
    }

    /**
     * The text with each shown @name put back to the friend's original name.
     */
    public static String getATString(String content, List<String> remarkNameList, List<String> originRemarkNameList) {
        if (content == null) return "";
        for (int i = 0; i < remarkNameList.size() && i < originRemarkNameList.size(); i++) {
            // Replacements run in list order over the text already changed by earlier ones, and
            // every occurrence of a shown name is replaced, not only the first.
            content = content.replace(remarkNameList.get(i), originRemarkNameList.get(i));
        }
        return content;
    }

    public static String getTopicIds(String content, List<TopicBean> topics) {
        List<String> ids = new ArrayList<>();
        for (TopicBean topic : topics) {
            // A topic counts only when "#" plus its name appears in content. Ids come out in the
            // order of the topics list, not their order in the text.
            if (content != null && content.contains("#" + topic.getName())) ids.add(String.valueOf(topic.getId()));
        }
        return TextUtils.join(",", ids);
    }

    public static String getTopicNames(String content, List<TopicBean> topics) {
        List<String> names = new ArrayList<>();
        for (TopicBean topic : topics) {
            if (content != null && content.contains("#" + topic.getName())) names.add(topic.getName());
        }
        return TextUtils.join(",", names);
    }

    public static String getTopicIdsInBlog(List<TopicBean> topics) {
        List<String> ids = new ArrayList<>();
        // Unlike getTopicIds, every topic is taken without looking at any text.
        for (TopicBean topic : topics) ids.add(String.valueOf(topic.getId()));
        return TextUtils.join(",", ids);
    }

    public static String getTopicNamesInBlog(List<TopicBean> topics) {
        List<String> names = new ArrayList<>();
        for (TopicBean topic : topics) names.add(topic.getName());
        return TextUtils.join(",", names);
    }

    /**
     * Post text with its topics as tappable #names and its @names tappable to the profile.
     */
    private static SpannableStringBuilder postText(Context context, String content, List<TopicBean> topics,
                                                   String remarkIds, String remarkNames) {
        // A null content becomes an empty builder, so the topic loop still runs and the result
        // holds only the appended tags.
        SpannableStringBuilder sb = new SpannableStringBuilder(content == null ? "" : content);
        if (!TextUtils.isEmpty(remarkIds) && !TextUtils.isEmpty(remarkNames)) {
            // remarkIds and remarkNames are parallel comma lists, and pairs beyond the shorter
            // list are dropped.
            String[] ids = remarkIds.split(",");
            String[] names = remarkNames.split(",");
            for (int i = 0; i < ids.length && i < names.length; i++) {
                String at = "@" + names[i];
                // Only the first occurrence of each "@name" gets a span. indexOf runs on the
                // builder's current text, so the offsets match it.
                int start = sb.toString().indexOf(at);
                if (start < 0) continue;
                // The id is copied into a local so each click lambda captures its own pair's
                // value.
                String id = ids[i];
                sb.setSpan(new KeyClickSpan(v -> UserInfoActivity.launch(context, id)), start, start + at.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (topics != null) {
            for (TopicBean topic : topics) {
                String tag = "#" + topic.getName();
                int start = sb.toString().indexOf(tag);
                // A topic missing from the text is appended at the end as " #name", with no
                // leading space when the text is empty. Appending at the end keeps the offsets of
                // earlier spans valid. For example, "Nice day" with topic "bass" becomes "Nice day
                // #bass", with the span on "#bass".
                if (start < 0) {
                    if (sb.length() > 0) sb.append(" ");
                    start = sb.length();
                    sb.append(tag);
                }
                sb.setSpan(new KeyClickSpan(v -> TopicDetailActivity.launch(context, topic)), start, start + tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sb;
    }

    public static SpannableStringBuilder getAllListSpanText(Context context, List<TopicBean> topics) {
        // With empty content and no mentions, the result is just the topic tags separated by
        // single spaces: topics a and b give "#a #b".
        return postText(context, "", topics, null, null);
    }

    public static SpannableStringBuilder getAllListSpanText(Context context, List<TopicBean> topics, FishCatchBean bean) {
        return postText(context, bean.getContent(), topics, bean.getRemarkIds(), bean.getRemarkNames());
    }

    public static SpannableStringBuilder getCatchSpanText(Context context, FishCatchBean bean) {
        return postText(context, bean.getContent(), bean.getTopicList(), bean.getRemarkIds(), bean.getRemarkNames());
    }

    public static SpannableStringBuilder getSpotSpanText(Context context, FishSpotBean bean) {
        return postText(context, bean.getContent(), bean.getTopicList(), bean.getRemarkIds(), bean.getRemarkNames());
    }

    public static SpannableStringBuilder getLifeSpanText(Context context, FishLifeBean bean) {
        return postText(context, bean.getContent(), bean.getTopicList(), bean.getRemarkIds(), bean.getRemarkNames());
    }

    public static SpannableStringBuilder getCommentSpanText(Context context, CommentBean bean) {
        // Comments carry mentions as lists, so they are joined into the comma strings postText
        // expects. A null list becomes empty, which skips the mention step, and comments get no
        // topic tags.
        return postText(context, bean.getContent(), null, TextUtils.join(",", nonNull(bean.getRemarkIdList())),
                TextUtils.join(",", nonNull(bean.getRemarkNameList())));
    }

    /**
     * "name: text", or "name reply to other: text" for a reply.
     */
    public static SpannableStringBuilder getChildCommentSpanText(Context context, CommentBean bean) {
        String name = bean.getChildName();
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // The name is appended together with its colour span in one call; a null name leaves only
        // the separator that follows.
        sb.append(name == null ? "" : name, new ForegroundColorSpan(KEY_COLOR), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The reply form is built only when isReply is 1 and a target name exists; otherwise the
        // result is "name: text".
        if (bean.getIsReply() == 1 && !TextUtils.isEmpty(bean.getReplyTo())) {
            sb.append(" reply to ");
            sb.append(bean.getReplyTo(), new ForegroundColorSpan(KEY_COLOR), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        sb.append(": ");
        // Appending a SpannableStringBuilder keeps its spans, so mentions in the comment text stay
        // tappable.
        sb.append(getCommentSpanText(context, bean));
        return sb;
    }

    public static SpannableStringBuilder getAtSpanText(Context context, MessageCommentBean bean) {
        // Null content at either level gives an empty builder with no spans.
        String content = bean.getContent() == null ? "" : bean.getContent().getContent();
        return new SpannableStringBuilder(content == null ? "" : content);
    }

    /**
     * The keyword shown in colour wherever it occurs, ignoring case.
     */
    public static SpannableStringBuilder getKeyWordColor(Context context, String key, String text) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text == null ? "" : text);
        // An empty key returns early because indexOf would find it at every position and the loop
        // below would never advance.
        if (TextUtils.isEmpty(key) || text == null) return sb;
        String lower = text.toLowerCase(Locale.ROOT);
        String k = key.toLowerCase(Locale.ROOT);
        // Matching runs on lower-cased copies, and each search resumes after the previous match,
        // so matches never overlap. Key "aa" in "aaaa" colours positions 0–2 and 2–4.
        for (int i = lower.indexOf(k); i >= 0; i = lower.indexOf(k, i + k.length())) {
            sb.setSpan(new ForegroundColorSpan(KEY_COLOR), i, i + k.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    /**
     * "+10 exp +5 points ..." for the rewards of the finished tasks.
     */
    public static String getExpText(List<IntegralTaskViewsBean> list) {
        if (list == null) return "";
        int exp = 0, points = 0;
        for (IntegralTaskViewsBean bean : list) {
            // Rewards are summed over all tasks: two tasks worth 10 and 5 exp with no points give
            // "+15 EXP".
            exp += bean.getEmpirical();
            points += bean.getIntegration();
        }
        StringBuilder sb = new StringBuilder();
        if (exp > 0) sb.append("+").append(exp).append(" EXP");
        // The two-space gap is added only when the EXP part is already present; with both totals
        // at zero the result is "".
        if (points > 0) sb.append(sb.length() > 0 ? "  " : "").append("+").append(points).append(" Points");
        return sb.toString();
    }

    private static <T> List<T> nonNull(List<T> list) {
        // Lets TextUtils.join accept a possibly null list; a new empty list is returned for null.
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Shared clickable span: a click goes to the given listener, and updateDrawState draws the
     * text in KEY_COLOR without the default link underline.
     */
    private static class KeyClickSpan extends ClickableSpan {
        private final View.OnClickListener listener;

        KeyClickSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(@NonNull View widget) {
            listener.onClick(widget);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(KEY_COLOR);
            ds.setUnderlineText(false);
        }
    }

    // ---------------------------------------------------------------- posts and lists

    /**
     * Rows for a catch: the catch's own size, then its rank in world, city, friends and event.
     */
    public static List<CatchRankingBean> getRankInfo(FishCatchBean bean) {
        List<CatchRankingBean> list = new ArrayList<>();
        // The first row holds the fish's own length and weight under its common name. The
        // following rows put ranks, not measurements, in those same length and weight fields.
        list.add(rank(bean.getCommonName(), bean.getFishLength(), bean.getFishWeight()));
        list.add(rank("World", bean.getWorldRank(), bean.getWeightWorldRank()));
        list.add(rank(bean.getCity(), bean.getCityRank(), bean.getWeightCityRank()));
        list.add(rank("Friends", bean.getFriendRank(), bean.getWeightFriendRank()));
        // The event row is added only when activityRankType is non-zero, so the list has either
        // four or five rows.
        if (bean.getActivityRankType() != 0) {
            list.add(rank("Event", bean.getActivityRank(), bean.getWeightActivityRank()));
        }
        return list;
    }

    private static CatchRankingBean rank(String name, double length, double weight) {
        CatchRankingBean bean = new CatchRankingBean();
        bean.setName(name);
        bean.setLengthInfo(length);
        bean.setWeightInfo(weight);
        return bean;
    }

    /**
     * The spot's fish, from its parallel comma lists of ids, names and pictures.
     */
    public static List<FishKindBean> getFishList(FishSpotBean bean) {
        List<FishKindBean> list = new ArrayList<>();
        // The id list decides how many fish are built. Names, Latin names and pictures are matched
        // by index and left unset where their list is shorter: ids "1,2,3" with names "A,B" give a
        // third fish with no name.
        if (TextUtils.isEmpty(bean.getFishIds())) return list;
        String[] ids = bean.getFishIds().split(",");
        String[] names = split(bean.getCommonNames());
        String[] latins = split(bean.getLatinNames());
        String[] pics = split(bean.getFishUrls());
        for (int i = 0; i < ids.length; i++) {
            FishKindBean fish = new FishKindBean();
            fish.setFishId(ids[i]);
            if (i < names.length) fish.setCommonName(names[i]);
            if (i < latins.length) fish.setLatinName(latins[i]);
            if (i < pics.length) fish.setSmallFishPic(pics[i]);
            list.add(fish);
        }
        return list;
    }

    private static String[] split(String s) {
        // Needed because "".split(",") returns one empty string rather than an empty array.
        return TextUtils.isEmpty(s) ? new String[0] : s.split(",");
    }

    public static boolean hasWeather(WeatherRelationBean bean) {
        // Weather counts as present only with a non-empty weather code; a null bean gives false.
        return bean != null && !TextUtils.isEmpty(bean.getWeatherCode());
    }

    /**
     * Spots saved on this device but not posted yet.
     */
    public static List<MapSpotBean> getUnPublishSpotList() {
        String json = SpUtil.getInstance().getString("unPublishSpotList");
        // An empty stored string returns a new empty list without calling Gson.
        if (json.isEmpty()) return new ArrayList<>();
        // The anonymous TypeToken keeps the generic List<MapSpotBean> type, so Gson builds
        // MapSpotBean items rather than maps.
        return new Gson().fromJson(json, new TypeToken<List<MapSpotBean>>() {
        }.getType());
    }

    public static List<LevelBean> getLevelList(Context context) {
        // Parses the level table from the asset level.json, read through getJson.
        return new Gson().fromJson(getJson("level.json", context), new TypeToken<List<LevelBean>>() {
        }.getType());
    }

    public static String getJson(String fileName, Context context) {
        StringBuilder sb = new StringBuilder();
        // Lines are joined with no separator, which is fine for JSON, and try-with-resources
        // closes the reader. On any failure, the text read so far is returned, which may be empty.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)))) {
            String line;
            while ((line = reader.readLine()) != null) sb.append(line);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- pictures

    public static String getImagePath(List<LocalMedia> list, int index) {
        // index must be in range for list, because list.get throws otherwise.
        LocalMedia media = list.get(index);
        // The most processed file is preferred: compressed, then cropped, then the real path, then
        // the raw path. A flag set with an empty path falls through to the next choice.
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) return media.getCompressPath();
        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) return media.getCutPath();
        if (!TextUtils.isEmpty(media.getRealPath())) return media.getRealPath();
        return media.getPath();
    }

    /**
     * Local picture files as Base64 text, comma separated.
     */
    public static String getBase64UrlList(List<?> paths) {
        List<String> list = new ArrayList<>();
        for (Object path : paths) {
            // Null or blank entries are skipped, and any object is accepted through its toString.
            if (path != null && !TextUtils.isEmpty(path.toString())) list.add(Base64Util.path2String(path.toString()));
        }
        return TextUtils.join(",", list);
    }

    /**
     * This method and getBase64UrlListsOtherpic give the same result as getBase64UrlList.
     */
    public static String getBase64UrlLists(List<?> paths) {
        return getBase64UrlList(paths);
    }

    public static String getBase64UrlListsOtherpic(List<?> paths) {
        return getBase64UrlList(paths);
    }

    /**
     * Pictures being edited: web addresses stay, local files become Base64 text.
     */
    public static String getEditBase64UrlList(List<Object> items) {
        List<String> list = new ArrayList<>();
        for (Object item : items) {
            String s = String.valueOf(item);
            // A value starting with "http" (which also covers "https") is kept as an address;
            // anything else is read as a local path and encoded. The items keep their order.
            list.add(s.startsWith("http") ? s : Base64Util.path2String(s));
        }
        return TextUtils.join(",", list);
    }

    /**
     * Height / width from a size written in the picture's address (e.g. _1080x720), else 1.
     */
    public static float getPercent(String url) {
        double ratio = getImageRatio(url);
        // A result of -1 from getImageRatio means no size was found, and 1 is used instead, which
        // is a square.
        return ratio == -1.0 ? 1f : (float) ratio;
    }

    public static double getImageRatio(String url) {
        if (url == null) return -1.0;
        // Only the last path segment is searched, so digits in the host or folders are not taken
        // for a size. When Uri finds no segment, the whole string is searched.
        Matcher m = SIZE_IN_URL.matcher(Uri.parse(url).getLastPathSegment() == null ? url : Uri.parse(url).getLastPathSegment());
        if (!m.find()) return -1.0;
        double w = Double.parseDouble(m.group(1)), h = Double.parseDouble(m.group(2));
        // Returns height over width: 1080x720 gives 720 / 1080 ≈ 0.667. A width of 0 (the pattern
        // allows "00") returns -1 instead of dividing by zero.
        return w == 0 ? -1.0 : h / w;
    }

    public static float getVideoImgPercent(String url) {
        return getPercent(url);
    }

    /**
     * type 1: the screen width less marginDp on each side; type 2: the height that keeps the
     * picture's ratio at that width.
     */
    public static int getLength(Context context, String url, int type, int marginDp) {
        // If the screen is 1080 px and 16 dp converts to 48 px, width is 1080 − 96 = 984. With
        // ratio 0.667, type 2 then gives 656. Any type other than 1 takes the height branch.
        int width = DisplayUtil.getScreenWidth(context) - 2 * DisplayUtil.dip2px(context, marginDp);
        return type == 1 ? width : (int) (width * getPercent(url));
    }

    public static Bitmap getBitmapFromView(View view) {
        // createBitmap rejects a zero width or height, so an unmeasured view yields a 1×1 bitmap
        // instead of failing. Parts the view leaves undrawn stay transparent.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Like getBitmapFromView, on a white background.
     */
    public static Bitmap getBitmapFromViewByArchetype(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is painted first, so transparent parts of the view come out white.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Scaled down to at most 1080 px on the long side.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap) {
        int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (max <= 1080) return bitmap;
        // For 4000×3000 the scale is 0.27, giving 1080×810 in a new bitmap. A bitmap already
        // within 1080 px is returned as the same object.
        float scale = 1080f / max;
        return Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
    }

    /**
     * Writes the picture to the app's pictures folder and returns its path.
     */
    public static String saveImageToGallery(Bitmap bitmap) {
        if (bitmap == null) return "";
        File dir = TelrolioApp.getContext().getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        // Falls back to internal app storage when the external pictures folder is unavailable.
        if (dir == null) dir = TelrolioApp.getContext().getFilesDir();
        // a PNG: the video post tells its thumbnail upload from the video's by the "png" ending
        File file = new File(dir, "telrolio_" + System.currentTimeMillis() + ".png");
        // The millisecond timestamp keeps repeated saves from overwriting each other. PNG is
        // lossless, so the quality value 90 has no effect, and any write failure returns "".
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static List<String> returnImageUrlsFromHtml(String html) {
        List<String> urls = new ArrayList<>();
        if (html == null) return urls;
        // The src value is captured with or without quotes and stops at a quote, whitespace or
        // '>': <img src='a.jpg'> gives "a.jpg". URLs come out in document order.
        Matcher m = Pattern.compile("<img[^>]*?src=[\"']?([^\"'\\s>]+)").matcher(html);
        while (m.find()) urls.add(m.group(1));
        return urls;
    }

    public static String getWeatherImageUrl(int weatherCode) {
        // Builds a path into the app's assets weather folder, with one PNG per code, e.g. code 113
        // gives weather/113.png.
        return "file:///android_asset/weather/" + weatherCode + ".png";
    }

    // ---------------------------------------------------------------- icons and colours

    public static Typeface getTypeface(Context context) {
        // The typeface is built from a system family name in bold; context is not used.
        return Typeface.create("sans-serif-condensed", Typeface.BOLD);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int getFollowColor(boolean isFollowed) {
        // Returns colour resource ids, not colour values, so they must pass through getColor
        // before being set on a view.
        return isFollowed ? R.color.rgb_99 : R.color.color_18D252;
    }

    /**
     * Threat level 0 (none) to 3 (high).
     */
    public static int getLevelColor(int level) {
        // Levels 2 and 3 share the same red. Level 0, and any value outside 1 to 3, gets the
        // default colour.
        switch (level) {
            case 1:
                return R.color.color_ff8;
            case 2:
            case 3:
                return R.color.red;
            default:
                return R.color.color_18D252;
        }
    }

    /**
     * Badge for a verified account; 0 (no badge) for an ordinary one.
     */
    public static int getVip(int category) {
        // Returns 0 for category 0, which callers must treat as no drawable rather than as a
        // resource id.
        return category == 0 ? 0 : R.drawable.ic_vip;
    }

    public static int getSpotIcon(MapSpotBean bean) {
        // type 5 is the only type shown with the official icon.
        return bean.getType() == 5 ? R.drawable.ic_map_spot_offical : R.drawable.ic_map_spot_public;
    }

    public static int getSpotIcon(FishSpotBean bean) {
        return bean.getOfficial() == 1 ? R.drawable.ic_map_spot_offical : R.drawable.ic_map_spot_public;
    }

    /**
     * 1 public, 2 friends, 3 only me.
     */
    public static int getMySpotItemVisibilityIcon(Integer visibility) {
        // Null and unknown values fall back to the public icon.
        if (visibility == null) return R.drawable.ic_post_post_visiblity_1;
        switch (visibility) {
            case 2:
                return R.drawable.ic_post_post_visiblity_2;
            case 3:
                return R.drawable.ic_post_post_visiblity_3;
            default:
                return R.drawable.ic_post_post_visiblity_1;
        }
    }

    /**
     * The device connected before: a drone, a boat or sonar, else the plain device icon.
     */
    public static int getDroneDeviceResId() {
        SpUtil sp = SpUtil.getInstance();
        // The drone setting is checked first, so it wins when a drone count and another device
        // count are both set.
        if (sp.getInteger("userDrone") > 0) return R.drawable.ic_device_sharkx;
        if (sp.getInteger("userShip") > 0 || sp.getInteger("userOtherDevice") > 0) return R.drawable.ic_device_sonar;
        return R.drawable.ic_home_device;
    }

    public static Bitmap getLuraPointIcon(int type) {
        // Decodes a new bitmap on each call; type 3 gets its own icon and every other type gets
        // the default point.
        return BitmapFactory.decodeResource(TelrolioApp.getContext().getResources(),
                type == 3 ? R.drawable.icon_lura_type_3 : R.drawable.ic_icon_point_16);
    }

    public static Bitmap getLuraPoint(LuramateJourneySpotViewsBean bean) {
        return BitmapFactory.decodeResource(TelrolioApp.getContext().getResources(), R.drawable.ic_icon_point_16);
    }

    public static boolean isTwitterInstall(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // exception becomes false.
            context.getPackageManager().getPackageInfo("com.twitter.android", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
