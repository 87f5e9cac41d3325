/*
 * Shows a paged list of picks in a RecyclerView with pull-to-refresh and load-more. min_id is the
 * page number sent to RequestHelper.CHOICENESS; each response is appended to mDataList, which
 * backs the adapter, and an empty list shows the no-data view. A refresh clears the list and
 * starts again at page 1, while a failed request steps the page back. A tap on an item's picture
 * area makes later thumbnail taps open MainActivity's image viewer, and a tap on the buy button
 * opens the product detail.
 */
package com.wy.kuaikantoutiao.ui.find;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wy.kuaikantoutiao.MainActivity;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.adapter.ChoicenessAdapter;
import com.wy.kuaikantoutiao.base.BaseFragment;
import com.wy.kuaikantoutiao.entity.ChoicenessBean;
import com.wy.kuaikantoutiao.entity.GoodsDetailBean;
import com.wy.kuaikantoutiao.network.RequestHelper;
import com.wy.kuaikantoutiao.network.ResultCallBack;
import com.wy.kuaikantoutiao.utils.MessagePicturesLayout;
import com.wy.kuaikantoutiao.utils.TransferUtils;

import java.util.ArrayList;
import java.util.List;

public class ChoicenessProductFragment extends BaseFragment {


    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh_content)
    SmartRefreshLayout refreshContent;
    private ChoicenessAdapter mChoicenessAdapter;
    private Context mContext;
    private List<ChoicenessBean.DataBean> mDataList;
    /**
     * Next page to request: it starts at 1, load-more raises it, refresh resets it and a failure
     * above 1 lowers it.
     */
    private int min_id = 1;
    private MainActivity mMainActivity;

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_choiceness_product;
    }

    @Override
    public void getBundle() {

    }

    @Override
    public void initData() {
        mContext = getContext();
        mDataList = new ArrayList<>();
        mChoicenessAdapter = new ChoicenessAdapter(mDataList);
    }

    @Override
    public void initView() {
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        rvContent.setAdapter(mChoicenessAdapter);
        // The host activity must be MainActivity, whose imageWatcher shows tapped pictures.
        mMainActivity = (MainActivity) getActivity();
    }

    @Override
    public void initListener() {
        rvContent.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.pic_list:
                        MessagePicturesLayout pictureLayout = (MessagePicturesLayout) view;
                        // The callback is set when the picture area is tapped; from then on a
                        // thumbnail tap passes the tapped image, all image views and their URIs to
                        // the viewer.
                        pictureLayout.setCallback(new MessagePicturesLayout.Callback() {
                            @Override
                            public void onThumbPictureClick(ImageView imageView, SparseArray<ImageView> imageViews, List<Uri> index) {
                                mMainActivity.imageWatcher.show(imageView, imageViews, index);
                            }
                        });
                        break;
                    case R.id.tv_buy:
                        // The detail opens only when needToLogin returns false; position indexes
                        // mDataList directly.
                        if (!TransferUtils.needToLogin(mContext)) {
                            GoodsDetailBean goodsDetailBean = new GoodsDetailBean(mDataList.get(position));
                            TransferUtils.toProductDetailActivity(mContext, goodsDetailBean);
                        }
                        break;
                }
            }
        });
        refreshContent.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // After page 1 has loaded, a load-more asks for page 2.
                min_id++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The old items are cleared and the adapter notified before the request, so they
                // disappear at once and the new first page is not appended to them.
                mDataList.clear();
                mChoicenessAdapter.notifyDataSetChanged();
                min_id = 1;
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        RequestHelper.CHOICENESS(min_id, new ResultCallBack<ChoicenessBean>() {
            @Override
            public void success(ChoicenessBean result) {
                // The refresh or load-more indicator is stopped on both success and error.
                finishRefresh(refreshContent);
                mDataList.addAll(result.getData());
                // While the list is still empty the adapter is not notified; the no-data view is
                // shown instead.
                if (mDataList.size() != 0) {
                    mChoicenessAdapter.notifyDataSetChanged();
                }
                llNoData.setVisibility(mDataList.size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void error(int errorCode, String errorMsg) {
                finishRefresh(refreshContent);
                // A failed page is asked for again on the next load-more.
                if (min_id > 1) {
                    // If page 3 fails, the counter falls to 2 and the next load-more raises it
                    // back to 3; page 1 never falls below 1.
                    min_id--;
                }
                toast(errorMsg);
            }
        });
    }

    @Override
    public boolean repeatView() {
        return false;
    }

}
