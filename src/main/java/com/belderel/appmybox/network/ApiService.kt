/*
 * Declares the Retrofit endpoints the app calls on a versioned REST backend for users,
 * collections, shares, custom categories, locations and fields, boxes and items. Each method is a
 * suspend function, and the caller passes the Authorization token on every call. Reads are GETs
 * that filter by query parameters. Creates use POST, updates use PUT, and deletes send a
 * caller-built RequestBody. Responses map to the result classes: lists to the matching list
 * results, and writes to InsertResult, UpdateResult or DeleteResult.
 */
package com.belderel.appmybox.network

import com.belderel.appmybox.network.result.BoxListResult
import com.belderel.appmybox.network.result.CollectionListResult
import com.belderel.appmybox.network.result.CustomCategoriesListResult
import com.belderel.appmybox.network.result.CustomFieldsListResult
import com.belderel.appmybox.network.result.CustomLocationsListResult
import com.belderel.appmybox.network.result.DeleteResult
import com.belderel.appmybox.network.result.InsertResult
import com.belderel.appmybox.network.result.ItemListResult
import com.belderel.appmybox.network.result.UpdateResult
import com.belderel.appmybox.network.result.UserResult
import com.belderel.appmybox.network.result.UserShareListResult

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime. Because the methods are suspend and return body
 * types, a non-2xx response is thrown as an HttpException instead of coming back as a result
 * object.
 */
interface ApiService {

    /**
     * Retrofit drops a null header or query value, so a null token or email sends the request
     * without it.
     */
    @GET("/v2/users")
    suspend fun getUser(
        @Header("Authorization") token: String?,
        @Query("email") email: String?,
    ) : UserResult

    /**
     * Registration returns the same UserResult shape as getUser.
     */
    @POST("/v2/users")
    suspend fun registerUser(
        @Header("Authorization") token: String?,
        @Body body: RequestBody
    ): UserResult

    @PUT("/v2/users")
    suspend fun updateUser(
        @Header("Authorization") token: String?,
        @Body body: RequestBody
    ) : UpdateResult

    @HTTP(method = "DELETE", path = "/v2/users", hasBody = true)
    suspend fun deleteUser(
        @Header("Authorization") token: String?
    ): DeleteResult

    @GET("/v2/collections")
    suspend fun getCollections(
        @Header("Authorization") token: String?
    ) : CollectionListResult

    @POST("/v2/collections")
    suspend fun addCollection(
        @Header("Authorization") token: String?,
        @Body body: RequestBody
    ): InsertResult

    @PUT("/v2/collections")
    suspend fun updateCollection(
        @Header("Authorization") token: String?,
        @Body body: RequestBody
    ) : UpdateResult

    @HTTP(method = "DELETE", path = "/v2/collections", hasBody = true)
    suspend fun deleteCollection(
        @Header("Authorization") token: String?,
        @Body body: RequestBody
    ): DeleteResult

    /**
     * Shares are listed for one collection, chosen by collectionId.
     */
    @GET("/v2/shares")
    suspend fun getUserShares(
        @Header("Authorization") token: String?,
        @Query("collectionId") collectionId: String?
    ) : UserShareListResult

    @POST("/v2/shares")
    suspend fun addUserShare(
        @Header("Authorization") token: String?,
        @Body body: RequestBody
    ) : InsertResult

    @HTTP(method = "DELETE", path = "/v2/shares", hasBody = true)
    suspend fun deleteUserShare(
        @Header("Authorization") token: String?,
        @Body body: RequestBody
    ): DeleteResult

    /**
     * This is a POST that reports an UpdateResult, not an InsertResult.
     */
    @POST("/v2/shares/transfer")
    suspend fun transferOwnership(
        @Header("Authorization") token: String?,
        @Body body: RequestBody
    ): UpdateResult

    /**
     * This interface declares only reads for custom categories, locations and fields.
     */
    @GET("/v2/customcategories")
    suspend fun getCustomCategories(
        @Header("Authorization") token: String?,
        @Query("collectionId") collectionId: String?
    ) : CustomCategoriesListResult

    @GET("/v2/customlocations")
    suspend fun getCustomLocations(
        @Header("Authorization") token: String?,
        @Query("collectionId") collectionId: String?
    ) : CustomLocationsListResult

    @GET("/v2/customfields")
    suspend fun getCustomFields(
        @Header("Authorization") token: String?,
        @Query("collectionId") collectionId: String?
    ) : CustomFieldsListResult

    @GET("/v2/boxes")
    suspend fun getBoxes(
        @Header("Authorization") token: String?,
        @Query("collectionId") collectionId: String?
    ) : BoxListResult

    /**
     * Hits the same path as getBoxes and differs only in sending free text as q instead of
     * collectionId.
     */
    @GET("v2/boxes")
    suspend fun searchBoxes(@Header("Authorization") token: String, @Query("q") search: String): BoxListResult

    /**
     * Filters boxes by boxNumber instead of free text.
     */
    @GET("v2/boxes")
    suspend fun searchBoxesByQr(@Header("Authorization") token: String, @Query("boxNumber") boxNumber: String): BoxListResult

    @POST("/v2/boxes")
    suspend fun addBox(
        @Header("Authorization") token: String?,
        @Body body: RequestBody
    ): InsertResult

    @PUT("/v2/boxes")
    suspend fun updateBox(
        @Header("Authorization") token: String?,
        @Body body: RequestBody
    ) : UpdateResult

    @HTTP(method = "DELETE", path = "/v2/boxes", hasBody = true)
    suspend fun deleteBox(
        @Header("Authorization") token: String?,
        @Body body: RequestBody
    ): DeleteResult

    @GET("/v2/items")
    suspend fun getItems(
        @Header("Authorization") token: String?,
        @Query("collectionId") collectionId: String?
    ) : ItemListResult

    /**
     * A null search drops the q parameter from the request entirely.
     */
    @GET("v2/items")
    suspend fun searchItems(@Header("Authorization") token: String?, @Query("q") search: String?): ItemListResult

    /**
     * Uses the same q filter as the box and item searches, applied to collections.
     */
    @GET("v2/collections")
    suspend fun searchCollections(@Header("Authorization") token: String?, @Query("q") search: String?): CollectionListResult

    @POST("/v2/items")
    suspend fun addItem(
        @Header("Authorization") token: String?,
        @Body body: RequestBody
    ): InsertResult

    @PUT("/v2/items")
    suspend fun updateItem(
        @Header("Authorization") token: String?,
        @Body body: RequestBody
    ) : UpdateResult

    @HTTP(method = "DELETE", path = "/v2/items", hasBody = true)
    suspend fun deleteItem(
        @Header("Authorization") token: String?,
        @Body body: RequestBody
    ): DeleteResult
}
