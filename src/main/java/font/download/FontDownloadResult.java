/*
 * Holds the outcome of a font download batch as one of three subclasses, Failure, Success or
 * Partial. Each carries a list of FontDownloadResponse items, passes that list to the base items
 * field and keeps the same list in its own field.
 */
package font.download;

import com.elvalia.fontslib.downloader.FontDownloadResponse;

import java.util.ArrayList;
import java.util.List;

public abstract class FontDownloadResult {

    public final List<FontDownloadResponse> items;

    public FontDownloadResult(ArrayList list) {

        this.items = list;
    }


    public static final class Failure extends FontDownloadResult {
        public final List<FontDownloadResponse> items2;

        public Failure(Throwable error, ArrayList list) {
            super(list);
            this.items2 = list;
        }
    }


    public static final class Success extends FontDownloadResult {
        public final List<FontDownloadResponse> items3;

        public Success(ArrayList list) {
            super(list);

            this.items3 = list;
        }
    }


    public static final class Partial extends FontDownloadResult {
        public final List<FontDownloadResponse> items4;

        public Partial(ArrayList list) {
            super(list);

            this.items4 = list;
        }
    }

}
