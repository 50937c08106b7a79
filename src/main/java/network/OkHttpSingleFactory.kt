package network

import app.model.link.LinkItem
import app.model.link.SingleCallFactory

import com.applovin.impl.pw

import io.reactivex.internal.operators.single.SingleCreate

import okhttp3.OkHttpClient

class OkHttpSingleFactory(val okhttpClient: OkHttpClient) : SingleCallFactory {
    /**
     * Builds a new SingleCreate on each call; RxJava runs its source only once subscribed.
     */
    override fun create(item: LinkItem): SingleCreate<*> {
        return SingleCreate(pw(item, this))
    }
}
