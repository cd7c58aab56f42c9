/*
 * Lists the user's tackle boxes for selection and reports the choice through EventBus before
 * closing. The view model's LiveData feeds the adapter. The box whose id matches the selectorId
 * extra is preselected, and an empty-state view is set when there are no boxes. The title's right
 * action opens the add dialog in create mode and reloads the list after a successful create.
 */
package com.dranerio.telrolio.module.tackle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dranerio.component.CommonTitle;
import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.ComboAdapter;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.databinding.ActivityChooseTackleBoxBinding;
import com.dranerio.telrolio.event.TackleChooseEvent;
import com.dranerio.telrolio.util.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ChooseTackleBoxActivity extends BaseVMActivity<ActivityChooseTackleBoxBinding, ChooseTackleBoxViewModel> {

    private LoadingView mLoadingView;
    private CommonTitle mCommonTitle;
    private ComboAdapter mComboAdapter;
    /**
     * The id to preselect. It comes from the intent and may be null or empty, which means no
     * preselection.
     */
    private String selectorId;

    public static void launch(Context context, String from, String selectorId) {
        Intent intent = new Intent(context, ChooseTackleBoxActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("selectorId", selectorId);
        context.startActivity(intent);
    }

    @Override
    protected void initToolBar() {
        mCommonTitle = new CommonTitle(this, R.drawable.ic_back,
                getString(R.string.social_post_catch_select_tackle_title),
                getString(R.string.social_me_tackle_equips_add), true)
                .setRightClick(view -> addTackleBox());
        mLoadingView = new LoadingView(this);
    }

    private void addTackleBox() {
        // The empty id puts the dialog in create mode, which loads the backpack. The list reloads
        // only after the dialog reports success.
        new AddTackleBoxDialogFragment.Builder(this).setBoxId("", "").setOnAddOrEditListener(() -> mViewModel.getMyTackleBoxes()).show();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        selectorId = getIntent().getStringExtra("selectorId");
        // The observer is registered before the first request is made.
        observeData();
        mBinding.rlvList.setLayoutManager(new LinearLayoutManager(this));
        mComboAdapter = new ComboAdapter();
        mBinding.rlvList.setAdapter(mComboAdapter);

        // Each change the adapter reports ends the screen: the chosen box is posted, or an empty
        // id and name with an empty equipment list when nothing is selected.
        mComboAdapter.setOnDataChangeListener(() -> {
            TackleChooseEvent tackleChooseEvent = new TackleChooseEvent();
            if (mComboAdapter.getSecMyTackleBoxes() != null) {
                Log.d("wu", "initView: " + mComboAdapter.getSecMyTackleBoxes());
                tackleChooseEvent.setCombosId(mComboAdapter.getSecMyTackleBoxes().getId());
                tackleChooseEvent.setCombosName(mComboAdapter.getSecMyTackleBoxes().getName());
                tackleChooseEvent.setEquipsBeans(mComboAdapter.getSecMyTackleBoxes().getEquips());
            } else {
                tackleChooseEvent.setCombosId("");
                tackleChooseEvent.setCombosName("");
                tackleChooseEvent.setEquipsBeans(new ArrayList<>());
            }
            EventBus.getDefault().post(tackleChooseEvent);
            finish();
        });

        mViewModel.getMyTackleBoxes();
    }

    private void observeData() {
        mViewModel.mMyTackleBoxes.observe(this, myTackleBoxes -> {
            mComboAdapter.setList(myTackleBoxes);
            if (myTackleBoxes != null && StringUtils.isNotEmpty(selectorId)) {
                // The loop does not stop at a match, so if ids repeat, the last matching index is
                // the one selected.
                for (int i = 0; i < myTackleBoxes.size(); i++) {
                    if (selectorId.equals(myTackleBoxes.get(i).getId())){
                        mComboAdapter.setSelect(i);
                    }
                }

            }
            // The empty view is only set here and never removed, and it is set for both a null and
            // an empty list.
            if (myTackleBoxes == null || myTackleBoxes.isEmpty()) {
                View emptyView = View.inflate(this, R.layout.layout_empty_view, null);
                TextView tvText = emptyView.findViewById(R.id.tv_text);
                tvText.setText(R.string.social_me_tackle_myComboNoComboYet);
                mComboAdapter.setEmptyView(emptyView);
            }
        });
    }


}
