package com.dranerio.telrolio.module.explore;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.R;

import com.dranerio.telrolio.Waits;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helpers for the explore screens: waiting for the stand-in's replies, reading and tapping list rows. */
public final class ExploreUi {

    private ExploreUi() {
    }

    /** Runs the main looper until the condition holds, letting replies from the io thread land. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        Waits.until(condition, 100, 30);
    }

    /** Lays the list out on a phone-sized area, so its rows are bound in place. */
    public static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2400);
    }

    /** The text each row shows in the given view. */
    public static List<String> rows(RecyclerView list, int textId) {
        layOut(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            TextView text = row == null ? null : row.itemView.findViewById(textId);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    /** Taps the row at the given adapter position. */
    public static void tapRow(RecyclerView list, int position) {
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the app's own toast view last shown. */
    public static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }
}
