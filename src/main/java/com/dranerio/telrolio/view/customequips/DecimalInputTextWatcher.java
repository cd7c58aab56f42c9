/*
 * Rewrites the field's text after each edit to fit the digit limits given at construction.
 * afterTextChanged computes a corrected string from the whole text and, only when it differs,
 * swaps it in with this watcher detached, so the replace does not call back into it.
 */
package com.dranerio.telrolio.view.customequips;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a number field to at most maxInt digits before the point and maxDecimal after it (0: no
 * point at all); extra digits are dropped as they are typed.
 */
public class DecimalInputTextWatcher implements TextWatcher {

    private final EditText editText;
    private final int maxInt;
    private final int maxDecimal;

    public DecimalInputTextWatcher(EditText editText, int maxInt, int maxDecimal) {
        this.editText = editText;
        this.maxInt = maxInt;
        this.maxDecimal = maxDecimal;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String fixed = text;
        int dot = text.indexOf('.');
        // A leading point gets a 0 in front: ".123" with maxDecimal 2 becomes "0.12", and with
        // maxDecimal 0 just "0".
        if (dot == 0) {
            String decPart = text.substring(1).replace(".", "");
            fixed = maxDecimal == 0 ? "0" : "0." + decPart.substring(0, Math.min(decPart.length(), maxDecimal));
        } else if (dot > 0) {
            String intPart = text.substring(0, Math.min(dot, maxInt));
            // Points after the first are removed rather than rejected: "12.3.4" with limits 3 and
            // 2 becomes "12.34", and "12345.6" with maxInt 3 becomes "123.6".
            String decPart = text.substring(dot + 1).replace(".", "");
            fixed = maxDecimal == 0 ? intPart : intPart + "." + decPart.substring(0, Math.min(decPart.length(), maxDecimal));
        } else if (text.length() > maxInt) {
            fixed = text.substring(0, maxInt);
        }
        // The equality check stops the loop: corrected text written back produces no further
        // change.
        if (!fixed.equals(text)) {
            editText.removeTextChangedListener(this);
            s.replace(0, s.length(), fixed);
            editText.addTextChangedListener(this);
        }
    }
}
