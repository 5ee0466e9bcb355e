/*
 * Decorates an OkHttp response body: the content type and length come straight from the wrapped
 * body, while source() wraps its source once in a counting ForwardingSource. Each read that
 * returns bytes adds them to a running total and posts an event with contentLength() and that
 * total, so listeners can compute progress. contentLength() may be -1 when the server gives no
 * length.
 */
package com.example.dell.hshapp.mvp.model.api.response;

import com.example.dell.hshapp.event.DownloadChangeEvent;
import com.example.dell.hshapp.rxbus.RxBus;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Wraps a download's body and, as it is read, sends DownloadChangeEvent(total, bytes read so far)
 * on RxBus.
 */
public class FileResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private BufferedSource bufferedSource;

    public FileResponseBody(Response originalResponse) {
        this.responseBody = originalResponse.body();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built lazily and cached, so repeated source() calls share one buffer and one byte
        // counter instead of restarting the count.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ForwardingSource(responseBody.source()) {
                long bytesReaded = 0;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // -1 is end of stream: the total is left alone and no event is sent for it.
                    if (bytesRead != -1) {
                        bytesReaded += bytesRead;
                        RxBus.getDefault().send(new DownloadChangeEvent(contentLength(), bytesReaded));
                    }
                    return bytesRead;
                }
            });
        }
        return bufferedSource;
    }
}
