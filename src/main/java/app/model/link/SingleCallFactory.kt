/*
 * Each create call gives its own Single for one LinkItem.
 */
package app.model.link

import io.reactivex.Single

/** Makes the call that opens a link: its response arrives once subscribed. */
interface SingleCallFactory {
    fun create(item: LinkItem): Single<LinkResponse>
}
