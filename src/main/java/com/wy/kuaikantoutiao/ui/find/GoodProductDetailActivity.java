/*
 * Shows one good-products topic. The topic's data arrives as a Serializable intent extra, and its
 * items are filtered before the remaining ones fill a two-column grid. getIntentValues must run
 * before initData and initView, which read mData, and initData must run before loadData, which
 * hands mProductList to the adapter. Tapping an item first checks login, and otherwise opens the
 * product detail screen for that item.
 */
package com.wy.kuaikantoutiao.ui.find;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.adapter.GoodProductDetailAdapter;
import com.wy.kuaikantoutiao.base.BaseActivity;
import com.wy.kuaikantoutiao.entity.GoodProductBean;
import com.wy.kuaikantoutiao.entity.GoodsDetailBean;
import com.wy.kuaikantoutiao.utils.TransferUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 好货专场详情页
 */
public class GoodProductDetailActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh_content)
    SmartRefreshLayout refreshContent;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private GoodProductBean.DataBean mData;

    @Override
    public void getIntentValues() {
        // The caller must put a GoodProductBean.DataBean under "good_product_detail". initData and
        // initView read mData without a null check.
        mData = (GoodProductBean.DataBean) getIntent().getSerializableExtra("good_product_detail");
    }

    private GoodProductDetailAdapter mGoodProductDetailAdapter;
    private List<GoodProductBean.DataBean.ItemDataBean> mProductList;

    @Override
    public void initData() {
        mProductList = new ArrayList<>();
        //剔除product_id为"0"的商品
        for (int i = 0; i < mData.getItem_data().size(); i++) {
            // Compared as strings, e.g. ids "12", "0" and "7" leave two items, and position 1 then
            // refers to "7".
            if (!mData.getItem_data().get(i).getProduct_id().equals("0")) {
                mProductList.add(mData.getItem_data().get(i));
            }
        }
    }

    @Override
    public void initView() {
        tvTitle.setText(mData.getName());
        //禁用Refresh的手势操作
        refreshContent.setEnablePureScrollMode(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_product_detail;
    }

    @Override
    public void initListener() {
        rvContent.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When needToLogin returns true, the click ends here and no detail screen opens.
                if (TransferUtils.needToLogin(GoodProductDetailActivity.this)) {
                    return;
                }
                // The position indexes the filtered list, the same one the adapter shows, so the
                // skipped "0" items don't shift it.
                GoodsDetailBean bean = new GoodsDetailBean(mProductList.get(position));
                TransferUtils.toProductDetailActivity(GoodProductDetailActivity.this, bean);
            }
        });
    }


    @Override
    public Activity getContext() {
        return this;
    }


    @Override
    public void loadData() {
        // The adapter gets mProductList itself, so initData must have filled it first.
        mGoodProductDetailAdapter = new GoodProductDetailAdapter(mProductList);

        // Two items per row.
        rvContent.setLayoutManager(new GridLayoutManager(GoodProductDetailActivity.this, 2));
        rvContent.setAdapter(mGoodProductDetailAdapter);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {

        // The back button, wired by the generated binding, closes this screen.
        finish();
    }
}
