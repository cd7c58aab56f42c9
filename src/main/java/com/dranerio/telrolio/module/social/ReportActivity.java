/*
 * Lets the user report a post or a comment. launch puts a type code, a post id and the reported
 * item (as a Serializable) into the intent, and initData casts the item to the bean class for that
 * code: 1 catch, 2 spot, 3 blog, 4 life, above 4 comment. initView asks the presenter for the
 * report reasons and fills the preview of the reported item. The presenter answers in
 * showReportListView, which also reveals the submit button. Picking a reason records its position
 * and id, and doSubmit sends them; showDoReportView then closes the page.
 */
package com.dranerio.telrolio.module.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.dranerio.component.CommonTitle;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.ReportAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.CommentBean;
import com.dranerio.telrolio.bean.DiscoverPeopleBean;
import com.dranerio.telrolio.bean.FishBlogBean;
import com.dranerio.telrolio.bean.FishCatchBean;
import com.dranerio.telrolio.bean.FishLifeBean;
import com.dranerio.telrolio.bean.FishSpotBean;
import com.dranerio.telrolio.bean.ReportBean;
import com.dranerio.telrolio.mvp.contract.ISocialContract;
import com.dranerio.telrolio.mvp.presenter.SocialPresenter;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.ListViewForScrollView;
import com.dranerio.telrolio.view.LoadTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 举报页面
 */
public class ReportActivity extends BaseActivity implements ISocialContract.SocialDoReportView, ISocialContract.SocialReportListView {

    private LoadTextView tv_report_submit;

    private EditText et_report_more;

    private ListViewForScrollView lv_report;

    private ISocialContract.Presenter mPresenter;
    private ReportAdapter mReportAdapter;

    /**
     * Backing list shared with mReportAdapter; showReportListView appends to it, and item clicks
     * index into it by position.
     */
    private List<ReportBean> mReportBeanList = new ArrayList<>();

    /**
     * Only the bean matching postType is set; the others stay null.
     */
    private FishCatchBean mFishCatchBean;
    private FishSpotBean mFishSpotBean;
    private FishLifeBean mFishLifeBean;
    private FishBlogBean mFishBlogBean;
    private CommentBean mCommentBean;
    /**
     * Author header taken from whichever bean was read in initData; the preview reads name and
     * icon from it.
     */
    private DiscoverPeopleBean mPeopleBean;

    private TextView tv_post_info, tv_post_info_more,tv_post_name;
    private ImageView img_post_photo;
    /**
     * Type code from the intent, or -1 when the extra is missing, which matches no branch in
     * initData.
     */
    private int postType;
    /**
     * reportId is the chosen reason's id, set on item click and null until then.
     */
    private String postId, reportId;
    /**
     * Id sent as the reported content: the post id for types 1 to 4, the comment id for types
     * above 4.
     */
    private String reportContentId;
    /**
     * 标记list点击item位置
     */
    private int clickPosition = -1;

    @Override
    protected void setStatusBar(boolean isDark) {
        // Passes false whatever isDark is, so every call gets the same status bar style.
        super.setStatusBar(false);
    }

    /**
     * fishCommonInfo must be an instance of the bean class matching postType, or the cast in
     * initData throws ClassCastException.
     */
    public static void launch(Activity activity, int postType, String postId, Serializable fishCommonInfo) {
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra("postType", postType);
        intent.putExtra("postId", postId);
        intent.putExtra("postInfo", fishCommonInfo);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .init();
        mPresenter = new SocialPresenter(this);

        postType = getIntent().getIntExtra("postType", -1);
        postId = getIntent().getStringExtra("postId");
        // Defaults to the post id; only the comment branch below replaces it.
        reportContentId = postId;
        if (postType == 1) {
            mFishCatchBean = (FishCatchBean) getIntent().getSerializableExtra("postInfo");
            mPeopleBean = mFishCatchBean.getCustomerHeader();
        } else if (postType == 2) {
            mFishSpotBean = (FishSpotBean) getIntent().getSerializableExtra("postInfo");
            mPeopleBean = mFishSpotBean.getCustomerHeader();
        } else if (postType == 3) {
            mFishBlogBean = (FishBlogBean) getIntent().getSerializableExtra("postInfo");
            mPeopleBean = mFishBlogBean.getCustomerHeader();
        } else if (postType == 4) {
            mFishLifeBean = (FishLifeBean) getIntent().getSerializableExtra("postInfo");
            mPeopleBean = mFishLifeBean.getCustomerHeader();
        } else if (postType>4){
            mCommentBean=(CommentBean)getIntent().getSerializableExtra("postInfo");
            mPeopleBean=mCommentBean.getCustomerHeader();
            reportContentId=mCommentBean.getCommentId();
        }
    }

    @Override
    protected void initToolBar() {
        CommonTitle title = new CommonTitle(this, getString(R.string.social_feed_report_title));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_post_info_more = findViewById(R.id.tv_post_info_more);
        tv_post_info = findViewById(R.id.tv_post_info);
        tv_post_name = findViewById(R.id.tv_post_name);
        img_post_photo = findViewById(R.id.img_post_photo);
        lv_report = findViewById(R.id.lv_report);
        tv_report_submit = findViewById(R.id.tv_report_submit);
        et_report_more = findViewById(R.id.et_report_more);
        mReportAdapter = new ReportAdapter(mReportBeanList);
        lv_report.setAdapter(mReportAdapter);
        // Reasons arrive asynchronously through showReportListView.
        mPresenter.getSocialReportList(SpUtil.getToken(), SpUtil.getCustomerId());
        // Reads the beans set in initData, so it needs them already loaded.
        initReportInfo();
    }

    private void initReportInfo() {
        if (postType == 1) {
            MyGlide.showBigImage(this, mFishCatchBean.getSmallGroupPhotos(), img_post_photo);
            tv_post_name.setText(mFishCatchBean.getCustomerHeader().getFullName());
            tv_post_info_more.setText(mFishCatchBean.getCommonName());
            tv_post_info.setText(mFishCatchBean.getCommonName());
            String weightInfo = "";
            // Values at or below 0.001 count as absent. Example: length 30 and weight 0 gives only
            // the length text; both above the threshold gives "length  |  weight"; both absent
            // leaves an empty string.
            if (mFishCatchBean.getFishLength() > 0.001 && mFishCatchBean.getFishWeight() < 0.001) {
                weightInfo = LengthUtil.showLength(mFishCatchBean.getFishLength());
            } else if (mFishCatchBean.getFishLength() < 0.001 && mFishCatchBean.getFishWeight() > 0.001) {
                weightInfo = LengthUtil.showWeight(mFishCatchBean.getFishWeight());
            } else if (mFishCatchBean.getFishLength() > 0.001 && mFishCatchBean.getFishWeight() > 0.001) {
                weightInfo = LengthUtil.showLength(mFishCatchBean.getFishLength()) + "  |  " + LengthUtil.showWeight(mFishCatchBean.getFishWeight());
            }
            tv_post_info.setText(weightInfo);
        } else if (postType == 2) {
            // Shows the first of the spot's pictures, so the list needs at least one entry.
            MyGlide.showBigImage(this, mFishSpotBean.getSmallOtherPictures().get(0), img_post_photo);
            tv_post_name.setText(mPeopleBean.getFullName());
            // City and country appear only when SpUtil.getShowSpot() is true; otherwise a fixed
            // message replaces them.
            tv_post_info.setText(SpUtil.getShowSpot() ? (mFishSpotBean.getCity() + ", " + mFishSpotBean.getCountry()) : "Spots are visible after you share one");
        } else if (postType == 3) {
            MyGlide.showBigImage(this, mFishBlogBean.getCoverPic(), img_post_photo);
            tv_post_name.setText(mPeopleBean.getFullName());
            tv_post_info.setText(mFishBlogBean.getTitle());
        } else if (postType == 4) {
            MyGlide.showBigImage(this, mFishLifeBean.getSmallPictures().get(0), img_post_photo);
            tv_post_name.setText(mPeopleBean.getFullName());
            tv_post_info.setText(mFishLifeBean.getContent());
        }else {
            // Comments have no picture of their own, so the author's icon fills the image.
            MyGlide.showBigImage(this, mPeopleBean.getIcon(), img_post_photo);
            tv_post_name.setText(mPeopleBean.getFullName());
            tv_post_info.setText(mCommentBean.getContent());
        }
    }

    @Override
    protected void initClick() {
        lv_report.setOnItemClickListener((parent, view, position, id) -> {
            // The position both marks the checked row in the adapter and decides whether the
            // free-text box shows.
            clickPosition = position;
            reportId = mReportBeanList.get(position).getId();
            mReportAdapter.setCheckedItem(clickPosition);
            mReportAdapter.notifyDataSetChanged();

            // The last reason is the one that needs free text. Example: with 5 reasons, only
            // position 4 shows the box. The transition animates the layout change from the window
            // root.
            et_report_more.setVisibility(clickPosition == (lv_report.getAdapter().getCount() - 1) ? View.VISIBLE : View.GONE);
            TransitionManager.beginDelayedTransition((ViewGroup) lv_report.getRootView());
        });
        tv_report_submit.setOnClickListener(view -> doSubmit());
    }

    private void doSubmit() {
        // -1 means no reason has been picked yet.
        if (clickPosition == -1) {
            showToast(getString(R.string.social_feed_report_please_enter_reason));
            return;
        }

        String otherContent = "";
        // Free text is read and required only for the last reason; for others otherContent stays
        // "".
        if (clickPosition == (lv_report.getAdapter().getCount() - 1)) {
            otherContent = et_report_more.getText().toString();
            if (TextUtils.isEmpty(otherContent)) {
                showToast(getString(R.string.social_message_inputContent));
                return;
            }
        }
        // The type code travels as a string, and the post id is sent only for comments (types
        // above 4), null otherwise.
        mPresenter.getSocialDoReport(SpUtil.getToken(), SpUtil.getCustomerId(), reportContentId, postType + "",postType>4?postId:null, reportId, otherContent);
        // The button keeps loading until showDoReportView restores it.
        tv_report_submit.showLoading();
    }


    /**
     * 显示举报原因列表
     */
    @Override
    public void showReportListView(List<ReportBean> data) {
        // Appends without clearing, into the list the adapter and click handler share.
        mReportBeanList.addAll(data);
        mReportAdapter.notifyDataSetChanged();
        // The submit button is revealed only once the reasons have arrived.
        tv_report_submit.setVisibility(View.VISIBLE);
    }

    /**
     * 举报是否成功
     */
    @Override
    public void showDoReportView(Boolean success) {
        tv_report_submit.showText();
        showToast(getString(R.string.social_feed_report_submit_success));
        // Finishes 600 ms later so the success toast is seen before the page closes.
        new Handler().postDelayed(this::finish, 600);
    }

    @Override
    public void onShowDoReportError() {
        // On failure the button label is reset to the submit text.
        tv_report_submit.setText(getString(R.string.social_universal_Submit));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }
}
