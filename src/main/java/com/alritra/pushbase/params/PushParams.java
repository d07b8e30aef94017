/*
 * Holds the app's push settings, filled through the nested builder's chained with-methods and read
 * through getters. The builder writes straight into one PushParams object and build returns that
 * same object, so a builder used again after build keeps changing the instance already handed out.
 * Every field but push starts as false or null; push starts as PushEnum.DEFAULT.
 */
package com.alritra.pushbase.params;

/** The app's push settings, made with PushParams.builder. */
public class PushParams {
    private boolean logEnable;
    private String clientId;
    private String gameId;
    private String cloudId;
    private String appId;
    private String projectId;
    /**
     * Typed as Object so that each channel can keep its own settings class, and the reader must
     * cast it.
     */
    private Object pushChannelParams;
    private PushEnum push = PushEnum.DEFAULT;

    public boolean isLogEnable() {
        return logEnable;
    }

    public String getClientId() {
        return clientId;
    }

    public String getGameId() {
        return gameId;
    }

    public String getCloudId() {
        return cloudId;
    }

    public String getAppId() {
        return appId;
    }

    public String getProjectId() {
        return projectId;
    }

    /** The channel's own settings, such as the Firebase channel's. */
    public Object getPushChannelParams() {
        return pushChannelParams;
    }

    public PushEnum getPush() {
        return push;
    }

    /**
     * The lower-case class name is used as new PushParams.builder().
     */
    public static class builder {
        private final PushParams params = new PushParams();

        public builder withLogEnable(boolean logEnable) {
            params.logEnable = logEnable;
            return this;
        }

        public builder withClientId(String clientId) {
            params.clientId = clientId;
            return this;
        }

        public builder withGameId(String gameId) {
            params.gameId = gameId;
            return this;
        }

        public builder withCloudId(String cloudId) {
            params.cloudId = cloudId;
            return this;
        }

        public builder withAppId(String appId) {
            params.appId = appId;
            return this;
        }

        /**
         * Sets projectId, although the method name drops the Id suffix.
         */
        public builder withProject(String projectId) {
            params.projectId = projectId;
            return this;
        }

        public builder withPushChannelParams(Object pushChannelParams) {
            params.pushChannelParams = pushChannelParams;
            return this;
        }

        public builder withPush(PushEnum push) {
            params.push = push;
            return this;
        }

        public PushParams build() {
            return params;
        }
    }
}
