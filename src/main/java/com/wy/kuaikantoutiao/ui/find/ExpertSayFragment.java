/*
 * Builds the expert-talk page from one GET to API.TALENT_SAY. loadData starts the request, and a
 * reply with code 1 fills three sections in order: a header pager of topdata entries, a sideways
 * strip of newdata items, and a tabbed list of clickdata items. The parsed reply is kept in mBean,
 * which the tab and click listeners read later, so they only work after a load has succeeded. The
 * bottom adapter is bound once to mBottoms in initView, and each tab selection refills that same
 * list in place and notifies the adapter. The request is tagged with the fragment and cancelled in
 * onDestroy.
 */
package com.wy.kuaikantoutiao.ui.find;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonParseException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.wang.avi.AVLoadingIndicatorView;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.adapter.TalentBottomAdapter;
import com.wy.kuaikantoutiao.adapter.TalentNewGoodsAdapter;
import com.wy.kuaikantoutiao.adapter.VPQAdapter;
import com.wy.kuaikantoutiao.base.BaseFragment;
import com.wy.kuaikantoutiao.entity.ExpertBean;
import com.wy.kuaikantoutiao.network.API;
import com.wy.kuaikantoutiao.utils.ConverUtils;
import com.wy.kuaikantoutiao.utils.LogUtils;
import com.wy.kuaikantoutiao.utils.TransferUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 达人说
 */
public class ExpertSayFragment extends BaseFragment {


    /**
     * The header pager shows one ExpertHeaderFragment per topdata entry; setHeader fills it.
     */
    @BindView(R.id.vp_header)
    ViewPager vpHeader;
    @BindView(R.id.rv_works)
    RecyclerView rvWorks;
    @BindView(R.id.tab_shop)
    TabLayout tabShop;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    @BindView(R.id.ll_no_data)
    NestedScrollView llNoData;
    @BindView(R.id.layout_content)
    CoordinatorLayout layoutContent;
    @BindView(R.id.avi_loading)
    AVLoadingIndicatorView aviLoading;

    /**
     * Created once in initView over mBottoms and never replaced, so the rows change by changing
     * the list's contents, not by swapping the list object.
     */
    private TalentBottomAdapter mBottomAdapter;
    /**
     * Rows shown under the category tabs: the reply's clickdata, filtered by the selected tab. The
     * adapter and the row click handler share this list, so a clicked position maps straight to an
     * entry here.
     */
    private List<ExpertBean.DataBean.ClickdataBean> mBottoms;

    @Override
    public void getBundle() {

    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void initData() {
        mHeaderFragmentList = new ArrayList<>();
        mContext = getContext();
        mTabNames = new ArrayList<>();
        // Tab 0 is the all-items tab. setBottom appends the ten category names after it, so tab
        // position n matches category n.
        mTabNames.add("全部");
        mBottoms = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_expert_say;
    }

    @Override
    public void initView() {
        rvWorks.setHasFixedSize(true);
        // The works strip scrolls sideways. Its adapter is set later, in setMiddle, once data
        // arrives.
        rvWorks.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvShop.setHasFixedSize(true);
        rvShop.setLayoutManager(new LinearLayoutManager(mContext));
        // initData must have run first, because it creates mBottoms, the list this adapter holds.
        mBottomAdapter = new TalentBottomAdapter(mBottoms);
        rvShop.setAdapter(mBottomAdapter);
    }

    @Override
    public boolean repeatView() {
        return false;
    }

    @Override
    public void initListener() {
        // Each time a tab is picked, the rows are rebuilt from clickdata by tab position. Adding
        // the first tab in setBottom selects it, which fires this with position 0 and gives the
        // list its first fill.
        tabShop.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mBottoms.clear();
                // A category tab keeps only rows whose talentcat string equals the position, e.g.
                // tab 3 keeps rows with talentcat "3". Position 0 copies every row.
                if (tab.getPosition() != 0) {
                    for (ExpertBean.DataBean.ClickdataBean bean : mBean.getData().getClickdata()) {
                        if (bean.getTalentcat().equals(String.valueOf(tab.getPosition()))) {
                            mBottoms.add(bean);
                        }
                    }
                } else {
                    mBottoms.addAll(mBean.getData().getClickdata());
                }
                mBottomAdapter.notifyDataSetChanged();
                // The empty view shows when the filter matched nothing, e.g. a category with no
                // clickdata entries, and hides otherwise.
                llNoData.setVisibility(mBottoms.size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        rvWorks.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes newdata directly, the same list that setMiddle gives the
                // strip's adapter.
                TransferUtils.toTalentArticleActivity(mContext, mBean.getData().getNewdata().get(position).getId(), mBean.getData().getNewdata().get(position).getTalent_id());
            }
        });

        rvShop.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from mBottoms, not clickdata, because the shown rows are the filtered list
                // for the current tab.
                TransferUtils.toTalentArticleActivity(mContext, mBottoms.get(position).getId(), mBottoms.get(position).getTalent_id());
            }
        });
    }


    @Override
    public void loadData() {
        getExpertData();
    }

    private Context mContext;
    //头Fragment集合
    private List<Fragment> mHeaderFragmentList;
    private List<String> mTabNames;

    private void getExpertData() {
        // Tagged with this fragment so that onDestroy can cancel it by the same tag.
        OkGo.<String>get(API.TALENT_SAY)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("达人说：" + response.body());
                        // The indicator hides and the content shows on any HTTP success, even when
                        // the body then proves empty or unparseable.
                        aviLoading.hide();
                        layoutContent.setVisibility(View.VISIBLE);
                        try {
                            mBean = ConverUtils.fromJson(response.body(), ExpertBean.class);
                            // Only code 1 fills the page; any other code or an empty body leaves
                            // it empty and shows a toast.
                            if (mBean != null && mBean.getCode() == 1) {
                                // Filled in this order. setBottom runs last, and adding its first
                                // tab triggers the first fill of the bottom list.
                                setHeader(mBean);
                                setMiddle(mBean);
                                setBottom(mBean);

                            } else {
                                toast("没有数据");
                            }
                        } catch (JsonParseException e) {
                            // A body Gson can't parse ends here. It only shows the parser's
                            // message, and the page stays unfilled.
                            toast(e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        toast("服务器崩溃了");
                        // On error only the indicator is hidden. layoutContent keeps its layout
                        // state, and no section is filled.
                        aviLoading.hide();
                    }
                });
    }

    /**
     * Builds the category tabs. Ten names from Talent_Category are appended after "全部", giving
     * eleven tabs, each with an inflated custom view that shows its name.
     */
    private void setBottom(ExpertBean bean) {
        mTabNames.add(bean.getData().getTalent_Category().get_$1());
        mTabNames.add(bean.getData().getTalent_Category().get_$2());
        mTabNames.add(bean.getData().getTalent_Category().get_$3());
        mTabNames.add(bean.getData().getTalent_Category().get_$4());
        mTabNames.add(bean.getData().getTalent_Category().get_$5());
        mTabNames.add(bean.getData().getTalent_Category().get_$6());
        mTabNames.add(bean.getData().getTalent_Category().get_$7());
        mTabNames.add(bean.getData().getTalent_Category().get_$8());
        mTabNames.add(bean.getData().getTalent_Category().get_$9());
        mTabNames.add(bean.getData().getTalent_Category().get_$10());

        for (int i = 0; i < mTabNames.size(); i++) {
            // Inflated with no parent because the tab takes the view as its custom view.
            View view = getLayoutInflater().inflate(R.layout.item_talent_tab, null);
            ((TextView) view.findViewById(R.id.tv_talent_tab_name)).setText(mTabNames.get(i));
            tabShop.addTab(tabShop.newTab().setCustomView(view));
        }
    }

    /**
     * The last parsed reply, null until a reply parses. The tab and click listeners read it, so
     * they rely on a load having filled it.
     */
    private ExpertBean mBean;

    private void setMiddle(ExpertBean bean) {
        // A new adapter is made per load over the reply's newdata list.
        TalentNewGoodsAdapter adapter = new TalentNewGoodsAdapter(bean.getData().getNewdata());
        rvWorks.setAdapter(adapter);
    }

    /**
     * Wraps each topdata entry in its own ExpertHeaderFragment and pages them in vpHeader.
     */
    private void setHeader(ExpertBean bean) {
        //将数据加进集合
        for (int i = 0; i < bean.getData().getTopdata().size(); i++) {
            ExpertHeaderFragment fragment = new ExpertHeaderFragment();
            Bundle bundle = new Bundle();
            // Each topdata entry goes in as a Serializable argument under "expert_header".
            bundle.putSerializable("expert_header", bean.getData().getTopdata().get(i));
            fragment.setArguments(bundle);
            mHeaderFragmentList.add(fragment);
        }
        // Uses the child fragment manager because the header pages live inside this fragment.
        VPQAdapter adapter = new VPQAdapter(getChildFragmentManager(), mHeaderFragmentList);
        vpHeader.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive. The page margin set next is
        // in pixels.
        vpHeader.setOffscreenPageLimit(2);
        //设置ViewPager边距
        vpHeader.setPageMargin(20);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still running, so its callback can't touch the views of a destroyed
        // fragment.
        OkGo.getInstance().cancelTag(this);
    }
}
