/*
 * A dialog pinned to the bottom of the screen that lists either a talent's articles or goods in a
 * RecyclerView, with the mode chosen by which constructor is used. onCreate inflates the layout,
 * binds views with ButterKnife, sets the window gravity and animation, then picks the adapter and
 * adds the item click handling. Tapping a row opens the article or product detail and then cancels
 * the dialog. Goods first pass a login check. Tapping the frame view cancels it too.
 */
package com.wy.kuaikantoutiao.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.adapter.ArticleGoodsAdapter;
import com.wy.kuaikantoutiao.adapter.TalentArticleAdapter;
import com.wy.kuaikantoutiao.entity.ArticleListBean;
import com.wy.kuaikantoutiao.entity.GoodsDetailBean;
import com.wy.kuaikantoutiao.entity.TalentArticleBean;
import com.wy.kuaikantoutiao.utils.TransferUtils;

import java.util.List;

public class TalentDialog extends Dialog {

    @BindView(R.id.frame_article)
    FrameLayout frameArticle;
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    private TalentArticleAdapter mArticleAdapter;
    /**
     * Goods rows, used only when mIsArticle is false.
     */
    private List<TalentArticleBean.DataBean.ItemsBean> mGoods;
    private List<ArticleListBean.DataBean> mArticles;
    private Context mContext;
    /**
     * Only the three-argument constructor sets this to true, which switches adapter and click
     * handling to articles.
     */
    private boolean mIsArticle=false;

    public TalentDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Goods mode: mArticles stays null and mIsArticle keeps its false default.
     */
    public TalentDialog(@NonNull Context context, List<TalentArticleBean.DataBean.ItemsBean> goods) {
        super(context, R.style.MoreDialog);
        mContext=context;
        mGoods=goods;
    }

    public TalentDialog(@NonNull Context context, List<ArticleListBean.DataBean> articles, boolean isArticle) {
        super(context, R.style.MoreDialog);
        mContext=context;
        mArticles=articles;
        this.mIsArticle=isArticle;
    }


    protected TalentDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_talent_article_goods);
        // Binding must come after setContentView, because the views are looked up in the window's
        // decor view.
        ButterKnife.bind(this);
        Window window = getWindow();
        if(window!=null){
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.more_dialog_anim_style);
        }
        initRv();
        initListener();
    }


    private void initListener(){
        rvArticle.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list given to the adapter in initRv, so the row and
                // the bean match.
                if(mIsArticle){
                    TransferUtils.toTalentArticleActivity(mContext,mArticles.get(position).getId(),mArticles.get(position).getTalent_id());
                }else{
                    // The product page opens only when needToLogin returns false. Otherwise only
                    // that call runs before the dialog closes.
                    if(!TransferUtils.needToLogin(mContext)){
                        GoodsDetailBean bean=new GoodsDetailBean(mGoods.get(position));
                        TransferUtils.toProductDetailActivity(mContext,bean);
                    }
                }
                // Cancel runs on every row tap, including when the login check blocked navigation.
                cancel();
            }
        });
    }

    private ArticleGoodsAdapter mArticleGoodsAdapter;
    private void initRv() {
        rvArticle.setHasFixedSize(true);
        rvArticle.setLayoutManager(new LinearLayoutManager(mContext));
        // The same flag decides the click handling, so adapter and click target always refer to
        // the same list.
        if(mIsArticle){
            this.mArticleAdapter = new TalentArticleAdapter(mArticles);
            rvArticle.setAdapter(mArticleAdapter);
        }else{
            mArticleGoodsAdapter=new ArticleGoodsAdapter(mGoods);
            rvArticle.setAdapter(mArticleGoodsAdapter);
        }
    }

    /**
     * The frame view's click, wired through the generated binding, closes the dialog the same way
     * a row tap does.
     */
    @OnClick(R.id.frame_article)
    public void onViewClicked() {
        cancel();
    }
}
