/*
 * Dialog that lets the user pick fishing gear and add it to their backpack on the server. It walks
 * a four-level drill-down: type, category, brand, then equipment items. The Builder owns one
 * RecyclerView (rlvList) and swaps among four adapters as loadType moves between levels, while
 * mNowSecEquips collects the ids and names chosen so far and feeds every later request. A separate
 * search panel slides in over the list, queries the same equipment endpoint scoped to the current
 * selection, and keeps its own adapter and add button. Either add path (checked items, or a custom
 * item from the customEquips form) posts to addBackpackEquip, notifies OnAddListener and
 * dismisses; the constructor loads nothing, so callers must start with loadEquipsType or
 * loadClassifyType.
 */
package com.dranerio.telrolio.module.tackle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.component.LoadingView;
import com.dranerio.component.MyToast;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.EquipsList;
import com.dranerio.telrolio.bean.EquipsType;
import com.dranerio.telrolio.databinding.DialogAddEquipsBinding;
import com.dranerio.telrolio.dialog.v2.BaseDialog;
import com.dranerio.telrolio.dialog.v2.BaseDialogFragment;
import com.dranerio.telrolio.dialog.v2.MessageDialog;
import com.dranerio.telrolio.mvp.vmmodel.api.EquipmentsService;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.DisplayUtil;
import com.dranerio.telrolio.util.KeyboardUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The outer fragment only holds constants, the listener interface and the row adapters; all UI
 * wiring and requests live in Builder.
 */
public class AddEquipsDialogFragment extends BaseDialogFragment {
    /**
     * Navigation levels stored in Builder.loadType. resetBack steps back by decrementing, so these
     * values must stay consecutive and in drill-down order.
     */
    public final static int TYPE_TYPE = 0;
    public final static int TYPE_CLASSIFY = 1;
    public final static int TYPE_BRAND = 2;
    public final static int TYPE_EQUIPS = 3;


    /**
     * Server type ids that change the flow: ID_RIGS skips category and brand, ID_NATURAL_BAITS
     * skips brand, and lures, lines, reel, hook and rod select which custom form showCustomEquips
     * opens. They are compared as strings against ids from the type list.
     */
    public final static String ID_LURES = "1";
    public final static String ID_LINES = "4";
    public final static String ID_REEL = "3";
    public final static String ID_ROD = "2";
    public final static String ID_HOOK = "29";
    public final static String ID_NATURAL_BAITS = "94";
    public final static String ID_RIGS = "103";

    /**
     * Called once after a successful add, just before the dialog dismisses.
     */
    public interface OnAddListener {

        void onAdded();
    }

    public static class Builder extends BaseDialogFragment.Builder<Builder> {


        private List<EquipsType> mEquipsTypes = null;
        /**
         * Letter buckets for grouping brands, tried in this order with case-sensitive startsWith,
         * so a name beginning with a lowercase letter or a digit ends up under "#".
         */
        public static String[] A_Z = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
                "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
        final DialogAddEquipsBinding mBinding;
        private EquipsTypeAdapter mEquipsTypeAdapter;
        private EquipListAdapter mEquipClassifyAdapter;
        private EquipsBrandAdapter mEquipBrandAdapter;
        private EquipListAdapter mEquipsAdapter;
        /**
         * Kept apart from mEquipsAdapter so checks made in search do not mix with the drill-down
         * list, and btnSearchAdd sends only its own checked rows.
         */
        private EquipListAdapter mSearchEquipsAdapter;

        private LoadingView mLoadingView;
        /**
         * Current level, one of the TYPE_ constants. It decides what back does, whether the
         * discard prompt appears, and whether the custom form is shown.
         */
        private int loadType = TYPE_TYPE;
        /**
         * Running selection of type, category and brand ids and names. Search and custom-add
         * requests read it, so resetBack clears it level by level.
         */
        private EquipsList mNowSecEquips;
        private OnAddListener mOnAddListener;
        /**
         * True while the search panel is on screen; the text-change stream drops queries while it
         * is false.
         */
        private boolean isSearchView = false;
        /**
         * False when opened through loadClassifyType. In that case the type level is never shown,
         * and the back arrow hides once the user returns to the category level.
         */
        private boolean isShowType = true;

        public Builder(FragmentActivity activity) {
            super(activity);
            // Inflated against a throwaway FrameLayout with attachToRoot false, so the root's
            // layout params are resolved without attaching it anywhere.
            mBinding = DialogAddEquipsBinding.inflate(
                    LayoutInflater.from(activity),
                    new FrameLayout(activity),
                    false);
            setContentView(mBinding.getRoot());
            setAnimStyle(R.style.BottomAnimStyle);
            // Loading and error overlay over the list area, hidden until a request starts.
            mLoadingView = new LoadingView(mBinding.llContentLoading);
            mLoadingView.setBackGroundColorRes(R.color.white);
            mLoadingView.hide();

            // Fields start as empty strings, not null. Later code calls getTypeId().equals(...)
            // and puts these ids into request maps, which a null would break.
            mNowSecEquips = new EquipsList();
            mNowSecEquips.setTypeId("");
            mNowSecEquips.setTypeName("");
            mNowSecEquips.setClassifyId("");
            mNowSecEquips.setClassifyName("");
            mNowSecEquips.setBrandId("");
            mNowSecEquips.setBrandName("");

            initView();
        }

        public Builder setOnAddListener(OnAddListener onAddListener) {
            mOnAddListener = onAddListener;
            return this;
        }

        /**
         * Entry point that starts at the type list, so back stays available all the way up to
         * types.
         */
        public Builder loadEquipsType() {
            isShowType = true;
            getEquipsType();
            return this;
        }

        /**
         * Entry point that skips the type list for a known type. Rigs jump straight to the item
         * list with empty category and brand; any other type loads its categories. The back arrow
         * is hidden because there is no type level to return to.
         */
        public Builder loadClassifyType(String typeId, String typeName) {
            isShowType = false;
            mBinding.ivBack.setVisibility(View.GONE);
            mBinding.tvGoSearch.setVisibility(View.VISIBLE);
            mNowSecEquips.setTypeId(typeId);
            mNowSecEquips.setTypeName(typeName);
            mBinding.tvTitle.setText(mNowSecEquips.getTypeName());
            if (ID_RIGS.equals(typeId)) {
                loadType = TYPE_EQUIPS;
                getEquips(ID_RIGS, "", "");
            } else {
                loadType = TYPE_CLASSIFY;
                getEquipCategory(mNowSecEquips.getTypeId());
            }
            return this;
        }


        /**
         * Wires every click handler and adapter once. The loaders below fill the adapters and swap
         * them into rlvList.
         */
        private void initView() {
            mBinding.tvCancel.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    dismiss();
                }
            });

            mBinding.rlvList.setLayoutManager(new LinearLayoutManager(getContext()));
            mEquipsTypeAdapter = new EquipsTypeAdapter();
            // Type chosen: records it and moves to the category level. ID_RIGS instead goes
            // straight to items with loadType TYPE_EQUIPS, and resetBack later sends rigs back to
            // the type list.
            mEquipsTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
                closeKeybroad();
                mBinding.ivBack.setVisibility(View.VISIBLE);
                mBinding.tvGoSearch.setVisibility(View.VISIBLE);
                loadType = TYPE_CLASSIFY;
                mNowSecEquips.setTypeId(mEquipsTypeAdapter.getData().get(position).getId());
                mNowSecEquips.setTypeName(mEquipsTypeAdapter.getData().get(position).getName());
                mBinding.tvTitle.setText(mNowSecEquips.getTypeName());
                if (mNowSecEquips.getTypeId().equals(ID_RIGS)) {
                    loadType = TYPE_EQUIPS;
                    getEquips(ID_RIGS, "", "");
                } else {
                    getEquipCategory(mNowSecEquips.getTypeId());
                }
            });

            mEquipClassifyAdapter = new EquipListAdapter(TYPE_CLASSIFY);
            // Category chosen: loadType becomes TYPE_BRAND before showCustomEquips, so the custom
            // form for that type can appear. Natural baits then switch to TYPE_EQUIPS and load
            // items for the category. showCustomEquips has already run with TYPE_BRAND, but its
            // default branch hides the form for ID_NATURAL_BAITS.
            mEquipClassifyAdapter.setOnItemClickListener((adapter, view, position) -> {
                closeKeybroad();
                mBinding.ivBack.setVisibility(View.VISIBLE);
                loadType = TYPE_BRAND;
                mNowSecEquips.setClassifyId(mEquipClassifyAdapter.getData().get(position).getId());
                mNowSecEquips.setClassifyName(mEquipClassifyAdapter.getData().get(position).getName());
                mNowSecEquips.setPic(mEquipClassifyAdapter.getData().get(position).getPic());
                mBinding.tvTitle.setText(mNowSecEquips.getClassifyName());
                showCustomEquips();
                if (mNowSecEquips.getTypeId().equals(ID_NATURAL_BAITS)) {
                    loadType = TYPE_EQUIPS;
                    getEquips(mNowSecEquips.getTypeId(), mNowSecEquips.getClassifyId(), "");
                } else {
                    getEquipsBrand(mNowSecEquips.getClassifyId(), mNowSecEquips.getTypeId());
                }
            });

            mEquipBrandAdapter = new EquipsBrandAdapter();
            mEquipBrandAdapter.setOnItemClickListener((adapter, view, position) -> {
                closeKeybroad();
                // Letter header rows (item type 0) cannot be selected.
                if (mEquipBrandAdapter.getData().get(position).getItemType() == 0) {
                    return;
                }
                mBinding.ivBack.setVisibility(View.VISIBLE);
                loadType = TYPE_EQUIPS;
                mNowSecEquips.setBrandId(mEquipBrandAdapter.getData().get(position).getId());
                mNowSecEquips.setBrandName(mEquipBrandAdapter.getData().get(position).getName());
                mBinding.tvTitle.setText(mNowSecEquips.getBrandName());
                // loadType is already TYPE_EQUIPS here, so this call hides the custom form.
                showCustomEquips();
                // Loads items for the full type, category and brand selection.
                getEquips(mNowSecEquips.getTypeId(), mNowSecEquips.getClassifyId(), mNowSecEquips.getBrandId());
            });

            mEquipsAdapter = new EquipListAdapter(TYPE_EQUIPS);
            // Toggles the row's check and enables Add only while at least one row is checked.
            mEquipsAdapter.setOnItemClickListener((adapter, view, position) -> {
                closeKeybroad();
                mEquipsAdapter.setCheck(position);
                mBinding.btnAdd.setEnabled(mEquipsAdapter.getCheckData().size() > 0);
            });

            mBinding.ivBack.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    closeKeybroad();
                    // Leaving the item list with checks pending asks for confirmation first.
                    // Cancelling keeps the user on the list with the checks intact.
                    if (loadType == TYPE_EQUIPS && mEquipsAdapter.getCheckData().size() > 0) {
                        new MessageDialog.Builder(getActivity())
                                .setMessage(R.string.social_me_tackle_equipsDiscardSelectTackle)
                                .setConfirm(R.string.social_me_tackle_equips_discard)
                                .setCancel(R.string.social_universal_cancel)
                                .setListener(new MessageDialog.OnListener() {

                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        resetBack();
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                    }
                                })
                                .show();
                    } else {
                        resetBack();
                    }

                }
            });
            // Slides the drill-down panel left by one screen width while the search panel slides
            // in from the right, both at once. The keyboard is shown only when the animation ends,
            // after the search field has reached its place.
            mBinding.tvGoSearch.setOnClickListener(view -> {
                closeKeybroad();
                ObjectAnimator backTypeAnimator = ObjectAnimator.ofFloat(mBinding.llEquips,
                        "translationX", 0, -DisplayUtil.getScreenWidth(getContext()));
                mBinding.llSearch.setVisibility(View.VISIBLE);
                ObjectAnimator searchAnimator = ObjectAnimator.ofFloat(mBinding.llSearch,
                        "translationX", DisplayUtil.getScreenWidth(getContext()), 0);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(backTypeAnimator, searchAnimator);
                animatorSet.start();
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        KeyboardUtil.showKeyboard(mBinding.etCommonSearch);
                    }
                });
                // Set right away, before the animation finishes, so typing is accepted at once.
                isSearchView = true;
            });
            // Closes search: clears the results, disables and hides the search Add button, and
            // empties the field, then runs the slide in reverse. Emptying the field emits a change
            // that the length filter below handles by clearing again.
            mBinding.tvCancelSearch.setOnClickListener(view -> {
                closeKeybroad();
                isSearchView = false;
                mSearchEquipsAdapter.getData().clear();
                mSearchEquipsAdapter.notifyDataSetChanged();
                mBinding.btnSearchAdd.setEnabled(false);
                mBinding.btnSearchAdd.setVisibility(View.GONE);
                mBinding.etCommonSearch.setText("");
                ObjectAnimator backTypeAnimator = ObjectAnimator.ofFloat(mBinding.llEquips,
                        "translationX", -DisplayUtil.getScreenWidth(getContext()), 0);
                ObjectAnimator searchAnimator = ObjectAnimator.ofFloat(mBinding.llSearch,
                        "translationX", 0, DisplayUtil.getScreenWidth(getContext()));
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(backTypeAnimator, searchAnimator);
                animatorSet.start();
            });
            mSearchEquipsAdapter = new EquipListAdapter(TYPE_EQUIPS);
            mBinding.rlvSearchList.setAdapter(mSearchEquipsAdapter);
            mBinding.rlvSearchList.setLayoutManager(new LinearLayoutManager(getContext()));
            mSearchEquipsAdapter.setOnItemClickListener((adapter, view, position) -> {
                closeKeybroad();
                mSearchEquipsAdapter.setCheck(position);
                mBinding.btnSearchAdd.setEnabled(mSearchEquipsAdapter.getCheckData().size() > 0);
            });

            // RxBinding emits the current text on subscribe and on each change. debounce waits for
            // 500 ms without typing. observeOn then returns to the main thread, because debounce
            // delivers on a background scheduler and the filters and subscriber touch views.
            RxTextView.textChanges(mBinding.etCommonSearch)
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(charSequence -> {
                        // Two characters or fewer clears the results and hides the Add button.
                        // This runs even while the search panel is closed, because this filter
                        // comes before the isSearchView check.
                        if (charSequence.length() <= 2) {
                            mSearchEquipsAdapter.setKeyStr("");
                            mSearchEquipsAdapter.getData().clear();
                            mSearchEquipsAdapter.notifyDataSetChanged();
                            mBinding.btnSearchAdd.setEnabled(false);
                            mBinding.btnSearchAdd.setVisibility(View.GONE);
                        }
                        // Length is counted before trimming. "ro" is dropped, "rod" passes, and "
                        // ab" also passes even though it searches for "ab".
                        return charSequence.length() > 2;
                    })
                    .filter(charSequence -> {
                        return isSearchView;
                    })
                    .subscribe(charSequence -> {
                        // The highlight key and the query both use the trimmed text, scoped to
                        // whatever type, category and brand are currently selected.
                        mSearchEquipsAdapter.setKeyStr(charSequence.toString().trim());
                        getSearchEquips(mNowSecEquips.getTypeId(), mNowSecEquips.getClassifyId(), mNowSecEquips.getBrandId(), charSequence.toString().trim());
                    });

            // Sends only the checked search results; addBackpackEquip returns early if none are
            // checked.
            mBinding.btnSearchAdd.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mSearchEquipsAdapter == null || mSearchEquipsAdapter.getData().size() <= 0) {
                        return;
                    }
                    addBackpackEquip(mSearchEquipsAdapter.getCheckData());
                }
            });

            // The guard checks that the list is non-empty, while addBackpackEquip itself returns
            // when nothing is checked.
            mBinding.btnAdd.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (mEquipsAdapter == null || mEquipsAdapter.getData().size() <= 0) {
                        return;
                    }
                    addBackpackEquip(mEquipsAdapter.getCheckData());
                }
            });

            // The custom form hands back a field map, which is sent after the current type and
            // category are added to it.
            mBinding.customEquips.setOnCreateListener(map -> {
                addBackpackCustomEquip(map);
            });
        }

        /**
         * Hides the soft keyboard using the dialog root's window token. Every click handler calls
         * it first, so the keyboard does not stay over the list being changed.
         */
        private void closeKeybroad() {
            InputMethodManager imm = getSystemService(InputMethodManager.class);
            imm.hideSoftInputFromWindow(mBinding.getRoot().getWindowToken(), 0);

        }

        /**
         * Steps one level up. From items (3), the decrement gives TYPE_BRAND. Rigs override this
         * to TYPE_TYPE because they never passed through category or brand. Natural baits at
         * TYPE_BRAND drop to TYPE_CLASSIFY because they skipped brand. At TYPE_TYPE nothing
         * happens. It swaps back the cached adapter instead of reloading, and clears the choice
         * belonging to the level returned to, so that choice can be made again.
         */
        private void resetBack() {
            // Add belongs only to the item list, which a back step always leaves; getEquips shows
            // it again.
            mBinding.btnAdd.setVisibility(View.GONE);
            if (loadType > 0) {
                loadType--;
                if (mNowSecEquips.getTypeId().equals(ID_RIGS)) {
                    loadType = TYPE_TYPE;
                }
                if (mNowSecEquips.getTypeId().equals(ID_NATURAL_BAITS) && loadType == TYPE_BRAND) {
                    loadType = TYPE_CLASSIFY;
                }
                // Opened through loadClassifyType, the category list is the top level, so there is
                // nothing further to go back to.
                if (!isShowType && loadType == TYPE_CLASSIFY) {
                    mBinding.ivBack.setVisibility(View.GONE);
                }
                // The type list is the top level: no back arrow and no search entry.
                if (loadType == TYPE_TYPE) {
                    mBinding.ivBack.setVisibility(View.GONE);
                    mBinding.tvGoSearch.setVisibility(View.GONE);
                }
                // Runs after loadType is final, so the custom form matches the level returned to.
                // For a rod, for example, it reappears when stepping back from items to brands.
                showCustomEquips();
                switch (loadType) {
                    case TYPE_TYPE:
                        mNowSecEquips.setTypeId("");
                        mNowSecEquips.setTypeName("");
                        mBinding.tvTitle.setText(R.string.social_me_tackle_addTackleTitle);
                        mBinding.rlvList.setAdapter(mEquipsTypeAdapter);
                        break;
                    case TYPE_CLASSIFY:
                        mNowSecEquips.setClassifyId("");
                        mNowSecEquips.setClassifyName("");
                        mBinding.tvTitle.setText(mNowSecEquips.getTypeName());
                        mBinding.rlvList.setAdapter(mEquipClassifyAdapter);
                        break;
                    case TYPE_BRAND:
                        mNowSecEquips.setBrandId("");
                        mNowSecEquips.setBrandName("");
                        mBinding.tvTitle.setText(mNowSecEquips.getClassifyName());
                        mBinding.rlvList.setAdapter(mEquipBrandAdapter);
                        break;
                }
            }
        }

        /**
         * The custom form is visible only at the brand level and only for the five types that have
         * a matching form. Any other type, and every other level, hides it and calls
         * showRoot(false).
         */
        private void showCustomEquips() {
            if (loadType == TYPE_BRAND) {
                mBinding.customEquips.setVisibility(View.VISIBLE);
                switch (mNowSecEquips.getTypeId()) {
                    case ID_LURES:
                        mBinding.customEquips.showLures();
                        break;
                    case ID_LINES:
                        mBinding.customEquips.showLine();
                        break;
                    case ID_REEL:
                        mBinding.customEquips.showReel();
                        break;
                    case ID_HOOK:
                        mBinding.customEquips.showHook();
                        break;
                    case ID_ROD:
                        mBinding.customEquips.showRod();
                        break;
                    default:
                        mBinding.customEquips.showRoot(false);
                        mBinding.customEquips.setVisibility(View.GONE);
                        break;
                }
            } else {
                mBinding.customEquips.setVisibility(View.GONE);
                mBinding.customEquips.showRoot(false);
            }

        }

        /**
         * Loads the top-level type list. Unlike the other loaders it does not show the loading
         * view first. On failure, the error view's retry calls it again.
         */
        private void getEquipsType() {
            RxJavaHelper.createApi(EquipmentsService.class).getTypeList(
                            SpUtil.getToken(),
                            SpUtil.getCustomerId()
                    ).compose(Transformer.singleOnMainThread())
                    .as(Transformer.bindLifecycle(getActivity()))
                    .subscribe(new BaseSingleObserver<List<EquipsType>>() {
                        @Override
                        public void onResponse(List<EquipsType> data) {
                            mLoadingView.hide();
                            mEquipsTypeAdapter.setList(data);
                            mBinding.rlvList.setAdapter(mEquipsTypeAdapter);
                        }

                        @Override
                        public void onFail(int code, String message) {
                            mLoadingView.showError(view -> {
                                getEquipsType();
                            });

                        }
                    });
        }


        /**
         * Loads categories for a type and swaps the category adapter into the list. Retry on
         * failure reruns the same typeId.
         */
        private void getEquipCategory(String typeId) {
            mLoadingView.showLoading();
            RxJavaHelper.createApi(EquipmentsService.class).getClassifyList(
                            SpUtil.getToken(),
                            SpUtil.getCustomerId(),
                            typeId

                    ).compose(Transformer.singleOnMainThread())
                    .as(Transformer.bindLifecycle(getActivity()))
                    .subscribe(new BaseSingleObserver<List<EquipsList>>() {
                        @Override
                        public void onResponse(List<EquipsList> data) {
                            mLoadingView.hide();
                            mEquipClassifyAdapter.setList(data);
                            mBinding.rlvList.setAdapter(mEquipClassifyAdapter);
                        }

                        @Override
                        public void onFail(int code, String message) {
                            mLoadingView.showError(view -> {
                                getEquipCategory(typeId);
                            });
                        }
                    });
        }


        /**
         * Loads brands for a type and category and rebuilds them into a sectioned list. It sorts
         * them, then for each letter from A to Z pulls out the names starting with that letter,
         * adds a header row for the letter followed by those brands, and carries the rest forward.
         * Anything left after Z goes under a "#" header.
         */
        private void getEquipsBrand(String classifyId, String typeId) {
            mLoadingView.showLoading();
            RxJavaHelper.createApi(EquipmentsService.class).getBrandList(
                            SpUtil.getToken(), SpUtil.getCustomerId(),
                            typeId, classifyId)
                    .compose(Transformer.singleOnMainThread())
                    .as(Transformer.bindLifecycle(getDialogFragment()))
                    .subscribe(new BaseSingleObserver<List<EquipsList>>() {
                        @Override
                        public void onResponse(List<EquipsList> data) {
                            mLoadingView.hide();
                            // Uses EquipsList's natural ordering, so brands keep that order inside
                            // each letter group.
                            Collections.sort(data);
                            Log.d("wu", "onResponse: " + data.toString());
                            // Group brands under letter headers; names not starting with A-Z go under "#"
                            List<EquipsList> tempList = new ArrayList<>();
                            List<EquipsList> loopDatas = data;
                            List<EquipsList> nowDatas = new ArrayList<>();
                            List<EquipsList> waitDatas = new ArrayList<>();
                            // Example: names Ash, Aspen, Dune and 9X give rows A, Ash, Aspen, D,
                            // Dune, then # and 9X after the loop; letters with no match add no
                            // header.
                            for (int z = 0; z < A_Z.length; z++) {
                                Log.d("wu", A_Z[z] + "----data:" + loopDatas.size());
                                // Stops early once every brand is placed. waitDatas then equals
                                // this empty remainder, so no "#" group is added.
                                if (loopDatas.isEmpty()) {
                                    break;
                                }
                                // Reusing nowDatas works because addAll has already copied its
                                // elements into tempList before the next clear.
                                nowDatas.clear();
                                // A new list each pass, because loopDatas still points to the
                                // previous one.
                                waitDatas = new ArrayList<>();
                                for (int i = 0; i < loopDatas.size(); i++) {
                                    if (loopDatas.get(i).getName().startsWith(A_Z[z])) {
                                        nowDatas.add(loopDatas.get(i));
                                    } else {
                                        waitDatas.add(loopDatas.get(i));
                                    }
                                }
                                if (!nowDatas.isEmpty()) {
                                    // Header row: a bare EquipsList whose only field set is the
                                    // letter as its name.
                                    EquipsList title = new EquipsList();
                                    title.setName(A_Z[z]);
                                    tempList.add(title);
                                    tempList.addAll(nowDatas);
                                    Log.d("wu", "循环: " + A_Z[z] + "---otherLists:" + waitDatas.size());
                                }
                                loopDatas = waitDatas;
                            }
                            // waitDatas now holds only names that matched none of the 26 letters,
                            // such as ones starting with a digit or a lowercase letter.
                            if (!waitDatas.isEmpty()) {
                                EquipsList title = new EquipsList();
                                title.setName("#");
                                tempList.add(title);
                                tempList.addAll(waitDatas);
                            }
                            mEquipBrandAdapter.setList(tempList);
                            mBinding.rlvList.setAdapter(mEquipBrandAdapter);
                        }

                        @Override
                        public void onFail(int code, String message) {
                            mLoadingView.showError(view -> {
                                getEquipsBrand(classifyId, typeId);
                            });
                        }
                    });
        }

        /**
         * Loads items for the current selection. Unset ids are sent as empty strings, unlike
         * getSearchEquips, which leaves them out. Shows the Add button on success.
         */
        private void getEquips(String typeId, String classifyId, String brandId) {

            mLoadingView.showLoading();
            Map<String, Object> map = new HashMap<>();
            map.put("brandId", brandId);
            map.put("typeId", typeId);
            map.put("classifyId", classifyId);
            RxJavaHelper.createApi(EquipmentsService.class).getEquipList(
                            SpUtil.getToken(), SpUtil.getCustomerId(),
                            map)
                    .compose(Transformer.singleOnMainThread())
                    .as(Transformer.bindLifecycle(getActivity()))
                    .subscribe(new BaseSingleObserver<List<EquipsList>>() {
                        @Override
                        public void onResponse(List<EquipsList> data) {
                            mLoadingView.hide();
                            mEquipsAdapter.setList(data);
                            mBinding.rlvList.setAdapter(mEquipsAdapter);
                            mBinding.btnAdd.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onFail(int code, String message) {
                            mLoadingView.showError(view -> {
                                getEquips(typeId, classifyId, brandId);
                            });
                        }
                    });
        }


        /**
         * Searches within the current selection. Ids still empty from the drill-down are left out
         * of the map, so from the type level only typeId and name are sent. No loading view is
         * shown, and failures only show a toast.
         */
        private void getSearchEquips(String typeId, String classifyId, String brandId, String name) {
            Map<String, Object> map = new HashMap<>();
            if (StringUtils.isNotEmpty(brandId)) {
                map.put("brandId", brandId);
            }
            if (StringUtils.isNotEmpty(typeId)) {
                map.put("typeId", typeId);
            }
            if (StringUtils.isNotEmpty(classifyId)) {
                map.put("classifyId", classifyId);
            }
            if (StringUtils.isNotEmpty(name)) {
                map.put("name", name);
            }

            RxJavaHelper.createApi(EquipmentsService.class).getEquipList(
                            SpUtil.getToken(), SpUtil.getCustomerId(),
                            map)
                    .compose(Transformer.singleOnMainThread())
                    .as(Transformer.bindLifecycle(getDialogFragment()))
                    .subscribe(new BaseSingleObserver<List<EquipsList>>() {
                        @Override
                        public void onResponse(List<EquipsList> data) {
                            mSearchEquipsAdapter.setList(data);
                            // With no results, the adapter shows the empty layout and the search
                            // Add button is disabled and hidden.
                            if (data == null || data.isEmpty()) {
                                mSearchEquipsAdapter.setEmptyView(R.layout.layout_empty_view);
                                mBinding.btnSearchAdd.setEnabled(false);
                                mBinding.btnSearchAdd.setVisibility(View.GONE);
                            } else {
                                mBinding.btnSearchAdd.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onFail(int code, String message) {
                            MyToast.showToast(getContext(), message);
                        }
                    });
        }

        /**
         * Joins the checked ids into one comma-separated equipIds value, so ids 7 and 12 become
         * "7,12". Does nothing for an empty list. On success it shows a toast, notifies the
         * listener and dismisses.
         */
        private void addBackpackEquip(List<EquipsList> datas) {
            if (datas.size() < 1) return;
            Map<String, Object> map = new HashMap<>();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < datas.size(); i++) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(datas.get(i).getId());
            }
            map.put("equipIds", sb.toString());
            RxJavaHelper.createApi(EquipmentsService.class).addBackpackEquip(
                            SpUtil.getToken(),
                            SpUtil.getCustomerId(),
                            map)
                    .compose(Transformer.singleOnMainThread())
                    .as(Transformer.bindLifecycle(getDialogFragment()))
                    .subscribe(new BaseSingleObserver<Object>() {
                        @Override
                        public void onResponse(Object baseEntity) {
                            MyToast.showSuccess(getContext(), getString(R.string.social_me_tackle_equips_added));
                            if (mOnAddListener != null) {
                                mOnAddListener.onAdded();
                            }
                            dismiss();
                        }

                        @Override
                        public void onFail(int code, String message) {
                            MyToast.showToast(getContext(), message);
                        }
                    });
        }

        /**
         * Writes the current type and category ids and names into the caller's map before sending
         * it to the same add endpoint. Success and failure are handled the same way as
         * addBackpackEquip.
         */
        private void addBackpackCustomEquip(Map<String, Object> customEquip) {
            customEquip.put("typeId", mNowSecEquips.getTypeId());
            customEquip.put("classifyId", mNowSecEquips.getClassifyId());
            customEquip.put("typeName", mNowSecEquips.getTypeName());
            customEquip.put("classifyName", mNowSecEquips.getClassifyName());
            RxJavaHelper.createApi(EquipmentsService.class).addBackpackEquip(
                            SpUtil.getToken(),
                            SpUtil.getCustomerId(),
                            customEquip)
                    .compose(Transformer.singleOnMainThread())
                    .as(Transformer.bindLifecycle(getDialogFragment()))
                    .subscribe(new BaseSingleObserver<Object>() {
                        @Override
                        public void onResponse(Object baseEntity) {
                            MyToast.showSuccess(getContext(), getString(R.string.social_me_tackle_equips_added));
                            if (mOnAddListener != null) {
                                mOnAddListener.onAdded();
                            }
                            dismiss();
                        }

                        @Override
                        public void onFail(int code, String message) {
                            MyToast.showToast(getContext(), message);
                        }
                    });
        }

    }

    /**
     * Rows for the top-level type list: the name plus a 300x300 image with a 200 ms crossfade,
     * showing the default picture as a placeholder while it loads.
     */
    private static class EquipsTypeAdapter extends BaseQuickAdapter<EquipsType, BaseViewHolder> {
        public EquipsTypeAdapter() {
            super(R.layout.item_add_equips);
        }

        @Override
        protected void convert(BaseViewHolder holder, EquipsType item) {
            holder.setText(R.id.tv_name, item.getName());
            Glide.with(getContext())
                    .load(item.getPic())
                    .transition(DrawableTransitionOptions.withCrossFade(200))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)
                            .override(300, 300)
                            .placeholder(R.drawable.defaultpic_43_s))
                    .into((ImageView) holder.getView(R.id.iv_pic));
        }
    }


    /**
     * Two row types: 0 is a letter header using the letter layout, and 1 is a brand row. The
     * library takes each row's type from EquipsList.getItemType.
     */
    private static class EquipsBrandAdapter extends BaseMultiItemQuickAdapter<EquipsList, BaseViewHolder> {
        public EquipsBrandAdapter() {
            addItemType(0, R.layout.item_add_equips_letter);
            addItemType(1, R.layout.item_add_equips);
        }

        @Override
        protected void convert(BaseViewHolder holder, EquipsList item) {

            // Header rows only have tv_letter, so only the name is bound.
            if (holder.getItemViewType() == 0) {
                holder.setText(R.id.tv_letter, item.getName());
            } else {
                // Brand images fall back to the default picture only on load error, not while
                // loading.
                Glide.with(getContext())
                        .load(item.getPic())
                        .transition(DrawableTransitionOptions.withCrossFade(200))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)
                                .override(300, 300)
                                .error(R.drawable.defaultpic_43_s))
                        .into((ImageView) holder.getView(R.id.iv_pic));
                holder.setText(R.id.tv_name, item.getName());
            }
        }

    }


    /**
     * Shared adapter for categories, items and search results. dataType picks the trailing icon:
     * check boxes for TYPE_EQUIPS, an arrow otherwise.
     */
    private static class EquipListAdapter extends BaseQuickAdapter<EquipsList, BaseViewHolder> {

        private int dataType = TYPE_CLASSIFY;
        /**
         * Search term passed to the name formatter. It stays empty for the non-search adapters and
         * is reset to empty when the query is too short.
         */
        private String keyStr = "";

        public EquipListAdapter(int type) {
            super(R.layout.item_add_equips);
            dataType = type;
        }

        public void setKeyStr(String key) {
            keyStr = key;
        }

        @Override
        protected void convert(BaseViewHolder holder, EquipsList item) {
            // The name text is built by AppUtil.getKeyWordColor from keyStr and the item name.
            holder.setText(R.id.tv_name, AppUtil.getKeyWordColor(getContext(), keyStr, item.getName()));
            Glide.with(getContext())
                    .load(item.getPic())
                    .transition(DrawableTransitionOptions.withCrossFade(200))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)
                            .override(300, 300)
                            .error(R.drawable.defaultpic_43_s))
                    .into((ImageView) holder.getView(R.id.iv_pic));
            if (dataType == TYPE_EQUIPS) {
                if (item.isCheck()) {
                    holder.setImageResource(R.id.iv_next, R.drawable.ic_check_on);
                } else {
                    holder.setImageResource(R.id.iv_next, R.drawable.ic_check_off_wt);
                }
            } else {
                holder.setImageResource(R.id.iv_next, R.drawable.ic_keyboard_arrow_right_black_24dp);
            }
        }

        /**
         * Toggles the check flag on the data item itself and redraws the whole list. The flag
         * lives on EquipsList, so it stays set if the same objects are shown again.
         */
        public void setCheck(int i) {
            getData().get(i).setCheck(!getData().get(i).isCheck());
            notifyDataSetChanged();
        }

        /**
         * Returns a new list of the checked items in list order; it is empty when none are
         * checked.
         */
        public List<EquipsList> getCheckData() {
            List<EquipsList> datas = new ArrayList<>();
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).isCheck() == true) {
                    datas.add(getData().get(i));
                }
            }
            return datas;
        }
    }


}
