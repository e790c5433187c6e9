/*
 * Builds every server address from the system property friendsplus.server. getApi and getApiDo
 * read the property on each call, while API_PHP and the page constants are fixed once when the
 * class loads.
 */
package com.velsalor.friendsplus.app;

/**
 * 服务器地址：全部由一个设置（系统属性 friendsplus.server）得出
 */
public class ServiceApi {

    /**
     * 服务器，如 http://localhost:18080
     */
    private static String getServer() {
        return System.getProperty("friendsplus.server", "http://localhost:18080");
    }

    /**
     * 非 .do 接口的地址（接口开头的 /api 已被去掉）
     */
    public static String getApi() {
        return getServer() + "/api";
    }

    /**
     * .do 接口的地址（接口带 /api）
     */
    public static String getApiDo() {
        return getServer();
    }

    /**
     * 分享页面的地址
     */
    public static final String API_PHP = getServer();

    /**
     * 朋友家使用协议
     */
    public static final String INDEX_ID_1 = API_PHP + "/html/index_1.html";
    /**
     * 常见问题
     */
    public static final String INDEX_ID_5 = API_PHP + "/html/index_5.html";
    /**
     * 房东指南
     */
    public static final String INDEX_ID_7 = API_PHP + "/html/index_7.html";
    /**
     * 房客指南
     */
    public static final String INDEX_ID_8 = API_PHP + "/html/index_8.html";
    /**
     * 了解朋友家
     */
    public static final String INDEX_ID_9 = API_PHP + "/html/index_9.html";
}
