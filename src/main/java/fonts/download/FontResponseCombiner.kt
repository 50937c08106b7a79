/*
 * Folds one zipped round of per-font download responses into a single FontDownloadResult, picking
 * the variant by which response types appear.
 */
package fonts.download

import com.elvalia.fontslib.downloader.FontDownloadResponse
import font.download.FontDownloadResult
import io.reactivex.functions.Function

class FontResponseCombiner : Function<Array<Any?>, FontDownloadResult> {

    override fun apply(
        values: Array<Any?>
    ): FontDownloadResult {
        // Values that are not FontDownloadResponse are dropped, so the result list can be shorter
        // than the input array.
        val responses = values.toList().filterIsInstance<FontDownloadResponse>()
        val isLoading = responses.any { response -> response is FontDownloadResponse.Loading }
        val isError = responses.any { response -> response is FontDownloadResponse.Error }

        // Loading is checked first, so a round with one Loading and one Error yields Success;
        // Failure needs an Error and no Loading.
        return when {
            isLoading -> FontDownloadResult.Success(ArrayList(responses))

            // Carries the throwable of the first Error in list order.
            isError -> FontDownloadResult.Failure(
                responses.firstOrNull { response -> response is FontDownloadResponse.Error }?.let { error ->
                    (error as FontDownloadResponse.Error).throwable
                } ?: Throwable("Error in font downloading"),
                ArrayList(responses)
            )

            else -> FontDownloadResult.Partial(ArrayList(responses))
        }
    }
}
