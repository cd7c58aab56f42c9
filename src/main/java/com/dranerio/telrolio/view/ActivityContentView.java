package com.dranerio.telrolio.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dranerio.telrolio.databinding.ViewActivityCustomBinding;

/**
 * A section of an event page (details, rules, prizes): a heading and an HTML text cut to a few
 * lines. "View more" shows only when the text is cut and runs the click set for it.
 */
public class ActivityContentView extends LinearLayout {

    private static final int MAX_LINES = 4;
    private final ViewActivityCustomBinding mBinding;

    public ActivityContentView(Context context) {
        this(context, null);
    }

    public ActivityContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mBinding = ViewActivityCustomBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.tvViewMore.setVisibility(GONE);
    }

    /**
     * @param type 1 details, 2 rules, 3 prizes
     */
    public void initWithContent(int type, String name, String content) {
        mBinding.tvName.setText(name);
        mBinding.tvContent.setText(TextUtils.isEmpty(content) ? "" : Html.fromHtml(content));
        mBinding.tvContent.setMaxLines(MAX_LINES);
        mBinding.tvContent.setEllipsize(TextUtils.TruncateAt.END);
        mBinding.tvContent.post(() -> {
            boolean cut = mBinding.tvContent.getLayout() != null
                    && mBinding.tvContent.getLayout().getEllipsisCount(mBinding.tvContent.getLineCount() - 1) > 0;
            mBinding.tvViewMore.setVisibility(cut ? VISIBLE : GONE);
        });
    }

    /**
     * A heading-only section (leaderboard, entries); its list follows below it.
     */
    public void initWithName(String name) {
        mBinding.tvName.setText(name);
        mBinding.tvContent.setVisibility(GONE);
    }

    public void setOnViewMoreClick(View.OnClickListener listener) {
        mBinding.tvViewMore.setOnClickListener(listener);
    }
}
