/*
 * Converts an HTTP response body to an object with a Gson TypeAdapter, and requires the JSON to
 * end exactly where the adapter stops reading. The body is closed whether parsing succeeds or
 * throws.
 */
package app.network;

import be.h_2;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.s_2;
import okhttp3.z_2;

import retrofit2.f_2;

public final class GsonResponseBodyConverter<T> implements f_2 {

    @Override
    public final Object a(Object value) throws IOException {
        z_2 responseBody = (z_2) value;
        z_2.a_2 charStreamReader = responseBody.b;
        // A reader already cached in field b is reused. Otherwise one is built from the body's
        // source and stored back, so later reads share it.
        if (charStreamReader == null) {
            h_2 source = responseBody.d();
            s_2 contentType = responseBody.c();
            Charset charset = null;
            if (contentType != null) {
                charset = contentType.a(kotlin.text.a_2.b);
            }
            // When there is no content type, or it yields no charset, the charset falls back to
            // the same default that was passed in.
            if (charset == null) {
                charset = kotlin.text.a_2.b;
            }
            charStreamReader = new z_2.a_2(source, charset);
            responseBody.b = charStreamReader;
        }
        Gson gson = this.gson;
        f9.a_2 jsonReader = new f9.a_2(charStreamReader);
        jsonReader.c = gson.k;
        try {
            Object result = this.adapter.b(jsonReader);
            // Any token left after the parsed value makes the conversion throw instead of being
            // ignored.
            JsonToken token = jsonReader.i0();
            if (token == JsonToken.END_DOCUMENT) {
                return result;
            }
            throw new JsonIOException("JSON document was not fully consumed.");
        } finally {
            responseBody.close();
        }
    }
    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> typeAdapter) {
        this.gson = gson;
        this.adapter = typeAdapter;
    }
    public final TypeAdapter<T> adapter;
    public final Gson gson;
}
