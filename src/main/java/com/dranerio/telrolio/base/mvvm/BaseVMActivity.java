/*
 * Base activity that builds its ViewModel from the subclass's generic arguments and hides the soft
 * keyboard when a press misses the focused EditText. onCreate resolves the class through
 * ClassUtil, takes the instance from ViewModelProvider and observes its action LiveData, sending
 * load-failure events to loadFailure.
 */
package com.dranerio.telrolio.base.mvvm;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.net.itplus.base.IViewModelAction;
import com.dranerio.telrolio.base.BindBaseActivity;
import com.dranerio.telrolio.util.EditTextUtils;

public abstract class BaseVMActivity<V extends ViewBinding, VM extends BaseViewModel> extends BindBaseActivity<V> {
    public VM mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so mViewModel is already set when code reached from the
        // superclass's onCreate runs.
        initViewModel();
        super.onCreate(savedInstanceState);
    }

    private void initViewModel() {
        Class viewModelClass = ClassUtil.getViewModel(this);
        // Null when no ViewModel argument is found; mViewModel then stays null and nothing is
        // observed.
        if (viewModelClass != null) {
            mViewModel = (VM) new ViewModelProvider(this).get(viewModelClass);
            observeEvent(mViewModel);
        }
    }

    private void observeEvent(ViewModel viewModel) {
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

    /**
     * Default failure handling hides the loading view and toasts the message; actionType and code
     * are unused here.
     */
    protected void loadFailure(String actionType,int code,String message){
        hideLoadingView();
        showToast(message);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                // 关闭软键盘
                EditTextUtils.hideSoftKeyBoard(v.getWindowToken(), this);
            }
            return super.dispatchTouchEvent(ev);
        }
        // Non-press events go straight to the window; if no view consumes them, onTouchEvent
        // decides.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            // Example: an EditText at left 20, top 300 and height 50 gives bottom 350, so a press
            // at y 400 lies outside and returns true.
            return !(event.getX() > left) || !(event.getX() < left + 100000) || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }
}
