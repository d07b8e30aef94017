package com.raldarel.kchat.core.model;

/**
 * Pin and no-disturb settings of a conversation or friend.
 */
public interface IChatSetting {

    /**
     * Shared null object: never pinned, never muted, and the setters do nothing.
     */
    IChatSetting EMPTY = new IChatSetting() {
        @Override
        public boolean isTop() {
            return false;
        }

        @Override
        public long getTopTime() {
            return 0;
        }

        @Override
        public boolean isNoDisturb() {
            return false;
        }

        @Override
        public void setTop(boolean isTop, long topTime, boolean reportServer) {

        }

        @Override
        public void setNoDisturb(boolean isNoDisturb, boolean reportServer) {

        }
    };

    boolean isTop();

    long getTopTime();

    boolean isNoDisturb();

    void setTop(boolean isTop, long topTime, boolean reportServer);

    void setNoDisturb(boolean isNoDisturb, boolean reportServer);
}
