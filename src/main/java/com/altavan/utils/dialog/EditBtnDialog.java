/*
 * Shows a centered two-button dialog with a title and an editable text field. showDialog creates
 * it, shows it and fills it in. Each button reports to the listener whether OK was pressed and
 * passes the dialog, so the caller can read getHitString and dismiss. The buttons never close the
 * dialog themselves.
 */
package com.altavan.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.altavan.databinding.DialogEditBtnBinding;

public class EditBtnDialog extends Dialog {
    private DialogEditBtnBinding binding;
    private int uid;
    private OnButtonClicked lis;
    public EditBtnDialog(Context context) {
        super(context);
    }

    public EditBtnDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected EditBtnDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding exists only after onCreate, which Dialog runs during show, so every setter needs
        // the dialog shown first.
        binding = DialogEditBtnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.clOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing, not even dismiss.
                if (lis != null) {
                    lis.onClicked(true, EditBtnDialog.this);
                }
            }
        });
        binding.clCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lis != null) {
                    lis.onClicked(false, EditBtnDialog.this);
                }
            }
        });

        // Centers the window on screen instead of using the theme's default placement.
        Window window = getWindow();
        //设置居中
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    /**
     * Sets the starting text and makes the field editable and focusable, so the user can change it
     * before getHitString reads it back.
     */
    public void setHit(String hit){
        binding.tvHit.setText(hit);
        binding.tvHit.setEnabled(true);
        binding.tvHit.setFocusable(true);
        binding.tvHit.setFocusableInTouchMode(true);
    }

    public String getHitString(){
        return binding.tvHit.getText().toString();
    }

    public void setLeftBtnName(String name) {
        binding.tvLeftName.setText(name);
    }
    public void setRightBtnName(String name) {
        binding.tvRightName.setText(name);
    }

    /**
     * show() comes first because it triggers onCreate, which creates binding; calling the setters
     * earlier would hit a null binding.
     */
    public static EditBtnDialog showDialog(Context context,String title,String hit,String leftBtnName,String rightBtnName,OnButtonClicked lis){
        EditBtnDialog dialog = new EditBtnDialog(context);
        dialog.show();
        dialog.setTitle(title);
        dialog.setHit(hit);
        dialog.setRightBtnName(rightBtnName);
        dialog.setLeftBtnName(leftBtnName);
        dialog.setLis(lis);
        return dialog;
    }

    public void setLis(OnButtonClicked lis) {
        this.lis = lis;
    }
    public interface OnButtonClicked{
        void onClicked(boolean isOk, EditBtnDialog dialog);
    }
}
