// Stand-in for AWS Amplify Storage (S3 file storage): results of the storage calls.
package com.amplifyframework.storage.result

import java.io.File
import java.net.URL

class StorageUploadFileResult(val key: String)

class StorageGetUrlResult(val url: URL)

class StorageDownloadFileResult(val file: File)
