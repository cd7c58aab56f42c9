package com.dranerio.telrolio.module.luramate.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.Waits;
import com.dranerio.telrolio.bean.PostResultBean;
import com.dranerio.telrolio.module.luramate.FishModeFragment;
import com.dranerio.telrolio.module.luramate.LuraMateActivity;
import com.dranerio.telrolio.module.luramate.LuramateViewModel;
import com.dranerio.telrolio.module.luramate.room.LuramateDataBase;
import com.dranerio.telrolio.module.luramate.room.bean.LuramateSpotViewsBean;
import com.dranerio.telrolio.module.post.PickedPhotos;
import com.dranerio.telrolio.module.spot.DeviceList;
import com.dranerio.telrolio.mvp.api.ILuramateApi;
import com.dranerio.telrolio.util.SpUtil;
import com.luck.picture.lib.config.PictureMimeType;

import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * D34: a spot posted from a Lure Mate journey reaches the server, reads back by its id and is kept on the phone;
 * with a catch posted too, both stay the angler's on the map through the sync that follows, and the spot opens and edits.
 */
@RunWith(RobolectricTestRunner.class)
public class PostPointFragmentTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.signIn("post@example.com", "secret12");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static byte[] snapshot() {
        // the map screenshot the journey map hands over
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void postedSpotReadsBackFromServer() throws Exception {
        LuraMateActivity lure = Robolectric.buildActivity(LuraMateActivity.class, DeviceList.enter("Lure Mate")).setup().get();
        LuramateViewModel model = new ViewModelProvider(lure).get(LuramateViewModel.class);
        PostPointFragment post = PostPointFragment.newInstanceSpot(snapshot(), 30.5, 114.3, "0.0", null);
        post.show(lure.getSupportFragmentManager(), "post");
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) post.getView().findViewById(R.id.et_post_point)).setText("Reeds by the inlet");
        post.getView().findViewById(R.id.tv_post).performClick();
        Waits.until(() -> model.mPostResultBean.getValue() != null, 0, 50);
        PostResultBean result = model.mPostResultBean.getValue();
        assertNotNull(result);
        // the spot is kept on the phone too, and then the sheet closes
        Waits.until("the post sheet to close once the spot is stored", () -> !post.isAdded(), 0, 50);

        LuramateSpotViewsBean spot = com.normerex.rxjavahelper.RxJavaHelper.createApi(ILuramateApi.class)
                .luremateSpotDetail(SpUtil.getToken(), SpUtil.getCustomerId(), result.getItemId().get(0))
                .blockingGet().getData();
        assertEquals("Reeds by the inlet", spot.getContent());
        assertEquals(30.5, spot.getLatitude(), 1e-6);

        // a catch from the same map: one photo, the fish recognition skipped
        String spotId = result.getItemId().get(0);
        PostPointFragment fish = PostPointFragment.newInstanceCatch(snapshot(), 30.6, 114.4);
        fish.show(lure.getSupportFragmentManager(), "catch");
        shadowOf(Looper.getMainLooper()).idle();
        fish.onActivityResult(188, Activity.RESULT_OK, PickedPhotos.result(PictureMimeType.ofJPEG(), PickedPhotos.photo("perch.png", 0x406080)));
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) fish.getChildFragmentManager().findFragmentByTag("smart_fish")).getDialog().findViewById(R.id.tv_skip).performClick();
        ((EditText) fish.getView().findViewById(R.id.et_post_point)).setText("Perch at dusk");
        fish.getView().findViewById(R.id.tv_post).performClick();
        Waits.until("the catch sheet to close once the catch is stored", () -> !fish.isAdded(), 0, 50);
        String catchId = model.mPostResultBean.getValue().getItemId().get(0);

        // the sync after each post writes the server's copies over the phone's (their pictures turn into
        // addresses); they stay the angler's, so the map still lists both
        Waits.until("the sync to write the server's copies", () -> synced(spotId) && synced(catchId), 100, 50);
        List<String> onMap = new ArrayList<>();
        for (LuramateSpotViewsBean b : LuramateDataBase.getInstance().getNormalPointDao().getByUserId(SpUtil.getCustomerId())
                .subscribeOn(Schedulers.io()).blockingGet()) onMap.add(b.getId());
        assertTrue("spot and catch on the map after the sync: " + onMap, onMap.containsAll(Arrays.asList(spotId, catchId)));
        // back on the map with the spot and the catch: every control can be reached and the map keeps most of the window
        shadowOf(Looper.getMainLooper()).idle();
        View decor = lure.getWindow().getDecorView();
        assertEquals(Collections.emptyList(), Reach.outOfReach(decor));
        assertTrue(Reach.shownArea(lure.findViewById(R.id.map_fishMode)) * 2 > decor.getWidth() * decor.getHeight());

        // the spot opens from the map as its detail page (with the angler's name), whose Edit hands it to the edit sheet
        LurePostDetailActivity detail = Robolectric.buildActivity(LurePostDetailActivity.class, new Intent().putExtra("post_id", spotId)).setup().get();
        TextView about = detail.findViewById(R.id.tv_spot_detail);
        TextView name = detail.findViewById(R.id.headerView).findViewById(R.id.tv_info_name);
        Waits.until("the spot's detail page", () -> "Reeds by the inlet".contentEquals(about.getText()) && name.getText().length() > 0, 0, 50);
        detail.findViewById(R.id.tv_edit).performClick();
        Fragment map = lure.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FishModeFragment).findFirst().get();
        Waits.until("the edit sheet", () -> map.getChildFragmentManager().findFragmentByTag("point_post") != null, 100, 50);
        PostPointFragment edit = (PostPointFragment) map.getChildFragmentManager().findFragmentByTag("point_post");
        EditText text = edit.getView().findViewById(R.id.et_post_point);
        Waits.until("the spot in its edit sheet", () -> "Reeds by the inlet".contentEquals(text.getText()), 0, 50);
        text.setText("Reeds by the north inlet");
        edit.getView().findViewById(R.id.tv_post).performClick();
        Waits.until("the edit sheet to close once the edit is stored", () -> !edit.isAdded(), 0, 50);
        assertEquals("Reeds by the north inlet", com.normerex.rxjavahelper.RxJavaHelper.createApi(ILuramateApi.class)
                .luremateSpotDetail(SpUtil.getToken(), SpUtil.getCustomerId(), spotId).blockingGet().getData().getContent());
    }

    /** The phone's row holds the server's copy: the picture the phone sent is an address now. */
    private static boolean synced(String id) {
        LuramateSpotViewsBean row = LuramateDataBase.getInstance().getNormalPointDao().getSinglePoint(id)
                .subscribeOn(Schedulers.io()).onErrorReturnItem(new LuramateSpotViewsBean()).blockingGet();
        return String.valueOf(row.getCityPic()).startsWith("http");
    }
}
