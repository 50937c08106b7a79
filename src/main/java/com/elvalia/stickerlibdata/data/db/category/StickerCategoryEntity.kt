/*
 * Defines one row of the category table, keyed by category_id, exposing the StickerCategory fields
 * along with display settings such as icon, display type and span count.
 */
package com.elvalia.stickerlibdata.data.db.category

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elvalia.stickerlibdata.data.StickerCategory
import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata

/**
 * List columns are not SQLite types; StickerCategoryTypeConverter turns the metadata list into
 * JSON and string lists into JSON or an empty string.
 */
@Entity(
    tableName = "sticker_category_table"
)
data class StickerCategoryEntity(
    @PrimaryKey @ColumnInfo(name = "category_id") override val categoryId: String,
    @ColumnInfo(name = "collection_metadata_list") override val collectionMetadataList: List<CollectionMetadata>,
    @ColumnInfo(name = "category_name") override val categoryName: String,
    @ColumnInfo(name = "icon_url") val iconUrl: String,
    @ColumnInfo(name = "sticker_category_index") override val categoryIndex: Int,
    @ColumnInfo(name = "display_type") val displayType: String,
    @ColumnInfo(name = "span_count") val spanCount: Int,
    @ColumnInfo(name = "ab_group") val ABGroup: List<String> = ArrayList(),
    @ColumnInfo(name = "available_app_types") val availableAppTypes: List<String>
) : StickerCategory
