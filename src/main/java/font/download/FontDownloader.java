/*
 * Reports whether it can handle a FontItem, and downloads one as an Observable of responses.
 */
package font.download;

import com.elvalia.fontslib.downloader.FontDownloadResponse;
import com.elvalia.fontslib.model.FontItem;

import io.reactivex.Observable;

public interface FontDownloader {

    boolean isSupported(FontItem fontItem);

    Observable<FontDownloadResponse> download(FontItem fontItem);
}
