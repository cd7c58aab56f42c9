/*
 * Base for fragments whose layout is built through data binding from a DataBindingConfig that the
 * subclass supplies. onAttach stores the host, and onCreate calls initViewModel. onCreateView
 * inflates and binds the layout, and onViewCreated calls init, so the config may use view-models
 * made earlier and init may rely on mBinding.
 */
package com.telrolio.core.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Data-binding fragment of the device screens: view-model first, then the bound layout, then init().
 */
public abstract class BaseHardwareFragment<B extends ViewDataBinding> extends Fragment {

    protected AppCompatActivity mActivity;
    protected Context mContext;
    /**
     * Public, unlike the other fields, so code outside the fragment can reach the binding; it is
     * null until onCreateView runs.
     */
    public B mBinding;
    protected Bundle mSavedInstanceState;

    protected abstract void initViewModel();

    protected abstract DataBindingConfig getDataBindingConfig();

    protected abstract void init();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host has to be an AppCompatActivity; any other context makes this cast throw.
        mActivity = (AppCompatActivity) context;
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mSavedInstanceState = savedInstanceState;
        DataBindingConfig config = getDataBindingConfig();
        // Not attached here, because the fragment manager adds the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, config.getLayout(), container, false);
        // The view's lifecycle, so layout observers stop at onDestroyView even while the fragment
        // lives on.
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        config.bind(mBinding);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    protected <T extends ViewModel> T getFragmentScopeViewModel(Class<T> modelClass) {
        // Scoped to this fragment; the activity-scoped variant below is shared with the host and
        // its other fragments.
        return new ViewModelProvider(this).get(modelClass);
    }

    protected <T extends ViewModel> T getActivityScopeViewModel(Class<T> modelClass) {
        // Relies on mActivity, so call it only after onAttach.
        return new ViewModelProvider(mActivity).get(modelClass);
    }

    /** Short toast; may be called from any thread. */
    protected void toast(String msg) {
        // Before onAttach mActivity is null and the toast is dropped without notice.
        if (mActivity != null) {
            mActivity.runOnUiThread(() -> Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show());
        }
    }
}
