/*
 * Shows a two-level catalogue: a one-column list of top categories, and below it a two-column grid
 * with the children of the selected category. The presenter delivers the categories through
 * setList(List). That call marks the first one, fills the grid with its children and keeps its id
 * in lId. Tapping a category redraws the top list with only that entry checked and switches the
 * grid to its children. Tapping a child opens HHListActivity with the child id and lId as parent
 * id. Data is requested again on every resume, and setList(List) needs the adapters built in
 * initData to exist already.
 */
package com.altavan.zwyt.shop_mfl;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.altavan.base.BaseBindingFragment;
import com.altavan.base.MVPBaseRecyclerViewAdapter;
import com.altavan.databinding.FragmentMainTabMflBinding;
import com.altavan.utils.ScreenUtil;
import com.altavan.zwyt.GridDecoration;
import com.altavan.zwyt.bean.GameBean;
import com.altavan.zwyt.shop_mfl.adapter.HHContentItemListAdapter;
import com.altavan.zwyt.shop_mfl.adapter.HaoHuoContentAdapter;
import com.altavan.zwyt.shop_mfl.bean.HHConListBean;
import com.altavan.zwyt.shop_mfl.bean.HHTitleBean;
import com.altavan.zwyt.shop_mfl.bean.HaoHuoBean;
import com.altavan.zwyt.shop_mfl.request.HaoHuoContract;
import com.altavan.zwyt.shop_mfl.request.HaoHuoPresenter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 好货界面
 */

public class MainHaoHuoFragment extends BaseBindingFragment<FragmentMainTabMflBinding, HaoHuoPresenter> implements HaoHuoContract.View {

    //分类列表
    private HaoHuoContentAdapter myAdapter;
    //分类下的子项列表
    private HHContentItemListAdapter myListAdapter;

    //商品url
    private String gameUrl = "https://shop.example/pages/bridge/bridge";
    private List<GameBean> shopList = new ArrayList<>();
    private List<HaoHuoBean> topList;

    /**
     * Categories as last delivered by the presenter; replaced as a whole in setList(List), and
     * read by position when a category is tapped.
     */
    private List<HHTitleBean> lTitleList = new ArrayList<>();
    /**
     * Initial empty backing list for the child grid; later child lists are handed straight to the
     * adapter through its setList.
     */
    private List<HHTitleBean> myContentList = new ArrayList<>();

    private List<GameBean> CList = new ArrayList<GameBean>();
    /**
     * Id of the selected category, kept as a string; set on first load and on each category tap,
     * and sent as parent_id when a child is opened.
     */
    private String lId = "";

    private Gson gson = new Gson();

    @Override
    public FragmentMainTabMflBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMainTabMflBinding.inflate(inflater);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void initData() {

        // The adapter starts on the empty field list, but the field is later replaced, so new data
        // reaches the adapter through setList rather than through this shared reference.
        myAdapter = new HaoHuoContentAdapter(lTitleList, getContext());

        myAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHTitleBean>() {
            @Override
            public void onItemClicked(int pos, HHTitleBean data) {
                try {
                    if (data != null) {
                        // The id comes from the clicked item, while the children are read from
                        // lTitleList at the same position, so the adapter's list and the field
                        // must stay in the same order.
                        if (lTitleList != null && lTitleList.size() >= pos) {
                            lId = data.getCategory_id() + "";

                            // Calls the private overload with the id string; it only redraws the
                            // check marks and leaves the field list unchanged.
                            setList(lId);

                            Log.d(TAG, "===" + lId);

                            Log.d(TAG, "===" + gson.toJson(lTitleList.get(pos).getChild()));

                            //设置数据呀
                            myListAdapter.setList(lTitleList.get(pos).getChild());
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // A single column makes the staggered manager act as a plain vertical list; the decoration
        // below adds zero spacing.
        StaggeredGridLayoutManager mgr = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mBinding.rvContent.setLayoutManager(mgr);
        //关闭item动画
        mBinding.rvContent.setItemAnimator(null);
        //设置间距
        mBinding.rvContent.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(getContext(), 0), ScreenUtil.dip2px(getContext(), 0)));
        //设置适配器
        mBinding.rvContent.setAdapter(myAdapter);

        ///////////////
        //下面商品列表的
        //设置适配器
        myListAdapter = new HHContentItemListAdapter(myContentList, getContext());
        //设置item监听
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHTitleBean>() {
            @Override
            public void onItemClicked(int pos, HHTitleBean data) {
                try {


                    if (data != null) {


                        // Both ids travel as strings, and parent_id is the category selected last;
                        // e.g. tapping category 12 and then child 37 sends categoryId "37" and
                        // parent_id "12".
                        startActivity(getStartIntent()
                                .putExtra("categoryId", data.getCategory_id() + "")
                                .putExtra("parent_id", lId), HHListActivity.class);


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        StaggeredGridLayoutManager childMgr = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //两列
        mBinding.rvContentList.setLayoutManager(childMgr);
        //关闭item动画
        mBinding.rvContentList.setItemAnimator(null);
        //设置间距
        mBinding.rvContentList.addItemDecoration(new GridDecoration(ScreenUtil.dip2px(getContext(), 10), ScreenUtil.dip2px(getContext(), 10)));
        //设置适配器
        mBinding.rvContentList.setAdapter(myListAdapter);

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume asks the presenter again, so returning to the tab reloads the categories;
        // when setList(List) runs, the first entry is marked again and its children are shown.
        if (mPresenter != null) {
            mPresenter.getData();
            refreshList();

        }

    }

    @Override
    protected HaoHuoPresenter createPresenter() {
        return new HaoHuoPresenter(getContext(), this);
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public void setList(List<HHTitleBean> lTitleList) {
        // On an empty list nothing is marked, and lId and the child grid keep their previous
        // values.
        if (lTitleList.size() > 0) {
            lTitleList.get(0).setCheck(true);
            lId = lTitleList.get(0).getCategory_id() + "";
            //刷新第一个的
            myListAdapter.setList(lTitleList.get(0).getChild());
        }
        // The parameter shadows the field, so this assignment is what lets later taps see the new
        // list.
        this.lTitleList = lTitleList;
        myAdapter.setList(lTitleList);
    }

    @Override
    public void setData(HHConListBean bean) {
        if (bean != null) {
            bean.getData();
        }
    }

    //选中分类
    private void setList(String id) {
        // Logs the whole category list as JSON on every tap.
        Log.d(TAG, gson.toJson(lTitleList));
        if (lTitleList != null && lTitleList.size() > 0) {
            // Builds fresh beans instead of changing flags on the existing ones. Only id, name and
            // image are copied, so the adapter's list holds no children; children are still read
            // from the unchanged field.
            List<HHTitleBean> list = new ArrayList<>();
            for (int i = 0; i < lTitleList.size(); i++) {
                HHTitleBean bean = new HHTitleBean();
                bean.setCategory_id(lTitleList.get(i).getCategory_id());
                bean.setName(lTitleList.get(i).getName());
                bean.setImage(lTitleList.get(i).getImage());

                // Ids are compared as strings because lId is kept that way; every item whose id
                // matches is checked and all others are cleared.
                if (id.equals(lTitleList.get(i).getCategory_id() + "")) {
                    bean.setCheck(true);
                } else {
                    bean.setCheck(false);
                }
                list.add(bean);
            }
            myAdapter.setList(list);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
