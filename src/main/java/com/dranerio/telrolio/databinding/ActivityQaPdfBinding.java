/*
 * Binds the QA PDF layout, a RelativeLayout root holding a PDFView and a Button stored in the
 * field tvQuit. inflate creates the tree without attaching it and passes it to bind. bind requires
 * both children, checked in the order pdf_view then tvQuit, and throws a NullPointerException
 * naming the first one missing.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.dranerio.telrolio.R;

public final class ActivityQaPdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final Button tvQuit;

  private ActivityQaPdfBinding(@NonNull RelativeLayout rootView, @NonNull PDFView pdfView,
      @NonNull Button tvQuit) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.tvQuit = tvQuit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQaPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQaPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind expects. Attaching with true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_qa_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaPdfBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pdf_view;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.tvQuit;
      // Typed as Button, so the view with id tvQuit must be a Button or a subclass, or this lookup
      // throws ClassCastException.
      Button tvQuit = rootView.findViewById(id);
      if (tvQuit == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityQaPdfBinding((RelativeLayout) rootView, pdfView, tvQuit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
