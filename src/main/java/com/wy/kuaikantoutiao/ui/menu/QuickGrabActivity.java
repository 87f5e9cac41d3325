/*
 * Shows fifteen flash-sale time slots as tabs over a ViewPager, one QuickGrabFragment per slot,
 * and opens on the slot running at the current hour. initData creates the fragment list; initView
 * fills it, hands it to VPQAdapter, links the TabLayout to the pager and then calls initItem,
 * which gives each tab a time and status view using the hour from getTime. mTime and the fragment
 * list share indices: tab i shows mTime[i] and holds the fragment created with hour_type i + 1.
 */
package com.wy.kuaikantoutiao.ui.menu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.adapter.VPQAdapter;
import com.wy.kuaikantoutiao.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class QuickGrabActivity extends BaseActivity {
    @BindView(R.id.tab_grab)
    TabLayout tabGrab;
    @BindView(R.id.vp_grab)
    ViewPager vpGrab;
    /**
     * Three runs of the same five start times; initItem treats indices 0 to 4 as yesterday's
     * slots, 5 to 9 as today's and 10 to 14 as tomorrow's.
     */
    private String[] mTime = new String[]{"0:00", "10:00", "15:00", "19:00", "20:00",
            "0:00", "10:00", "15:00", "19:00", "20:00",
            "0:00", "10:00", "15:00", "19:00", "20:00"};
    private List<Fragment> mFragmentList;
    private int mItemPosition;

    public static void jump(Context context) {
        context.startActivity(new Intent(context, QuickGrabActivity.class));
    }

    @Override
    public void getIntentValues() {
    }

    @Override
    public void initData() {
        mFragmentList = new ArrayList<>();
    }

    @Override
    public void initView() {
        setWindowStatusBarColor(getContext(), R.color.quick_grab);
        //引入ViewPager
        for (int i = 1; i <= mTime.length; i++) {
            QuickGrabFragment quickGrabFragment = new QuickGrabFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("hour_type", i);
            quickGrabFragment.setArguments(bundle);
            mFragmentList.add(quickGrabFragment);
        }
        VPQAdapter adapter = new VPQAdapter(getSupportFragmentManager(), mFragmentList);
        vpGrab.setAdapter(adapter);
        //将TabLayout与ViewPager绑定在一起
        tabGrab.setupWithViewPager(vpGrab);
        initItem();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_grab;
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @SuppressLint("SimpleDateFormat")
    private int getTime() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
        String times = simpleDateFormat.format(date);
        return Integer.parseInt(times);
    }

    /**
     * Colours the status bar only on Lollipop and later, where the window must draw system bar
     * backgrounds for setStatusBarColor to show; any exception is printed and the bar keeps its
     * colour.
     */
    private void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only indices 5 to 9 look at the clock, and every hour falls in exactly one of their live
     * windows (0 to 9, 10 to 14, 15 to 18, 19, 20 to 23), so mItemPosition always ends as one of 5
     * to 9. For example at 16:00, tabs 5 and 6 get the already-started text, tab 7 gets the live
     * text and becomes mItemPosition, and tabs 8 and 9 get the coming-soon text.
     */
    private void initItem() {
        for (int i = 0; i < mTime.length; i++) {
            TabLayout.Tab tabAt = tabGrab.getTabAt(i);
            View view = getLayoutInflater().inflate(R.layout.item_tab, null);
            TextView tvTime = view.findViewById(R.id.tv_time);
            TextView tvStatus = view.findViewById(R.id.tv_status);
            tvTime.setText(mTime[i]);
            if (i <= 4) {
                tvStatus.setText("昨日已开抢");
            } else if (i >= 10) {
                tvStatus.setText("明日将开抢");
            } else {
                switch (i) {
                    case 5:
                        if (getTime() < 10) {
                            tvStatus.setText("正在快抢中");
                            mItemPosition = 5;
                        } else {
                            tvStatus.setText("今日已开抢");
                        }
                        break;
                    case 6:
                        if (getTime() >= 10 && getTime() < 15) {
                            tvStatus.setText("正在快抢中");
                            mItemPosition = 6;
                        } else if (getTime() < 10) {
                            tvStatus.setText("即将开抢");
                        } else {
                            tvStatus.setText("今日已开抢");
                        }
                        break;
                    case 7:
                        if (getTime() >= 15 && getTime() < 19) {
                            tvStatus.setText("正在快抢中");
                            mItemPosition = 7;
                        } else if (getTime() < 15) {
                            tvStatus.setText("即将开抢");
                        } else {
                            tvStatus.setText("今日已开抢");
                        }
                        break;
                    case 8:
                        if (getTime() >= 19 && getTime() < 20) {
                            tvStatus.setText("正在快抢中");
                            mItemPosition = 8;
                        } else if (getTime() < 19) {
                            tvStatus.setText("即将开抢");
                        } else {
                            tvStatus.setText("今日已开抢");
                        }
                        break;
                    case 9:
                        if (getTime() >= 20 && getTime() < 24) {
                            tvStatus.setText("正在快抢中");
                            mItemPosition = 9;
                        } else if (getTime() < 20) {
                            tvStatus.setText("即将开抢");
                        } else {
                            tvStatus.setText("今日已开抢");
                        }
                        break;
                }
            }
            // getTabAt returns null when no tab exists at that index, and the inflated view is
            // then discarded.
            if (tabAt != null) {
                tabAt.setCustomView(view);
            }
        }

        //设置当前的tab项
        vpGrab.setCurrentItem(mItemPosition);
    }
}
