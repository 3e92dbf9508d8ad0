// Stand-in for AWS Amplify Storage (S3 file storage): access level and exception types.
package com.amplifyframework.storage

enum class StorageAccessLevel { PUBLIC }

class StorageException(message: String, cause: Throwable? = null) : Exception(message, cause)
