/*
 * Bottom-sheet chooser for picking one favourite group, either to save a post into it or to move
 * an already saved item into another group. onAttach reads the arguments and builds the presenters
 * and the adapter. onCreateDialog inflates the sheet, wires the buttons and requests the groups,
 * whose response fills the list shared by the adapter and the add-group dialog. The save button
 * runs doFavorite, which picks the move or the save request depending on whether a current group
 * was passed. Results come back through showFavoriteChange, showFavoriteView or
 * onShowFavoriteError, which call the caller's listener, so setOnConfirmClickListener must be
 * called before any result arrives.
 */
package com.dranerio.telrolio.module.person.favorite;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dranerio.component.LoadingView;
import com.dranerio.component.MyToast;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.FavouriteChooseAdapter;
import com.dranerio.telrolio.bean.FavoriteBean;
import com.dranerio.telrolio.module.drone.utils.CommonUntil;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.contract.ISocialContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.mvp.presenter.SocialPresenter;
import com.dranerio.telrolio.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 选择收藏
 **/
public class ChooseFavoriteFragment extends BottomSheetDialogFragment implements IDiscoverContract.FavoriteGroupView, IDiscoverContract.FavoriteChangeView, ISocialContract.SocialFavoriteView {
    private LinearLayout lin_disson;
    /**
     * One list instance is shared with the adapter and the add-group dialog. Its contents are
     * changed in place and the field is never reassigned, so all of them keep seeing the same
     * data.
     */
    private List<FavoriteBean> mFavoriteBeanList = new ArrayList<>();
    private IDiscoverContract.Presenter mPresenter;
    private ISocialContract.Presenter mPresenter1;
    private TextView tv_add, tv_cancel, tv_done;
    private FavouriteChooseAdapter mAdapter;
    private String postId;
    private Context context;
    private RecyclerView mRecyclerView;
    private LoadingView mLoadingView;
    /**
     * Group the item is already in, taken from the arguments; null means the item is being saved
     * for the first time rather than moved.
     */
    private FavoriteBean favoriteBean;
    /**
     * Item type from the arguments, sent only with the save request in doFavorite.
     */
    private int itemType;

    public ChooseFavoriteFragment() {
    }

    /**
     * 创建参数化的fragment
     *
     * @param id
     * @return
     */
    public static ChooseFavoriteFragment newInstance(String id, FavoriteBean favoriteBean, int type) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putInt("itemType", type);
        args.putSerializable("favoriteBean", favoriteBean);
        ChooseFavoriteFragment fragment = new ChooseFavoriteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The context and the arguments are captured here, before onCreateDialog, which uses the
        // context to build and inflate the sheet.
        context = activity;
        if (getArguments() != null) {
            postId = getArguments().getString("id");
            itemType = getArguments().getInt("itemType");
            favoriteBean = (FavoriteBean) getArguments().getSerializable("favoriteBean");
        }
        mPresenter = new DiscoverPresenter(this);
        mPresenter1 = new SocialPresenter(this);
        // The adapter is given the shared list and the current group before the dialog exists, so
        // onCreateDialog can attach it at once.
        mAdapter = new FavouriteChooseAdapter(activity, mFavoriteBeanList, favoriteBean);
    }

    /**
     * 网络获取渔集收藏列表
     */
    private void getFavoriteList() {
        mLoadingView.showLogoLoading();
        mPresenter.getFavoriteList(SpUtil.getToken(), SpUtil.getCustomerId());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mPresenter = new DiscoverPresenter(this);
        //设置弹窗宽高
        WindowManager.LayoutParams layout = CommonUntil.getLayoutParams(getActivity());
        final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme);
        //设置自定义弹窗布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_favorite_choose, null);
        mLoadingView = new LoadingView(view);
        // The content view is added before the buttons and the RecyclerView are looked up through
        // the dialog, because those lookups search the dialog's content.
        dialog.addContentView(view, layout);
        lin_disson = (LinearLayout) view.findViewById(R.id.lin_disson);
        tv_add = (TextView) dialog.findViewById(R.id.tv_add);
        tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        tv_done = (TextView) dialog.findViewById(R.id.tv_save);
        mRecyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);
        // The adapter is attached before the request, so notifyDataSetChanged in the response
        // updates the visible list.
        mRecyclerView.setAdapter(mAdapter);
        getFavoriteList();
        initClick();
        return dialog;
    }

    private void initClick() {
        tv_add.setOnClickListener(view -> {
            addNewGroup();
        });
        tv_cancel.setOnClickListener(view -> {
            dismiss();
        });
        tv_done.setOnClickListener(view -> {
            doFavorite();
        });
        // Tapping the lin_disson area closes the sheet, just like the cancel button.
        lin_disson.setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * 执行收藏操作
     */
    private void doFavorite() {
        // A check position of -1 means no group is selected, and the user is told to pick one. A
        // selection with an empty id stops without any message.
        if (mAdapter.getCheckPosition() == -1) {
            MyToast.showToast(getActivity(), getActivity().getResources().getString(R.string.social_me_favoriteSelectAList));
            return;
        }
        if (TextUtils.isEmpty(mAdapter.getCheckedId())) {
            return;
        }
        // With a current group, picking that same group only shows a toast asking for a different
        // list; any other group sends a move request. Without a current group, the post is saved
        // into the picked group along with its item type.
        if (favoriteBean != null) {
            //移动到别的分组
            if (favoriteBean.getId().equals(mAdapter.getCheckedId())) {
                MyToast.showToast(getActivity(), getString(R.string.social_me_favoriteSelectNewList));
            } else {
                mPresenter.moveFavoriteToOtherGroup(SpUtil.getToken(), SpUtil.getCustomerId(), postId, mAdapter.getCheckedId());
            }
        } else {
            //收藏到其他分组
            mPresenter1.getSocialPostFavorite(SpUtil.getToken(), SpUtil.getCustomerId(), postId, itemType, mAdapter.getCheckedId());
        }

    }

    /**
     * 添加新的分组
     */
    private void addNewGroup() {
        FavouriteAddFragment addFragment = FavouriteAddFragment.newInstance();
        addFragment.showNow(getChildFragmentManager(), "favoriteBean");
        addFragment.setmFavoriteBeanList(mFavoriteBeanList);
        // A group created in the sub-dialog is inserted at index 0 with a count of 0 and selected
        // at once, without fetching the list again.
        addFragment.setOnConfirmClickListener((id, name) -> {
            FavoriteBean favoriteBean = new FavoriteBean(id, name, 0);
            mFavoriteBeanList.add(0, favoriteBean);
            mAdapter.setCheckAtPosition(0);
        });
    }

    @Override
    public void onResponseErr(String type, int errCode, String errMsg) {

    }

    @Override
    public void showFavoriteGroupList(List<FavoriteBean> favoriteBeanList) {
        // Groups of type 1 are left out; for example a response with types [1, 0, 0] shows two
        // rows.
        mFavoriteBeanList.clear();
        for (FavoriteBean bean : favoriteBeanList) {
            if (bean.getType() != 1) {
                mFavoriteBeanList.add(bean);
            }
        }
        mAdapter.notifyDataSetChanged();
        // The empty state is decided after filtering, so a response made only of type-1 groups
        // shows the no-data view.
        if (mFavoriteBeanList.size() == 0) {
            mLoadingView.showNoData(null);
        } else {
            mLoadingView.hide();
        }
    }

    @Override
    public void showFavoriteGroupListError() {
        // Retry runs getFavoriteList again, which shows the loading view before the new request.
        mLoadingView.showError(v -> getFavoriteList());
    }

    /**
     * Move succeeded: show a success toast, tell the caller, then close the sheet.
     */
    @Override
    public void showFavoriteChange(String message) {
        MyToast.showToast(getActivity(), getActivity().getResources().getString(R.string.social_universal_success));
        mConfirmClickListener.onClick();
        dismiss();
    }

    @Override
    public void showFavoriteChangeError() {

    }

    /**
     * Save succeeded: the isFavourite value is not read; the caller is told, the sheet closes and
     * a toast is shown.
     */
    @Override
    public void showFavoriteView(Boolean isFavourite) {
        mConfirmClickListener.onClick();
        dismiss();
        MyToast.showToast(getActivity(), getString(R.string.social_me_favoriteFavorited));
    }

    @Override
    public void onShowFavoriteError(int errCode) {
        // Error codes 865 and 866 also close the sheet. Every error is then passed to the caller
        // with an empty message.
        if (errCode == 865 || errCode == 866) {
            dismiss();
        }
        mConfirmClickListener.onFavoriteError(errCode, "");
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    public OnConfirmClickListener mConfirmClickListener;

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.mConfirmClickListener = listener;
    }

    /**
     * onClick follows a successful move or save, and onFavoriteError follows a failed save along
     * with its error code.
     */
    public interface OnConfirmClickListener {
        void onClick();

        void onFavoriteError(int errCode, String errMsg);
    }
}
