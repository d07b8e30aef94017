/*
 * Converts a length given in the unit of the constant it is called on into pixels, dp or sp, using
 * the system display metrics: density scales dp and scaledDensity scales sp. Conversions between
 * dp and sp go through pixels. For example, with density 2 and scaledDensity 3, DP.toSp(10) gives
 * 10*2=20 px, then 20/3≈6.67 sp.
 */
package com.raldarel.chatui.view;

import android.content.res.Resources;

public enum DimensionUnit {
    PIXELS {
        @Override
        public float toPixels(float dpOrSp) {
            return dpOrSp;
        }

        @Override
        public float toDp(float dpOrSp) {
            return dpOrSp / Resources.getSystem().getDisplayMetrics().density;
        }

        @Override
        public float toSp(float dpOrSp) {
            return dpOrSp / Resources.getSystem().getDisplayMetrics().scaledDensity;
        }
    },
    DP {
        @Override
        public float toPixels(float dpOrSp) {
            return dpOrSp * Resources.getSystem().getDisplayMetrics().density;
        }

        @Override
        public float toDp(float dpOrSp) {
            return dpOrSp;
        }

        @Override
        public float toSp(float dpOrSp) {
            return PIXELS.toSp(toPixels(dpOrSp));
        }
    },
    SP {
        @Override
        public float toPixels(float dpOrSp) {
            return dpOrSp * Resources.getSystem().getDisplayMetrics().scaledDensity;
        }

        @Override
        public float toDp(float dpOrSp) {
            return PIXELS.toDp(toPixels(dpOrSp));
        }

        @Override
        public float toSp(float dpOrSp) {
            return dpOrSp;
        }
    };

    /**
     * The argument is in the unit of the constant the method is called on, whatever its name says.
     */
    public abstract float toPixels(float dpOrSp);
    public abstract float toDp(float dpOrSp);
    public abstract float toSp(float dpOrSp);
}
