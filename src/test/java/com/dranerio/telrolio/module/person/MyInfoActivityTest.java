/*
 * Drives the profile editor against a stub server, signing in inside each test. The first test
 * changes the name, feeds an avatar and a method choice back as activity results, picks a city
 * through the search screen, and saves. It then reads the profile and a user search back from the
 * server. The second test enters a blank name and an introduction, then checks that the save is
 * refused with a toast, that the screen stays open, and that the server still holds the old
 * values. Every other screen is built by hand from the intent that the editor recorded.
 */
package com.dranerio.telrolio.module.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.Waits;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.bean.UserInfoDetailBean;
import com.dranerio.telrolio.module.explore.city.SelectCityActivity;
import com.dranerio.telrolio.mvp.vmmodel.api.CustomerService;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dranerio.telrolio.mvp.api.IPostApi;
import com.normerex.rxjavahelper.RxJavaHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * A32: edit my profile: a new avatar, name and city and two favourite fishing methods are saved; an empty
 * name is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class MyInfoActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Unlike the other tests in this package, this one passes 0 and 20 to Waits.until and declares
     * InterruptedException.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        Waits.until(done, 0, 20);
    }

    /**
     * The list is measured and laid out at a fixed 1080x1920 so that view holders exist. Before
     * any layout, findViewHolderForAdapterPosition returns null, so position must fall within the
     * rows that fit. The looper is then idled so that work posted by the click runs before the
     * caller checks anything.
     */
    private static void clickRow(RecyclerView list, int position) {
        // A measure spec of 0 is UNSPECIFIED with size 0, so the list measures its children at
        // their own size.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savesAvatarNameCityAndMethods() throws Exception {
        UserInfoBean me = Backend.signIn("ann@example.org", "secret1");
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(info);
        EditText name = info.findViewById(R.id.et_personal_name);
        // The name field is filled asynchronously from the server, so the test waits for the
        // account's current name before it edits.
        waitFor(() -> "Ann Lee".equals(name.getText().toString()));
        assertEquals(Collections.emptyList(), Reach.outOfReach(info.getWindow().getDecorView()));
        name.setText("Ann Smith");

        // avatar: the gallery returns a photo
        info.findViewById(R.id.img_personal_header).performClick();
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        File photo = File.createTempFile("avatar", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // The gallery result goes back to the editor with the request code recorded at the click.
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));

        // city: searched and picked in the city list
        info.findViewById(R.id.ll_personal_city).performClick();
        // The city screen is started with a plain intent, not for a result. Unlike the avatar and
        // methods, no result is fed back by hand before the city text is checked.
        Intent cityIntent = shadow.getNextStartedActivity();
        assertEquals(SelectCityActivity.class.getName(), cityIntent.getComponent().getClassName());
        SelectCityActivity city = Robolectric.buildActivity(SelectCityActivity.class, cityIntent).setup().get();
        city.findViewById(R.id.img_title_right).performClick();
        ((EditText) city.findViewById(R.id.et_common_search)).setText("Seattle");
        // Advances the main looper clock by 600 ms so that delayed work posted after typing runs
        // and the search can start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        RecyclerView results = city.findViewById(R.id.rlv_search);
        // The search results arrive asynchronously, so the test waits until at least one row
        // exists before clicking the first.
        waitFor(() -> results.getAdapter().getItemCount() > 0);
        assertEquals(Collections.emptyList(), Reach.outOfReach(city.getWindow().getDecorView()));
        clickRow(results, 0);
        assertTrue(city.isFinishing());
        assertEquals("Seattle", ((TextView) info.findViewById(R.id.tv_personal_city)).getText().toString());

        // favourite methods: two picked
        info.findViewById(R.id.ll_fishing_method).performClick();
        ShadowActivity.IntentForResult methodsIntent = shadow.getNextStartedActivityForResult();
        FishMethodChooseActivity methods = Robolectric.buildActivity(FishMethodChooseActivity.class, methodsIntent.intent).setup().get();
        RecyclerView list = methods.findViewById(R.id.rlv_methods);
        // At least two rows are needed, because positions 0 and 1 are both clicked below.
        waitFor(() -> list.getAdapter().getItemCount() >= 2);
        assertEquals(Collections.emptyList(), Reach.outOfReach(methods.getWindow().getDecorView()));
        clickRow(list, 0);
        clickRow(list, 1);
        methods.findViewById(R.id.tv_title_right).performClick();
        waitFor(methods::isFinishing);
        // Robolectric does not pass one built activity's result to another, so the methods
        // screen's result code and intent are copied into the editor by hand.
        shadow.receiveResult(methodsIntent.intent, shadowOf(methods).getResultCode(), shadowOf(methods).getResultIntent());
        // The methods field shows the count of chosen methods, here the two rows clicked.
        assertEquals("2", ((TextView) info.findViewById(R.id.tv_fishing_method)).getText().toString());

        info.findViewById(R.id.tv_title_right).performClick();
        waitFor(info::isFinishing);
        // The saved profile is read back from the server, not from the screen, after the editor
        // has finished.
        UserInfoDetailBean saved = RxJavaHelper.createApi(CustomerService.class)
                .getSocialUserInfo(me.getToken(), me.getCustomerId(), me.getCustomerId(), false).blockingGet().getData();
        assertEquals("Ann Smith", saved.getFullName());
        // lists of people (chat, likes, comments, notices) show the new name too
        assertEquals("Ann Smith", RxJavaHelper.createApi(IPostApi.class).getUserList(me.getToken(), me.getCustomerId(), "ann@example.org", 1, 20)
                .blockingFirst().getData().get(0).getFullName());
        assertEquals("Seattle", saved.getCity());
        assertEquals(2, saved.getMethodNum());
        // The icon URL must point at this test's stub server port, which shows the picked photo
        // was uploaded there.
        assertTrue(saved.getIcon().startsWith("http://127.0.0.1:" + server.port() + "/"));
    }

    @Test
    public void emptyNameIsRefusedAndNothingIsSaved() throws Exception {
        UserInfoBean me = Backend.signIn("ann@example.org", "secret1");
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        EditText name = info.findViewById(R.id.et_personal_name);
        waitFor(() -> "Ann Lee".equals(name.getText().toString()));
        // The name is whitespace only, so the refusal must also cover blank text, not just an
        // empty field.
        name.setText("  ");
        ((EditText) info.findViewById(R.id.et_personal_introduction)).setText("Bass and pike");

        info.findViewById(R.id.tv_title_right).performClick();
        // A single idle is enough here: the refusal needs no server call, so its toast is already
        // the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(info.getString(R.string.social_me_personInfo_toast_enterName),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString());
        // A refused save must leave the editor open.
        assertFalse(info.isFinishing());
        UserInfoDetailBean saved = RxJavaHelper.createApi(CustomerService.class)
                .getSocialUserInfo(me.getToken(), me.getCustomerId(), me.getCustomerId(), false).blockingGet().getData();
        assertEquals("Ann Lee", saved.getFullName());
        assertNull(saved.getDescription());
    }
}
