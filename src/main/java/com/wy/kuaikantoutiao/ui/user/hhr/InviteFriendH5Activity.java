package com.wy.kuaikantoutiao.ui.user.hhr;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.entity.UserInfoBean;
import com.wy.kuaikantoutiao.utils.LogUtils;
import com.wy.kuaikantoutiao.utils.SPUtils;
import com.wy.kuaikantoutiao.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class InviteFriendH5Activity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    FrameLayout ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_no_order)
    TextView tvNoOrder;
    @BindView(R.id.ll_invite_friend)
    LinearLayout llInviteFriend;
    private Context mContext;
    private UserInfoBean.DataBean mUser;
    private String mUrl;
    private AgentWeb mAgentWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend_h5);
        ButterKnife.bind(this);
        mContext = this;
        tvTitle.setText("邀请好友");
        mUser = SPUtils.getUserInfo(mContext);
        // Expects SPUtils.getUserInfo to return a non-null user; the invite code is appended as it
        // is.
        mUrl = "https://h5.promo.example/yqhy/index.html?invitecode=" + mUser.getInvitecode();
        // mWebViewClient is declared below onCreate, but as a field initializer it is already
        // assigned when this runs. The -1, -1 layout params mean MATCH_PARENT both ways, so the
        // web view fills llInviteFriend.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llInviteFriend, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebViewClient(mWebViewClient)
                .createAgentWeb()
                .ready()
                .go(mUrl);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }


    @Override
    public void onDestroy() {
        // Both caches are cleared on every destroy, so the next visit fetches the invite page
        // again; the WebView lifecycle is torn down last, before the activity's own onDestroy.
        mAgentWeb.clearWebCache();
        AgentWebConfig.clearDiskCache(this);
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    // 网页加载监听
    private WebViewClient mWebViewClient = new WebViewClient() {
        // String.valueOf turns a null current URL into the text "null", which fails the prefix
        // test and takes the default path. Each handled scheme returns true, so the WebView never
        // tries to load the zpm link itself.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The zpm:// links are only taken from the invite page's own site.
            if (!String.valueOf(view.getUrl()).startsWith("https://h5.promo.example/")) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            // replace removes every copy of the prefix, leaving the encoded payload. URLDecoder
            // turns %2B into + but a bare + into a space, so a%2Bb decodes to a+b while a+b
            // decodes to "a b".
            if (url.contains("zpm://savaPic?data=")) {
                String data = url.replace("zpm://savaPic?data=", "");
                try {
                    boolean saved = savePicture(URLDecoder.decode(data, "UTF-8"));
                    LogUtils.e(saved + "");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                return true;
            } else if (url.contains("zpm://sharetxt?data=")) {
                String data = url.replace("zpm://sharetxt?data=", "");
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = null;
                try {
                    clipData = ClipData.newPlainText("copy", URLDecoder.decode(data, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                cm.setPrimaryClip(clipData);
                ToastUtils.show(InviteFriendH5Activity.this, "复制完成");
                return true;

            } else if (url.contains("zpm://share?data=")) {
                String data = url.replace("zpm://share?data=", "");
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                try {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, URLDecoder.decode(data, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    /**
     * 将Base64位编码的图片进行解码，并保存到指定目录
     *
     * @param base64Info
     */
    private boolean savePicture(String base64Info) {
        // 将Base64位编码的图片进行解码，并保存到指定目录
        // base64编码的数据
        String base64Data = base64Info.substring(base64Info.indexOf(",") + 1, base64Info.length());
        // 保存图片的路径
        String path = Environment.getExternalStorageDirectory() + File.separator +
                Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        // Everything after the first comma is kept, which drops a data-URI header; with no comma,
        // indexOf gives -1 and the whole string is kept. The file is named by the current time in
        // milliseconds with a .png suffix.
        File imageFile = new File(path, System.currentTimeMillis() + ".png");
        // Creates DCIM/Camera if it is missing.
        imageFile.getParentFile().mkdirs();
        String imgPath = imageFile.toString();
        // 解码
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        // 处理数据
        for (int i = 0; i < bytes.length; ++i) {
            if (bytes[i] < 0) {
                bytes[i] += 256;
            }
        }
        OutputStream out;
        // Any failure while writing returns false before the scan broadcast and the toast, so
        // neither happens for a file that was not written.
        try {
            // 保存图片
            out = new FileOutputStream(imgPath);
            out.write(bytes);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Asks the media scanner to index the new file so it appears in gallery apps.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(imageFile));
        mContext.sendBroadcast(intent);
        ToastUtils.show(mContext, "图片已保存在相册中");
        return true;
    }
}
