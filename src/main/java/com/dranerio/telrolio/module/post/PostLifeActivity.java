/*
 * Lets the user compose a life post made of text with @mentions and #topics, at least one photo
 * and a privacy level, optionally tied to an activity or a preset topic. initData reads the intent
 * extras and loads the local draft only when neither an activity nor a topic was passed; initView
 * then prefills from whichever source applies, or opens the gallery at once. urlList holds the
 * photo paths followed by a placeholder drawable id that works as the add button, so the real
 * photo count is its size minus one. Users and topics picked in other screens come back through
 * EventBus into parallel lists, which postLife hands to the presenter. On success showPostLife
 * removes the draft and replaces this screen with ReminderActivity.
 */
package com.dranerio.telrolio.module.post;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.language.LanguageConfig;
import com.dranerio.component.CommonTitle;
import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.FeedbackAdapter;
import com.dranerio.telrolio.adapter.HotTopicAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.ActivityDetailBean;
import com.dranerio.telrolio.bean.DiscoverPeopleBean;
import com.dranerio.telrolio.bean.DraftLifeBean;
import com.dranerio.telrolio.bean.PostResultBean;
import com.dranerio.telrolio.bean.TopicBean;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.event.PostSuccessEvent;
import com.dranerio.telrolio.event.TopicChooseEvent;
import com.dranerio.telrolio.event.UserChooseEvent;
import com.dranerio.telrolio.module.explore.activity.ActivityDetailActivity;
import com.dranerio.telrolio.module.explore.activity.ActivityListActivity;
import com.dranerio.telrolio.module.explore.topic.TopicListActivity;
import com.dranerio.telrolio.module.social.PreviewPhotoActivity;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.contract.IPostContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.mvp.presenter.PostPresenter;
import com.dranerio.telrolio.util.ActivityCollectorUtil;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.DraftUtil;
import com.dranerio.telrolio.util.KeyboardUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.engine.GlideEngine;
import com.dranerio.telrolio.util.engine.PictureSelectorUtil;
import com.dranerio.telrolio.view.MentionEditText;
import com.dranerio.telrolio.view.MyTextWatch;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Desc: 发布动态页面
 */
public class PostLifeActivity extends BaseActivity implements IPostContract.getPostLifeView, IDiscoverContract.TopicListView {

    private CommonTitle commonTitle;
    private GridView gv_post_life_photo;
    private MentionEditText et_post_life_content;
    private MyTextView tv_add_tag;
    private TextView tv_post_life_limit, tv_life_activity;
    /**
     * Character count kept current by the text watcher; checkStatus refuses to post when it is
     * above 1500.
     */
    private int textLength = 0;
    /**
     * Photos still allowed, recomputed as 10 - urlList.size() because urlList also holds the
     * placeholder; for example 3 photos give a size of 4 and a limit of 6.
     */
    private int limitedPhotoSize = 9;  //限制可选的图片数量
    private FeedbackAdapter postLifeAdapter;
    /**
     * Object because it mixes String photo paths with the Integer drawable id of the trailing
     * add-photo placeholder.
     */
    private List<Object> urlList = new ArrayList<>();  //图片路径数组
    /**
     * Index i of remarkIdList, remarkNameList and originRemarkList describes the same mention;
     * entries are appended together in onChooseEvent and restored together from a draft.
     */
    private List<String> remarkIdList = new ArrayList<>(); //@好友的customerIdList
    /**
     * Names as inserted into the text, with spaces replaced by underscores so the mention pattern
     * matches them.
     */
    private List<String> remarkNameList = new ArrayList<>(); //@好友的名称List
    private List<String> originRemarkList = new ArrayList<>(); //@好友的原名称List
    private IPostContract.Presenter presenter;
    private IDiscoverContract.Presenter mPresenter;
    private ActivityDetailBean activityDetailBean;  //活动详情
    /**
     * Stays true until photos are picked or the screen is prefilled; onActivityResult closes the
     * screen when this first gallery pick is cancelled.
     */
    private boolean isFirst = true;
    private boolean isFromDraft = false;
    private DraftLifeBean draftLifeBean;  //草稿的实体类
    private List<TopicBean> topicBeanList = new ArrayList<>();  //话题的列表

    private HotTopicAdapter hotTopicAdapter;  //热门话题
    private RecyclerView recyclerView;
    private List<TopicBean> hotTopicBeanList = new ArrayList<>();
    private TopicBean topicBean;

    /**
     * Media currently chosen in the picker, passed back through selectionMedia so the gallery
     * reopens with them ticked; paths restored from a draft are not in here.
     */
    private List<LocalMedia> imgs = new ArrayList<>();
    /**
     * Visibility code sent with the post: 2 everyone, 1 followers, 3 only me, as mapped in
     * setPrivacyVisibility.
     */
    private int mPrivacy = 2;
    private TextView tvPrivacy;

    public static void launch(Context context, ActivityDetailBean activityDetailBean) {
        Intent intent = new Intent(context, PostLifeActivity.class);
        // Stored under the key that initData reads back.
        intent.putExtra("activityDetailBean", activityDetailBean);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .init();

        EventBus.getDefault().register(this);
        presenter = new PostPresenter(this);
        mPresenter = new DiscoverPresenter(this);
        activityDetailBean = (ActivityDetailBean) getIntent().getSerializableExtra("activityDetailBean");
        // Set when the screen is opened from a topic; the key "topic" is read here, but launch
        // never sets it.
        topicBean = (TopicBean) getIntent().getSerializableExtra("topic");
        // The draft is loaded only for a plain post; activity and topic posts never restore or
        // clear it on entry.
        if (activityDetailBean == null && topicBean == null) {  //不是从活动页面跳转过来
            draftLifeBean = DraftUtil.getLifeDraft();   //获取本地草稿
            if (draftLifeBean != null) {
                isFromDraft = true;
            }
        }
    }


    @Override
    protected void initToolBar() {
        commonTitle = new CommonTitle(this, R.drawable.ic_back, getString(R.string.social_post_life_title), getString(R.string.social_post_post), false)
                .setRightClick(v -> checkStatus())
                .setLeftClick(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        // A plain post with no recognised topic in the text gets the save-draft prompt. Activity
        // posts and posts with a topic only get a leave confirmation.
        if (activityDetailBean == null && TextUtils.isEmpty(AppUtil.getTopicIds(AppUtil.getText(et_post_life_content), topicBeanList))) {  //草稿提醒
            // urlList.size() > 1 means at least one real photo besides the placeholder.
            if (!TextUtils.isEmpty(et_post_life_content.getText()) || urlList.size() > 1) {  //有内容就需要提示存草稿
                SimpleDialog.showSaveDraftDialog(this, o -> {
                    if (o.equals("save")) {
                        saveLifeDraft();
                    } else {
                        DraftUtil.removeLifeDraft();
                    }
                    finish();
                });
            } else {
                finish();
            }
        } else {
            SimpleDialog.leavePostDialog(this, o -> {
                if (o.equals("Yes")) {
                    finish();
                }
            });
        }
    }

    /**
     * Builds a new draft from the current mention lists, trimmed text and photo paths, stores it
     * through DraftUtil and closes the screen.
     */
    private void saveLifeDraft() {
        DraftLifeBean draftLifeBean = new DraftLifeBean();
        draftLifeBean.setOriginRemarkList(originRemarkList);
        draftLifeBean.setRemarkIdList(remarkIdList);
        draftLifeBean.setRemarkNameList(remarkNameList);
        draftLifeBean.setContent(Objects.requireNonNull(et_post_life_content.getText()).toString().trim());
        if (urlList.size() > 1) {
            List<String> imgPathList = new ArrayList<>();
            // The loop stops before the last element to skip the placeholder, so the String cast
            // only meets photo paths.
            for (int i = 0; i < urlList.size() - 1; i++) {
                imgPathList.add((String) urlList.get(i));
            }
            draftLifeBean.setImgPathList(imgPathList);
        }
        DraftUtil.addLifeDraft(draftLifeBean);
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Asks for hot topics; the reply arrives in showTopicList or getTopicListError.
        mPresenter.getHotTopicList(SpUtil.getToken(), SpUtil.getCustomerId());

        tvPrivacy = findViewById(R.id.tv_privacy);
        tvPrivacy.setOnClickListener(v -> PrivacySettingActivity.launchLife(PostLifeActivity.this, mPrivacy, false));

        et_post_life_content = (MentionEditText) findViewById(R.id.et_post_life_content);
        tv_post_life_limit = (TextView) findViewById(R.id.tv_post_life_limit);
        tv_add_tag = (MyTextView) findViewById(R.id.tv_add_tag);
        tv_life_activity = (TextView) findViewById(R.id.tv_life_activity);
        gv_post_life_photo = (GridView) findViewById(R.id.gv_post_life_photo);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        et_post_life_content.setMentionTextColor(getResources().getColor(R.color.blue));
        // A mention is @ followed by CJK, word or hyphen characters, and a topic is text enclosed
        // by two #; underscored names keep multi-word mentions inside one match.
        et_post_life_content.setPattern("@[\\u4e00-\\u9fa5\\w\\-]+|#[^#]+#");  //@ 或者 # 为分割线
        // Placeholder that the grid shows as the add-photo cell; it must remain last because
        // several loops drop the final element.
        urlList.add(R.drawable.ic_post_photo);  //默认添加一张图

        postLifeAdapter = new FeedbackAdapter(this, urlList);
        gv_post_life_photo.setAdapter(postLifeAdapter);
        if (activityDetailBean != null) {  //如果是从活动页面跳转过来
            tv_life_activity.setVisibility(View.VISIBLE);
            tv_life_activity.setText(activityDetailBean.getActivityName());
            // Activity posts hide the privacy control, so they are sent with the default mPrivacy
            // of 2.
            tvPrivacy.setVisibility(View.INVISIBLE);
            isFirst = false;


        } else if (topicBean != null) {  //如果是从话题页面跳转过来
            et_post_life_content.setText("#" + topicBean.getName() + "# ");
            // Recording the bean lets AppUtil.getTopicIds find this topic in the prefilled text.
            topicBeanList.add(topicBean);
            isFirst = false;

        } else if (isFromDraft) {  //判断是否是草稿跳转过来
            isFirst = false;
            if (!TextUtils.isEmpty(draftLifeBean.getContent())) {
                et_post_life_content.setText(draftLifeBean.getContent());
            }
            // The mention lists are restored only when the draft holds at least one mention id.
            if (draftLifeBean.getRemarkIdList().size() > 0) {
                originRemarkList = draftLifeBean.getOriginRemarkList();
                remarkIdList = draftLifeBean.getRemarkIdList();
                remarkNameList = draftLifeBean.getRemarkNameList();
            }
            if (draftLifeBean.getImgPathList() != null && draftLifeBean.getImgPathList().size() > 0) {
                // Draft paths are inserted before the placeholder; with 2 restored photos the size
                // becomes 3 and the limit becomes 7.
                urlList.addAll(urlList.size() - 1, draftLifeBean.getImgPathList());
                postLifeAdapter.notifyDataSetChanged();
                limitedPhotoSize = 10 - urlList.size();
            }

        } else {
            // A fresh post opens the gallery straight away; cancelling it finishes the screen
            // because isFirst is still true.
            choosePhoto(limitedPhotoSize);
        }
    }


    @Override
    protected void initClick() {
        tv_add_tag.setOnClickListener(v -> {
            Editable originStr = et_post_life_content.getEditableText();
            // Replaces the whole text with the old content plus a trailing #.
            et_post_life_content.setText(originStr + "#");
        });

        //@ 或者 #的监听事件
        et_post_life_content.setOnMentionInputListener(c -> {
            Log.e("222", c + "");
            if (c == '@') {
                startNewActivity(PostSearchUserActivity.class);
            } else if (c == '#') {
                TopicListActivity.launch(this, "post");
            }
        });
        et_post_life_content.addTextChangedListener(new MyTextWatch() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textLength = s.length();
                // Past 1500 characters the counter shows the over-limit message before the count
                // and turns red.
                tv_post_life_limit.setText(textLength > 1500 ? getString(R.string.social_post_exceed_word_limit) + textLength : String.valueOf(textLength));
                tv_post_life_limit.setTextColor(textLength > 1500 ? getResources().getColor(R.color.red) : getResources().getColor(R.color.rgb_99));
            }
        });

        postLifeAdapter.setOnItemClickListener(new FeedbackAdapter.OnItemClickListener() {
            @Override
            public void onClear(int i) {
                // 草稿恢复的图片不在 imgs 中
                if (i < imgs.size()) {
                    imgs.remove(i);
                }
                // The index refers to urlList directly and matches imgs only for photos that came
                // from the picker.
                urlList.remove(i);
                limitedPhotoSize += 1;
                postLifeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPreview(int i, ImageView view) {  //去除最后一张图
                // The last cell is the placeholder, so tapping it reopens the gallery instead of
                // the preview.
                if (i == urlList.size() - 1) {
                    choosePhoto(limitedPhotoSize);
                } else {
                    List<String> imgPathList = new ArrayList<>();
                    // The preview list leaves out the placeholder; index i still lines up because
                    // the photos come before it.
                    for (int j = 0; j < urlList.size() - 1; j++) {
                        imgPathList.add((String) urlList.get(j));
                    }
                    PreviewPhotoActivity.ShowImage(PostLifeActivity.this, imgPathList, view, i);
                }
            }
        });
    }

    private void choosePhoto(int maxNum) {
        // Opens a multi-select image picker with camera and compression turned on, preselecting
        // imgs. Its result comes back to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .setPictureStyle(PictureSelectorUtil.createTelrolioStyle())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.MULTIPLE)
                .setLanguage(LanguageConfig.ENGLISH)
                .maxSelectNum(9)
                .imageFormat(".jpeg")
                .isCamera(true)
                .compress(true)
                .cropCompressQuality(60)   //图片压缩后输出质量
                .minimumCompressSize(100)
                .selectionMedia(imgs)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Posting needs at least one photo and no more than 1500 characters; otherwise it only shows a
     * toast.
     */
    private void checkStatus() {
        if (urlList.size() > 1) {  //检验是否有图片
            if (textLength <= 1500) {
                postLife();
            } else {
                showToast("Please reduce word count");
            }
        } else {
            showToast(getString(R.string.social_post_life_least_one_photo));
        }
    }

    private void postLife() {
        // The loading state is cleared in showPostLife or onGetPostLifeError.
        commonTitle.showLoading();
        String content = et_post_life_content.getText().toString().trim();
        // The placeholder is removed so that only photo paths are encoded, and it is added back
        // once the presenter call has been made.
        urlList.remove(urlList.size() - 1);
        HashMap<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("flag", 1);
        // The AppUtil helpers take the mention and topic details from the current content together
        // with the recorded lists, so only the entries that still appear in the text should be
        // sent.
        presenter.getPostLift(SpUtil.getToken(), SpUtil.getCustomerId(), AppUtil.getATString(content, remarkNameList, originRemarkList),
                AppUtil.getBase64UrlList(urlList), AppUtil.getRemarkId(content, remarkNameList, remarkIdList),
                AppUtil.getRemarkName(content, remarkNameList, originRemarkList), null, null,
                activityDetailBean == null ? null : activityDetailBean.getActivityId(), AppUtil.getTopicIds(content, topicBeanList),
                AppUtil.getTopicNames(content, topicBeanList), mPrivacy, mHashMap);
        urlList.add(R.drawable.ic_post_photo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The picker returns the full selection, so urlList is rebuilt from it and
                    // draft-restored paths that are not in it are dropped.
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    imgs = images;
                    urlList.clear();
                    urlList.add(R.drawable.ic_post_photo);
                    for (int i = 0; i < images.size(); i++) {
                        urlList.add(urlList.size() - 1, AppUtil.getImagePath(images, i));
                    }
                    postLifeAdapter.notifyDataSetChanged();
                    // Four picked images give a size of 5 and a limit of 5.
                    limitedPhotoSize = 10 - urlList.size();
                    isFirst = false;
                    break;
                case PrivacySettingActivity.PRIVACY_REQUEST_CODE:
                    // Falls back to 2, everyone, when no visibility extra is present.
                    int visibility = data.getIntExtra("visibility", 2);
                    setPrivacyVisibility(visibility);
                    break;
            }
        } else {
            // A cancelled result closes the screen only during the initial gallery pick; later
            // cancels keep the post as it is.
            if (isFirst) {
                finish();
            }
        }
    }

    private void setPrivacyVisibility(int visibility) {
        mPrivacy = visibility;
        switch (visibility) {
            case 2:
                tvPrivacy.setText(R.string.social_privacy_everyone);
                break;
            case 1:
                tvPrivacy.setText(R.string.social_privacy_followers);
                break;
            case 3:
                tvPrivacy.setText(R.string.social_privacy_only_me);
                break;
        }
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
    }

    @Subscribe
    public void onChooseEvent(Object object) {
        if (object instanceof UserChooseEvent) {
            UserChooseEvent userChooseEvent = (UserChooseEvent) object;
            // A null message means the search was left without a pick; the character before the
            // cursor, the typed @, is deleted.
            if (userChooseEvent.getMessage() == null) {
                int start = et_post_life_content.getSelectionStart();
                et_post_life_content.getText().replace(start - 1, start, "");
            } else {
                DiscoverPeopleBean discoverPeopleBean = userChooseEvent.getMessage();
                String originName = discoverPeopleBean.getFullName();
                originRemarkList.add(originName);
                // Underscores stop a full name with spaces from breaking the mention pattern.
                String name = originName.replace(" ", "_");
                int start = et_post_life_content.getSelectionStart();
                if (start >= 0 && start < et_post_life_content.length()) {
                    et_post_life_content.getText().insert(start, name + " ");
                    // The cursor moves past the name and its trailing space: start + name.length()
                    // + 1.
                    et_post_life_content.setSelection(start + 1 + name.length());
                } else {
                    et_post_life_content.append(name + " ");
                }
                remarkNameList.add(name);
                remarkIdList.add(discoverPeopleBean.getCustomerId());
            }
        } else if (object instanceof TopicChooseEvent) {
            int start = et_post_life_content.getSelectionStart();
            TopicChooseEvent topicChooseEvent = (TopicChooseEvent) object;
            if (topicChooseEvent.getMessage() == null) {
                // A null topic means the list was left without a pick, so the typed # is deleted.
                et_post_life_content.getText().replace(start - 1, start, "");
            } else {
                TopicBean topicBean = topicChooseEvent.getMessage();
                topicBeanList.add(topicBean);
                // Only the closing # is added because the opening # was already typed.
                String topic = topicBean.getName() + "# ";
                if (start >= 0 && start < et_post_life_content.length()) {
                    et_post_life_content.getText().insert(start, topic);
                    et_post_life_content.setSelection(start + topic.length());
                } else {
                    et_post_life_content.append(topic);
                }
                KeyboardUtil.showKeyboard(et_post_life_content);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_life;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in initData, so events stop reaching this
        // screen once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showPostLife(PostResultBean postResultBean) {
        // Only a post that began from the draft deletes it after a successful send.
        if (isFromDraft) {  //判断是否是草稿跳转过来
            DraftUtil.removeLifeDraft();
        }
        EventBus.getDefault().post(new PostSuccessEvent("success"));
        commonTitle.hideLoading();
        // The post id is the part after the first colon of the first item id; for example "a:b"
        // gives "b".
        String[] temp = postResultBean.getItemId().get(0).split(":");
        Bundle bundle = new Bundle();
        bundle.putString("from", "life");
        bundle.putString("postId", temp[1]);
        bundle.putSerializable("showDialog", (Serializable) postResultBean.getIntegralTaskViews());
        startActivityFinish(ReminderActivity.class, bundle);
        // Activity posts also close the activity list and detail screens.
        if (activityDetailBean != null) {
            ActivityCollectorUtil.finishActivity(ActivityListActivity.class);
            ActivityCollectorUtil.finishActivity(ActivityDetailActivity.class);
        }

    }

    @Override
    public void onGetPostLifeError() {
        commonTitle.hideLoading();
    }

    @Override
    public void showTopicList(List<TopicBean> topicList) {  //热门话题
        // An empty list leaves the hot-topic row as it was.
        if (topicList.size() == 0) {
            return;
        }
        hotTopicBeanList = topicList;
        hotTopicAdapter = new HotTopicAdapter(this, topicList);
        recyclerView.setAdapter(hotTopicAdapter);
        recyclerView.setVisibility(View.VISIBLE);
        hotTopicAdapter.setOnItemClickListener(bean -> {
            int start = et_post_life_content.getSelectionStart();
            // Both # are added here because nothing was typed first; the bean is recorded so the
            // topic is sent with the post.
            String topic = "#" + bean.getName() + "# ";
            Editable editable = et_post_life_content.getText();
            topicBeanList.add(bean);
            if (start >= 0 && start < et_post_life_content.length()) {
                editable.insert(start, topic);
                et_post_life_content.setSelection(start + topic.length());
            } else {
                et_post_life_content.append(topic);
            }
            KeyboardUtil.showKeyboard(et_post_life_content);

        });
    }

    @Override
    public void getTopicListError() {
    }
}
