package com.elvalia.stickerlibdata.data

import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata

/**
 * A keyboard tab: bundled, stored or served. categoryIndex orders the tabs.
 */
interface StickerCategory {
    val categoryId: String
    val categoryIndex: Int
    val categoryName: String
    val collectionMetadataList: List<CollectionMetadata>
}
