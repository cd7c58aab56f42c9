/*
 * Shows one selected transmitter's connection state, silence switch, volume, tone, sensitivity and
 * light color in a full-width dialog at the bottom of the screen, and sends the user's edits back
 * to the device as encoded commands. Each change to the shared transmitter list makes
 * showTransmitterInfo reread the selected status and repaint every control. Edits from the
 * seekbars, the color radio group or the silence switch build a TransmitterParamCommand or
 * ModeCommand and write it through the shared view model. Before each write the current status is
 * cloned into lastTransmitterStatus, so that an acknowledged status still equal to that snapshot
 * is reported as a failed command.
 */
package com.telrolio.ebell.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import ch.ielse.view.SwitchView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.BR;
import com.telrolio.core.ui.BaseHardwareDialogFragment;
import com.telrolio.core.ui.DataBindingConfig;
import com.telrolio.ebell.R;
import com.telrolio.ebell.command.ModeCommand;
import com.telrolio.ebell.command.TransmitterParamCommand;
import com.telrolio.ebell.command.TransmitterStatus;
import com.telrolio.ebell.databinding.FragmentTransmitterInfoBinding;
import com.telrolio.ebell.global.Const;
import com.telrolio.ebell.ui.view.SubsectionSeekbar;
import com.telrolio.ebell.viewmodel.EBellSharedViewModel;
import com.telrolio.ebell.viewmodel.TransmitterInfoViewModel;

/**
 * Registered as the listener of all three seekbars; a new parameter command is sent only when a
 * drag is released, in onStopTrackingTouch.
 */
public class TransmitterDialogFragment extends BaseHardwareDialogFragment<FragmentTransmitterInfoBinding>
        implements SubsectionSeekbar.OnSeekBarChangeListener {

    private EBellSharedViewModel mSharedViewModel;
    private TransmitterInfoViewModel mViewModel;

    private TransmitterParamCommand mParamCommand;
    private ModeCommand mModeCommand;

    /**
     * Last status read from selectTransmitterStatus; it stays null until a non-null selection is
     * seen, and both send methods read its serial.
     */
    private TransmitterStatus mTransmitterStatus;
    /**
     * Snapshot taken just before each command is written; showTransmitterInfo compares the next
     * acknowledged status against it.
     */
    private TransmitterStatus lastTransmitterStatus;
    /**
     * True only while showLightColor is checking radio buttons in code, so the radio listener does
     * not answer a device update with a new command.
     */
    private boolean mShowingLightColor;

    public static TransmitterDialogFragment newInstance() {
        TransmitterDialogFragment fragment = new TransmitterDialogFragment();
        return fragment;
    }

    @Override
    protected void initWindow() {
        // Removes the dialog title so that only the bound layout is shown.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // The window and decor backgrounds are both made transparent, so only the layout's own
        // background is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        getActivity().getWindowManager().getDefaultDisplay();
        // Full width, content height, anchored to the bottom edge.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    protected void initViewModel() {
        // The fragment-scoped model holds only this dialog's state, such as statusTip; the
        // activity-scoped one carries device status and writes commands.
        mViewModel = getFragmentScopeViewModel(TransmitterInfoViewModel.class);
        mSharedViewModel = getActivityScopeViewModel(EBellSharedViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_transmitter_info, BR.vm, mViewModel);
    }

    @Override
    protected void init() {
        // Commands are created here, before any user action can reach sendParamCommand or
        // sendModeCommand, and the observers are attached last.
        initView();
        initCommand();
        initObserver();
    }

    private void initView() {
        showTransmitterInfo();
        mBinding.volumeSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // The switch state is set before sending because sendModeCommand reads it back
                // through isOpened.
                view.toggleSwitch(true);
                sendModeCommand();
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                sendModeCommand();
            }
        });
        mBinding.rgLight.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ignores checks made by showLightColor; only a user's tap gets past this point.
                if (mShowingLightColor) return;
                if (checkedId == R.id.info_light_red) {
                    mBinding.infoLightColor.setText(getResources().getString(R.string.ebell_light_red));
                    mBinding.lightImg.setImageResource(R.mipmap.bell_ic_light_small_red);
                    // The label and icon change at once, ahead of any device reply; the next
                    // status update will repaint them from the device's reported color.
                    sendParamCommand();
                } else if (checkedId == R.id.info_light_green) {
                    mBinding.infoLightColor.setText(getResources().getString(R.string.ebell_light_green));
                    mBinding.lightImg.setImageResource(R.mipmap.bell_ic_light_small_green);
                    sendParamCommand();
                } else if (checkedId == R.id.info_light_yellow) {
                    mBinding.infoLightColor.setText(getResources().getString(R.string.ebell_light_yellow));
                    mBinding.lightImg.setImageResource(R.mipmap.bell_ic_light_small_yellow);
                    sendParamCommand();
                } else if (checkedId == R.id.info_light_blue) {
                    mBinding.infoLightColor.setText(getResources().getString(R.string.ebell_light_blue));
                    mBinding.lightImg.setImageResource(R.mipmap.bell_ic_light_small_blue);
                    sendParamCommand();
                }
            }
        });
        mBinding.dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mBinding.connectStatusImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the tip flag; the statusTip observer then shows or hides the connection
                // text.
                mViewModel.setStatusTip(!mViewModel.statusTip.getValue());
            }
        });

        mBinding.volumeSeekbar.setOnSeekBarChangeListener(this);
        mBinding.toneSeekbar.setOnSeekBarChangeListener(this);
        mBinding.sensitivitySeekbar.setOnSeekBarChangeListener(this);
    }

    private void initCommand() {
        mParamCommand = new TransmitterParamCommand();
        mModeCommand = new ModeCommand();
    }

    private void initObserver() {
        // The list passed in is not used; the selected transmitter's status is read again from the
        // shared model.
        mSharedViewModel.transmitterStatus.observe(this, transmitterStatuses -> {
            showTransmitterInfo();
        });

        mSharedViewModel.allSilence.observe(this, silence -> {
            // Only the two named silence values move the switch; any other value leaves it as it
            // is.
            switch (silence) {
                case Const.SILENCE_ALL_ON:
                    mBinding.volumeSwitch.setOpened(true);
                    break;
                case Const.SILENCE_ALL_OFF:
                    mBinding.volumeSwitch.setOpened(false);
                    break;
                default:
                    break;
            }
        });

        mViewModel.statusTip.observe(this, status -> {
            mBinding.connectStatus.setVisibility(status ? View.VISIBLE : View.GONE);
        });

    }


    private void showTransmitterInfo() {
        // With no selection, the previous fields and views are kept unchanged.
        if (mSharedViewModel.selectTransmitterStatus.getValue() == null) return;
        mTransmitterStatus = mSharedViewModel.selectTransmitterStatus.getValue();
        // An acknowledged status whose volume, tone, sensitivity, color and silence all equal the
        // snapshot taken before the last send means the device did not apply the command, so a
        // failure toast is shown.
        if (mTransmitterStatus.isAck())
            if (lastTransmitterStatus != null
                    && lastTransmitterStatus.getVolume() == mTransmitterStatus.getVolume()
                    && lastTransmitterStatus.getTone() == mTransmitterStatus.getTone()
                    && lastTransmitterStatus.getSensitivity() == mTransmitterStatus.getSensitivity()
                    && lastTransmitterStatus.getColor() == mTransmitterStatus.getColor()
                    && lastTransmitterStatus.isSilence() == mTransmitterStatus.isSilence()
            )
                ToastUtils.showShort(mContext.getResources().getString(R.string.ebell_failed_to_command));
        // status 0 or color 255 means the transmitter is gone
        if (mTransmitterStatus.getStatus() == Const.DEVICE_CONNECTION_SHUTDOWN || mTransmitterStatus.getColor() == Const.DEVICE_PAIR_NONE) {
            // The dialog closes before any view is updated for a transmitter that is no longer
            // there.
            dismiss();
            return;
        }
        // Only the unstable and disconnected states get their own text, color and icon; every
        // other status is shown as connected.
        if (mTransmitterStatus.getStatus() == Const.DEVICE_CONNECTION_UNSTABLE) {
            mBinding.connectStatus.setText(getResources().getString(R.string.ebell_device_connection_unstable));
            mBinding.connectStatus.setTextColor(getResources().getColor(R.color._FF8500));
            mBinding.connectStatusImg.setImageResource(R.mipmap.bell_ic_connection_unstable);
        } else if (mTransmitterStatus.getStatus() == Const.DEVICE_CONNECTION_DISCONNECTED) {
            mBinding.connectStatus.setText(getResources().getString(R.string.ebell_device_connection_disconnected));
            mBinding.connectStatus.setTextColor(getResources().getColor(R.color._F23530));
            mBinding.connectStatusImg.setImageResource(R.mipmap.bell_ic_connection_disconnected);
        } else {
            mBinding.connectStatus.setText(getResources().getString(R.string.ebell_device_connection_ok));
            mBinding.connectStatus.setTextColor(getResources().getColor(R.color._04D252));
            mBinding.connectStatusImg.setImageResource(R.mipmap.bell_ic_connection_ok);
        }

        // The switch is "opened" when the transmitter reports silence.
        mBinding.volumeSwitch.setOpened(mTransmitterStatus.isSilence());
        showVolume(mTransmitterStatus.getVolume());
        showTones(mTransmitterStatus.getTone());
        showSensitivity(mTransmitterStatus.getSensitivity());
        showLightColor(mTransmitterStatus.getColor());
    }

    private void showVolume(int vol) {
        // Volume is used directly as both the label index into Const.VOLUME and the seekbar
        // progress.
        mBinding.infoVolume.setText(Const.VOLUME[vol]);
        mBinding.volumeSeekbar.setProgress(vol);
    }

    private void showTones(int i) {
        // Tones are numbered from 1 but the seekbar from 0: tone 3 shows "Type 3" at progress 2,
        // and sendParamCommand adds the 1 back.
        mBinding.infoTone.setText("Type " + i);
        mBinding.toneSeekbar.setProgress(i - 1);
    }

    private void showSensitivity(int i) {
        // Sensitivity is 0-based: value 0 is shown as level 1 followed by Const.SENSITIVITY[0],
        // and the seekbar progress is 0.
        mBinding.infoSensitivity.setText(getContext().getString(R.string.ebell_level_mm, i+1) + " (" + Const.SENSITIVITY[i] + ")");
        mBinding.sensitivitySeekbar.setProgress(i);
    }

    private void showLightColor(int color) {
        // Raised so that the setChecked calls below do not trigger sendParamCommand.
        mShowingLightColor = true;
        switch (color) {
            case Const.COLOR_RED:
                mBinding.infoLightRed.setChecked(true);
                mBinding.infoLightColor.setText(getResources().getString(R.string.ebell_light_red));
                mBinding.lightImg.setImageResource(R.mipmap.bell_ic_light_small_red);
                break;
            case Const.COLOR_GREEN:
                mBinding.infoLightGreen.setChecked(true);
                mBinding.infoLightColor.setText(getResources().getString(R.string.ebell_light_green));
                mBinding.lightImg.setImageResource(R.mipmap.bell_ic_light_small_green);
                break;
            case Const.COLOR_YELLOW:
                mBinding.infoLightYellow.setChecked(true);
                mBinding.infoLightColor.setText(getResources().getString(R.string.ebell_light_yellow));
                mBinding.lightImg.setImageResource(R.mipmap.bell_ic_light_small_yellow);
                break;
            case Const.COLOR_BLUE:
                mBinding.infoLightBlue.setChecked(true);
                mBinding.infoLightColor.setText(getResources().getString(R.string.ebell_light_blue));
                mBinding.lightImg.setImageResource(R.mipmap.bell_ic_light_small_blue);
                break;
            default:
                // An unknown color, such as none, clears the group, so getColorCheckedButton then
                // returns 0.
                mBinding.rgLight.clearCheck();
                mBinding.infoLightColor.setText("");
                mBinding.lightImg.setImageResource(R.mipmap.bell_ic_light_normal);
                break;
        }
        // Lowered again so later user taps send commands.
        mShowingLightColor = false;
    }

    /**
     * 指令
     */

    private void sendParamCommand() {
        // Every field comes from the current controls rather than the status, so changing one
        // control also sends the values the others show.
        mParamCommand.setSerial(mTransmitterStatus.getSerial());
        mParamCommand.setVolume(mBinding.volumeSeekbar.getProgress());
        mParamCommand.setTone((mBinding.toneSeekbar.getProgress() + 1));
        mParamCommand.setSensitivity(mBinding.sensitivitySeekbar.getProgress());
        mParamCommand.setColor(getColorCheckedButton());
        // Taken before writing so the reply can be compared with the state that existed before the
        // command.
        lastTransmitterStatus = mTransmitterStatus.clone();
        mSharedViewModel.writeCommand(mParamCommand.encoder());
    }

    private void sendModeCommand() {
        // The receiver's own silence state is passed through unchanged, and only this
        // transmitter's mute follows the switch.
        mModeCommand.setReceiverMute(mSharedViewModel.receiverSilence.getValue());
        mModeCommand.setSerial(mTransmitterStatus.getSerial());
        mModeCommand.setMute(mBinding.volumeSwitch.isOpened());
        mModeCommand.setAllMute(2);
        lastTransmitterStatus = mTransmitterStatus.clone();
        mSharedViewModel.writeCommand(mModeCommand.encoder());
    }

    /**
     * Turns the checked radio button into the color constant used by the status; with no button
     * checked, the result is 0.
     */
    private int getColorCheckedButton() {
        int checkedId = mBinding.rgLight.getCheckedRadioButtonId();
        if (checkedId == R.id.info_light_red) {
            return Const.COLOR_RED;
        }
        if (checkedId == R.id.info_light_green) {
            return Const.COLOR_GREEN;
        }
        if (checkedId == R.id.info_light_yellow) {
            return Const.COLOR_YELLOW;
        }
        if (checkedId == R.id.info_light_blue) {
            return Const.COLOR_BLUE;
        }
        return 0;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Tone is compared with its +1 offset; if the controls still match the device, for example
        // after a drag that ends at the starting value, nothing is sent.
        if (mTransmitterStatus != null
                && mBinding.volumeSeekbar.getProgress() == mTransmitterStatus.getVolume()
                && mBinding.toneSeekbar.getProgress() + 1 == mTransmitterStatus.getTone()
                && mBinding.sensitivitySeekbar.getProgress() == mTransmitterStatus.getSensitivity()
                && getColorCheckedButton() == mTransmitterStatus.getColor()) return;
        sendParamCommand();
    }
}
