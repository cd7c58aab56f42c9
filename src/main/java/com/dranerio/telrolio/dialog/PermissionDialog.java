/*
 * Rationale dialog for the PermissionX library. It shows a fixed permission-setting layout,
 * optionally with custom body text, and gives its cancel and confirm views and the denied
 * permissions back to the library. Only the two constructors that take a list inflate, show and
 * size the dialog themselves; the other two set no views and no list.
 */
package com.dranerio.telrolio.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.permissionx.guolindev.dialog.RationaleDialog;
import com.dranerio.telrolio.R;

import java.util.List;
import java.util.Objects;

public class PermissionDialog extends RationaleDialog {

    private TextView tv_cancel;
    private TextView tv_confirm;

    /**
     * Returned to the library as the permissions to request; it stays null with the constructors
     * that take no list.
     */
    private List<String> deniedList;

    public PermissionDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * 使用默认文字内容
     */
    public PermissionDialog(@NonNull Context context, List<String> deniedList) {
        super(context);
        this.deniedList = deniedList;
        //初始化。加载视图
        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_permission_setting, null, false);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_confirm = view.findViewById(R.id.tv_confirm);

        //根据视图，创建Dialog
        setContentView(view);
        // Neither the back key nor an outside touch closes it, so it ends only through its
        // buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        show();
        initLayout();
    }

    /**
     * 可以选择 文字资源内容
     */
    public PermissionDialog(@NonNull Context context, List<String> deniedList, String str) {
        super(context);
        //传值
        this.deniedList = deniedList;
        //初始化。加载视图
        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_permission_setting, null, false);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        // Only this constructor changes the body text; a null str shows empty text.
        TextView tv_content = view.findViewById(R.id.tv_content);

        tv_content.setText(str);
        //根据视图，创建Dialog
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        show();
        initLayout();
    }

    /**
     * Called after show() in both layout constructors, so the window already exists when it is
     * sized.
     */
    public void initLayout() {
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = Objects.requireNonNull(window).getAttributes();
        //去除Dialog默认边框
        window.setBackgroundDrawableResource(android.R.color.transparent);
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    protected PermissionDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * 返回确定按钮View
     */
    @Override
    public View getPositiveButton() {
        // PermissionX attaches its confirm handling to this view. It is null when no layout was
        // loaded.
        return tv_confirm;
    }

    /**
     * 返回取消按钮View
     */
    @Override
    public View getNegativeButton() {
        // PermissionX attaches its cancel handling to this view.
        return tv_cancel;
    }

    /**
     * 返回权限列表 List<String>
     */
    @NonNull
    @Override
    public List<String> getPermissionsToRequest() {
        // Returns the list given to the constructor unchanged.
        return deniedList;
    }
}
