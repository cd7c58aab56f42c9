/*
 * Collects the remaining pieces of a blog post (cover image, category, up to five topics and a
 * privacy level) and submits them through a presenter. Title and content are not entered here;
 * they arrive in a sticky PostBlogEvent delivered when initData registers with EventBus. initView
 * restores a saved draft and requests hot topics. Selections come back through onActivityResult,
 * the EventBus subscribers and presenter callbacks, and all of them write the shared fields that
 * checkStatus reads. A tip popup opens automatically 500 ms after the toolbar is built and is
 * dismissed by run() three seconds later.
 */
package com.dranerio.telrolio.module.post.v2.blog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.FlowLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.language.LanguageConfig;
import com.luck.picture.lib.tools.ScreenUtils;
import com.dranerio.component.CommonTitle;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.HotTopicAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.BlogTypeBean;
import com.dranerio.telrolio.bean.DraftBlogBean;
import com.dranerio.telrolio.bean.PostResultBean;
import com.dranerio.telrolio.bean.TopicBean;
import com.dranerio.telrolio.databinding.ItemTopicWithClearBinding;
import com.dranerio.telrolio.event.ExperienceChooseEvent;
import com.dranerio.telrolio.event.PostSuccessEvent;
import com.dranerio.telrolio.event.TopicChooseEvent;
import com.dranerio.telrolio.module.explore.experience.ExperienceTypeActivity;
import com.dranerio.telrolio.module.explore.topic.TopicListActivity;
import com.dranerio.telrolio.module.post.PrivacySettingActivity;
import com.dranerio.telrolio.module.post.ReminderActivity;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.contract.IPostContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.mvp.presenter.PostPresenter;
import com.dranerio.telrolio.util.ActivityCollectorUtil;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.Base64Util;
import com.dranerio.telrolio.util.DraftUtil;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.util.engine.GlideEngine;
import com.dranerio.telrolio.util.engine.PictureSelectorUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @desc 发博客页面
 */
public class PostBlogActivity extends BaseActivity implements IDiscoverContract.TopicListView, IPostContract.getPostBlogView, Runnable {

    /**
     * Toolbar whose right button runs checkStatus; it shows a loading state while the post is in
     * flight, and either presenter callback hides it.
     */
    private CommonTitle mCommonTitle;

    /**
     * Set only by onPostBlogEvent, together with content, and never written to the draft, so
     * checkStatus refuses to post until that event has been delivered.
     */
    private String title;
    /**
     * Local path of the cover image, taken from the picker result or a restored draft; it is sent
     * Base64-encoded by checkStatus and returned as a result extra on back.
     */
    private String headerImagePath;
    private String content;
    private ImageView ivPrivacy;
    private LinearLayout llPrivacy;
    private FrameLayout fl_choose_header;
    private FlowLayout fl_topic;
    private RecyclerView recyclerView;
    private TextView tvPrivacy;
    private HotTopicAdapter hotTopicAdapter;
    /**
     * Posting presenter; its outcome comes back through showPostBlogResult or getPostBlogError.
     */
    private IPostContract.Presenter mPresenter;
    /**
     * Discovery presenter used only to load hot topics, which come back through showTopicList.
     */
    private IDiscoverContract.Presenter mPresenter1;
    private TextView tv_add_tag;
    /**
     * Category chosen through ExperienceChooseEvent or restored from a draft; checkStatus requires
     * it and sends its feature id.
     */
    private BlogTypeBean mBlogTypeBean;
    /**
     * Topics attached to the post, shared by the flow layout, hot topic clicks and the draft;
     * refreshTopicList caps it at five, and initView may replace the list with the draft's own.
     */
    private List<TopicBean> topicBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_blog;
    }

    @Override
    protected void initData() {
        // A sticky subscriber receives an already posted sticky event at registration, so title
        // and content are filled here; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mPresenter = new PostPresenter(this);
        mPresenter1 = new DiscoverPresenter(this);

        // 键盘弹出时调整布局大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void initToolBar() {
        // 顶部toolbar
        mCommonTitle = new CommonTitle(this, R.drawable.ic_back,
                getString(R.string.social_feed_blog_title).toUpperCase(Locale.ROOT),
                getString(R.string.social_post_post), false)
                .setTitleClick(view -> popup_blog_tip.showAtLocation(mCommonTitle.getTitleView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, -63, 180))
                .setRightClick(v -> checkStatus())
                .setLeftClick(v -> onBackPressed());

        // The title icon marks the title as tappable; tapping it opens the same tip popup that the
        // handler shows automatically.
        mCommonTitle.setTitleIcon(this, R.drawable.ic_icon_tips);
        // 提示信息
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_blog_tip, null);
        LinearLayout lin_topbg = contentView.findViewById(R.id.lin_topbg);
        // The inner background is set to five sixths of the screen width, for example 900 px on a
        // 1080 px screen, while the popup itself is full width and 80 dp tall.
        LinearLayout.LayoutParams linParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linParams.width = ScreenUtils.getScreenWidth(this) * 5 / 6;
        lin_topbg.setLayoutParams(linParams);
        popup_blog_tip = new PopupWindow(contentView, ScreenUtils.getScreenWidth(this),
                LengthUtil.dp2px(this, 80), true);
        // 设置contentView
        popup_blog_tip.setContentView(contentView);
        popup_blog_tip.setElevation(4);
        // Message 1 is handled by the handler field, which shows the popup and schedules run() to
        // dismiss it.
        handler.sendEmptyMessageDelayed(1, 500);
    }

    /**
     * Saves cover, category, topics and privacy as a draft, but not title or content. A RESULT_OK
     * intent carrying the cover path is set only when a cover exists.
     */
    @Override
    public void onBackPressed() {
        // 保存草稿
        DraftBlogBean draftBlogBean = new DraftBlogBean();
        if (StringUtils.isNotEmpty(headerImagePath)) {
            draftBlogBean.setCoverPic(headerImagePath);
            Intent intent = new Intent();
            intent.putExtra("headerImagePath", headerImagePath);
            setResult(Activity.RESULT_OK, intent);
        }
        if (mBlogTypeBean != null) {
            draftBlogBean.setBlogTypeBean(mBlogTypeBean);
        }
        // An empty list leaves the draft's topics unset, which initView then skips when restoring.
        if (topicBeanList.size() > 0) {
            draftBlogBean.setTopicBeans(topicBeanList);
        }
        draftBlogBean.setPrivacy(mPrivacy);
        DraftUtil.addBlogDraft(draftBlogBean);
        finish();
    }

    /**
     * Checks title, cover, content and category in that order. The first missing one shows its
     * toast and stops; the loading state and the request start only when all four are present.
     */
    private void checkStatus() {
        if (TextUtils.isEmpty(title)) {
            showToast(getString(R.string.social_post_blog_enter_title));
            return;
        }
        if (TextUtils.isEmpty(headerImagePath)) {
            showToast(getString(R.string.social_post_blog_please_select_cover));
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.social_message_inputContent));
            return;
        }
        if (mBlogTypeBean == null) {
            showToast(getString(R.string.social_post_blog_please_select_category_toast));
            return;
        }
        mCommonTitle.showLoading();
        Map<String, Object> extendObj = new HashMap<>();
        // The privacy level is sent again inside the extension map under the key "visibility".
        extendObj.put("visibility", mPrivacy);

        // The cover file is converted to a Base64 string before sending; topic ids and names are
        // both derived from topicBeanList.
        mPresenter.getPostBlog(SpUtil.getToken(), SpUtil.getCustomerId(), title,
                Base64Util.path2String(headerImagePath), content, null, null, null, null,
                null, null, null, null, 2,
                mBlogTypeBean == null ? null : mBlogTypeBean.getFeatureId(),
                AppUtil.getTopicIdsInBlog(topicBeanList),
                AppUtil.getTopicNamesInBlog(topicBeanList),
                extendObj);
    }


    private TextView tv_choose_type;
    private FrameLayout ll_choose_type;
    private ImageView img_blog_header;
    private TextView tv_change_photo;

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvPrivacy = findViewById(R.id.tv_privacy);
        ivPrivacy = findViewById(R.id.iv_privacy);
        llPrivacy = findViewById(R.id.ll_privacy);
        llPrivacy.setOnClickListener(v -> {
            // 跳转隐私设置
            PrivacySettingActivity.launchBlog(this, mPrivacy, false);
        });
        fl_topic = findViewById(R.id.fl_topic);
        tv_add_tag = findViewById(R.id.tv_add_topic);
        recyclerView = findViewById(R.id.recyclerView);
        ll_choose_type = findViewById(R.id.ll_choose_type);
        tv_choose_type = findViewById(R.id.tv_choose_type);
        fl_choose_header = findViewById(R.id.fl_choose_header);
        img_blog_header = findViewById(R.id.img_blog_header);
        tv_change_photo = findViewById(R.id.tv_change_photo);

        // 重新加载缓存内容
        DraftBlogBean draftBlogBean = DraftUtil.getBlogDraft();
        if (draftBlogBean != null) {
            if (StringUtils.isNotEmpty(draftBlogBean.getCoverPic())) {
                tv_change_photo.setVisibility(View.VISIBLE);
                headerImagePath = draftBlogBean.getCoverPic();
                MyGlide.showBigImage(this, headerImagePath, img_blog_header);
            }
            if (draftBlogBean.getBlogTypeBean() != null) {
                mBlogTypeBean = draftBlogBean.getBlogTypeBean();
                tv_choose_type.setText(mBlogTypeBean.getFeatureName());
            }
            if (draftBlogBean.getTopicBeans() != null && draftBlogBean.getTopicBeans().size() > 0) {
                topicBeanList = draftBlogBean.getTopicBeans();
                refreshFlowLayout(topicBeanList);
            }
            setPrivacyVisibility(draftBlogBean.getPrivacy());
        }

        // 请求热门话题接口
        mPresenter1.getHotTopicList(SpUtil.getToken(), SpUtil.getCustomerId());
    }

    @Override
    protected void initClick() {
        // Topic and category choices are not read from activity results; they are handled when
        // TopicChooseEvent or ExperienceChooseEvent reaches onPresetChooseEvent.
        tv_add_tag.setOnClickListener(v -> TopicListActivity.launch(this, "post"));
        fl_choose_header.setOnClickListener(view -> chooseSinglePhoto());
        tv_change_photo.setOnClickListener(view -> chooseSinglePhoto());
        ll_choose_type.setOnClickListener(view -> ExperienceTypeActivity.launch(this, "post"));
    }

    /**
     * Because the parameter type is Object, EventBus delivers every posted event here; only the
     * two instanceof branches act, and a null topic is ignored.
     */
    @Subscribe
    public void onPresetChooseEvent(Object obj) {
        if (obj instanceof ExperienceChooseEvent) {
            mBlogTypeBean = ((ExperienceChooseEvent) obj).getMessage();
            // A new category replaces the previous one outright, while topics are appended under
            // the five-topic limit.
            tv_choose_type.setText(mBlogTypeBean.getFeatureName());
        } else if (obj instanceof TopicChooseEvent) {
            TopicBean topicBean = ((TopicChooseEvent) obj).getMessage();
            if (topicBean != null) {
                refreshTopicList(topicBean, 1);
            }
        }
    }

    /**
     * 接收上一页传递的数据
     */
    @Subscribe(sticky = true)
    public void onPostBlogEvent(PostBlogEvent postBlogEvent) {
        title = postBlogEvent.getTitle();
        content = postBlogEvent.getContent();
        // The event is removed after reading so it is not delivered again.
        EventBus.getDefault().removeStickyEvent(postBlogEvent);
    }

    // 刷新话题列表
    private void refreshTopicList(TopicBean topicBean, int type) {
        if (type == 1) {
            // 插入操作
            if (topicBeanList.size() >= 5) {
                showToast(getString(R.string.social_post_blog_most_5_hashtags));
                return;
            }
            topicBeanList.add(topicBean);
            refreshFlowLayout(topicBeanList);
        } else if (type == 0) {
            // 移除操作
            topicBeanList.remove(topicBean);
            refreshFlowLayout(topicBeanList);
        }
    }

    /**
     * Rebuilds every chip from scratch; a topic named "travel" shows as "#travel#", and each
     * chip's clear button removes its own bean.
     */
    private void refreshFlowLayout(List<TopicBean> topicBeanList) {
        fl_topic.removeAllViews();
        for (TopicBean topicBean : topicBeanList) {
            ItemTopicWithClearBinding itemTopicWithClearBinding = ItemTopicWithClearBinding.inflate(getLayoutInflater());
            itemTopicWithClearBinding.tvName.setText("#" +topicBean.getName() + "#");

            itemTopicWithClearBinding.imgClear.setOnClickListener(v -> {
                refreshTopicList(topicBean, 0);
            });
            fl_topic.addView(itemTopicWithClearBinding.getRoot());
        }
        // The layout is hidden when the list is empty, for example after the last chip is cleared.
        fl_topic.setVisibility(topicBeanList.size() == 0 ? View.GONE : View.VISIBLE);
    }


    /**
     * Single image, cropped to 16:9 and compressed; request code 1 matches case 1 in
     * onActivityResult.
     */
    private void chooseSinglePhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureStyle(PictureSelectorUtil.createTelrolioStyle())
                .selectionMode(PictureConfig.SINGLE)
                .setLanguage(LanguageConfig.ENGLISH)
                .imageFormat(".png")
                .isCamera(true)
                .enableCrop(true)
                .withAspectRatio(16, 9)
                .compress(true)
                .minimumCompressSize(100)
                .rotateEnabled(false)
                .forResult(1);
    }

    private void choosePhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureStyle(PictureSelectorUtil.createTelrolioStyle())
                .selectionMode(PictureConfig.MULTIPLE)
                .setLanguage(LanguageConfig.ENGLISH)
                .maxSelectNum(3)
                .imageFormat(".jpeg")
                .isCamera(true)
                .sizeMultiplier(0.5f)
                .compress(true)
                .minimumCompressSize(100)
                .forResult(100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so a previously chosen cover stays in place.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item (index 0) is used as the cover.
                    headerImagePath = AppUtil.getImagePath(selectList, 0);
                    MyGlide.showBigImage(this, headerImagePath, img_blog_header);
                    tv_change_photo.setVisibility(View.VISIBLE);
                    break;
                case PrivacySettingActivity.PRIVACY_REQUEST_CODE:
                    // Falls back to 2 when the privacy screen returns no "visibility" extra.
                    setPrivacyVisibility(data.getIntExtra("visibility", 2));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Starts at 2 when there is no draft; checkStatus sends this value and onBackPressed saves it
     * to the draft.
     */
    private int mPrivacy = 2;

    private void setPrivacyVisibility(int privacy) {
        // The value is stored even when it is not 1, 2 or 3; in that case the icon stays as it
        // was.
        mPrivacy = privacy;
        switch (privacy) {
            case 3:
                ivPrivacy.setImageResource(R.drawable.ic_pra_lock);
                break;
            case 1:
                ivPrivacy.setImageResource(R.drawable.ic_pra_follow);
                break;
            case 2:
                ivPrivacy.setImageResource(R.drawable.ic_pra_everyone);
                break;
            default:
                break;
        }
    }

    private PopupWindow popup_blog_tip;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending show message and the pending dismiss runnable so neither runs after
        // destruction.
        handler.removeMessages(1);
        handler.removeCallbacks(this);
        handler = null;
        popup_blog_tip.dismiss();
        EventBus.getDefault().unregister(this);
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // The null check on handler covers a message that is still queued after onDestroy has
            // cleared the field.
            if (msg.what == 1 && popup_blog_tip != null && handler != null) {
                // Shown at the top only, unlike the title click, which also centres it
                // horizontally.
                popup_blog_tip.showAtLocation(mCommonTitle.getTitleView(), Gravity.TOP, -63, 180);
                handler.postDelayed(PostBlogActivity.this, 3000);
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void getTopicListError() {

    }

    @Override
    public void showTopicList(@NonNull List<TopicBean> topicListBeans) {
        // An empty result leaves recyclerView unchanged; otherwise clicking a hot topic adds it
        // through the same five-topic limit.
        if (topicListBeans.size() == 0) return;
        hotTopicAdapter = new HotTopicAdapter(this, topicListBeans);
        recyclerView.setAdapter(hotTopicAdapter);
        recyclerView.setVisibility(View.VISIBLE);
        hotTopicAdapter.setOnItemClickListener(topicBean -> {
            refreshTopicList(topicBean, 1);
        });
    }

    @Override
    public void showPostBlogResult(@NonNull PostResultBean postResultBean) {
        // 清除草稿
        DraftUtil.removeBlogDraft();
        EventBus.getDefault().post(new PostSuccessEvent("success"));
        mCommonTitle.hideLoading();
        // The post id is the part after the first colon of the first item id, so "blog:123" gives
        // "123".
        String[] parts = (postResultBean.getItemId().get(0)).split(":");
        Bundle bundle = new Bundle();
        bundle.putString("from", "blog");
        bundle.putString("postId", parts[1]);
        bundle.putSerializable("showDialog", (Serializable) postResultBean.getIntegralTaskViews());
        ActivityCollectorUtil.finishActivity(PostBlogContentActivity.class);
        startActivityFinish(ReminderActivity.class, bundle);
    }

    @Override
    public void getPostBlogError() {
        mCommonTitle.hideLoading();
    }

    @Override
    public void run() {
        if (isForeground(this)) {
            popup_blog_tip.dismiss();
        }
    }
}
