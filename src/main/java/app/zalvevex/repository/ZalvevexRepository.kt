/*
 * Builds one data hub from an asset JSON source and a remote data holder, then answers each
 * request by pairing an asset load with a remote download. The constructor wires both sources with
 * the same object from oe(gson), and fetch reads them back from the hub.
 */
package app.zalvevex.repository

import android.content.Context
import com.google.android.gms.internal.ads.oe
import com.google.gson.Gson
import com.elvalia.filebox.core.FileHasher
import com.elvalia.japperlib.core.JsonModelMapping
import com.elvalia.japperlib.data.source.remote.JsonDownloadSource
import com.elvalia.japperlib.data.source.remote.RemoteDataHolder
import io.reactivex.internal.operators.observable.ObservableCreate
import ab.AssetJsonSource
import db.JsonDataSourceHub
import eb.CombineFunction
import qb.n_2
import w8.AssetLoadSubscribe
import app.result2.Resource

class ZalvevexRepository(
    context: Context,
    fileHasher: FileHasher,
    gson: Gson
) {
    val dataSource: JsonDataSourceHub

    init {
        // This one instance is passed to both the asset source and the remote holder.
        val jsonParser = oe(gson)
        val assetJsonSource = AssetJsonSource(context, jsonParser)
        val remoteDataHolder = RemoteDataHolder(jsonParser, fileHasher)
        dataSource = JsonDataSourceHub(assetJsonSource, remoteDataHolder)
    }

    fun <JsonModel, DataModel> fetch(zalvevexRequest: JsonModelMapping<JsonModel, DataModel>): n_2<Resource<DataModel>> {
        // The request's keyPrefix serves as the asset path and keySuffix as the remote path, and
        // both loads use its modelType.
        val assetJsonPath = zalvevexRequest.keyPrefix
        val remoteJsonPath = zalvevexRequest.keySuffix
        val combineMapper = zalvevexRequest.converter
        val jsonClassType = zalvevexRequest.modelType
        // ObservableCreate defers each subscribe object until the stream is subscribed.
        val assetObservable = ObservableCreate(
            AssetLoadSubscribe(dataSource.assetJsonSource, assetJsonPath, jsonClassType)
        )
        val remoteObservable = ObservableCreate(
            JsonDownloadSource(remoteJsonPath, dataSource.remoteDataHolder, jsonClassType)
        )
        // Combines the bundled asset JSON with the remote JSON through the request's mapper
        return n_2.g(assetObservable, remoteObservable, CombineFunction(combineMapper))
    }
}
