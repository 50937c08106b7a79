package font.download;

import com.elvalia.fontslib.downloader.FontDownloadResponse;
import com.elvalia.fontslib.model.FontItem;

import qb.n_2;

/**
 * One way of fetching fonts; isSupported says which items it can handle.
 */
public interface FontDownloader {

    boolean isSupported(FontItem fontItem);

    n_2<FontDownloadResponse> download(FontItem fontItem);
}
