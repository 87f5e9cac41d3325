/*
 * Runs a product-column screen: the column number passed in the intent extra "col" picks the
 * title, and each of the 17 category names gets one ProductFragment page in a ViewPager, a tab and
 * a tag in a collapsible flow menu. Tab selection and tag clicks are kept in step through
 * mCurrentPosition, the index of the page currently shown. loadData depends on initData having
 * created mTabFragmentList and on initView having set mLayoutInflater, so it has to run after
 * both.
 */
package com.wy.kuaikantoutiao.ui.col;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.adapter.VPAdapter;
import com.wy.kuaikantoutiao.base.BaseActivity;
import com.wy.kuaikantoutiao.ui.ProductFragment;
import com.wy.kuaikantoutiao.utils.TabLayoutUtils;
import com.wy.kuaikantoutiao.weight.NumTabLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ColActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_category)
    NumTabLayout tabCategory;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.flow_menu)
    TagFlowLayout flowMenu;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    /**
     * Column number from the intent; it must be 1 to 5, because initView reads mColName[mCol - 1],
     * so col 2 shows 品牌特卖 and the default 0 gives no valid index.
     */
    private int mCol;
    /**
     * Index of the shown category, shared by the tag and tab listeners so a change that one of
     * them makes is not pushed back by the other.
     */
    private int mCurrentPosition;
    private LayoutInflater mLayoutInflater;
    private TagAdapter<String> mTagAdapter;
    private List<Fragment> mTabFragmentList;
    private List<String> mTabNameList;
    private String[] mColName = {"9.9包邮", "品牌特卖", "爆款商品", "优选商品", "直播"};
    /**
     * Category names in page order; an entry's index is the product_tag its fragment receives, so
     * "全部" is tag 0.
     */
    private String[] mTabNameArray = {"全部", "女装", "男装", "内衣", "美妆", "配饰", "鞋品", "箱包", "儿童", "母婴", "居家", "美食", "数码",
            "家电", "其他", "车品", "文体"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_col;
    }

    @Override
    public void getIntentValues() {
        mCol = getIntent().getIntExtra("col", 0);
    }

    @Override
    public void initData() {
        mTabFragmentList = new ArrayList<>();
        mTabNameList = new ArrayList<>();
    }

    @Override
    public void initView() {
        tvTitle.setText(mColName[mCol - 1]);
        mLayoutInflater = this.getLayoutInflater();
    }

    @Override
    public void initListener() {
        flowMenu.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Clicking the tag that is already current re-marks it as selected and refreshes
                // the tags, so it stays highlighted.
                if (mCurrentPosition == position) {
                    mTagAdapter.setSelectedList(position);
                    mTagAdapter.notifyDataChanged();
                } else {
                    // Recording the position before moving the pager makes the resulting
                    // onTabSelected find it equal and skip updating the tags again.
                    mCurrentPosition = position;
                    vpContent.setCurrentItem(position);
                }
                return true;
            }
        });
        tabCategory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a selection that did not come from a tag click, such as a swipe or a tab
                // tap, needs to move the tag highlight.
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
        // Replaces the empty list from initData with a fixed-size list backed by mTabNameArray, so
        // the adapter, tabs and pages all share one order.
        mTabNameList = Arrays.asList(mTabNameArray);
        getFlowNameData();
        getTabFragmentData();
    }

    @OnClick({R.id.iv_back, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_more:
                moreClick();
                break;
        }
    }

    private void getFlowNameData() {
        mTagAdapter = new TagAdapter<String>(mTabNameList) {
            @Override
            public View getView(FlowLayout parent, int position, String name) {
                TextView tv = (TextView) mLayoutInflater.inflate(R.layout.item_home_tag_tv, null);
                tv.setText(name);
                return tv;
            }
        };
        // Pre-selects the first tag to match page 0, which the pager shows first.
        mTagAdapter.setSelectedList(0);
        flowMenu.setAdapter(mTagAdapter);
    }

    private void getTabFragmentData() {
        // Each page i gets product_tag i and the column number, and the tab at i gets the same
        // name, so page, tab and tag indexes line up.
        for (int i = 0; i < mTabNameList.size(); i++) {
            ProductFragment productFragment = new ProductFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("product_tag", i);
            bundle.putInt("col", mCol);
            productFragment.setArguments(bundle);
            mTabFragmentList.add(productFragment);
            tabCategory.addTab(tabCategory.newTab().setText(mTabNameList.get(i)));
        }
        TabLayoutUtils.reflex(tabCategory);
        VPAdapter adapter = new VPAdapter(getSupportFragmentManager(), mTabFragmentList, mTabNameList);
        vpContent.setAdapter(adapter);
        tabCategory.setupWithViewPager(vpContent);
    }

    private void moreClick() {
        // Visibility is the open/closed state of the tag menu; the arrow turns to match before the
        // menu is shown or hidden.
        if (flowMenu.getVisibility() == View.VISIBLE) {
            startMoreAnima(false);
            flowMenu.setVisibility(View.GONE);
        } else {
            startMoreAnima(true);
            flowMenu.setVisibility(View.VISIBLE);
        }
    }

    private void startMoreAnima(boolean isExpand) {
        RotateAnimation animation;
        if (!isExpand) {
            // Pivots are in pixels relative to the icon, so half its width and height rotate it
            // about its centre; collapsing turns it from 180 back to 0 degrees.
            animation = new RotateAnimation(180f, 0f, ivMore.getWidth() / 2, ivMore.getHeight() / 2);
        } else {
            animation = new RotateAnimation(0f, 180f, ivMore.getWidth() / 2, ivMore.getHeight() / 2);
        }
        animation.setDuration(500);
        // A new animation starts with fill-after off, so this turns it on and the icon keeps its
        // end angle after the 500 ms run.
        animation.setFillAfter(!animation.getFillAfter());
        ivMore.startAnimation(animation);
    }

    @Override
    public Activity getContext() {
        return this;
    }
}
