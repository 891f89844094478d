/*
 * Filters a stream that begins with an HTTP proxy handshake so that callers see only the bytes
 * from the SSH banner onward. While state is HANDSHAKE, read pulls chunks from source and logs
 * each status line. It rejects a reply whose status lines carry no code inside statusRange, and it
 * drops chunks until SshBannerSniffer finds the banner. The chunk's tail from the banner is kept
 * in pendingData and handed out first. Once that is drained, reads go straight to source. No
 * locking guards state or pendingData, so calls must not overlap.
 */
package app.dispatch2;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import logging.Logger;

import net.ralmero.AtomicFlag;


import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;


public final class SniffingInputStream extends InputStream {

    /**
     * Inclusive from 101 to 201: 101, 200 and 201 count as success, while 204 and 407 do not.
     */
    public static final IntRange successCodeRange;

    /**
     * Matches a status line such as HTTP/1.1 200 Connection established, from the version to the
     * end of the line. The version may be one digit or a digit, a dot and a digit.
     */
    public static final Regex httpStatusPattern;

    public final InputStream source;

    public final AtomicFlag cancellationSignal;

    public final ProtocolSniffer protocolSniffer;

    public final int bufferSize;

    /**
     * Always successCodeRange, because the constructor takes no range argument.
     */
    public final IntRange statusRange;

    public final Logger logger;

    /**
     * Bytes after the banner that have not been returned yet. It starts empty and is recopied
     * smaller after each read that serves from it.
     */
    public byte[] pendingData;

    public final byte[] singleByteBuffer;

    /**
     * Moves from HANDSHAKE to STREAMING once, when the banner is found, and never goes back.
     */
    public StreamState state;

    static {
        successCodeRange = new IntRange(101, 201);
        httpStatusPattern = new Regex("\\bHTTP/\\d(?:\\.\\d)?\\s+\\d{3}[^\\r\\n]*");
    }

    public SniffingInputStream(InputStream inputStream, AtomicFlag cancellationSignal, ProtocolSniffer protocolSniffer, Logger logger) {
        IntRange range = successCodeRange;
        Intrinsics.checkNotNullParameter(cancellationSignal, "cancellationSignal");
        Intrinsics.checkNotNullParameter(protocolSniffer, "protocolSniffer");
        Intrinsics.checkNotNullParameter(range, "successCodeRange");
        // inputStream is not null-checked, so a null source fails on the first read.
        this.source = inputStream;
        this.cancellationSignal = cancellationSignal;
        this.protocolSniffer = protocolSniffer;
        // Each handshake chunk is read into a fresh buffer of this size, so one chunk holds at
        // most 65536 bytes.
        this.bufferSize = 65536;
        this.statusRange = range;
        this.logger = logger;
        this.pendingData = new byte[0];
        this.singleByteBuffer = new byte[1];
        this.state = StreamState.HANDSHAKE;
    }

    /**
     * Splits the text on line breaks and keeps the lines that LambdaDispatcher(0) accepts. It
     * throws on the first kept line longer than 512 characters, and the message carries only that
     * line's first 50. A 600-character line fails; a 512-character line passes.
     */
    public static void checkLineLengths(String handshake) throws IOException {
        Sequence<String> source = StringsKt.lineSequence(handshake);
        LambdaDispatcher notBlank = new LambdaDispatcher(0);
        Sequence<String> notBlankLines = SequencesKt.filter(source, notBlank);
        Iterator<String> iterator = notBlankLines.iterator();
        while (iterator.hasNext()) {
            String line = iterator.next();
            if (line.length() > 512) {
                throw new IOException("The server sent a too long line - ".concat(StringsKt.take(line, 50)));
            }
        }
    }

    public final boolean hasSuccessStatus(String handshake) {
        Regex pattern = httpStatusPattern;
        // Example: HTTP/1.1 200 Connection established splits into HTTP/1.1, 200 and the rest.
        // Since 200 lies in 101..201, the method returns true at once. HTTP/1.0 407 Proxy
        // Authentication Required gives 407 and is passed over.
        Sequence<MatchResult> source = pattern.findAll(handshake, 0);
        Iterator<MatchResult> matchIterator = source.iterator();
        while (matchIterator.hasNext()) {
            MatchResult regexMatch = matchIterator.next();
            String group = regexMatch.getValue();
            Intrinsics.checkNotNullExpressionValue(group, "group(...)");
            MatchResult statusMatch = pattern.find(group, 0);
            Integer statusCode = null;
            if (statusMatch != null) {
                String statusLine = statusMatch.getValue();
                Intrinsics.checkNotNullExpressionValue(statusLine, "group(...)");
                // The status code is the second space-separated token of the status line
                String codeText = (String) CollectionsKt.getOrNull(StringsKt.split(statusLine, new String[]{" "}, false, 0), 1);
                if (codeText != null) {
                    String trimmed = StringsKt.trim(codeText).toString();
                    if (trimmed != null) {
                        // A missing or non-numeric token leaves statusCode null, and that line is
                        // skipped rather than counted as a failure.
                        statusCode = StringsKt.toIntOrNull(trimmed);
                    }
                }
            }
            if (statusCode != null) {
                int code = statusCode;
                IntProgression range = this.statusRange;
                if (range.getFirst() <= code && code <= range.getLast()) {
                    return true;
                }
            }
        }
        // Returns false when there is no status line or none is in range. The caller acts on false
        // only when at least one status line exists.
        return false;
    }

    public final void logStatusLines(String handshake) {
        Sequence<MatchResult> source = httpStatusPattern.findAll(handshake, 0);
        Iterator<MatchResult> matchIterator = source.iterator();
        while (matchIterator.hasNext()) {
            MatchResult regexMatch = matchIterator.next();
            Logger logger = this.logger;
            if (logger != null) {
                String group = regexMatch.getValue();
                Intrinsics.checkNotNullExpressionValue(group, "group(...)");
                // Each status line is logged on its own, wrapped in bold tags. With a null logger
                // nothing is logged, but the scan still runs.
                logger.log("<b>" + group + "</b>");
            }
        }
    }

    @Override
    public final int read() throws IOException {
        byte[] buffer = this.singleByteBuffer;
        // Delegates to the array read. The mask turns the signed byte into 0..255, so a byte with
        // all bits set is not mistaken for end of stream.
        return read(buffer, 0, 1) == -1 ? -1 : buffer[0] & 255;
    }

    @Override
    public final int read(byte[] dst, int off, int len) throws IOException {
        Intrinsics.checkNotNullParameter(dst, "dst");
        byte[] pendingData = this.pendingData;
        StreamState streaming = StreamState.STREAMING;
        InputStream inputStream = this.source;
        // pendingData is checked first, so leftover banner bytes are always returned before any
        // fresh read from source.
        if (pendingData.length == 0) {
            if (this.state == streaming) {
                // After the handshake, with nothing pending, reads go straight to source without
                // copying.
                return inputStream.read(dst, off, len);
            }
            byte[] buffer = new byte[this.bufferSize];
            // Drop handshake data until a chunk contains the SSH banner
            while (true) {
                // Each chunk is searched on its own. A chunk without the banner is discarded whole
                // once it passes the status check.
                int bytesRead = inputStream.read(buffer);
                if (bytesRead != -1) {
                    // ISO-8859-1 maps every byte to one character, so decoding never fails and any
                    // bytes can be matched.
                    Charset charset = StandardCharsets.ISO_8859_1;
                    Intrinsics.checkNotNullExpressionValue(charset, "ISO_8859_1");
                    String handshake = new String(buffer, 0, bytesRead, charset);
                    logStatusLines(handshake);
                    // Status lines of which none is a success are a refusal: the SSH stream
                    // does not follow.
                    if (httpStatusPattern.find(handshake, 0) != null && !hasSuccessStatus(handshake)) {
                        throw new IOException("The proxy refused the request");
                    }
                    // Throws ClassCastException unless the sniffer is an SshBannerSniffer.
                    int bannerIndex = ((SshBannerSniffer) this.protocolSniffer).indexOfBanner(bytesRead, buffer);
                    if (bannerIndex != -1) {
                        this.state = streaming;
                        // Example: a chunk holding HTTP/1.1 200 OK, then CR LF CR LF, then
                        // SSH-2.0-x gives bannerIndex 19. With len 8, the caller gets SSH-2.0- and
                        // the rest waits in pendingData.
                        byte[] remaining = ArraysKt.copyOfRange(buffer, bannerIndex, bytesRead);
                        this.pendingData = remaining;
                        int count = Math.min(len, remaining.length);
                        System.arraycopy(this.pendingData, 0, dst, off, count);
                        byte[] rest = this.pendingData;
                        this.pendingData = ArraysKt.copyOfRange(rest, count, rest.length);
                        return count;
                    }
                } else {
                    // End of stream before any banner returns -1 and leaves state at HANDSHAKE.
                    return -1;
                }
            }
        } else {
            // A len of 0 returns 0 and leaves pendingData as it was.
            int count = Math.min(len, pendingData.length);
            System.arraycopy(this.pendingData, 0, dst, off, count);
            byte[] rest = this.pendingData;
            this.pendingData = ArraysKt.copyOfRange(rest, count, rest.length);
            return count;
        }
    }
}
