package com.dranerio.telrolio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dranerio.telrolio.databinding.MessageViewBinding;

/**
 * One row of the message centre (icon, name, last text, time and unread count), laid out by
 * message_view.
 */
public class MessageView extends FrameLayout {

    public MessageView(Context context) {
        this(context, null);
    }

    public MessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MessageViewBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
