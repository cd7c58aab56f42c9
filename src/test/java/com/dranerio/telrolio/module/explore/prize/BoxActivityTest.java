package com.dranerio.telrolio.module.explore.prize;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.Waits;
import com.dranerio.telrolio.bean.LuckyDrawPrizeListBean;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.mvp.vmmodel.api.CustomerService;
import com.dranerio.telrolio.mvp.vmmodel.api.GameService;
import com.normerex.rxjavahelper.RxJavaHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * A35: a coupon box draw is paid with points, its prize becomes a coupon, and a draw with too few points is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class BoxActivityTest {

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

    private static String text(BoxActivity box, int id) {
        return ((TextView) box.findViewById(id)).getText().toString();
    }

    @Test
    public void drawIsPaidWithPointsAndItsPrizeBecomesCoupon() throws Exception {
        // a new account starts with 20 points
        UserInfoBean me = Backend.signIn("ann@example.org", "secret1");

        BoxActivity box = Robolectric.buildActivity(BoxActivity.class).setup().get();
        waitFor(() -> "20".equals(text(box, R.id.tv_credit)));
        assertEquals("20", text(box, R.id.tv_contribution));
        // on a phone every control is in reach
        assertEquals(Collections.emptyList(), Reach.outOfReach(box.getWindow().getDecorView()));

        // one draw from the coupon box costs 10 credits and 5 contribution (taps come at a
        // user's pace: the screen drops a tap within 800 ms of the one before, also across screens)
        Thread.sleep(850);
        box.findViewById(R.id.btn_luckdrawOne).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> "10".equals(text(box, R.id.tv_credit)));
        assertEquals("15", text(box, R.id.tv_contribution));
        assertEquals(10, RxJavaHelper.createApi(CustomerService.class)
                .getSocialUserInfo(me.getToken(), me.getCustomerId(), me.getCustomerId(), true).blockingGet().getData().getIntegration());

        // the prize is redeemed as a coupon
        Dialog won = ShadowDialog.getLatestDialog();
        won.findViewById(R.id.tv_go_amazon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm).performClick();
        GameService game = RxJavaHelper.createApi(GameService.class);
        waitFor(() -> game.getMyPrizeBaitList(me.getToken(), me.getCustomerId()).blockingGet().getData().get(0).getList().get(0).getHasCoupon() == 0);
        List<LuckyDrawPrizeListBean> prizes = game.getMyPrizeBaitList(me.getToken(), me.getCustomerId()).blockingGet().getData();
        assertEquals(0, game.getMyBaitPrizeDetail(me.getToken(), me.getCustomerId(), prizes.get(0).getList().get(0).getId())
                .blockingGet().getData().isAvailable());

        // 10 credits left: five draws (45 credits) are refused
        Thread.sleep(850);
        box.findViewById(R.id.btn_luckdrawFive).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(box.getString(R.string.social_box_not_enough_credits_contribution),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString());
        assertEquals("10", text(box, R.id.tv_credit));
        assertEquals(10, RxJavaHelper.createApi(CustomerService.class)
                .getSocialUserInfo(me.getToken(), me.getCustomerId(), me.getCustomerId(), true).blockingGet().getData().getIntegration());

        // the tackle box tab asks the tackle box's price, the coupon tab its own again
        box.findViewById(R.id.rb_normal).performClick();
        assertEquals("10", text(box, R.id.tv_consume_one_contribution));
        assertEquals("45", text(box, R.id.tv_consume_five_contribution));
        box.findViewById(R.id.rb_amazon).performClick();
        assertEquals("5", text(box, R.id.tv_consume_one_contribution));
    }
}
