/*
 * Sends HTTP uploads through a scheduled task and reports whether the device has a connected
 * network. upload checks the thread and initialization, then wraps its arguments and callback in
 * an UploadTask for the scheduler from zzl(). readBytes collects a connection's response body into
 * a byte array.
 */
package app.measurement2;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class NetworkUploader extends InitializableComponent {
    /**
     * Reads in 1024-byte chunks until read returns 0 or less, then returns what was collected; an
     * empty body gives an empty array. The stream is closed in finally, also when reading throws.
     */
    public static byte[] readBytes(HttpURLConnection connection) throws IOException {
        InputStream in = null;
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            in = connection.getInputStream();
            byte[] bytes = new byte[1024];
            while (true) {
                int read = in.read(bytes);
                if (read <= 0) {
                    return outputStream.toByteArray();
                }
                outputStream.write(bytes, 0, read);
            }
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }

    public final void upload(String str, URL url, byte[] bArr, Map<String, String> map, UploadCallback callback) {
        checkThread();
        checkInitialized();
        zzl().schedule(new UploadTask(this, str, url, bArr, map, callback));
    }

    public final boolean isNetworkConnected() {
        checkInitialized();
        NetworkInfo networkInfo = null;
        // A missing ConnectivityManager or a SecurityException leaves networkInfo null, which is
        // reported as not connected.
        ConnectivityManager connectivityManager = (ConnectivityManager) zza().getSystemService("connectivity");
        if (connectivityManager != null) {
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException unused) {
            }
        }
        return networkInfo != null && networkInfo.isConnected();
    }

    protected NetworkUploader() {
        super(null);
    }
}
