/*
 * Application class that sets up app-wide services once per process. The static block registers
 * the SmartRefresh default header and footer before any layout is built. The instance initializer
 * registers social platform keys during construction. onCreate stores the static references, then
 * initialises Bugly, the Alibaba trade SDK, OkGo, Umeng, JPush and the greenDAO session in that
 * order. Other code reaches these through getApp, getContext, getmDaoSession, and the static
 * taokeParams.
 */
package com.wy.kuaikantoutiao.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.Bugly;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.wy.kuaikantoutiao.config.Constant;
import com.wy.kuaikantoutiao.gen.DaoMaster;
import com.wy.kuaikantoutiao.gen.DaoSession;
import com.wy.kuaikantoutiao.utils.LogUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class BaseApplicaiton extends MultiDexApplication {

    /**
     * This field stays null until the asynchronous trade init reports success. Readers must handle
     * null while init is pending or after it fails.
     */
    public static AlibcTaokeParams taokeParams;

    private static BaseApplicaiton sApp;
    private DaoSession mDaoSession;
    /**
     * Assigned in onCreate, so getContext returns null before then.
     */
    private static Context sContext;

    public static BaseApplicaiton getApp() {
        return sApp;
    }

    public static Context getContext() {
        return sContext;
    }

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Runs for each layout that has no header of its own. It sets white as the primary
                // colour and black as the accent before returning the classic header.
                layout.setPrimaryColorsId(android.R.color.white, android.R.color.black);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            // Builds a classic footer for each layout without one, with the same white and black
            // colours and a drawable size of 20.
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setPrimaryColorId(android.R.color.white).setAccentColorId(android.R.color.black).setDrawableSize(20);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both static references are set before the init calls, because initBugly, initJPush and
        // setDatabase read sContext and initOkgo calls getApp().
        sContext = this;
        BaseApplicaiton.sApp = this;
        initBugly();
        initAlibc();
        initOkgo();
        initUmeng();
        initJPush();
        setDatabase();
    }

    {   //社交平台授权appKey
        // The instance initializer runs during construction, before onCreate, so these keys are in
        // place before any sharing code runs.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "https://sns.whalecloud.com/sina2/callback");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    private void initUmeng() {
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // No channel and an empty push secret are passed, and the device type is phone.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", null,
                UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    private void initBugly() {
        Bugly.init(sContext, Constant.Bugly_AppId, false);
    }

    private void initJPush() {
        JPushInterface.init(sContext);
    }

    private void initAlibc() {
        // asyncInit returns at once and the callbacks run later. Code that runs right after
        // onCreate may still see taokeParams as null.
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                LogUtils.e("阿里百川初始化成功");
                taokeParams = new AlibcTaokeParams("YOUR_TAOKE_PID", null, null);
            }

            @Override
            public void onFailure(int i, String s) {
                // A failure only logs the code and message, and taokeParams stays null.
                LogUtils.e("阿里百川初始化失败" + i + s);
            }
        });
    }

    private void initOkgo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //日志拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");   //log信息会用okGo标记
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);              //log打印级别
        loggingInterceptor.setColorLevel(Level.INFO);                                     //log颜色级别
        builder.addInterceptor(loggingInterceptor);                                       //拦截器
        // The read, write and connect timeouts are all 10 000 ms.
        builder.readTimeout(10000L, TimeUnit.MILLISECONDS);                                     //全局的读取超时时间
        builder.writeTimeout(10000L, TimeUnit.MILLISECONDS);                                    //全局的写入超时时间
        builder.connectTimeout(10000L, TimeUnit.MILLISECONDS);
        builder.addInterceptor(loggingInterceptor);
        // Interceptors run in the order they were added. The logging runs before this rewrite, so
        // logs show the URL as first requested.
        builder.addInterceptor(new ServerInterceptor());
        // getApp() is non-null here because sApp was assigned earlier in onCreate.
        OkGo.getInstance().init(getApp())
                .setOkHttpClient(builder.build());
    }


    /**
     * When the system property shop.server (host:port) is set, sends each request to that host and
     * port with its path and query; unset, requests go out unchanged.
     */
    private static class ServerInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The property is read on every request, so changing it affects the next call without
            // rebuilding the client.
            String server = System.getProperty("shop.server");
            if (server == null || server.isEmpty()) {
                return chain.proceed(request);
            }
            String[] hostPort = server.split(":");
            HttpUrl url = request.url().newBuilder().scheme("http").host(hostPort[0])
                    .port(Integer.parseInt(hostPort[1])).build();
            return chain.proceed(request.newBuilder().url(url).build());
        }
    }

    private void setDatabase() {
        // Opens the "zpm-db" database through greenDAO's DevOpenHelper, which recreates the tables
        // when the schema version changes.
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(sContext, "zpm-db", null);
        // The database opens synchronously on the main thread during onCreate, so the session
        // exists before any activity starts.
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mDaoSession = daoMaster.newSession();
    }

    /**
     * Returns null if called before setDatabase has run in onCreate.
     */
    public DaoSession getmDaoSession() {
        return mDaoSession;
    }
}
