/*
 * Displays one expert header entry taken from the Serializable "expert_header" argument: two
 * images loaded through GlideUtils, a short title and an item count. Tapping the card opens the
 * talent article screen with the entry's id and talent id. getBundle must fill mTopdata before
 * initData runs, since initData and the click read it without a check.
 */
package com.wy.kuaikantoutiao.ui.find;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.base.BaseFragment;
import com.wy.kuaikantoutiao.entity.ExpertBean;
import com.wy.kuaikantoutiao.utils.GlideUtils;
import com.wy.kuaikantoutiao.utils.TransferUtils;

public class ExpertHeaderFragment extends BaseFragment {


    @BindView(R.id.iv_app_image)
    ImageView ivAppImage;
    @BindView(R.id.tv_shorttitle)
    TextView tvShorttitle;
    @BindView(R.id.tv_itemnum)
    TextView tvItemnum;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    private Context mContext;
    private ExpertBean.DataBean.TopdataBean mTopdata;

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_expert_header;
    }

    @Override
    public void getBundle() {
        // Without arguments mTopdata stays null, so the "expert_header" argument must always be
        // supplied.
        if (getArguments() != null) {
            mTopdata = (ExpertBean.DataBean.TopdataBean) getArguments().getSerializable("expert_header");
        }
    }

    @Override
    public void initData() {
        mContext = getContext();
        GlideUtils.load(getContext(), mTopdata.getApp_image(), ivAppImage);
        tvShorttitle.setText(mTopdata.getShorttitle());
        tvItemnum.setText(mTopdata.getItemnum());
        GlideUtils.load(getContext(), mTopdata.getImage(), ivImage);
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean repeatView() {
        return false;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

    }


    /**
     * Uses the mContext saved in initData, so a tap before initData has run would pass null.
     */
    @OnClick(R.id.cv_expert_header)
    public void onViewClicked() {
        TransferUtils.toTalentArticleActivity(mContext, mTopdata.getId(), mTopdata.getTalent_id());
    }
}
