/*
 * Refuses each incoming HTTP/2 stream by closing it straight away with the REFUSED_STREAM error
 * code.
 */
package androidx;

import okhttp3.internal.http2.ErrorCode;

public final class RefusedStreamHandler extends StreamListener
{
    @Override
    public final void refuseStream(Http2StreamHandle stream)
    {
        stream.close(ErrorCode.REFUSED_STREAM, null);
    }
}
