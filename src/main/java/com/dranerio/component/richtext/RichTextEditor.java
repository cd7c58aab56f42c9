/*
 * Vertical stack of text blocks and image blocks that starts with a single empty text block. Each
 * text block reports focus back into lastFocusEdit, and insertImage splits that block at its
 * cursor. Blocks created later pick up the stored TextWatcher, while setRtTextInitHint sets the
 * hint on the first block only. buildEditData walks the children in order and turns each one into
 * an EditData entry.
 */
package com.dranerio.component.richtext;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Editor made of text blocks and image blocks, top to bottom. An image is inserted after the
 * focused text block, and the text after the cursor moves into a new block below the image.
 */
public class RichTextEditor extends LinearLayout {

    /**
     * The block that insertImage splits and getEditText returns. It is set on focus gain and
     * whenever a block is added, and it starts as the initial block, so it is not null after
     * construction.
     */
    private EditText lastFocusEdit;
    /**
     * Kept so that blocks created after setOnTextChangeListener are given the same watcher.
     */
    private TextWatcher textWatcher;
    private String hint = "";

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Field initializers have run by this point, so the first block gets the empty hint.
        // setRtTextInitHint replaces it later.
        lastFocusEdit = createEditText(hint);
        addView(lastFocusEdit);
    }

    public static class EditData {
        public String inputStr;
        public String imagePath;
    }

    private EditText createEditText(String hint) {
        EditText editText = new EditText(getContext());
        editText.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        editText.setBackground(null);
        editText.setHint(hint);
        // Focus tracking is what lets insertImage act on whichever block the user last typed in.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) lastFocusEdit = (EditText) v;
        });
        if (textWatcher != null) editText.addTextChangedListener(textWatcher);
        return editText;
    }

    public void setOnTextChangeListener(TextWatcher watcher) {
        textWatcher = watcher;
        // Blocks already present get the watcher here, and later blocks get it in createEditText.
        // addTextChangedListener adds rather than replaces, so a second call leaves the earlier
        // watcher attached as well.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) ((EditText) getChildAt(i)).addTextChangedListener(watcher);
        }
    }

    public EditText getEditText() {
        return lastFocusEdit;
    }

    /**
     * The hint shows on the first text block only.
     */
    public void setRtTextInitHint(String hint) {
        this.hint = hint;
        for (int i = 0; i < getChildCount(); i++) {
            // Stops at the first EditText, so blocks further down keep no hint.
            if (getChildAt(i) instanceof EditText) {
                ((EditText) getChildAt(i)).setHint(hint);
                return;
            }
        }
    }

    /**
     * The child count is the index at which a new block would be appended.
     */
    public int getLastIndex() {
        return getChildCount();
    }

    public boolean getLastIsEditText() {
        return getChildCount() > 0 && getChildAt(getChildCount() - 1) instanceof EditText;
    }

    public void addEditTextAtIndex(int index, CharSequence text) {
        // Added blocks get an empty hint so that only the first block shows the hint.
        EditText editText = createEditText("");
        editText.setText(text);
        addView(editText, index);
        // The new block becomes the insertion target even before it receives focus.
        lastFocusEdit = editText;
    }

    public void addImageViewAtIndex(int index, String imagePath) {
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setAdjustViewBounds(true);
        // The tag carries the image path that buildEditData reads back.
        imageView.setTag(imagePath);
        Glide.with(getContext()).load(imagePath).into(imageView);
        addView(imageView, index);
    }

    /**
     * Splits the focused text block at the cursor and puts the image between the two halves.
     */
    public void insertImage(String imagePath, int width) {
        // Example: text "abcdef" with the cursor at 2. The focused block keeps "ab", the image
        // goes at index + 1, and a new block holding "cdef" goes at index + 2 and takes focus.
        String text = lastFocusEdit.getText().toString();
        int cursor = lastFocusEdit.getSelectionStart();
        // A selection start of -1 means there is no selection, so the split falls at the end and
        // the new block below the image is empty.
        if (cursor < 0) cursor = text.length();
        int index = indexOfChild(lastFocusEdit);
        lastFocusEdit.setText(text.substring(0, cursor));
        addImageViewAtIndex(index + 1, imagePath);
        addEditTextAtIndex(index + 2, text.substring(cursor));
        // lastFocusEdit now refers to the lower block, so the next image is inserted below this
        // one.
        lastFocusEdit.requestFocus();
    }

    /**
     * Returns one entry per child, in order. Text blocks fill inputStr and images fill imagePath;
     * a child of any other type yields an entry with both fields null.
     */
    public List<EditData> buildEditData() {
        List<EditData> list = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            EditData data = new EditData();
            if (child instanceof EditText) {
                data.inputStr = ((EditText) child).getText().toString();
            } else if (child instanceof ImageView) {
                data.imagePath = (String) child.getTag();
            }
            list.add(data);
        }
        return list;
    }
}
