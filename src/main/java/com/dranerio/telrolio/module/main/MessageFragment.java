package com.dranerio.telrolio.module.main;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranerio.component.NumberView;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BindBaseFragment;
import com.dranerio.telrolio.bean.FourMessageBean;
import com.dranerio.telrolio.bean.NewChatBean;
import com.dranerio.telrolio.databinding.FragmentMainMessageBinding;
import com.dranerio.telrolio.module.message.ChatActivity;
import com.dranerio.telrolio.module.message.CommentActivity;
import com.dranerio.telrolio.module.message.LikeActivity;
import com.dranerio.telrolio.module.message.NotificationActivity;
import com.dranerio.telrolio.module.message.ReplyActivity;
import com.dranerio.telrolio.mvp.contract.IMessageContract;
import com.dranerio.telrolio.mvp.presenter.MessagePresenter;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.TimeUtil;

import java.util.List;

/**
 * Messages tab: the four kinds of notices (comments, likes, replies, notifications) with their
 * unread counts, and the chats below them.
 */
public class MessageFragment extends BindBaseFragment<FragmentMainMessageBinding>
        implements IMessageContract.getFourMessageCountView, IMessageContract.getNewChatListView {

    private MessagePresenter mPresenter;
    private ChatListAdapter mChatAdapter;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    protected void initView(View view) {
        mPresenter = new MessagePresenter(this);
        mChatAdapter = new ChatListAdapter();
        mBinding.ryMessageList.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.ryMessageList.setAdapter(mChatAdapter);
        mBinding.ryMessageList.setNestedScrollingEnabled(false);
        mChatAdapter.setOnItemClickListener((adapter, v, position) -> {
            NewChatBean bean = mChatAdapter.getItem(position);
            ChatActivity.doChat(getActivity(), bean.getFriendId(), bean.getFriendName());
        });
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> refreshMessage());
    }

    @Override
    protected void initClick() {
        mBinding.mvComment.setOnClickListener(v -> startActivity(new Intent(getContext(), CommentActivity.class)));
        mBinding.mvLike.setOnClickListener(v -> startActivity(new Intent(getContext(), LikeActivity.class)));
        mBinding.mvReplay.setOnClickListener(v -> startActivity(new Intent(getContext(), ReplyActivity.class)));
        mBinding.mvNotification.setOnClickListener(v -> startActivity(new Intent(getContext(), NotificationActivity.class)));
    }

    @Override
    protected void loadData() {
        refreshMessage();
    }

    /**
     * Reloads the counts and the chats; only for a signed-in user.
     */
    public void refreshMessage() {
        if (mPresenter == null || !SpUtil.getInstance().getLoginState()) return;
        mPresenter.getFourMessageCount(SpUtil.getToken(), SpUtil.getCustomerId());
        mPresenter.getNewChatList(SpUtil.getToken(), SpUtil.getCustomerId(), 1, 100);
    }

    /**
     * A screen of one kind was read: 1 comments, 2 likes, 3 replies, 4 notifications, 5 chat.
     */
    public void refreshMessageNumber(int type) {
        if (mBinding == null) return;
        switch (type) {
            case 1:
                setCount(mBinding.mvComment, 0);
                break;
            case 2:
                setCount(mBinding.mvLike, 0);
                break;
            case 3:
                setCount(mBinding.mvReplay, 0);
                break;
            case 4:
                setCount(mBinding.mvNotification, 0);
                break;
            default:
                refreshMessage();
                break;
        }
    }

    private void setCount(View messageView, int count) {
        NumberView numberView = messageView.findViewById(R.id.tv_message_number);
        if (numberView != null) numberView.setNumber(count);
    }

    @Override
    public void getFourMessageCount(FourMessageBean msgCount) {
        if (mBinding == null || msgCount == null) return;
        setCount(mBinding.mvComment, msgCount.getCommentCount());
        setCount(mBinding.mvLike, msgCount.getLikeCount());
        setCount(mBinding.mvReplay, msgCount.getAtCount());
        setCount(mBinding.mvNotification, msgCount.getNotificationCount());
    }

    @Override
    public void showGetFourMessageCountError() {
    }

    @Override
    public void getNewChatList(List<NewChatBean> list) {
        if (mBinding == null) return;
        mBinding.refreshLayout.finishRefresh();
        mChatAdapter.setList(list);
    }

    @Override
    public void showGetNewChatListError() {
        if (mBinding != null) mBinding.refreshLayout.finishRefresh();
    }

    private static class ChatListAdapter extends BaseQuickAdapter<NewChatBean, BaseViewHolder> {

        ChatListAdapter() {
            super(R.layout.message_view);
        }

        @Override
        protected void convert(BaseViewHolder holder, NewChatBean item) {
            MyGlide.showCircleImage(getContext(), item.getFriendIcon(), holder.getView(R.id.img_message_header));
            holder.setText(R.id.tv_message_name, item.getFriendName())
                    .setText(R.id.tv_message_text, item.getContent())
                    .setText(R.id.tv_message_time, TimeUtil.getTime(item.getCreateDate(), false));
            ((NumberView) holder.getView(R.id.tv_message_number)).setNumber(item.getUnreadCount());
        }
    }
}
