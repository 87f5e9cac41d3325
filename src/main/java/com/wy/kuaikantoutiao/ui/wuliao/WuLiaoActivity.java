/*
 * Shows a title, a tab row, a tag panel that can be toggled, and a ViewPager of WuLiaoFragment
 * pages for one of three coupon categories, chosen by the type extra. The type picks both the tab
 * names and the first cat_id. loadData then builds one fragment per name with consecutive cat_id
 * values and links the tabs to the pager. The tabs and the tags track the same page through
 * mCurrentPosition. getIntentValues must set mType before initData, and initData must build the
 * list and mTagAdapter before initListener and loadData use them.
 */
package com.wy.kuaikantoutiao.ui.wuliao;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.adapter.VPAdapter;
import com.wy.kuaikantoutiao.base.BaseActivity;
import com.wy.kuaikantoutiao.utils.TabLayoutUtils;
import com.wy.kuaikantoutiao.weight.NumTabLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WuLiaoActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_menu)
    NumTabLayout tabMenu;
    @BindView(R.id.iv_open_flow)
    ImageView ivOpenFlow;
    @BindView(R.id.flow_menu)
    TagFlowLayout flowMenu;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    private String mType;
    private List<String> mTabNameList;
    private List<Fragment> mTabFragmentList;
    /**
     * 11 names, so the first two types get 11 pages.
     */
    private String[] mHqzbStrings = new String[]{"综合", "女装", "家居家装", "数码家电", "鞋包配饰", "美妆个护", "男装", "内衣", "母婴", "食品", "运动户外"};
    private String[] mMyStrings = new String[]{"备孕", "0-6月", "7-12月", "1-3岁", "4-6岁", "7-12岁"};
    private TagAdapter<String> mTagAdapter;
    /**
     * Page shown in both tabs and tags; starts at 0 to match the tag preselected in
     * getTagNameData.
     */
    private int mCurrentPosition;
    /**
     * loadData increases this once per page, leaving it one past the last id used.
     */
    private int mCatId;


    @Override
    public void getIntentValues() {
        mType = getIntent().getStringExtra("type");
    }

    @Override
    public void initData() {
        mTabNameList = new ArrayList<>();
        mTabFragmentList = new ArrayList<>();
        // A null type throws NullPointerException on this string switch. An unknown type matches
        // no case, so the list stays empty, mCatId stays 0 and no pages are built. The list is
        // replaced, not filled, so the tag adapter is built only after the switch.
        switch (mType) {
            case "好券直播":
                mCatId = 1;
                mTabNameList = Arrays.asList(mHqzbStrings);
                break;
            case "品牌券":
                mCatId = 21;
                mTabNameList = Arrays.asList(mHqzbStrings);
                break;
            case "母婴券":
                mCatId = 41;
                mTabNameList = Arrays.asList(mMyStrings);
                break;
        }
        getTagNameData();
    }

    @Override
    public void initView() {
        tvTitle.setText(mType);
    }

    @Override
    public void initListener() {

        flowMenu.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Clicking the current tag selects just that tag again and redraws, keeping it
                // highlighted. Clicking another tag records the position first, so the tab
                // listener sees no change, and then moves the pager.
                if (mCurrentPosition == position) {
                    mTagAdapter.setSelectedList(position);
                    mTagAdapter.notifyDataChanged();
                } else {
                    mCurrentPosition = position;
                    vpContent.setCurrentItem(position);
                }
                return true;
            }
        });
        tabMenu.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Pager swipes arrive here through setupWithViewPager; the check skips changes a
                // tag click already recorded.
                if (mCurrentPosition != tab.getPosition()) {
                    mCurrentPosition = tab.getPosition();
                    mTagAdapter.setSelectedList(tab.getPosition());
                    mTagAdapter.notifyDataChanged();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void loadData() {
        // Each page takes the current mCatId, then it is increased: for 品牌券 it starts at 21, so
        // the 11 pages get 21 to 31; for 母婴券 the 6 pages get 41 to 46.
        for (int i = 0; i < mTabNameList.size(); i++) {
            WuLiaoFragment wuLiaoFragment = new WuLiaoFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("cat_id", mCatId);
            wuLiaoFragment.setArguments(bundle);
            mCatId++;
            mTabFragmentList.add(wuLiaoFragment);
            tabMenu.addTab(tabMenu.newTab().setText(mTabNameList.get(i)));
        }
        VPAdapter vpAdapter = new VPAdapter(getSupportFragmentManager(), mTabFragmentList, mTabNameList);
        vpContent.setAdapter(vpAdapter);
        TabLayoutUtils.reflex(tabMenu);
        tabMenu.setupWithViewPager(vpContent);
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wu_liao;
    }


    @OnClick({R.id.iv_back, R.id.iv_open_flow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_open_flow:
                moreClick();
                break;
        }
    }

    /**
     * 初始化标签适配器
     */
    @SuppressLint("InflateParams")
    private void getTagNameData() {
        mTagAdapter = new TagAdapter<String>(mTabNameList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.item_home_tag_tv, null);
                textView.setText(s);
                return textView;
            }
        };
        // Tag 0 starts selected, matching the first page.
        mTagAdapter.setSelectedList(0);
        flowMenu.setAdapter(mTagAdapter);


    }

    /**
     * 更多点击事件
     */
    private void moreClick() {
        // The arrow turns to 180 degrees when the panel opens and back to 0 when it closes.
        if (flowMenu.getVisibility() == View.VISIBLE) {
            startMoreAnima(false);
            flowMenu.setVisibility(View.GONE);
        } else {
            startMoreAnima(true);
            flowMenu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 开启关闭Flow Menu动画
     *
     * @param isOpen
     */
    private void startMoreAnima(boolean isOpen) {
        RotateAnimation rotateAnimation = null;
        if (isOpen) {
            rotateAnimation = new RotateAnimation(0, 180,
                    ivOpenFlow.getWidth() / 2, ivOpenFlow.getHeight() / 2);
        } else {
            rotateAnimation = new RotateAnimation(180, 0,
                    ivOpenFlow.getWidth() / 2, ivOpenFlow.getHeight() / 2);
        }
        rotateAnimation.setDuration(500);
        // A new RotateAnimation has fillAfter false, so this sets it true and the arrow keeps its
        // end angle after the 500 ms turn.
        rotateAnimation.setFillAfter(!rotateAnimation.getFillAfter());
        ivOpenFlow.startAnimation(rotateAnimation);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancelAll stops every pending request in the shared OkGo client, not only this screen's.
        OkGo.getInstance().cancelAll();
    }
}
