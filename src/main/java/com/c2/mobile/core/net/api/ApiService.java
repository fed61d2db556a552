/*
 * Declares one Retrofit method for each HTTP verb and argument shape. Every method takes the
 * request URL through @Url and extra headers through @HeaderMap. Each returns an RxJava Observable
 * of the whole Response, so the caller sees status and headers as well as the body. The overloads
 * differ only in which query, body, form or multipart parts they carry.
 */
package com.c2.mobile.core.net.api;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Tag;
import retrofit2.http.Url;

/**
 * The Retrofit calls C2NetApiKit.createRequestApi chooses from; each answers the raw body text.
 */
public interface ApiService {

    @GET
    Observable<Response<String>> doGet(@Url String url, @QueryMap Map<String, String> query, @Tag RequestBody body, @HeaderMap Map<String, String> headers);

    /**
     * With the RxJava adapter, a non-2xx answer still arrives as a Response rather than an error;
     * only failures such as network errors reach onError.
     */
    @GET
    Observable<Response<String>> doGet(@Url String url, @QueryMap Map<String, String> query, @HeaderMap Map<String, String> headers);

    /**
     * Multipart: each parts entry is added as given, and each files entry becomes a part named by
     * its map key.
     */
    @Multipart
    @POST
    Observable<Response<String>> doPost(@Url String url, @QueryMap Map<String, String> query, @Part List<MultipartBody.Part> parts,
                                        @PartMap Map<String, MultipartBody> files, @HeaderMap Map<String, String> headers);

    /**
     * Form fields are URL-encoded into the body, while query values still go in the URL.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<String>> doPostForm(@Url String url, @QueryMap Map<String, String> query, @FieldMap Map<String, String> form,
                                            @HeaderMap Map<String, String> headers);

    /**
     * The RequestBody's own media type is sent as the content type.
     */
    @POST
    Observable<Response<String>> doPost(@Url String url, @QueryMap Map<String, String> query, @Body RequestBody body, @HeaderMap Map<String, String> headers);

    @POST
    Observable<Response<String>> doPost(@Url String url, @Body RequestBody body, @HeaderMap Map<String, String> headers);

    /**
     * The argument order differs from doPost: here the body comes before the query map.
     */
    @PUT
    Observable<Response<String>> doPut(@Url String url, @Body RequestBody body, @QueryMap Map<String, String> query, @HeaderMap Map<String, String> headers);

    @PUT
    Observable<Response<String>> doPut(@Url String url, @QueryMap Map<String, String> query, @HeaderMap Map<String, String> headers);

    @PUT
    Observable<Response<String>> doPut(@Url String url, @HeaderMap Map<String, String> headers);

    @PUT
    Observable<Response<String>> doPut(@Url String url, @Body RequestBody body, @HeaderMap Map<String, String> headers);

    @PATCH
    Observable<Response<String>> doPatch(@Url String url, @Body RequestBody body, @QueryMap Map<String, String> query, @HeaderMap Map<String, String> headers);

    @PATCH
    Observable<Response<String>> doPatch(@Url String url, @QueryMap Map<String, String> query, @HeaderMap Map<String, String> headers);

    @PATCH
    Observable<Response<String>> doPatch(@Url String url, @HeaderMap Map<String, String> headers);

    @PATCH
    Observable<Response<String>> doPatch(@Url String url, @Body RequestBody body, @HeaderMap Map<String, String> headers);

    @DELETE
    Observable<Response<String>> doDelete(@Url String url, @HeaderMap Map<String, String> headers);

    @DELETE
    Observable<Response<String>> doDelete(@Url String url, @QueryMap Map<String, String> query, @HeaderMap Map<String, String> headers);

    @HTTP(method = "DELETE", hasBody = true)
    Observable<Response<String>> doDelete(@Url String url, @Body RequestBody body, @HeaderMap Map<String, String> headers);

    @HTTP(method = "DELETE", hasBody = true)
    Observable<Response<String>> doDelete(@Url String url, @QueryMap Map<String, String> query, @Body RequestBody body, @HeaderMap Map<String, String> headers);
}
