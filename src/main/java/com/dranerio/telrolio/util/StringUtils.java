package com.dranerio.telrolio.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    private static final Pattern IMG_TAG = Pattern.compile("<img[^>]*>");
    private static final Pattern IMG_SRC = Pattern.compile("src=[\"']?([^\"'\\s>]+)");

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /**
     * Not null and not only white space.
     */
    public static boolean isNotBlank(CharSequence s) {
        return s != null && s.toString().trim().length() > 0;
    }

    /**
     * A long press on the text copies it to the clipboard.
     */
    public static void copyTxt(Context context, TextView textView) {
        textView.setOnLongClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                cm.setPrimaryClip(ClipData.newPlainText("text", textView.getText()));
                Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
            }
            return true;
        });
    }

    /**
     * The src of the first img tag, or "".
     */
    public static String getImgSrc(String html) {
        Matcher t = IMG_TAG.matcher(html);
        if (!t.find()) return "";
        Matcher m = IMG_SRC.matcher(t.group());
        return m.find() ? m.group(1) : "";
    }

    /**
     * Splits the text into text pieces and whole img tags, in order; empty pieces are dropped.
     */
    public static List<String> cutStringByImgTag(String html) {
        List<String> list = new ArrayList<>();
        Matcher m = IMG_TAG.matcher(html);
        int last = 0;
        while (m.find()) {
            if (m.start() > last) list.add(html.substring(last, m.start()));
            list.add(m.group());
            last = m.end();
        }
        if (last < html.length()) list.add(html.substring(last));
        return list;
    }
}
