/*
 * Hosts five custom-equipment forms (lures, line, hook, reel, rod) in one inflated binding. Each
 * show method makes one section visible and clears its inputs. Text fields feed a 200 ms debounced
 * change stream that turns the section's create button on or off, and wheel dialogs fill the
 * picked-value fields lureShape, reelSize, strength and tonality. A create click checks that
 * numbers are not zero, builds a map of strings whose keys and units depend on the section, and
 * hands it to the OnCreateListener if one is set.
 */
package com.dranerio.telrolio.view.customequips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.dranerio.component.MyToast;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.LayoutEquipsCustomBinding;
import com.dranerio.telrolio.dialog.v2.WheelMenuDialog;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CustomEquipsView extends FrameLayout {

    private LayoutEquipsCustomBinding mBinding;
    private Context mContext;
    /**
     * Receives each built map. While it is null, lure, reel and rod clicks do nothing, and line
     * and hook clicks only validate.
     */
    private OnCreateListener mOnCreateListener;

    /**
     * Values picked from wheel dialogs, where an empty string means nothing is picked. The check
     * methods and the maps depend on this, and each show method that owns one of these values
     * resets it.
     */
    private String lureShape = "";
    private String reelSize = "";
    private String strength = "";
    private String tonality = "";

    public void setOnCreateListener(OnCreateListener onCreateListener) {
        mOnCreateListener = onCreateListener;
    }

    public CustomEquipsView(@NonNull Context context) {
        this(context, null);
    }

    public CustomEquipsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomEquipsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // Must run before the init calls below, since every one of them reads views from mBinding.
        mBinding = LayoutEquipsCustomBinding.inflate(LayoutInflater.from(mContext), this, true);
        initLures();
        initLine();
        initHook();
        initReel();
        initRol();
    }

    private void initLures() {
        // Picking an entry stores its trimmed label as lureShape and as the shown text. The
        // not-specified entry is stored as its label too, so it counts as a choice and enables the
        // button.
        mBinding.tvRuleType.setOnClickListener(view -> new WheelMenuDialog.Builder(mContext)
                .setCancel(R.string.social_universal_cancel)
                .setConfirm(mContext.getString(R.string.social_me_task_taskStatusDone))
                .setList(new String[]{
                        mContext.getString(R.string.social_me_tackle_equipsCustomTypeFish),
                        mContext.getString(R.string.social_me_tackle_equipsCustomTypeFrog),
                        mContext.getString(R.string.social_me_tackle_equipsCustomTypeInsect),
                        mContext.getString(R.string.social_me_tackle_equipsCustomTypeMouse),
                        mContext.getString(R.string.social_me_tackle_equipsCustomTypeWorm),
                        mContext.getString(R.string.social_me_tackle_equipsCustomTypeNotSpecified)})
                .setListener((dialog, index, value) -> {
                    lureShape = value.toString().trim();
                    mBinding.tvRuleType.setText(value.toString().trim());
                    checkLures();
                })
                .show()
        );

        mBinding.etRuleSize.addTextChangedListener(new DecimalInputTextWatcher(mBinding.etRuleSize,3,2));

        // RxTextView emits the current text on subscribe and then on each change. debounce passes
        // only a value that stays unchanged for 200 ms, so checkLures runs once after typing
        // pauses, on the main thread.
        RxTextView.textChanges(mBinding.etRuleSize)
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> {
                    checkLures();
                });

        mBinding.btnCreateLures.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mOnCreateListener != null) {
                    // A size that parses to zero, such as 0 or 0.00, gets a toast and sends
                    // nothing. An empty size passes, because a shape alone is enough.
                    if (StringUtils.isNotEmpty(mBinding.etRuleSize.getText().toString()) && Double.parseDouble(mBinding.etRuleSize.getText().toString().trim()) == 0) {
                        MyToast.showToast(mContext, "Please enter the correct value");
                        return;
                    }
                    Map<String, Object> map = new HashMap<>();
                    // An empty size is sent as an empty size and an empty unit, otherwise the unit
                    // is g. Example: 12.5 with the frog label gives size 12.5, sizeUnit g and that
                    // label as shape.
                    if (StringUtils.isNotEmpty(mBinding.etRuleSize.getText().toString())) {
                        map.put("size", mBinding.etRuleSize.getText().toString().trim());
                        map.put("sizeUnit", "g");
                    } else {
                        map.put("size", "");
                        map.put("sizeUnit", "");
                    }
                    map.put("shape", lureShape);
                    mOnCreateListener.onCreateEquips(map);
                }
            }
        });
    }

    private void checkLures() {
        // Disabled only when both size and shape are empty; either one enables the button.
        if ("".equals(mBinding.etRuleSize.getText().toString().trim()) && "".equals(lureShape)) {
            mBinding.btnCreateLures.setEnabled(false);
        } else {
            mBinding.btnCreateLures.setEnabled(true);
        }
    }

    private void initLine() {

        mBinding.etLineSize.addTextChangedListener(new DecimalInputTextWatcher(mBinding.etLineSize,3,2));

        RxTextView.textChanges(mBinding.etLineSize)
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> {
                    // A line needs a size, so the button follows whether the trimmed text is
                    // non-empty.
                    mBinding.btnLineCreate.setEnabled(StringUtils.isNotEmpty(charSequence.toString().trim()));
                });

        mBinding.btnLineCreate.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Unlike lures, this check runs before the listener check, so an empty or zero
                // value gets a toast even with no listener. A valid value is sent with unit lb.
                if (!StringUtils.isNotEmpty(mBinding.etLineSize.getText().toString().trim())
                        || Double.parseDouble(mBinding.etLineSize.getText().toString().trim())==0) {
                    MyToast.showToast(mContext, "Please enter the correct value");
                    return;
                }
                if (mOnCreateListener != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("size", mBinding.etLineSize.getText().toString().trim());
                    map.put("sizeUnit", "lb");
                    mOnCreateListener.onCreateEquips(map);
                }
            }
        });
    }

    private void initHook() {

        mBinding.etHookSize.addTextChangedListener(new IntegerInputTextWatcher(mBinding.etHookSize,2));

        RxTextView.textChanges(mBinding.etHookSize)
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> {
                    // An exact 0 skips the update and leaves the button as it was. Typing 5 and
                    // then 0 keeps it enabled, and the click check below then rejects the 0. If
                    // text such as 00 gets past the watcher, it is not equal to 0 and enables the
                    // button, yet parseInt still reads it as zero on click.
                    if(!charSequence.toString().trim().equals("0")){
                        mBinding.btnHookCreate.setEnabled(StringUtils.isNotEmpty(charSequence.toString().trim()));
                    }
                });

        mBinding.btnHookCreate.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!StringUtils.isNotEmpty(mBinding.etHookSize.getText().toString().trim())
                        || Integer.parseInt(mBinding.etHookSize.getText().toString().trim())==0) {
                    MyToast.showToast(mContext, "Please enter the correct value");
                    return;
                }
                if (mOnCreateListener != null) {
                    Map<String, Object> map = new HashMap<>();
                    // The hook map carries only size, with no unit key.
                    map.put("size", mBinding.etHookSize.getText().toString().trim());
                    mOnCreateListener.onCreateEquips(map);
                }
            }
        });
    }

    private void initReel() {

        // The chosen size label, or the not-specified label, is stored as text in reelSize.
        mBinding.tvReelSize.setOnClickListener(view -> new WheelMenuDialog.Builder(mContext)
                .setCancel(R.string.social_universal_cancel)
                .setConfirm(R.string.social_universal_done)
                .setList(new String[]{
                        "1000",
                        "2000",
                        "3000",
                        "4000",
                        "5000",
                        "6000",
                        "7000",
                        "8000",
                        "9000",
                        "10000",
                        "14000",
                        "20000",
                        "30000",
                        mContext.getString(R.string.social_me_tackle_equipsCustomTypeNotSpecified)})
                .setListener((dialog, index, value) -> {
                    reelSize = value.toString().trim();
                    mBinding.tvReelSize.setText(reelSize);
                    checkReel();
                })
                .show()
        );

        mBinding.etRatio.addTextChangedListener(new DecimalInputTextWatcher(mBinding.etRatio,2,1));

        RxTextView.textChanges(mBinding.etRatio)
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> {
                    checkReel();
                });

        mBinding.btnReelCreate.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // A ratio that parses to zero is rejected, while an empty ratio passes because a
                // reel size alone is enough. An empty ratio is sent as an empty string, and size
                // is the picked label or empty.
                if (mOnCreateListener != null) {
                    if (StringUtils.isNotEmpty(mBinding.etRatio.getText().toString()) &&
                            Double.parseDouble(mBinding.etRatio.getText().toString().trim()) == 0) {
                        MyToast.showToast(mContext, "Please enter the correct value");
                        return;
                    }
                    Map<String, Object> map = new HashMap<>();
                    if (StringUtils.isNotEmpty(mBinding.etRatio.getText().toString())) {
                        map.put("ratio", mBinding.etRatio.getText().toString().trim());
                    } else {
                        map.put("ratio", "");
                    }
                    map.put("size", reelSize);
                    mOnCreateListener.onCreateEquips(map);
                }
            }
        });
    }

    private void checkReel() {
        // Disabled only when both ratio and reel size are empty.
        if ("".equals(mBinding.etRatio.getText().toString().trim()) && "".equals(reelSize)) {
            mBinding.btnReelCreate.setEnabled(false);
        } else {
            mBinding.btnReelCreate.setEnabled(true);
        }
    }

    private void initRol() {
        mBinding.etRodLength.addTextChangedListener(new DecimalInputTextWatcher(mBinding.etRodLength,2,1));

        RxTextView.textChanges(mBinding.etRodLength)
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> {
                    checkRod();
                });


        // The picked power label is stored as strength and sent as text.
        mBinding.tvRodPower.setOnClickListener(view -> new WheelMenuDialog.Builder(mContext)
                .setCancel(R.string.social_universal_cancel)
                .setConfirm(R.string.social_universal_done)
                .setList(new String[]{
                        mContext.getString(R.string.social_me_tackle_equipsCustomRodPowerUltraLight),
                        mContext.getString(R.string.social_me_tackle_equipsCustomRodPowerLight),
                        mContext.getString(R.string.social_me_tackle_equipsCustomRodMediumLight),
                        mContext.getString(R.string.social_me_tackle_equipsCustomRodPowerMedium),
                        mContext.getString(R.string.social_me_tackle_equipsCustomRodPowerMediumHeavy),
                        mContext.getString(R.string.social_me_tackle_equipsCustomRodPowerHeavy),
                        mContext.getString(R.string.social_me_tackle_equipsCustomRodPowerUltraHeavy),
                        mContext.getString(R.string.social_me_tackle_equipsCustomTypeNotSpecified)})
                .setListener((dialog, index, value) -> {
                    strength = value.toString().trim();
                    mBinding.tvRodPower.setText(strength);
                    checkRod();
                })
                .show()
        );

        mBinding.tvRodAction.setOnClickListener(view -> new WheelMenuDialog.Builder(mContext)
                .setCancel(R.string.social_universal_cancel)
                .setConfirm(R.string.social_universal_done)
                .setList(new String[]{
                        mContext.getString(R.string.social_me_tackle_equipsCustomRodActionExtraFast),
                        mContext.getString(R.string.social_me_tackle_equipsCustomRodActionFast),
                        mContext.getString(R.string.social_me_tackle_equipsCustomRodActionModerateFast),
                        mContext.getString(R.string.social_me_tackle_equipsCustomRodActionModerate),
                        mContext.getString(R.string.social_me_tackle_equipsCustomRodActionModerateSlow),
                        mContext.getString(R.string.social_me_tackle_equipsCustomRodActionSlow),
                        mContext.getString(R.string.social_me_tackle_equipsCustomTypeNotSpecified)})
                .setListener((dialog, index, value) -> {
                    // The picked action label is stored as tonality.
                    tonality = value.toString().trim();
                    mBinding.tvRodAction.setText(tonality);
                    checkRod();
                })
                .show()
        );

        mBinding.btnCreateRod.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mOnCreateListener != null) {
                    // A length that parses to zero is rejected. An empty length is allowed when
                    // power or action is set, and is then sent as an empty size and unit;
                    // otherwise the unit is m.
                    if (StringUtils.isNotEmpty(mBinding.etRodLength.getText().toString()) &&
                            Double.parseDouble(mBinding.etRodLength.getText().toString().trim())==0) {
                        MyToast.showToast(mContext, "Please enter the correct value");
                        return;
                    }
                    Map<String, Object> map = new HashMap<>();
                    if (StringUtils.isNotEmpty(mBinding.etRodLength.getText().toString())) {
                        map.put("size", mBinding.etRodLength.getText().toString().trim());
                        map.put("sizeUnit", "m");
                    } else {
                        map.put("size", "");
                        map.put("sizeUnit", "");
                    }
                    map.put("tonality", tonality);
                    map.put("strength", strength);
                    mOnCreateListener.onCreateEquips(map);
                }
            }
        });
    }

    private void checkRod() {
        // Any one of length, power or action enables the button; all three empty disable it.
        if ("".equals(mBinding.etRodLength.getText().toString().trim())
                && "".equals(strength)
                && "".equals(tonality)) {
            mBinding.btnCreateRod.setEnabled(false);
        } else {
            mBinding.btnCreateRod.setEnabled(true);
        }
    }

    /**
     * Toggles the whole layout without changing which section shows or clearing any input.
     */
    public void showRoot(boolean show) {
        if (show) {
            mBinding.getRoot().setVisibility(VISIBLE);
        } else {
            mBinding.getRoot().setVisibility(GONE);
        }
    }

    /**
     * Shows the root and the lures section and hides the other four sections, then clears that
     * section's inputs. Clearing the text feeds the debounced check, which runs about 200 ms later
     * and so also sees the reset lureShape.
     */
    public void showLures() {
        mBinding.getRoot().setVisibility(VISIBLE);
        mBinding.clLures.setVisibility(VISIBLE);
        mBinding.clLine.setVisibility(GONE);
        mBinding.clHook.setVisibility(GONE);
        mBinding.clReel.setVisibility(GONE);
        mBinding.clFishingRod.setVisibility(GONE);

        mBinding.etRuleSize.setText("");
        lureShape = "";
        mBinding.tvRuleType.setText("");
    }


    /**
     * Only the size field needs clearing, since the line section has no picked values.
     */
    public void showLine() {
        mBinding.getRoot().setVisibility(VISIBLE);
        mBinding.clLures.setVisibility(GONE);
        mBinding.clLine.setVisibility(VISIBLE);
        mBinding.clHook.setVisibility(GONE);
        mBinding.clReel.setVisibility(GONE);
        mBinding.clFishingRod.setVisibility(GONE);

        mBinding.etLineSize.setText("");
    }

    public void showHook() {
        mBinding.getRoot().setVisibility(VISIBLE);
        mBinding.clLures.setVisibility(GONE);
        mBinding.clLine.setVisibility(GONE);
        mBinding.clHook.setVisibility(VISIBLE);
        mBinding.clReel.setVisibility(GONE);
        mBinding.clFishingRod.setVisibility(GONE);

        mBinding.etHookSize.setText("");
    }

    public void showReel() {
        mBinding.getRoot().setVisibility(VISIBLE);
        mBinding.clLures.setVisibility(GONE);
        mBinding.clLine.setVisibility(GONE);
        mBinding.clHook.setVisibility(GONE);
        mBinding.clReel.setVisibility(VISIBLE);
        mBinding.clFishingRod.setVisibility(GONE);

        // Clears both the stored size and its shown label, so the next map cannot reuse an old
        // choice.
        reelSize = "";
        mBinding.tvReelSize.setText("");
        mBinding.etRatio.setText("");
    }

    public void showRod() {
        mBinding.getRoot().setVisibility(VISIBLE);
        mBinding.clLures.setVisibility(GONE);
        mBinding.clLine.setVisibility(GONE);
        mBinding.clHook.setVisibility(GONE);
        mBinding.clReel.setVisibility(GONE);
        mBinding.clFishingRod.setVisibility(VISIBLE);

        // Clears length, both pickers and their stored values, so a new rod starts empty.
        mBinding.etRodLength.setText("");
        tonality = "";
        mBinding.tvRodPower.setText("");
        mBinding.tvRodAction.setText("");
        strength = "";
    }

    /**
     * Called with a new map on each click, and every value is a string. Keys differ by section:
     * lures size, sizeUnit and shape; line size and sizeUnit; hook size; reel ratio and size; rod
     * size, sizeUnit, tonality and strength.
     */
    public interface OnCreateListener {
        void onCreateEquips(Map<String, Object> hashMap);
    }
}
