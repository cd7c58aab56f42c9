/*
 * Full-screen dialog for editing a saved map point, looked up by serial number: a remark with a
 * live n/300 character count, and a horizontal strip of up to nine images stored as a JSON array
 * of file paths. Images come from a gallery picker with camera and are removed with per-item
 * buttons. Nothing reaches the database until submit, which writes the remark and image JSON and
 * only then deletes the files of removed images. Delete asks for a slide confirmation, removes the
 * point and posts a PointInfoEvent of type 1.
 */
package com.dranerio.telrolio.module.drone.sharkx.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.telrolio.core.ui.BaseHardwareDialogFragment;
import com.telrolio.core.ui.DataBindingConfig;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.FragmentHistoryPointDetailBinding;
import com.dranerio.telrolio.module.drone.dao.SlideToOutTimeUnlock;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.db.domodle.MyPoints;
import com.dranerio.telrolio.module.drone.sharkx.adapter.HistoryPointDetailAdapter;
import com.dranerio.telrolio.module.drone.sharkx.common.SharkXMissionDialog;
import com.dranerio.telrolio.module.drone.sharkx.event.PointInfoEvent;
import com.dranerio.telrolio.module.drone.sharkx.viewmodel.PointDetailViewModel;
import com.dranerio.telrolio.util.engine.GlideEngine;
import com.dranerio.telrolio.util.engine.PictureSelectorUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class HistoryPointDetailFragment extends BaseHardwareDialogFragment<FragmentHistoryPointDetailBinding> implements OnItemChildClickListener {

    private PointDetailViewModel mViewModel;
    private HistoryPointDetailAdapter mAdapter;

    //本地存储数据
    private MyPoints mPoints;
    private String serialNum;
    private List<String> mPointDetailImgs;
    /**
     * Paths the user removed in this session; cancel only dismisses, so on cancel these files stay
     * on disk and the record keeps listing them.
     */
    private List<String> mRemovedImgs = new ArrayList<>();

    public static HistoryPointDetailFragment newInstance(String num) {
        HistoryPointDetailFragment fragment = new HistoryPointDetailFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read back in initArgument.
        bundle.putString("historySerialNum", num);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initWindow() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        getDialog().getWindow().setAttributes(params);
    }

    @Override
    protected void initViewModel() {
        mViewModel = getFragmentScopeViewModel(PointDetailViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_history_point_detail, 2, mViewModel)
                .addBindingParam(1, new ClickProxy());
    }

    @Override
    protected void init() {
        // initView must run before initData, because initData fills the adapter that initRecycler
        // creates.
        initArgument();
        initView();
        initData();
    }

    private void initArgument() {
        serialNum = getArguments().getString("historySerialNum");
    }

    private void initData() {
        mPointDetailImgs = new ArrayList<>();
        // If no point matches the serial number, the remark, count and image strip are left
        // unfilled.
        mPoints = TelrolioDBManager.getInstance().getPoint(serialNum);

        if (mPoints != null) {
            mViewModel.content.set(mPoints.getRemark());
            // A null or empty remark counts as 0, giving "0/300"; a remark "hello" gives "5/300".
            int l = 0;
            if (!TextUtils.isEmpty(mPoints.getRemark())) {
                l = mPoints.getRemark().length();
            }
            mViewModel.num.set(l + "/300");

            String imgs = mPoints.getImgUrl();
            if (!TextUtils.isEmpty(imgs)) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<String>>() {}.getType();
                // The stored string is a JSON array of paths, such as ["a.jpg","b.jpg"], turned
                // back into a list of strings.
                mPointDetailImgs = gson.fromJson(imgs, type);
                mAdapter.setList(mPointDetailImgs);
                // The footer is the add-image tile; it is hidden once nine images are shown, the
                // same cap the footer click and the picker's maxSelectNum enforce.
                if (mAdapter.getData().size() >= 9) {
                    mAdapter.getFooterLayout().setVisibility(View.GONE);
                } else {
                    mAdapter.getFooterLayout().setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void initView() {
        initRecycler();
        initContent();
    }

    private void initContent() {
        mBinding.content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed on every edit from the whole text, e.g. 12 characters gives "12/300".
                mViewModel.num.set(s.length() + "/300");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initRecycler() {
        mAdapter = new HistoryPointDetailAdapter(R.layout.item_history_point_img);
        LinearLayoutManager llm = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        mBinding.recycler.setLayoutManager(llm);
        mBinding.recycler.setAdapter(mAdapter);

        // The root is passed only so the footer gets layout params; attachToRoot is false because
        // the adapter attaches the footer itself.
        View footer = getLayoutInflater().inflate(R.layout.item_history_point_img_add, (ViewGroup) mBinding.getRoot(), false);

        // Index -1 appends the footer at the end; horizontal orientation matches the horizontal
        // layout manager.
        mAdapter.addFooterView(footer, -1, LinearLayout.HORIZONTAL);
        // Only taps on the remove button of an item reach onItemChildClick.
        mAdapter.addChildClickViewIds(R.id.remove);
        mAdapter.setOnItemChildClickListener(this);
        footer.setOnClickListener(v -> {
            if (mAdapter.getData().size() >= 9) return;

            // The picker may return only the free slots: with 6 images shown, maxSelectNum becomes
            // 3.
            int size = mAdapter.getData().size();

            PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .setPictureStyle(PictureSelectorUtil.createTelrolioStyle())
                    .selectionMode(2)
                    .setLanguage(2)
                    .maxSelectNum(9 - size)
                    .imageFormat(".jpeg")
                    .isCamera(true)
                    .isAndroidQTransform(true)
                    .compress(true)
                    .forResult(188);
        });
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, View view, int position) {
        // The image file is deleted from storage only when the changes are submitted.
        mRemovedImgs.add(mAdapter.getItem(position));
        mAdapter.removeAt(position);

        mPointDetailImgs.remove(position);
        if (mAdapter.getData().size() >= 9) {
            mAdapter.getFooterLayout().setVisibility(View.GONE);
        } else {
            mAdapter.getFooterLayout().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result other than RESULT_OK and is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                    if (medias != null && medias.size() > 0) {
                        for (LocalMedia media : medias) {
                            // From Android Q the picker's transformed copy path is stored, since
                            // isAndroidQTransform is on; older versions copy the image into the
                            // app's pictures directory instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                mPointDetailImgs.add(media.getAndroidQToPath());
                            } else {
                                // The name is the current millisecond time with a random 0–999
                                // number appended as digits and no extension, e.g. time 1000 and
                                // random 42 give "100042".
                                String newPath = PathUtils.getExternalAppPicturesPath() + File.separator +
                                        System.currentTimeMillis() + new Random().nextInt(1000);
                                FileUtils.copy(media.getPath(), newPath);
                                mPointDetailImgs.add(newPath);
                            }
                        }
                        // The list is refreshed and the add tile shown or hidden against the
                        // nine-image cap.
                        mAdapter.setList(mPointDetailImgs);
                        if (mAdapter.getData().size() >= 9) {
                            mAdapter.getFooterLayout().setVisibility(View.GONE);
                        } else {
                            mAdapter.getFooterLayout().setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
        }
    }

    public class ClickProxy {

        /**
         * Discards the edits: the database is not touched and removed images are not deleted.
         */
        public void cancel() {
            dismiss();
        }

        public void submit() {
            //保存点详情记录

            String content = mBinding.content.getText().toString();
            List<String> datas = mAdapter.getData();


            // An empty image list is stored as "" rather than "[]", which initData reads as no
            // images through TextUtils.isEmpty.
            String imgStr = "";
            if (datas.size() > 0) {
                Gson gson = new Gson();
                imgStr = gson.toJson(datas);
            }

            // The record is saved before any file is deleted, so the stored image list no longer
            // names the removed files; the list is then cleared so a path is deleted only once.
            TelrolioDBManager.getInstance().updateRemark(content, imgStr, serialNum);
            for (String path : mRemovedImgs) {
                FileUtils.delete(path);
            }
            mRemovedImgs.clear();
            dismiss();
        }

        public void delete() {

            //删除该点
            SharkXMissionDialog.showSharkXValidation(getFragmentManager(), getResources().getString(R.string.sharkX_delete_spot), "Slide to Confirm", new SlideToOutTimeUnlock() {
                @Override
                public void sliderFail(Dialog dialog) {
                    dialog.cancel();
                }

                @Override
                public void sliderSuccess(Dialog dialog) {
                    dialog.cancel();

                    List<String> sl = new ArrayList<>();
                    sl.add(serialNum);
                    // deletePoint takes a list, so the single serial number is wrapped in one.
                    TelrolioDBManager.getInstance().deletePoint(sl);

                    // Posted after the database delete so that listeners see the point already
                    // gone; type 1 marks a deletion.
                    EventBus.getDefault().post(new PointInfoEvent(1, serialNum));
                    dismiss();
                }

                @Override
                public void sliderOutTime(Dialog dialog) {

                }
            });
        }
    }
}
