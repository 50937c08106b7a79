/*
 * Describes the possible outcomes of resolving a deep link as a sealed set of Parcelable classes,
 * one per destination, so a result can travel inside an Intent or Bundle. Each subclass writes its
 * fields to a Parcel in a fixed order in writeToParcel, and its companion CREATOR reads them back
 * in that same order. Classes without fields write a single int marker, which the creator reads
 * and discards. Nullable Boolean and Int values are stored as a presence int followed by the
 * value. Enum tabs are stored by constant name and restored with valueOf. The undefined case nests
 * a DeepLinkObject's own parcel layout inline after the URL.
 */
package com.elvalia.deeplinklib.model

import android.os.Parcel
import android.os.Parcelable

import com.elvalia.deeplinklib.model.cartoon.DeepLinkCartoonType
import com.elvalia.deeplinklib.model.drip.DeepLinkDripType
import com.elvalia.deeplinklib.model.filter.DeepLinkFilterType
import com.elvalia.deeplinklib.model.segmentation.DeepLinkSegmentationType

/**
 * Because the class is sealed, a when over DeepLinkResult can cover every subclass in this file
 * without an else branch. The base class declares no state and no parcel layout of its own, so
 * each subclass fully owns its byte layout and its CREATOR. A reader must already know the
 * concrete type before unparceling, which writeParcelable and readParcelable supply by writing and
 * reading the class name.
 */
sealed class DeepLinkResult : Parcelable {

    /**
     * Carries a required text plus nine optional string attributes. In the parcel they are ten
     * strings stored in declaration order, and null optional values survive the round trip as
     * null.
     */
    data class TextDeepLinkData(
        val text: String,
        val fontId: String?,
        val colorId: String?,
        val strokeColorId: String?,
        val backgroundColorId: String?,
        val shadowColorId: String?,
        val shadow: String?,
        val shadowX: String?,
        val shadowY: String?,
        val alignment: String?
    ) : DeepLinkResult() {
        companion object {
            @Suppress("DEPRECATION")
            @JvmField
            val CREATOR: Parcelable.Creator<TextDeepLinkData> =
                object : Parcelable.Creator<TextDeepLinkData> {
                    // Arguments are read positionally, so the nth readString here must correspond
                    // to the nth writeString in writeToParcel. The first string is unwrapped with
                    // !!, so a parcel whose leading string is null throws NullPointerException
                    // instead of producing an object with null text.
                    override fun createFromParcel(source: Parcel) = TextDeepLinkData(
                        source.readString()!!,
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                    )

                    // Called by the framework when it reads typed arrays of this class. Each slot
                    // starts as null and is filled afterwards.
                    override fun newArray(size: Int): Array<TextDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        /**
         * Zero means the parcel holds no file descriptors, and that is true here because every
         * field is a string.
         */
        override fun describeContents(): Int = 0

        /**
         * Adding a field means inserting a write here and a read at the same position in
         * createFromParcel. If the two get out of step, every later field is read from the wrong
         * slot.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(text)
            out.writeString(fontId)
            out.writeString(colorId)
            out.writeString(strokeColorId)
            out.writeString(backgroundColorId)
            out.writeString(shadowColorId)
            out.writeString(shadow)
            out.writeString(shadowX)
            out.writeString(shadowY)
            out.writeString(alignment)
        }

        /**
         * The alignment value and all other fields are printed as given, so a null field appears
         * as the literal null.
         */
        override fun toString(): String {
            return "TextDeepLinkData(text=$text, fontId=$fontId, colorId=$colorId, strokeColorId=$strokeColorId, backgroundColorId=$backgroundColorId, shadowColorId=$shadowColorId, shadow=$shadow, shadowX=$shadowX, shadowY=$shadowY, alignment=$alignment)"
        }
    }

    /**
     * Has no fields, and because it is not a data class, equality falls back to reference
     * identity. Its parcel form is a single int.
     */
    class StickerDeepLinkData : DeepLinkResult() {

        companion object {
            /**
             * A shared instance that createFromParcel returns, so every unparceled
             * StickerDeepLinkData is this same object and compares equal to it.
             */
            val defaultInstance = StickerDeepLinkData()

            @JvmField
            val CREATOR: Parcelable.Creator<StickerDeepLinkData> =
                object : Parcelable.Creator<StickerDeepLinkData> {
                    override fun createFromParcel(source: Parcel): StickerDeepLinkData {
                        // Consumes the marker int so the parcel's read position moves past it,
                        // which keeps any data written after this object aligned. The value itself
                        // is ignored.
                        source.readInt()
                        return defaultInstance
                    }

                    override fun newArray(size: Int): Array<StickerDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The written value is never inspected on read. What matters is that exactly one int
            // is written, matching the single readInt in createFromParcel.
            out.writeInt(1)
        }

    }

    /**
     * Uses the same one-int marker layout as StickerDeepLinkData. Unparceling hands back the
     * companion's shared instance rather than a fresh object.
     */
    class FaceCameraDeepLinkData : DeepLinkResult() {

        companion object {
            val defaultInstance = FaceCameraDeepLinkData()

            @JvmField
            val CREATOR: Parcelable.Creator<FaceCameraDeepLinkData> =
                object : Parcelable.Creator<FaceCameraDeepLinkData> {
                    override fun createFromParcel(source: Parcel): FaceCameraDeepLinkData {
                        // Reading the marker only advances the position. Any int value, not just
                        // 1, would be accepted here.
                        source.readInt()
                        return defaultInstance
                    }

                    override fun newArray(size: Int): Array<FaceCameraDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

    }

    /**
     * Every field defaults to null, so FaceEditorDeepLinkData() carries no selection at all. The
     * parcel holds four strings, then one or two ints for allowMainCategoryUsage, then the string
     * list.
     */
    data class FaceEditorDeepLinkData(
        val categoryId: String? = null,
        val filterId: String? = null,
        val variantId: String? = null,
        val gender: String? = null,
        val allowMainCategoryUsage: Boolean? = null,
        val mainCategories: List<String>? = null
    ) : DeepLinkResult() {
        companion object {
            @Suppress("DEPRECATION")
            @JvmField
            val CREATOR: Parcelable.Creator<FaceEditorDeepLinkData> =
                object : Parcelable.Creator<FaceEditorDeepLinkData> {
                    // The when first reads the presence int and reads a second int only in the
                    // else branch. For example, false is written as 1, 0: reading 1 selects else,
                    // and the next readInt gives 0, so the value is false. Null is written as a
                    // lone 0, so no second read happens and the list that follows is read from the
                    // correct position. Any nonzero presence value is treated as present.
                    override fun createFromParcel(source: Parcel) = FaceEditorDeepLinkData(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        when (source.readInt()) {
                            0 -> null
                            else -> source.readInt() != 0
                        },
                        source.createStringArrayList()
                    )

                    override fun newArray(size: Int): Array<FaceEditorDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        /**
         * The write order is categoryId, filterId, variantId, gender, the boolean block, and then
         * mainCategories, and it must stay identical to the argument order in createFromParcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(categoryId)
            out.writeString(filterId)
            out.writeString(variantId)
            out.writeString(gender)
            // Nullable Boolean: presence flag, then the value when present
            out.run {
                if (allowMainCategoryUsage == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // True is stored as 1 and false as 0. The reader treats any nonzero value as
                    // true.
                    writeInt(if (allowMainCategoryUsage) 1 else 0)
                }
            }
            // Writes the list size followed by each string. A null list is written with a negative
            // size, which createFromParcel maps back to null.
            out.writeStringList(mainCategories)
        }

        override fun toString(): String {
            // The printed labels are categoryID, filterID and variantID, which differ in case from
            // the property names, so log searches need these spellings.
            return "FaceEditorDeepLinkData(categoryID=$categoryId, filterID=$filterId, variantID=$variantId, gender=$gender, allowMainCategoryUsage=$allowMainCategoryUsage, mainCategories=$mainCategories)"
        }
    }

    /**
     * Holds one optional style id. The parcel form is just that single string, and null is
     * preserved because writeString and readString both carry null.
     */
    data class MagicDeepLinkData(
        val styleId: String? = null
    ) : DeepLinkResult() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MagicDeepLinkData> =
                object : Parcelable.Creator<MagicDeepLinkData> {
                    // Here there is no !!, so a null styleId written by writeToParcel comes back
                    // as null.
                    override fun createFromParcel(source: Parcel) =
                        MagicDeepLinkData(source.readString())

                    override fun newArray(size: Int): Array<MagicDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(styleId)
        }

        override fun toString(): String {
            return "MagicDeepLinkData(styleId=$styleId)"
        }
    }

    /**
     * Carries one optional filterId. Its layout is a single nullable string, the same shape as
     * MagicDeepLinkData.
     */
    data class PopArtDeepLinkData(
        val filterId: String? = null
    ) : DeepLinkResult() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PopArtDeepLinkData> =
                object : Parcelable.Creator<PopArtDeepLinkData> {
                    // Reads the single string that writeToParcel wrote. A null filterId stays
                    // null.
                    override fun createFromParcel(source: Parcel) =
                        PopArtDeepLinkData(source.readString())

                    override fun newArray(size: Int): Array<PopArtDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(filterId)
        }

        override fun toString(): String {
            return "PopArtDeepLinkData(filterId=$filterId)"
        }
    }

    /**
     * Carries one optional itemId, stored as a single nullable string. The generated equals
     * compares that one field.
     */
    data class DuotoneDeepLinkData(
        val itemId: String? = null
    ) : DeepLinkResult() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DuotoneDeepLinkData> =
                object : Parcelable.Creator<DuotoneDeepLinkData> {
                    override fun createFromParcel(source: Parcel) =
                        DuotoneDeepLinkData(source.readString())

                    override fun newArray(size: Int): Array<DuotoneDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(itemId)
        }

        override fun toString(): String {
            return "DuotoneDeepLinkData(itemId=$itemId)"
        }
    }

    /**
     * Carries one optional itemId. Reading and writing each handle exactly one string.
     */
    data class DoubleExposureDeepLinkData(
        val itemId: String? = null
    ) : DeepLinkResult() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DoubleExposureDeepLinkData> =
                object : Parcelable.Creator<DoubleExposureDeepLinkData> {
                    // Reads the single string back into itemId. A null value is allowed and
                    // preserved.
                    override fun createFromParcel(source: Parcel) =
                        DoubleExposureDeepLinkData(source.readString())

                    override fun newArray(size: Int): Array<DoubleExposureDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(itemId)
        }

        override fun toString(): String {
            return "DoubleExposureDeepLinkData(itemId=$itemId)"
        }
    }

    /**
     * Carries one optional itemId, stored as one nullable string. Because it is a data class, two
     * instances with the same itemId are equal.
     */
    data class PosterDeepLinkData(
        val itemId: String? = null
    ) : DeepLinkResult() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PosterDeepLinkData> =
                object : Parcelable.Creator<PosterDeepLinkData> {
                    // Reads back the one string that writeToParcel wrote for itemId.
                    override fun createFromParcel(source: Parcel) =
                        PosterDeepLinkData(source.readString())

                    override fun newArray(size: Int): Array<PosterDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(itemId)
        }

        override fun toString(): String {
            return "PosterDeepLinkData(itemId=$itemId)"
        }
    }

    /**
     * Carries one optional filterId, stored as a single nullable string in the parcel.
     */
    data class LightFxDeepLinkData(
        val filterId: String? = null
    ) : DeepLinkResult() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LightFxDeepLinkData> =
                object : Parcelable.Creator<LightFxDeepLinkData> {
                    // The single string read here is the filterId written by writeToParcel.
                    override fun createFromParcel(source: Parcel) =
                        LightFxDeepLinkData(source.readString())

                    override fun newArray(size: Int): Array<LightFxDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(filterId)
        }

        override fun toString(): String {
            return "LightFxDeepLinkData(filterId=$filterId)"
        }
    }

    /**
     * A marker-only result, where the parcel holds one int and no data. Unparceling yields the
     * companion's shared instance.
     */
    class SketchDeepLinkData : DeepLinkResult() {
        companion object {
            val defaultInstance = SketchDeepLinkData()

            @JvmField
            val CREATOR: Parcelable.Creator<SketchDeepLinkData> =
                object : Parcelable.Creator<SketchDeepLinkData> {
                    override fun createFromParcel(source: Parcel): SketchDeepLinkData {
                        // Consumes the marker int written by writeToParcel and ignores its value.
                        source.readInt()
                        return defaultInstance
                    }

                    override fun newArray(size: Int): Array<SketchDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Has no fields. It is written as one int and read back as the companion's shared instance, so
     * all unparceled copies are the same object.
     */
    class CameraDeepLinkData : DeepLinkResult() {
        companion object {
            val defaultInstance = CameraDeepLinkData()

            @JvmField
            val CREATOR: Parcelable.Creator<CameraDeepLinkData> =
                object : Parcelable.Creator<CameraDeepLinkData> {
                    override fun createFromParcel(source: Parcel): CameraDeepLinkData {
                        // The int read here is discarded. The read exists only to move past the
                        // marker.
                        source.readInt()
                        return defaultInstance
                    }

                    override fun newArray(size: Int): Array<CameraDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Uses the one-int marker layout. Equality is by reference, and unparceled values are all the
     * shared defaultInstance.
     */
    class ScrapBookDeepLinkData : DeepLinkResult() {
        companion object {
            val defaultInstance = ScrapBookDeepLinkData()

            @JvmField
            val CREATOR: Parcelable.Creator<ScrapBookDeepLinkData> =
                object : Parcelable.Creator<ScrapBookDeepLinkData> {
                    override fun createFromParcel(source: Parcel): ScrapBookDeepLinkData {
                        // Skips the marker int before returning the shared instance.
                        source.readInt()
                        return defaultInstance
                    }

                    override fun newArray(size: Int): Array<ScrapBookDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Has no state to carry. The parcel form is the single marker int, paired with one readInt in
     * createFromParcel.
     */
    class PortraitDeepLinkData : DeepLinkResult() {
        companion object {
            /**
             * createFromParcel returns this single shared instance every time it is called.
             */
            val defaultInstance = PortraitDeepLinkData()

            @JvmField
            val CREATOR: Parcelable.Creator<PortraitDeepLinkData> =
                object : Parcelable.Creator<PortraitDeepLinkData> {
                    override fun createFromParcel(source: Parcel): PortraitDeepLinkData {
                        source.readInt()
                        return defaultInstance
                    }

                    override fun newArray(size: Int): Array<PortraitDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * A marker-only result. writeToParcel writes one int, and createFromParcel reads one int and
     * returns defaultInstance.
     */
    class BgEraserDeepLinkData : DeepLinkResult() {
        companion object {
            val defaultInstance = BgEraserDeepLinkData()

            @JvmField
            val CREATOR: Parcelable.Creator<BgEraserDeepLinkData> =
                object : Parcelable.Creator<BgEraserDeepLinkData> {
                    override fun createFromParcel(source: Parcel): BgEraserDeepLinkData {
                        // Reads exactly one int, matching the one written, and does not inspect
                        // it.
                        source.readInt()
                        return defaultInstance
                    }

                    override fun newArray(size: Int): Array<BgEraserDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Has no fields. It is serialized as one int and restored as the shared companion instance.
     */
    class FitDeepLinkData : DeepLinkResult() {
        companion object {
            val defaultInstance = FitDeepLinkData()

            @JvmField
            val CREATOR: Parcelable.Creator<FitDeepLinkData> =
                object : Parcelable.Creator<FitDeepLinkData> {
                    override fun createFromParcel(source: Parcel): FitDeepLinkData {
                        source.readInt()
                        return defaultInstance
                    }

                    override fun newArray(size: Int): Array<FitDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // A single int is written because the class has nothing else to store. The read side
            // depends on exactly one int being present.
            out.writeInt(1)
        }
    }

    /**
     * Uses the marker layout of one int. All unparceled values are the same object as
     * defaultInstance.
     */
    class SquareDeepLinkData : DeepLinkResult() {
        companion object {
            val defaultInstance = SquareDeepLinkData()

            @JvmField
            val CREATOR: Parcelable.Creator<SquareDeepLinkData> =
                object : Parcelable.Creator<SquareDeepLinkData> {
                    override fun createFromParcel(source: Parcel): SquareDeepLinkData {
                        // Advances past the marker int, whose value is ignored.
                        source.readInt()
                        return defaultInstance
                    }

                    override fun newArray(size: Int): Array<SquareDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Carries no data. It is written as one int and read back as the shared instance.
     */
    class BodyEditorDeepLinkData : DeepLinkResult() {
        companion object {
            val defaultInstance = BodyEditorDeepLinkData()

            @JvmField
            val CREATOR: Parcelable.Creator<BodyEditorDeepLinkData> =
                object : Parcelable.Creator<BodyEditorDeepLinkData> {
                    override fun createFromParcel(source: Parcel): BodyEditorDeepLinkData {
                        // Discards the marker int so that any following data in the parcel lines
                        // up.
                        source.readInt()
                        return defaultInstance
                    }

                    override fun newArray(size: Int): Array<BodyEditorDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * A marker-only result whose parcel holds one int. Unparceling does not allocate a new object.
     */
    class BgBlurDeepLinkData : DeepLinkResult() {
        companion object {
            val defaultInstance = BgBlurDeepLinkData()

            @JvmField
            val CREATOR: Parcelable.Creator<BgBlurDeepLinkData> =
                object : Parcelable.Creator<BgBlurDeepLinkData> {
                    override fun createFromParcel(source: Parcel): BgBlurDeepLinkData {
                        source.readInt()
                        // Returns the shared instance after the marker has been consumed.
                        return defaultInstance
                    }

                    override fun newArray(size: Int): Array<BgBlurDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Has no fields and uses the one-int parcel layout. Equality is by reference.
     */
    class BgMixerDeepLinkData : DeepLinkResult() {
        companion object {
            val defaultInstance = BgMixerDeepLinkData()

            @JvmField
            val CREATOR: Parcelable.Creator<BgMixerDeepLinkData> =
                object : Parcelable.Creator<BgMixerDeepLinkData> {
                    override fun createFromParcel(source: Parcel): BgMixerDeepLinkData {
                        // Reads and drops the marker that writeToParcel wrote.
                        source.readInt()
                        return defaultInstance
                    }

                    override fun newArray(size: Int): Array<BgMixerDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Carries no data. One int is written, and one int is read before the shared instance is
     * returned.
     */
    class NativeGalleryDeepLinkData : DeepLinkResult() {
        companion object {
            val defaultInstance = NativeGalleryDeepLinkData()

            @JvmField
            val CREATOR: Parcelable.Creator<NativeGalleryDeepLinkData> =
                object : Parcelable.Creator<NativeGalleryDeepLinkData> {
                    override fun createFromParcel(source: Parcel): NativeGalleryDeepLinkData {
                        // The marker value is not checked, so any int at this position is
                        // accepted.
                        source.readInt()
                        return defaultInstance
                    }

                    override fun newArray(size: Int): Array<NativeGalleryDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * A marker-only result. The parcel holds one int, and reading returns defaultInstance.
     */
    class EditDeepLinkData : DeepLinkResult() {
        companion object {
            val defaultInstance = EditDeepLinkData()

            @JvmField
            val CREATOR: Parcelable.Creator<EditDeepLinkData> =
                object : Parcelable.Creator<EditDeepLinkData> {
                    override fun createFromParcel(source: Parcel): EditDeepLinkData {
                        // Consumes the marker int and keeps nothing from it.
                        source.readInt()
                        return defaultInstance
                    }

                    override fun newArray(size: Int): Array<EditDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Has no fields. Its parcel form is a single int, and unparceled values are the shared
     * companion instance.
     */
    class TransformDeepLinkData : DeepLinkResult() {
        companion object {
            val defaultInstance = TransformDeepLinkData()

            @JvmField
            val CREATOR: Parcelable.Creator<TransformDeepLinkData> =
                object : Parcelable.Creator<TransformDeepLinkData> {
                    override fun createFromParcel(source: Parcel): TransformDeepLinkData {
                        // Steps over the marker int before returning the shared object.
                        source.readInt()
                        return defaultInstance
                    }

                    override fun newArray(size: Int): Array<TransformDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Uses the one-int marker layout. Every unparceled value is defaultInstance.
     */
    class CollageDeepLinkData : DeepLinkResult() {
        companion object {
            val defaultInstance = CollageDeepLinkData()

            @JvmField
            val CREATOR: Parcelable.Creator<CollageDeepLinkData> =
                object : Parcelable.Creator<CollageDeepLinkData> {
                    override fun createFromParcel(source: Parcel): CollageDeepLinkData {
                        // Reads the marker int only to keep the parcel position in step with what
                        // was written.
                        source.readInt()
                        return defaultInstance
                    }

                    override fun newArray(size: Int): Array<CollageDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Has no state. It is written as one int and read back as the shared instance.
     */
    class CollageBlurDeepLinkData : DeepLinkResult() {
        companion object {
            val defaultInstance = CollageBlurDeepLinkData()

            @JvmField
            val CREATOR: Parcelable.Creator<CollageBlurDeepLinkData> =
                object : Parcelable.Creator<CollageBlurDeepLinkData> {
                    override fun createFromParcel(source: Parcel): CollageBlurDeepLinkData {
                        // Discards the marker int.
                        source.readInt()
                        return defaultInstance
                    }

                    override fun newArray(size: Int): Array<CollageBlurDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * A marker-only result. Reading and writing each handle exactly one int.
     */
    class MakeUpDeepLinkData : DeepLinkResult() {
        companion object {
            val defaultInstance = MakeUpDeepLinkData()

            @JvmField
            val CREATOR: Parcelable.Creator<MakeUpDeepLinkData> =
                object : Parcelable.Creator<MakeUpDeepLinkData> {
                    override fun createFromParcel(source: Parcel): MakeUpDeepLinkData {
                        // Consumes the marker written by writeToParcel and ignores its value.
                        source.readInt()
                        return defaultInstance
                    }

                    override fun newArray(size: Int): Array<MakeUpDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Carries no data. The parcel holds one int, and unparceling returns the shared instance, so
     * equality checks hold by identity.
     */
    class PIPDeepLinkData : DeepLinkResult() {
        companion object {
            val defaultInstance = PIPDeepLinkData()

            @JvmField
            val CREATOR: Parcelable.Creator<PIPDeepLinkData> =
                object : Parcelable.Creator<PIPDeepLinkData> {
                    override fun createFromParcel(source: Parcel): PIPDeepLinkData {
                        // Moves past the marker int before returning defaultInstance.
                        source.readInt()
                        return defaultInstance
                    }

                    override fun newArray(size: Int): Array<PIPDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Has no fields and uses the one-int marker layout with a shared instance.
     */
    class ColorEffectDeepLinkData : DeepLinkResult() {
        companion object {
            val defaultInstance = ColorEffectDeepLinkData()

            @JvmField
            val CREATOR: Parcelable.Creator<ColorEffectDeepLinkData> =
                object : Parcelable.Creator<ColorEffectDeepLinkData> {
                    override fun createFromParcel(source: Parcel): ColorEffectDeepLinkData {
                        // Reads and discards the marker int.
                        source.readInt()
                        return defaultInstance
                    }

                    override fun newArray(size: Int): Array<ColorEffectDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * A marker-only result. One int is written and one int is read back.
     */
    class ColorSessionDeepLinkData : DeepLinkResult() {
        companion object {
            val defaultInstance = ColorSessionDeepLinkData()

            @JvmField
            val CREATOR: Parcelable.Creator<ColorSessionDeepLinkData> =
                object : Parcelable.Creator<ColorSessionDeepLinkData> {
                    override fun createFromParcel(source: Parcel): ColorSessionDeepLinkData {
                        // The marker is consumed so that later data in the same parcel starts at
                        // the right offset.
                        source.readInt()
                        return defaultInstance
                    }

                    override fun newArray(size: Int): Array<ColorSessionDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Carries no data. It is serialized as one int and restored as the companion's shared
     * instance.
     */
    class ColorSplashDeepLinkData : DeepLinkResult() {
        companion object {
            val defaultInstance = ColorSplashDeepLinkData()

            @JvmField
            val CREATOR: Parcelable.Creator<ColorSplashDeepLinkData> =
                object : Parcelable.Creator<ColorSplashDeepLinkData> {
                    override fun createFromParcel(source: Parcel): ColorSplashDeepLinkData {
                        // Skips the marker int.
                        source.readInt()
                        return defaultInstance
                    }

                    override fun newArray(size: Int): Array<ColorSplashDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Has no fields. Its parcel form is a single int, and equality is by reference.
     */
    class ContrastDeepLinkData : DeepLinkResult() {
        companion object {
            val defaultInstance = ContrastDeepLinkData()

            @JvmField
            val CREATOR: Parcelable.Creator<ContrastDeepLinkData> =
                object : Parcelable.Creator<ContrastDeepLinkData> {
                    override fun createFromParcel(source: Parcel): ContrastDeepLinkData {
                        // Consumes the one marker int written for this class.
                        source.readInt()
                        return defaultInstance
                    }

                    override fun newArray(size: Int): Array<ContrastDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * A marker-only result that uses the one-int layout and a shared instance.
     */
    class ToonifyDeepLinkData : DeepLinkResult() {
        companion object {
            val defaultInstance = ToonifyDeepLinkData()

            @JvmField
            val CREATOR: Parcelable.Creator<ToonifyDeepLinkData> =
                object : Parcelable.Creator<ToonifyDeepLinkData> {
                    override fun createFromParcel(source: Parcel): ToonifyDeepLinkData {
                        // Reads and drops the marker int before returning the shared instance.
                        source.readInt()
                        return defaultInstance
                    }

                    override fun newArray(size: Int): Array<ToonifyDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Has no state. One int is written and read, and unparceled values are all defaultInstance.
     */
    class RemoveObjectDeepLinkData : DeepLinkResult() {
        companion object {
            val defaultInstance = RemoveObjectDeepLinkData()

            @JvmField
            val CREATOR: Parcelable.Creator<RemoveObjectDeepLinkData> =
                object : Parcelable.Creator<RemoveObjectDeepLinkData> {
                    override fun createFromParcel(source: Parcel): RemoveObjectDeepLinkData {
                        // Consumes the marker int, whose value is not inspected.
                        source.readInt()
                        return defaultInstance
                    }

                    override fun newArray(size: Int): Array<RemoveObjectDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * A marker-only result. Its parcel holds one int, and unparceling yields the shared companion
     * instance.
     */
    class AppSettingsDeepLinkData : DeepLinkResult() {
        companion object {
            val defaultInstance = AppSettingsDeepLinkData()

            @JvmField
            val CREATOR: Parcelable.Creator<AppSettingsDeepLinkData> =
                object : Parcelable.Creator<AppSettingsDeepLinkData> {
                    override fun createFromParcel(source: Parcel): AppSettingsDeepLinkData {
                        // Advances past the marker int and returns the shared object.
                        source.readInt()
                        return defaultInstance
                    }

                    override fun newArray(size: Int): Array<AppSettingsDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Wraps a required DeepLinkCartoonType, which is itself Parcelable. It is stored as a nested
     * parcelable, so the parcel carries the type's class name followed by its own contents.
     */
    data class CartoonDeepLinkData(
        val type: DeepLinkCartoonType
    ) : DeepLinkResult() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CartoonDeepLinkData> =
                object : Parcelable.Creator<CartoonDeepLinkData> {
                    override fun createFromParcel(source: Parcel): CartoonDeepLinkData {
                        // readParcelable uses the supplied class loader to resolve the class name
                        // written by writeParcelable and then calls that class's creator. The !!
                        // throws NullPointerException if the nested value was written as null.
                        return CartoonDeepLinkData(
                            type = source.readParcelable<DeepLinkCartoonType>(
                                CartoonDeepLinkData::class.java.classLoader
                            )!!
                        )
                    }

                    override fun newArray(size: Int): Array<CartoonDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun toString(): String {
            return "CartoonDeepLinkData(type=$type)"
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // writeParcelable writes the class name of type before its contents, which is what
            // allows readParcelable to find the right creator. The flags are passed through
            // unchanged.
            out.writeParcelable(type, flags)
        }
    }

    /**
     * Defaults to the FILTER tab with no ids selected. The parcel holds the tab's constant name
     * followed by three nullable strings in declaration order.
     */
    data class FilterDeepLinkData(
        val tab: DeepLinkFilterType = DeepLinkFilterType.FILTER,
        val filterId: String? = null,
        val glitchId: String? = null,
        val overlayId: String? = null
    ) : DeepLinkResult() {

        companion object {
            @Suppress("DEPRECATION")
            @JvmField
            val CREATOR: Parcelable.Creator<FilterDeepLinkData> =
                object : Parcelable.Creator<FilterDeepLinkData> {
                    override fun createFromParcel(source: Parcel): FilterDeepLinkData {
                        // valueOf resolves the stored constant name back to the enum. For example,
                        // FILTER is written as the string FILTER, and valueOf returns the FILTER
                        // constant. A name that is not a constant throws IllegalArgumentException,
                        // and a null string throws NullPointerException at the !!.
                        return FilterDeepLinkData(
                            tab = DeepLinkFilterType.valueOf(source.readString()!!),
                            filterId = source.readString(),
                            glitchId = source.readString(),
                            overlayId = source.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<FilterDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun toString(): String {
            return "FilterDeepLinkData(tab=$tab, filterId=$filterId, glitchId=$glitchId, overlayId=$overlayId)"
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The tab is stored by name rather than by ordinal, so reordering the enum constants
            // does not change how existing values are read back.
            out.writeString(tab.name)
            out.writeString(filterId)
            out.writeString(glitchId)
            out.writeString(overlayId)
        }
    }

    /**
     * Holds a tab, which defaults to SPIRAL, two optional ids, and two optional booleans. Each
     * boolean gets its own presence flag, so a boolean can take two or three ints depending on
     * whether it is null.
     */
    data class SegmentationDeepLinkData(
        val tab: DeepLinkSegmentationType = DeepLinkSegmentationType.SPIRAL,
        val spiralId: String? = null,
        val backgroundId: String? = null,
        val hasMotion: Boolean? = null,
        val hasBlur: Boolean? = null
    ) : DeepLinkResult() {

        companion object {
            @Suppress("DEPRECATION")
            @JvmField
            val CREATOR: Parcelable.Creator<SegmentationDeepLinkData> =
                object : Parcelable.Creator<SegmentationDeepLinkData> {
                    override fun createFromParcel(source: Parcel): SegmentationDeepLinkData {
                        // Reading follows the write order exactly. For example, with hasMotion
                        // null and hasBlur true, the ints are 0, 1, 1. The first 0 yields null
                        // without a second read, then 1 selects else, and the next 1 gives true.
                        return SegmentationDeepLinkData(
                            tab = DeepLinkSegmentationType.valueOf(source.readString()!!),
                            spiralId = source.readString(),
                            backgroundId = source.readString(),
                            hasMotion = when (source.readInt()) {
                                0 -> null
                                else -> source.readInt() != 0
                            },
                            hasBlur = when (source.readInt()) {
                                0 -> null
                                else -> source.readInt() != 0
                            }
                        )
                    }

                    override fun newArray(size: Int): Array<SegmentationDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun toString(): String {
            return "SegmentationDeepLinkData(tab=$tab, spiralId=$spiralId, backgroundId=$backgroundId, hasMotion=$hasMotion, hasBlur=$hasBlur)"
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(tab.name)
            out.writeString(spiralId)
            out.writeString(backgroundId)
            // The hasMotion block must come before the hasBlur block, because createFromParcel
            // reads them in that order. Swapping the two blocks here alone would exchange the
            // values.
            out.run {
                if (hasMotion == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(if (hasMotion) 1 else 0)
                }
            }

            // Null writes only the flag 0. Otherwise the flag 1 is followed by 1 for true or 0 for
            // false.
            out.run {
                if (hasBlur == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(if (hasBlur) 1 else 0)
                }
            }
        }
    }

    /**
     * Defaults to the OVERLAY tab. Its layout is the same as FilterDeepLinkData: the tab name
     * followed by three nullable strings.
     */
    data class DripDeepLinkData(
        val tab: DeepLinkDripType = DeepLinkDripType.OVERLAY,
        val dripId: String? = null,
        val backgroundId: String? = null,
        val colorId: String? = null
    ) : DeepLinkResult() {

        companion object {
            @Suppress("DEPRECATION")
            @JvmField
            val CREATOR: Parcelable.Creator<DripDeepLinkData> =
                object : Parcelable.Creator<DripDeepLinkData> {
                    override fun createFromParcel(source: Parcel): DripDeepLinkData {
                        // valueOf throws if the stored name is not a DeepLinkDripType constant.
                        // The three strings that follow keep their write order.
                        return DripDeepLinkData(
                            tab = DeepLinkDripType.valueOf(source.readString()!!),
                            dripId = source.readString(),
                            backgroundId = source.readString(),
                            colorId = source.readString()
                        )
                    }

                    // The covariant Array<out ...> return type is a legal override of newArray and
                    // still returns an array of nulls.
                    override fun newArray(size: Int): Array<out DripDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun toString(): String {
            return "DripDeepLinkData(tab=$tab, dripId=$dripId, backgroundId=$backgroundId, colorId=$colorId)"
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The tab is written by name, which is the form valueOf expects on read.
            out.writeString(tab.name)
            out.writeString(dripId)
            out.writeString(backgroundId)
            out.writeString(colorId)
        }
    }

    /**
     * Holds an optional Int, which uses a presence flag so that null can be told apart from 0.
     */
    data class MirrorDeepLinkData(
        val mirrorId: Int? = null
    ) : DeepLinkResult() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MirrorDeepLinkData> =
                object : Parcelable.Creator<MirrorDeepLinkData> {
                    // For example, mirrorId 0 is written as 1, 0: the flag 1 selects else, and the
                    // value reads back as 0, not null. Null is written as a lone 0, and no value
                    // read follows.
                    override fun createFromParcel(source: Parcel) = MirrorDeepLinkData(
                        when (source.readInt()) {
                            0 -> null
                            else -> source.readInt()
                        }
                    )

                    override fun newArray(size: Int): Array<MirrorDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // A non-null mirrorId takes two ints, the flag and the value. Null takes one int.
            out.run {
                if (mirrorId == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(mirrorId)
                }
            }
        }

        override fun toString(): String {
            return "MirrorDeepLinkData(mirrorId=$mirrorId)"
        }
    }

    /**
     * Requires a non-null source string. The parcel holds exactly that one string.
     */
    data class SubscriptionDeepLinkData(
        val source: String
    ) : DeepLinkResult() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SubscriptionDeepLinkData> =
                object : Parcelable.Creator<SubscriptionDeepLinkData> {
                    // Inside this creator, source refers to the Parcel parameter, not the
                    // property. The !! throws if a null string is read.
                    override fun createFromParcel(source: Parcel) =
                        SubscriptionDeepLinkData(source.readString()!!)

                    override fun newArray(size: Int): Array<SubscriptionDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(source)
        }

        override fun toString(): String {
            return "SubscriptionDeepLinkData(source=$source)"
        }
    }

    /**
     * Carries two optional strings, written in the order packageName then schema. Both may be null
     * and are preserved as null.
     */
    data class CrossPromoDeepLinkData(
        val packageName: String? = null,
        val schema: String? = null
    ) : DeepLinkResult() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CrossPromoDeepLinkData> =
                object : Parcelable.Creator<CrossPromoDeepLinkData> {
                    // Arguments are read positionally: packageName first, then schema.
                    override fun createFromParcel(source: Parcel) = CrossPromoDeepLinkData(
                        source.readString(),
                        source.readString()
                    )

                    override fun newArray(size: Int): Array<CrossPromoDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(packageName)
            out.writeString(schema)
        }

        override fun toString(): String {
            return "CrossPromoDeepLinkData(packageName=$packageName, schema=$schema)"
        }
    }

    /**
     * Carries two optional strings, collectionId then aiAvatarPath, in that parcel order.
     */
    data class AiAvatarDeepLinkData(
        val collectionId: String? = null,
        val aiAvatarPath: String? = null
    ) : DeepLinkResult() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AiAvatarDeepLinkData> =
                object : Parcelable.Creator<AiAvatarDeepLinkData> {
                    // Reads collectionId and then aiAvatarPath, matching the write order.
                    override fun createFromParcel(source: Parcel) = AiAvatarDeepLinkData(
                        source.readString(),
                        source.readString()
                    )

                    override fun newArray(size: Int): Array<AiAvatarDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(collectionId)
            out.writeString(aiAvatarPath)
        }

        override fun toString(): String {
            // The printed label is collectionID, which differs in case from the property name.
            return "AiAvatarDeepLinkData(collectionID=$collectionId, aiAvatarPath=$aiAvatarPath)"
        }
    }

    /**
     * Uses the one-int marker layout, but it has no shared instance. Each unparceled value is a
     * new object, and because equality is by reference, two such values are never equal.
     */
    class AiAvatarHistoryDeepLinkData : DeepLinkResult() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AiAvatarHistoryDeepLinkData> =
                object : Parcelable.Creator<AiAvatarHistoryDeepLinkData> {
                    override fun createFromParcel(source: Parcel): AiAvatarHistoryDeepLinkData {
                        source.readInt()
                        // A fresh instance is built on every read, unlike the marker classes that
                        // return a companion defaultInstance.
                        return AiAvatarHistoryDeepLinkData()
                    }

                    override fun newArray(size: Int): Array<AiAvatarHistoryDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Has no fields and uses the one-int marker layout. Each unparceled value is a new object.
     */
    class EnhancementDeepLinkData : DeepLinkResult() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EnhancementDeepLinkData> =
                object : Parcelable.Creator<EnhancementDeepLinkData> {
                    override fun createFromParcel(source: Parcel): EnhancementDeepLinkData {
                        source.readInt()
                        // Consumes the marker int and then allocates a new instance.
                        return EnhancementDeepLinkData()
                    }

                    override fun newArray(size: Int): Array<EnhancementDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Keeps the raw deep-link URL together with a DeepLinkObject for links that match no specific
     * destination. The parcel holds the URL string followed directly by the DeepLinkObject's own
     * fields.
     */
    data class UndefinedDeepLinkData(
        val deepLinkUrl: String,
        val deepLinkObject: DeepLinkObject
    ) : DeepLinkResult() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UndefinedDeepLinkData> =
                object : Parcelable.Creator<UndefinedDeepLinkData> {
                    override fun createFromParcel(source: Parcel): UndefinedDeepLinkData {
                        // The URL is read first, and then the same parcel is handed to
                        // DeepLinkObject.CREATOR, which continues reading from the current
                        // position. The !! throws if the URL was written as null.
                        return UndefinedDeepLinkData(
                            deepLinkUrl = source.readString()!!,
                            deepLinkObject = DeepLinkObject.CREATOR.createFromParcel(source)
                        )
                    }

                    override fun newArray(size: Int): Array<UndefinedDeepLinkData?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun toString(): String {
            return "UndefinedDeepLinkData(deepLinkUrl=$deepLinkUrl, deepLinkObject=$deepLinkObject)"
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(deepLinkUrl)
            // Writes the nested object's fields inline, without a class name header. That is why
            // createFromParcel calls DeepLinkObject.CREATOR directly instead of using
            // readParcelable.
            deepLinkObject.writeToParcel(out, flags)
        }
    }
}
