/*
 * Downloads a json file from remoteJsonUrl through the remote data source's file store, then emits
 * it as a Resource parsed into classType. The emitter first receives a LOADING resource. The
 * download observables are combined through DownloadResponseMapper, and the subscription callback
 * turns each SUCCESS or ERROR response into one resource. That resource is ERROR if the file
 * cannot be read, is empty, or does not parse to classType, and SUCCESS carrying the parsed model
 * otherwise. Each such emission is followed by a() on the emitter. Download errors pass through as
 * ERROR with their own error, and LOADING responses from the download emit nothing.
 */
package com.elvalia.japperlib.data.source.remote

import com.google.gson.Gson
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.japperlib.data.Resource
import com.elvalia.japperlib.data.Status
import com.elvalia.japperlib.data.exceptions.EmptyJsonException
import com.elvalia.japperlib.data.exceptions.JsonReadException
import com.elvalia.japperlib.data.exceptions.UncompatibleJsonTypeException
import com.elvalia.japperlib.data.source.remote.downloader.model.DownloadRequestItem
import com.elvalia.japperlib.data.source.remote.downloader.model.DownloadResponse
import com.elvalia.japperlib.data.source.remote.downloader.model.DownloadResponseItem
import downloader.DownloadResponseMapper
import qb.n_2
import qb.o_2
import qb.p_2
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.security.NoSuchAlgorithmException

/**
 * Gets given json file from contained [remoteJsonUrl],
 * and tries to parse with contained Gson.
 */
class JsonDownloadSource<T>(
    val remoteJsonUrl: String,
    val remoteDataSource: RemoteDataSource,
    val classType: Class<T>
) : p_2<Resource<T>> {

    /**
     * Nothing is returned: LOADING is emitted right away, and the outcome is pushed to
     * observableEmitter later from the callback given to k.
     */
    @Throws(FileNotFoundException::class, NoSuchAlgorithmException::class)
    override fun a(observableEmitter: o_2<Resource<T>>) {

        // loading
        observableEmitter.c(Resource(Status.LOADING, null, null))

        // The request list is built from a one-element array holding remoteJsonUrl, and the
        // response handling below reads only the first item.
        val requestItems = androidx.datastore.preferences.core.c_2.a(
            arrayOf(DownloadRequestItem(remoteJsonUrl))
        )
        val fileDownloader = this.remoteDataSource.downloader
        // Typed as n_2<*> so observables from the file store can be collected together and handed
        // to n_2.f in one call.
        val downloadObservables = ArrayList<n_2<*>>()
        for (requestItem in requestItems) {
            // Each request url becomes a FileBoxRequest, and fileBoxStore's result for it is
            // wrapped by g_2 into an observable.
            val request = FileBoxRequest(requestItem.url)
            val fileFlowable = fileDownloader.fileBoxStore.get(request)
            downloadObservables.add(io.reactivex.internal.operators.observable.g_2(fileFlowable))
        }

        val scheduler = ac.a_2.c
        // n_2.f with DownloadResponseMapper yields Resource<DownloadResponse> values, and each one
        // reaches the when below. The same scheduler is passed to both n and j.
        n_2.f(downloadObservables, DownloadResponseMapper())
            .n(scheduler)
            .j(scheduler)
            .k(RemoteFunctionConsumer { resource: Resource<DownloadResponse> ->
                when (resource.status) {
                    Status.SUCCESS -> {

                        // A SUCCESS response is required to carry data; if it does not, !! throws
                        // a NullPointerException inside the callback.
                        val downloadResponse = resource.data!!
                        // Only the first item is used. The cast requires it to be
                        // DownloadResponseItem.Success, and any other item type makes as throw a
                        // ClassCastException.
                        val successItem = downloadResponse.items[0] as DownloadResponseItem.Success

                        // Any IOException, including FileNotFoundException for a missing local
                        // file, turns into null, which is reported below as JsonReadException. A
                        // readable file of zero bytes gives an empty string instead and is
                        // reported as EmptyJsonException.
                        val responseJsonString: String? = try {
                            val inputStream = FileInputStream(File(successItem.localPath))
                            // The buffer is sized from available() and filled by a single read
                            // call before the bytes are decoded into a String.
                            val bytes = ByteArray(inputStream.available())
                            inputStream.read(bytes)
                            inputStream.close()
                            String(bytes, kotlin.text.a_2.b)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            null
                        }

                        // on whatever case, if return string is null or empty
                        if (responseJsonString == null || responseJsonString.isEmpty()) {
                            // gets local path of the file.
                            val localPath = successItem.localPath

                            // we can not read given file path,
                            if (responseJsonString == null) {
                                // The local path, not the remote url, goes into the exception, so
                                // the error names the file that failed to open.
                                observableEmitter.c(
                                    Resource(
                                        Status.ERROR,
                                        null,
                                        JsonReadException(localPath)
                                    )
                                )
                                observableEmitter.a()
                            }
                            // given file path gives empty string.
                            else if (responseJsonString.isEmpty()) {
                                observableEmitter.c(
                                    Resource(
                                        Status.ERROR,
                                        null,
                                        EmptyJsonException(localPath)
                                    )
                                )
                                observableEmitter.a()
                            }
                            // fallback to unknown error
                            else {
                                observableEmitter.c(
                                    Resource(
                                        Status.ERROR,
                                        null,
                                        IllegalStateException(localPath)
                                    )
                                )
                                observableEmitter.a()
                            }
                        }

                        // if everything is normal
                        else {
                            // Try to map given JsonString to given class data type.
                            val mappedJsonModel: T? = try {
                                (remoteDataSource.remoteClient.c as Gson)
                                    .b(classType, responseJsonString)
                            } catch (e: Exception) {
                                // A thrown exception from b is treated the same as a null result,
                                // so both end as UncompatibleJsonTypeException.
                                null
                            }

                            // A null model selects the ERROR branch; any non-null model is emitted
                            // as the SUCCESS data with no error.
                            when (mappedJsonModel) {
                                // Model is null. Type is incompatible.
                                null -> {
                                    observableEmitter.c(
                                        Resource(
                                            Status.ERROR,
                                            null,
                                            UncompatibleJsonTypeException()
                                        )
                                    )
                                    observableEmitter.a()
                                }
                                else -> {
                                    // return success means mapping is successful.
                                    observableEmitter.c(
                                        Resource(
                                            Status.SUCCESS,
                                            mappedJsonModel,
                                            null
                                        )
                                    )
                                    observableEmitter.a()
                                }
                            }
                        }
                    }
                    // Download failures are forwarded with their own error. A null error is
                    // replaced by an IllegalStateException, so the ERROR resource emitted here
                    // carries an error in every case.
                    Status.ERROR -> {
                        observableEmitter.c(
                            Resource(
                                Status.ERROR,
                                null,
                                resource.error ?: IllegalStateException("Error occured but Error is null.")
                            )
                        )
                        observableEmitter.a()
                    }
                    // LOADING responses from the download emit nothing, since one LOADING resource
                    // was already sent before the download started.
                    Status.LOADING -> {
                    }
                }
            })
    }
}
