/*
 * Turns several different item records into one common set of string fields for goods. There is
 * one constructor per source type, plus one for a split parameter array. Each constructor maps
 * that source's own field names onto image, shop type, title, price, final price, sales, id,
 * coupon and picture. Where a source lacks a value, it fills in a fixed default, such as an empty
 * string or "0". The result is Serializable and otherwise a plain holder with getters and setters.
 */
package com.wy.kuaikantoutiao.entity;

import com.wy.kuaikantoutiao.utils.LogUtils;
import com.wy.kuaikantoutiao.utils.StringUtils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class GoodsDetailBean implements Serializable{
    /**
     * A fixed id keeps the serialized form compatible as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;
    private String videoUrl;
    private String imageUrl;//商品的第一张图片
    private String shopType;//商品的店家类型
    private String goodsTitle;//商品标题
    private String price;//原价
    private String endPrice;//商品的扣除优惠券的现价
    private String goodsId;//商品的id
    private String sale;//销量
    private String coupon;//优惠券

    private String goodsPic;//商品的第一张图片


    /**
     * The final price is computed by StringUtils.priceToString from the list price and the coupon
     * amount. Sales are not in this source, so they default to "0". A user type of "0" maps to "C"
     * and any other value maps to "B". A null user type throws.
     */
    public GoodsDetailBean(TaoTeHuiBean.DataBean data) {
        this.videoUrl = "";
        this.imageUrl = StringUtils.picUrl(data.getPict_url());
        this.shopType = data.getUser_type().equals("0") ? "C" : "B";
        this.goodsTitle = data.getTitle();
        this.price = data.getZk_final_price();
        this.endPrice = StringUtils.priceToString(data.getZk_final_price(), data.getCoupon_amount());
        this.sale = "0";
        this.goodsId = data.getItem_id();
        this.coupon = data.getCoupon_amount();
        this.goodsPic = StringUtils.picUrl(data.getPict_url());
    }

    /**
     * This source has no coupon and no separate list price, so both stay empty, and the final
     * price is taken from the original price.
     */
    public GoodsDetailBean(JuHuaSuanBean.DataBean data) {
        this.videoUrl = "";
        this.imageUrl = StringUtils.picUrl(data.getPict_url());
        this.shopType = data.getUser_type().equals("0") ? "C" : "B";
        this.goodsTitle = data.getTitle();
        this.price = "";
        this.endPrice = data.getOrig_price();
        this.sale = data.getSell_num();
        this.goodsId = data.getItem_id();
        this.coupon = "";
        this.goodsPic = StringUtils.picUrl(data.getPict_url());
    }

    public GoodsDetailBean(WuLiaoBean.DataBean data) {
        this.videoUrl = "";
        this.imageUrl = StringUtils.picUrl(data.getPict_url());
        this.shopType = data.getUser_type().equals("0") ? "C" : "B";
        this.goodsTitle = data.getTitle();
        this.price = data.getZk_final_price();
        this.endPrice = StringUtils.priceToString(data.getZk_final_price(), data.getCoupon_amount());
        this.sale = "0";
        this.goodsId = data.getItem_id();
        this.coupon = data.getCoupon_amount();
        this.goodsPic = StringUtils.picUrl(data.getPict_url());
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * This source gives every value directly, and the shop type is always "C".
     */
    public GoodsDetailBean(ChoicenessBean.DataBean data) {
        this.videoUrl = "";
        this.imageUrl = data.getSola_image();
        this.shopType = "C";
        this.goodsTitle = data.getItemtitle();
        this.price = data.getItemprice();
        this.endPrice = data.getItemendprice();
        this.sale = data.getDummy_click_statistics();
        this.goodsId = data.getItemid();
        this.coupon = data.getCouponmoney();
        this.goodsPic = data.getSola_image();
    }

    public GoodsDetailBean(TalentArticleBean.DataBean.ItemsBean data) {
        this.videoUrl = "";
        this.imageUrl = data.getItempic();
        this.shopType = "C";
        this.goodsTitle = data.getItemtitle();
        // The list price is rebuilt as final price plus coupon, so "19.9" and "10" give 29.9
        // before formatting. A value that is not numeric or is null throws.
        this.price = StringUtils.doubleToString(Double.parseDouble(data.getItemendprice()) + Double.parseDouble(data.getCouponmoney()));
        this.endPrice = data.getItemendprice();
        this.sale = data.getItemsale();
        this.goodsId = data.getItemid();
        this.coupon = data.getCouponmoney();
        this.goodsPic = data.getItempic();
    }

    public GoodsDetailBean(WenAnBean.DataBean data) {
        this.videoUrl = "";
        this.imageUrl = data.getItempic();
        this.shopType = data.getShoptype();
        this.goodsTitle = data.getItemshorttitle();
        this.price = data.getItemprice();
        this.endPrice = data.getItemendprice();
        this.sale = "0";
        this.goodsId = data.getItemid();
        this.coupon = data.getCouponmoney();
        this.goodsPic = data.getItempic();
    }

    public GoodsDetailBean(GoodsBean.DataBean data) {
        // A video id of "0" means there is no video and becomes an empty string. A null id throws.
        this.videoUrl = data.getVideoid().equals("0") ? "" : data.getVideoid();
        this.imageUrl = data.getTaobao_image();
        this.shopType = data.getShoptype();
        this.goodsTitle = data.getItemshorttitle();
        this.price = data.getItemprice();
        this.endPrice = data.getItemendprice();
        this.sale = String.valueOf(data.getItemsale());
        this.goodsId = data.getItemid();
        this.coupon = data.getCouponmoney();
        this.goodsPic = data.getItempic();
    }

    public GoodsDetailBean(GoodProductBean.DataBean.ItemDataBean data) {
        this.videoUrl = "";
        this.imageUrl = data.getItempic();
        this.shopType = data.getShoptype();
        this.goodsTitle = data.getItemtitle();
        this.price = String.valueOf(data.getItemprice());
        this.endPrice = String.valueOf(data.getItemendprice());
        this.sale = data.getItemsale();
        this.goodsId = data.getItemid();
        this.coupon = data.getCouponmoney();
        this.goodsPic = data.getItempic();
    }

    /**
     * The array is positional and needs at least seven entries: 0 id, 1 title, 2 price, 3 final
     * price, 4 coupon, 5 sales, 6 picture. Each entry still carries its key, which replace strips,
     * so "itemprice=29.9" becomes "29.9".
     */
    public GoodsDetailBean(String[] params) {
        this.videoUrl = "";
        this.imageUrl = params[6].replace("itempic=","");
        this.shopType = "C";
        try {
            // The title is URL-encoded. If decoding fails, the error is logged and goodsTitle
            // stays null.
            this.goodsTitle = URLDecoder.decode(params[1].replace("itemshorttitle=","") , "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(e.getMessage());
        }
        this.price = params[2].replace("itemprice=","");
        this.endPrice = params[3].replace("itemendprice=","");
        this.sale = params[5].replace("itemsale=","");
        this.goodsId = params[0].replace("zpm://talentItemClick?itemid=","");
        this.coupon = params[4].replace("couponmoney=","");
        this.goodsPic = params[6].replace("itempic=","");
    }

    /**
     * Here the coupon is parsed from the coupon info text, and the final price is derived from it.
     */
    public GoodsDetailBean(TaobaoSearchBean.DataBean data) {
        this.videoUrl = "";
        this.imageUrl = data.getPict_url();
        this.shopType = data.getUser_type().equals("0") ? "C" : "B";
        this.goodsTitle = data.getTitle();
        this.price = data.getZk_final_price();
        this.sale = "0";
        this.goodsId = data.getNum_iid();
        this.coupon = StringUtils.getCouponPrice(data.getCoupon_info());
        // This must run after price and coupon are set, because it reads those two fields. Moved
        // earlier, it would receive nulls.
        this.endPrice = StringUtils.getEndPrice(price, coupon);
        this.goodsPic = data.getPict_url();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getEndPrice() {
        return endPrice;
    }

    public void setEndPrice(String endPrice) {
        this.endPrice = endPrice;
    }

    public String getSale() {
        return sale;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }
}
