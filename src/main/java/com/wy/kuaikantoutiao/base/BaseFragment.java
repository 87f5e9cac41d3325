/*
 * Base for fragments. The view is inflated and bound only once and then reused by later
 * onCreateView calls. onViewCreated runs initData, initView, initListener and loadData. The
 * subclass's repeatView() answer decides whether those hooks run again the next time the view is
 * created.
 */
package com.wy.kuaikantoutiao.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wy.kuaikantoutiao.utils.ToastUtils;

public abstract class BaseFragment extends Fragment {

    public View rootView;
    public Unbinder unbinder;

    /**
     * Starts true so the first onViewCreated always runs setup. After that it holds the last
     * repeatView() answer.
     */
    private boolean repeatView = true;

    public abstract int getLayoutId();

    public abstract Fragment getFragment();

    public abstract boolean repeatView();

    public abstract void getBundle();

    public abstract void initData();

    public abstract void initView();

    public abstract void initListener();

    public abstract void loadData();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //界面未初始化之前调用的初始化view操作
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(getLayoutId(), container,false);
            unbinder = ButterKnife.bind(getFragment(), rootView); //绑定当前Fragment
            //数据的接收
            getBundle();
        }
        // Returning the cached view keeps its bound fields and on-screen state when the fragment
        // comes back, for example from the back stack.
        return rootView;
    }

    //一般情况下一个视图调用onCreateView之后调用方法
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //界面未被初始化的时候呼叫
        if (repeatView) {
            // repeatView() is read before the hooks run. If it returns false, every later
            // onViewCreated skips setup entirely.
            repeatView = repeatView();
            initData();
            initView();
            initListener();
            loadData();
        }
    }

    //结束加载
    public void finishRefresh(SmartRefreshLayout refreshLayout) {
        // Ends refresh and then load-more, each only if it is running.
        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
        if (refreshLayout.isLoading())
            refreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding waits until the fragment itself is destroyed, not just its view, to match the
        // reused rootView. It requires onCreateView to have run, since that is the only place
        // unbinder is set.
        unbinder.unbind();
    }

    public void toast(String msg) {
        // The context comes from the host activity and is null while the fragment is detached.
        ToastUtils.show(getContext(), msg);
    }

}
