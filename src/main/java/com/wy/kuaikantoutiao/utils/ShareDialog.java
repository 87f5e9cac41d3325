/*
 * Bottom sheet dialog that shares the given text. Tapping any of the four share items passes the
 * content to ShareUtils.text. Tapping the outer area or any item then closes the dialog. The views
 * are bound in onCreate, so they exist only once the dialog has been created.
 */
package com.wy.kuaikantoutiao.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wy.kuaikantoutiao.R;

/**
 * 底部分享对话框：微信、朋友圈、QQ、QQ空间都以系统分享发出文字（链接）
 */
public class ShareDialog extends Dialog {

    /**
     * Filled by ButterKnife.bind in onCreate; null before the dialog is first shown.
     */
    @BindView(R.id.fl_out)
    FrameLayout flOut;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.tv_pengyouquan)
    TextView tvPengyouquan;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_qqzone)
    TextView tvQqzone;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    private Context mContext;
    /**
     * The text shared by every one of the four items.
     */
    private String mContent;

    public ShareDialog(@NonNull Context context, String content) {
        // MoreDialog sets the dialog's look; its contents live outside this code.
        super(context, R.style.MoreDialog);
        mContext = context;
        mContent = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        // Must follow setContentView, otherwise the ids would not be found and binding would
        // throw.
        ButterKnife.bind(this);
        Window window = getWindow();
        // getWindow can be null, so the placement is applied only when a window exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width and only as tall as its content, so the dialog sits at the bottom like a
            // sheet.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.more_dialog_anim_style);
        }
    }

    @OnClick({R.id.fl_out, R.id.tv_weixin, R.id.tv_pengyouquan, R.id.tv_qq, R.id.tv_qqzone})
    public void onViewClicked(View view) {
        // All four share ids fall into the same call, so the chosen item does not change what is
        // shared. fl_out matches no case and only dismisses.
        switch (view.getId()) {
            case R.id.tv_weixin:
            case R.id.tv_pengyouquan:
            case R.id.tv_qq:
            case R.id.tv_qqzone:
                ShareUtils.text(mContext, mContent);
                break;
        }
        // Runs for every bound click, sharing or not.
        dismiss();
    }
}
