package app.data;

import d.b.a.p;

import cn.torvorio.randomrings.api.RandomRingsApi;

import f.A;
import f.F;

import i.s;
import i.v;
import i.w;
import i.y;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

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
    // Set up base URL, converters and call adapters, then create the API proxy
    s platform = s.a;
    List converterFactories = new ArrayList<>();
    List callAdapterFactories = new ArrayList<>();
    y.a("http://www.app-server.example/", "baseUrl == null");
    A baseUrl = A.c("http://www.app-server.example/");
    // A null result from A.c is rejected as an illegal URL.
    if (baseUrl == null) {
      throw new IllegalArgumentException("Illegal URL: " + "http://www.app-server.example/");
    }
    y.a(baseUrl, "baseUrl == null");
    List<String> pathSegments = baseUrl.g_4;
    // The last path segment must be empty. The error text ties this to the base URL ending in a
    // slash.
    if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
      throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
    }
    i.a.a.h_2 callAdapterFactory = new i.a.a.h_2(null, false);
    y.a(callAdapterFactory, "factory == null");
    callAdapterFactories.add(callAdapterFactory);
    p gson = new p();
    i.b.a.a_2 converterFactory = new i.b.a.a_2(gson);
    y.a(converterFactory, "factory == null");
    converterFactories.add(converterFactory);
    F defaultClient = new F();
    F.a_2 clientBuilder = new F.a_2(defaultClient);
    F client = new F(clientBuilder);
    y.a(client, "client == null");
    y.a(client, "factory == null");
    if (baseUrl == null) {
      throw new IllegalStateException("Base URL required.");
    }
    Executor callbackExecutor = platform.a();
    // Copies are taken so later changes to the local lists cannot reach w. The platform's adapter
    // goes last, after the one added above.
    List allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
    allCallAdapterFactories.add(platform.a(callbackExecutor));
    // Sized for the existing converters plus one. The i.a_2 instance goes first, ahead of the
    // converter built from p.
    List allConverterFactories = new ArrayList<>(converterFactories.size() + 1);
    allConverterFactories.add(new i.a_2());
    allConverterFactories.addAll(converterFactories);
    // Unmodifiable views, so w cannot change the factory lists.
    w retrofit = new w(client, baseUrl, Collections.unmodifiableList(allConverterFactories),
            Collections.unmodifiableList(allCallAdapterFactories), callbackExecutor, false);
    y.a(RandomRingsApi.class);
    // When f is set on w, each declared method the platform check does not exclude goes through
    // retrofit.a before the proxy is created.
    if (retrofit.f) {
      s currentPlatform = s.a;
      for (Method method : RandomRingsApi.class.getDeclaredMethods()) {
        if (!currentPlatform.a(method)) {
          retrofit.a(method);
        }
      }
    }
    // Every call on service is dispatched to v, which must be an InvocationHandler. The proxy
    // implements only RandomRingsApi.
    service = (RandomRingsApi) Proxy.newProxyInstance(RandomRingsApi.class.getClassLoader(),
            new Class[]{RandomRingsApi.class}, new v(retrofit, RandomRingsApi.class));
  }
}
