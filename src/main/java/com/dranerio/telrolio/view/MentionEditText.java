/*
 * Colors the pattern's matches and passes typed '@' and '#' characters to a listener. A
 * TextWatcher reports single-character inserts of those characters and recolors after every edit.
 * setPattern and setMentionTextColor recolor at once. colorMentions raises mIsSelfChange while it
 * swaps spans, so its own span edits are not taken as user input. onKeyDown turns a backspace
 * inside a match into deletion of the whole match.
 */
package com.dranerio.telrolio.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * EditText that colors every match of its pattern (mentions such as "@name", topics such as
 * "#topic#") and reports each '@' or '#' the user types. A deletion that reaches into a colored
 * match removes the whole match.
 */
public class MentionEditText extends AppCompatEditText {

    public interface OnMentionInputListener {
        void onMentionCharacterInput(char c);
    }

    /**
     * The default pattern matches '@' followed by one or more CJK ideographs, word characters or
     * hyphens.
     */
    private Pattern mPattern = Pattern.compile("@[\\u4e00-\\u9fa5\\w\\-]+");
    private int mMentionTextColor = Color.BLUE;
    private OnMentionInputListener mOnMentionInputListener;
    /**
     * mIsSelfChange is true only while colorMentions is running; the watcher and colorMentions
     * itself return early while it is set.
     */
    private boolean mIsSelfChange;

    public MentionEditText(Context context) {
        this(context, null);
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mIsSelfChange) {
                    return;
                }
                // Only an edit that inserts exactly one character is reported, so a pasted "@name"
                // triggers no callback.
                if (count == 1 && mOnMentionInputListener != null) {
                    char c = s.charAt(start);
                    if (c == '@' || c == '#') {
                        mOnMentionInputListener.onMentionCharacterInput(c);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                colorMentions();
            }
        });
    }

    public void setPattern(String pattern) {
        mPattern = Pattern.compile(pattern);
        colorMentions();
    }

    public void setMentionTextColor(int color) {
        mMentionTextColor = color;
        colorMentions();
    }

    public void setOnMentionInputListener(OnMentionInputListener listener) {
        mOnMentionInputListener = listener;
    }

    private void colorMentions() {
        Editable text = getText();
        if (text == null || mIsSelfChange) {
            return;
        }
        mIsSelfChange = true;
        // Every ForegroundColorSpan is removed, including ones not added here, so text that no
        // longer matches loses its color.
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            text.removeSpan(span);
        }
        Matcher matcher = mPattern.matcher(text);
        while (matcher.find()) {
            // With EXCLUSIVE_EXCLUSIVE, text typed at either edge of a match does not take its
            // color; the next recolor decides.
            text.setSpan(new ForegroundColorSpan(mMentionTextColor), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mIsSelfChange = false;
    }

    /**
     * Backspace at the end of (or inside) a colored match deletes the whole match.
     */
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Only a bare caret triggers whole-match deletion; deleting a selection goes to the
        // default handling.
        if (keyCode == android.view.KeyEvent.KEYCODE_DEL && getSelectionStart() == getSelectionEnd()) {
            Editable text = getText();
            int cursor = getSelectionStart();
            if (text != null && cursor > 0) {
                Matcher matcher = mPattern.matcher(text);
                while (matcher.find()) {
                    // Example: in "hi @bob x" the match spans 3 to 7. A caret at 7 (or at 4 to 6)
                    // deletes "@bob". A caret at 3, just before '@', falls through and deletes the
                    // space.
                    if (cursor > matcher.start() && cursor <= matcher.end()) {
                        // This deletion fires the TextWatcher, which recolors what remains.
                        text.delete(matcher.start(), matcher.end());
                        return true;
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
