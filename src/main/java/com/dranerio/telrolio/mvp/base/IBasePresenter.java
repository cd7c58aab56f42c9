/*
 * Holds a view and an AutoDispose scope tied to that view's lifecycle, so presenters can bind Rx
 * streams to it. attachView must run before bindAutoDispose, because attachView is what creates
 * the scope provider that bindAutoDispose wraps. detachView only clears the view reference and
 * leaves the scope provider in place.
 */
package com.dranerio.telrolio.mvp.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.uber.autodispose.lifecycle.LifecycleScopeProvider;

public class IBasePresenter<V extends IBaseView> {

    protected V mView;

    protected LifecycleScopeProvider<Lifecycle.Event> mScopeProvider;

    public void attachView(V view) {
        mView = view;
        mScopeProvider = AndroidLifecycleScopeProvider.from(mView.getLifecycle());
        release(view);
    }

    private void release(V view) {
        // Registers an observer that removes itself on ON_DESTROY and does nothing else, so mView
        // is cleared only by an explicit detachView call.
        view.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    view.getLifecycle().removeObserver(this);
                }
            }
        });
    }

    public void detachView() {
        mView = null;
    }

    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(mScopeProvider);
    }
}
