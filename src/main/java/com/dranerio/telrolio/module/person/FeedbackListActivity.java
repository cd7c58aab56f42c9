/*
 * Lists the user's feedback entries, and tapping one opens FeedbackDetailActivity with that
 * entry's id. The toolbar's right button opens FeedbackActivity. The list is requested from
 * MessagePresenter in initView and again on every onRestart, so coming back from the detail or
 * new-feedback screens reloads it. Each response replaces the whole list in place, and the loading
 * view switches to no-data, hidden or error to match.
 */
package com.dranerio.telrolio.module.person;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.component.CommonTitle;
import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.FeedbackListAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.FeedbackListBean;
import com.dranerio.telrolio.module.person.setting.FeedbackActivity;
import com.dranerio.telrolio.mvp.contract.IMessageContract;
import com.dranerio.telrolio.mvp.presenter.MessagePresenter;
import com.dranerio.telrolio.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class FeedbackListActivity extends BaseActivity implements IMessageContract.getFeedbackListView {


    private RecyclerView ry_feedback;
    private FeedbackListAdapter adapter;
    /**
     * Shared with FeedbackListAdapter and only changed in place, so the adapter always sees the
     * current entries.
     */
    private List<FeedbackListBean> feedbackListBeanList = new ArrayList<>();
    private MessagePresenter presenter;
    private LoadingView loadingView;

    @Override
    protected void initData() {
        presenter = new MessagePresenter(FeedbackListActivity.this);
    }
    @Override
    protected void initToolBar() {
        // The right-side add icon opens the screen for writing new feedback.
        new CommonTitle(this, R.drawable.ic_back, getString(R.string.social_setting_feedback_title), R.drawable.ic_add_s, true)
                .setRightClick(v -> startNewActivity(FeedbackActivity.class));
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        loadingView = new LoadingView(this);
        ry_feedback = (RecyclerView) findViewById(R.id.ry_feedback);
        adapter = new FeedbackListAdapter(FeedbackListActivity.this,feedbackListBeanList);
        ry_feedback.setAdapter(adapter);
        // First load; later reloads come from onRestart.
        getFeedbackList();
    }

    private void getFeedbackList(){
        loadingView.showLoading();
        presenter.getFeedBackList(SpUtil.getToken(),SpUtil.getCustomerId());
    }

    @Override
    protected void initClick() {
        // The adapter's listener supplies the tapped entry's id string, which is passed on
        // unchanged.
        adapter.setOnItemClickListener(id -> FeedbackDetailActivity.launch(FeedbackListActivity.this,id));
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void getFeedbackList(List<FeedbackListBean> list) {
        // Clearing before adding replaces the contents rather than appending, so repeated reloads
        // never duplicate entries.
        feedbackListBeanList.clear();
        feedbackListBeanList.addAll(list);
        adapter.notifyDataSetChanged();
        if(feedbackListBeanList.size() == 0){
            // An empty result shows the no-data state with a null message argument.
            loadingView.showNoData(null);
        }else{
            loadingView.hide();
        }
    }

    @Override
    public void showFeedbackListError() {
        // Retry repeats the full request, showing the loading view again first.
        loadingView.showError(view -> getFeedbackList());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the activity returns after being stopped, such as after submitting new
        // feedback, so the list picks up changes made elsewhere.
        getFeedbackList();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_list;
    }

}
