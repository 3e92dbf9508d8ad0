/*
 * Checks that the test application is an AppMyBoxApplication whose Hilt component is the singleton
 * component. It then works the repository from SingletoneModule's provider. A collection added
 * with one file reference is found by a search for part of its name and read back with that
 * reference intact.
 */
package com.belderel.appmybox

import com.belderel.appmybox.di.SingletoneModule
import com.belderel.appmybox.di.SingletoneModule_ProvideRepoFactory
import com.belderel.appmybox.model.Collection
import com.belderel.appmybox.model.FileReference
import dagger.hilt.internal.GeneratedComponentManagerHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class AppBootTest : AppTest() {
    @Test
    fun applicationBootsWithItsComponentAndTheObjectBoxCache() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is AppMyBoxApplication)
        val component = (app as GeneratedComponentManagerHolder).generatedComponent()
        assertTrue(component is AppMyBoxApplication_HiltComponents.SingletonC)

        val repo = SingletoneModule_ProvideRepoFactory.provideRepo(SingletoneModule())
        repo.addCollections(listOf(Collection(id = "c1", name = "Winter clothes",
            fileReferences = mutableListOf(FileReference(url = "photo-key")))))

        // "winter" finds "Winter clothes", so the search matches part of the name regardless of
        // case.
        val found = repo.searchCollections("winter")
        assertEquals(listOf("c1"), found.map { it.id })
        assertEquals("photo-key", repo.getCollection("c1")!!.fileReferences!!.single().url)
    }
}
