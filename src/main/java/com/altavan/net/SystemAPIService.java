/*
 * Declares the backend HTTP endpoints as a Retrofit interface returning RxJava 2 Observables.
 * Retrofit builds the implementation: each relative path is resolved against the Retrofit
 * instance's base URL. @Query values are appended in declaration order, and @Body RequestBody
 * values are sent as given. Most calls pass the user token as a query parameter, and most
 * responses decode into SystemBaseBean wrappers. Nothing is sent until an Observable is
 * subscribed, and each subscription issues its own request.
 */
package com.altavan.net;

import com.altavan.bean.BaseRespBean;
import com.altavan.bean.SystemBaseBean;
import com.altavan.ui.ConfigsBean;
import com.altavan.zwyt.bean.CYLoginBean;
import com.altavan.zwyt.bean.MainOpenAdBean;
import com.altavan.zwyt.bean.MyWithdrawalInfoBean;
import com.altavan.zwyt.bean.WithdrawalInfoBean;
import com.altavan.zwyt.shop_mfl.address.bean.AddressBean;
import com.altavan.zwyt.shop_mfl.bean.HHBean;
import com.altavan.zwyt.shop_mfl.bean.HHOrderBean;
import com.altavan.zwyt.shop_mfl.bean.HaoHuoBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit drops a null query argument instead of sending it empty, so a call made with a null
 * token omits the token parameter entirely.
 */
public interface SystemAPIService {

    @GET("api/page/get_setting")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<CYLoginBean>> getSetting(@Query("token") String token);

    @GET("api/user/captcha")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<MainOpenAdBean>> user_captcha(@Query("token") String token);


    @Headers("Content-Type: application/json")
    @POST("api/course/visit")
    Observable<SystemBaseBean<CYLoginBean>> courseVisit(@Body RequestBody requestBody);

    @GET("api/user/get_advertisement_log")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<MainOpenAdBean>> get_advertisement_log(@Query("token") String token);
    /**
     * Both values go into the query string; id is a String, so any formatting is left to the
     * caller.
     */
    @GET("api/user/send_advertisement_money")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<CYLoginBean>> send_advertisement_money(@Query("token") String token, @Query("id") String id);

    /**
     * Shares its path with visitTypeOver. This one sends type and the other sends is_playlet;
     * neither sends both.
     */
    @GET("api/user/visit_over")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<MainOpenAdBean>> visit_over(@Query("token") String token,@Query("type") String type);
    /**
     * Same as visit_over plus an is_playlet integer, which Retrofit writes in its decimal string
     * form.
     */
    @GET("api/user/visit_over_new")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<MainOpenAdBean>> visit_over_new(@Query("token") String token,@Query("type") String type,@Query("is_playlet") int is_playlet);

    @GET("api/user/visit_over")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<MainOpenAdBean>> visitTypeOver(@Query("token") String token,@Query("is_playlet") int is_playlet);


    @GET("api/course/visit_list")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<CYLoginBean>> visit_list(@Query("token") String token,@Query("type") String type);
    /**
     * Query order follows the parameter order, so the URL reads course_id, video_id, then token;
     * visit_un_lock sends the same three in the same order.
     */
    @GET("api/course/visit_finish")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<CYLoginBean>> visit_finish(@Query("course_id")String course_id,@Query("video_id") String video_id, @Query("token") String token);
    @GET("api/course/visit_un_lock")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<CYLoginBean>> visit_un_lock(@Query("course_id")String course_id,@Query("video_id") String video_id, @Query("token") String token);

    @GET("api/user/detail")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<CYLoginBean>> getUserInfo(@Query("token") String token);

    /**
     * The dot in this path is sent literally as part of the segment.
     */
    @GET("api/user.index/userSign")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<CYLoginBean>> userSign(@Query("token") String token);






    /**
     * Login data travels in the JSON body, not in the query string.
     */
    @Headers("Content-Type: application/json")
    @POST("api/user/doLogin")
    Observable<SystemBaseBean<CYLoginBean>> login(@Body RequestBody requestBody);


    @Headers("Content-Type: application/json")
    @POST("api/user/reset_password")
    Observable<SystemBaseBean<CYLoginBean>> reset_password(@Body RequestBody requestBody);

    /**
     * Response data decodes to a plain String rather than a bean.
     */
    @Headers("Content-Type: application/json")
    @POST("api/user/edit")
    Observable<SystemBaseBean<String>> user_edit(@Body RequestBody requestBody);


    @Headers("Content-Type: application/json")
    @POST("api/user/get_today_bonus")
    Observable<SystemBaseBean<CYLoginBean>> get_today_bonus(@Body RequestBody requestBody);


    /**
     * A POST with no body parameter: Retrofit sends an empty body and puts code and imei in the
     * query string.
     */
    @Headers("Content-Type: application/json")
    @POST("api/wx/login")
    Observable<SystemBaseBean<CYLoginBean>> wxLogin(
            @Query("code") String code,
            @Query("imei") String imei
    );


    @Headers("Content-Type: application/json")
    @POST("api/user/smssend")
    Observable<SystemBaseBean<String>> sendLoginSms(@Body RequestBody requestBody);

    /**
     * The path starts with user/ rather than api/, so it resolves under a different prefix of the
     * same base URL; updateUserProfile and findGameRoutes differ in the same way.
     */
    @Headers("Content-Type: application/json")
    @POST("user/user/userSecureException")
    Observable<SystemBaseBean<String>> userSecureException(@Body RequestBody requestBody);

    @Headers("Content-Type: application/json")
    @POST("api/user/register")
    Observable<SystemBaseBean<CYLoginBean>> register(@Body RequestBody requestBody);


    @Headers("Content-Type: application/json")
    @POST("user/user/updateUserProfile")
    Observable<SystemBaseBean<String>> updateUserProfile(@Body RequestBody requestBody);

    //上传图片
    @POST("api/user/profile/avatar")
    @Multipart
    Observable<BaseRespBean> uploadUserPic(@Part List<MultipartBody.Part> partList);


    /**
     * dataType and goodsType select the list; all three values are strings passed as given.
     */
    @GET("api/user.order/lists")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<HHOrderBean>> order_lists(@Query("dataType") String dataType, @Query("token") String token, @Query("goodsType") String goodsType);

    /**
     * order_id is a primitive int, so it is always in the query; only the token can be left out,
     * by passing null.
     */
    @Headers("Content-Type: application/json")
    @POST("api/user.order/pay")
    Observable<SystemBaseBean<HHOrderBean>> order_pay(@Query("order_id") int order_id, @Query("token") String token);

    /**
     * A null apply_reason leaves that parameter out entirely.
     */
    @Headers("Content-Type: application/json")
    @POST("api/user.order/cancel")
    Observable<SystemBaseBean<String>> order_cancel(@Query("order_id") int order_id, @Query("token") String token, @Query("apply_reason") String apply_reason);

    @Headers("Content-Type: application/json")
    @POST("api/user.order/receipt")
    Observable<SystemBaseBean<String>> order_receipt(@Query("order_id") int order_id, @Query("token") String token);

    /**
     * Unlike the withdrawal list calls, no token query parameter is declared; the body carries
     * everything sent.
     */
    @Headers("Content-Type: application/json")
    @POST("api/user.dealer.withdraw/submit")
    Observable<SystemBaseBean<String>> withdraw(@Body RequestBody requestBody);

    /**
     * Paged by page and filtered by status; junior_lists takes the same parameters and returns the
     * same response type.
     */
    @GET("api/user.dealer.withdraw/lists")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<MyWithdrawalInfoBean>> withdrawList(@Query("page") int page, @Query("status") int status, @Query("token") String token);

    @GET("api/user.dealer.withdraw/junior_lists")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<MyWithdrawalInfoBean>> junior_lists(@Query("page") int page, @Query("status") int status, @Query("token") String token);

    @Headers("Content-Type: application/json")
    @POST("api/user.dealer.withdraw/junior_submit")
    Observable<SystemBaseBean<CYLoginBean>> junior_submit(@Body RequestBody requestBody);

    /**
     * Same paging shape, with level in place of status.
     */
    @GET("api/user.dealer.team/lists")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<MyWithdrawalInfoBean>> dealerTeamList(@Query("page") int page, @Query("level") int level, @Query("token") String token);

    /**
     * Decodes into WithdrawalInfoBean, not the MyWithdrawalInfoBean used by the other dealer
     * lists.
     */
    @GET("api/user.dealer/capital")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<WithdrawalInfoBean>> capitalList(@Query("page") int page, @Query("type") int type, @Query("token") String token);

    /**
     * address_id is a String here but an int in setDefault, so a caller holding an int must
     * convert it before deleting.
     */
    @Headers("Content-Type: application/json")
    @POST("api/address/delete")
    Observable<SystemBaseBean<String>> addressDelete(@Query("address_id") String address_id, @Query("token") String token);

    /**
     * Here token comes first and address_id second, the reverse of addressDelete.
     */
    @Headers("Content-Type: application/json")
    @POST("api/address/setDefault")
    Observable<SystemBaseBean<CYLoginBean>> setDefault(@Query("token") String token, @Query("address_id") int address_id);

    @GET("api/address/lists")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<AddressBean>> addressList(@Query("token") String token);

    /**
     * Takes only a body and returns String data, as addressEdit does, but posts to a separate
     * path.
     */
    @Headers("Content-Type: application/json")
    @POST("api/address/add")
    Observable<SystemBaseBean<String>> addressSave(@Body RequestBody requestBody);

    @Headers("Content-Type: application/json")
    @POST("api/address/edit")
    Observable<SystemBaseBean<String>> addressEdit(@Body RequestBody requestBody);


    /**
     * Takes no parameters at all, so no token is sent.
     */
    @GET("api/Category/index")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<HaoHuoBean>> category_index();

    /**
     * Only category_id is sent; a null value omits it.
     */
    @GET("api/Goods/lists")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<HHBean>> goods_lists(@Query("category_id") String category_id);

    @GET("api/goods/detail")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<HHBean>> goodsDetail(@Query("token") String token, @Query("goods_id") String goods_id);

    @GET("api/user.order/detail")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<HHBean>> orderDetail(@Query("token") String token, @Query("order_id") String order_id);

    /**
     * Overloaded with the POST variant below on the same path, and Java picks by the arguments
     * given. This one sends everything in the query: goods_sku_id as a String and the other values
     * as ints.
     */
    @GET("api/order/buyNow")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<HHBean>> buyNow(@Query("token") String token, @Query("coupon_id") int coupon_id, @Query("goods_id") int goods_id, @Query("goods_num") int goods_num, @Query("goods_sku_id") String goods_sku_id);

    /**
     * Body-only variant of buyNow; the declared Content-Type again overrides the body's own media
     * type.
     */
    @Headers("Content-Type: application/json")
    @POST("api/order/buyNow")
    Observable<SystemBaseBean<HHBean>> buyNow(@Body RequestBody requestBody);

    @GET("api/article/detail")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<CYLoginBean>> articleDetail(@Query("article_id") String article_id, @Query("token") String token);
    /**
     * The data is a JSON list decoded into a List of ConfigsBean.
     */
    @Headers("Content-Type: application/json")
    @POST("game/nl/game/findGameRoutes")
    Observable<SystemBaseBean<List<ConfigsBean>>> findGameRoutes(@Body RequestBody requestBody);

    /**
     * Sends seven query parameters in declaration order: token, transid, user_id, extra, sig,
     * ecpm, timestamp. user_id and ecpm are ints, so they are always present.
     */
    @GET("api/notify/ks")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<MainOpenAdBean>> notify_ks(@Query("token") String token,
                                                         @Query("transid") String transid,
                                                         @Query("user_id") int user_id,
                                                         @Query("extra") String extra,
                                                         @Query("sig") String sig,
                                                         @Query("ecpm") int ecpm,
                                                         @Query("timestamp") String timestamp
    );

    /**
     * Same as notify_ks but without timestamp.
     */
    @GET("api/notify/ylh")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<MainOpenAdBean>> notify_ylh(@Query("token") String token,
                                                          @Query("transid") String transid,
                                                          @Query("user_id") int user_id,
                                                          @Query("extra") String extra,
                                                          @Query("sig") String sig,
                                                          @Query("ecpm") int ecpm
    );

    /**
     * Takes exactly the parameters of notify_ks; only the path differs.
     */
    @GET("api/notify/ks_new")
    @Headers("Content-Type: application/json")
    Observable<SystemBaseBean<MainOpenAdBean>> notify_ks_new(@Query("token") String token,
                                                             @Query("transid") String transid,
                                                             @Query("user_id") int user_id,
                                                             @Query("extra") String extra,
                                                             @Query("sig") String sig,
                                                             @Query("ecpm") int ecpm,
                                                             @Query("timestamp") String timestamp
    );
}
