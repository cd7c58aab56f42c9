package com.dranerio.telrolio.module.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.Waits;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.module.login.QuestionActivity;
import com.dranerio.telrolio.mvp.api.ILoginApi;
import com.dranerio.telrolio.mvp.vmmodel.api.FishCatchesService;
import com.dranerio.telrolio.mvp.vmmodel.api.IntegralService;
import com.normerex.rxjavahelper.RxJavaHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * A34: opening the task center signs in for the day (the day's credits by the week's sign-in rules), and a done
 * task's reward is claimed once; the survey task opens the survey, whose answers are sent and rewarded; a friend's
 * invitation code rewards the inviter, a wrong code is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        Waits.until(done, 0, 20);
    }

    private static View taskButton(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_do_task);
    }

    @Test
    public void signsInDailyAndClaimsDoneTaskReward() throws Exception {
        UserInfoBean me = Backend.signIn("ann@example.org", "secret1");
        Map<String, Object> fish = new HashMap<>();
        fish.put("fishName", "Largemouth Bass");
        RxJavaHelper.createApi(FishCatchesService.class).postCatch(me.getToken(), me.getCustomerId(), fish).blockingGet();

        TaskCenterActivity tasks = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        TextView points = tasks.findViewById(R.id.tv_point_number);
        TextView days = tasks.findViewById(R.id.tv_sign_days);
        // today's sign-in is counted
        waitFor(() -> days.getText().toString().endsWith(" 1"));
        // the seven sign-in tiles read their days
        assertEquals(tasks.getString(R.string.social_me_task_day, "1"), ((TextView) tasks.findViewById(R.id.csv_1).findViewById(R.id.tv_day)).getText().toString());
        assertEquals(tasks.getString(R.string.social_me_task_day, "7"), ((TextView) tasks.findViewById(R.id.csv_7).findViewById(R.id.tv_day)).getText().toString());
        int before = Integer.parseInt(points.getText().toString());
        // the first day's 5 credits, and the seventh day of the week offers 30
        assertEquals("+" + tasks.getString(R.string.social_me_task_signCredits, "5"),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_point)).getText().toString());
        assertEquals(String.format(Locale.ENGLISH, tasks.getString(R.string.social_me_task_signCredits), 30),
                ((TextView) tasks.findViewById(R.id.csv_7).findViewById(R.id.tv_point)).getText().toString());
        // the last newbie task is the survey
        RecyclerView newbie = tasks.findViewById(R.id.rv_new);
        waitFor(() -> newbie.getAdapter().getItemCount() == 4);
        // on a phone every control is in reach
        assertEquals(Collections.emptyList(), Reach.outOfReach(tasks.getWindow().getDecorView()));
        taskButton(newbie, 3).performClick();
        assertEquals(QuestionActivity.class.getName(), shadowOf(tasks).getNextStartedActivity().getComponent().getClassName());

        // "Publish a catch" is done: its 10-point reward is claimed, then it is closed
        RecyclerView daily = tasks.findViewById(R.id.rv_daily);
        waitFor(() -> daily.getAdapter().getItemCount() == 2);
        assertEquals(tasks.getString(R.string.social_me_task_taskStatusClaim), ((TextView) taskButton(daily, 0)).getText().toString());
        taskButton(daily, 0).performClick();
        waitFor(() -> points.getText().toString().equals(String.valueOf(before + 10)));
        taskButton(daily, 0).performClick();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // the second tap claims nothing more
        assertEquals(before + 10, RxJavaHelper.createApi(ILoginApi.class).initTaskCenter(me.getToken(), me.getCustomerId())
                .blockingFirst().getData().getIntegration());
        assertEquals(tasks.getString(R.string.social_me_task_taskStatusDone), ((TextView) taskButton(daily, 0)).getText().toString());
    }

    @Test
    public void friendsInvitationCodeRewardsInviterAndWrongCodeIsRefused() throws Exception {
        UserInfoBean ann = Backend.signIn("ann@example.org", "secret1");
        TaskCenterActivity annTasks = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        RecyclerView newbie = annTasks.findViewById(R.id.rv_new);
        waitFor(() -> newbie.getAdapter().getItemCount() == 4);
        // "Invite a friend": my code is put on the clipboard to share
        taskButton(newbie, 1).performClick();
        ClipboardManager clipboard = annTasks.getSystemService(ClipboardManager.class);
        waitFor(clipboard::hasPrimaryClip);
        String code = RxJavaHelper.createApi(IntegralService.class).getMyInvitationCod(ann.getToken(), ann.getCustomerId()).blockingGet().getData();
        assertEquals(annTasks.getString(R.string.social_me_task_inviteCodeContent, code), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        int annPoints = points(ann);

        Backend.signIn("bob@example.org", "secret2");
        TaskCenterActivity bobTasks = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        RecyclerView bobNewbie = bobTasks.findViewById(R.id.rv_new);
        waitFor(() -> bobNewbie.getAdapter().getItemCount() == 4);
        taskButton(bobNewbie, 2).performClick();
        Dialog enter = ShadowDialog.getLatestDialog();
        EditText input = enter.findViewById(R.id.tv_input_message);
        // a wrong code is refused and the dialog stays for another try
        input.setText("999999");
        enter.findViewById(R.id.tv_input_confirm).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null && "Invalid invitation code".equals(
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString()));
        assertTrue(enter.isShowing());
        input.setText(code);
        enter.findViewById(R.id.tv_input_confirm).performClick();
        waitFor(() -> !enter.isShowing());
        assertEquals(annPoints + 50, points(ann));
        // the task is done now and its reward can be claimed
        waitFor(() -> bobTasks.getString(R.string.social_me_task_taskStatusClaim).equals(((TextView) taskButton(bobNewbie, 2)).getText().toString()));
    }

    @Test
    public void fullInvitationCodeDigitCanBeRetyped() throws Exception {
        Backend.signIn("bob@example.org", "secret2");
        TaskCenterActivity tasks = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        RecyclerView newbie = tasks.findViewById(R.id.rv_new);
        waitFor(() -> newbie.getAdapter().getItemCount() == 4);
        taskButton(newbie, 2).performClick();
        EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.tv_input_message);
        input.setText("123456");
        // the third digit is selected and typed over
        input.getText().replace(2, 3, "9");
        assertEquals("129456", input.getText().toString());
    }

    @Test
    public void surveyAnswersAreSent() throws Exception {
        UserInfoBean me = Backend.signIn("ann@example.org", "secret1");
        int before = points(me);
        QuestionActivity survey = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        // on a phone every answer and the send button are in reach
        assertEquals(Collections.emptyList(), Reach.outOfReach(survey.getWindow().getDecorView()));
        // one choice in each of the four single-choice questions, one tick in each list
        for (int id : new int[]{R.id.radioButton_1_b, R.id.radioButton_2_a, R.id.radioButton_3_c, R.id.radioButton_4_a,
                R.id.checkBox_5_a, R.id.checkBox_6_b}) {
            survey.findViewById(id).performClick();
        }
        survey.findViewById(R.id.tv_skip).performClick();
        waitFor(() -> points(me) == before + 10);
        waitFor(survey::isFinishing);
    }

    private static int points(UserInfoBean user) {
        return RxJavaHelper.createApi(ILoginApi.class).initTaskCenter(user.getToken(), user.getCustomerId()).blockingFirst().getData().getIntegration();
    }
}
