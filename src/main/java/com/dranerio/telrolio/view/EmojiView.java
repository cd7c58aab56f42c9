/*
 * Shows a fixed row of emoji strings in a horizontal RecyclerView and reports the tapped one to an
 * OnInputEmojiListener. The constructor sets up the layout manager, adapter and click handler. The
 * listener can be set at any time afterwards, because the handler reads it on each tap.
 */
package com.dranerio.telrolio.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranerio.telrolio.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EmojiView extends RecyclerView {

    /**
     * Source list for the adapter; each entry becomes one item's text.
     */
    private String[] emojis = new String[]{"\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83D\uDE0D", "\uD83D\uDD25", "\uD83C\uDF89", "\uD83C\uDFA3", "\uD83D\uDC1F",
            "\uD83D\uDE06", "\uD83D\uDE2E", "\uD83E\uDD23", "\uD83D\uDC19", "\uD83E\uDD88", "\uD83D\uDC21", "\uD83C\uDF8F", "\uD83D\uDC33"};
    private OnInputEmojiListener mEmojiListener;

    public EmojiView(@NonNull Context context) {
        this(context, null);
    }

    public EmojiView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Copies into an ArrayList because Arrays.asList returns a fixed-size list backed by the
        // array, and that list would otherwise become the adapter's data.
        List<String> strings = new ArrayList<>(Arrays.asList(emojis));
        setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        EmojiAdapter adapter = new EmojiAdapter(strings);
        setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Taps made before a listener is set are ignored. The emoji is read from the adapter's
            // current data at the tapped position.
            if (mEmojiListener != null) mEmojiListener.onInput(adapter.getData().get(position));
        });
    }

    public interface OnInputEmojiListener {
        void onInput(String emoji);
    }

    public void setEmojiListener(OnInputEmojiListener listener) {
        this.mEmojiListener = listener;
    }

    private class EmojiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public EmojiAdapter(@Nullable List<String> data) {
            super(R.layout.view_emoji, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Each row binds its emoji string to tv_emoji in the view_emoji layout.
            helper.setText(R.id.tv_emoji, item);
        }
    }
}
