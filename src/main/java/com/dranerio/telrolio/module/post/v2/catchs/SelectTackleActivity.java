/*
 * Lets the user pick either one saved tackle combo or some backpack items for a catch post, then
 * passes the chosen ids onward. The view model's two LiveData lists feed a backpack adapter and a
 * combo adapter. The combo adapter is paged three at a time behind a More button. Selecting in one
 * adapter clears the other, and the title's right button reads Done or Skip to match. The chosen
 * ids are saved in SPUtils under two keys so an edit-mode launch can restore them; starting a new
 * post, or pressing back outside edit mode, clears both keys.
 */
package com.dranerio.telrolio.module.post.v2.catchs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SPUtils;
import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.ComboAdapter;
import com.dranerio.telrolio.adapter.TackleboxGroupAdapter;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.bean.DiscoverFishBean;
import com.dranerio.telrolio.bean.MyPackageEquips;
import com.dranerio.telrolio.databinding.ActivitySelectTackleBinding;
import com.dranerio.telrolio.event.CatchFinshEvent;
import com.dranerio.telrolio.module.post.v2.spot.ChooseSpotLocationActivity;
import com.dranerio.telrolio.module.tackle.AddEquipsDialogFragment;
import com.dranerio.telrolio.module.tackle.AddTackleBoxDialogFragment;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectTackleActivity extends BaseVMActivity<ActivitySelectTackleBinding, SelectTackleViewModel> {

    /**
     * Set true after each box list is handled, so the saved combo selection is restored at most
     * once, from the first list that has boxes.
     */
    private boolean isLoaded = false;
    /**
     * True from a box being saved in the add dialog until the next non-empty box list is handled.
     * That list then shows one more entry and selects the first, instead of resetting paging.
     */
    private boolean isAdded = false;

    private TackleboxGroupAdapter mBackpackAdapter;//背包
    /**
     * Holds a growing prefix of the latest box list, three entries per page.
     */
    ComboAdapter mComboAdapter;//套装 分页

    private DiscoverFishBean mFishBean;
    private String mFishImgPath;
    private String mFishLength;
    private String mFishWeight;

    /**
     * True only when launched through launchEdit. The right button then always reads Done and
     * returns the ids as a result instead of opening the next screen, and saved selections survive
     * entry and back press.
     */
    private boolean isEdit = false;

    private CommonTitle mCommonTitle;

    /**
     * Starts a new-post flow carrying the catch details, which are handed on unchanged to
     * ChooseSpotLocationActivity when the user continues.
     */
    public static void launch(Context context, DiscoverFishBean fishBean, String fishImgPath, String fishLength, String fishWeight) {
        context.startActivity(new Intent(context, SelectTackleActivity.class)
                .putExtra("fish_bean", fishBean)
                .putExtra("fish_img", fishImgPath)
                .putExtra("fish_length", fishLength)
                .putExtra("fish_weight", fishWeight)
        );
    }

    /**
     * Opens the screen for editing with request code 144; no fish extras are sent, so the result
     * intent with customerBackIds is the only output.
     */
    public static void launchEdit(Activity activity) {
        activity.startActivityForResult(new Intent(activity, SelectTackleActivity.class)
                .putExtra("idEdit", true), 144
        );
    }

    @Override
    protected void initToolBar() {
        // Registered here and unregistered in onDestroy, so a CatchFinshEvent can close the screen
        // at any point in its life.
        EventBus.getDefault().register(this);
        isEdit = getIntent().getBooleanExtra("idEdit", false);

        // A new post starts with no saved selection; edit mode keeps both keys so observerData can
        // restore them.
        if (!isEdit) {
            SPUtils.getInstance().remove("sec_tackle_back");
            SPUtils.getInstance().remove("sec_tackle_combo");
        }

        mCommonTitle = new CommonTitle(this,
                R.drawable.ic_back,
                getString(R.string.social_post_catch_select_tackle_title),
                isEdit ? getString(R.string.social_universal_done) : getString(R.string.social_universal_skip),
                true).setLeftClick(view -> onBackPressed())
                .setRightClick(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        // Stays empty when nothing is selected, so Skip forwards an empty id
                        // string.
                        String ids = "";
                        // The backpack check runs second, so its ids would win if both sides held
                        // a selection; the adapter listeners normally keep only one side set. Each
                        // branch saves its own key and drops the other. The combo branch forwards
                        // equip ids but saves the combo's own id, which is what the restore loop
                        // compares against getId.
                        if (StringUtils.isNotEmpty(mComboAdapter.getSecIds())) {
                            ids = mComboAdapter.getSecEquipsIds();
                            //保存所选钓组id
                            SPUtils.getInstance().put("sec_tackle_combo", mComboAdapter.getSecIds());
                            SPUtils.getInstance().remove("sec_tackle_back");
                        }

                        if (StringUtils.isNotEmpty(mBackpackAdapter.getSecIds())) {
                            ids = mBackpackAdapter.getSecIds();
                            //保存 所选背包内容id
                            SPUtils.getInstance().put("sec_tackle_back", mBackpackAdapter.getSecIds());
                            SPUtils.getInstance().remove("sec_tackle_combo");
                        }

                        // Edit mode hands the ids back to the caller; otherwise the flow moves on
                        // and this screen stays open until a CatchFinshEvent or a back press.
                        if (isEdit) {
                            setResult(Activity.RESULT_OK, new Intent().putExtra("customerBackIds", ids));
                            finish();
                        } else {
                            ChooseSpotLocationActivity.launchFormCatch(
                                    SelectTackleActivity.this,
                                    mFishBean,
                                    mFishImgPath,
                                    mFishLength,
                                    mFishWeight,
                                    ids);
                        }

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("wu", "onResume: " + isEdit + "--" + this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // These extras are absent in edit mode and stay null there.
        mFishBean = (DiscoverFishBean) getIntent().getSerializableExtra("fish_bean");
        mFishImgPath = getIntent().getStringExtra("fish_img");
        mFishLength = getIntent().getStringExtra("fish_length");
        mFishWeight = getIntent().getStringExtra("fish_weight");

        //创建新钓组
        mBinding.tvCreate.setOnClickListener(view -> {
            new AddTackleBoxDialogFragment.Builder(SelectTackleActivity.this)
                    .setBoxId("", "")
                    .setOnAddOrEditListener(() -> {
                        isAdded = true;
                        mViewModel.getMyTackleBoxes();

                    })
                    .setOnAddBackPackListener(() -> mViewModel.getEquipTypes())
                    .show();
        });
        //创建背包
        mBinding.tvAddBackpack.setOnClickListener(view -> addBackpack());
        mBinding.tvAddBackpack1.setOnClickListener(view -> addBackpack());

        mBackpackAdapter = new TackleboxGroupAdapter();
        mBinding.rlvList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rlvList.setAdapter(mBackpackAdapter);
        // Backpack and combo selections exclude each other: a change here clears the combo
        // selection and refreshes the title text. mComboAdapter is created below, but this
        // listener only fires later.
        mBackpackAdapter.setOnDataChangeListener(() -> {
            mComboAdapter.removeSelect();
            checkDoneOrSkip();
        });

        mComboAdapter = new ComboAdapter();
        mBinding.rlvCombo.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rlvCombo.setAdapter(mComboAdapter);
        mComboAdapter.setOnDataChangeListener(() -> {
            mBackpackAdapter.clearAllSelect();
            checkDoneOrSkip();
        });

        observerData();
        // Requests both lists; the observers registered just above render whatever arrives.
        mViewModel.getEquipTypes();
        mViewModel.getMyTackleBoxes();
    }

    /**
     * Shared by both add-backpack buttons; a successful add reloads the backpack list.
     */
    private void addBackpack() {
        new AddEquipsDialogFragment.Builder(this)
                .loadEquipsType()
                .setOnAddListener(() -> mViewModel.getEquipTypes())
                .show();
    }

    /**
     * 根据选择状态 更改文案
     */
    private void checkDoneOrSkip() {
        // 判断背包或钓组是否有选中内容
        if (StringUtils.isNotEmpty(mBackpackAdapter.getSecIds()) ||
                StringUtils.isNotEmpty(mComboAdapter.getSecIds())) {
            mCommonTitle.setRightText(getString(R.string.social_universal_done));
        } else {
            // With nothing selected, edit mode still shows Done so the user can confirm an empty
            // choice.
            if (isEdit) {
                mCommonTitle.setRightText(getString(R.string.social_universal_done));
            } else {
                mCommonTitle.setRightText(getString(R.string.social_universal_skip));
            }

        }
    }

    /**
     * Count of three-item pages shown on the normal path; page n covers list indices 3n-3 to 3n-1.
     */
    int boxesPage = 1;

    private void observerData() {
        // Each emission carries the full box list, of which the adapter shows only a prefix. The
        // More listener captures this emission's list.
        mViewModel.mMyTackleBoxes.observe(this, list -> {
            // With 3 shown and 5 returned after an add, 5 >= 4, so the adapter is reset to items 0
            // to 3 and item 0 is selected. Then 5 > 4 keeps More visible, and one tap adds items 4
            // to 4 and hides the button.
            if (isAdded) {
                if (list.size() != 0) {
                    // When the list has not grown past what is shown, the current entries and
                    // selection are kept.
                    if (list.size() >= mComboAdapter.getData().size() + 1) {
                        //如果新增加的数量大于已经加载的数量，即删除了或者新增加了数据， 重新加载并赋值
                        mBackpackAdapter.clearAllSelect();
                        mComboAdapter.removeSelect();
                        mComboAdapter.setList(list.subList(0, mComboAdapter.getData().size() + 1));

                        mComboAdapter.setSelect(0);
                        checkDoneOrSkip();
                    }
                    if (list.size() > mComboAdapter.getData().size()) {
                        mBinding.btnMore.setVisibility(View.VISIBLE);
                        mBinding.btnMore.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View view) {

                                if (mComboAdapter.getData().size() >= list.size()) {
                                    return;
                                }
                                if (mComboAdapter.getData().size() + 3 <= list.size()) {
                                    mComboAdapter.addData(list.subList(mComboAdapter.getData().size()
                                            , mComboAdapter.getData().size() + 3));
                                } else {
                                    mComboAdapter.addData(list.subList(mComboAdapter.getData().size(), list.size()));
                                }

                                if (mComboAdapter.getData().size() == list.size()) {
                                    mBinding.btnMore.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                } else {
                    // An empty list returns early, so isAdded stays true and isLoaded is not set
                    // by this emission.
                    mComboAdapter.setList(list);
                    mBinding.btnMore.setVisibility(View.GONE);
                    return;
                }
                isAdded = false;
            } else {
                // Without an add, paging restarts: the first three are shown and boxesPage goes
                // back to 1. With 8 boxes, taps add indices 3 to 5 (page 2, 6 <= 8), then 6 to 7
                // (page 3, 9 > 8), after which the sizes match and More hides.
                if (list.size() > 3) {
                    mBinding.btnMore.setVisibility(View.VISIBLE);
                    mBinding.btnMore.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View view) {

                            if (mComboAdapter.getData().size() >= list.size()) {
                                return;
                            }
                            boxesPage += 1;
                            if (boxesPage * 3 <= list.size()) {
                                mComboAdapter.addData(list.subList(boxesPage * 3 - 3, boxesPage * 3));
                            } else {
                                mComboAdapter.addData(list.subList(boxesPage * 3 - 3, list.size()));
                            }

                            if (mComboAdapter.getData().size() == list.size()) {
                                mBinding.btnMore.setVisibility(View.GONE);
                            }
                        }
                    });

                    boxesPage = 1;
                    mComboAdapter.setList(list.subList(0, 3));
                } else {
                    mComboAdapter.setList(list);
                    mBinding.btnMore.setVisibility(View.GONE);
                }
            }

            //尽在第一次进入页面时加载
            if (!isLoaded && list.size() > 0) {

                //判断是否有保存钓组
                if (SPUtils.getInstance().contains("sec_tackle_combo")) {
                    Log.d("wu", "++++保存钓组id: " + SPUtils.getInstance().getString("sec_tackle_combo"));
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getId().equals(SPUtils.getInstance().getString("sec_tackle_combo"))) {
                            Log.d("wu", "设置选择" + i);
                            if (i / 3 > 0) {
                                boxesPage = i / 3 + 1;
                                if (boxesPage * 3 <= list.size()) {
                                    mComboAdapter.addData(list.subList(3, boxesPage * 3));
                                } else {
                                    mComboAdapter.addData(list.subList(3, list.size()));
                                }
                                if (mComboAdapter.getData().size() >= list.size()) {
                                    mBinding.btnMore.setVisibility(View.GONE);
                                }
                            }
                            mComboAdapter.setSelect(i);
                        }
                    }
                    checkDoneOrSkip();
                }
            }
            isLoaded = true;
        });
        mViewModel.mMyPackageEquips.observe(this, list -> {
            // Drops groups with no equips; if none remain, the empty layout replaces the list.
            List<MyPackageEquips> l = new ArrayList<>();
            for (MyPackageEquips mpe : list) {
                //去除空背包类型
                if (mpe.getEquips().size() > 0) {
                    l.add(mpe);
                }
            }
            if (l.size() > 0) {
                mBackpackAdapter.setList(l);

                //加载后再设置选中状态
                new Handler().postDelayed(() -> {
                    if (SPUtils.getInstance().contains("sec_tackle_back")
                            && !SPUtils.getInstance().contains("sec_tackle_combo")) {
                        mBackpackAdapter.setSelect(SPUtils.getInstance().getString("sec_tackle_back"));
                    }
                }, 300);

                mBinding.llData.setVisibility(View.VISIBLE);
                mBinding.llEmpty.setVisibility(View.GONE);
            } else {
                mBinding.llData.setVisibility(View.GONE);
                mBinding.llEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Delivered on the main thread; closes this screen whenever a CatchFinshEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCatchFinshEvent(CatchFinshEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {

        // Leaving a new post discards its saved selection; in edit mode the keys survive for the
        // caller's next launch.
        if (!isEdit) {
            SPUtils.getInstance().remove("sec_tackle_combo");
            SPUtils.getInstance().remove("sec_tackle_back");
        }

        super.onBackPressed();
    }
}
