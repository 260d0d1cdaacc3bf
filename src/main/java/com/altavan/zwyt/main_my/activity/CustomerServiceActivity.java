/*
 * Shows a customer-service QR code with its code text, and saves the QR image view as a PNG in the
 * public Pictures directory, then has the media scanner index it. Article "5" detail sets tvCode
 * from jump_url and may load its image into ivQrCode. setSettingData may also load the setting's
 * kefu_qrcode into that same view. A tvCopy click leads to screenshots, which writes the file and
 * then calls refreshAlbum. refreshAlbum opens a scanner connection that shows the result toast and
 * disconnects once the scan completes.
 */
package com.altavan.zwyt.main_my.activity;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.altavan.base.MVPViewBindingBaseActivity;
import com.altavan.databinding.FragmentCustomerServiceBinding;
import com.altavan.zwyt.bean.CYLoginBean;
import com.altavan.zwyt.request.MyWithdrawalContract;
import com.altavan.zwyt.request.MyWithdrawalPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 客服管理
 */
public class CustomerServiceActivity extends MVPViewBindingBaseActivity<FragmentCustomerServiceBinding, MyWithdrawalPresenter> implements MyWithdrawalContract.View {


    @Override
    protected MyWithdrawalPresenter createPresenter() {
        MyWithdrawalPresenter myWithdrawalPresenter = new MyWithdrawalPresenter(this, this, this);
        // The articleDetail("5") request runs once at creation. onResume reloads the data every
        // time the page is shown again.
        myWithdrawalPresenter.articleDetail("5");
        return myWithdrawalPresenter;
    }

    @Override
    protected FragmentCustomerServiceBinding bindView() {
        return FragmentCustomerServiceBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onViewBound() {
        getContentView(this).setFitsSystemWindows(false);
        // tvCopy saves the QR view as an image; it does not copy any text.
        mBinding.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screenshots();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter exists only after createPresenter has run, so this guard skips the reload
        // if onResume comes earlier.
        if (mPresenter != null) {
            mPresenter.getData();
        }
    }

    /**
     * 数据回调
     *
     * @param cyLoginBean
     */
    @Override
    public void setSettingData(CYLoginBean cyLoginBean) {
        // All three levels must be non-null before Glide is asked to load the image.
        if (cyLoginBean != null && cyLoginBean.getSetting() != null && cyLoginBean.getSetting().getKefu_qrcode() != null) {
            Glide.with(this).load(cyLoginBean.getSetting().getKefu_qrcode()).centerInside().into(mBinding.ivQrCode);
        }
    }

    /**
     * 客服详情回调
     *
     * @param cyLoginBean
     */
    @Override
    public void setSettingDetailData(CYLoginBean cyLoginBean) {
        if (cyLoginBean != null && cyLoginBean.getDetail() != null) {
            // jump_url is shown as plain text, and a null value leaves the view empty.
            mBinding.tvCode.setText(cyLoginBean.getDetail().getJump_url());
            if (cyLoginBean.getDetail().getImage() != null) {
                Glide.with(this).load(cyLoginBean.getDetail().getImage().getFile_path()).centerInside().into(mBinding.ivQrCode);
            }
        }
    }

    /**
     * 数据回调
     *
     * @param cyLoginBean
     */
    @Override
    public void setData(CYLoginBean cyLoginBean) {
    }

    /**
     * 点击保存图片
     */
    public void screenshots() {
        // post queues the capture on the view's UI message queue, so it runs after the work
        // currently pending there rather than inside the click.
        mBinding.ivQrCode.post(new Runnable() {
            @Override
            public void run() {
                View rootView = mBinding.ivQrCode;
                rootView.setDrawingCacheEnabled(true);
                rootView.buildDrawingCache();
                // A view without a size has no drawing cache, and then nothing is saved.
                Bitmap bitmap = rootView.getDrawingCache() == null ? null : Bitmap.createBitmap(rootView.getDrawingCache());
                if (null == bitmap) {
                    return;
                }
                try {
                    // The file name is the current time in milliseconds plus .png, so saves made
                    // in different milliseconds never share a file.
                    String mFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + System.currentTimeMillis() + ".png";
                    Log.d("保存图片===", "图片路径 mFilePath >> " + mFilePath);
                    File file = new File(mFilePath);
                    Log.d("保存图片===", "图片路径 file >> " + file);
                    // try-with-resources closes the stream even when compress or flush throws. For
                    // PNG, the quality value of 100 is ignored because the format is lossless.
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);

                        fileOutputStream.flush();
                    }
                    // The album update and its toast run only after the file is closed. Any
                    // exception above skips both and shows 保存失败.
                    refreshAlbum(file.getAbsolutePath(), false);
                } catch (Exception e) {
                    toast("保存失败");
                }
            }
        });
    }


    /**
     * The scanner callbacks read this field rather than a local variable, because the client
     * object is created before the connection it belongs to exists.
     */
    private MediaScannerConnection mMediaScanner;

    /**
     * 更新相册
     *
     * @param fileAbsolutePath
     * @param isVideo
     */
    public void refreshAlbum(final String fileAbsolutePath, final boolean isVideo) {
        // The connection is asynchronous. 保存成功 appears as soon as the connection is up, before the
        // scan finishes. screenshots always passes false, so the MIME type used is image/png.
        mMediaScanner = new MediaScannerConnection(CustomerServiceActivity.this, new MediaScannerConnection.MediaScannerConnectionClient() {
            public void onMediaScannerConnected() {
                if (mMediaScanner.isConnected()) {
                    toast("保存成功");
                    if (isVideo) {
                        mMediaScanner.scanFile(fileAbsolutePath, "video/mp4");
                    } else {
                        mMediaScanner.scanFile(fileAbsolutePath, "image/png");
                    }
                } else {
                    // The PNG is already on disk at this point. Only the gallery indexing is
                    // skipped, and no disconnect follows.
                    toast("无法更新图库");
                }
            }

            public void onScanCompleted(String path, Uri uri) {
                // The connection is released only here. A scan that never completes leaves it
                // open.
                mMediaScanner.disconnect();
            }
        });
        mMediaScanner.connect();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
