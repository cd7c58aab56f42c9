/*
 * Shows the confirmation screen after a catch is posted or a ranking is joined, with links to the
 * post detail, the home screen and, for some catches, a follow-up ranking step. The three
 * launchers pack one bundle under the intent extra "bundle". They differ only in the "from" tag
 * and in whether a catchMap is attached. initData reads the bundle back and wires the buttons, and
 * initCatch decides whether the next button appears. The back key is disabled, so every way off
 * this screen goes through a button that finishes it.
 */
package com.dranerio.telrolio.module.post.v2.catchs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.base.mvvm.NoViewModel;
import com.dranerio.telrolio.bean.IntegralTaskViewsBean;
import com.dranerio.telrolio.databinding.ActivityReminderBinding;
import com.dranerio.telrolio.module.main.MainActivity;
import com.dranerio.telrolio.module.social.CatchDetailActivity;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CatchReminderActivity extends BaseVMActivity<ActivityReminderBinding, NoViewModel> {
    private String postId;
    /**
     * A third value, joinRank, comes from launchRanking and changes which detail screen the detail
     * link opens.
     */
    private String from; //catch（拳获提交） catch_fast（快速拳获提交）
    private List<IntegralTaskViewsBean> showDialogBeanList = new ArrayList<>();
    private Map<String, Object> catchMap;


    public static void launchCatch(Context context, String postid, Map<String, Object> maps, List<IntegralTaskViewsBean> list) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "catch");
        bundle.putString("postId", postid);
        // These casts throw ClassCastException unless the caller's list and map are Serializable
        // implementations, such as ArrayList and HashMap.
        bundle.putSerializable("showDialog", (Serializable) list);
        bundle.putSerializable("catchMap", (Serializable) maps);
        context.startActivity(new Intent(context, CatchReminderActivity.class)
                .putExtra("bundle", bundle));
    }

    public static void launchCatchFast(Context context, String postid, Map<String, Object> maps, List<IntegralTaskViewsBean> list) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "catch_fast");
        bundle.putString("postId", postid);
        bundle.putSerializable("showDialog", (Serializable) list);
        bundle.putSerializable("catchMap", (Serializable) maps);
        context.startActivity(new Intent(context, CatchReminderActivity.class)
                .putExtra("bundle", bundle));
    }

    /**
     * No catchMap is passed, so initData never calls initCatch and the next button stays hidden
     * after joining a ranking.
     */
    public static void launchRanking(Context context, String postid, List<IntegralTaskViewsBean> list) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "joinRank");
        bundle.putString("postId", postid);
        bundle.putSerializable("showDialog", (Serializable) list);
        context.startActivity(new Intent(context, CatchReminderActivity.class)
                .putExtra("bundle", bundle));
    }


    @Override
    protected void initToolBar() {
        new CommonTitle(this, 0, getString(R.string.social_post_reminder_title), 0, false);
    }

    @Override
    protected void initData() {
        super.initData();
        from = getIntent().getBundleExtra("bundle").getString("from");
        postId = getIntent().getBundleExtra("bundle").getString("postId");
        // Unchecked casts back from the bundle; the values keep whatever types the launcher
        // serialized.
        showDialogBeanList = (List<IntegralTaskViewsBean>) getIntent().getBundleExtra("bundle").getSerializable("showDialog");
        catchMap = (Map<String, Object>) getIntent().getBundleExtra("bundle").getSerializable("catchMap");

        mBinding.imgReminderHint.setImageResource(R.drawable.posthint_catch);
        mBinding.tvReminderHint.setText(R.string.social_post_posted);
        //是否展示拳获更详细的内容提交
        if (catchMap != null) {
            initCatch();
        }
        // A joinRank post opens through launchPostAct and a catch post through launch; in both
        // cases this screen is finished afterwards.
        mBinding.tvReminderDetail.setOnClickListener(v -> {
            if(from.equals("joinRank")){
                CatchDetailActivity.launchPostAct(CatchReminderActivity.this, postId);
            }else{
                CatchDetailActivity.launch(CatchReminderActivity.this, postId);
            }
            finish();
        });
        mBinding.tvReminderHome.setOnClickListener(v -> {
            startActivityFinish(MainActivity.class);
        });
        mBinding.tvExpText.setText(AppUtil.getExpText(showDialogBeanList));
    }

    private void initCatch() {
        // fishId is read as the fish name and compared with "specialunknown" below; a value that
        // is not a String would fail this cast.
        String fishName = (String) catchMap.get("fishId");
        String fishLength;
        // A missing size key becomes an empty string, which the emptiness check below treats as an
        // unfilled size.
        if (catchMap.containsKey("fishLength")) {
            fishLength = String.valueOf(catchMap.get("fishLength"));
        } else {
            fishLength = "";
        }
        String fishWeight;
        if (catchMap.containsKey("fishWeight")) {
            fishWeight = String.valueOf(catchMap.get("fishWeight"));
        } else {
            fishWeight = "";
        }

        // Unboxing needs an Integer under visibility; a missing key throws NullPointerException
        // before any of the checks below run.
        int visibility = (int) catchMap.get("visibility");

        if ("specialunknown".equals(fishName)) {
            //未知鱼种不展示补充情况
            return;
        }

        // Only the normal catch flow needs a size. A catch_fast post with no length or weight
        // still gets the next button, because JoinRankActivity.launchFast takes no sizes.
        if (from.equals("catch") && StringUtils.isEmpty(fishLength) && StringUtils.isEmpty(fishWeight)) {
            //拳获不填写大小不展示
            return;
        }
        //其他情况一律展示 快速拳获，未知除外

        mBinding.tvReminderNext.setVisibility(View.VISIBLE);
        // Any other from value only finishes the screen.
        mBinding.tvReminderNext.setOnClickListener(v -> {
            if (from.equals("catch")) {
                JoinRankActivity.launch(CatchReminderActivity.this, postId, fishLength, fishWeight, visibility);
            } else if ("catch_fast".equals(from)) {
                JoinRankActivity.launchFast(CatchReminderActivity.this, postId, visibility);
            }
            finish();
        });
        mBinding.tvReminderHint.setText(R.string.social_post_posted);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * With an empty body the back key does nothing, so the user leaves only through the detail,
     * home or next buttons.
     */
    @Override
    public void onBackPressed() {

    }
}
