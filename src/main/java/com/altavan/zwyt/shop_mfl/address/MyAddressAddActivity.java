/*
 * Builds the screen for entering a new delivery address: recipient name, phone, region, detailed
 * address, and a toggle for marking it as the default. The region comes from a bottom-sheet picker
 * that walks a province → city → district tree, loaded once from a bundled JSON asset into
 * addressList when the view is bound. The picker stores each chosen level in shengBean, cityBean
 * and quBean, which survive between openings, and writes the joined names into the region field.
 * Saving checks the four fields, packs them into a PostAddressBean and hands it to the presenter;
 * the activity also exposes an address id taken from its launching intent.
 */
package com.altavan.zwyt.shop_mfl.address;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.altavan.R;
import com.altavan.base.MVPBaseRecyclerViewAdapter;
import com.altavan.base.MVPViewBindingBaseActivity;
import com.altavan.databinding.FragmentCyMineAddressAddBinding;
import com.altavan.zwyt.shop_mfl.address.adapter.AddressListAdapter;
import com.altavan.zwyt.shop_mfl.address.bean.AddressOneBean;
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

public class MyAddressAddActivity extends MVPViewBindingBaseActivity<FragmentCyMineAddressAddBinding, AddressAddPresenter> implements MyAddressAddContract.View {

    /**
     * Starts true only because onViewBound calls setMyDefault once, which flips it, so a new
     * address begins as not default with the unchecked background.
     */
    private boolean myDefault = true;
    /**
     * Picker depth: 0 while provinces are listed, 1 for cities, 2 for districts. Each item click
     * increments it first and then branches on the new value, so a click at depth 0 picks a
     * province.
     */
    private int nextType = 0;
    /**
     * Current province choice, kept across dialog openings so show() can refill the header tabs
     * with earlier picks.
     */
    AddressOneBean shengBean = null;
    AddressOneBean cityBean = null;
    AddressOneBean quBean = null;
    private AddressOneBean[] myAddressList;
    /**
     * Top-level provinces, each carrying its cities and their districts as children; stays empty
     * if the asset cannot be read.
     */
    List<AddressOneBean> addressList = new ArrayList<>();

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
        // Lets the layout draw under the system bars instead of being padded for them.
        getContentView(this).setFitsSystemWindows(false);

        mBinding.clContent3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show();
            }
        });
        mBinding.clSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        mBinding.ivDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMyDefault();
            }
        });
        // Called once here to flip myDefault from true to false and paint the unchecked state.
        setMyDefault();

        // Loads the region tree synchronously, so the picker has data before it can be opened.
        getAddressList();
    }

    /**
     * Toggles the flag and swaps the icon background in the same call, so the view and the flag
     * stay in step.
     */
    private void setMyDefault(){
        myDefault = !myDefault;
        if(myDefault){
            mBinding.ivDefault.setBackgroundResource(R.mipmap.ic_order_check);
        }else {
            mBinding.ivDefault.setBackgroundResource(R.drawable.shape_bg_radius_10_select_no);
        }
    }

    /**
     * Checks the fields in on-screen order and stops at the first empty one with a toast. The
     * request is sent only when all four have text.
     */
    private void save() {
        if(TextUtils.isEmpty(mBinding.ed1.getText().toString())){
            toast("请填写收货人姓名");
            return;
        }
        if(TextUtils.isEmpty(mBinding.ed2.getText().toString())){
            toast("请填写收货人手机号码");
            return;
        }
        if(TextUtils.isEmpty(mBinding.ed3.getText().toString())){
            toast("请选择所在地区");
            return;
        }
        if(TextUtils.isEmpty(mBinding.edAddress2.getText().toString())){
            toast("请输入详细地址，如道路、门牌号、小区、楼栋号");
            return;
        }
        PostAddressBean bean = new PostAddressBean();
        bean.setName(mBinding.ed1.getText().toString());
        bean.setPhone(mBinding.ed2.getText().toString());
        // Region is the comma-joined province, city and district text that the picker wrote into
        // ed3.
        bean.setRegion(mBinding.ed3.getText().toString());
        // The bean takes a number rather than a boolean: 1 for default, 0 otherwise.
        bean.setIs_default(myDefault ? 1 : 0);
        bean.setDetail(mBinding.edAddress2.getText().toString());
        mPresenter.createUserAddress(bean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds a fresh bottom sheet on every call. The list always starts at the provinces with
     * nextType 0, while the header tabs show any earlier choice; tabs for levels not yet chosen
     * are hidden.
     */
    private void show() {
        nextType = 0;
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_cy_mine_address_list, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_content);
        final AddressListAdapter addressListAdapter = new AddressListAdapter(addressList, this);

        XLinearLayout layout = view.findViewById(R.id.cl_1);
        TextView tv_sheng = view.findViewById(R.id.tv_1);
        if (shengBean != null) {
            tv_sheng.setText(shengBean.getValue());
        }

        XLinearLayout xl_shi = view.findViewById(R.id.cl_2);
        TextView tv_shi = view.findViewById(R.id.tv_2);
        XLinearLayout iv_shi = view.findViewById(R.id.iv_shi);

        if (cityBean == null) {
            xl_shi.setVisibility(View.GONE);
            iv_shi.setVisibility(View.GONE);
        } else {
            xl_shi.setVisibility(View.VISIBLE);
            iv_shi.setVisibility(View.VISIBLE);
            tv_shi.setText(cityBean.getValue());
        }
        XLinearLayout xl_qu = view.findViewById(R.id.cl_3);
        XLinearLayout iv_qu = view.findViewById(R.id.iv_qu);
        TextView tv_qu = view.findViewById(R.id.tv_3);
        if (quBean == null) {
            xl_qu.setVisibility(View.GONE);
            iv_qu.setVisibility(View.GONE);
        } else {
            xl_qu.setVisibility(View.VISIBLE);
            tv_qu.setText(quBean.getValue());
        }
        // Province tab: lists all provinces again and resets the depth to 0, so the next item
        // click picks a province.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //TODO 点击后，这里逻辑应该是这样的，应该是回到第一层省级，所有省份的集合
                addressListAdapter.setList(addressList);
                nextType = 0;
                tv_sheng.setTextColor(getResources().getColor(R.color.main_green));
                tv_shi.setTextColor(getResources().getColor(R.color.black));
                tv_qu.setTextColor(getResources().getColor(R.color.black));
            }
        });
        // City tab: only when a province is chosen does it list that province's cities and set
        // depth 1, so the next click counts as a city. The highlight changes either way.
        xl_shi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //TODO 点击后，这里逻辑应该是这样的，应该是回到第二层地市，
                if (shengBean != null && shengBean.getChildren() != null) {
                    addressListAdapter.setList(shengBean.getChildren());
                    nextType = 1;
                }
                tv_sheng.setTextColor(getResources().getColor(R.color.black));
                tv_shi.setTextColor(getResources().getColor(R.color.main_green));
                tv_qu.setTextColor(getResources().getColor(R.color.black));
            }
        });
        xl_qu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //TODO 点击后，这里逻辑应该是这样的，应该是回到第三层区县
                if (cityBean != null && cityBean.getChildren() != null) {
                    addressListAdapter.setList(cityBean.getChildren());
                    // the next item click increments this to the district level (3)
                    nextType = 2;
                }
                tv_sheng.setTextColor(getResources().getColor(R.color.black));
                tv_shi.setTextColor(getResources().getColor(R.color.black));
                tv_qu.setTextColor(getResources().getColor(R.color.main_green));
            }
        });
        addressListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<AddressOneBean>() {
            @Override
            public void onItemClicked(int position, AddressOneBean clickedBean) {
                // Incremented before the branch: from 0 the click is a province, from 1 a city,
                // from 2 a district.
                nextType++;
                tv_sheng.setTextColor(getResources().getColor(R.color.black));
                tv_shi.setTextColor(getResources().getColor(R.color.black));
                tv_qu.setTextColor(getResources().getColor(R.color.black));

                if (1 == nextType) {
                    // Picking a province clears both lower levels, shows the city tab and hides
                    // the district tab, since any earlier city and district no longer belong to
                    // it.
                    tv_sheng.setText(clickedBean.getValue());
                    shengBean = clickedBean;
                    addressListAdapter.setList(clickedBean.getChildren());
                    tv_shi.setText("");
                    tv_qu.setText("");
                    xl_shi.setVisibility(View.VISIBLE);
                    iv_shi.setVisibility(View.VISIBLE);
                    xl_qu.setVisibility(View.GONE);
                    iv_qu.setVisibility(View.GONE);
                    cityBean = null;
                    quBean = null;
                } else if (2 == nextType) {
                    // Picking a city clears only the district, keeps the province, and lists this
                    // city's districts.
                    tv_shi.setText(clickedBean.getValue());
                    tv_qu.setText("");
                    xl_qu.setVisibility(View.VISIBLE);
                    iv_qu.setVisibility(View.VISIBLE);
                    cityBean = clickedBean;
                    quBean = null;
                    addressListAdapter.setList(clickedBean.getChildren());
                } else if (3 == nextType) {
                    // Reaching level 3 needs a province click and a city click first, so both
                    // beans are set here. Example: province A, city B, district C fills the region
                    // field with "A,B,C" and closes the sheet.
                    quBean = clickedBean;
                    mBinding.ed3.setText(shengBean.getValue() + "," + cityBean.getValue() + "," + quBean.getValue());
                    dialog.dismiss();
                }
            }
        });
        // A one-span vertical staggered grid lays the items out as a single column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // With no item animator, swapping the adapter list between levels redraws without
        // animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(addressListAdapter);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Reads the asset line by line, joining the lines without separators, then parses it with Gson
     * into an array and copies that into addressList. An IOException is only printed, which leaves
     * the list as it was (empty on the first load).
     */
    private void getAddressList() {
        InputStream inputStream;
        try {
            inputStream = getAssets().open("data/address.json");
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            reader.close();
            String jsonString = stringBuilder.toString();
            if (!TextUtils.isEmpty(jsonString)) {
                Gson gson = new Gson();
                myAddressList = gson.fromJson(jsonString, AddressOneBean[].class);
                // Cleared before refilling, so a repeated load would not duplicate provinces.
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
     * Returns the "addressId" extra of the launching intent, or null when none was supplied.
     */
    @Override
    public String getId() {
        return getIntent().getStringExtra("addressId");
    }
}
