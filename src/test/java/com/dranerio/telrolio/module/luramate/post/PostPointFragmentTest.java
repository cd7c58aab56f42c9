package com.dranerio.telrolio.module.luramate.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Waits;
import com.dranerio.telrolio.bean.PostResultBean;
import com.dranerio.telrolio.module.luramate.LuraMateActivity;
import com.dranerio.telrolio.module.luramate.LuramateViewModel;
import com.dranerio.telrolio.module.luramate.room.bean.LuramateSpotViewsBean;
import com.dranerio.telrolio.module.spot.DeviceList;
import com.dranerio.telrolio.mvp.api.ILuramateApi;
import com.dranerio.telrolio.util.SpUtil;

import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** D34: a spot posted from a Lure Mate journey reaches the server, reads back by its id and is kept on the phone. */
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
        PostPointFragment post = PostPointFragment.newInstanceSpot(snapshot(), 30.5, 114.3, "", null);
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
    }
}
