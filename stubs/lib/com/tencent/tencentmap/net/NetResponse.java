package com.tencent.tencentmap.net;

/**
 * Stand-in for the Tencent map SDK's HTTP reply (a renderer, not rebuilt): the body of a successful GET.
 */
public class NetResponse {

    public byte[] data;

    public NetResponse(byte[] data) {
        this.data = data;
    }
}
