/*
 * Bottom sheet for creating a new favorites folder. The entered name is checked locally: it must
 * not be empty after trimming, must be at most 30 characters, and must not equal a name in the
 * list the caller supplied. A valid name goes through the discover presenter. On success the
 * listener gets the returned string and the name, a done toast appears and the sheet closes, while
 * error callbacks do nothing. The soft keyboard is forced open each time the sheet starts.
 */
package com.dranerio.telrolio.module.person.favorite;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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

import java.util.List;

public class FavouriteAddFragment extends BottomSheetDialogFragment implements IDiscoverContract.FavoriteAddView {
    private TextView tv_save;
    private ImageView img_finish;
    private EditText et_rename;
    private OnConfirmClickListener onConfirmClickListener;
    /**
     * Set in onAttach and used for the dialog and the toasts. onAttach runs before onCreateDialog,
     * so it is set by the time the dialog is built.
     */
    private Context context;
    private List<FavoriteBean> mFavoriteBeanList;
    /**
     * Last submitted name, trimmed, kept so the success callback can hand it back to the listener.
     */
    String newName;

    public List<FavoriteBean> getmFavoriteBeanList() {
        return mFavoriteBeanList;
    }

    public void setmFavoriteBeanList(List<FavoriteBean> mFavoriteBeanList) {
        this.mFavoriteBeanList = mFavoriteBeanList;
    }

    public static FavouriteAddFragment newInstance() {
        return new FavouriteAddFragment();
    }

    private IDiscoverContract.Presenter mPresenter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mPresenter = new DiscoverPresenter(this);
        // Reuses the rename layout and replaces its title and button text with the create strings.
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme);
        dialog.setContentView(R.layout.dialog_favorite_rename);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        tv_save = dialog.findViewById(R.id.tv_save);
        img_finish = dialog.findViewById(R.id.img_finish);
        et_rename = dialog.findViewById(R.id.et_rename);
          et_rename.findFocus();
          et_rename.requestFocus();
        tv_title.setText(getActivity().getResources().getString(R.string.social_me_favoritesNewList));
        tv_save.setText(getActivity().getResources().getString(R.string.social_universal_create));
        initClick();
        return dialog;
    }

    @Override
    public void onStart() {
        // Each start toggles the soft keyboard with SHOW_FORCED, which shows it over the focused
        // name field.
        super.onStart();

        //展示一个全局的软键盘,先获得InputMethodManager
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        //显示或者隐藏输入法
        inputMethodManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);//显示
    }

    /**
     * Same forced keyboard toggle as onStart.
     */
    public void showKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        //显示或者隐藏输入法
        inputMethodManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);//显示
    }


    private void initClick() {
        img_finish.setOnClickListener(view -> {
            dismiss();
        });
        tv_save.setOnClickListener(view -> {
            // Trimming makes whitespace-only input count as empty. The length is measured after
            // the trim, so 30 characters pass and 31 are rejected.
            newName = et_rename.getText().toString().trim();
            if (TextUtils.isEmpty(newName)) {
                MyToast.showToast(context, getActivity().getResources().getString(R.string.social_me_favoritesEnterListName));
            } else if (newName.length() > 30) {
                MyToast.showToast(context, getActivity().getResources().getString(R.string.social_me_favoritesCharacterLimit30));
            } else if (containsName(newName)) {
                MyToast.showToast(context, getActivity().getResources().getString(R.string.my_favourite_11));
            } else {
                mPresenter.addFavoriteGroup(SpUtil.getToken(), SpUtil.getCustomerId(), newName);
            }

        });
    }


    /**
     * Exact, case-sensitive comparison against every folder name. A null or empty list always
     * returns false, so duplicates are only caught when the caller has set the list.
     */
    private boolean containsName(String newName) {
        if (getmFavoriteBeanList() == null || getmFavoriteBeanList().size() <= 0) {
            return false;
        }
        for (FavoriteBean favoriteBean : getmFavoriteBeanList()) {
            if (favoriteBean.getName().equals(newName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onResponseErr(String strRequest, int code, String msg) {

    }

    @Override
    public void showFavoriteAdd(String string) {
        // The listener is called without a null check, so it must be set before an add can
        // succeed.
        onConfirmClickListener.onClick(string, newName);
        MyToast.showToast(getActivity(), getActivity().getResources().getString(R.string.social_universal_done));
        dismiss();
    }

    @Override
    public void showFavoriteAddError() {

    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    public interface OnConfirmClickListener {
        void onClick(String id, String name);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }
}
