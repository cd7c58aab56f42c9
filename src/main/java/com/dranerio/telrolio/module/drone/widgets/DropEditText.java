package com.dranerio.telrolio.module.drone.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * An input box with a drop-down arrow: the arrow lists the adapter's entries and picking one
 * puts it in the box.
 */
public class DropEditText extends LinearLayout {
    private final EditText mEditText;
    private final PopupWindow mPopup;
    private final ListView mListView;

    public DropEditText(Context context) {
        this(context, null);
    }

    public DropEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mEditText = new EditText(context);
        mEditText.setSingleLine(true);
        addView(mEditText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView arrow = new TextView(context);
        arrow.setText("\u25BE");
        arrow.setPadding(16, 0, 16, 0);
        addView(arrow, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mListView = new ListView(context);
        mListView.setBackgroundColor(Color.WHITE);
        mPopup = new PopupWindow(mListView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            mEditText.setText(String.valueOf(parent.getItemAtPosition(position)));
            mEditText.setSelection(mEditText.length());
            mPopup.dismiss();
        });
        arrow.setOnClickListener(v -> {
            if (mListView.getAdapter() != null && mListView.getAdapter().getCount() > 0) {
                mPopup.showAsDropDown(this);
            }
        });
    }

    /** The entries to offer; width is the list's width in pixels, or a LayoutParams constant. */
    public void setAdapter(ListAdapter adapter, int width) {
        mListView.setAdapter(adapter);
        mPopup.setWidth(width);
    }

    public String getText() {
        return mEditText.getText().toString();
    }
}
