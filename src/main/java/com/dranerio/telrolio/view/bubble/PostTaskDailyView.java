/*
 * Shows a small tip bubble that points at the daily task bar, but only when the daily task
 * matching a post type has a status other than 2. checkDaily, or one of its two shortcuts, first
 * checks network and login, then fetches the user's task center. getCheckStatus picks the matching
 * task and may call setTrianglePos, which sets the top or bottom pointer and calls show 500 ms
 * later on the main thread. show slides the bubble in and starts startHide, which slides it out
 * and hides it after 3 s.
 */
package com.dranerio.telrolio.view.bubble;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SpanUtils;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.normerex.rxjavahelper.utils.NetWorkUtil;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.TaskBean;
import com.dranerio.telrolio.bean.UserTaskBean;
import com.dranerio.telrolio.mvp.api.ILoginApi;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.SpUtil;

/**
 * desc  发送动态后指向到日常任务栏的浮窗
 */

public class PostTaskDailyView extends LinearLayout {

    private TextView tvText;
    private View triangleTop, triangleBottom;
    /**
     * TOP and BOTTOM are pointer positions for setTrianglePos, while CATCH_CHECK and SPOT_CHECK
     * are task classify values matched in getCheckStatus. BOTTOM and CATCH_CHECK share the value
     * 2, but they go to different parameters, so they never meet.
     */
    public static final int TOP = 1, BOTTOM = 2, CATCH_CHECK = 2, SPOT_CHECK = 5;

    /**
     * Because attachToRoot is true, inflate returns the root it was given, so this field is this
     * layout itself and hiding or animating it acts on the whole bubble.
     */
    private View view;

    public PostTaskDailyView(Context context) {
        this(context, null);
    }

    public PostTaskDailyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostTaskDailyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {


        view = LayoutInflater.from(context).inflate(R.layout.layout_post_task_daily_tips, this, true);
        triangleTop = view.findViewById(R.id.view_top);
        triangleBottom = view.findViewById(R.id.view_bottom);
        tvText = view.findViewById(R.id.tv_text);
        view.setVisibility(View.GONE);
        // Appends the tip text, an 8 px gap, the point icon, another gap and the diamond icon;
        // create() writes the result into tvText.
        SpanUtils spanUtils = SpanUtils.with(tvText);
        spanUtils.append(context.getString(R.string.social_daily_publish_to_win_credits_and_contribution))
                .appendSpace(8)
                .appendImage(R.drawable.ic_icon_point_16)
                .appendSpace(8)
                .appendImage(R.drawable.ic_icon_diamond_24)
                .create();

    }

    /**
     * 指示三角应该指向的位置
     *
     * @param pos 应该摆放的位置
     */
    public void setTrianglePos(int pos) {
        Log.d("dev", "setTrianglePos: ");
        // An unknown pos adds no pointer but still shows the bubble. Nothing here hides a pointer
        // again, so a later call with the other position leaves both visible.
        switch (pos) {
            case TOP:
                TriangleDrawable drawableTop = new TriangleDrawable(TOP, ContextCompat.getColor(getContext(), R.color.green));
                triangleTop.setBackground(drawableTop);
                triangleTop.setVisibility(View.VISIBLE);

                break;
            case BOTTOM:
                TriangleDrawable drawable = new TriangleDrawable(BOTTOM, ContextCompat.getColor(getContext(), R.color.green));
                triangleBottom.setBackground(drawable);
                triangleBottom.setVisibility(View.VISIBLE);
                break;
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> show(), 500);
    }

    /**
     * 显示小浮层
     * 3s 后自动消失
     */
    public void show() {
        view.setVisibility(View.VISIBLE);
        // Slides up from 80 px below to 0 over 300 ms. Hiding leaves translationY at -80, so each
        // show starts again from 80.
        PropertyValuesHolder propertyValuesHolder = PropertyValuesHolder.ofFloat("translationY", 80f, 0);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, propertyValuesHolder);
        animator.setDuration(300);
        animator.start();
        startHide();
    }

    private void startHide() {
        // Uses the calling thread's looper, which is the main looper when show runs from
        // setTrianglePos. After 3000 ms the bubble slides from 0 to -80 px in 300 ms, and GONE is
        // set only when that slide ends.
        new Handler(Looper.myLooper()).postDelayed(() -> {
            PropertyValuesHolder propertyValuesHolder = PropertyValuesHolder.ofFloat("translationY", 0, -80f);
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, propertyValuesHolder);
            animator.setDuration(300);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    setVisibility(GONE);
                }
            });
            animator.start();
        }, 3000);
    }


    /**
     * 检查日常任务状态
     * 此方法会带出界面显示
     *
     * @param showPos  显示位置 ，上边或者下边
     * @param postType 发布的动态的类型
     * @param owner    宿主
     */
    public void checkDaily(LifecycleOwner owner, int showPos, int postType) {
        // When offline or logged out it returns before any request, so the bubble never appears.
        if (!NetWorkUtil.isNetworkAvailable(TelrolioApp.getContext())) {
            return;
        }
        if (!SpUtil.getInstance().getLoginState()) {
            return;
        }
        // Sends the stored token and customer id and binds the result to owner's lifecycle. Errors
        // go only to BaseObserver's handling and show nothing.
        RxJavaHelper.createApi(ILoginApi.class).initTaskCenter(
                SpUtil.getToken(),
                SpUtil.getCustomerId()
        ).compose(Transformer.switchSchedulers())
                .as(Transformer.bindLifecycle(owner))
                .subscribe(new BaseObserver<UserTaskBean>() {
                    @Override
                    protected void onSuccess(UserTaskBean userTaskBean, int code) {
                        getCheckStatus(userTaskBean, showPos, postType);
                    }

                    @Override
                    public void doOnError(Throwable e, int errorCode, String errorMsg) {
                        super.doOnError(e, errorCode, errorMsg);
                    }
                });

    }

    /**
     * 显示小浮层指向图钓
     */
    public void checkDailyNormalCatch(LifecycleOwner owner) {
        checkDaily(owner, TOP, CATCH_CHECK);
    }

    /**
     * 显示小浮层指向点钓
     */
    public void checkDailyNormalSpot(LifecycleOwner owner) {
        checkDaily(owner, TOP, SPOT_CHECK);
    }

    private void getCheckStatus(UserTaskBean userTaskBean, int showPos, int postType) {
        if (userTaskBean.getDailyTaskList() == null || userTaskBean.getDailyTaskList().size() == 0) {
            return;
        }
        // Only the first task whose classify equals postType is judged, and the loop stops after
        // it. Example: with postType 5 and tasks (classify 2, status 0) then (classify 5, status
        // 2), the first is skipped and the second matches, so nothing shows. With status 0
        // instead, the pointer is set at showPos.
        for (TaskBean item : userTaskBean.getDailyTaskList()) {
            if (postType != item.getClassify()) {
                continue;
            }
            if (item.getStatus() != 2) {
                setTrianglePos(showPos);
            }
            break;
        }
    }
}
