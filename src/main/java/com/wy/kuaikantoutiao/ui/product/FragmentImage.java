/*
 * Shows one image from the URL passed in the arguments using Glide, with a placeholder drawable
 * while it loads. When the fragment is destroyed, the Glide request for the image view is cleared.
 */
package com.wy.kuaikantoutiao.ui.product;

import android.support.v4.app.Fragment;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.base.BaseFragment;

public class FragmentImage extends BaseFragment {
    @BindView(R.id.iv_taobao_image)
    ImageView ivTaobaoImage;

    private String mImageUrl;

    @Override
    public boolean repeatView() {
        return false;
    }

    @Override
    public void getBundle() {
        // Without arguments mImageUrl stays null, and that null is what initData passes to Glide.
        if (getArguments() != null) {
            mImageUrl = getArguments().getString("taobao_image");
        }
    }

    @Override
    public void initData() {
        Glide.with(getContext()).load(mImageUrl).placeholder(R.drawable.placeholder_home).into(ivTaobaoImage);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDestroy() {
        if (ivTaobaoImage != null) {
            // Clearing cancels any pending load and frees resources held for this view; the null
            // check skips a view that was never bound.
            Glide.clear(ivTaobaoImage);
        }
        super.onDestroy();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_image;
    }
}
