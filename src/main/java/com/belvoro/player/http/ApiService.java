/*
 * Declares the app's Retrofit endpoints, each returning an RxJava Observable of a
 * BaseResponseModel wrapping the typed payload. Most fixed paths pick the server handler through
 * m, c and a query values; GET methods append the caller's map as further query parameters, and
 * form POSTs send it as fields. Methods taking @Url get their path per call and send a map or
 * multipart parts as the body. ApiClient creates the implementation against the configured base
 * URL, and the response converter reshapes an absent or empty data field to match each declared
 * payload type.
 */
package com.belvoro.player.http;

import com.belvoro.player.model.AboutUsConfig;
import com.belvoro.player.model.AppInfoModel;
import com.belvoro.player.model.ArticleInfoModel;
import com.belvoro.player.model.BaseResponseModel;
import com.belvoro.player.model.CategoryItemModel;
import com.belvoro.player.model.CharacterResultModel;
import com.belvoro.player.model.CommentListItemModel;
import com.belvoro.player.model.FileUploadStatusModel;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.LoginUserModel;
import com.belvoro.player.model.MasterItemModel;
import com.belvoro.player.model.NameChildInfoModel;
import com.belvoro.player.model.NameChildListModel;
import com.belvoro.player.model.NewsItemModel;
import com.belvoro.player.model.PreOrderModel;
import com.belvoro.player.model.RentRecordModel;
import com.belvoro.player.model.RentTypesModel;
import com.belvoro.player.model.ShopItemModel;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.model.TodayFortuneModel;
import com.belvoro.player.model.UserConfig;
import com.belvoro.player.model.UserProfileModel;
import com.belvoro.player.model.VerifyCodeModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * API接口请求
 */
public interface ApiService {

    // 用户
    @FormUrlEncoded
    @POST("index.php?m=user&c=login&a=login")
    Observable<BaseResponseModel<LoginUserModel>> login(@FieldMap(encoded = true) Map<String, Object> request);

    /**
     * 用本地保存的 uid + token（RequestModel 的基本参数）自动登录
     */
    @FormUrlEncoded
    @POST("index.php?m=user&c=login&a=loginByToken")
    Observable<BaseResponseModel<LoginUserModel>> loginByToken(@FieldMap(encoded = true) Map<String, Object> request);

    /**
     * The payload is a VerifyCodeModel. With encoded = true, Retrofit sends the map's names and
     * values as given, so the caller must percent-encode them; this holds for every form POST
     * here.
     */
    @FormUrlEncoded
    @POST("index.php?m=user&c=login&a=authcode")
    Observable<BaseResponseModel<VerifyCodeModel>> requestAuthCode(@FieldMap(encoded = true) Map<String, Object> request);

    /**
     * The order fields come entirely from the caller's map, and the payload is parsed as
     * PreOrderModel.
     */
    @FormUrlEncoded
    @POST("index.php?m=user&c=order&a=createOrder")
    Observable<BaseResponseModel<PreOrderModel>> createOrder(@FieldMap(encoded = true) Map<String, Object> request);

    /**
     * Served by the belvoro module rather than user, yet it answers with a full LoginUserModel
     * like the login calls.
     */
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=thirdpart&a=operateBind")
    Observable<BaseResponseModel<LoginUserModel>> operateBind(@FieldMap(encoded = true) Map<String, Object> request);

    /**
     * UserRequests.fetchUserInfo calls this with only the RequestModel parameters and hands the
     * result to LoginUserObserver, which copies it into the last stored local user.
     */
    @GET("index.php?m=user&c=user&a=info")
    Observable<BaseResponseModel<LoginUserModel>> getUserInfo(@QueryMap(encoded = true) Map<String, Object> request);

    @FormUrlEncoded
    @POST("index.php?m=user&c=user&a=updateUserInfo")
    Observable<BaseResponseModel<StatusModel>> updateUserInfo(@FieldMap(encoded = true) Map<String, Object> request);

    @FormUrlEncoded
    @POST("index.php?m=user&c=user&a=feedBack")
    Observable<BaseResponseModel<StatusModel>> feedBack(@FieldMap(encoded = true) Map<String, Object> request);

    /**
     * Sends the avatar as url-encoded form fields, not as a multipart part the way uploadImage
     * does.
     */
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=user&a=avatar")
    Observable<BaseResponseModel<StatusModel>> uploadAvatar(@FieldMap(encoded = true) Map<String, Object> request);

    @FormUrlEncoded
    @POST("index.php?m=user&c=login&a=loginOut")
    Observable<BaseResponseModel<StatusModel>> logout(@FieldMap(encoded = true) Map<String, Object> request);

    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=thirdpart&a=thirdPartLogin")
    Observable<BaseResponseModel<LoginUserModel>> thirdPartLogin(@FieldMap(encoded = true) Map<String, Object> request);

    /**
     * The payload is a plain list. When the response has no data key, the converter inserts an
     * empty array, so subscribers get an empty list instead of a missing field.
     */
    @GET("index.php?m=user&c=order&a=orderHis")
    Observable<BaseResponseModel<List<RentRecordModel>>> getOrderHistory(@QueryMap(encoded = true) Map<String, Object> request);

    @FormUrlEncoded
    @POST("index.php?m=user&c=user&a=userFocus")
    Observable<BaseResponseModel<StatusModel>> setUserFocus(@FieldMap(encoded = true) Map<String, Object> request);

    /**
     * A POST that answers with a plain list of profiles, unlike the neighbouring user POSTs, which
     * answer with StatusModel.
     */
    @FormUrlEncoded
    @POST("index.php?m=user&c=user&a=emUserInfo")
    Observable<BaseResponseModel<List<UserProfileModel>>> getUserProfiles(@FieldMap(encoded = true) Map<String, Object> request);

    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=account&a=checkUserId")
    Observable<BaseResponseModel<StatusModel>> checkUserId(@FieldMap(encoded = true) Map<String, Object> request);

    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=account&a=rebindMobile")
    Observable<BaseResponseModel<StatusModel>> rebindMobile(@FieldMap(encoded = true) Map<String, Object> request);

    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=account&a=sendEmail")
    Observable<BaseResponseModel<StatusModel>> sendEmail(@FieldMap(encoded = true) Map<String, Object> request);

    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=configure&a=checkOwner")
    Observable<BaseResponseModel<StatusModel>> checkOwner(@FieldMap(encoded = true) Map<String, Object> request);

    /**
     * ListPageModel is generic but not a List. So the converter turns a missing data field into {}
     * and leaves an empty data array untouched.
     */
    @GET("index.php?m=user&c=user&a=focusList")
    Observable<BaseResponseModel<ListPageModel<MasterItemModel>>> getFocusList(@QueryMap(encoded = true) Map<String, Object> request);

    /**
     * Marked deprecated, yet it still returns a LoginUserModel on success.
     */
    @Deprecated
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=user&a=regist")
    Observable<BaseResponseModel<LoginUserModel>> regist(@FieldMap(encoded = true) Map<String, Object> request);

    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=login&a=token")
    Observable<BaseResponseModel<StatusModel>> requestToken(@FieldMap(encoded = true) Map<String, Object> request);

    //首页
    @GET("index.php?m=movlib&c=mainpage&a=guide")
    Observable<BaseResponseModel<List<String>>> getGuide(@QueryMap(encoded = true) Map<String, Object> request);

    @GET("index.php?m=user&c=user&a=shopList")
    Observable<BaseResponseModel<List<ShopItemModel>>> getShopList(@QueryMap(encoded = true) Map<String, Object> request);

    // 文章
    @GET("index.php?m=article&c=articles&a=artList")
    Observable<BaseResponseModel<ListPageModel<NewsItemModel>>> getArticleList(@QueryMap Map<String, Object> request);

    /**
     * A single-object payload. If data comes back as [], the converter rewrites it to {} because
     * ArticleInfoModel is not a generic type.
     */
    @GET("index.php?m=article&c=articles&a=articleInfo")
    Observable<BaseResponseModel<ArticleInfoModel>> getArticleInfo(@QueryMap(encoded = true) Map<String, Object> request);

    @GET("index.php?m=article&c=articles&a=artRelated")
    Observable<BaseResponseModel<List<NewsItemModel>>> getRelatedArticles(@QueryMap(encoded = true) Map<String, Object> request);

    @FormUrlEncoded
    @POST("index.php?m=article&c=articles&a=likeArt")
    Observable<BaseResponseModel<StatusModel>> likeArticle(@FieldMap(encoded = true) Map<String, Object> request);

    @FormUrlEncoded
    @POST("index.php?m=article&c=articles&a=favArt")
    Observable<BaseResponseModel<StatusModel>> favoriteArticle(@FieldMap(encoded = true) Map<String, Object> request);

    /**
     * The favorite list lives in the user controller, but it pages NewsItemModel just as
     * getArticleList does.
     */
    @GET("index.php?m=user&c=user&a=favList")
    Observable<BaseResponseModel<ListPageModel<NewsItemModel>>> getFavoriteList(@QueryMap(encoded = true) Map<String, Object> request);

    @GET("index.php?m=article&c=articles&a=Category")
    Observable<BaseResponseModel<List<CategoryItemModel>>> getCategories(@QueryMap(encoded = true) Map<String, Object> request);

    @FormUrlEncoded
    @POST("index.php?m=article&c=comments&a=comment")
    Observable<BaseResponseModel<StatusModel>> commentArticle(@FieldMap(encoded = true) Map<String, Object> request);

    @GET("index.php?m=article&c=comments&a=commentList")
    Observable<BaseResponseModel<ListPageModel<CommentListItemModel>>> getCommentList(@QueryMap(encoded = true) Map<String, Object> request);

    @FormUrlEncoded
    @POST("index.php?m=article&c=comments&a=like")
    Observable<BaseResponseModel<StatusModel>> likeComment(@FieldMap(encoded = true) Map<String, Object> request);

    /**
     * UserRequests.fetchUserConfig calls this with a version and a device value, and
     * UserConfigObserver stores the returned settings.
     */
    @GET("index.php?m=user&c=user&a=getConfigure")
    Observable<BaseResponseModel<UserConfig>> getConfigure(@QueryMap(encoded = true) Map<String, Object> request);

    /**
     * Unlike most methods here, the query map is not marked encoded, so Retrofit percent-encodes
     * its names and values; getArticleList behaves the same way.
     */
    @GET("index.php?m=user&c=user&a=checkVersion")
    Observable<BaseResponseModel<AppInfoModel>> checkVersion(@QueryMap Map<String, Object> request);

    @GET("index.php?m=user&c=order&a=getRentList")
    Observable<BaseResponseModel<RentTypesModel>> getRentList(@QueryMap(encoded = true) Map<String, Object> request);

    @GET("index.php?m=user&c=user&a=masterDetail")
    Observable<BaseResponseModel<MasterItemModel>> getMasterDetail(@QueryMap(encoded = true) Map<String, Object> request);

    /**
     * Returns a plain list, whereas getFocusList returns the same item type inside a paged
     * wrapper.
     */
    @GET("index.php?m=user&c=user&a=masterList")
    Observable<BaseResponseModel<List<MasterItemModel>>> getMasterList(@QueryMap(encoded = true) Map<String, Object> request);

    @GET("index.php?m=user&c=user&a=aboutUs")
    Observable<BaseResponseModel<AboutUsConfig>> getAboutUs(@QueryMap(encoded = true) Map<String, Object> request);

    /**
     * There is no fixed path: the caller passes the relative or absolute URL. The map is
     * serialized into the request body by the ParamsEncoder that FastJsonConverterFactory
     * supplies.
     */
    @POST
    Observable<BaseResponseModel<CharacterResultModel>> getCharacterResult(@Url String method, @Body Map<String, Object> params);

    /**
     * The name is added as a single query parameter marked encoded, so the caller must
     * percent-encode it first.
     */
    @GET
    Observable<BaseResponseModel<NameChildInfoModel>> getNameChildInfo(@Url String method,
                                                              @Query(value = "name", encoded = true) String name);

    @POST
    Observable<BaseResponseModel<NameChildListModel>> getNameChildList(@Url String method,
                                                              @Body Map<String, Object> params);

    /**
     * Uses the same calling pattern as getCharacterResult, with a TodayFortuneModel payload.
     */
    @POST
    Observable<BaseResponseModel<TodayFortuneModel>> getTodayFortune(@Url String method, @Body Map<String, Object> params);

    // 文件上传
    @POST
    @Multipart
    Observable<BaseResponseModel<StatusModel>> uploadMultipart(@Url String method, @PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

    // 文件上传
    @POST
    @Multipart
    Observable<BaseResponseModel<FileUploadStatusModel>> uploadFileWithParams(@Url String method, @PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

    /**
     * Fixed-path counterpart to uploadFileWithParams that sends only the file part, with no extra
     * part map.
     */
    @POST("index.php?m=user&c=user&a=uploadImage")
    @Multipart
    Observable<BaseResponseModel<FileUploadStatusModel>> uploadImage(@Part MultipartBody.Part file);
}
