/*
 * Base for activities. onCreate sets the layout, binds views with ButterKnife and locks the screen
 * to portrait, then calls the subclass hooks in a fixed order: getIntentValues, initData,
 * initView, initListener, loadData. A touch that lands outside the focused EditText hides the soft
 * keyboard. Resume and pause are reported to Umeng analytics, and the class also offers toast and
 * refresh-finishing helpers.
 */
package com.wy.kuaikantoutiao.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.wy.kuaikantoutiao.utils.ToastUtils;

public abstract class BaseActivity extends AppCompatActivity {

    public abstract Activity getContext();

    public abstract int getLayoutId();

    public abstract void getIntentValues();

    public abstract void initData();

    public abstract void initView();

    public abstract void initListener();

    public abstract void loadData();

    /**
     * The body is empty and super is never called, so the bundle stays empty. View and fragment
     * state are therefore not restored when the activity is recreated.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding goes through getContext(), so subclasses must return this activity. It must come
        // after setContentView so that the bound views already exist.
        ButterKnife.bind(getContext());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Intent values are read first so that initData can use them. loadData runs last, after
        // the listeners are attached.
        getIntentValues();
        initData();
        initView();
        initListener();
        loadData();
    }

    public void toast(String msg) {
        ToastUtils.show(getContext(), msg);
    }

    //结束加载
    public void finishRefresh(SmartRefreshLayout refreshLayout) {
        // Ends whichever of load-more and refresh is running. When neither is running, the layout
        // is left untouched.
        if (refreshLayout.isLoading())
            refreshLayout.finishLoadMore();
        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so a tap hides the keyboard once. The event is still
        // dispatched normally whatever the outcome.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Returns true when the touch falls outside the EditText's rectangle in the window.
            // The comparisons are strict, so an edge counts as outside. For example, with left 100
            // and width 200, a touch at x = 300 equals right and hides the keyboard.
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // Nothing happens when the focused view has no window token or the input service is
        // unavailable.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null) {
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
