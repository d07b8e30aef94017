package com.barton.log.builder;

import android.content.Context;

import com.barton.log.ebarton.BaseUrl;

import java.util.Map;

/** Stand-in for the maker's analytics SDK (not served): where and as whom events are reported. */
public class GAConfiguration {
    public final Context context;
    public final BaseUrl baseUrl;
    public final String projectId;
    public final String clientId;
    public final String gameId;
    public final Map<String, String> commonParams;

    private GAConfiguration(Builder b) {
        context = b.context;
        baseUrl = b.baseUrl;
        projectId = b.projectId;
        clientId = b.clientId;
        gameId = b.gameId;
        commonParams = b.commonParams;
    }

    public static class Builder {
        private Context context;
        private BaseUrl baseUrl = BaseUrl.INTERNATIONAL;
        private String projectId;
        private String clientId;
        private String gameId;
        private Map<String, String> commonParams;

        public Builder withContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder withBaseUrl(BaseUrl baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder withProjectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public Builder withClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder withGameId(String gameId) {
            this.gameId = gameId;
            return this;
        }

        public Builder withCommonParams(Map<String, String> commonParams) {
            this.commonParams = commonParams;
            return this;
        }

        public GAConfiguration build() {
            return new GAConfiguration(this);
        }
    }
}
