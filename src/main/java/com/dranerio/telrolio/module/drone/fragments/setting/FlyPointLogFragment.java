/*
 * Shows the stored points returned for the filter values "4" and "5" in a swipeable list, and
 * deletes one after the user confirms. onViewCreated reads the points once, then hands that list
 * to the adapter and to the delete handler. Confirming removes the entry from the database by
 * serial number, then from the list, and refreshes the whole view.
 */
package com.dranerio.telrolio.module.drone.fragments.setting;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.module.drone.adapter.BaseRecyclerViewAdapter;
import com.dranerio.telrolio.module.drone.adapter.PointLogItemAdapter;
import com.dranerio.telrolio.module.drone.dao.DoubleDialogCilck;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.db.domodle.MyPoints;
import com.dranerio.telrolio.module.drone.fragments.BaseFlyFragment;
import com.dranerio.telrolio.module.drone.widgets.SlideRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FlyPointLogFragment extends BaseFlyFragment {
    /**
     * Obtained through newInstance; the back button asks it to show page 0 before this fragment
     * removes itself.
     */
    private SettingFragment mSettingFragment;
    private SlideRecyclerView recycler_view_list;
    private PointLogItemAdapter pointLogItemAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_set_flypoint_log, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSettingFragment = SettingFragment.newInstance();
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText("CASTING SPOT RECORD");
        final TextView tvBack = view.findViewById(R.id.tvBack);
        tvBack.setOnClickListener(new View.OnClickListener() {
                               @Override
                               public void onClick(View view) {
                                   mSettingFragment.showPage(0);
                                   act.removeFragment(FlyPointLogFragment.this);
                               }
                        });
        recycler_view_list = view.findViewById(R.id.recycler_view_list);
        // Read once; deletions later remove entries from this same list object and then notify the
        // adapter.
        List<MyPoints> pointsList = TelrolioDBManager.getInstance()
                .getAllMyPoints(new String[]{"4", "5"});

        recycler_view_list.setLayoutManager(new LinearLayoutManager(
                getActivity(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration inset = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // Replaces the default divider with an inset drawable between rows.
        inset.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_pointlog_inset));
        recycler_view_list.addItemDecoration(inset);
        pointLogItemAdapter=new PointLogItemAdapter(getActivity(),pointsList);
        recycler_view_list.setAdapter(pointLogItemAdapter);

        pointLogItemAdapter.setOnDeleteClickListener(new PointLogItemAdapter.OnDeleteClickLister() {
                        @Override
                        public void onDeleteClick(View itemView, int position) {
                            confirmDetele(pointsList,position);
                        }
        });
        pointLogItemAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
            }
        });
    }

    /**
     * The row position is fixed when the delete button is tapped; NO only closes the dialog and
     * leaves the row and database untouched.
     */
    private void confirmDetele(List<MyPoints> pointsList,int position){
        SimpleDialog.showCommonFlyDoubleDialog(getActivity(), "Delete this fishing spot ?",
                "The fishing spot can not be restored after deletion.", "YES", "NO", new DoubleDialogCilck() {
            @Override
            public void setPositiveButton(Dialog dialog) {
                dialog.dismiss();
                List<String> serial = new ArrayList<>();
                // The database delete takes a list of serial numbers, so a one-element list is
                // built for this row.
                serial.add(pointsList.get(position).getSerialNum());
                TelrolioDBManager.getInstance().deletePoint(serial);
                // Removed from memory only after the database delete, so the list matches the
                // stored rows.
                pointsList.remove(position);
                pointLogItemAdapter.notifyDataSetChanged();
                // Closes the open swipe menu so a menu is not left showing on the row that moves
                // into this position.
                recycler_view_list.closeMenu();
            }

            @Override
            public void setNegativeButton(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

}
