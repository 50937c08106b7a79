/*
 * Pushes the cast category list to the emitter as a SUCCESS Resource with null as the third
 * argument. It only calls onNext, so completing or failing the stream is left to the caller.
 */
package com.elvalia.stickerlibdata.repository.category

import com.elvalia.android_core.data.Status
import com.elvalia.stickerlibdata.data.StickerCategory
import io.reactivex.ObservableEmitter
import app.result.Resource

internal class SuccessEmitter(
    private val emitter: ObservableEmitter<Resource<List<StickerCategory>>>
) : (Any?) -> Any? {

    override fun invoke(value: Any?) {
        emitter.onNext(Resource(Status.SUCCESS, value as List<StickerCategory>, null))
    }
}
