/*
 * Runs the app's main screen, where five bottom menu TextViews switch between five fragments held
 * at the same index in two parallel lists. initData creates the fragments and initView adds the
 * home fragment. loadData fills both lists, and changeMenus needs them filled before it can run.
 * Taps reach onViewClicked, which calls changeMenus; that method shows or adds the chosen
 * fragment, hides the current one and records mCurrentPosition. EventBus is registered in initView
 * and unregistered in onDestroy: MainEvent returns to the home tab and TaoBaoEvent starts an order
 * query. The back key needs a second press within TIME ms to exit, and the image watcher gets the
 * first chance to consume each press.
 */
package com.wy.kuaikantoutiao;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.gyf.barlibrary.ImmersionBar;
import com.wy.kuaikantoutiao.base.BaseActivity;
import com.wy.kuaikantoutiao.config.Constant;
import com.wy.kuaikantoutiao.entity.IpBean;
import com.wy.kuaikantoutiao.eventbus.MainEvent;
import com.wy.kuaikantoutiao.eventbus.TaoBaoEvent;
import com.wy.kuaikantoutiao.network.RequestHelper;
import com.wy.kuaikantoutiao.network.ResultCallBack;
import com.wy.kuaikantoutiao.taobao.TaoBaoOrderHelper;
import com.wy.kuaikantoutiao.ui.BrandFragment;
import com.wy.kuaikantoutiao.ui.FreePostFragment;
import com.wy.kuaikantoutiao.ui.HomeFragment;
import com.wy.kuaikantoutiao.ui.MeFragment;
import com.wy.kuaikantoutiao.ui.SuperFragment;
import com.wy.kuaikantoutiao.ui.find.FindFragment;
import com.wy.kuaikantoutiao.utils.GlideChoiceImageLoader;
import com.wy.kuaikantoutiao.utils.HeightUtils;
import com.wy.kuaikantoutiao.utils.TransferUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    @BindView(R.id.frame_main)
    FrameLayout frameMain;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_super)
    TextView tvSuper;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_book)
    TextView tvBook;
    @BindView(R.id.tv_me)
    TextView tvMe;
    @BindView(R.id.bottom_layout_main)
    LinearLayout bottomLayoutMain;

    /**
     * mBottomMenusList and mFragmentList are parallel, so index i holds a menu and the fragment it
     * opens; changeMenus indexes both with the same position.
     */
    private List<TextView> mBottomMenusList;
    private List<Fragment> mFragmentList;

    private FragmentManager mFragmentManager;

    private HomeFragment mHomeFragment;
    private SuperFragment mSuperFragment;
    private FindFragment mFindFragment;
    private BrandFragment mBrandFragment;
    private MeFragment mMeFragment;
    private FreePostFragment mFreePostFragment;

    //当前位置
    private int mCurrentPosition;
    //监听沉浸式
    private ImmersionBar mImmersionBar;
    //再点一次退出程序时间设置
    private static final int TIME = 2000;
    /**
     * Time of the last exit prompt. Because it starts at 0, the first back press always exceeds
     * TIME and shows the prompt instead of exiting.
     */
    private long mExitTime = 0;

    /**
     * Created in initView. onKeyDown asks it to handle the back press first, so an open image
     * viewer closes before any exit prompt appears.
     */
    public ImageWatcherHelper imageWatcher;


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void getIntentValues() {

    }

    @Override
    public void initData() {
        // Kept in a field so onDestroy can destroy it.
        mImmersionBar = ImmersionBar.with(this);
        //获得jpush权限
        JPushInterface.requestPermission(getContext());

        mBottomMenusList = new ArrayList<>();

        mFragmentList = new ArrayList<>();
        // Each fragment is created once and reused. Tab switches hide and show fragments rather
        // than replace them, so each fragment stays added after its first visit.
        mHomeFragment = new HomeFragment();
        mSuperFragment = new SuperFragment();
        mBrandFragment = new BrandFragment();
        mFreePostFragment = new FreePostFragment();
        mMeFragment = new MeFragment();
        mFindFragment = new FindFragment();

        RequestHelper.getIp(getContext(), new ResultCallBack<IpBean>() {
            @Override
            public void success(IpBean t) {

            }

            @Override
            public void error(int errorCode, String errorMessage) {

            }
        });

    }

    @Override
    public void initView() {
        //注册EventBus接收消息
        EventBus.getDefault().register(this);
        // Home is added directly with tvHome selected, matching mCurrentPosition's initial 0, so
        // the first switch to another tab hides home.
        mFragmentManager = getSupportFragmentManager();
        tvHome.setSelected(true);
        mFragmentManager.beginTransaction().add(R.id.frame_main, mHomeFragment).commit();

        imageWatcher = ImageWatcherHelper.with(getContext(), new GlideChoiceImageLoader())
                .setTranslucentStatus(HeightUtils.calcStatusBarHeight(getContext()))
                .setErrorImageRes(R.drawable.placeholder_home);
    }

    @Override
    public void loadData() {
        // Order sets the indices used by onViewClicked: 0 home, 1 super, 2 book, 3 brand, 4 me.
        // Index 2 opens FindFragment.
        mBottomMenusList.add(tvHome);
        mBottomMenusList.add(tvSuper);
        mBottomMenusList.add(tvBook);
        mBottomMenusList.add(tvBrand);
        mBottomMenusList.add(tvMe);

        mFragmentList.add(mHomeFragment);
        mFragmentList.add(mSuperFragment);
        mFragmentList.add(mFindFragment);
        mFragmentList.add(mBrandFragment);
        mFragmentList.add(mMeFragment);
    }

    @Override
    public void initListener() {


    }

    //改变底部菜单
    private void changeMenus(int position) {
        // Tapping the tab that is already current does nothing. Without this check, the same
        // fragment would be shown and then hidden in one transaction.
        if (mCurrentPosition != position) {
            for (TextView menusTv : mBottomMenusList) {
                menusTv.setSelected(false);
            }
            mBottomMenusList.get(position).setSelected(true);

            Fragment nextFragment = mFragmentList.get(position);
            Fragment currentFragment = mFragmentList.get(mCurrentPosition);
            // The first visit adds the fragment to frame_main and later visits only show it.
            // Example: home (0) to brand (3) adds BrandFragment and hides home; going back to 0
            // shows home and hides brand.
            if (nextFragment.isAdded()) {
                mFragmentManager.beginTransaction().show(nextFragment).
                        hide(currentFragment).commit();
            } else {
                mFragmentManager.beginTransaction().add(R.id.frame_main, nextFragment)
                        .hide(currentFragment).commit();
            }
            // Updated only after the transaction, so the next call hides the fragment that is
            // actually visible.
            mCurrentPosition = position;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at t shows the toast and sets mExitTime to t. A press at t+1500
            // finishes, while one at t+2500 prompts again. If the image watcher consumes the
            // press, no toast appears and mExitTime is left unchanged.
            if (System.currentTimeMillis() - mExitTime > TIME) {
                if (!imageWatcher.handleBackPressed()) {
                    toast("再按一次退出程序");
                    mExitTime = System.currentTimeMillis();
                }
            } else {
                finish();
            }
            // Consuming the back event keeps the default handling from finishing the activity on
            // the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, so onDestroy does not call unregister on a subscriber
        // that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }

    }


    @OnClick({R.id.tv_home, R.id.tv_super, R.id.tv_brand, R.id.tv_book, R.id.tv_me})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_home:
                changeMenus(0);
                break;
            case R.id.tv_super:
                // Tabs 1 to 3 switch only while Constant.NetSuccess is true; otherwise the tap is
                // ignored and the current tab stays.
                if (Constant.NetSuccess)
                    changeMenus(1);
                break;
            case R.id.tv_book:
                if (Constant.NetSuccess)
                    changeMenus(2);
                break;
            case R.id.tv_brand:
                if (Constant.NetSuccess)
                    changeMenus(3);
                break;
            case R.id.tv_me:
                // Without a token 我的 opens login, as the me page's own rows do.
                if (TransferUtils.tokenEmpty(getContext()))
                    TransferUtils.toLoginRegisterActivity(getContext());
                else
                    changeMenus(4);
                break;

        }
    }

    //订单查询
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TaoBaoEvent(TaoBaoEvent taoBaoEvent) {
        // Each event builds a new helper and requests orders with a null argument, on the main
        // thread.
        new TaoBaoOrderHelper(getContext()).getTaoBaoOrder(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainEvent(MainEvent mainEvent) {
        // Any MainEvent sends the user back to the home tab; it does nothing if home is already
        // current.
        changeMenus(0);
    }

    @Override
    public Activity getContext() {
        return this;
    }
}
