/*
 * Describes the HTTP endpoints as Retrofit suspend functions, so calls must run inside a
 * coroutine. Two fixed paths each get a form-encoded variant and a multipart variant with file
 * parts. The endpoint name always travels in the "api" query parameter and the payload in a "data"
 * field. Every method returns the raw ResponseBody, so callers parse the reply themselves.
 */
package com.generic.sa.data.http

import com.generic.sa.App
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    /**
     * The token default is a Kotlin default argument, so App.token is read again on each call
     * rather than fixed once.
     */
    @FormUrlEncoded
    @POST("/index.php/App/index")
    suspend fun do277Post(
        @Query("api") api: String,
        @Field("data") data: String,
        @Field("aeskey_token") token: String =  App.token
    ): ResponseBody

    /**
     * Multipart calls have no defaults: the caller must wrap data and token as RequestBody parts
     * itself.
     */
    @Multipart
    @POST("/index.php/App/index")
    suspend fun do277PullPost(
        @Query("api") api: String,
        @Part("data") data: RequestBody,
        @Part("aeskey_token") token: RequestBody,
        @Part file: List<MultipartBody.Part>
    ): ResponseBody


    @FormUrlEncoded
    @POST("/index.php/parkapp/index")
    suspend fun doPost(
        @Query("api") api: String,
        @Field("data") data: String,
        @Field("aeskey_token") token: String =  App.token
    ): ResponseBody

    @Multipart
    @POST("/index.php/parkapp/index")
    suspend fun doPullPost(
        @Query("api") api: String,
        @Part("data") data: RequestBody,
        @Part("aeskey_token") token: RequestBody,
        @Part file: List<MultipartBody.Part>
    ): ResponseBody


    @FormUrlEncoded
    @POST
    suspend fun doTestPost(
        @Url url: String = "https://api.testhost.example/api.php",
        @Field("data") data: String = ""
    ): ResponseBody


    @GET
    suspend fun getMarketData(
        @Url url: String
    ): ResponseBody

}
