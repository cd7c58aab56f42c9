/*
 * Declares the data-binding contract for R.layout.activity_gallery_show: a RecyclerView reference
 * and a bindable GalleryViewModel variable that subclasses store through setVm. Every static
 * factory funnels into ViewDataBinding.inflateInternal or bind with the layout id. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). ActivityGalleryShowBindingImpl
 * is the concrete subclass that fills in setVm and the binding steps.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.sharkx.gallery.GalleryViewModel;

public abstract class ActivityGalleryShowBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  /**
   * Null until a model is set through setVm; getVm returns it unchanged.
   */
  @Bindable
  protected GalleryViewModel mVm;

  protected ActivityGalleryShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  public abstract void setVm(@Nullable GalleryViewModel vm);

  @Nullable
  public GalleryViewModel getVm() {
    return mVm;
  }

  /**
   * Unlike the view-binding classes, attaching when attachToRoot is true is left to the
   * data-binding inflation rather than done with addView here.
   */
  @NonNull
  public static ActivityGalleryShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as a plain Object; the non-deprecated overloads supply the default
   * component instead.
   */
  @Deprecated
  @NonNull
  public static ActivityGalleryShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGalleryShowBinding>inflateInternal(inflater, R.layout.activity_gallery_show, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGalleryShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGalleryShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGalleryShowBinding>inflateInternal(inflater, R.layout.activity_gallery_show, null, false, component);
  }

  @NonNull
  public static ActivityGalleryShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGalleryShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_gallery_show, so the binding returned
    // for it is this type.
    return (ActivityGalleryShowBinding)bind(component, view, R.layout.activity_gallery_show);
  }
}
