package com.wy.kuaikantoutiao.taobao;

import android.app.Activity;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.model.TradeResult;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.wy.kuaikantoutiao.base.BaseApplicaiton;

/**
 * Opens a Taobao page by URL through the Baichuan SDK with the app's taoke parameters and forwards
 * the result to TicketCallBack.
 */
public class TaoBaoTicketHelper {

    public static void open(Activity activity,String url,TicketCallBack callBack){
        AlibcPage page = new AlibcPage(url);
        AlibcShowParams params = new AlibcShowParams(OpenType.Native,false);
        AlibcTrade.show(activity, page, params, BaseApplicaiton.taokeParams, null, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(TradeResult tradeResult) {
                callBack.success(tradeResult);
            }

            @Override
            public void onFailure(int code, String msg) {
                callBack.failure(code,msg);
            }
        });
    }

    public interface TicketCallBack{
        void success(TradeResult result);
        void failure(int code, String msg);
    }
}
