/*
 * Shows a bottom sheet for renaming one favourite list, checks the new name locally, and sends it
 * to the server through the presenter. newInstance puts the list into the arguments, onAttach
 * reads it back, and onCreateDialog builds the sheet with the current name filled in. Save checks
 * the trimmed text against the empty and 30-character rules and against the names in
 * mFavoriteBeanList, then calls editFavoriteGroupName. On success the presenter calls
 * showFavoriteRename, which passes the new name to the listener, shows a toast and closes the
 * sheet. setOnConfirmClickListener must be called before a rename can succeed, because the
 * listener is invoked without a null check.
 */
package com.dranerio.telrolio.module.person.favorite;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dranerio.component.MyToast;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.FavoriteBean;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.util.SpUtil;

import java.util.ArrayList;

public class FavouriteRenameFragment extends BottomSheetDialogFragment implements IDiscoverContract.FavoriteRenameView {
    private TextView tv_save;
    private ImageView img_finish;
    private EditText et_rename;
    private IDiscoverContract.Presenter mPresenter;
    /**
     * The list being renamed, read from the arguments in onAttach; its id goes to the server and
     * its name fills the edit field.
     */
    private FavoriteBean mFavoriteBean;
    private OnConfirmClickListener onConfirmClickListener;
    private Context context;

    public ArrayList<FavoriteBean> getmFavoriteBeanList() {
        return mFavoriteBeanList;
    }

    public void setmFavoriteBeanList(ArrayList<FavoriteBean> mFavoriteBeanList) {
        this.mFavoriteBeanList = mFavoriteBeanList;
    }

    /**
     * Sibling lists used only for the duplicate-name check; if it is never set or is empty, no
     * duplicate is reported.
     */
    private ArrayList<FavoriteBean> mFavoriteBeanList;

    public static FavouriteRenameFragment newInstance(FavoriteBean favoriteBean) {
        Bundle args = new Bundle();
        // onAttach reads the bean back under this same "favoriteBean" key, so the two keys must
        // stay equal.
        args.putSerializable("favoriteBean", favoriteBean);
        FavouriteRenameFragment fragment = new FavouriteRenameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity is kept as the context for building the dialog and showing toasts.
        context = activity;
        if (getArguments() != null) {
            mFavoriteBean = (FavoriteBean) getArguments().getSerializable("favoriteBean");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The presenter gets this fragment as its view, which is how showFavoriteRename is called
        // after the request.
        mPresenter = new DiscoverPresenter(this);
        BottomSheetDialog bottomSheetDialogStyle = new BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme);
        bottomSheetDialogStyle.setContentView(R.layout.dialog_favorite_rename);
        TextView tv_title = bottomSheetDialogStyle.findViewById(R.id.tv_title);
        tv_save = bottomSheetDialogStyle.findViewById(R.id.tv_save);
        img_finish = bottomSheetDialogStyle.findViewById(R.id.img_finish);
        et_rename = bottomSheetDialogStyle.findViewById(R.id.et_rename);
        et_rename.setText(mFavoriteBean.getName());
        // Puts the cursor after the last character, for example at index 5 for "Trips", so typing
        // continues the existing name.
        et_rename.setSelection(mFavoriteBean.getName().length());
        et_rename.findFocus();
        et_rename.requestFocus();
        tv_title.setText(getActivity().getResources().getString(R.string.social_me_favoritesRenameList));
        tv_save.setText(getActivity().getResources().getString(R.string.social_universal_done));
        initClick();
        return bottomSheetDialogStyle;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onCreateDialog has focused et_rename, so the keyboard opens for that field.
        showKeyboard();
    }

    public void showKeyboard() {
        // toggleSoftInput flips the keyboard's visibility rather than forcing it open; with
        // showFlags 0 and HIDE_NOT_ALWAYS it opens it from a hidden state.
        InputMethodManager imm =
                (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        /**
         * 调用显示软键盘
         */
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Held as a field because showFavoriteRename needs it after the server answers, and that
     * callback does not receive it.
     */
    private String newName;

    private void initClick() {
        img_finish.setOnClickListener(v -> {
            dismiss();
        });
        tv_save.setOnClickListener(v -> {
            // Trimming turns "  Trips " into "Trips", and whitespace-only input into "", which
            // fails the first check.
            newName = et_rename.getText().toString().trim();
            // The checks run in order and stop at the first failure. The length counts characters
            // after trimming, so 30 passes and 31 shows the limit toast.
            if (TextUtils.isEmpty(newName))
                MyToast.showToast(context, getActivity().getResources().getString(R.string.social_me_favoritesEnterListName));
            else if (newName.length() > 30)
                MyToast.showToast(context, getActivity().getResources().getString(R.string.social_me_favoritesCharacterLimit30));
            else if (containsName(newName)) {
                MyToast.showToast(context, getActivity().getResources().getString(R.string.my_favourite_11));
            } else {
                // The request is sent only when all three checks pass.
                mPresenter.editFavoriteGroupName(SpUtil.getToken(),
                        SpUtil.getCustomerId(), mFavoriteBean.getId(), newName);
            }
        });
    }

    @Override
    public void showFavoriteRename(String content) {
        // The name reported is the one validated and sent, not the server's content string.
        onConfirmClickListener.onClick(newName);
        MyToast.showToast(getActivity(), getActivity().getResources().getString(R.string.my_favourite_12));
        // The Handler is created on the calling thread's looper and closes the sheet 200 ms after
        // the success toast is posted.
        new Handler().postDelayed(() -> {
            dismiss();
        }, 200);
    }

    @Override
    public void showFavoriteRenameError() {

    }

    @Override
    public void onResponseErr(String message, int type, String errorMsg) {

    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    public interface OnConfirmClickListener {
        void onClick(String newName);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * Matching uses exact, case-sensitive equals, so "trips" does not clash with "Trips". If the
     * list holds the bean being renamed, saving its unchanged name counts as a duplicate.
     */
    private boolean containsName(String newName) {
        if (getmFavoriteBeanList() != null && getmFavoriteBeanList().size() > 0) {
            for (FavoriteBean bean : getmFavoriteBeanList()) {
                if (bean.getName().equals(newName))
                    return true;
            }
            return false;
        }
        return false;
    }
}
