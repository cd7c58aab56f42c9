/*
 * Builds and publishes a video post: the user picks a local video or a YouTube link, writes text
 * with @-mentions and #topics#, may attach a fish species, and sets a privacy level. For a YouTube
 * link, checkStatus sends the post straight to PostPresenter. For a local video, the chain is
 * getImageKey → showImageKey → postVideo(thumbnail) → getVideoKey → showVideoKey →
 * postVideo(video) → getPostLift → showPostLife. Mentions, topics and the fish choice arrive as
 * EventBus events from other screens. They are kept in fields that are shared by the text editor,
 * the draft save and restore, and the final post call.
 */
package com.dranerio.telrolio.module.post;

import android.Manifest;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.aliyun.svideo.crop.AliyunVideoCropActivity;
import com.aliyun.svideo.sdk.external.struct.snap.AliyunSnapVideoParam;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.dranerio.component.CommonTitle;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.HotTopicAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.DiscoverPeopleBean;
import com.dranerio.telrolio.bean.DraftVideoBean;
import com.dranerio.telrolio.bean.FishKindBean;
import com.dranerio.telrolio.bean.ImageKeyBean;
import com.dranerio.telrolio.bean.PostResultBean;
import com.dranerio.telrolio.bean.TopicBean;
import com.dranerio.telrolio.bean.VideoKeyBean;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.dialog.v2.YouTubeParseDialog;
import com.dranerio.telrolio.event.FishChooseEvent;
import com.dranerio.telrolio.event.PostSuccessEvent;
import com.dranerio.telrolio.event.TopicChooseEvent;
import com.dranerio.telrolio.event.UserChooseEvent;
import com.dranerio.telrolio.module.explore.topic.TopicListActivity;
import com.dranerio.telrolio.module.post.v2.spot.ChooseFishSpeciesActivity;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.contract.IPostContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.mvp.presenter.PostPresenter;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.DraftUtil;
import com.dranerio.telrolio.util.FastClickUtil;
import com.dranerio.telrolio.util.KeyboardUtil;
import com.dranerio.telrolio.util.PermissionUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.view.MentionEditText;
import com.dranerio.telrolio.view.MyTextWatch;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements four presenter view callbacks, so one activity receives hot topics, image and video
 * upload credentials, and the post result.
 */
public class PostVideoActivity extends BaseActivity implements IDiscoverContract.TopicListView, IPostContract.getImageKeyView, IPostContract.getVideoKeyView, IPostContract.getPostLifeView {

    private TextView tv_choose_fish, tv_post_video_limit, tv_other_name;
    private MentionEditText et_post_video_content;
    private String videoPath, thumbPath;
    private PostPresenter presenter;
    private IDiscoverContract.Presenter mPresenter;
    private CommonTitle commonTitle;
    private TextView tv_fish_name;
    private RelativeLayout rl_fish_info;
    private ImageView img_fish, img_clear;
    private ImageView img_video_thumb, img_video_play, ivDeleteVideo;
    private HotTopicAdapter hotTopicAdapter;
    private TextView tv_add_tag;
    private RecyclerView recyclerView;
    private FishKindBean fishKindBean;
    /**
     * remarkIdList, remarkNameList and originRemarkList grow together in onChooseEvent, one entry
     * each per mentioned user, so entries at the same index belong to the same user.
     */
    private List<String> remarkIdList = new ArrayList<>();
    private List<String> remarkNameList = new ArrayList<>();
    /**
     * Holds each mentioned user's full name as received. remarkNameList holds the same name with
     * spaces turned into underscores, e.g. "Ann Lee" becomes "Ann_Lee".
     */
    private List<String> originRemarkList = new ArrayList<>();
    private TopicBean topicBean;
    /**
     * True only when initData loaded a saved draft. showPostLife then deletes that draft after a
     * successful post.
     */
    private boolean isFromDraft = false;
    private DraftVideoBean draftVideoBean;
    private List<TopicBean> topicBeanList = new ArrayList<>();
    /**
     * Snapshot of the editor text taken in checkStatus. The upload callback reads it later, so
     * edits made during the upload do not change the post.
     */
    private String content;
    /**
     * Kept from showImageKey so the thumbnail's uploaded URL can be passed when asking for the
     * video key.
     */
    private ImageKeyBean imageKeyBean;
    private VideoKeyBean videoKeyBean;
    /**
     * Privacy level sent with the post: 1 followers, 2 everyone (the default), 3 only me, as
     * mapped in setPrivacyVisibility.
     */
    private int mPrivacy = 2;
    private TextView tvPrivacy;
    private RelativeLayout rlVideoThumb;

    /**
     * Current editor length, updated by the text watcher. checkStatus blocks posting above 300.
     */
    private int textLength;
    private LinearLayout llAddVideo;
    private LinearLayout llAddYoutube;
    private TextView tvYoutubeTips;
    /**
     * Set only through the YouTube dialog and cleared whenever a local video is chosen or the
     * media is removed, so at most one of youTubePath and videoPath is non-empty.
     */
    private String youTubePath;
    private String youTubeThumb;
    private LinearLayout llAdd;

    @Override
    protected void setStatusBar(boolean isDark) {
        // Ignores the requested flag and always asks the base class for the non-dark status bar
        // style.
        super.setStatusBar(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_video;
    }

    @Override
    protected void initData() {
        // Registers for the user, fish and topic choice events. onDestroy unregisters.
        EventBus.getDefault().register(this);
        presenter = new PostPresenter(this);
        mPresenter = new DiscoverPresenter(this);
        // A topic passed by the caller takes priority. The saved draft is loaded only when no
        // topic came in, so the two never combine.
        topicBean = (TopicBean) getIntent().getSerializableExtra("topic");
        //获取草稿
        if (topicBean == null) {
            draftVideoBean = DraftUtil.getVideoDraft();
            if (draftVideoBean != null) {
                isFromDraft = true;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads a "videoPath" extra from each new intent delivered to this running activity and
        // swaps in that video.
        getVideoData(intent);
    }

    @Override
    protected void initToolBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .init();
        // The right title button starts posting through checkStatus, and the left one goes through
        // the same leave/draft logic as the system back key.
        commonTitle = new CommonTitle(this, R.drawable.ic_back, getString(R.string.social_post_vlog_title), getString(R.string.social_post_post), false)
                .setRightClick(v -> checkStatus())
                .setLeftClick(v -> onBackPressed());

    }

    /**
     * Validates the post and starts the matching publish path. Without any media it only shows a
     * toast. Over 300 characters it refuses. Otherwise it shows the loading state, which every
     * error callback later hides.
     */
    private void checkStatus() {
        if (TextUtils.isEmpty(videoPath) && StringUtils.isEmpty(youTubePath)) {
            showToast(getString(R.string.social_post_vlog_please_add_video));
            return;
        }
        if (textLength > 300) {
            showToast("Please reduce word count");
            return;
        }
        content = AppUtil.getText(et_post_video_content);
        commonTitle.showLoading();
        // The YouTube link takes priority. It is posted in one step, with the link under
        // "thirdLink" in the extra map and the YouTube thumbnail URL as the image argument. No
        // upload is involved.
        if (StringUtils.isNotEmpty(youTubePath)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("thirdLink", youTubePath);
            map.put("flag", 0);
            presenter.getPostLift(SpUtil.getToken(), SpUtil.getCustomerId(), AppUtil.getATString(content, remarkNameList, originRemarkList), youTubeThumb, AppUtil.getRemarkId(content, remarkNameList, remarkIdList), AppUtil.getRemarkName(content, remarkNameList, originRemarkList), null, null, null, AppUtil.getTopicIds(content, topicBeanList), AppUtil.getTopicNames(content, topicBeanList), mPrivacy, map);
        } else if (StringUtils.isNotEmpty(videoPath)) {
            // A local video starts with a request for thumbnail upload credentials. The reply
            // arrives in showImageKey.
            presenter.getImageKey(SpUtil.getToken(), SpUtil.getCustomerId(), "default", "png");
        }
    }

    /**
     * 上传
     */
    private void postVideo(String path, String auth, String address) {
        // Uploads one file to the Alibaba VOD service with the given credentials. The success
        // callback picks the next step by the file extension: a path ending in "png" is treated as
        // the thumbnail, and any other path as the video. The thumbnail path must therefore end in
        // png and the video path must not.
        VODUploadClient uploader = new VODUploadClientImpl(getApplicationContext());
        VodInfo vodInfo = new VodInfo();//vodInfo是点播的视频信息，可以不设置
        uploader.addFile(path, vodInfo);
        VODUploadCallback callback = new VODUploadCallback() {
            /**
             * 上传成功回调接口
             */
            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                super.onUploadSucceed(info);
                // After the thumbnail upload, requests video credentials, passing the uploaded
                // image URL. This runs on the UI thread because the SDK calls back from another
                // thread.
                if (path.endsWith("png")) {
                    runOnUiThread(() ->
                            presenter.getVideoKey(SpUtil.getToken(), SpUtil.getCustomerId(), "default", "png", "title", videoPath, imageKeyBean.getImageUrl())
                    );
                } else {
                    // After the video upload, publishes the post with the local thumbnail encoded
                    // by AppUtil.getBase64UrlList and the video id from the video key. Mention ids
                    // and names and topic ids and names are all derived from the snapshotted
                    // content.
                    List<Object> list = new ArrayList<>();
                    list.add(thumbPath);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("flag", 0);
                    presenter.getPostLift(SpUtil.getToken(), SpUtil.getCustomerId(), AppUtil.getATString(content, remarkNameList, originRemarkList), AppUtil.getBase64UrlList(list), AppUtil.getRemarkId(content, remarkNameList, remarkIdList), AppUtil.getRemarkName(content, remarkNameList, originRemarkList), videoKeyBean.getVideoId(), null, null, AppUtil.getTopicIds(content, topicBeanList), AppUtil.getTopicNames(content, topicBeanList), mPrivacy, map);
                }
            }

            /**
             * 上传失败回调接口
             */
            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                super.onUploadFailed(info, code, message);
                // Hides only the loading state. The user can press post again to restart the whole
                // chain.
                commonTitle.hideLoading();
            }

            /**
             * 上传进度回调接口
             */
            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                // Logs the percentage, e.g. 512 of 2048 bytes gives 25.
                Log.e("222", "onUploadProgress" + uploadedSize * 100 / totalSize);
                super.onUploadProgress(info, uploadedSize, totalSize);
            }

            /**
             * 上传凭证或者sts token过期时，SDK内部会回调此接口，通知眼上传凭证或者sts token已经过期。
             */
            @Override
            public void onUploadTokenExpired() {
                super.onUploadTokenExpired();
                // Resumes with the same auth string that was passed to postVideo. No new
                // credential is fetched here.
                uploader.resumeWithAuth(auth);
            }

            /**
             * 上传重试的回调接口
             */
            @Override
            public void onUploadRetry(String code, String message) {
                super.onUploadRetry(code, message);
            }

            /**
             * 上传重试后恢复的回调接口
             */
            @Override
            public void onUploadRetryResume() {
                super.onUploadRetryResume();
            }

            /**
             * 回调列表中的某个文件开始上传，每次上传文件都会调用
             */
            @Override
            public void onUploadStarted(UploadFileInfo info) {
                super.onUploadStarted(info);
                //设置视频上传(刷新)凭证
                uploader.setUploadAuthAndAddress(info, auth, address);
            }
        };
        // The callback is registered before start so that no upload event is missed.
        uploader.init(callback);
        uploader.start();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        tvPrivacy = findViewById(R.id.tv_privacy);
        // Opens the privacy screen with the current level. The chosen level comes back through
        // onActivityResult.
        tvPrivacy.setOnClickListener(v -> {
            PrivacySettingActivity.launchVlog(this, mPrivacy, false);
        });
        et_post_video_content = findViewById(R.id.et_post_video_content);
        et_post_video_content.setMentionTextColor(getResources().getColor(R.color.blue));
        // Highlights "@" followed by Chinese, word or hyphen characters, and any "#…#" span, as
        // mentions.
        et_post_video_content.setPattern("@[\\u4e00-\\u9fa5\\w\\-]+|#[^#]+#");
        img_video_thumb = findViewById(R.id.img_video_thumb);
        img_video_play = findViewById(R.id.img_video_play);
        tv_post_video_limit = findViewById(R.id.tv_post_video_limit);
        tv_choose_fish = findViewById(R.id.tv_choose_fish);
        rl_fish_info = findViewById(R.id.rl_fish_info);
        img_fish = findViewById(R.id.img_fish);
        img_clear = findViewById(R.id.img_clear);
        tv_other_name = findViewById(R.id.tv_other_name);
        tv_fish_name = findViewById(R.id.tv_fish_name);
        recyclerView = findViewById(R.id.recyclerView);
        tv_add_tag = findViewById(R.id.tv_add_tag);
        rlVideoThumb = findViewById(R.id.rl_video_thumb);
        ivDeleteVideo = findViewById(R.id.iv_delete);
        ivDeleteVideo.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                clearVideoData();
            }
        });
        tvYoutubeTips = findViewById(R.id.tv_youtube_tips);
        llAddVideo = findViewById(R.id.ll_add_video);
        llAddYoutube = findViewById(R.id.ll_add_youtube);
        llAdd = findViewById(R.id.ll_add);
        llAddVideo.setOnClickListener(v -> chooseVideo());
        llAddYoutube.setOnClickListener(v -> chooseYouTube());
        // Restores the draft's text, video, thumbnail, mentions and fish. The mention lists are
        // replaced only when the draft has at least one remark id, so an empty draft keeps the
        // fresh lists.
        if (isFromDraft) {
            videoPath = draftVideoBean.getVideoPath();
            thumbPath = draftVideoBean.getThumbPath();
            et_post_video_content.setText(draftVideoBean.getContent());
            if (!TextUtils.isEmpty(videoPath)) {
                img_video_play.setVisibility(View.VISIBLE);
                MyGlide.showBigImage(this, thumbPath, img_video_thumb);
            }
            if (draftVideoBean.getRemarkIdList().size() > 0) {
                originRemarkList = draftVideoBean.getOriginRemarkList();
                remarkIdList = draftVideoBean.getRemarkIdList();
                remarkNameList = draftVideoBean.getRemarkNameList();
            }
            if (draftVideoBean.getFishKindBean() != null) {
                fishKindBean = draftVideoBean.getFishKindBean();
                initFishInfo();
            }
        } else {
            if (topicBean != null) {
                // A topic passed in starts the text as "#Name# " and is recorded so that its id is
                // sent when posting.
                et_post_video_content.setText("#" + topicBean.getName() + "# ");
                topicBeanList.add(topicBean);
            }
        }

        // Hot topics load on every open. The reply goes to showTopicList or getTopicListError.
        mPresenter.getHotTopicList(SpUtil.getToken(), SpUtil.getCustomerId());
    }

    private void chooseYouTube() {
        // When the dialog returns a link and thumbnail, any local video file is deleted and
        // cleared first, so the post carries only the YouTube media.
        new YouTubeParseDialog.Builder(this)
                .setOnParseResult((youTubePath, youTubeThumb) -> {
                    if (StringUtils.isNotEmpty(videoPath)) {
                        deleteFile(videoPath);
                    }
                    videoPath = "";
                    thumbPath = "";
                    this.youTubePath = youTubePath;
                    this.youTubeThumb = youTubeThumb;
                    Glide.with(this).asBitmap().load(youTubeThumb).into(img_video_thumb);
                    showYoutubeThumb();
                })
                .show();
    }

    @Override
    protected void initClick() {
        tv_add_tag.setOnClickListener(v -> {
            // Rewrites the whole text with a "#" appended at the end.
            et_post_video_content.setText(et_post_video_content.getEditableText() + "#");
        });
        // Typing '@' opens user search, and any other trigger character opens the topic list. Each
        // reply comes back as an event handled in onChooseEvent.
        et_post_video_content.setOnMentionInputListener(c -> {
            if (c == '@') {
                // All three screen launches here pass the same key to FastClickUtil.
                if (FastClickUtil.isFastClickActivity(TopicListActivity.class.getSimpleName())) {
                    return;
                }
                startNewActivity(PostSearchUserActivity.class);
            } else {
                if (FastClickUtil.isFastClickActivity(TopicListActivity.class.getSimpleName())) {
                    return;
                }
                TopicListActivity.launch(this, "post");
            }
        });
        et_post_video_content.addTextChangedListener(new MyTextWatch() {
            @Override
            public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
                // Above 300 characters the counter turns red and shows the over-limit message
                // followed by the length. Otherwise it shows the plain count in grey.
                textLength = text.length();
                tv_post_video_limit.setText(textLength > 300 ? (getString(R.string.social_post_exceed_word_limit) + textLength) : String.valueOf(textLength));
                tv_post_video_limit.setTextColor(textLength > 300 ? getResources().getColor(R.color.red) : getResources().getColor(R.color.rgb_99));
            }
        });
        tv_choose_fish.setOnClickListener(v -> {
            if (FastClickUtil.isFastClickActivity(TopicListActivity.class.getSimpleName())) {
                return;
            }
            ChooseFishSpeciesActivity.launch(this, false, false);
        });
        img_clear.setOnClickListener(v -> {
            // Clears the fish choice so that later drafts and posts carry none. The transition
            // animates the panel disappearing.
            fishKindBean = null;
            rl_fish_info.setVisibility(View.GONE);
            TransitionManager.beginDelayedTransition((ViewGroup) rl_fish_info.getRootView());
        });
    }

    /**
     * Fills and shows the fish panel. It does nothing when no fish is chosen.
     */
    private void initFishInfo() {
        if (fishKindBean != null) {
            MyGlide.showImage(this, fishKindBean.getSmallFishPic(), img_fish);
            tv_fish_name.setText(fishKindBean.getCommonName());
            tv_other_name.setText(fishKindBean.getFishName());
            rl_fish_info.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Deletes the local video file, clears both media sources, and brings back the add-media
     * buttons.
     */
    private void clearVideoData() {
        if (StringUtils.isNotEmpty(videoPath)) {
            deleteFile(videoPath);
        }
        videoPath = "";
        thumbPath = "";
        youTubePath = "";
        youTubeThumb = "";
        llAdd.setVisibility(View.VISIBLE);
        rlVideoThumb.setVisibility(View.GONE);
    }

    /**
     * Deletes the previous local video before taking the new path. The first frame read sets the
     * preview, and a second frame read is saved as the thumbnail file used for upload and drafts.
     */
    private void getVideoData(Intent intent) {
        if (StringUtils.isNotEmpty(videoPath)) {
            deleteFile(videoPath);
        }
        videoPath = intent.getStringExtra("videoPath");
        Log.d("wu", "onNewIntent: " + videoPath);
        img_video_thumb.setImageBitmap(getLocalVideoBitmap(videoPath));
        thumbPath = AppUtil.saveImageToGallery(getLocalVideoBitmap(videoPath));
        youTubePath = "";
        youTubeThumb = "";
        showVideoThumb();
    }

    private void showVideoThumb() {
        img_video_play.setVisibility(View.VISIBLE);
        rlVideoThumb.setVisibility(View.VISIBLE);
        tvYoutubeTips.setVisibility(View.GONE);
        // Tapping the thumbnail previews the local video. The click is rebound each time, because
        // showYoutubeThumb replaces it with a no-op.
        rlVideoThumb.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                VideoPreviewActivity.launch(PostVideoActivity.this, videoPath, img_video_thumb);
            }
        });
        llAdd.setVisibility(View.GONE);
    }

    private void showYoutubeThumb() {
        img_video_play.setVisibility(View.GONE);
        rlVideoThumb.setVisibility(View.VISIBLE);
        tvYoutubeTips.setVisibility(View.VISIBLE);
        rlVideoThumb.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
            }
        });
        llAdd.setVisibility(View.GONE);
    }

    private void chooseVideo() {
        // Asks for both storage permissions, then opens the crop screen with request code 1. A
        // refusal shows a toast and leaves the media unchanged.
        PermissionUtil.requestPermission("Unable to access album", this, new PermissionUtil.OnPermissionGrantedListener() {
            @Override
            public void OnPermissionGranted(Boolean granted) {
                if (granted) {
                    AliyunSnapVideoParam cropParam = new AliyunSnapVideoParam.Builder()
                            .setSortMode(0)
                            .setNeedRecord(false)
                            .setCropUseGPU(false)
                            .setRatioMode(3)
                            .build();
                    AliyunVideoCropActivity.startCropForResult(PostVideoActivity.this, 1, cropParam);
                } else {
                    showToast("Unable to access album");
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * One subscriber handles all choice events and branches by type. Other event types are
     * ignored.
     */
    @Subscribe
    public void onChooseEvent(Object event) {
        if (event instanceof UserChooseEvent) {
            UserChooseEvent userChooseEvent = (UserChooseEvent) event;
            // A null user means the search was cancelled. The character just before the cursor,
            // the typed '@', is removed.
            if (userChooseEvent.getMessage() == null) {
                int index = et_post_video_content.getSelectionStart();
                Editable edit = et_post_video_content.getText();
                edit.replace(index - 1, index, "");
                return;
            }
            DiscoverPeopleBean discoverPeopleBean = userChooseEvent.getMessage();
            String fullName = discoverPeopleBean.getFullName();
            originRemarkList.add(fullName);
            String fullName1 = fullName.replace(" ", "_");
            int index = et_post_video_content.getSelectionStart();
            // Inserts at the cursor when it lies inside the text, and appends otherwise, including
            // when the cursor is at the end. The cursor moves one character past the inserted name
            // (index + 1 + name length).
            if (index >= 0 && index < et_post_video_content.length()) {
                Editable edit = et_post_video_content.getText();
                edit.insert(index, fullName1 + " ");
                et_post_video_content.setSelection(index + 1 + fullName1.length());
            } else {
                et_post_video_content.append(fullName1 + " ");
            }
            // The underscored name is what appears in the text, so this list, not the original, is
            // what AppUtil matches against the content when posting.
            remarkNameList.add(fullName1);
            remarkIdList.add(discoverPeopleBean.getCustomerId());
        } else if (event instanceof FishChooseEvent) {
            FishChooseEvent fishChooseEvent = (FishChooseEvent) event;
            fishKindBean = fishChooseEvent.getMessage();
            initFishInfo();
        } else if (event instanceof TopicChooseEvent) {
            int index = et_post_video_content.getSelectionStart();
            TopicChooseEvent topicChooseEvent = (TopicChooseEvent) event;
            // A null topic means the topic picker was cancelled, so the '#' typed before the
            // cursor is removed.
            if (topicChooseEvent.getMessage() == null) {
                Editable edit = et_post_video_content.getText();
                edit.replace(index - 1, index, "");
                return;
            }
            TopicBean topicBean = topicChooseEvent.getMessage();
            topicBeanList.add(topicBean);
            String topic = topicBean.getName();
            // Only the name and closing "# " are inserted, because the opening '#' was already
            // typed by the user.
            String setTopic = topic + "# ";
            if (index >= 0 && index < et_post_video_content.length()) {
                Editable edit = et_post_video_content.getText();
                edit.insert(index, setTopic);
                et_post_video_content.setSelection(index + setTopic.length());
            } else {
                et_post_video_content.append(setTopic);
            }
            KeyboardUtil.showKeyboard(this);
        }
    }

    @Override
    public void onBackPressed() {
        // When the text contains any recorded topic, only a leave confirmation is offered, with no
        // draft option, and the screen closes only on "Yes".
        String topicIds = AppUtil.getTopicIds(AppUtil.getText(et_post_video_content), topicBeanList);
        if (!TextUtils.isEmpty(topicIds)) {
            SimpleDialog.leavePostDialog(this, msg -> {
                if (msg.equals("Yes")) {
                    finish();
                }
            });
            return;
        }
        // With empty text and no local video, the screen closes at once. Otherwise the user
        // chooses between saving a draft and discarding, which removes the stored draft and
        // deletes the local video file.
        if (TextUtils.isEmpty(et_post_video_content.getText()) && TextUtils.isEmpty(videoPath)) {
            finish();
        } else {
            SimpleDialog.showSaveDraftDialog(this, content -> {
                if ("save".equals(content)) {
                    saveVideoDraft();
                } else {
                    DraftUtil.removeVideoDraft();
                    deleteFile(videoPath);
                }
                finish();
            });
        }
    }

    /**
     * The draft keeps the mention lists, text, local video and thumbnail paths, and the fish. The
     * privacy level, topics and YouTube link are not among its fields.
     */
    private void saveVideoDraft() {
        DraftVideoBean draftVideoBean = new DraftVideoBean();
        draftVideoBean.setOriginRemarkList(originRemarkList);
        draftVideoBean.setRemarkIdList(remarkIdList);
        draftVideoBean.setRemarkNameList(remarkNameList);
        draftVideoBean.setContent(AppUtil.getText(et_post_video_content));
        draftVideoBean.setVideoPath(videoPath);
        draftVideoBean.setThumbPath(thumbPath);
        if (fishKindBean != null) {
            draftVideoBean.setFishKindBean(fishKindBean);
        }
        DraftUtil.addVideoDraft(draftVideoBean);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only a successful result for request code 0x111 is handled. Its "visibility" extra
            // defaults to 2 when absent.
            if (requestCode == 0x111) {
                int visibility = data.getIntExtra("visibility", 2);
                setPrivacyVisibility(visibility);
            }
        }
    }

    private void setPrivacyVisibility(int visibility) {
        // mPrivacy is updated for any value, but the label changes only for 1, 2 and 3.
        mPrivacy = visibility;
        switch (visibility) {
            case 1:
                tvPrivacy.setText(R.string.social_privacy_followers);
                break;
            case 2:
                tvPrivacy.setText(R.string.social_privacy_everyone);
                break;
            case 3:
                tvPrivacy.setText(R.string.social_privacy_only_me);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取本地视频的一帧图片
     */
    private Bitmap getLocalVideoBitmap(String videoPath) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try { retriever.release(); } catch (java.io.IOException ignored) { }
        }
        return bitmap;
    }

    @Override
    public boolean deleteFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    @Override
    public void showImageKey(ImageKeyBean imageKeyBean) {
        this.imageKeyBean = imageKeyBean;
        // Stores the key for the later video-key request, then uploads the thumbnail file with the
        // image credentials.
        postVideo(thumbPath, imageKeyBean.getImageUploadAuth(), imageKeyBean.getImageUploadAddress());
    }

    @Override
    public void getImageKeyError() {
        commonTitle.hideLoading();
    }

    @Override
    public void showVideoKey(VideoKeyBean videoKeyBean) {
        this.videoKeyBean = videoKeyBean;
        // Stores the key, whose video id goes into the final post, then uploads the video file
        // with the video credentials.
        postVideo(videoPath, videoKeyBean.getVideoUploadAuth(), videoKeyBean.getVideoUploadAddress());
    }

    @Override
    public void getVideoKeyError() {
        commonTitle.hideLoading();
    }

    @Override
    public void showPostLife(PostResultBean postResultBean) {
        if (isFromDraft) {
            // A draft is removed only if this screen was opened from it. A post started from a
            // topic leaves any existing draft in place.
            DraftUtil.removeVideoDraft();
        }
        EventBus.getDefault().post(new PostSuccessEvent("success"));
        commonTitle.hideLoading();
        // The first item id is split on ':' and the second part is taken as the post id, e.g.
        // "x:123" gives "123".
        String[] split = (postResultBean.getItemId().get(0)).split(":");
        Bundle bundle = new Bundle();
        bundle.putString("from", "vlog");
        bundle.putString("postId", split[1]);
        bundle.putSerializable("showDialog", (Serializable) postResultBean.getIntegralTaskViews());
        // Passes the post id and the reward task views to the reminder screen and closes this one.
        startActivityFinish(ReminderActivity.class, bundle);
    }

    @Override
    public void onGetPostLifeError() {
        commonTitle.hideLoading();
    }

    @Override
    public void showTopicList(List<TopicBean> topicBeanList) {
        // An empty list returns without setting an adapter, so the topic row is shown only when
        // there are hot topics.
        if (topicBeanList.size() == 0) return;
        hotTopicAdapter = new HotTopicAdapter(this, topicBeanList);
        recyclerView.setAdapter(hotTopicAdapter);
        recyclerView.setVisibility(View.VISIBLE);
        hotTopicAdapter.setOnItemClickListener(topicBean -> {
            int index = et_post_video_content.getSelectionStart();
            // Hot topics insert the full "#Name# ", because nothing was typed first. They use the
            // same cursor-or-append rule as the event insertions.
            String topic = "#" + topicBean.getName() + "# ";
            Editable editable = et_post_video_content.getText();
            this.topicBeanList.add(topicBean);
            if (index >= 0 && index < et_post_video_content.length()) {
                editable.insert(index, topic);
                et_post_video_content.setSelection(index + topic.length());
            } else {
                et_post_video_content.append(topic);
            }
            KeyboardUtil.showKeyboard(et_post_video_content);
        });
    }

    @Override
    public void getTopicListError() {

    }
}
