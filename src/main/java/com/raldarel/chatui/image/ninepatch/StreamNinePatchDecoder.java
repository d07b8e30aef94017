/*
 * Turns an image stream into a stretchable drawable for Glide. decode reads the whole stream into
 * a byte array and decodes it once with BitmapFactory. If the bitmap carries a valid compiled
 * chunk, that chunk is used directly. Otherwise decodeRawNinePatch scans the four border rows and
 * columns with findDivs and findContent, then builds an equivalent chunk with createChunk. The
 * drawable is then wrapped in a resource that reports a size estimate to Glide's caches.
 */
package com.raldarel.chatui.image.ninepatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chatui.image.groupavatar.StreamByteArrayDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes a stream into a NinePatchDrawable. A compiled nine-patch (with its npTc chunk) is used as
 * it is; a raw .9.png is read from its one-pixel border: black pixels on the top and left edges
 * mark the stretchable areas, on the bottom and right edges the content area. Anything else
 * decodes to null, so Glide tries its next decoder.
 */
public class StreamNinePatchDecoder implements ResourceDecoder<InputStream, NinePatchDrawable> {
    private static final String TAG = "StreamNinePatchDecoder";
    // Res_png_9patch: 4 one-byte counts, then 7 ints (2 offsets, 4 paddings, 1 offset).
    private static final int HEADER_SIZE = 4 + 7 * 4;
    /**
     * Written into every color slot of a generated chunk.
     */
    private static final int NO_COLOR = 0x00000001;
    /**
     * Only exact opaque black counts as a mark; grey or semi-transparent border pixels are treated
     * as unmarked.
     */
    private static final int BORDER_COLOR = 0xFF000000;

    private final Context context;

    public StreamNinePatchDecoder(Context context) {
        // Holding the application context, when there is one, avoids keeping a shorter-lived
        // context alive inside a long-lived decoder.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) {
        // Every stream is accepted here; rejection happens later in decode, which returns null.
        return true;
    }

    @Override
    public Resource<NinePatchDrawable> decode(@NonNull InputStream source, int width, int height,
                                              @NonNull Options options) throws IOException {
        byte[] data;
        try {
            // The stream is read fully into memory, and any failure is rethrown as the IOException
            // that decode declares.
            data = new StreamByteArrayDecoder().decode(source);
        } catch (Exception e) {
            throw new IOException(e);
        }
        // A null result means the bytes are not a decodable image.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            return null;
        }
        NinePatchDrawable drawable;
        byte[] chunk = bitmap.getNinePatchChunk();
        if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
            drawable = new NinePatchDrawable(context.getResources(), bitmap, chunk, readPadding(chunk), null);
        } else {
            drawable = decodeRawNinePatch(bitmap);
        }
        if (drawable == null) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "decode: not a nine-patch image, size: " + bitmap.getWidth() + "x" + bitmap.getHeight());
            }
            return null;
        }
        return new NinePatchDrawableResource(drawable);
    }

    private NinePatchDrawable decodeRawNinePatch(Bitmap raw) {
        int rawWidth = raw.getWidth();
        int rawHeight = raw.getHeight();
        // At least one content pixel must remain inside the one-pixel frame; a 3x3 image leaves
        // 1x1 of content.
        if (rawWidth < 3 || rawHeight < 3) {
            return null;
        }
        int width = rawWidth - 2;
        int height = rawHeight - 2;
        int[] top = new int[width];
        int[] bottom = new int[width];
        int[] left = new int[height];
        int[] right = new int[height];
        // Reading starts at x=1 and spans width pixels, so corners are skipped and indices come
        // out in content coordinates.
        raw.getPixels(top, 0, width, 1, 0, width, 1);
        raw.getPixels(bottom, 0, width, 1, rawHeight - 1, width, 1);
        // A stride of 1 lays one column pixel per array slot.
        raw.getPixels(left, 0, 1, 0, 1, 1, height);
        raw.getPixels(right, 0, 1, rawWidth - 1, 1, 1, height);

        List<Integer> xDivs = findDivs(top);
        List<Integer> yDivs = findDivs(left);
        // Without stretch marks on both edges this is an ordinary image.
        if (xDivs.isEmpty() || yDivs.isEmpty()) {
            return null;
        }
        Rect padding = new Rect();
        int[] horizontal = findContent(bottom);
        int[] vertical = findContent(right);
        // For width 10 with bottom marks at 2..7, findContent gives {2, 8}, so left padding is 2
        // and right padding is 10 - 8 = 2. An edge without marks keeps zero padding.
        if (horizontal != null) {
            padding.left = horizontal[0];
            padding.right = width - horizontal[1];
        }
        if (vertical != null) {
            padding.top = vertical[0];
            padding.bottom = height - vertical[1];
        }

        // Cropping off the frame matches the coordinates that findDivs already produced.
        Bitmap content = Bitmap.createBitmap(raw, 1, 1, width, height);
        byte[] chunk = createChunk(xDivs, yDivs, padding);
        return new NinePatchDrawable(context.getResources(), content, chunk, padding, null);
    }

    /**
     * Content padding stored in a compiled chunk (left, right, top, bottom after the two offsets).
     */
    private static Rect readPadding(byte[] chunk) {
        ByteBuffer buffer = ByteBuffer.wrap(chunk).order(ByteOrder.nativeOrder());
        // Rect takes left, top, right, bottom, while the chunk stores left, right, top, bottom at
        // byte offsets 12, 16, 20, 24, after 4 count bytes and two ints.
        return new Rect(buffer.getInt(12), buffer.getInt(20), buffer.getInt(16), buffer.getInt(24));
    }

    /**
     * Start (inclusive) and end (exclusive) of each run of border pixels, in content coordinates.
     */
    private static List<Integer> findDivs(int[] pixels) {
        List<Integer> divs = new ArrayList<>();
        boolean inside = false;
        for (int i = 0; i < pixels.length; i++) {
            boolean marked = pixels[i] == BORDER_COLOR;
            // Each change between marked and unmarked records an index: [0,B,B,0,B] gives 1, 3, 4,
            // and then 5 from the closing step.
            if (marked != inside) {
                divs.add(i);
                inside = marked;
            }
        }
        if (inside) {
            divs.add(pixels.length);
        }
        return divs;
    }

    /**
     * First marked pixel and the end of the last run, or null when the edge has no mark.
     */
    private static int[] findContent(int[] pixels) {
        int first = -1;
        int last = -1;
        for (int i = 0; i < pixels.length; i++) {
            if (pixels[i] == BORDER_COLOR) {
                if (first < 0) {
                    first = i;
                }
                last = i;
            }
        }
        // Gaps between runs fall inside the span: marks at 2 and 6 give {2, 7}.
        return first < 0 ? null : new int[]{first, last + 1};
    }

    private static byte[] createChunk(List<Integer> xDivs, List<Integer> yDivs, Rect padding) {
        // With 2 x divs and 2 y divs, this reserves 3 * 3 = 9 color slots.
        int colors = (xDivs.size() + 1) * (yDivs.size() + 1);
        ByteBuffer buffer = ByteBuffer.allocate(HEADER_SIZE + 4 * (xDivs.size() + yDivs.size() + colors))
                .order(ByteOrder.nativeOrder());
        // Not yet deserialized: the framework fills the offsets when it reads the chunk.
        buffer.put((byte) 0);
        // Counts are stored as single bytes.
        buffer.put((byte) xDivs.size());
        buffer.put((byte) yDivs.size());
        buffer.put((byte) colors);
        // The two offset ints, followed by four padding ints and the color offset, fill
        // HEADER_SIZE exactly.
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(padding.left);
        buffer.putInt(padding.right);
        buffer.putInt(padding.top);
        buffer.putInt(padding.bottom);
        buffer.putInt(0);
        for (int x : xDivs) {
            buffer.putInt(x);
        }
        for (int y : yDivs) {
            buffer.putInt(y);
        }
        for (int i = 0; i < colors; i++) {
            buffer.putInt(NO_COLOR);
        }
        // The writes fill the allocation exactly, so the array length equals the computed chunk
        // size.
        return buffer.array();
    }

    /**
     * Lets Glide track the drawable with its intrinsic size.
     */
    private static final class NinePatchDrawableResource extends DrawableResource<NinePatchDrawable> {
        NinePatchDrawableResource(NinePatchDrawable drawable) {
            super(drawable);
        }

        @NonNull
        @Override
        public Class<NinePatchDrawable> getResourceClass() {
            return NinePatchDrawable.class;
        }

        @Override
        public int getSize() {
            // Estimates 4 bytes per pixel, with a minimum of 1 so an empty drawable never reports
            // zero.
            return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
        }

        /**
         * Nothing is released here; the bitmap stays with the drawable.
         */
        @Override
        public void recycle() {
        }
    }
}
