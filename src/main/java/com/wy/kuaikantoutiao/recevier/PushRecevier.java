package com.wy.kuaikantoutiao.recevier;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.wy.kuaikantoutiao.config.Constant;
import com.wy.kuaikantoutiao.entity.PushModel;
import com.wy.kuaikantoutiao.ui.product.ProductDetailActivity;
import com.wy.kuaikantoutiao.ui.user.WebActivity;
import com.wy.kuaikantoutiao.utils.LogUtils;
import com.wy.kuaikantoutiao.utils.SPUtils;

/**
 * Handles JPush broadcasts. Only a tapped notification leads to navigation; a received one is only
 * logged and parsed.
 */
public class PushRecevier extends BroadcastReceiver {
    public PushRecevier() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // For a received notification the parsed model is not used further, and a parse failure is
        // only logged.
        if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            String message = bundle.getString("cn.jpush.android.ALERT");
            String json = bundle.getString("cn.jpush.android.EXTRA");
            LogUtils.e("接收时："+json);
            try {
                PushModel model = new Gson().fromJson(json,PushModel.class);
            }catch (JsonSyntaxException e){
                LogUtils.e("推送通知解析错误");
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            String json = bundle.getString("cn.jpush.android.EXTRA");
            String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            LogUtils.e("打开时："+json);
            PushModel model ;
            try {
                 model = new Gson().fromJson(json,PushModel.class);
            }catch (JsonSyntaxException e){
                LogUtils.e("推送通知解析错误");
                  // On a parse error the handler returns without opening any screen.
                  return;
            }
            // A payload without data or type opens nothing either.
            if (model == null || model.getData() == null || model.getData().getType() == null) {
                return;
            }
            // Type "0" opens nothing, and any value other than "1" or "2" is ignored.
            switch (model.getData().getType()){
                case "0":
                    break;
                case "1"://打开商品详情，需已登录
                    // Product details open only when a stored token is non-empty; otherwise the
                    // tap does nothing.
                    if (!TextUtils.isEmpty(SPUtils.getToken(context))){
                        Intent productIntent = new Intent(context, ProductDetailActivity.class);
                        // NEW_TASK is needed because the context here belongs to a receiver, not
                        // an Activity.
                        productIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        productIntent.putExtra(Constant.PRODUCT_ID,model.getData().getAction());
                        context.startActivity(productIntent);
                    }
                    break;
                case "2"://打开网页
                    Intent webIntent = new Intent(context, WebActivity.class);
                    webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The action string is passed under "flag", and the notification title becomes
                    // the page title.
                    webIntent.putExtra("flag",model.getData().getAction());
                    webIntent.putExtra("title",title);
                    context.startActivity(webIntent);
                    break;
            }
        }
    }

}
