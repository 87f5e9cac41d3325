/*
 * Shows a grid of hot keywords fetched from the server and a list of past searches read from
 * DBHelper. A search can start from the text box, a hot keyword or a history row. initData creates
 * the two lists and their adapters, initView attaches the adapters and loadData fills the lists,
 * so initData must run before the other two. Every search goes through toSearch, which records the
 * key, reloads the history from the database and opens the result screen. The delete icon wipes
 * both the stored and the shown history.
 */
package com.wy.kuaikantoutiao.ui.search;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.adapter.SearchHistoryAdapter;
import com.wy.kuaikantoutiao.adapter.SearchHotAdapter;
import com.wy.kuaikantoutiao.base.BaseFragment;
import com.wy.kuaikantoutiao.entity.HotSearchBean;
import com.wy.kuaikantoutiao.entity.SearchHistoryBean;
import com.wy.kuaikantoutiao.network.RequestHelper;
import com.wy.kuaikantoutiao.network.ResultCallBack;
import com.wy.kuaikantoutiao.utils.DBHelper;
import com.wy.kuaikantoutiao.utils.StringUtils;
import com.wy.kuaikantoutiao.utils.TransferUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocalSearchFragment extends BaseFragment {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_hot_search)
    RecyclerView rvHotSearch;
    @BindView(R.id.rv_search_history)
    RecyclerView rvSearchHistory;

    /**
     * Both backing lists are handed to the adapters in initData and only mutated afterwards, so
     * click positions index straight into them.
     */
    private List<String> mHotList;
    private List<SearchHistoryBean> mHistoryList;
    private SearchHistoryAdapter mSearchHistoryAdapter;
    private SearchHotAdapter mSearchHotAdapter;
    private Context mContext;

    @Override
    public void getBundle() {
    }

    @Override
    public boolean repeatView() {
        return false;
    }

    @Override
    public void initData() {
        mContext = getContext();
        mHistoryList = new ArrayList<>();
        mHotList = new ArrayList<>();
        mSearchHotAdapter = new SearchHotAdapter(mHotList);
        mSearchHistoryAdapter = new SearchHistoryAdapter(mHistoryList);
    }

    @Override
    public void initView() {
        // Four keywords per row. Nested scrolling is off so the grid does not take nested scroll
        // gestures itself.
        rvHotSearch.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvHotSearch.setHasFixedSize(true);
        rvHotSearch.setNestedScrollingEnabled(false);
        rvHotSearch.setAdapter(mSearchHotAdapter);

        rvSearchHistory.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearchHistory.setHasFixedSize(true);
        rvSearchHistory.setAdapter(mSearchHistoryAdapter);
    }

    @Override
    public void initListener() {
        rvHotSearch.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                toSearch(mHotList.get(position));
            }
        });

        rvSearchHistory.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                toSearch(mHistoryList.get(position).getHistory_name());
            }
        });

        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes Enter only on key-up, so a press triggers one search. The key-down half
                // returns false and stays with the text box.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    search();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void loadData() {
        setHistoryData();
        getHotSearchData();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_local_search;
    }

    @OnClick({R.id.tv_search, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                search();
                break;
            case R.id.iv_delete:
                DBHelper.deleteAllHistory();
                // The database is cleared first, then the in-memory copy, so the view matches the
                // stored history.
                mHistoryList.clear();
                mSearchHistoryAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Appends rather than replaces, so the list must be empty beforehand or rows repeat; toSearch
     * clears it first. Rows are shown in reverse of DBHelper's order, so [a, b, c] is displayed as
     * [c, b, a].
     */
    private void setHistoryData() {
        mHistoryList.addAll(DBHelper.getHistory());
        Collections.reverse(mHistoryList);
        mSearchHistoryAdapter.notifyDataSetChanged();
    }

    private void getHotSearchData() {
        RequestHelper.goods_hotkey(new ResultCallBack<HotSearchBean>() {
            @Override
            public void success(HotSearchBean res) {
                // Appends to the grid's list, so hot keywords add to whatever is already shown.
                mHotList.addAll(res.getData());
                mSearchHotAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(int code, String msg) {
                toast(msg);
            }
        });
    }

    private void search() {
        String key = etSearch.getText().toString();
        // Only typed keys go through verifySearch; hot and history keys go straight to toSearch.
        if (StringUtils.verifySearch(mContext, key)) {
            toSearch(key);
        }
    }

    private void toSearch(String key) {
        // The history is rebuilt from the database after the insert, so the shown list reflects
        // whatever DBHelper stored, before the result screen opens.
        DBHelper.insertHistory(key);
        mHistoryList.clear();
        setHistoryData();
        TransferUtils.toSearchResultActivity(mContext, key);
    }
}
