/*
 * Converts between Bitmap and byte arrays and composes a square group avatar from up to nine
 * member bitmaps. combineBitmap fills a canvas of groupAvatarSize with the background colour,
 * scales each non-null input to avatarSize, and draws it at a position chosen by the array's
 * length.
 */
package com.raldarel.chatui.image.groupavatar;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class CombineBitmapUtil {

    /**
     * byte[]转为bitmap
     *
     * @param bytes
     */
    public static Bitmap bytes2Bitmap(byte[] bytes) {
        // Null or empty input returns null without decoding, and undecodable bytes also yield null
        // from BitmapFactory.
        if (bytes != null) {
            if (bytes.length != 0) {
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        }
        return null;
    }

    /**
     * Bitmap转换成byte[]
     *
     * @param bitmap
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap) {
        if (bitmap != null) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            byte[] byteArray = outputStream.toByteArray();
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return byteArray;
        }
        return null;
    }

    public static Bitmap combineBitmap(int groupAvatarSize, int avatarSize, int spaceSize, int backgroundColor, Bitmap[] bitmap) {
        Bitmap group = Bitmap.createBitmap(groupAvatarSize,
                groupAvatarSize, Bitmap.Config.ARGB_8888);
        //由小方格组成的图
        Canvas canvas = new Canvas(group);
        canvas.drawColor(backgroundColor);
        float left = 0.0f;
        float top = 0.0f;
        // The layout follows the array length, not the count of non-null entries: a null slot is
        // skipped but leaves its cell empty. Lengths other than two to nine draw every image at
        // (0, 0).
        int bLength = bitmap.length;
        for (int i = 0; i < bLength; i++) {
            if (bitmap[i] != null) {
                Bitmap scaledBitmap = null;
                if (bLength == 2) {
                    int cutX = bitmap[i].getWidth();
                    // With two images, each source keeps the middle half of its width (a 100 px
                    // wide image keeps x 25 to 75). It is stretched to avatarSize by twice
                    // avatarSize, and the pair sits side by side at top 0 with no spacing.
                    scaledBitmap = Bitmap.createBitmap(bitmap[i], cutX / 4, 0, cutX / 2,
                            bitmap[i].getHeight(), null, true);
                    scaledBitmap = Bitmap.createScaledBitmap(scaledBitmap, avatarSize, avatarSize * 2, true);
                } else {
                    scaledBitmap = Bitmap.createScaledBitmap(bitmap[i], avatarSize, avatarSize, true);
                }

                if (bLength == 2) {
                    left = i == 0 ? 0.0f : avatarSize;
                } else if (bLength == 3) {
                    if (i == 0) {
                        // Three images: one centred on the top row and two below. With
                        // groupAvatarSize 100, avatarSize 45 and spaceSize 3, the cells are (27.5,
                        // 3), (3, 51) and (51, 51).
                        left = (groupAvatarSize - avatarSize) / 2.0f;
                        top = spaceSize;
                    } else {
                        left = spaceSize + (i - 1) * (avatarSize + spaceSize);
                        top = spaceSize * 2 + avatarSize;
                    }
                } else if (bLength == 4) {
                    if (i < 2) {
                        left = i * (avatarSize + spaceSize) + spaceSize;
                        top = spaceSize;
                    } else {
                        left = (i - 2) * (avatarSize + spaceSize) + spaceSize;
                        top = spaceSize * 2 + avatarSize;
                    }
                } else if (bLength == 5) {
                    if (i == 0) {
                        // Five images: the first two form a centred pair and the other three a row
                        // beneath, with both rows centred vertically. With 100, 30 and 3, the pair
                        // sits at top 18.5 with lefts 18.5 and 51.5, and the row sits at top 51.5
                        // with lefts 3, 36 and 69.
                        left = (groupAvatarSize - avatarSize * 2 - spaceSize) / 2.0f;
                        top = (groupAvatarSize - avatarSize * 2 - spaceSize) / 2.0f;
                    } else if (i == 1) {
                        left = (groupAvatarSize + spaceSize) / 2.0f;
                        top = (groupAvatarSize - avatarSize * 2 - spaceSize) / 2.0f;
                    } else if (i > 1) {
                        left = spaceSize + (i - 2) * (avatarSize + spaceSize);
                        top = (groupAvatarSize + spaceSize) / 2.0f;
                    }
                } else if (bLength == 6) {
                    // Six images: two rows of three, centred vertically in the same way as the
                    // five-image layout.
                    top = i < 3 ? groupAvatarSize - avatarSize * 2 - spaceSize : groupAvatarSize + spaceSize;
                    top /= 2.0f;
                    left = spaceSize + (i % 3) * (avatarSize + spaceSize);
                } else if (bLength == 7) {
                    if (i == 0) {
                        // Seven and eight images put one or two centred images on the top row and
                        // rows of three below, each row lower by spaceSize plus avatarSize.
                        left = (groupAvatarSize - avatarSize * 1) / 2.0f;
                        top = spaceSize;
                    } else if (i < 4) {
                        left = spaceSize + (i - 1) * (avatarSize + spaceSize);
                        top = spaceSize * 2 + avatarSize;
                    } else {
                        left = spaceSize + (i - 4) * (avatarSize + spaceSize);
                        top = spaceSize * 3 + avatarSize * 2;
                    }
                } else if (bLength == 8) {
                    if (i == 0) {
                        left = (groupAvatarSize - avatarSize * 2 - spaceSize) / 2.0f;
                        top = spaceSize;
                    } else if (i == 1) {
                        left = (groupAvatarSize + spaceSize) / 2.0f;
                        top = spaceSize;
                    } else if (i < 5) {
                        left = spaceSize + (i - 2) * (avatarSize + spaceSize);
                        top = spaceSize * 2 + avatarSize;
                    } else {
                        left = spaceSize + (i - 5) * (avatarSize + spaceSize);
                        top = spaceSize * 3 + avatarSize * 2;
                    }
                } else if (bLength == 9) {
                    // Nine images: a 3 × 3 grid whose column is i % 3 and whose row changes at i =
                    // 3 and i = 6.
                    left = spaceSize + (i % 3) * (avatarSize + spaceSize);
                    top = i < 3 ? spaceSize : (i < 6 ? spaceSize * 2
                            + avatarSize : spaceSize * 3 + avatarSize * 2);
                }
                canvas.drawBitmap(scaledBitmap, left, top, null);
            }
        }
        return group;
    }

}
