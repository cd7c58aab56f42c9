/*
 * Runs a task-center screen: a seven-day sign-in strip, the user's stats and medals, and two task
 * lists whose items route the user to other screens or claim rewards. On creation it builds the
 * presenter, fills the sign strip from the sign-rule response and tries a sign-in. Both a
 * successful and a failed sign-in trigger initTaskCenter, and its showTaskCenter callback stores
 * the UserTaskBean, refreshes every list and only then attaches the click listeners that read it.
 * A task click records the task and position in fields that showMedalList later reads. Any return
 * to the screen through onRestart reloads the whole task center.
 */
package com.dranerio.telrolio.module.task;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;
import com.dranerio.component.CommonTitle;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.TaskAdapter;
import com.dranerio.telrolio.adapter.TaskMedalAdapter;
import com.dranerio.telrolio.base.BindBaseActivity;
import com.dranerio.telrolio.bean.InviteCodeResultBean;
import com.dranerio.telrolio.bean.MedalBean;
import com.dranerio.telrolio.bean.PointRuleBean;
import com.dranerio.telrolio.bean.PostResultBean;
import com.dranerio.telrolio.bean.SignInBean;
import com.dranerio.telrolio.bean.TaskBean;
import com.dranerio.telrolio.bean.UserTaskBean;
import com.dranerio.telrolio.databinding.ActivityTaskCenterBinding;
import com.dranerio.telrolio.dialog.PostTopicDialogFragment;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.dialog.v2.BaseDialog;
import com.dranerio.telrolio.dialog.v2.InputCodeDialog;
import com.dranerio.telrolio.dialog.v2.MessageDialog;
import com.dranerio.telrolio.dialog.v2.ShareInviteCodeDialog;
import com.dranerio.telrolio.module.explore.prize.BoxActivity;
import com.dranerio.telrolio.module.login.QuestionActivity;
import com.dranerio.telrolio.module.main.MainActivity;
import com.dranerio.telrolio.module.person.MyInfoActivity;
import com.dranerio.telrolio.module.person.setting.ClauseWebViewActivity;
import com.dranerio.telrolio.module.post.PostVideoActivity;
import com.dranerio.telrolio.module.post.v2.blog.PostBlogContentActivity;
import com.dranerio.telrolio.module.post.v2.catchs.SelectFishSpeciesActivity;
import com.dranerio.telrolio.module.post.v2.spot.ChooseSpotLocationActivity;
import com.dranerio.telrolio.module.social.FriendActivity;
import com.dranerio.telrolio.module.tackle.MyTackleActivity;
import com.dranerio.telrolio.mvp.api.Api;
import com.dranerio.telrolio.mvp.contract.ILoginContract;
import com.dranerio.telrolio.mvp.presenter.LoginPresenter;
import com.dranerio.telrolio.mvp.vmmodel.api.CustomerService;
import com.dranerio.telrolio.mvp.vmmodel.api.DiscoveryService;
import com.dranerio.telrolio.mvp.vmmodel.api.IntegralService;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.CustomSignView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Implements four presenter view interfaces, so each presenter request made here reports back
 * through one of the show or error callbacks below.
 */
public class TaskCenterActivity extends BindBaseActivity<ActivityTaskCenterBinding> implements ILoginContract.DoSignInView, ILoginContract.GetSignRuleView, ILoginContract.initTaskCenterView, ILoginContract.getTaskMedalListView {

    /**
     * Created in initData and used for every sign-in, rule, task-center and reward request.
     */
    private ILoginContract.Presenter presenter;

    /**
     * Holds csv1 to csv7 in order, so index i is day i+1; both showSignRule and initUserInfo index
     * into it by position.
     */
    private List<CustomSignView> customSignViewList = new ArrayList<>();
    /**
     * The lists below are handed to the adapters once, in initView, and later cleared and refilled
     * in place, so each adapter keeps showing the same list object.
     */
    private List<TaskBean> newTaskBeanList = new ArrayList<>();
    private List<TaskBean> dailyTaskBeanList = new ArrayList<>();
    private List<MedalBean> medalBeanList = new ArrayList<>();

    private TaskAdapter newAdapter;
    private TaskAdapter dailyAdapter;
    private TaskMedalAdapter medalAdapter;

    /**
     * Null until the first showTaskCenter; the listeners that read it are attached only after it
     * is set.
     */
    private UserTaskBean userTaskBean;

    /**
     * The task and adapter position from the latest doTask call; showMedalList reads both, so they
     * must be set before a reward response arrives.
     */
    private TaskBean clickTaskBean;
    private int clickPosition;


    /**
     * Always passes false to the base class, whatever value it is called with.
     */
    @Override
    protected void setStatusBar(boolean onStatus) {
        super.setStatusBar(false);
    }

    @Override
    protected void initData() {
        presenter = new LoginPresenter(this);
    }

    @Override
    protected void initToolBar() {
        // Transparent status bar without fitsSystemWindows, so the layout draws beneath it.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .init();
        // The right-hand title action opens the rules page with the "RULES" key.
        new CommonTitle(this, R.drawable.ic_back, getString(R.string.social_me_task_taskCenter),
                getString(R.string.social_me_task_rules), true)
                .setRightClick(v -> ClauseWebViewActivity.launch(this, "RULES"));

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The sign views are collected before the rule and sign-in requests start, because their
        // callbacks index into this list.
        customSignViewList.addAll(Arrays.asList(mBinding.csv1, mBinding.csv2, mBinding.csv3, mBinding.csv4, mBinding.csv5, mBinding.csv6, mBinding.csv7));
        presenter.getSignRule(SpUtil.getToken(), SpUtil.getCustomerId(), 1, 1);
        // Sign-in is tried on every creation; the task-center load happens in showSignIn or
        // onShowSignInError, not here.
        presenter.doSignIn(SpUtil.getToken(), SpUtil.getCustomerId());
        // The adapters exist from here on, but their item listeners are set only in RegisterClick,
        // once task data has arrived.
        newAdapter = new TaskAdapter(this, newTaskBeanList);
        mBinding.rvNew.setAdapter(newAdapter);
        dailyAdapter = new TaskAdapter(this, dailyTaskBeanList);
        mBinding.rvDaily.setAdapter(dailyAdapter);
        medalAdapter = new TaskMedalAdapter(this, medalBeanList);
        mBinding.rvMedal.setAdapter(medalAdapter);

        mBinding.cdSignIn.requestFocusFromTouch();
        mBinding.cdSignIn.requestFocus();
    }

    /**
     * Runs on every showTaskCenter, replacing the previous listeners; the lambdas read the
     * userTaskBean field at click time, so they always use the latest response.
     */
    protected void RegisterClick() {
        // The points row passes type 1 with the integration value and the contribution row type 4
        // with the contribution value, along with the same name and icon.
        mBinding.rlJiFen.setOnClickListener(v -> ActiveRecordListActivity.launch(this, 1,
                userTaskBean.getFullName(), userTaskBean.getIcon(), userTaskBean.getIntegration()));
        mBinding.rlGongXian.setOnClickListener(v -> ActiveRecordListActivity.launch(this, 4,
                userTaskBean.getFullName(), userTaskBean.getIcon(), userTaskBean.getContribution()));
        mBinding.cmv1.setOnClickListener(v -> ActiveRecordListActivity.launch(this, 2));
        mBinding.cmv2.setOnClickListener(v -> ActiveRecordListActivity.launch(this, 3));
        newAdapter.setOnItemClickListener((p, t) -> doTask(t, p));
        dailyAdapter.setOnItemClickListener((p, t) -> doTask(t, p));
        // Only medal positions 0 and 1 respond; 0 pairs with type 2 and the empirical value, 1
        // with type 3 and liveness, the same types cmv1 and cmv2 are set up with below. Any other
        // position does nothing.
        medalAdapter.setOnItemClickListener(p -> {
            if (p == 0)
                MedalViewPagerActivity.launch(this, medalBeanList.get(0), 2, userTaskBean.getEmpirical(), userTaskBean);
            else if (p == 1)
                MedalViewPagerActivity.launch(this, medalBeanList.get(1), 3, userTaskBean.getLiveness(), userTaskBean);
        });
    }

    /**
     * The parameter shadows the field of the same name; the two hold the same object when called
     * from showTaskCenter.
     */
    private void initUserInfo(UserTaskBean userTaskBean) {

        MyGlide.showCircleImage(this, userTaskBean.getIcon(), mBinding.imgUserHeader);
        mBinding.tvUserName.setText(userTaskBean.getFullName());
        mBinding.tvPointNumber.setText(String.valueOf(userTaskBean.getIntegration()));
        mBinding.tvExpNumber.setText(String.valueOf(userTaskBean.getContribution()));
        mBinding.tvSignDays.setText(String.format(Locale.ENGLISH, getString(R.string.social_me_task_signDays), "" + userTaskBean.getTotalSignin()));
        mBinding.cmv1.initMedalInfo(userTaskBean, 2);
        mBinding.cmv2.initMedalInfo(userTaskBean, 3);
        // Marks the first totalSignin views as signed, e.g. a total of 3 marks csv1 to csv3; the
        // total must not exceed seven, the size of the list.
        for (int i = 0; i < userTaskBean.getTotalSignin(); i++) {
            customSignViewList.get(i).showSignStatus(true);
        }

        // The newbie card is filled and shown only while some newbie task is not at status 2; when
        // all are, this step leaves the list and the card's visibility unchanged.
        if (!isNewbieTaskDone(userTaskBean.getNewbieTaskList())) {
            newTaskBeanList.clear();
            newTaskBeanList.addAll(userTaskBean.getNewbieTaskList());
            mBinding.cvNew.setVisibility(View.VISIBLE);
            newAdapter.notifyDataSetChanged();
        }
        dailyTaskBeanList.clear();
        dailyTaskBeanList.addAll(userTaskBean.getDailyTaskList());
        // Daily tasks with classify 27 or 28 get their iterative status forced to false after each
        // refresh, before the adapter redraws.
        for (TaskBean dailyTaskBean : dailyTaskBeanList) {
            if (dailyTaskBean.getClassify() == 27 || dailyTaskBean.getClassify() == 28) {
                dailyTaskBean.setIterativeStatus(false);
            }
        }
        dailyAdapter.notifyDataSetChanged();
        medalBeanList.clear();
        medalBeanList.addAll(userTaskBean.getMedalBeanList());
        medalAdapter.notifyDataSetChanged();
    }


    /**
     * The task is saved before the status check, so even a status-2 click overwrites clickTaskBean
     * and clickPosition.
     */
    private void doTask(TaskBean taskBean, int position) {
        clickTaskBean = taskBean;
        clickPosition = position;
        // Status 2 is the state isNewbieTaskDone counts as finished, so such clicks do nothing.
        if (taskBean.getStatus() == 2) {
            return;
        }
        if (taskBean.getStatus() == 0) {
            // Each classify code maps to a destination; several codes share one, and any code not
            // listed falls through with no action.
            switch (taskBean.getClassify()) {
                case 25:
                    verifyAccount();
                    break;
                case 20:
                case 27:
                case 31:
                    startNewActivity(MainActivity.class);
                    break;
                case 28:
                    startNewActivity(MyTackleActivity.class);
                    break;
                case 30:
                    followTelrolio();
                    break;
                case 32:
                    startNewActivity(PostVideoActivity.class);
                    break;
                case 29:
                    startNewActivity(QuestionActivity.class);
                    break;
                case 18:
                case 19:
                    // Classify 18 and 19 close this screen instead of opening another.
                    finish();
                    break;
                case 5:
                case 16:
                    ChooseSpotLocationActivity.launchFormSpot(this);
                    break;
                case 2:
                case 15:
                    startNewActivity(SelectFishSpeciesActivity.class);
                    break;
                case 17:
                case 6:
                    startNewActivity(PostVideoActivity.class);
                    break;
                case 7:
                    startNewActivity(PostBlogContentActivity.class);
                    break;
                case 21:
                case 22:
                    showPostDialog();
                    break;
                case 26:
                    shoInputCode();
                    break;
                case 33:
                    BoxActivity.launch(this);
                    break;
                case 13:
                case 14:
                    MyInfoActivity.launch(this, null);
                    break;
            }
        } else if (taskBean.getStatus() == 1) {
            // Status 1 sends a reward claim for the task's id and type; the response is handled in
            // showMedalList.
            presenter.getReward(SpUtil.getToken(), SpUtil.getCustomerId(), taskBean.getTaskId(), taskBean.getTaskType());
        }
    }

    /**
     * Asks for confirmation, then calls the follow endpoint; cancelling sends nothing.
     */
    private void followTelrolio() {
        new MessageDialog.Builder(this)
                .setMessage("Follow Telrolio Official?")
                .setConfirm(R.string.social_universal_follow)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        RxJavaHelper.createApi(DiscoveryService.class).getFocusTelrolioOfficial(SpUtil.getToken(), SpUtil.getCustomerId())
                                .compose(Transformer.singleOnMainThread())
                                .as(Transformer.bindLifecycle(TaskCenterActivity.this))
                                .subscribe(new BaseSingleObserver<PostResultBean>() {
                                    @Override
                                    public void onResponse(PostResultBean result) {
                                        // The reward dialog needs a non-null result, but the
                                        // task-center refresh and the toast run either way.
                                        if (result != null) {
                                            SimpleDialog.showMultiDialog(TaskCenterActivity.this, result.getIntegralTaskViews());
                                        }
                                        presenter.initTaskCenter(SpUtil.getToken(), SpUtil.getCustomerId());
                                        showToast(getString(R.string.social_feed_type_following));
                                    }

                                    @Override
                                    public void onFail(int statusCode, String retMsg) {
                                        showToast(retMsg);
                                    }
                                });
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    /**
     * Auto-dismiss is off so the code dialog stays open; useCode closes it only when the server
     * accepts the code.
     */
    private void shoInputCode() {
        new InputCodeDialog.Builder(this)
                .setAutoDismiss(false)
                .setListener((InputCodeDialog.OnListener) (dialog, code) -> {
                    useCode(dialog, code);
                }).show();
    }

    /**
     * On failure the dialog stays open with only a toast, so the user can enter another code.
     */
    private void useCode(BaseDialog dialog, String code) {
        RxJavaHelper.createApi(IntegralService.class).useInvitationCode(SpUtil.getToken(), SpUtil.getCustomerId(), code)
                .compose(Transformer.singleOnMainThread())
                .as(Transformer.bindLifecycle(this))
                .subscribe(new BaseSingleObserver<InviteCodeResultBean>() {
                    @Override
                    public void onResponse(InviteCodeResultBean result) {
                        dialog.dismiss();
                        SimpleDialog.showMultiDialog(TaskCenterActivity.this, result.getIntegralTaskViews());
                        // The reload brings in the updated task state after the code has been
                        // redeemed.
                        presenter.initTaskCenter(SpUtil.getToken(), SpUtil.getCustomerId());
                    }

                    @Override
                    public void onFail(int statusCode, String retMsg) {
                        showToast(retMsg);
                    }
                });
    }

    /**
     * The invite code is fetched only when the account is not frozen, giving the chain
     * verifyAccount, getInviteCode, showInviteCode.
     */
    private void verifyAccount() {
        RxJavaHelper.createApi(CustomerService.class).queryFrozen(SpUtil.getToken(), SpUtil.getCustomerId())
                .compose(Transformer.singleOnMainThread())
                .as(Transformer.bindLifecycle(this))
                .subscribe(new BaseSingleObserver<Boolean>() {
                    @Override
                    public void onResponse(Boolean frozen) {
                        if (!frozen) {
                            getInviteCode();
                        } else {
                            showToast("Your account has been frozen");
                        }
                    }

                    @Override
                    public void onFail(int statusCode, String retMsg) {
                        showToast(retMsg);
                    }
                });
    }

    private void getInviteCode() {
        RxJavaHelper.createApi(IntegralService.class).getMyInvitationCod(SpUtil.getToken(), SpUtil.getCustomerId())
                .compose(Transformer.singleOnMainThread())
                .as(Transformer.bindLifecycle(this))
                .subscribe(new BaseSingleObserver<String>() {
                    @Override
                    public void onResponse(String code) {
                        showInviteCode(code);
                    }

                    @Override
                    public void onFail(int statusCode, String retMsg) {
                        showToast(retMsg);
                    }
                });
    }

    /**
     * Builds the share text from a string resource with the code filled in, and copies it to the
     * clipboard before the dialog opens, whatever channel is picked afterwards.
     */
    private void showInviteCode(String code) {
        String basicUrl = Api.BASE_URL;
        String shareCode = getString(R.string.social_me_task_inviteCodeContent,
                code);
        ClipData clip = ClipData.newPlainText("Telrolio_Invite_Code", shareCode);
        ClipboardManager cm = ContextCompat.getSystemService(this, ClipboardManager.class);
        // getSystemService can return null, so the copy is skipped rather than throwing.
        if (cm != null) {
            cm.setPrimaryClip(clip);
        }

        new ShareInviteCodeDialog.Builder(this)
                .setCode(code)
                .setOnListener(type -> {
                    if (type.equals("friend")) {
                        FriendActivity.doShareText(this, shareCode);
                    } else if (type.equals("facebook")) {
                        // The Facebook dialog reports through shareCallback, with a new
                        // CallbackManager created for each share.
                        ShareDialog shareDialog = new ShareDialog(this);
                        shareDialog.registerCallback(CallbackManager.Factory.create(), shareCallback);
                        ShareLinkContent linkContent = new ShareLinkContent.Builder().build();
                        shareDialog.show(linkContent);
                    } else if (type.equals("twitter")) {
                        final TweetComposer.Builder builder = new TweetComposer.Builder(this)
                                .text(shareCode);
                        builder.show();
                    } else if (type.equals("whatsapp")) {
                        checkAppInstalled(shareCode);
                    }
                }).show();

    }

    /**
     * Checks that the package is present before launching, and also catches a failed launch, so
     * both cases end in the same toast.
     */
    private void checkAppInstalled(String shareCode) {
        boolean isExist = SimpleDialog.checkAppInstalled(this, "com.whatsapp");
        if (isExist) {
            try {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TITLE, "Hello Telrolio");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareCode);
                sendIntent.setType("text/plain");
                //跳转到指定的软件
                sendIntent.setPackage("com.whatsapp");
                startActivity(sendIntent);
            } catch (Exception e) {
                e.printStackTrace();
                showToast("WhatsApp not installed");
            }
        } else {
            showToast("WhatsApp not installed");
        }
    }

    private void showPostDialog() {
        PostTopicDialogFragment.newInstance(null).show(getSupportFragmentManager(), "post_dialog");
    }

    /**
     * An empty list counts as done, which keeps the newbie card hidden; any task whose status is
     * not 2 makes the method return false at once.
     */
    private boolean isNewbieTaskDone(List<TaskBean> taskBeanList) {
        if (taskBeanList.size() == 0) {
            return true;
        }
        for (TaskBean taskBean : taskBeanList) {
            if (taskBean.getStatus() != 2) {
                return false;
            }
        }
        return true;
    }


    /**
     * Shows the sign-in dialog with a callback that opens the reward views, then reloads the task
     * center.
     */
    @Override
    public void showSignIn(SignInBean signInBean) {
        SimpleDialog.showSignInDialog(this, signInBean, () -> SimpleDialog.showMultiDialog(this, signInBean.getIntegralTaskViews()));
        presenter.initTaskCenter(SpUtil.getToken(), SpUtil.getCustomerId());
    }

    @Override
    public void onShowSignInError(int errorCode) {
        presenter.initTaskCenter(SpUtil.getToken(), SpUtil.getCustomerId());
    }

    @Override
    public void showSignRule(List<PointRuleBean> pointRuleBeanList) {
        // Rule i configures sign view i; a list longer than seven entries would overrun
        // customSignViewList.
        for (int i = 0; i < pointRuleBeanList.size(); i++) {
            customSignViewList.get(i).initInfo(pointRuleBeanList.get(i));
        }
    }

    @Override
    public void onShowSignRuleError(int errorCode) {

    }

    @Override
    public void showTaskCenter(UserTaskBean userTaskBean) {
        // The field is set before RegisterClick, because the listeners read it when clicked.
        this.userTaskBean = userTaskBean;
        initUserInfo(userTaskBean);
        RegisterClick();
    }

    @Override
    public void showTaskCenterError(int errorCode) {

    }

    /**
     * Reloads after returning from any screen that doTask opened, so completed tasks show their
     * new status.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        presenter.initTaskCenter(SpUtil.getToken(), SpUtil.getCustomerId());
    }

    @Override
    public void showMedalList(PostResultBean taskReward) {
        SimpleDialog.showMultiDialog(this, taskReward.getIntegralTaskViews());
        if (clickTaskBean.getTaskType() == 1) {
            clickTaskBean.setStatus(2);

            newAdapter.notifyItemChanged(clickPosition,"new");
        }
        presenter.initTaskCenter(SpUtil.getToken(), SpUtil.getCustomerId());
    }

    @Override
    public void showMedalListError(int errorCode) {

    }

    /**
     * Set up at construction and registered on each Facebook share dialog; success shows a toast,
     * a cancel is ignored and an error is only logged.
     */
    private FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {
            showToast(getString(R.string.social_universal_successfully));
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onError(FacebookException error) {
            Log.d("Facebook", String.format(Locale.ENGLISH, "Error: %s", error.toString()));
        }

    };
}
