/*
 * Decides whether the installed com.android.vending package has a version code of at least
 * 80837300, using the component's context. A missing package manager, or any exception from the
 * lookup, is logged at verbose level and yields false. True comes back only when a version was
 * actually read and meets the threshold.
 */
package app.measurement2;

import com.google.android.gms.measurement.internal.h_2;

import util.PackageManagerAccess;
import util.PackageManagers;

public final class PlayStoreVersionCheck {

    public final MeasurementComponent app;

    public PlayStoreVersionCheck(h_2 owner) {
        this.app = owner.n;
    }

    public final boolean isPlayStoreCompatible() {
        MeasurementComponent app = this.app;
        int versionCode;
        try {
            PackageManagerAccess packageManager = PackageManagers.forContext(app.context);
            if (packageManager == null) {
                MeasurementLog logger = app.logger;
                // checkInitialized is called on the logger before each use, on both failure paths.
                MeasurementComponent.checkInitialized(logger);
                logger.verbose.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            versionCode = packageManager.getPackageInfo(128, "com.android.vending").versionCode;
        } catch (Exception e) {
            MeasurementLog logger = app.logger;
            MeasurementComponent.checkInitialized(logger);
            logger.verbose.logValue(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
        // For example, 80837299 gives false and 80837300 gives true.
        return versionCode >= 80837300;
    }
}
