/*
 * Bottom comment editor that restores a draft or a reply target from its arguments, lets the user
 * add emojis and @-mentions, and hands the result to a listener. Typing @ opens the user search
 * screen, and the picked user comes back as a UserChooseEvent over EventBus. Each pick appends to
 * three parallel lists of ids, underscored names and original names, which stay in step by index.
 * On send, the trimmed text and those lists go through AppUtil into onDialogClick; when the view
 * is destroyed, the raw text and lists go to onDialogDismiss so the caller can keep them as a
 * draft.
 */
package com.dranerio.telrolio.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.dranerio.component.MyToast;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.CommentBean;
import com.dranerio.telrolio.bean.DiscoverPeopleBean;
import com.dranerio.telrolio.event.UserChooseEvent;
import com.dranerio.telrolio.module.post.PostSearchUserActivity;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.view.EmojiView;
import com.dranerio.telrolio.view.MentionEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommentDialogFragment extends DialogFragment {

    /**
     * Must be set before the send button is clicked or the view is destroyed, because both paths
     * call it directly.
     */
    protected OnDialogClickListener onDialogClickListener;

    private CommentBean commentBean;

    private EmojiView mEmojiView;
    private MentionEditText et_comment_content;
    private TextView tv_comment_send;
    private TextView tv_comment_cancel;
    private TextView tv_comment_limited;

    private int textLength; // 评论输入文本的数目

    private Context mContext;

    /**
     * Skips the keyboard toggle on the first onResume. Later resumes, such as coming back from the
     * user search screen, toggle it again.
     */
    private boolean isFirst = true;

    /**
     * Used only when no comment is being replied to.
     */
    private String draft;

    // 被@的人对应的userId
    private List<String> remarkIdList = new ArrayList<>();
    // 用备注名(原名字)
    private List<String> remarkNameList = new ArrayList<>();
    // 用原名 (昵称)
    private List<String> originRemarkNameList = new ArrayList<>();

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public static CommentDialogFragment newInstance(CommentBean commentBean, String draft,
             List<String> remark, List<String> remarkId, List<String> origin) {
        // The lists are cast to ArrayList, so a List of another type makes this throw
        // ClassCastException. The three lists must be in the same order.
        Bundle bundle = new Bundle();
        bundle.putSerializable("commentBean", commentBean);
        bundle.putString("draft",draft);
        // 用id
        bundle.putStringArrayList("remarkIdList", (ArrayList<String>) remarkId);
        // 用备注名
        bundle.putStringArrayList("remarkNameList", (ArrayList<String>) remark);
        // 原名
        bundle.putStringArrayList("originRemarkNameList", (ArrayList<String>) origin);
        CommentDialogFragment commentDialog = new CommentDialogFragment();
        commentDialog.setArguments(bundle);
        return commentDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commentBean = (CommentBean) getArguments().getSerializable("commentBean");
        draft = getArguments().getString("draft");
        // A null list passed to newInstance comes back as null here and replaces the empty
        // default.
        remarkIdList = getArguments().getStringArrayList("remarkIdList");
        remarkNameList = getArguments().getStringArrayList("remarkNameList");
        originRemarkNameList = getArguments().getStringArrayList("originRemarkNameList");

        // Registering here lets onChooseEvent receive picks from the search screen while the
        // fragment is alive.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAttach(@NonNull Activity context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // BottomDialog sets its layout in onCreate, so show() must run first for findViewById
        // below to return the views.
        BottomDialog commentDialog = new BottomDialog(mContext, R.layout.dialog_comment,true);
        commentDialog.show();

        tv_comment_send = commentDialog.findViewById(R.id.tv_comment_send);
        et_comment_content = commentDialog.findViewById(R.id.et_comment_content);
        et_comment_content.setMentionTextColor(getResources().getColor(R.color.blue));
        // A mention is @ followed by CJK characters, word characters or hyphens. A space ends a
        // mention, which is why picked names get underscores.
        et_comment_content.setPattern("@[\\u4e00-\\u9fa5\\w\\-]+");
        tv_comment_cancel = commentDialog.findViewById(R.id.tv_comment_cancel);
        tv_comment_limited = commentDialog.findViewById(R.id.tv_comment_limited);
        // 获取焦点
        et_comment_content.setFocusable(true);
        et_comment_content.setFocusableInTouchMode(true);
        et_comment_content.requestFocus();
        mEmojiView = commentDialog.findViewById(R.id.view_emoji);

        // With no reply target, the passed draft fills the field. Otherwise the hint names the
        // replied-to user and that comment's own draft is used.
        if (commentBean == null){
            if (!TextUtils.isEmpty(draft)){
                et_comment_content.setText(draft);
            }
        }else{
            et_comment_content.setHint(" reply to @" + commentBean.getCustomerHeader().getFullName());
            if (!TextUtils.isEmpty(commentBean.getDraft())) {
                et_comment_content.setText(commentBean.getDraft());
            }
        }

        initClick(commentDialog);

        return commentDialog;
    }

    private void showSoft() {
        // Posts the toggle 100 ms later on the current thread's looper. toggleSoftInput flips the
        // keyboard state rather than forcing it open.
        new Handler().postDelayed(() -> {
            InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(inputManager).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }, 100);
    }

    private void initClick(BottomDialog bottomDialog) {
        tv_comment_send.setOnClickListener(view -> {
            // Checks the trimmed length: 0 shows an input prompt and more than 300 shows a
            // too-long toast. For example, 301 characters left after trimming are refused.
            if (et_comment_content.getText().toString().trim().length() == 0) {
                MyToast.showToast(mContext,getString(R.string.social_message_inputContent));
            } else if (et_comment_content.getText().toString().trim().length() > 300) {
                MyToast.showToast(mContext,getString(R.string.social_me_personInfo_toast_reduceWordCount));
            } else {
                String original = et_comment_content.getText().toString().trim();
                // The dialog is passed along so the listener decides when to close it. The text
                // and the mention lists are given to AppUtil to build the content and the two
                // mention strings.
                onDialogClickListener.onDialogClick(bottomDialog,
                        AppUtil.getATString(original,remarkNameList,originRemarkNameList),
                        AppUtil.getRemarkName(original, remarkNameList,originRemarkNameList),
                        AppUtil.getRemarkId(original,remarkNameList,remarkIdList));
            }
        });

        tv_comment_cancel.setOnClickListener(view -> dismiss());

        RxTextView.textChanges(et_comment_content).subscribe(charSequence -> {
            // The counter uses the untrimmed length, so "hi " shows 3 / 300 even though send
            // checks the trimmed text.
            textLength = charSequence.length();
            tv_comment_limited.setText(textLength + " / 300");
        });

        et_comment_content.setOnMentionInputListener(ch -> {
            // Typing @ only opens the search screen; the result comes back through onChooseEvent,
            // not through an activity result.
            if (ch == '@') {
                Intent intent = new Intent(mContext, PostSearchUserActivity.class);
                mContext.startActivity(intent);
            }
        });

        // 表情点击监听
        mEmojiView.setEmojiListener(emoji -> {
            int startPosition = et_comment_content.getSelectionStart();
            // 有光标
            if (startPosition >= 0 && startPosition < et_comment_content.length()) {
                et_comment_content.getText().insert(startPosition, emoji);
                // Moves the cursor past the emoji; for example, a 2-char emoji inserted at 5
                // leaves the cursor at 7.
                et_comment_content.setSelection(startPosition + emoji.length());
            } else { // 无光标, 使用append 会自动将光标移动到最后
                et_comment_content.append(emoji);
            }
            et_comment_content.requestFocus();
            et_comment_content.findFocus();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
            return;
        }
        showSoft();
    }

    @Subscribe
    public void onChooseEvent(UserChooseEvent event) {
        // 返回结果为空
        if (event.getMessage() == null) {
            //在光标处插入空格;不使用append 不然会移动光标
            int startPosition = et_comment_content.getSelectionStart();
            // A pick with no user only adds a space, so the typed @ stays as plain text.
            et_comment_content.getText().insert(startPosition, " ");
            et_comment_content.setSelection(startPosition + 1);

        } else {
            DiscoverPeopleBean bean = event.getMessage();
            String fullName = bean.getFullName();
            String payloadName;
            // The original name, the underscored name and the id are each appended once per pick,
            // so index i of all three lists is the same user. Picking a user twice adds duplicate
            // entries.
            originRemarkNameList.add(fullName);


            // For example, "Ann Lee" becomes "Ann_Lee", so the whole name matches the mention
            // pattern.
            payloadName = fullName.replace(" ", "_");
            // 将用户名添加到 EditText中
            int startPosition = et_comment_content.getSelectionStart();
            if (startPosition >= 0 && startPosition < et_comment_content.length()) {
                et_comment_content.getText().insert(startPosition, (payloadName + " "));
                // The cursor ends after the name and its trailing space: start + name length + 1.
                et_comment_content.setSelection(startPosition + 1 + payloadName.length());
            } else {
                et_comment_content.append(payloadName + " ");
            }

            remarkNameList.add(payloadName);
            remarkIdList.add(bean.getCustomerId());

            // 获取焦点
            et_comment_content.requestFocus();
            et_comment_content.findFocus();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // After a dismiss, picks posted later are no longer delivered to this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passes the untrimmed text and all three lists so the caller can restore them through
        // newInstance next time.
        String content = et_comment_content.getText().toString();
        onDialogClickListener.onDialogDismiss(content,remarkNameList,remarkIdList,originRemarkNameList);
        EventBus.getDefault().unregister(this);
    }

    public interface OnDialogClickListener {
        /**
         * toWho1 and toWho2 receive the remark-name and remark-id strings that AppUtil builds from
         * the text.
         */
        void onDialogClick(BottomDialog dialog, String content, String toWho1, String toWho2);
        void onDialogDismiss(String text,
                             List<String> remarkNameList,
                             List<String> remarkIdList,
                             List<String> originRemarkNameList);
    }

}
