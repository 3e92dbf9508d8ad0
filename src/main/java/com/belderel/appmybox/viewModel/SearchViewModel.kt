/*
 * Runs text searches over collections, boxes and items and publishes the hits to the UI as
 * LiveData, as one flat list in which each group is preceded by a header entry. search queries
 * repo, and its results fill both combinedObjects and searchResults. searchAll queries
 * searchRepository with a bearer token and hands the lists to handleSearchResults, which adds a
 * category id to each box and fills only searchResults. isLoading and exceptionResult are updated
 * by searchAll alone. getUrl separately resolves a public storage URL through Amplify.
 */
package com.belderel.appmybox.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amplifyframework.kotlin.core.Amplify
import com.amplifyframework.storage.StorageAccessLevel
import com.amplifyframework.storage.options.StorageGetUrlOptions
import com.belderel.appmybox.R
import com.belderel.appmybox.data.SearchRepository
import com.belderel.appmybox.db.AppMyBoxRepo
import com.belderel.appmybox.model.Box
import com.belderel.appmybox.model.Collection
import com.belderel.appmybox.model.CombinedObject
import com.belderel.appmybox.model.Item
import com.belderel.appmybox.network.ApiService
import com.belderel.appmybox.network.result.ApiResult
import com.belderel.appmybox.network.result.ExceptionResult
import com.belderel.appmybox.useCase.SharedUseCase
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class SearchViewModel @Inject constructor(
    private val api: ApiService,
    val repo: AppMyBoxRepo,
    val sharedUseCase: SharedUseCase,
    val searchRepository: SearchRepository
) : ViewModel() {
    /**
     * Filled only by search: the same CombinedObject instances wrapped in searchResults, in the
     * same order, without the header entries.
     */
    val combinedObjects = MutableLiveData<List<CombinedObject>>()
    /**
     * A header is added for every group even when that group has no hits, so an empty search still
     * yields three SearchCategory entries.
     */
    val searchResults = MutableLiveData<List<SearchDataResult>>()
    val exceptionResult = MutableLiveData<ExceptionResult>()
    val apiResult = MutableLiveData<ApiResult>()
    /**
     * Set true when searchAll starts and false once its results are posted or an exception is
     * caught.
     */
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Header entries carry a string resource id for the group title, and the other subtypes each
     * wrap one CombinedObject.
     */
    sealed class SearchDataResult {
        data class SearchCategory(val categoryNameId: Int) : SearchDataResult()
        data class SearchCollection(val collectionObject: CombinedObject) : SearchDataResult()
        data class SearchBox(val boxObject: CombinedObject) : SearchDataResult()
        data class SearchItem(val itemObject: CombinedObject) : SearchDataResult()
    }

    /**
     * The three repo queries run concurrently in viewModelScope, and no exception handling
     * surrounds them here.
     */
    fun search(phrase: String) {
        viewModelScope.launch {
            val collectionsDeferred = async { repo.searchCollections(phrase) }
            val boxesDeferred = async { repo.searchBoxes(phrase) }
            val itemsDeferred = async { repo.searchItems(phrase) }

            // Wait for all to complete
            val results = awaitAll(collectionsDeferred, boxesDeferred, itemsDeferred)
            // awaitAll returns results in argument order, so indexes 0, 1 and 2 match collections,
            // boxes and items, and these casts are unchecked.
            val collections = results[0] as List<Collection>
            val boxes = results[1] as List<Box>
            val items = results[2] as List<Item>

            val resultList = ArrayList<SearchDataResult>()
            val resultCombineList = ArrayList<CombinedObject>()
            resultList.add(SearchDataResult.SearchCategory(R.string.search_type_collections))
            // index counts within this group only, so with three collections the first box still
            // gets index 0; a null id throws at the !!.
            collections.forEachIndexed { index, collection ->
                val combinedObject = CombinedObject(
                    collection.id!!,
                    collection.name.toString(),
                    index,
                    "Collection",
                    collection
                )
                resultCombineList.add(
                    combinedObject
                )
                resultList.add(
                    SearchDataResult.SearchCollection(combinedObject)
                )
            }
            resultList.add(SearchDataResult.SearchCategory(R.string.search_type_boxes))
            boxes.forEachIndexed { index, box ->
                val combinedObject = CombinedObject(
                    box.id!!,
                    box.name.toString(),
                    index,
                    "Box",
                    box
                )
                resultCombineList.add(
                    combinedObject
                )
                resultList.add(
                    SearchDataResult.SearchBox(combinedObject)
                )
            }
            resultList.add(SearchDataResult.SearchCategory(R.string.search_type_items))
            items.forEachIndexed { index, item ->
                val combinedObject = CombinedObject(
                    item.id!!,
                    item.name.toString(),
                    index,
                    "Item",
                    item
                )
                resultCombineList.add(
                    combinedObject
                )
                resultList.add(
                    SearchDataResult.SearchItem(combinedObject)
                )
            }
            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed,
            // and combinedObjects is set before searchResults.
            combinedObjects.value = resultCombineList
            searchResults.value = resultList
        }
    }



    /**
     * A null key throws at the !!; the call suspends until Amplify returns the URL for the object
     * at public access level.
     */
    suspend fun getUrl(key: String?, isLegacy: Boolean = false): URL {
        val options = StorageGetUrlOptions.builder()
            .accessLevel(StorageAccessLevel.PUBLIC)
            .build()
        return Amplify.Storage.getUrl(key!!, options).url
    }

    /**
     * Returns the launched Job, so a caller can cancel or join the search.
     */
    fun searchAll(phrase: String) = viewModelScope.launch {
        try {
            _isLoading.value = true
            // The token is read once for each of the three requests.
            val collectionsDeferred = async { searchRepository.searchCollections("Bearer ${sharedUseCase.token}", phrase) }
            val boxesDeferred = async { searchRepository.searchBoxes("Bearer ${sharedUseCase.token}", phrase) }
            val itemsDeferred = async { searchRepository.searchItems("Bearer ${sharedUseCase.token}", phrase) }

            val results = awaitAll(collectionsDeferred, boxesDeferred, itemsDeferred)
            val collections = results[0] as List<Collection>
            val boxes = results[1] as List<Box>
            val items = results[2] as List<Item>

            handleSearchResults(collections, boxes, items)
        } catch (e: Exception) {
            exceptionResult.value = ExceptionResult(null, R.string.unexpected_error)
            _isLoading.value = false
        }
    }
    /**
     * Runs on the coroutine's main thread and builds the same header-then-hits layout as search.
     */
    private fun handleSearchResults(collections: List<Collection>, boxes: List<Box>, items: List<Item>) {
        val resultList = mutableListOf<SearchDataResult>()
        resultList.add(SearchDataResult.SearchCategory(R.string.search_type_collections))
        collections.forEachIndexed { index, collection ->
            resultList.add(SearchDataResult.SearchCollection(CombinedObject(collection.id!!, collection.name.toString(), index, "Collection", collection)))
        }
        resultList.add(SearchDataResult.SearchCategory(R.string.search_type_boxes))

        // A box with no collectionId, or whose collection repo does not find, gets a null
        // categoryId; each box costs one getCollection lookup.
        boxes.forEachIndexed { index, box ->
            val categoryId = box.collectionId?.let { collectionId ->
                val collection = repo.getCollection(collectionId)
                collection?.categoryId
            }
            resultList.add(SearchDataResult.SearchBox(CombinedObject(box.id!!, box.name.toString(), index, "Box", box, categoryId)))
        }
        resultList.add(SearchDataResult.SearchCategory(R.string.search_type_items))
        items.forEachIndexed { index, item ->
            resultList.add(SearchDataResult.SearchItem(CombinedObject(item.id!!, item.name.toString(), index, "Item", item)))
        }
        searchResults.value = resultList

        // Loading is cleared only after searchResults is set, so observers see the results before
        // the indicator stops.
        _isLoading.value = false
    }
}
