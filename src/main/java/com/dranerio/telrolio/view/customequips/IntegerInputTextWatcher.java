/*
 * After each edit the whole text is reduced to digits, stripped of leading zeros and cut to
 * maxLength, then written back only if it changed, with the watcher detached meanwhile so its own
 * replace does not trigger it again.
 */
package com.dranerio.telrolio.view.customequips;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a field to at most maxLength digits, without leading zeros.
 */
public class IntegerInputTextWatcher implements TextWatcher {

    private final EditText editText;
    private final int maxLength;

    public IntegerInputTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString().replaceAll("[^0-9]", "");
        // A lone "0" is kept: "007" becomes "7" and "000" becomes "0"; characters such as "-" were
        // already removed, so "-5" becomes "5".
        while (text.length() > 1 && text.startsWith("0")) {
            text = text.substring(1);
        }
        if (text.length() > maxLength) {
            text = text.substring(0, maxLength);
        }
        if (!text.equals(s.toString())) {
            editText.removeTextChangedListener(this);
            s.replace(0, s.length(), text);
            editText.addTextChangedListener(this);
        }
    }
}
