/*
 * Builds the home screen: a TabLayout and ViewPager with one page per category name in
 * mTabNameArray, plus a TagFlowLayout listing the same names that the arrow button shows and
 * hides. loadData fills mTabNameList, then builds the tag adapter, then the page fragments and
 * tabs; both later steps read mTabNameList, so this order is required. mCurrentPosition is shared
 * by the tag click and tab selection listeners to keep the two selectors in step without each
 * undoing the other. The search and message buttons open their screens only while
 * Constant.NetSuccess is true.
 */
package com.wy.kuaikantoutiao.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.adapter.VPAdapter;
import com.wy.kuaikantoutiao.base.BaseFragment;
import com.wy.kuaikantoutiao.config.Constant;
import com.wy.kuaikantoutiao.ui.message.MessageActivity;
import com.wy.kuaikantoutiao.ui.search.SearchActivity;
import com.wy.kuaikantoutiao.utils.TabLayoutUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.tl_home_tag)
    TabLayout tlHomeTag;
    @BindView(R.id.iv_home_more)
    ImageView ivHomeMore;
    @BindView(R.id.tfl_home_tag)
    TagFlowLayout tflHomeTag;
    @BindView(R.id.vp_home_content)
    ViewPager vpHomeContent;
    @BindView(R.id.ll_home)
    LinearLayout llHome;

    private LayoutInflater mLayoutInflater;

    /**
     * Array order is page order: index 0 gets AllProductFragment and every other index a
     * ProductFragment tagged with that index.
     */
    private String[] mTabNameArray = {
            "全部", "女装", "男装", "内衣", "美妆", "配饰",
            "鞋品", "箱包", "儿童", "母婴", "居家", "美食",
            "数码", "家电", "其他", "车品", "文体"
    };
    /**
     * Replaced in getTabNameData by a fixed-size Arrays.asList view, so add or remove on it throws
     * UnsupportedOperationException.
     */
    private List<String> mTabNameList;
    private List<Fragment> mTabFragmentList;

    /**
     * Index of the current page; starts at 0, matching the tag preselected in getTagNameData.
     */
    private int mCurrentPosition;

    private TagAdapter<String> mTagAdapter;

    @Override
    public void getBundle() {

    }

    @Override
    public void initData() {

        mTabFragmentList = new ArrayList<>();
        mTabNameList = new ArrayList<>();
    }

    @Override
    public void initView() {
        // Kept for the tag adapter, which inflates one TextView per name.
        mLayoutInflater = getLayoutInflater();
    }

    @Override
    public void initListener() {

        tflHomeTag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping the tag that is already current re-applies its selection so it stays
                // marked; any other tag moves the pager.
                if (mCurrentPosition == position) {
                    mTagAdapter.setSelectedList(position);
                    mTagAdapter.notifyDataChanged();
                } else {
                    // Set before moving the pager so the onTabSelected that follows sees equal
                    // positions and skips its own tag update.
                    mCurrentPosition = position;
                    vpHomeContent.setCurrentItem(position);
                }
                // Returning true marks the click as handled.
                return true;
            }
        });

        tlHomeTag.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a real change updates the tag highlight. Example: swiping from page 0 to 2
                // gives 0 != 2, so mCurrentPosition becomes 2 and tag 2 is selected.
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
    public Fragment getFragment() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public boolean repeatView() {
        return false;
    }

    @Override
    public void loadData() {

        getTabNameData();
        getTagNameData();
        getTabFragmentData();

    }

    private void getTabNameData() {

        mTabNameList = Arrays.asList(mTabNameArray);
    }

    private void getTagNameData() {
        mTagAdapter = new TagAdapter<String>(mTabNameList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with a null parent, so any layout params on the XML root are not
                // applied.
                TextView tv = (TextView) mLayoutInflater.inflate(R.layout.item_home_tag_tv, null);
                tv.setText(s);
                return tv;
            }
        };
        // Preselects the first tag to match page 0 of the pager.
        mTagAdapter.setSelectedList(0);
        tflHomeTag.setAdapter(mTagAdapter);
    }

    private void getTabFragmentData() {

        // One fragment and one tab per name, 17 in all for the current array.
        for (int i = 0; i < mTabNameList.size(); i++) {
            Bundle bundle = new Bundle();
            // product_tag carries the page index; only the non-zero pages also get col set to
            // Constant.HOME.
            bundle.putInt("product_tag", i);
            if (i == 0) {
                AllProductFragment allProductFragment = new AllProductFragment();
                allProductFragment.setArguments(bundle);
                mTabFragmentList.add(allProductFragment);
            } else {
                bundle.putInt("col", Constant.HOME);
                ProductFragment productFragment = new ProductFragment();
                productFragment.setArguments(bundle);
                mTabFragmentList.add(productFragment);
            }
            // setupWithViewPager at the end rebuilds the tab list from the pager adapter, so these
            // tabs are replaced then.
            tlHomeTag.addTab(tlHomeTag.newTab().setText(mTabNameList.get(i)));
        }

        VPAdapter adapter = new VPAdapter(getChildFragmentManager(),
                mTabFragmentList, mTabNameList);
        vpHomeContent.setAdapter(adapter);

        TabLayoutUtils.reflex(tlHomeTag);

        // Called after the pager has its adapter, so the tabs are taken from that adapter's pages.
        tlHomeTag.setupWithViewPager(vpHomeContent);
    }

    @OnClick({R.id.ll_home_search, R.id.fl_home_msg, R.id.iv_home_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_search:
                if (Constant.NetSuccess) {
                    startActivity(new Intent(getContext(), SearchActivity.class));
                }
                break;
            case R.id.fl_home_msg:
                if (Constant.NetSuccess) {
                    startActivity(new Intent(getContext(), MessageActivity.class));
                }
                break;
            case R.id.iv_home_more:
                moreClick();
                break;
        }
    }

    private void moreClick() {

        // Toggles the tag panel, rotating the arrow back to 0 degrees when hiding and to 180 when
        // showing.
        if (tflHomeTag.getVisibility() == View.VISIBLE) {
            startMoreAnima(false);
            tflHomeTag.setVisibility(View.GONE);
        } else {
            startMoreAnima(true);
            tflHomeTag.setVisibility(View.VISIBLE);
        }
    }

    private void startMoreAnima(boolean isVisible) {

        RotateAnimation animation;

        if (!isVisible) {

            // Pivot is the view's centre in pixels; if the arrow has not been laid out yet both
            // values are 0 and it turns about its top-left corner.
            animation = new RotateAnimation(180, 0,
                    ivHomeMore.getWidth() / 2,
                    ivHomeMore.getHeight() / 2);
        } else {
            animation = new RotateAnimation(0, 180,
                    ivHomeMore.getWidth() / 2,
                    ivHomeMore.getHeight() / 2);
        }

        animation.setDuration(500);
        // A new RotateAnimation has fillAfter false, so this sets it to true and the arrow stays
        // at its end angle after 500 ms.
        animation.setFillAfter(!animation.getFillAfter());

        ivHomeMore.startAnimation(animation);
    }
}
