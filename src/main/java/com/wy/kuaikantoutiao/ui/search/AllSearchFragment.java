/*
 * Lets the user type a keyword and start a search either by tapping the search button or by
 * pressing Enter in the text box. Both paths end in toSearch. It reads the text box and forwards
 * only a key that StringUtils.verifyStringNotNull accepts, using the context captured in initData.
 */
package com.wy.kuaikantoutiao.ui.search;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.base.BaseFragment;
import com.wy.kuaikantoutiao.utils.StringUtils;
import com.wy.kuaikantoutiao.utils.TransferUtils;

public class AllSearchFragment extends BaseFragment {

    @BindView(R.id.et_search)
    EditText etSearch;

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
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts on the key-down half of Enter only, so one press starts one search.
                // Returning false leaves the event unconsumed, so the text box still handles it.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    toSearch();
                }
                return false;
            }
        });
    }

    @Override
    public void loadData() {
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_search;
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        toSearch();
    }

    private void toSearch() {
        String key = etSearch.getText().toString();
        if (StringUtils.verifyStringNotNull(key)) {
            TransferUtils.toTaobaoSearchActivity(mContext, key);
        }
    }
}
