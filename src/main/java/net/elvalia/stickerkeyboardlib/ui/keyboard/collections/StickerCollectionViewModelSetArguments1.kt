/*
 * Turns one batch of fetched collection resources into a new StickerCollectionViewState for the
 * ViewModel. The preview size is derived from the grid's span count, and the new-collection ids
 * come from the argument metadata checked against the ViewModel's preferences.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard.collections

import app.result.Resource
import com.elvalia.stickerlibdata.data.StickerCollection
import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model.CollectionFragmentArguments
import net.elvalia.stickerkeyboardlib.util.binding.ImagePreviewSize

internal class StickerCollectionViewModelSetArguments1(
    private val viewModel: StickerCollectionViewModel,
    private val collectionFragmentArguments: CollectionFragmentArguments
) : (List<Resource<StickerCollection>>) -> Unit {
    override fun invoke(stickerCollectionsResource: List<Resource<StickerCollection>>) {
        // Span counts above 5 give SMALL, 3 to 5 give MEDIUM, 0 to 2 give LARGE, and negative
        // values give ORIGINAL; for example, 4 gives MEDIUM.
        viewModel.viewState.value =
            StickerCollectionViewState(
                imagePreviewSize =
                if (collectionFragmentArguments.spanCount > 5) {
                    ImagePreviewSize.SMALL
                } else if (collectionFragmentArguments.spanCount > 2) {
                    ImagePreviewSize.MEDIUM
                } else if (collectionFragmentArguments.spanCount >= 0) {
                    ImagePreviewSize.LARGE
                } else {
                    ImagePreviewSize.ORIGINAL
                },
                stickerCollectionsResource = stickerCollectionsResource,
                newCollectionIds = synchronized(
                    viewModel,
                    fun(): List<Int> {
                        // Keeps the ids marked new that preferences do not yet record as seen, and
                        // does so while holding the ViewModel's lock. Any exception yields an
                        // empty list instead of failing the update.
                        return try {
                            collectionFragmentArguments
                                .collectionMetadataList
                                .filter(fun(collectionMetadata: CollectionMetadata): Boolean {
                                    return collectionMetadata.isNew && viewModel.preferences.isNewCollectionSeen(
                                        collectionMetadata.collectionId
                                    ).not()
                                })
                                .map { collectionMetadata -> collectionMetadata.collectionId }
                        } catch (exception: Exception) {
                            listOf()
                        }
                    }
                )
            )
    }
}
