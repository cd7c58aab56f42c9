/*
 * Robolectric test of the Nearby screen, set up with location permissions granted and a simulated
 * GPS fix at a fixed point. The test reads the waters tab through its binding, applies the
 * paid-water filter from the sort popup, and then moves to the people tab to follow the one angler
 * listed. The await, rows and layOut helpers are static and package-visible, and
 * FishingGroundDetailActivityTest reuses the first two.
 */
package com.dranerio.telrolio.module.nearby;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Waits;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.mvp.api.ISocialApi;
import com.dranerio.telrolio.mvp.vmmodel.api.FishingSpotService;
import com.normerex.rxjavahelper.RxJavaHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * A25: Nearby lists the fishing waters of the angler's state, nearest first, filters them to paid
 * waters, and lists the anglers around, who can be followed from the list.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // Both location permissions are granted before the fix is simulated, so the screen can
        // read the location without asking.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(37.72);
        here.setLongitude(-122.49);
        // The fix is stamped with the current time so it counts as a recent fix.
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Shared by FishingGroundDetailActivityTest too, so changing the Waits settings here
        // changes both tests.
        Waits.until(condition, 100, 30);
    }

    /** The text each row of the list shows in the given view, as the adapter binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static List<String> rows(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        // A null adapter yields an empty list. For each position a new holder is created and
        // bound, so every item is read whether or not it is laid out. Items without the given view
        // are skipped, so the result can be shorter than the item count.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView text = holder.itemView.findViewById(textId);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    private static <T extends Fragment> T page(NearbyActivity nearby, Class<T> type) {
        // Returns the first attached fragment of the type, or fails the test if none is attached.
        for (Fragment f : nearby.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void watersNearestFirstThenPaidOnlyAndAnglersToFollow() throws Exception {
        // Bob submits a public spot close to the simulated fix before Ann signs in, so Ann becomes
        // the screen's account, and the people list later expects exactly one angler, whom she
        // follows.
        UserInfoBean bob = Backend.signIn("bob@example.org", "secret1");
        Map<String, Object> spot = new HashMap<>();
        spot.put("latitude", 37.73);
        spot.put("longitude", -122.47);
        spot.put("visibility", 2);
        RxJavaHelper.createApi(FishingSpotService.class).postSubmitSpot(bob.getToken(), bob.getCustomerId(), spot).blockingGet();
        UserInfoBean ann = Backend.signIn("ann@example.org", "secret1");

        NearbyActivity nearby = Robolectric.buildActivity(NearbyActivity.class).setup().get();
        FishingWatersFragment waters = page(nearby, FishingWatersFragment.class);
        // Read through the fragment's binding field rather than by view id.
        RecyclerView waterList = waters.mBinding.rlvList;
        // the location fix comes after the component's 3 s wait
        await(() -> rows(waterList, R.id.tv_name).size() == 2);
        assertEquals("United States", ((TextView) nearby.findViewById(R.id.tv_country)).getText().toString());
        // the waters of the angler's state, measured from where the angler stands
        assertEquals("California", waters.mBinding.cbRegion.getText().toString());
        assertEquals(List.of("Lake Merced", "San Pablo Reservoir"), rows(waterList, R.id.tv_name));
        // Lake Merced sits at the simulated fix itself, so its distance shows as 0.0km and it
        // sorts first.
        assertEquals("0.0km", rows(waterList, R.id.tv_distance).get(0));

        waters.mBinding.cbSelect.performClick();
        ViewGroup tags = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.fl_sort);
        // The third tag in the popup, index 2, selects paid waters only; the filter's label then
        // shows on the select box.
        tags.getChildAt(2).performClick();
        await(() -> rows(waterList, R.id.tv_name).size() == 1);
        assertEquals(List.of("San Pablo Reservoir"), rows(waterList, R.id.tv_name));
        assertEquals(nearby.getString(R.string.social_fishing_water_non_free), waters.mBinding.cbSelect.getText().toString());

        ((ViewGroup) nearby.findViewById(R.id.tabLayout)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PeopleNearbyFragment people = page(nearby, PeopleNearbyFragment.class);
        RecyclerView peopleList = people.mBinding.rlvList;
        await(() -> peopleList.getAdapter() != null && peopleList.getAdapter().getItemCount() == 1);
        // The rows must be laid out before getChildAt can return them.
        layOut(peopleList);
        peopleList.getChildAt(0).findViewById(R.id.tv_follow).performClick();
        // Waits until the backend lists Bob among the anglers Ann follows, so the check does not
        // depend on screen timing.
        await(() -> RxJavaHelper.createApi(ISocialApi.class).getFollowList(ann.getToken(), ann.getCustomerId(), ann.getCustomerId(), 20, 1)
                .blockingFirst().getData().stream().anyMatch(p -> bob.getCustomerId().equals(p.getCustomerId())));
        // After idling and laying out again, the rebound row hides the follow button.
        shadowOf(Looper.getMainLooper()).idle();
        layOut(peopleList);
        assertEquals(View.GONE, peopleList.getChildAt(0).findViewById(R.id.tv_follow).getVisibility());
    }

    /** Measures and lays the list out on a phone-sized area, so its rows are bound to their places. */
    static void layOut(RecyclerView list) {
        // Exact 480 by 800 measure specs give the list a fixed phone-sized area, whatever its
        // parent would allow.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }
}
