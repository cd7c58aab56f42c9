package com.telrolio.core.ui;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding activity with a title bar, set up by initToolbar() once the layout is in place.
 */
public abstract class ToolbarHardwareActivity<B extends ViewDataBinding> extends BaseHardwareActivity<B> {

    protected abstract void initToolbar();

    @Override
    void onContentViewSet() {
        initToolbar();
    }
}
