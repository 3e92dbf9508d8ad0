/*
 * Turns an image picked by content URI into a downscaled JPEG and uploads it with Amplify Storage
 * under the given name. The bitmap is decoded through the content resolver, copied into a mutable
 * ARGB_8888 bitmap, shrunk by the view model, then written to a temporary file that is deleted
 * once the upload returns. Any exception is logged, recorded through the view model's crashlytics
 * and turned into a failed UploadResult that carries an error string resource.
 */
package com.belderel.appmybox.viewModel

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import com.amplifyframework.kotlin.core.Amplify
import com.amplifyframework.storage.StorageAccessLevel
import com.amplifyframework.storage.options.StorageUploadFileOptions
import com.belderel.appmybox.R
import com.belderel.appmybox.network.result.UploadResult
import java.io.File
import java.io.FileOutputStream

class UploadImageRequest(
    private val context: Context,
    private val name: String,
    private val contentResolver: ContentResolver,
    private val uri: Uri?,
    private val model: UserViewModel
) {

    suspend fun execute(): UploadResult {

        try {

            val file = File.createTempFile(
                name, ".jpg",
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            )

            // Before Android P the MediaStore decoder is used; from P on ImageDecoder needs a
            // non-null uri, so a null uri throws here and ends in the catch.
            @Suppress("DEPRECATION")
            val bitmap = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                MediaStore.Images.Media.getBitmap(
                    contentResolver,
                    uri
                )
            } else {
                val source = ImageDecoder.createSource(contentResolver, uri!!)
                ImageDecoder.decodeBitmap(source)
            }
                .copy(Bitmap.Config.ARGB_8888, true)
                .let { model.downscaleToMaxAllowedDimension(it) }

            // JPEG quality is 97 of 100; the use block closes the stream, so the file is fully
            // written before the upload reads it.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 97, it) }

            val options = StorageUploadFileOptions.builder()
                .accessLevel(StorageAccessLevel.PUBLIC)
                .build()

            val result = Amplify.Storage.uploadFile(name, file, options).result()

            file.delete()

            return UploadResult(result)

        } catch (ex: Exception) {

            Log.e("ex", ex.localizedMessage?.toString() ?: "")

            model.crashlytics.recordException(ex)

            return UploadResult(null, R.string.unexpected_error)
        }
    }
}
