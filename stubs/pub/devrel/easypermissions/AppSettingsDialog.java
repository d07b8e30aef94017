/*
 * Stand-in for pub.devrel.easypermissions.AppSettingsDialog (googlesamples/easypermissions): the
 * served 2.x/3.x releases dropped the android.app.Fragment forms this project calls.
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

/**
 * Dialog that explains why permanently denied permissions are needed and offers to open the app's
 * system settings page, where they can still be granted. The settings page is opened for a result
 * with {@link #DEFAULT_SETTINGS_REQ_CODE}.
 */
public class AppSettingsDialog {
    private static final String TAG = "AppSettingsDialog";

    public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;

    private final Fragment mHost;
    private final String mTitle;
    private final String mRationale;
    private final String mPositiveButtonText;
    private final String mNegativeButtonText;

    private AppSettingsDialog(Fragment host, String title, String rationale,
                              String positiveButtonText, String negativeButtonText) {
        mHost = host;
        mTitle = title;
        mRationale = rationale;
        mPositiveButtonText = positiveButtonText;
        mNegativeButtonText = negativeButtonText;
    }

    /**
     * Shows the dialog over the host's activity; nothing happens when the host has no activity.
     */
    public void show() {
        final Activity activity = mHost.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setPositiveButton(mPositiveButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openSettings(activity);
                    }
                })
                .setNegativeButton(mNegativeButtonText, null);
        if (!TextUtils.isEmpty(mTitle)) {
            builder.setTitle(mTitle);
        }
        if (!TextUtils.isEmpty(mRationale)) {
            builder.setMessage(mRationale);
        }
        builder.show();
    }

    private void openSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", activity.getPackageName(), null));
        try {
            // The host may have been removed while the dialog was up; then the activity opens it.
            if (mHost.isAdded()) {
                mHost.startActivityForResult(intent, DEFAULT_SETTINGS_REQ_CODE);
            } else {
                activity.startActivityForResult(intent, DEFAULT_SETTINGS_REQ_CODE);
            }
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no settings activity", e);
        }
    }

    public static class Builder {
        private final Fragment mHost;
        private String mRationale;
        private int mTitleResId;
        private int mRationaleResId;
        private int mPositiveButtonResId;

        public Builder(Fragment host) {
            mHost = host;
        }

        public Builder setTitle(int title) {
            mTitleResId = title;
            return this;
        }

        public Builder setRationale(int rationale) {
            mRationaleResId = rationale;
            mRationale = null;
            return this;
        }

        public Builder setRationale(String rationale) {
            mRationale = rationale;
            mRationaleResId = 0;
            return this;
        }

        public Builder setPositiveButton(int text) {
            mPositiveButtonResId = text;
            return this;
        }

        /**
         * Resolves the texts with the host's resources; the positive button defaults to OK.
         */
        public AppSettingsDialog build() {
            android.content.res.Resources resources = mHost.getActivity() != null
                    ? mHost.getActivity().getResources() : null;
            String title = mTitleResId != 0 && resources != null ? resources.getString(mTitleResId) : null;
            String rationale = mRationaleResId != 0 && resources != null
                    ? resources.getString(mRationaleResId) : mRationale;
            String positive = resources == null ? null
                    : resources.getString(mPositiveButtonResId != 0 ? mPositiveButtonResId : android.R.string.ok);
            String negative = resources == null ? null
                    : resources.getString(android.R.string.cancel);
            return new AppSettingsDialog(mHost, title, rationale, positive, negative);
        }
    }
}
