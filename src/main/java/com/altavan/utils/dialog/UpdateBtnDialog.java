/*
 * Same shape as the hint dialog: onCreate builds the binding and routes clOk and clCancel clicks
 * to the listener as true and false, and the setters fill the texts. The left-button setter can
 * also switch the dialog into its forced mode. Clicks never dismiss the dialog themselves; the
 * listener receives it to do so, and in forced mode nothing the user does besides that listener's
 * action closes it.
 */
package com.altavan.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.altavan.databinding.DialogUpdateBtnBinding;

/**
 * 版本更新提示。左按钮文字为空时是强制更新：不显示取消按钮，也不能点外面或返回关闭。
 */
public class UpdateBtnDialog extends Dialog {
    private DialogUpdateBtnBinding binding;
    /**
     * Null until the last step of showDialog; clicks before then are dropped.
     */
    private OnButtonClicked lis;
    public UpdateBtnDialog(Context context) {
        super(context);
    }

    public UpdateBtnDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected UpdateBtnDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created during the first show(), so the setters below fail if called before show().
        binding = DialogUpdateBtnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.clOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lis != null) {
                    lis.onClicked(true, UpdateBtnDialog.this);
                }
            }
        });
        binding.clCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lis != null) {
                    lis.onClicked(false, UpdateBtnDialog.this);
                }
            }
        });

        Window window = getWindow();
        //设置居中
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    public void setHit(String hit) {
        binding.tvHit.setText(hit);
    }

    public void setLeftBtnName(String name) {
        // 强制更新：没有取消按钮，对话框一直显示
        if (TextUtils.isEmpty(name)) {
            binding.clCancel.setVisibility(View.GONE);
            setCancelable(false);
        }
        binding.tvLeftName.setText(name);
    }
    public void setRightBtnName(String name) {
        binding.tvRightName.setText(name);
    }

    public static UpdateBtnDialog showDialog(Context context, String title, String hit, String leftBtnName, String rightBtnName, OnButtonClicked lis) {
        UpdateBtnDialog dialog = new UpdateBtnDialog(context);
        dialog.show();
        dialog.setTitle(title);
        dialog.setHit(hit);
        dialog.setRightBtnName(rightBtnName);
        // Runs after show() because it needs the binding; setCancelable(false) still takes effect
        // on a dialog that is already showing.
        dialog.setLeftBtnName(leftBtnName);
        dialog.setLis(lis);
        return dialog;
    }

    public void setLis(OnButtonClicked lis) {
        this.lis = lis;
    }
    public interface OnButtonClicked {
        void onClicked(boolean isOk, UpdateBtnDialog dialog);
    }
}
