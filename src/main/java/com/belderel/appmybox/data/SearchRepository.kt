/*
 * Wraps four ApiService search calls, each run on the IO dispatcher, and turns a null list field
 * in the response into an empty list. The service comes in through constructor injection, and any
 * exception from it reaches the caller unchanged.
 */
package com.belderel.appmybox.data

import com.belderel.appmybox.model.Box
import com.belderel.appmybox.model.Collection
import com.belderel.appmybox.model.Item
import com.belderel.appmybox.network.ApiService

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchRepository @Inject constructor(
    private val apiService: ApiService
) {
    suspend fun searchCollections(token: String, phrase: String): List<Collection> = withContext(Dispatchers.IO) {
        apiService.searchCollections(token, phrase).collections ?: listOf()
    }

    suspend fun searchBoxes(token: String, phrase: String): List<Box> =
        withContext(Dispatchers.IO) { apiService.searchBoxes(token, phrase).boxes ?: listOf() }

    suspend fun searchItems(token: String, phrase: String): List<Item> =
        withContext(Dispatchers.IO) { apiService.searchItems(token, phrase).items ?: listOf() }

    /**
     * Looks boxes up by box number, not by phrase; an empty result covers both an empty and a null
     * boxes field.
     */
    suspend fun searchBoxesByQr(token: String, boxNumber: String): List<Box> =
        withContext(Dispatchers.IO) { apiService.searchBoxesByQr(token, boxNumber).boxes ?: listOf() }
}
