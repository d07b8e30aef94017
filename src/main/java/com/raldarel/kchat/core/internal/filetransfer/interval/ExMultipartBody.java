package com.raldarel.kchat.core.internal.filetransfer.interval;

import androidx.annotation.NonNull;

import com.raldarel.kchat.core.internal.filetransfer.FileTransferListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Wraps a multipart body and reports the bytes written so far through
 * FileTransferListener.onTransferProgress(total, written) while the request is sent.
 */
public class ExMultipartBody extends RequestBody {

    private final RequestBody requestBody;
    private final FileTransferListener listener;

    public ExMultipartBody(RequestBody requestBody, FileTransferListener listener) {
        this.requestBody = requestBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        final long totalLength = contentLength();
        // A retried request writes the body again, so the count starts over on each write.
        ForwardingSink forwardingSink = new ForwardingSink(sink) {
            private long currentLength = 0L;

            @Override
            public void write(@NonNull Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                currentLength += byteCount;
                if (listener != null) {
                    listener.onTransferProgress(totalLength, currentLength);
                }
            }
        };
        BufferedSink bufferedSink = Okio.buffer(forwardingSink);
        requestBody.writeTo(bufferedSink);
        bufferedSink.flush();
    }
}
