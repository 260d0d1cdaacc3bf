/*
 * Shows a form for editing an existing delivery address and sends the result to the presenter as
 * an edit request. The address being edited arrives as JSON in the launching intent; it fills the
 * text fields and the default-address flag. Region choices come from a bundled JSON asset, read
 * once when the view is bound. A bottom sheet walks through three nested levels of that data, and
 * the joined choice is written into the region field. Saving checks that the four fields are
 * filled in, then builds a PostAddressBean.
 */
package com.altavan.zwyt.shop_mfl.address;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.altavan.R;
import com.altavan.base.MVPViewBindingBaseActivity;
import com.altavan.databinding.FragmentCyMineAddressAddBinding;
import com.altavan.zwyt.shop_mfl.address.adapter.AddressListAdapter;
import com.altavan.zwyt.shop_mfl.address.bean.AddressOneBean;
import com.altavan.zwyt.shop_mfl.address.bean.MyAddressListBean;
import com.altavan.zwyt.shop_mfl.address.bean.PostAddressBean;
import com.altavan.zwyt.shop_mfl.address.request.AddressAddPresenter;
import com.altavan.zwyt.shop_mfl.address.request.MyAddressAddContract;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.scott.xwidget.widget.XLinearLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class MyAddressEditActivity extends MVPViewBindingBaseActivity<FragmentCyMineAddressAddBinding, AddressAddPresenter> implements MyAddressAddContract.View {

    private boolean myDefault = false; //是否是默认地址
    /**
     * The top-level region entries exactly as Gson parsed them from the asset, kept alongside the
     * list copy below.
     */
    private AddressOneBean[] myAddressList;
    /**
     * Depth of the picker: 0 while the top-level list is shown, 1 for its children, 2 for the next
     * level. The item-click handler increments it before choosing a branch, so a tap at depth 0 is
     * treated as a level-1 choice.
     */
    private int nextType = 0;
    /**
     * The entries picked at each level. They persist between openings of the bottom sheet so its
     * tab labels can show earlier choices.
     */
    AddressOneBean shengBean = null;
    AddressOneBean cityBean = null;
    AddressOneBean quBean = null;
    /**
     * Filled by getAddressList and handed to each new adapter as the first list the sheet shows.
     */
    List<AddressOneBean> addressList = new ArrayList<>();
    private MyAddressListBean editBean;

    @Override
    protected AddressAddPresenter createPresenter() {
        return new AddressAddPresenter(this, this, this);
    }

    @Override
    protected FragmentCyMineAddressAddBinding bindView() {
        return FragmentCyMineAddressAddBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onViewBound() {
        getContentView(this)
            .setFitsSystemWindows(false);
        // Gson returns null for a null string, so without this extra editBean stays null and
        // setEditData leaves the form empty.
        String addressJson = getIntent().getStringExtra("addressBean");
        editBean = new Gson().fromJson(addressJson, MyAddressListBean.class);
        mBinding.ttvTitle.setTitle("修改地址");
        mBinding.clContent3.setOnClickListener(view -> {
            show();
        });
        mBinding.clSave.setOnClickListener(view -> {
            save();
        });
        mBinding.ivDefault.setOnClickListener(view -> {
            setMyDefault();
        });
        setEditData();
        getAddressList();
        // Must run after setEditData, because it toggles the value read from editBean. With no
        // editBean the flag starts false, so this turns it on.
        setMyDefault();

    }

    /**
     * 设置编辑的地址数据
     */
    private void setEditData() {
        if (editBean != null) {
            // A status of 1 sets the flag false here, and the later toggle in onViewBound turns it
            // true.
            myDefault = (editBean.getStatus() != 1);
            mBinding.ed1.setText(editBean.getName());
            mBinding.ed2.setText(editBean.getPhone());
            mBinding.ed3.setText(editBean.getArea());
            mBinding.edAddress2.setText(editBean.getDetail());
            // setMyDefault runs after this in onViewBound and replaces this background with its
            // own drawable.
            if (myDefault) {
                mBinding.ivDefault.setBackgroundResource(R.color.main_green);
            } else {
                mBinding.ivDefault.setBackgroundResource(R.color.main_black);
            }
        }
    }

    /**
     * 设置默认选择
     **/
    private void setMyDefault() {
        myDefault = !myDefault;
        if (myDefault) {
            mBinding.ivDefault.setBackgroundResource(R.mipmap.ic_order_check);
        } else {
            mBinding.ivDefault.setBackgroundResource(R.drawable.shape_bg_radius_10_select_no);
        }
    }

    /**
     * 保存提交接口
     **/
    private void save() {
        // Checks run in form order. The first empty field shows its toast and stops the save. Only
        // emptiness is checked, not format.
        if (TextUtils.isEmpty(mBinding.ed1.getText()
            .toString())) {
            toast("请填写收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(mBinding.ed2.getText()
            .toString())) {
            toast("请填写收货人手机号码");
            return;
        }
        if (TextUtils.isEmpty(mBinding.ed3.getText()
            .toString())) {
            toast("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(mBinding.edAddress2.getText()
            .toString())) {
            toast("请输入详细地址，如道路、门牌号、小区、楼栋号");
            return;
        }
        PostAddressBean postAddressBean = new PostAddressBean();
        postAddressBean.setName(mBinding.ed1.getText()
            .toString());
        postAddressBean.setPhone(mBinding.ed2.getText()
            .toString());
        postAddressBean.setRegion(mBinding.ed3.getText()
            .toString());
        // The server flag is 1 for a default address and 0 otherwise, taken from the toggled state
        // and not from the original status.
        postAddressBean.setIs_default(myDefault ? 1 : 0);
        postAddressBean.setDetail(mBinding.edAddress2.getText()
            .toString());
        // The id comes from the bean parsed out of the intent, not from getId.
        postAddressBean.setAddress_id(editBean.getAddress_id());
        mPresenter.addressEdit(postAddressBean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void show() {
        // Each opening starts again at the top-level list, while the labels below still show the
        // previous selections.
        nextType = 0;
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this)
            .inflate(R.layout.dialog_cy_mine_address_list, null);
        RecyclerView rvContent = view.findViewById(R.id.rv_content);
        AddressListAdapter addressListAdapter = new AddressListAdapter(addressList, this);
        XLinearLayout xlSheng = view.findViewById(R.id.cl_1);
        TextView tvSheng = view.findViewById(R.id.tv_1);
        if (shengBean != null) tvSheng.setText(shengBean.getValue());
        XLinearLayout xlShi = view.findViewById(R.id.cl_2);
        TextView tvShi = view.findViewById(R.id.tv_2);
        XLinearLayout ivShi = view.findViewById(R.id.iv_shi);
        // The second and third tabs, and their separators, appear only once the level above them
        // has a selection.
        if (cityBean == null) {
            xlShi.setVisibility(View.GONE);
            ivShi.setVisibility(View.GONE);
        } else {
            xlShi.setVisibility(View.VISIBLE);
            ivShi.setVisibility(View.VISIBLE);
            tvShi.setText(cityBean.getValue());
        }
        XLinearLayout xlQu = view.findViewById(R.id.cl_3);
        XLinearLayout ivQu = view.findViewById(R.id.iv_qu);
        TextView tvQu = view.findViewById(R.id.tv_3);
        if (quBean == null) {
            xlQu.setVisibility(View.GONE);
            ivQu.setVisibility(View.GONE);
        } else {
            xlQu.setVisibility(View.VISIBLE);
            tvQu.setText(quBean.getValue());
        }

        //省份
        xlSheng.setOnClickListener(v -> {
            addressListAdapter.setList(addressList);
            nextType = 0;
            tvSheng.setTextColor(getResources().getColor(R.color.main_green));
            tvShi.setTextColor(getResources().getColor(R.color.black));
            tvQu.setTextColor(getResources().getColor(R.color.black));
        });
        //city
        xlShi.setOnClickListener(v -> {
            // Without a first-level choice the tab only changes colour. The list and depth stay as
            // they are.
            if (shengBean != null && shengBean.getChildren() != null) {
                addressListAdapter.setList(shengBean.getChildren());
                nextType = 1;
            }
            tvSheng.setTextColor(getResources().getColor(R.color.black));
            tvShi.setTextColor(getResources().getColor(R.color.main_green));
            tvQu.setTextColor(getResources().getColor(R.color.black));
        });
        //qu
        xlQu.setOnClickListener(v -> {
            // Depth 2 here means the next item tap reaches branch 3 and finishes the selection.
            if (cityBean != null && cityBean.getChildren() != null) {
                addressListAdapter.setList(cityBean.getChildren());
                nextType = 2;
            }
            tvSheng.setTextColor(getResources().getColor(R.color.black));
            tvShi.setTextColor(getResources().getColor(R.color.black));
            tvQu.setTextColor(getResources().getColor(R.color.main_green));
        });
        //点击地址列表项
        addressListAdapter.setOnItemViewClickedListenr((position, data) -> {
            // Example: from a fresh sheet, tapping entry A makes the depth 1, so A's children are
            // listed. Tapping B makes it 2, so B's children are listed. Tapping C makes it 3,
            // which writes "A,B,C" into the region field and closes the sheet.
            nextType++;
            tvSheng.setTextColor(getResources().getColor(R.color.black));
            tvShi.setTextColor(getResources().getColor(R.color.black));
            tvQu.setTextColor(getResources().getColor(R.color.black));
            if (1 == nextType) {
                tvSheng.setText(data.getValue());
                shengBean = data;
                addressListAdapter.setList(data.getChildren());
                tvShi.setText("");
                tvQu.setText("");
                xlShi.setVisibility(View.VISIBLE);
                ivShi.setVisibility(View.VISIBLE);


                xlQu.setVisibility(View.GONE);
                ivQu.setVisibility(View.GONE);

                // A new first-level choice clears the deeper choices so that stale children cannot
                // be combined with it.
                cityBean = null;
                quBean = null;
            } else if (2 == nextType) {
                tvShi.setText(data.getValue());
                tvQu.setText("");
                xlQu.setVisibility(View.VISIBLE);
                cityBean = data;
                quBean = null;
                addressListAdapter.setList(data.getChildren());
                ivQu.setVisibility(View.VISIBLE);
            } else if (3 == nextType) {
                quBean = data;
                //选中最后一级时拼接显示所选地区
                mBinding.ed3.setText(shengBean.getValue() + "," + cityBean.getValue() + "," + quBean.getValue());
                dialog.dismiss();
            }

        });
        // A staggered grid with one vertical span lays the entries out as a single column.
        rvContent.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // No item animations run when the adapter's list is swapped between levels.
        rvContent.setItemAnimator(null);
        rvContent.setAdapter(addressListAdapter);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 读取地址数据
     **/
    private void getAddressList() {
        try {
            //assets文件夹下的json文件名
            InputStream inputStream = getAssets().open("data/address.json");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            StringBuilder builder = new StringBuilder();
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }
            bufferedReader.close();
            String data = builder.toString();
            // An empty file leaves addressList untouched. A failed read is printed and also leaves
            // it as it was, so the picker shows nothing.
            if (!TextUtils.isEmpty(data)) {
                myAddressList = new Gson().fromJson(data, AddressOneBean[].class);
                // The list is cleared first, so calling this method again does not add duplicate
                // entries.
                addressList.clear();
                for (int i = 0; i < myAddressList.length; i++) {
                    addressList.add(myAddressList[i]);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Implements the contract's View method. It returns the "addressId" extra from the intent, or
     * null when the intent lacks it.
     */
    @Override
    public String getId() {
        return getIntent().getStringExtra("addressId");
    }
}
