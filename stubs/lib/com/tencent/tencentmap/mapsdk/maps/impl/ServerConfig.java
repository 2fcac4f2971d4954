package com.tencent.tencentmap.mapsdk.maps.impl;

import com.bradarel.konka.other.utils.OkHttpUtils;

import java.net.URI;

/**
 * Stand-in for the Tencent map SDK's map server settings (a renderer, not rebuilt). There is no map
 * server: every URL goes through the app's konka.server rule (OkHttpUtils.rewrite), and the host is
 * that setting's, or this machine when it is unset. The placeholder map fetches nothing anyway.
 */
public class ServerConfig {

    public static String getHost() {
        return URI.create(OkHttpUtils.rewrite("http://localhost/")).getRawAuthority();
    }

    public static String getPathPrefix() {
        return "/mvd_map";
    }

    public static String processUrl(String url) {
        return url == null ? null : OkHttpUtils.rewrite(url);
    }
}
