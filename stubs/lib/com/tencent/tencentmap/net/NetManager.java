package com.tencent.tencentmap.net;

import android.content.Context;

import com.tencent.tencentmap.io.FileUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the Tencent map SDK's HTTP client (a renderer, not rebuilt): a plain GET. Its one
 * caller, GlMapView's tile source, passes URLs through ServerConfig.processUrl (the konka.server
 * rule) first, and the stand-in map never asks for tiles.
 */
public class NetManager {

    private static final NetManager INSTANCE = new NetManager();

    public static NetManager getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up: each GET opens its own connection. */
    public void init(Context context) {
    }

    /** The body of a 200 reply, or null for any other status. */
    public NetResponse doGet(String url, String userAgent) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.addRequestProperty("User-Agent", userAgent);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            try {
                return new NetResponse(FileUtil.readBytes(in));
            } finally {
                FileUtil.closeQuietly(in);
            }
        } finally {
            connection.disconnect();
        }
    }
}
