package com.frame.network.okhttp.cookie.store;

/**
 * 控制 {@link CookieJarImpl} 中的CookieStore
 * <p>Usage:</p>
 * <pre><code>
 *
 * CookieJarImpl cookieJar=new CookieJarImpl(new DBCookieStore(context));
 * OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
 *      .cookieJar(cookieJar)
 *      .build();
 *
 * //在任意地方获取CookieStore并操作其中的数据
 * ((HasCookieStore)mOkHttpClient.cookieJar()).getCookieStore().removeAll();
 *
 * </code></pre>
 */

public interface HasCookieStore {
    /**
     * Lets code holding only the client's cookie jar reach its store, for example to call
     * removeAll.
     */
    CookieStore getCookieStore();
}
