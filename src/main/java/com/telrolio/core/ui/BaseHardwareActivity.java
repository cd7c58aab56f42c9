/*
 * Base for activities whose layout is built through data binding from a DataBindingConfig that the
 * subclass supplies. onCreate calls initViewModel, then inflates and binds the layout, then
 * onContentViewSet, then init, so the config may use view-models made in initViewModel, and init
 * may rely on mBinding.
 */
package com.telrolio.core.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Data-binding activity of the device screens: view-model first, then the bound layout, then init().
 */
public abstract class BaseHardwareActivity<B extends ViewDataBinding> extends AppCompatActivity {

    protected B mBinding;
    private ViewModelProvider mActivityProvider;

    protected abstract void initViewModel();

    protected abstract DataBindingConfig getDataBindingConfig();

    protected abstract void init();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
        DataBindingConfig config = getDataBindingConfig();
        mBinding = DataBindingUtil.setContentView(this, config.getLayout());
        // With the activity as lifecycle owner, LiveData bound in the layout updates while the
        // activity is active.
        mBinding.setLifecycleOwner(this);
        config.bind(mBinding);
        onContentViewSet();
        init();
    }

    /** Called after the layout is set and before init(). */
    void onContentViewSet() {
    }

    protected <T extends ViewModel> T getActivityScopeViewModel(Class<T> modelClass) {
        // The provider is created once and reused, so the same class gives the same view-model
        // instance for this activity.
        if (mActivityProvider == null) {
            mActivityProvider = new ViewModelProvider(this);
        }
        return mActivityProvider.get(modelClass);
    }
}
