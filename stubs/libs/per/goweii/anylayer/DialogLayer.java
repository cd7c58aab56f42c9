// Stand-in for AnyLayer (not served): a dialog layer, a content layout placed over a dimmed
// full-screen background in a Dialog window.
package per.goweii.anylayer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DialogLayer extends Layer {
    private final Context mContext;
    private final List<DataBinder> mBinders = new ArrayList<>();
    private final List<Object[]> mClicks = new ArrayList<>();
    private int mContentRes;
    private int mBackgroundColor = Color.TRANSPARENT;
    private int mGravity = Gravity.CENTER;
    private boolean mCancelableOnTouchOutside = true;
    private boolean mCancelableOnClickKeyBack = true;
    private Dialog mDialog;
    private View mContent;

    DialogLayer(Context context) {
        mContext = context;
    }

    public DialogLayer contentView(int layoutId) {
        mContentRes = layoutId;
        return this;
    }

    public DialogLayer backgroundDimDefault() {
        mBackgroundColor = 0x99000000;
        return this;
    }

    public DialogLayer backgroundColorRes(int colorRes) {
        mBackgroundColor = mContext.getResources().getColor(colorRes);
        return this;
    }

    public DialogLayer gravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        mCancelableOnTouchOutside = cancelable;
        return this;
    }

    public DialogLayer cancelableOnClickKeyBack(boolean cancelable) {
        mCancelableOnClickKeyBack = cancelable;
        return this;
    }

    public DialogLayer bindData(DataBinder binder) {
        mBinders.add(binder);
        return this;
    }

    public DialogLayer onClick(OnClickListener listener, int... viewIds) {
        mClicks.add(new Object[]{listener, viewIds});
        return this;
    }

    public DialogLayer onClickToDismiss(int... viewIds) {
        return onClick((layer, view) -> layer.dismiss(), viewIds);
    }

    @Override
    public void show() {
        if (isShow()) return;
        // AnyLayer attaches a dialog layer to the activity's decor view and animates it in and
        // out; this stub opens a separate translucent Dialog window and shows and dismisses it
        // without animation.
        mDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
        FrameLayout root = new FrameLayout(mContext);
        root.setBackgroundColor(mBackgroundColor);
        mContent = LayoutInflater.from(mContext).inflate(mContentRes, root, false);
        ViewGroup.LayoutParams source = mContent.getLayoutParams();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(source.width, source.height, mGravity);
        if (source instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) source;
            lp.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
        }
        root.addView(mContent, lp);
        mContent.setClickable(true);
        root.setOnClickListener(v -> {
            if (mCancelableOnTouchOutside) dismiss();
        });
        mDialog.setContentView(root);
        mDialog.setCancelable(mCancelableOnClickKeyBack);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        for (Object[] click : mClicks) {
            OnClickListener listener = (OnClickListener) click[0];
            for (int id : (int[]) click[1]) {
                View view = mContent.findViewById(id);
                if (view != null) view.setOnClickListener(v -> listener.onClick(this, v));
            }
        }
        for (DataBinder binder : mBinders) binder.bindData(this);
        mDialog.show();
    }

    @Override
    public void dismiss() {
        if (mDialog != null) mDialog.dismiss();
        mDialog = null;
    }

    @Override
    public boolean isShow() {
        return mDialog != null && mDialog.isShowing();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return mContent == null ? null : (V) mContent.findViewById(id);
    }
}
