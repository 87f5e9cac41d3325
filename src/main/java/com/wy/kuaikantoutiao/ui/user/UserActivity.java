/*
 * Shows the user's profile from stored user info and lets the user open screens to change
 * nickname, Alipay account, password or mobile, view level details, or replace the avatar. The
 * avatar flow starts with a click on the head image, which opens the image picker. The result
 * comes back through onActivityResult, then goes through Luban compression, upload and a user-info
 * refresh, with a progress dialog open from compression start to the last callback. mUser is
 * shared by initView, the click handler and onNewIntent. mIsChange records a successful upload so
 * onBackPressed can report it to the caller.
 */
package com.wy.kuaikantoutiao.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.base.BaseActivity;
import com.wy.kuaikantoutiao.entity.UserHeadBean;
import com.wy.kuaikantoutiao.entity.UserInfoBean;
import com.wy.kuaikantoutiao.network.RequestHelper;
import com.wy.kuaikantoutiao.network.ResultCallBack;
import com.wy.kuaikantoutiao.utils.DialogUtils;
import com.wy.kuaikantoutiao.utils.HeadImageLoader;
import com.wy.kuaikantoutiao.utils.SPUtils;
import com.wy.kuaikantoutiao.utils.StringUtils;
import com.wy.kuaikantoutiao.utils.TransferUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UserActivity extends BaseActivity {

    /**
     * Request code for the picker launch in onViewClicked; settingHeadImage only acts on a result
     * that carries this same value.
     */
    private static final int IMAGE_PICKER = 999;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_user_name)
    SuperTextView tvUserName;
    @BindView(R.id.tv_zfb)
    SuperTextView tvZfb;
    @BindView(R.id.tv_change_password)
    SuperTextView tvChangePassword;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_change_mobile)
    SuperTextView tvChangeMobile;
    @BindView(R.id.iv_back)
    FrameLayout ivBack;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.pb_vip)
    ProgressBar pbVip;
    /**
     * Loaded in initData and again in onNewIntent; initView reads it directly, so it has to be
     * loaded before initView runs.
     */
    private UserInfoBean.DataBean mUser; //用户信息
    /**
     * Set only in the upload success callback, and turned into result code 102 by onBackPressed.
     */
    private boolean mIsChange;


    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void getIntentValues() {

    }

    @Override
    public void initData() {
        //图片选择器的配置
        ImagePicker imagePicker = ImagePicker.getInstance();
        // ImagePicker is taken through getInstance, so these settings live on that shared instance
        // and are what ImageGridActivity uses when onViewClicked launches it.
        imagePicker.setImageLoader(new HeadImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        //单选
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.CIRCLE);  //裁剪 圆形

        //裁剪宽高
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        //输出宽高
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);

        // initView depends on this value; onNewIntent repeats the same read to pick up changes
        // saved by the edit screens.
        mUser = SPUtils.getUserInfo(getContext());

    }

    @Override
    public void initView() {
        tvTitle.setText("资料修改");

        // Only a non-empty image address is loaded; otherwise the head view keeps its layout
        // image. ic_head shows while loading and if loading fails.
        if (!TextUtils.isEmpty(mUser.getImage())) {
            Glide.with(getContext())
                    .load(mUser.getImage())
                    .placeholder(R.drawable.ic_head)
                    .error(R.drawable.ic_head)
                    .into(ivHead);
        }

        tvName.setText(mUser.getNickname());
        tvUserName.setRightString(mUser.getNickname());
        // The same level number sets the progress bar here and picks the icon in the switch below.
        pbVip.setProgress(mUser.getLevel());
        // The number is formatted by StringUtils.mobile for display only; the raw number is what
        // the mobile click passes on.
        tvChangeMobile.setRightString(StringUtils.mobile(mUser.getMobile()));
        // A null or empty Alipay field shows the "not bound" text instead of the account.
        tvZfb.setRightString(TextUtils.isEmpty(mUser.getZhifubao()) ? "未绑定支付宝" : mUser.getZhifubao());
        // vip等级图标
        switch (mUser.getLevel()) {
            // Only levels 1 to 4 have an icon; any other level leaves ivVip unchanged.
            case 1:
                Glide.with(getContext()).load(R.drawable.vip1).into(ivVip);
                break;
            case 2:
                Glide.with(getContext()).load(R.drawable.vip2).into(ivVip);
                break;
            case 3:
                Glide.with(getContext()).load(R.drawable.vip3).into(ivVip);
                break;
            case 4:
                Glide.with(getContext()).load(R.drawable.vip4).into(ivVip);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onBackPressed() {
        // The caller gets 102 only after a successful avatar upload; otherwise no result is set
        // before finishing.
        if (mIsChange) {
            setResult(102);
        }
        finish();
    }

    @OnClick({R.id.iv_back, R.id.iv_head, R.id.tv_change_mobile, R.id.tv_change_password,
            R.id.tv_explain, R.id.tv_user_name, R.id.tv_zfb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_zfb:
                //设置支付宝
                TransferUtils.toChangeZFBActivity(getContext());
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_head:
                // Started for a result with IMAGE_PICKER so the picked, cropped image returns
                // through onActivityResult.
                startActivityForResult(new Intent(getContext(), ImageGridActivity.class), IMAGE_PICKER);
                break;
            case R.id.tv_user_name:
                //修改昵称
                TransferUtils.toChangeNameActivity(getContext());
                break;
            case R.id.tv_change_password:
                //修改密码
                TransferUtils.toChangePasswordActivity(getContext());
                break;
            case R.id.tv_change_mobile:
                //修改手机
                Intent intent = new Intent(getContext(), ChangeMobileActivity.class);
                // The unformatted number goes in the "mobile" extra.
                intent.putExtra("mobile", mUser.getMobile());
                startActivity(intent);
                break;
            case R.id.tv_explain:
                //级别说明
                GladeExplainActivity.enterActivity(getContext());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //设置头像
        settingHeadImage(requestCode, resultCode, intent);
    }

    private void settingHeadImage(int requestCode, int resultCode, Intent intent) {
        // Any other result code, such as a cancelled picker, returns here silently, before the
        // request-code check.
        if (resultCode != ImagePicker.RESULT_CODE_ITEMS) return;

        // A missing intent and a different request code both end in the "no data" toast.
        if ((intent != null) && (requestCode == IMAGE_PICKER)) {
            // Multi-select is turned off in initData, so only the first item is read below.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) intent.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS); //得到选裁剪的图片

            // The image is compressed before upload. The dialog opened in onStart is closed by
            // onError or by the callbacks in requestUpHead and requestUserInfo.
            Luban.with(getContext())
                    .load(images.get(0).path)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            //开始压缩
                            DialogUtils.show(getContext(), "正在修改头像");
                        }

                        @Override
                        public void onSuccess(File file) {
                            //压缩成功
                            requestUpHead(file);
                        }

                        @Override
                        public void onError(Throwable e) {
                            //压缩失败
                            DialogUtils.dismiss();
                            toast("头像压缩失败");
                        }
                    })
                    .launch();    //启动压缩
        } else {
            toast("没有数据");
        }
    }

    /**
     * 请求上传头像
     *
     * @param file
     */
    private void requestUpHead(File file) {
        // Sends the compressed file with the stored token. On success the dialog stays open,
        // because requestUserInfo is the one that closes it.
        RequestHelper.user_image_upload(SPUtils.getToken(getContext()), file, new ResultCallBack<UserHeadBean>() {
            @Override
            public void success(UserHeadBean headBean) {
                mIsChange = true;
                // The local compressed file is shown rather than anything from headBean, so the
                // new avatar appears without another download.
                Glide.with(getContext()) //显示头像
                        .load(file)
                        .into(ivHead);
                requestUserInfo();
            }

            @Override
            public void error(int code, String message) {
                DialogUtils.dismiss();
                // tokenLose handles an expired-login error itself; the message is toasted only
                // when it returns false.
                if (!TransferUtils.tokenLose(getContext(), code, message))
                    toast(message);
            }
        });
    }

    /**
     * 重新请求用户信息
     */
    private void requestUserInfo() {
        // The returned user info is not read in this callback; success only confirms the change
        // and closes the dialog.
        RequestHelper.user_userinfo(getContext(), SPUtils.getToken(getContext()), new ResultCallBack<UserInfoBean>() {
            @Override
            public void success(UserInfoBean userInfoBean) {
                toast("修改成功");
                DialogUtils.dismiss();
            }

            @Override
            public void error(int code, String message) {
                DialogUtils.dismiss();
                toast(message);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads the stored user info when the activity receives a new intent, and re-renders
        // only if something was stored.
        mUser = SPUtils.getUserInfo(getContext());
        if (mUser != null)
            initView();
    }

}
