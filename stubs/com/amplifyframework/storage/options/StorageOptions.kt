// Stand-in for AWS Amplify Storage (S3 file storage): options of the storage calls.
package com.amplifyframework.storage.options

import com.amplifyframework.storage.StorageAccessLevel

/**
 * Builds storage options that hold only an access level, unlike Amplify, whose options also take a
 * target identity ID.
 */
abstract class StorageOptions(val accessLevel: StorageAccessLevel) {
    class Builder<T>(private val create: (StorageAccessLevel) -> T) {
        private var accessLevel = StorageAccessLevel.PUBLIC
        fun accessLevel(level: StorageAccessLevel) = apply { accessLevel = level }
        fun build() = create(accessLevel)
    }
}

class StorageUploadFileOptions private constructor(accessLevel: StorageAccessLevel) : StorageOptions(accessLevel) {
    companion object {
        @JvmStatic fun builder() = Builder(::StorageUploadFileOptions)
    }
}

class StorageGetUrlOptions private constructor(accessLevel: StorageAccessLevel) : StorageOptions(accessLevel) {
    companion object {
        @JvmStatic fun builder() = Builder(::StorageGetUrlOptions)
    }
}

class StorageDownloadFileOptions private constructor(accessLevel: StorageAccessLevel) : StorageOptions(accessLevel) {
    companion object {
        @JvmStatic fun builder() = Builder(::StorageDownloadFileOptions)
    }
}
