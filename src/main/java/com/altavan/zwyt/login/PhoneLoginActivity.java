/*
 * Handles phone-and-password login. The button checks both fields and then posts them as a JSON
 * body. On a success code with data, the token, the login result and the user info are stored and
 * the screen closes. The loading dialog opens before the request and closes on error or
 * completion.
 */
package com.altavan.zwyt.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.altavan.base.CommonBaseActivity;
import com.altavan.bean.SystemBaseBean;
import com.altavan.databinding.ActivityPhoneLoginBinding;
import com.altavan.net.HttpConfig;
import com.altavan.net.RetrofitFactory;
import com.altavan.ui.AccountUtils;
import com.altavan.ui.App;
import com.altavan.zwyt.bean.CYLoginBean;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 手机号登录：手机号 + 密码。成功后保存 token 和用户信息并关闭，失败提示服务器的 msg。
 */
public class PhoneLoginActivity extends CommonBaseActivity {
    private ActivityPhoneLoginBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityPhoneLoginBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The phone is checked before the password, so with both fields empty only the phone
        // prompt appears. Values are not trimmed, so a field of spaces counts as filled.
        mBinding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = mBinding.edPhone.getText().toString();
                String password = mBinding.edPassword.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    toast("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    toast("请输入密码");
                    return;
                }
                login(mobile, password);
            }
        });
    }

    /**
     * Builds the request body from a map with the keys mobile and password, and serializes it
     * through getJSONRequestBodyFromObject.
     */
    private void login(String mobile, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        showLoading("正在登录");
        RetrofitFactory.getInstance()
                .systemAPI()
                .login(RetrofitFactory.getJSONRequestBodyFromObject(params))
                .compose(RetrofitFactory.<SystemBaseBean<CYLoginBean>>normalTrans(this))
                .subscribe(new Observer<SystemBaseBean<CYLoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<CYLoginBean> model) {
                        // Both a success code and non-null data are required. A success code
                        // without data falls to the toast branch.
                        if (model.getCode() == HttpConfig.CODE_SUCCESS && model.getData() != null) {
                            // The token is saved first, then the whole result and the user info,
                            // so requests that read AccountUtils.getToken after this point get the
                            // new token.
                            AccountUtils.saveToken(model.getData().getToken());
                            App.saveLoginResult(model.getData());
                            App.setUserInfo(PhoneLoginActivity.this, model.getData().getUserInfo());
                            // Finishing here does not hide the loading dialog; that happens in
                            // onComplete.
                            finish();
                        } else {
                            toast(model.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse errors give no message; only the loading dialog closes.
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }
}
