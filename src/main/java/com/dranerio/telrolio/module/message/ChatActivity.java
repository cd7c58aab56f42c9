/*
 * Shows a one-to-one conversation with the user whose id and name come from the launching Intent,
 * and implements the presenter callbacks that feed it. Pull-to-refresh loads pages of history into
 * mChatBeanList, the list the adapter also reads. Sending appends the message the server returns,
 * and clearing empties the list. A Handler poll, rescheduled after every poll result, fetches the
 * newest page and replaces the list when it holds a newer incoming message. The poll stops when
 * the activity is finishing or destroyed.
 */
package com.dranerio.telrolio.module.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.component.CommonTitle;
import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.ChatAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.ChatBean;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.event.MessageRefreshEvent;
import com.dranerio.telrolio.mvp.contract.IMessageContract;
import com.dranerio.telrolio.mvp.presenter.MessagePresenter;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import org.greenrobot.eventbus.EventBus;

public class ChatActivity extends BaseActivity implements IMessageContract.getChatRecordView, IMessageContract.sendMessageView, IMessageContract.clearRecordView, IMessageContract.getNewChatRecordView {

    private IMessageContract.Presenter mPresenter;

    private NestedScrollView scrollView;
    private SmartRefreshLayout refreshLayout;
    private EditText et_chat_input;
    private RecyclerView ry_message_chat;
    private TextView tv_send;

    private ChatAdapter mChatAdapter;
    private LinearLayoutManager mLayoutManager;
    private List<ChatBean> mChatBeanList = new ArrayList<>();
    /**
     * Static and written from the Intent extras in initData, so each new ChatActivity overwrites
     * the values left by the previous one.
     */
    public static String userId;
    public static String userName;
    /**
     * -1 asks for the newest page, and the list is then replaced and scrolled to the bottom; any
     * other value is the create date of the oldest loaded message, used as the paging cursor.
     */
    private long time = -1;
    /**
     * Page size for both the history request and the 30-second poll.
     */
    private int rows = 10;
    private LoadingView mLoadingView;
    private EditText et_input_fake;
    /**
     * Set in initData and reset to null in onDestroy, so readers must expect null when no chat
     * screen is alive.
     */
    public static ChatActivity mInstance;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the poll runnable runs
     * on that same thread.
     */
    private Handler mHandler = new Handler();

    public ChatActivity getInstance() {
        return mInstance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    /**
     * The extra keys must match the ones initData reads back.
     */
    public static void doChat(Activity context, String userId, String userName) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mInstance = this;
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");

        mPresenter = new MessagePresenter(this);

        // Resizing the window for the keyboard lets the scroll view still reach the newest
        // messages while typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    @Override
    protected void initToolBar() {
        // userName must be non-null here because toUpperCase is called on it directly.
        CommonTitle commonTitle = new CommonTitle(this, R.drawable.ic_back, userName.toUpperCase(), "Clear", true);
        commonTitle.setRightClick(v -> {
            clearChattingRecord();
        });
    }

    private void clearChattingRecord() {
        SimpleDialog.showDeleteChatRecordDialog(this, result -> {
            // The request is sent only after the dialog confirms; the local list is emptied later
            // in getClearRecordMessage.
            mPresenter.clearMessage(SpUtil.getToken(), SpUtil.getCustomerId(), userId, 4);
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mLoadingView = new LoadingView(this);

        scrollView = findViewById(R.id.scrollView);
        et_chat_input = findViewById(R.id.et_chat_input);
        et_input_fake = findViewById(R.id.et_input_fake);
        refreshLayout = findViewById(R.id.refreshLayout);
        ry_message_chat = findViewById(R.id.ry_message_chat);
        tv_send = findViewById(R.id.tv_send);

        mLayoutManager = new LinearLayoutManager(this);
        ry_message_chat.setLayoutManager(mLayoutManager);
        // The adapter is given the same list instance, so in-place changes followed by
        // notifyDataSetChanged are enough to redraw.
        mChatAdapter = new ChatAdapter(this, 4, mChatBeanList);
        ry_message_chat.setAdapter(mChatAdapter);

        et_chat_input.setHint(" To ：" + userName);

        // Fires the refresh listener registered in initClick; with an empty list it sets time to
        // -1 and loads the newest page.
        refreshLayout.autoRefresh(0);
        // Starts the poll chain, which keeps going through getNewChatRecordList and
        // showNewGetChatRecordError.
        refreshMessage();
    }

    /**
     * Schedules one poll 30 s (1000 * 30 = 30000 ms) later. Both the success and the error
     * callback of the poll schedule the next one.
     */
    private void refreshMessage() {
        if (!isFinishing()) {
            mHandler.postDelayed(() -> {
                mPresenter.getNewChatRecordList(SpUtil.getToken(), SpUtil.getCustomerId(), userId, 4, -1, rows);
            }, 1000 * 30);
        } else {
            // When finishing, pending callbacks are dropped instead of rescheduled, which ends the
            // chain.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void initClick() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mLoadingView.hide();
            // The first item is the oldest loaded message because older pages are inserted at
            // index 0.
            if (mChatBeanList.size() > 0)
                time = mChatBeanList.get(0).getContent().getCreateDate();
            else
                time = -1;
            getMessageList();
        });
        tv_send.setOnClickListener(v -> {
            if (AppUtil.getTextLength(et_chat_input) != 0) {
                // Lengths 1 to 500 are sent; at 501 a toast shows the limit text followed by 500,
                // and nothing is sent.
                if (AppUtil.getTextLength(et_chat_input) < (500 + 1)) {
                    mPresenter.sendMessage(SpUtil.getToken(), SpUtil.getCustomerId(), userId, AppUtil.getText(et_chat_input));
                } else {
                    showToast(getString(R.string.social_post_exceed_word_limit) + 500);
                }
            }
        });
        et_chat_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps et_input_fake holding the same text as the real input on every change.
                et_input_fake.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_chat_input.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEND) {
                if (AppUtil.getTextLength(et_chat_input) != 0) {
                    if (AppUtil.getTextLength(et_chat_input) < (500 + 1)) {
                        mPresenter.sendMessage(SpUtil.getToken(), SpUtil.getCustomerId(), userId, AppUtil.getText(et_chat_input));
                    } else {
                        showToast(getString(R.string.social_post_exceed_word_limit) + 500);
                    }
                }
            }
            // Returns true for every editor action, so all of them are consumed, not only send.
            return true;
        });

        ry_message_chat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll-state change, including returning to idle, closes the keyboard and
                // drops input focus.
                hideKeyboard();
            }
        });
        KeyboardVisibilityEvent.setEventListener(this, isOpen -> {
            if (isOpen) {
                if (et_chat_input.hasFocus()) {
                    // When the keyboard opens over the focused input, the view jumps to the bottom
                    // so the latest messages stay visible.
                    scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                    et_chat_input.requestFocus();
                    et_chat_input.findFocus();
                }
            }
        });
    }

    public void getMessageList() {
        // History is paged only through pull-down refresh, so load-more is turned off.
        refreshLayout.setEnableLoadMore(false);
        mPresenter.getChatRecordList(SpUtil.getToken(), SpUtil.getCustomerId(), userId, 4, time, rows);
    }

    @Override
    public void getChatRecordList(List<ChatBean> chatBeanList) {
        if (time == -1) {
            mChatBeanList.clear();
        }
        // New items go in front, so the list stays oldest-first when older pages arrive.
        mChatBeanList.addAll(0, chatBeanList);
        mChatAdapter.notifyDataSetChanged();
        // Only the newest page scrolls to the bottom; prepending older pages leaves the scroll
        // position alone.
        if (time == -1)
            scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
        finishGetData(true, refreshLayout, mChatBeanList.size(), mLoadingView, null);

        EventBus.getDefault().post(new MessageRefreshEvent(5));
    }

    @Override
    public void showGetChatRecordError() {
        finishGetData(false, refreshLayout, mChatBeanList.size(), mLoadingView, null);
    }

    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                et_chat_input.clearFocus();
            }
        }
    }

    @Override
    public void getSendMessage(List<ChatBean> messageList) {
        mLoadingView.hide();

        et_chat_input.getText().clear();
        // Only the first returned item is appended, so the callback expects a non-empty list.
        mChatBeanList.add(messageList.get(0));
        mChatAdapter.notifyDataSetChanged();
        scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
        et_chat_input.findFocus();
        et_chat_input.requestFocus();

        EventBus.getDefault().post(new MessageRefreshEvent(5));
    }

    @Override
    public void showGetSendMessageError() {

    }

    @Override
    public void getClearRecordMessage(Boolean success) {
        // The Boolean argument is not read; the local list is cleared on every call of this
        // callback.
        mChatBeanList.clear();
        mChatAdapter.notifyDataSetChanged();
        showToast("Successfully");
    }

    @Override
    public void showGetClearRecordError() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mInstance = null;
        // Removes the pending poll so the runnable cannot reach the presenter after destroy.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void getNewChatRecordList(List<ChatBean> chatBeanList) {

        long lastTime = getLastMessageTime(mChatBeanList);

        long newTime = getLastMessageTime(chatBeanList);

        // Compares the latest incoming timestamps. If the local list has 1000 and the poll has
        // 1200, the list is replaced. A poll result of 0 means no incoming message, and the list
        // is left unchanged.
        if (newTime != 0 && lastTime < newTime) {
            mChatBeanList.clear();
            mChatBeanList.addAll(chatBeanList);
            mChatAdapter.notifyDataSetChanged();
            scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
        }
        et_chat_input.findFocus();
        et_chat_input.requestFocus();
        // Schedules the next poll after each successful result.
        refreshMessage();

    }

    @Override
    public void showNewGetChatRecordError() {
        refreshMessage();
    }

    /**
     * Walks the whole list and keeps the date of the last item sent by someone other than the
     * current customer. It returns 0 when the list is empty or every item is the user's own.
     */
    private long getLastMessageTime(List<ChatBean> chatBeanList) {
        if (chatBeanList.size() == 0) {
            return 0;
        } else {
            long time = 0;
            for (ChatBean chatBean :
                    chatBeanList) {
                if (!chatBean.getCustomerHeader().getCustomerId().equals(SpUtil.getCustomerId())) {
                    time = chatBean.getContent().getCreateDate();
                }

            }
            return time;
        }
    }
}
