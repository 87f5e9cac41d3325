/*
 * Product-detail screen that gets a GoodsDetailBean either straight from the intent or by fetching
 * it with product_id. It then fills the price labels, builds a pager with an optional video page
 * followed by image pages, and loads a list of detail images below. mGoods is the shared state
 * every action reads, so share and buy are ignored until it is set. Buying needs a saved token and
 * turns the goods id into a converted URL opened in TatesUrlActivity, falling back to the plain
 * Taobao item page. Sharing chains a tkl request and a share-text request before showing
 * ShareDialog, and back presses go to the video player first when a video page exists.
 */
package com.wy.kuaikantoutiao.ui.product;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.model.TradeResult;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.adapter.TaobaoImageAdapter;
import com.wy.kuaikantoutiao.adapter.VPQAdapter;
import com.wy.kuaikantoutiao.base.BaseActivity;
import com.wy.kuaikantoutiao.config.Constant;
import com.wy.kuaikantoutiao.entity.GoodsDetailBean;
import com.wy.kuaikantoutiao.entity.ProductDetailBean;
import com.wy.kuaikantoutiao.entity.QuickGrabBean;
import com.wy.kuaikantoutiao.entity.ShareAdBean;
import com.wy.kuaikantoutiao.entity.TaobaoImageBean;
import com.wy.kuaikantoutiao.entity.TatesUrlBean;
import com.wy.kuaikantoutiao.entity.TklBean;
import com.wy.kuaikantoutiao.network.API;
import com.wy.kuaikantoutiao.network.RequestHelper;
import com.wy.kuaikantoutiao.network.ResultCallBack;
import com.wy.kuaikantoutiao.taobao.TaoBaoTicketHelper;
import com.wy.kuaikantoutiao.ui.buy.TatesUrlActivity;
import com.wy.kuaikantoutiao.utils.DialogUtils;
import com.wy.kuaikantoutiao.utils.LogUtils;
import com.wy.kuaikantoutiao.utils.SPUtils;
import com.wy.kuaikantoutiao.utils.ShareDialog;
import com.wy.kuaikantoutiao.utils.StringUtils;
import com.wy.kuaikantoutiao.utils.TransferUtils;
import com.wy.kuaikantoutiao.weight.MiddleLineTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情：图片(视频)轮播、价格、详情图，领券购买和分享
 */
public class ProductDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    FrameLayout ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp_image)
    ViewPager vpImage;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_end_price)
    TextView tvEndPrice;
    @BindView(R.id.tv_price)
    MiddleLineTextView tvPrice;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_buy)
    TextView tvBuy;

    /**
     * Null until getIntentValues finds a bean or getGoodsDetail succeeds; showGoods and everything
     * after it dereference it without a check.
     */
    private GoodsDetailBean mGoods;
    /**
     * Used only when no goods bean came with the intent.
     */
    private String mProductId;
    /**
     * Set by showGoods. onBackPressed reads it together with mFragmentVideo, which is assigned
     * only when this is true.
     */
    private boolean mHasVideo;
    private FragmentVideo mFragmentVideo;
    /**
     * Owned here and shared with mTaobaoImageAdapter. getTaobaoImage refills this same list in
     * place, so the adapter sees the new data after notifyDataSetChanged.
     */
    private List<String> mImageList;
    private TaobaoImageAdapter mTaobaoImageAdapter;

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    public void getIntentValues() {
        // "goods_info" is a GoodsDetailBean from the lists, or a QuickGrabBean.DataBean from 快抢;
        // without it only "product_id" is given and the goods are loaded in loadData.
        Serializable info = getIntent().getSerializableExtra(Constant.GOODS_INFO);
        if (info instanceof GoodsDetailBean) {
            mGoods = (GoodsDetailBean) info;
        } else if (info instanceof QuickGrabBean.DataBean) {
            mGoods = toGoodsDetail((QuickGrabBean.DataBean) info);
        }
        // Read even when a bean was found; loadData falls back to it only while mGoods is still
        // null, e.g. when the extra held some other type.
        mProductId = getIntent().getStringExtra(Constant.PRODUCT_ID);
    }

    @Override
    public void initData() {
        mImageList = new ArrayList<>();
        // The adapter must exist before initView attaches it to rvImage.
        mTaobaoImageAdapter = new TaobaoImageAdapter(mImageList);
    }

    @Override
    public void initView() {
        tvTitle.setText("商品详情");
        rvImage.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off, the RecyclerView does not run its own nested scrolling and
        // leaves scrolling to its parent.
        rvImage.setNestedScrollingEnabled(false);
        rvImage.setAdapter(mTaobaoImageAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {
        // When neither a bean nor a non-empty product_id arrived, nothing is loaded and the page
        // stays blank.
        if (mGoods != null) {
            showGoods();
        } else if (!TextUtils.isEmpty(mProductId)) {
            getGoodsDetail();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_share, R.id.tv_buy})
    public void onViewClicked(View view) {
        // Buttons do nothing until the goods are known (product_id still loading).
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        if (mGoods == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_share:
                share();
                break;
            case R.id.tv_buy:
                buy();
                break;
        }
    }

    //快抢商品没有对应的构造：用空的字段数组建一个，再填入各项
    private GoodsDetailBean toGoodsDetail(QuickGrabBean.DataBean data) {
        // The empty strings only fill the seven slots this constructor takes. The setters below
        // then overwrite the fields this screen uses.
        GoodsDetailBean bean = new GoodsDetailBean(new String[]{"", "", "", "", "", "", ""});
        bean.setGoodsId(data.getItemid());
        bean.setGoodsTitle(data.getItemshorttitle());
        bean.setPrice(data.getItemprice());
        bean.setEndPrice(data.getItemendprice());
        bean.setCoupon(data.getCouponmoney());
        bean.setSale(data.getItemsale());
        bean.setImageUrl(data.getItempic());
        // The same picture goes into both image fields, so showGoods finds it whichever field it
        // reads.
        bean.setGoodsPic(data.getItempic());
        return bean;
    }

    //按商品id获取商品信息
    private void getGoodsDetail() {
        // The progress dialog is dismissed in both callbacks.
        DialogUtils.show(getContext(), "");
        RequestHelper.goods_detail(mProductId, new ResultCallBack<ProductDetailBean>() {
            @Override
            public void success(ProductDetailBean bean) {
                DialogUtils.dismiss();
                // Wraps the response data in the same bean type the intent path uses, so showGoods
                // and the actions handle only one type.
                mGoods = new GoodsDetailBean(bean.getData());
                showGoods();
            }

            @Override
            public void error(int code, String msg) {
                DialogUtils.dismiss();
                toast(msg);
            }
        });
    }

    private void showGoods() {
        tvGoodsTitle.setText(mGoods.getGoodsTitle());
        // Values are shown as received, with no formatting, e.g. an end price of "9.9" shows as
        // "¥9.9".
        tvEndPrice.setText("¥" + mGoods.getEndPrice());
        tvPrice.setText("¥" + mGoods.getPrice());
        tvSale.setText("已售" + mGoods.getSale() + "件");
        tvCoupon.setText("券" + mGoods.getCoupon() + "元");
        // Sources without a coupon (聚划算) leave it empty.
        tvCoupon.setVisibility(TextUtils.isEmpty(mGoods.getCoupon()) ? View.GONE : View.VISIBLE);
        // The video, when there is one, is the first page; then one page per image.
        List<Fragment> fragmentList = new ArrayList<>();
        String videoUrl = mGoods.getVideoUrl();
        // A URL of "0" counts as no video, the same as an empty one.
        mHasVideo = !TextUtils.isEmpty(videoUrl) && !videoUrl.equals("0");
        if (mHasVideo) {
            FragmentVideo fragmentVideo = new FragmentVideo();
            Bundle bundle = new Bundle();
            bundle.putString(Constant.VIDEO_URL, videoUrl);
            fragmentVideo.setArguments(bundle);
            fragmentList.add(fragmentVideo);
            mFragmentVideo = fragmentVideo;
        }
        // imageUrl wins when it is non-empty, with goodsPic as the fallback. StringUtils.taobaoUrl
        // yields the URLs, and each one becomes a pager page.
        String images = TextUtils.isEmpty(mGoods.getImageUrl()) ? mGoods.getGoodsPic() : mGoods.getImageUrl();
        for (String image : StringUtils.taobaoUrl(images)) {
            FragmentImage fragmentImage = new FragmentImage();
            Bundle bundle = new Bundle();
            bundle.putString(Constant.TAOBAO_IMAGE, image);
            fragmentImage.setArguments(bundle);
            fragmentList.add(fragmentImage);
        }
        // A new adapter is set each time showGoods runs.
        vpImage.setAdapter(new VPQAdapter(getSupportFragmentManager(), fragmentList));
        // Detail images are requested only once mGoods is known, because the request needs its
        // goods id.
        getTaobaoImage();
    }

    //商品详情图片
    private void getTaobaoImage() {
        RequestHelper.TB_IMAGE_LIST(mGoods.getGoodsId(), new ResultCallBack<TaobaoImageBean>() {
            @Override
            public void success(TaobaoImageBean bean) {
                // Cleared first, so a repeated load replaces the list rather than appending to it.
                mImageList.clear();
                mImageList.addAll(bean.getData());
                mTaobaoImageAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(int code, String msg) {
                // A failed detail-image request is only logged; the rest of the page stays as
                // shown.
                LogUtils.e(msg);
            }
        });
    }

    //领券购买：先转高佣链接，失败时用淘宝打开商品页
    private void buy() {
        // Without a saved token, the user is sent to login and no request is made.
        if (TransferUtils.tokenEmpty(getContext())) {
            TransferUtils.toLoginRegisterActivity(getContext());
            return;
        }
        DialogUtils.show(getContext(), "");
        RequestHelper.tatesurl(SPUtils.getToken(getContext()), mGoods.getGoodsId(), new ResultCallBack<TatesUrlBean>() {
            @Override
            public void success(TatesUrlBean bean) {
                DialogUtils.dismiss();
                TatesUrlActivity.toTatesUrlActivity(getContext(), bean.getData().getUrl(), mGoods.getGoodsTitle());
            }

            @Override
            public void error(int code, String msg) {
                DialogUtils.dismiss();
                // A token error clears the saved token and sends the user to login. Any other
                // error falls back to opening the plain item page through TaoBaoTicketHelper.
                if (code == API.TOKEN_ERROR) {
                    toast("登录失效，请重新登录");
                    SPUtils.saveToken(getContext(), null);
                    TransferUtils.toLoginRegisterActivity(getContext());
                    return;
                }
                LogUtils.e(msg);
                TaoBaoTicketHelper.open(getContext(), "https://item.taobao.com/item.htm?id=" + mGoods.getGoodsId(),
                        new TaoBaoTicketHelper.TicketCallBack() {
                            @Override
                            public void success(TradeResult result) {
                                LogUtils.e("淘宝打开成功");
                            }

                            @Override
                            public void failure(int errorCode, String errorMsg) {
                                toast(errorMsg);
                            }
                        });
            }
        });
    }

    //分享：淘口令 -> 服务器的分享文案 -> 分享框
    private void share() {
        // Final so the nested callback can pass the same item URL on to getShareAd.
        final String itemUrl = "https://item.taobao.com/item.htm?id=" + mGoods.getGoodsId();
        DialogUtils.show(getContext(), "");
        RequestHelper.taobao_tkl(mGoods.getGoodsId(), itemUrl, mGoods.getGoodsPic(), new ResultCallBack<TklBean>() {
            @Override
            public void success(TklBean bean) {
                // The dialog stays up across both requests and is dismissed by whichever step ends
                // the chain.
                final String tkl = bean.getData().getTkl();
                RequestHelper.getShareAd(mGoods.getGoodsId(), mGoods.getGoodsTitle(), mGoods.getSale(),
                        mGoods.getGoodsPic(), mGoods.getPrice(), mGoods.getEndPrice(), mGoods.getCoupon(),
                        tkl, itemUrl, new ResultCallBack<ShareAdBean>() {
                            @Override
                            public void success(ShareAdBean response) {
                                DialogUtils.dismiss();
                                new ShareDialog(getContext(), response.getData().getText()).show();
                            }

                            @Override
                            public void error(int code, String msg) {
                                DialogUtils.dismiss();
                                toast(msg);
                            }
                        });
            }

            @Override
            public void error(int code, String msg) {
                DialogUtils.dismiss();
                toast(msg);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A full-screen video leaves full screen first; only then does back close the page.
        if (mHasVideo && mFragmentVideo.mVideoPlayer != null && !mFragmentVideo.mVideoPlayer.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
