package app.data;

import com.google.gson.Gson;

import cn.torvorio.randomrings.api.RandomRingsApi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the RandomRingsApi proxy. service is null until createService() has run.
 */
public class ApiClient {

  public RandomRingsApi service;

  public ApiClient(ApiInterceptor interceptor) {
  }

  /**
   * Holder idiom: the JVM builds instance once, on first access to ApiClientHolder, and class
   * initialization is thread-safe.
   */
  public static class ApiClientHolder {
    public static final ApiClient instance = new ApiClient(null);
  }

  /**
   * Replaces service on every call.
   */
  public void createService() {
    // Set up base URL, converters and call adapters, then create the API proxy. The base URL is the
    // "randomrings.server" system property when set (the stand-in server in tests and the start).
    String baseUrl = System.getProperty("randomrings.server", "http://www.app-server.example/");
    OkHttpClient client = new OkHttpClient.Builder().build();
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(new Gson()))
            .build();
    service = retrofit.create(RandomRingsApi.class);
  }
}
