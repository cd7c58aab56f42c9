/*
 * Drives MyTackleActivity's two pages against the stub backend: the backpack page, where a rod is
 * added through the catalogue dialog, and the combo page, where combos are created, edited and
 * reloaded. clickRow lays a RecyclerView out at a phone size so its row holders exist, clicks one
 * and drains the main looper. rows and dialogView read an adapter's data and a dialog fragment's
 * view, so waitFor can poll them until the server calls have landed. Two tests seed the backpack
 * and combos through EquipmentsService before the activity opens, and results are read back from
 * the lists or the server.
 */
package com.dranerio.telrolio.module.tackle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Waits;
import com.dranerio.telrolio.bean.MyPackageEquips;
import com.dranerio.telrolio.bean.MyTackleBoxes;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.mvp.vmmodel.api.EquipmentsService;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * A33: a rod picked in the equipment catalogue lands in my backpack, and a combo made of it is listed;
 * editing a combo starts from its own items.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTackleActivityTest {

    /**
     * Started fresh for each test and stopped in tearDown.
     */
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
     * Polls the condition until it holds, with this class's own arguments to Waits.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        Waits.until(done, 0, 20);
    }

    /**
     * Reads the adapter's data list rather than its item count, so header and footer views, such
     * as the manage footer, are not counted; the cast requires a BaseQuickAdapter on that list.
     */
    private static List<?> rows(View root, int listId) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(listId)).getAdapter()).getData();
    }

    /**
     * A RecyclerView makes no row holders until it is measured and laid out, so the list gets a
     * 1080-pixel width and up to 1920 pixels of height first; a row outside that area has no
     * holder and the click would throw, which is why the edit test scrolls before clicking its
     * second group.
     */
    private static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs whatever the click posted to the main looper, such as a dialog or an adapter swap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks the dialog up by the Builder's class name as its tag and returns null unless it is
     * added, so a wait for null detects dismissal.
     */
    private static View dialogView(MyTackleActivity activity, Class<?> builder) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(builder.getName());
        return dialog == null || !dialog.isAdded() ? null : dialog.getView();
    }

    @Test
    public void addsRodToBackpackAndMakesCombo() throws Exception {
        UserInfoBean me = Backend.signIn("ann@example.org", "secret1");
        MyTackleActivity tackle = Robolectric.buildActivity(MyTackleActivity.class).setup().get();
        View page = tackle.findViewById(R.id.viewPager);
        // Both category rows appearing means the backpack page has loaded from the server.
        waitFor(() -> rows(page, R.id.rlv_category).size() == 2);
        // the rod category holds only the add tile
        assertEquals(1, rows(page, R.id.rlv_equips).size());
        clickRow(page.findViewById(R.id.rlv_equips), 0);

        // catalogue: classify, then brand (under its letter header), then the rod itself
        View add = dialogView(tackle, AddEquipsDialogFragment.Builder.class);
        // The catalogue shows each level in this one RecyclerView by swapping adapters.
        RecyclerView catalogue = add.findViewById(R.id.rlv_list);
        waitFor(() -> catalogue.getAdapter().getItemCount() > 0);
        RecyclerView.Adapter<?> classifies = catalogue.getAdapter();
        clickRow(catalogue, 0);
        // The wait compares against the previous adapter as well as the count, so a level with the
        // same row count is not mistaken for the next one; the two rows are the letter header at 0
        // and the brand at 1, hence the click on row 1.
        waitFor(() -> catalogue.getAdapter() != classifies && catalogue.getAdapter().getItemCount() == 2);
        RecyclerView.Adapter<?> brands = catalogue.getAdapter();
        clickRow(catalogue, 1);
        waitFor(() -> catalogue.getAdapter() != brands && catalogue.getAdapter().getItemCount() == 1);
        clickRow(catalogue, 0);
        add.findViewById(R.id.btn_add).performClick();
        // The list is checked only once the dialog's fragment is gone.
        waitFor(() -> dialogView(tackle, AddEquipsDialogFragment.Builder.class) == null);
        // Two rows: the new rod at 0 and the add tile after it.
        waitFor(() -> rows(page, R.id.rlv_equips).size() == 2);
        assertEquals("Spinning Rod 7ft", ((MyPackageEquips.EquipsBean) rows(page, R.id.rlv_equips).get(0)).getName());

        // combo page: create a combo of the rod
        ((ViewPager) page).setCurrentItem(1);
        // Lets the pager attach the combo page so its fragment has a view to look up.
        shadowOf(Looper.getMainLooper()).idle();
        View combos = tackle.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFishingComboFragment).findFirst().get().getView();
        // With no combos the empty view shows, and its reload label is what opens the create
        // dialog.
        waitFor(() -> combos.findViewById(R.id.fl_empty).getVisibility() == View.VISIBLE);
        combos.findViewById(R.id.tv_reload).performClick();
        waitFor(() -> dialogView(tackle, AddTackleBoxDialogFragment.Builder.class) != null);
        View create = dialogView(tackle, AddTackleBoxDialogFragment.Builder.class);
        RecyclerView groups = create.findViewById(R.id.rlv_list);
        waitFor(() -> groups.getAdapter().getItemCount() == 1);
        clickRow(groups, 0);
        // The group row is clicked first, then the rod at row 0 of that group's own nested list.
        clickRow(groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlv_equips), 0);
        create.findViewById(R.id.btn_create).performClick();
        // Create asks for the name in a separate dialog, the latest one shown.
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.tv_input_message)).setText("Bass combo");
        name.findViewById(R.id.tv_input_confirm).performClick();
        waitFor(() -> rows(combos, R.id.rlv_category).size() == 1);
        assertEquals("Bass combo", ((MyTackleBoxes) rows(combos, R.id.rlv_category).get(0)).getName());
        assertEquals("Spinning Rod 7ft", ((MyTackleBoxes.EquipsBean) rows(combos, R.id.rlv_equips).get(0)).getName());
        // the empty labels went with the empty view
        assertFalse(combos.findViewById(R.id.tv_text_empty).isShown());
        assertFalse(combos.findViewById(R.id.tv_reload).isShown());

        // the server holds the combo with the rod from my backpack
        List<MyTackleBoxes> saved = RxJavaHelper.createApi(EquipmentsService.class)
                .getMyTackleBoxes(me.getToken(), me.getCustomerId()).blockingGet().getData();
        assertEquals(1, saved.size());
        assertEquals(1, saved.get(0).getEquips().size());
    }

    @Test
    public void editedComboKeepsItsRodAndAddsReel() throws Exception {
        UserInfoBean me = Backend.signIn("ann@example.org", "secret1");
        EquipmentsService equips = RxJavaHelper.createApi(EquipmentsService.class);
        Map<String, Object> rodAndReel = new HashMap<>();
        rodAndReel.put("equipIds", "eq1,eq2");
        // Both ids go in one comma-joined value; the first group's first equip is then taken as
        // the rod.
        equips.addBackpackEquip(me.getToken(), me.getCustomerId(), rodAndReel).blockingGet();
        String rod = equips.getMyBackpackEquips(me.getToken(), me.getCustomerId()).blockingGet().getData().get(0).getEquips().get(0).getId();
        // The combo starts with the rod alone, so the edit below must end with two items.
        equips.addTackleBox(me.getToken(), me.getCustomerId(), "Bass combo", rod).blockingGet();

        MyTackleActivity tackle = Robolectric.buildActivity(MyTackleActivity.class).setup().get();
        ((ViewPager) tackle.findViewById(R.id.viewPager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        View combos = tackle.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFishingComboFragment).findFirst().get().getView();
        // Once the single combo is listed, its equips list carries the footer whose manage label
        // opens the combo dialog.
        waitFor(() -> rows(combos, R.id.rlv_category).size() == 1);
        ((BaseQuickAdapter<?, ?>) ((RecyclerView) combos.findViewById(R.id.rlv_equips)).getAdapter())
                .getFooterLayout().findViewById(R.id.tv_manage).performClick();
        waitFor(() -> dialogView(tackle, AddTackleBoxDialogFragment.Builder.class) != null);

        // the edit dialog lists my whole backpack with the combo's rod already picked
        View edit = dialogView(tackle, AddTackleBoxDialogFragment.Builder.class);
        RecyclerView groups = edit.findViewById(R.id.rlv_list);
        // Two groups: the whole backpack, not just the combo's rod.
        waitFor(() -> groups.getAdapter().getItemCount() == 2);
        assertEquals("Bass combo", ((EditText) edit.findViewById(R.id.et_combo_name)).getText().toString());
        clickRow(groups, 0);
        // the second group is further down the dialog's list
        groups.scrollToPosition(1);
        // scrollToPosition only requests the move; clickRow needs a holder for row 1, which exists
        // only after layout has run.
        waitFor(() -> groups.findViewHolderForAdapterPosition(1) != null);
        // Picks the reel at row 0 of the second group's nested list, next to the already picked
        // rod.
        clickRow(groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rlv_equips), 0);
        ((EditText) edit.findViewById(R.id.et_combo_name)).setText("Pike combo");
        edit.findViewById(R.id.btn_create).performClick();

        waitFor(() -> "Pike combo".equals(((MyTackleBoxes) rows(combos, R.id.rlv_category).get(0)).getName()));
        // Two items: the rod kept and the reel added.
        assertEquals(2, rows(combos, R.id.rlv_equips).size());
    }

    @Test
    public void removingCombosAboveThePickedOneKeepsTheListShowing() throws Exception {
        UserInfoBean me = Backend.signIn("ann@example.org", "secret1");
        EquipmentsService equips = RxJavaHelper.createApi(EquipmentsService.class);
        Map<String, Object> rodAndReel = new HashMap<>();
        rodAndReel.put("equipIds", "eq1,eq2");
        equips.addBackpackEquip(me.getToken(), me.getCustomerId(), rodAndReel).blockingGet();
        List<MyPackageEquips> backpack = equips.getMyBackpackEquips(me.getToken(), me.getCustomerId()).blockingGet().getData();
        String rod = backpack.get(0).getEquips().get(0).getId();
        // The backpack comes back as two groups; the reel is the first equip of the second.
        String reel = backpack.get(1).getEquips().get(0).getId();
        for (String name : new String[]{"Bass combo", "Pike combo", "Trout combo"}) {
            // Three combos, each holding only the rod.
            equips.addTackleBox(me.getToken(), me.getCustomerId(), name, rod).blockingGet();
        }

        MyTackleActivity tackle = Robolectric.buildActivity(MyTackleActivity.class).setup().get();
        ((ViewPager) tackle.findViewById(R.id.viewPager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        View combos = tackle.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFishingComboFragment).findFirst().get().getView();
        waitFor(() -> rows(combos, R.id.rlv_category).size() == 3);
        // Picks the last combo, so after the refresh the picked position 2 lies past the end of a
        // one-row list.
        clickRow(combos.findViewById(R.id.rlv_category), 2);

        // elsewhere the two combos above the picked one go and the picked one gains the reel
        List<MyTackleBoxes> saved = equips.getMyTackleBoxes(me.getToken(), me.getCustomerId()).blockingGet().getData();
        // saved is taken in the order the list shows, so entries 0 and 1 are the two combos above
        // the picked one.
        equips.delTackleBox(me.getToken(), me.getCustomerId(), saved.get(0).getId()).blockingGet();
        equips.delTackleBox(me.getToken(), me.getCustomerId(), saved.get(1).getId()).blockingGet();
        // The picked combo keeps its name and gets both ids, comma-joined.
        equips.editTackleBox(me.getToken(), me.getCustomerId(), saved.get(2).getId(), saved.get(2).getName(), rod + "," + reel).blockingGet();
        ((SmartRefreshLayout) combos.findViewById(R.id.refreshLayout)).autoRefresh();
        // Only the picked combo remains, and its equips list must show the rod and the reel rather
        // than going blank.
        waitFor(() -> rows(combos, R.id.rlv_category).size() == 1);
        assertEquals(saved.get(2).getName(), ((MyTackleBoxes) rows(combos, R.id.rlv_category).get(0)).getName());
        assertEquals(2, rows(combos, R.id.rlv_equips).size());
    }
}
