package com.dranerio.telrolio.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Load-more footer used by list layouts; same look as the ranking footer.
 */
public class MyFooter extends MyFooterForRank {

    public MyFooter(Context context) {
        super(context);
    }

    public MyFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
