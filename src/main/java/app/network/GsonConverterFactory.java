/*
 * Retrofit converter factory backed by one Gson instance. For a given type it obtains a
 * TypeAdapter from Gson. It wraps that adapter in a request-body converter from a, or in a
 * response-body converter from b.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.z_2;

import retrofit2.f_2;
import retrofit2.w_2;

public final class GsonConverterFactory extends f_2.a_2 {

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final f_2 a(Type type) {
        com.google.gson.reflect.a_2 typeToken = com.google.gson.reflect.a_2.get(type);
        Gson gson = this.gson;
        // Both factory methods build the type token and look up the adapter in the same way; they
        // differ only in the converter they return.
        TypeAdapter adapter = gson.d(typeToken);
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public final f_2<z_2, ?> b(Type type, Annotation[] annotation, w_2 retrofit) {
        com.google.gson.reflect.a_2 typeToken = com.google.gson.reflect.a_2.get(type);
        Gson gson = this.gson;
        TypeAdapter adapter = gson.d(typeToken);
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
    public final Gson gson;
}
