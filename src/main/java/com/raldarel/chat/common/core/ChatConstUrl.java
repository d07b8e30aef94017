/*
 * Builds the chat service addresses from two static switches, a region (domestic or overseas) and
 * a server type (test or production), which init sets; until init runs, the defaults select the
 * overseas test server. The WebSocket address and the HTTP base address are each taken first from
 * a JVM system property when it is set, and that property bypasses both switches. The dynamic,
 * common, upload and image upload getters append a fixed path to that base address, so they all
 * follow the same choice. Every getter reads the switches at call time, so a later init changes
 * what later calls return.
 */
package com.raldarel.chat.common.core;

public class ChatConstUrl {


    private static final String CHAT_COMMON_PREFIX = "/chat_v2/";
    private static final String DYNAMIC_PREFIX = "/api/";
    private static final String UPLOAD_URL = "/assets/upload";
    private static final String IMAGE_UPLOAD_URL = "/assets/upload_chat_image";
    /*海外域名*/
    private static final String OVERSEAS_ADDRESS = "chat.overseas.example";
    private static final String OVERSEAS_TEST_ADDRESS = "chatest.overseas.example";
    /*国内域名*/
    private static final String DOMESTIC_ADDRESS = "chat-cn-online.domestic.example";
    private static final String DOMESTIC_TEST_ADDRESS = "chat-cn-test.domestic.example";

    /**
     * Region codes compared against sInternalType: only 1 selects the domestic hosts, and any
     * other value falls through to the overseas branch.
     */
    private static final int INTERNAL_TYPE_DOMESTIC = 1;
    private static final int INTERNAL_TYPE_OVERSEAS = 2;

    /*Web_Socket配置*/
    private static final String WEB_SOCKET_SCHEMA = "wss://";
    /**
     * Server type codes compared against sChatServerType: only 1 selects the test hosts, so 2 or
     * any other value gives production.
     */
    private static final int CHAT_SERVER_TYPE_TEST = 1;
    private static final int CHAT_SERVER_TYPE_PRODUCTION = 2;
    private static final String HTTPS_SCHEMA = "https://";
    private static final String OVERSEAS_WEB_SOCKET_URL = WEB_SOCKET_SCHEMA + OVERSEAS_ADDRESS;
    private static final String OVERSEAS_WEB_SOCKET_URL_TEST = WEB_SOCKET_SCHEMA + OVERSEAS_TEST_ADDRESS;
    private static final String DOMESTIC_WEB_SOCKET_URL = WEB_SOCKET_SCHEMA + DOMESTIC_ADDRESS;
    private static final String DOMESTIC_WEB_SOCKET_URL_TEST = WEB_SOCKET_SCHEMA + DOMESTIC_TEST_ADDRESS;
    /*服务器类型*/
    private static int sChatServerType = CHAT_SERVER_TYPE_TEST;
    private static int sInternalType = INTERNAL_TYPE_OVERSEAS;
    /*Test url*/
    private static final String TRANSLATE_URL_TEST = "https://translate-test.overseas.example";
    private static final String TRANSLATE_TEST_ADDRESS = "translate-test.overseas.example";
    /*Pro url*/
    private static final String TRANSLATE_URL = "https://translate.overseas.example";
    private static final String TRANSLATE_ADDRESS = "translate.overseas.example";
    /** System properties that, where set, point the chat at another server (e.g. a local one): its WebSocket URL and its HTTP base URL. */
    private static final String WEB_SOCKET_SETTING = "chat.server.websocket";
    private static final String SERVER_SETTING = "chat.server.url";


    /**
     * web socket地址
     * @return url
     */
    public static String getWebSocketAddress() {
        // The override is returned as is, with no scheme or path added, so it must be a complete
        // WebSocket URL.
        if (System.getProperty(WEB_SOCKET_SETTING) != null) {
            return System.getProperty(WEB_SOCKET_SETTING);
        }
        if (sInternalType == INTERNAL_TYPE_DOMESTIC) {
            return sChatServerType == CHAT_SERVER_TYPE_TEST ? DOMESTIC_WEB_SOCKET_URL_TEST : DOMESTIC_WEB_SOCKET_URL;
        } else {
            return sChatServerType == CHAT_SERVER_TYPE_TEST ? OVERSEAS_WEB_SOCKET_URL_TEST : OVERSEAS_WEB_SOCKET_URL;
        }
    }

    /**
     * 翻译地址
     */
    public static String getTranslateAddress() {
        // The chat.server.url property wins here too, so an overridden HTTP base also becomes the
        // translate address; otherwise only the server type matters and the region is ignored, so
        // an overseas translate host is always chosen.
        return System.getProperty(SERVER_SETTING, sChatServerType == CHAT_SERVER_TYPE_TEST ? TRANSLATE_URL_TEST : TRANSLATE_URL);

    }


    /**
     * 基础url
     */
    private static String getBaseAddress() {
        // The override gets no slash added, and each appended path starts with a slash, so an
        // override ending in a slash produces a double slash.
        if (System.getProperty(SERVER_SETTING) != null) {
            return System.getProperty(SERVER_SETTING);
        }
        if (sInternalType == INTERNAL_TYPE_DOMESTIC) {
            return HTTPS_SCHEMA + (sChatServerType == CHAT_SERVER_TYPE_TEST ? DOMESTIC_TEST_ADDRESS : DOMESTIC_ADDRESS);
        } else {
            return HTTPS_SCHEMA + (sChatServerType == CHAT_SERVER_TYPE_TEST ? OVERSEAS_TEST_ADDRESS : OVERSEAS_ADDRESS);
        }
    }

    /**
     * 动态接口
     */
    public static String getDynamicAddress() {
        return getBaseAddress() + DYNAMIC_PREFIX;
    }

    /**
     * common接口地址
     */
    public static String getChatCommonAddress() {
        return getBaseAddress() + CHAT_COMMON_PREFIX;
    }

    /**
     * 上传接口
     */
    public static String getUploadAddress() {
        return getBaseAddress() + UPLOAD_URL;
    }


    /**
     * 上传图片接口
     */
    public static String getImageUploadAddress() {
        return getBaseAddress() + IMAGE_UPLOAD_URL;
    }

    /**
     * 初始化服务器地址
     * @param type       国内/海外类型
     * @param serverType 服务器类型
     */
    public static void init(int type, int serverType) {
        // Both values are stored without any check against the defined constants.
        sInternalType = type;
        sChatServerType = serverType;

    }
}
