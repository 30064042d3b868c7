/*
 * Stand-in content server (stubs/server), part 3 of 3: media placeholders. Stands in for the image
 * store and the streaming service: every image path answers a generated 1x1 PNG (its colour taken
 * from the path, so images differ), streams answer small playlists/manifests cut to the video's
 * duration in the data (HLS master + media playlists, live playlists with a sliding window, DASH MPD,
 * Smooth Streaming manifest, a progressive MP4 header) and segments carry no picture: decoding is
 * the device's part. Ad tags answer an empty VAST (no ads).
 */
package com.drameria.stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Maps a request path to fixed or generated bytes. Image and ad paths answer without any lookup,
 * so any /storage/ path gets a PNG, even one that names nothing. Playlists and manifests are built
 * only from the catalogue's stream heights, segment length and per-video duration. Segment paths
 * under /streams/ all get the same bytes, whatever video, height or number they name.
 */
final class Media {

    /** What a media path answers: its content type and bytes; null when the path names nothing. */
    static final class Content {
        final String type; final byte[] bytes;
        Content(String type, byte[] bytes) { this.type = type; this.bytes = bytes; }
        Content(String type, String text) { this(type, text.getBytes(StandardCharsets.UTF_8)); }
    }

    private static final Pattern MASTER = Pattern.compile("/streams/(vod|live)/(\\w+)\\.m3u8");
    private static final Pattern VARIANT = Pattern.compile("/streams/(vod|live)/(\\w+)/(\\d+)\\.m3u8");
    private static final Pattern MPD = Pattern.compile("/streams/vod/(\\w+)\\.mpd");
    private static final Pattern ISM = Pattern.compile("/streams/vod/(\\w+)\\.ism/Manifest");
    private static final String HLS = "application/vnd.apple.mpegurl";

    private final Catalog catalog;

    Media(Catalog catalog) { this.catalog = catalog; }

    Content answer(String path) {
        if (path.startsWith("/storage/")) return new Content("image/png", png(path.hashCode()));
        if (path.startsWith("/ads/")) return new Content("application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><VAST version=\"3.0\"></VAST>");
        if (!path.startsWith("/streams/")) return null;
        Matcher m;
        if ((m = MASTER.matcher(path)).matches() && exists(m.group(1), m.group(2))) return new Content(HLS, master(m.group(2)));
        // The height must be one of the catalogue's stream heights, or the path falls through to
        // null. For live, the channel id only decides whether there is an answer: every channel
        // gets the same playlist.
        if ((m = VARIANT.matcher(path)).matches() && exists(m.group(1), m.group(2)) && catalog.streamHeights().contains(Integer.parseInt(m.group(3))))
            return new Content(HLS, m.group(1).equals("vod") ? vodPlaylist(m.group(2), m.group(3)) : livePlaylist(m.group(3)));
        if ((m = MPD.matcher(path)).matches() && exists("vod", m.group(1))) return new Content("application/dash+xml", mpd(m.group(1)));
        if ((m = ISM.matcher(path)).matches() && exists("vod", m.group(1))) return new Content("application/vnd.ms-sstr+xml", ism(m.group(1)));
        // Checked only after the manifest patterns, and with no lookup: any .ts path under
        // /streams/ gets the same seven null packets.
        if (path.endsWith(".ts")) return new Content("video/mp2t", transportStream());
        if (path.endsWith(".mp4") || path.endsWith(".m4s")) return new Content("video/mp4", mp4Header());
        return null;
    }

    private boolean exists(String kind, String id) { return kind.equals("vod") ? catalog.durationOf(id) > 0 : catalog.isChannel(id); }

    private String master(String id) {
        StringBuilder s = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n");
        // Bandwidth and size come from the height alone, so 720 gives BANDWIDTH=1440000 and
        // RESOLUTION=1280x720.
        for (int h : catalog.streamHeights())
            s.append("#EXT-X-STREAM-INF:BANDWIDTH=").append(h * 2000).append(",RESOLUTION=").append(h * 16 / 9).append('x').append(h)
                    .append(",CODECS=\"avc1.42c01e,mp4a.40.2\"\n").append(id).append('/').append(h).append(".m3u8\n");
        return s.toString();
    }

    /** The whole video, in segments of the data's segment length, then the end. */
    private String vodPlaylist(String id, String height) {
        int seg = catalog.segmentSeconds(), total = catalog.durationOf(id);
        StringBuilder s = head(seg, 0).append("#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (int n = 0, at = 0; at < total; n++, at += seg)
            s.append("#EXTINF:").append(Math.min(seg, total - at)).append(".000,\n").append(height).append('/').append(n).append(".ts\n");
        return s.append("#EXT-X-ENDLIST\n").toString();
    }

    /** The last live_window_seconds before now; the sequence follows the clock, so the window slides. */
    private String livePlaylist(String height) {
        int seg = catalog.segmentSeconds(), count = catalog.liveWindowSeconds() / seg;
        // Segment numbers count whole segments since the epoch. With 6-second segments and a
        // 30-second window, the list holds five numbers ending at the current one, and both ends
        // move up by one every 6 seconds.
        long last = System.currentTimeMillis() / 1000 / seg, first = last - count + 1;
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.ROOT);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        StringBuilder s = head(seg, first).append("#EXT-X-PROGRAM-DATE-TIME:").append(iso.format(new Date(first * seg * 1000))).append('\n');
        for (long n = first; n <= last; n++) s.append("#EXTINF:").append(seg).append(".000,\n").append(height).append('/').append(n).append(".ts\n");
        return s.toString();
    }

    private static StringBuilder head(int seg, long sequence) {
        return new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:").append(seg)
                .append("\n#EXT-X-MEDIA-SEQUENCE:").append(sequence).append('\n');
    }

    private String mpd(String id) {
        StringBuilder s = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
                .append("<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\" profiles=\"urn:mpeg:dash:profile:isoff-live:2011\" minBufferTime=\"PT2S\" mediaPresentationDuration=\"PT")
                .append(catalog.durationOf(id)).append("S\">\n<Period id=\"0\" start=\"PT0S\">\n<AdaptationSet mimeType=\"video/mp4\" codecs=\"avc1.42c01e\" segmentAlignment=\"true\">\n");
        // Only the scheme is declared; no key or licence data goes with it.
        if (catalog.hasDrm(id)) s.append("<ContentProtection schemeIdUri=\"urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed\"/>\n");
        s.append("<SegmentTemplate timescale=\"1\" duration=\"").append(catalog.segmentSeconds()).append("\" startNumber=\"1\" initialization=\"")
                .append(id).append("/$RepresentationID$/init.mp4\" media=\"").append(id).append("/$RepresentationID$/$Number$.m4s\"/>\n");
        for (int h : catalog.streamHeights())
            s.append("<Representation id=\"").append(h).append("\" bandwidth=\"").append(h * 2000).append("\" width=\"").append(h * 16 / 9).append("\" height=\"").append(h).append("\"/>\n");
        return s.append("</AdaptationSet>\n</Period>\n</MPD>\n").toString();
    }

    private String ism(String id) {
        long chunk = catalog.segmentSeconds() * 10_000_000L, total = catalog.durationOf(id) * 10_000_000L;
        List<Integer> heights = catalog.streamHeights();
        StringBuilder s = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<SmoothStreamingMedia MajorVersion=\"2\" MinorVersion=\"0\" TimeScale=\"10000000\" Duration=\"")
                .append(total).append("\">\n<StreamIndex Type=\"video\" Name=\"video\" Chunks=\"").append((total + chunk - 1) / chunk)
                .append("\" QualityLevels=\"").append(heights.size()).append("\" Url=\"QualityLevels({bitrate})/Fragments(video={start time})\">\n");
        for (int i = 0; i < heights.size(); i++)
            s.append("<QualityLevel Index=\"").append(i).append("\" Bitrate=\"").append(heights.get(i) * 2000).append("\" FourCC=\"H264\" MaxWidth=\"")
                    .append(heights.get(i) * 16 / 9).append("\" MaxHeight=\"").append(heights.get(i)).append("\" CodecPrivateData=\"00000001674D401F\"/>\n");
        for (long at = 0; at < total; at += chunk) s.append("<c d=\"").append(Math.min(chunk, total - at)).append("\"/>\n");
        return s.append("</StreamIndex>\n</SmoothStreamingMedia>\n").toString();
    }

    /** MPEG-TS null packets: a valid transport stream with no programme in it. */
    private static byte[] transportStream() {
        byte[] ts = new byte[188 * 7];
        for (int i = 0; i < ts.length; i += 188) { ts[i] = 0x47; ts[i + 1] = 0x1F; ts[i + 2] = (byte) 0xFF; ts[i + 3] = 0x10; }
        return ts;
    }

    /** Just the file-type box of an MP4. */
    private static byte[] mp4Header() {
        return ByteBuffer.allocate(24).putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200)
                .put("isommp41".getBytes(StandardCharsets.US_ASCII)).array();
    }

    /** A 1x1 RGB PNG in a colour taken from seed. */
    static byte[] png(int seed) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(1).putInt(1).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        Deflater deflater = new Deflater();
        deflater.setInput(new byte[]{0, (byte) (64 + (seed & 0x7F)), (byte) (64 + (seed >> 8 & 0x7F)), (byte) (64 + (seed >> 16 & 0x7F))});
        deflater.finish();
        byte[] buffer = new byte[64];
        int length = deflater.deflate(buffer);
        deflater.end();
        chunk(out, "IDAT", java.util.Arrays.copyOf(buffer, length));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        out.writeBytes(ByteBuffer.allocate(4).putInt(body.length).array());
        out.writeBytes(name);
        out.writeBytes(body);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
