package com.alritra.growsdk.params;

/** Stand-in for the maker's push channel SDK (not served): the settings of its Firebase channel. */
public class FirebaseParams {
    private final String projectId;

    public FirebaseParams(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectId() {
        return projectId;
    }
}
