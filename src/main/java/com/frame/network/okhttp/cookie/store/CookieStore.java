package com.frame.network.okhttp.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookie持久化接口
 */
public interface CookieStore {
    /**
     * 添加
     *
     * @param uri
     * @param cookies
     */
    void add(HttpUrl uri, List<Cookie> cookies);

    /**
     * 根据url获取cookie
     *
     * @param uri
     * @return
     */
    List<Cookie> get(HttpUrl uri);

    /**
     * 获取所有cookie
     *
     * @return
     */
    List<Cookie> getCookies();

    /**
     * 移除指定的cookie
     *
     * @param url
     * @param cookie
     * @return
     */
    boolean remove(HttpUrl url, Cookie cookie);

    /**
     * 全部移除
     *
     * @return
     */
    boolean removeAll();
}
