/*
 * Stand-in for pub.devrel.easypermissions.EasyPermissions (googlesamples/easypermissions): the
 * served 2.x/3.x releases dropped the android.app.Fragment forms this project calls, and the 1.x
 * releases that had them need the old support library.
 */
package pub.devrel.easypermissions;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission checks and requests for framework fragments, with the results routed to
 * {@link PermissionCallbacks}.
 */
public class EasyPermissions {

    public interface PermissionCallbacks {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public interface RationaleCallbacks {
        void onRationaleAccepted(int requestCode);

        void onRationaleDenied(int requestCode);
    }

    private EasyPermissions() {
    }

    /**
     * True when every one of these permissions is granted. Before Android 6 permissions are granted
     * at install time, so this is always true there.
     */
    public static boolean hasPermissions(Context context, String... perms) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (context == null) {
            throw new IllegalArgumentException("Can't check permissions for null context");
        }
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for these permissions from the fragment; the result arrives in the fragment's
     * onRequestPermissionsResult, which should pass it to
     * {@link #onRequestPermissionsResult(int, String[], int[], Object...)}. When the system says a
     * rationale should be shown, a dialog with it comes first; declining it reports the permissions
     * as denied.
     */
    public static void requestPermissions(final Fragment host, String rationale,
                                          final int requestCode, final String... perms) {
        if (hasPermissions(host.getActivity(), perms)) {
            notifyAlreadyHasPermissions(host, requestCode, perms);
            return;
        }
        if (shouldShowRationale(host, perms) && !TextUtils.isEmpty(rationale) && host.getActivity() != null) {
            new AlertDialog.Builder(host.getActivity())
                    .setCancelable(false)
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (host instanceof RationaleCallbacks) {
                                ((RationaleCallbacks) host).onRationaleAccepted(requestCode);
                            }
                            directRequestPermissions(host, requestCode, perms);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (host instanceof RationaleCallbacks) {
                                ((RationaleCallbacks) host).onRationaleDenied(requestCode);
                            }
                            if (host instanceof PermissionCallbacks) {
                                ((PermissionCallbacks) host).onPermissionsDenied(requestCode,
                                        new ArrayList<>(Arrays.asList(perms)));
                            }
                        }
                    })
                    .show();
            return;
        }
        directRequestPermissions(host, requestCode, perms);
    }

    /**
     * Splits a permission result into granted and denied permissions and reports each non-empty
     * list to the receivers that implement {@link PermissionCallbacks}.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                  int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            String perm = permissions[i];
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(perm);
            } else {
                denied.add(perm);
            }
        }
        for (Object receiver : receivers) {
            if (!(receiver instanceof PermissionCallbacks)) {
                continue;
            }
            PermissionCallbacks callbacks = (PermissionCallbacks) receiver;
            if (!granted.isEmpty()) {
                callbacks.onPermissionsGranted(requestCode, granted);
            }
            if (!denied.isEmpty()) {
                callbacks.onPermissionsDenied(requestCode, denied);
            }
        }
    }

    /**
     * True when at least one of these denied permissions was denied with "don't ask again": the
     * system then no longer asks for a rationale, so only the settings page can grant it.
     */
    public static boolean somePermissionPermanentlyDenied(Fragment host, List<String> deniedPerms) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        for (String perm : deniedPerms) {
            if (!host.shouldShowRequestPermissionRationale(perm)) {
                return true;
            }
        }
        return false;
    }

    private static boolean shouldShowRationale(Fragment host, String... perms) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        for (String perm : perms) {
            if (host.shouldShowRequestPermissionRationale(perm)) {
                return true;
            }
        }
        return false;
    }

    private static void directRequestPermissions(Fragment host, int requestCode, String... perms) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            notifyAlreadyHasPermissions(host, requestCode, perms);
            return;
        }
        host.requestPermissions(perms, requestCode);
    }

    /**
     * Reports every permission as granted, as the system would for permissions already held.
     */
    private static void notifyAlreadyHasPermissions(Object receiver, int requestCode, String... perms) {
        int[] grantResults = new int[perms.length];
        Arrays.fill(grantResults, PackageManager.PERMISSION_GRANTED);
        onRequestPermissionsResult(requestCode, perms, grantResults, receiver);
    }
}
