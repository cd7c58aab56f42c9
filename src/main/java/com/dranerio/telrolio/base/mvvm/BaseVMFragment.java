/*
 * Base fragment that creates its ViewModel and runs the subclass's lazyInit only on the first
 * resume while visible, and owns a loading dialog. onResume, guarded by isLoaded, calls
 * initViewModel and then lazyInit. onDestroyView clears isLoaded, so the pair runs again once the
 * view is rebuilt. The ViewModel class comes from ClassUtil, and its load-failure events reach
 * loadFailure, which does nothing unless overridden.
 */
package com.dranerio.telrolio.base.mvvm;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.net.itplus.base.IViewModelAction;
import com.dranerio.component.MyLoadingDialog;
import com.dranerio.telrolio.base.BindBaseFragment;

/**
 * ViewModelFragment
 */
public abstract class BaseVMFragment<V extends ViewBinding, VM extends BaseViewModel> extends BindBaseFragment<V> {

    public VM mViewModel;
    /**
     * True once lazyInit has run for the current view; reset in onDestroyView.
     */
    private boolean isLoaded = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initView(View view) {

    }

    protected boolean isLoaded() {
        return isLoaded;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment is skipped, leaving isLoaded false so a later onResume can still run
        // the setup.
        if (!isLoaded && !isHidden()) {
            initViewModel();
            lazyInit();
            isLoaded = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoaded = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initViewModel() {
        Class viewModelClass = ClassUtil.getViewModel(this);
        if (viewModelClass != null) {
            VM viewModel = (VM) new ViewModelProvider(this).get(viewModelClass);
            // ViewModelProvider returns the same instance from the fragment's store, so after a
            // view rebuild this comparison stops a second observer from being added.
            if (viewModel != mViewModel) {
                mViewModel = viewModel;
                observeEvent(mViewModel);
            }
        }
    }

    public void observeEvent(ViewModel viewModel) {
        if (viewModel instanceof IViewModelAction) {
            ((IViewModelAction) viewModel).getActionLiveData().observe(this, event -> {
                if (event == null) return;
                // 3 = 加载失败事件
                if (event.getAction() == 3){
                    loadFailure(event.getAction_type(),event.getCode(),event.getMessage());
                }
            });
        }
    }

    protected void loadFailure(String actionType,int code,String message){}

    protected abstract void lazyInit();

    private MyLoadingDialog.Builder builder;
    private MyLoadingDialog myLoadingDialog;

    protected void showLoadingView(){
        if(isDetached() || isHidden())return;
        this.builder = new MyLoadingDialog.Builder(getContext());
        // A dialog is created only when none is held; an existing one is shown again as it is.
        if(builder!=null&&myLoadingDialog==null){
            myLoadingDialog = builder.setMessage("Loading")
                    .setCancelable(true)
                    .setCancelOutside(false).create();
        }
        myLoadingDialog.show();
    }

    protected void hideLoadingView(){
        if(myLoadingDialog!=null&&myLoadingDialog.isShowing()){
            myLoadingDialog.dismiss();
            // Dropping the reference makes the next showLoadingView build a fresh dialog; a dialog
            // that was not showing is kept.
            myLoadingDialog = null;
        }
    }
}
