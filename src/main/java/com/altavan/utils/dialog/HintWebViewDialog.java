/*
 * Shows a centered two-button confirm dialog whose message is rendered through
 * AccountUtils.setHtmlView. showDialog creates it, shows it and fills in the title, message and
 * button names. Each button reports to the listener whether OK was pressed and passes the dialog;
 * the buttons never dismiss it themselves, so the listener decides what happens next.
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

import com.altavan.databinding.DialogHintWebviewBinding;
import com.altavan.ui.AccountUtils;

public class HintWebViewDialog extends Dialog {
    private DialogHintWebviewBinding binding;
    private int uid;
    private OnButtonClicked lis;
    public HintWebViewDialog(Context context) {
        super(context);
    }

    public HintWebViewDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected HintWebViewDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is created here, and Dialog runs this during show, so the setters depend on the
        // dialog having been shown.
        binding = DialogHintWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.clOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, taps are ignored and the dialog stays open.
                if (lis != null) {
                    lis.onClicked(true, HintWebViewDialog.this);
                }
            }
        });
        binding.clCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lis != null) {
                    lis.onClicked(false, HintWebViewDialog.this);
                }
            }
        });

        // Centers the window regardless of the theme's default gravity.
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
     * An empty or null message hides the text view, but setHtmlView is still called with it.
     */
    public void setHit(String hit){
        if(TextUtils.isEmpty(hit)){
            binding.tvHit.setVisibility(View.GONE);
        }
        AccountUtils.setHtmlView(binding.tvHit,hit);
    }

    public void setLeftBtnName(String name) {
        binding.tvLeftName.setText(name);
    }
    public void setRightBtnName(String name) {
        binding.tvRightName.setText(name);
    }

    /**
     * show() runs before the setters because it triggers onCreate and so creates binding; the
     * listener is attached last.
     */
    public static HintWebViewDialog showDialog(Context context,String title,String hit,String leftBtnName,String rightBtnName,OnButtonClicked lis){
        HintWebViewDialog dialog = new HintWebViewDialog(context);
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
        void onClicked(boolean isOk,HintWebViewDialog dialog);
    }
}
