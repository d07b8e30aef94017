/*
 * Runs picture capture and gallery flows for an activity through a fragment with no UI. The static
 * starters attach a fresh instance and check camera or storage permission with EasyPermissions. If
 * permission is held, they launch the camera or picker from the fragment; otherwise they request
 * it. Results come back to onActivityResult, which routes them by request code. The profile flow
 * (TAKE_PICTURE, Crop.REQUEST_PICK) goes through a square crop sized from the fragment arguments.
 * The chat flow skips cropping, corrects EXIF rotation when needed, and reports the URI with its
 * pixel size.
 */
package com.raldarel.chatui.picture.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.raldarel.chat.common.dot.DotManager;
import com.raldarel.chat.common.dot.service.model.DotParam;
import com.raldarel.chat.components.R;
import com.raldarel.chatui.picture.utils.IntentUtils;
import com.raldarel.chatui.picture.utils.PictureNotifyHelper;
import com.raldarel.chatui.picture.utils.Utils;
import com.soundcloud.android.crop.Crop;
import com.soundcloud.android.crop.CropUtil;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Added without a container, so it exists only to receive permission and activity results; each
 * result path ends in a PictureNotifyHelper callback and removes the fragment.
 */
public class PictureFragment extends Fragment
    implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

  public static final String TAG = "PictureFragment";

  /**
   * Every starter passes this same tag to replaceFragment, so a new request removes any fragment
   * left over from an earlier one.
   */
  private static final String FRAGMENT_TAG = "picture_sdk_fragment";

  /**
   * onActivityResult dispatches on these codes, so they must stay distinct from Crop.REQUEST_PICK,
   * Crop.REQUEST_CROP and 9163.
   */
  private static final int TAKE_PICTURE = 62000;

  /**
   * The four permission codes carry two choices: chat versus profile decides which denial callback
   * fires, and camera versus storage decides the text of the settings dialog.
   */
  private static final int CAMERA_PERMISSION_REQUEST_CODE = 50001;

  private static final int STORAGE_PERMISSION_REQUEST_CODE = 50002;

  private static final int CHAT_CAMERA_PERMISSION_REQUEST_CODE = 50003;

  private static final int CHAT_STORAGE_PERMISSION_REQUEST_CODE = 50004;

  private static final int TAKE_CHAT_PICTURE = 62001;

  private static String[] CAMERA_PERMISSION = {
    Manifest.permission.CAMERA
  };

  private static String[] STORAGE_PERMISSION = {
    Manifest.permission.WRITE_EXTERNAL_STORAGE
  };

  /**
   * Fallback crop size, used only when the fragment has no arguments; instances built by
   * newInstance always carry both sizes.
   */
  private static final int WIDTH = 128;

  private static final int HEIGHT = 128;

  private static final String ARGS_WIDTH = "args_width";

  private static final String ARGS_HEIGHT = "args_height";

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    // Gated by Log.isLoggable so the string building is skipped unless debug logging is enabled
    // for this tag.
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "onRequestPermissionsResult requestCode: "
          + requestCode
          + ", \npermissions: "
          + Arrays.toString(permissions)
          + ", \ngrantResults: "
          + Arrays.toString(grantResults));
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // EasyPermissions turns the raw result into calls to onPermissionsGranted or
    // onPermissionsDenied below.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  @Override
  public void onPermissionsGranted(int requestCode, List<String> perms) {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "onPermissionsGranted requestCode: " + requestCode
          + ", perms:" + Arrays.toString(perms.toArray()));
    }
    // Only removes the fragment; no camera or picker is launched here, so a new start call is
    // needed after the grant.
    getFragmentManager().beginTransaction().remove(this).commit();
  }

  @Override public void onPermissionsDenied(int requestCode, List<String> perms) {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "onPermissionsDenied requestCode: " + requestCode
          + ", perms:" + Arrays.toString(perms.toArray()));
    }
    // Codes outside the four listed send no denial notification, though the fragment is still
    // removed.
    if (requestCode == CAMERA_PERMISSION_REQUEST_CODE || requestCode == STORAGE_PERMISSION_REQUEST_CODE) {
      PictureNotifyHelper.notifyPermissionDenied();
    } else if (requestCode == CHAT_CAMERA_PERMISSION_REQUEST_CODE || requestCode == CHAT_STORAGE_PERMISSION_REQUEST_CODE) {
      PictureNotifyHelper.notifyChatPermissionDenied();
    }

    // commit only schedules the removal, so the fragment can still host the settings dialog built
    // below.
    getFragmentManager().beginTransaction().remove(this).commit();
    // The dialog pointing to app settings appears only when a permission was permanently denied;
    // camera codes pick the camera tip, and any other code gets the storage tip.
    if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
      int id
          = (requestCode == CAMERA_PERMISSION_REQUEST_CODE || requestCode == CHAT_CAMERA_PERMISSION_REQUEST_CODE)
          ? R.string.camera_permission_tip : R.string.store_permission_tip;
      new AppSettingsDialog.Builder(this).setTitle(R.string.permission_tip)
          .setRationale(id)
          .setPositiveButton(R.string.setting_tip)
          .build()
          .show();
    }
  }

  /**
   * Rationale choices are only logged; the outcome reaches onPermissionsGranted or
   * onPermissionsDenied.
   */
  @Override public void onRationaleAccepted(int requestCode) {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "onRationaleAccepted requestCode:" + requestCode);
    }
  }

  @Override public void onRationaleDenied(int requestCode) {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "onRationaleDenied requestCode:" + requestCode);
    }
  }

  /**
   * Profile capture and pick results go to the cropping step, crop results go to final delivery,
   * and chat results are delivered without a crop.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == TAKE_PICTURE
        || requestCode == Crop.REQUEST_PICK) {
      onPictureActivityResult(requestCode, resultCode, data);
    } else if (requestCode == Crop.REQUEST_CROP) {
      onCropPictureActivityResult(requestCode, resultCode, data);
    } else if (requestCode == TAKE_CHAT_PICTURE
        || requestCode == 9163) { // request code used for the chat gallery pick
      onChatPictureActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Camera results take the URI from IntentUtils.getChatPictureUri; gallery results take it from
   * the returned intent.
   */
  private void onChatPictureActivityResult(int requestCode, int resultCode, Intent data) {
    try {
      if (resultCode == Activity.RESULT_OK) {
        Uri pictureUri = null;
        if (requestCode == TAKE_CHAT_PICTURE) {
          pictureUri = IntentUtils.getChatPictureUri(getActivity());
        } else if (data != null) {
          pictureUri = data.getData();
        }
        // A null URI is recorded and then thrown, so the catch at the end sends the error
        // notification and removes the fragment.
        if (pictureUri == null) {
          DotParam param = new DotParam(6, TAG, "Picture uri is null", null);
          DotManager.Companion.getInstance().dot(param);
          throw new IllegalArgumentException("Picture uri is null");
        }

        if (pictureUri != null) {
          // A rotation of zero means the picture can be reported as is, using its original URI and
          // decoded bounds.
          final int rotateDegree = CropUtil.getExifRotation(getActivity(), getActivity().getContentResolver(), pictureUri);

          if (rotateDegree == 0) {
            BitmapFactory.Options options
                = CropUtil.getPictureOptions(pictureUri, getActivity().getContentResolver());
            // Null options mean the size could not be read, which is reported as an error instead
            // of a success.
            if (options != null) {
              PictureNotifyHelper.notifyChatPictureSuccess(pictureUri, options.outWidth, options.outHeight);
              getFragmentManager().beginTransaction().remove(this).commit();
              DotParam param = new DotParam(6, TAG, "Picture send success", null);
              DotManager.Companion.getInstance().dot(param);
            } else {
              PictureNotifyHelper.notifyChatPictureError();
              getFragmentManager().beginTransaction().remove(this).commit();
            }
          } else {
            // Rotated pictures are decoded and rewritten away from the caller's thread. The
            // descriptor is opened here and closed only by the UI runnable after the result is
            // reported.
            final ContentResolver contentResolver = getActivity().getContentResolver();
            if (contentResolver != null) {
              final ParcelFileDescriptor parcelFileDescriptor = contentResolver.openFileDescriptor(pictureUri, "r");
              if (parcelFileDescriptor != null) {
                // Rotate the picture off the main thread, then report back on the UI thread
                final Activity activity = getActivity();
                // The activity captured just above is used by the thread and the runnable, instead
                // of calling getActivity() again later.
                new Thread() {
                  @Override public void run() {
                    File picture = null;
                    try {
                      // Any Throwable from decoding or rotating, including running out of memory
                      // on a large picture, leaves picture null, which the runnable reports as an
                      // error.
                      Bitmap orientationBitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
                      picture = Utils.toturn(activity, orientationBitmap,
                          rotateDegree);
                    } catch (Throwable t) {
                      Log.e(TAG, "rotate picture err:", t);
                    }
                    final File resultPicture = picture;

                    activity.runOnUiThread(new Runnable() {
                      @Override
                      public void run() {
                        // Success requires that the file returned by Utils.toturn exists. Its size
                        // is read from that file, so for example a 4000x3000 source written out
                        // rotated by 90 degrees reports 3000x4000.
                        if(resultPicture != null && resultPicture.exists()) {
                          BitmapFactory.Options options
                              = CropUtil.getPictureOptions(Uri.fromFile(resultPicture), contentResolver);
                          if (options != null) {
                            PictureNotifyHelper.notifyChatPictureSuccess(Uri.fromFile(resultPicture), options.outWidth, options.outHeight);
                            // The runnable may run after the fragment is detached, so it uses the
                            // null-checked removeFromManager instead of getFragmentManager()
                            // directly.
                            removeFromManager();
                            DotParam param = new DotParam(6, TAG, "Picture send success", null);
                            DotManager.Companion.getInstance().dot(param);
                          } else {
                            PictureNotifyHelper.notifyChatPictureError();
                            removeFromManager();
                          }
                        } else {
                          PictureNotifyHelper.notifyChatPictureError();
                          removeFromManager();
                          DotParam param = new DotParam(6, TAG, "resultPicture 不存在", null);
                          DotManager.Companion.getInstance().dot(param);
                        }
                        // Reached after every outcome of the rotation; a failure to close is
                        // ignored because the result has already been delivered.
                        if (parcelFileDescriptor != null) {
                          try {
                            parcelFileDescriptor.close();
                          } catch (IOException e) {
                            // Ignore
                          }
                        }
                      }
                    });
                  }
                }.start();
              } else {
                // No descriptor means nothing to decode, so the flow ends with an error.
                PictureNotifyHelper.notifyChatPictureError();
                getFragmentManager().beginTransaction().remove(this).commit();
                DotParam param = new DotParam(6, TAG, "parcelFileDescriptor 为null", null);
                DotManager.Companion.getInstance().dot(param);
              }
            } else {
              PictureNotifyHelper.notifyChatPictureError();
              getFragmentManager().beginTransaction().remove(this).commit();
              DotParam param = new DotParam(6, TAG, "contentResolver 为null", null);
              DotManager.Companion.getInstance().dot(param);
            }

          }

        } else {
          PictureNotifyHelper.notifyChatPictureError();
          getFragmentManager().beginTransaction().remove(this).commit();
          DotParam param = new DotParam(6, TAG, "pictureUri 为null", null);
          DotManager.Companion.getInstance().dot(param);
        }
      } else if (resultCode == Activity.RESULT_CANCELED) {
        // A cancelled capture or pick gets its own callback; any other non-OK result code is
        // treated as an error.
        PictureNotifyHelper.notifyChatPictureCancel();
        getFragmentManager().beginTransaction().remove(this).commit();
      } else {
        PictureNotifyHelper.notifyChatPictureError();
        getFragmentManager().beginTransaction().remove(this).commit();
      }
    } catch (Exception e) {
      // Any exception on this path, including the null-URI case above, ends the flow with an
      // error, removal, and a record that includes the stack trace.
      Log.e(TAG, "onTakePictureActivityResult err:", e);
      PictureNotifyHelper.notifyChatPictureError();
      getFragmentManager().beginTransaction().remove(this).commit();
      DotParam param = new DotParam(6, TAG, "onTakePictureActivityResult err:", Log.getStackTraceString(e));
      DotManager.Companion.getInstance().dot(param);
    }
  }

  /**
   * Used from the asynchronous rotation path, where getFragmentManager() can be null once the
   * fragment is detached.
   */
  private void removeFromManager() {
    FragmentManager fragmentManager = getFragmentManager();
    if (fragmentManager != null) {
      fragmentManager.beginTransaction().remove(this).commit();
    }
  }

  /**
   * On success, this does not remove the fragment; it starts a crop whose result returns here as
   * Crop.REQUEST_CROP.
   */
  private void onPictureActivityResult(int requestCode, int resultCode, Intent data) {
    try {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "onPictureActivityResult requestCode: "
            + requestCode
            + ", resultCode: "
            + resultCode);
      }

      if (resultCode == Activity.RESULT_OK) {
        Uri pictureUri = null;
        if (requestCode == TAKE_PICTURE) {
          pictureUri = IntentUtils.getPictureUri(getActivity());
        } else if (data != null) {
          pictureUri = data.getData();
        }
        if (pictureUri == null) {
          throw new IllegalArgumentException("Picture uri is null");
        }

        Uri destination = IntentUtils.getCropUri(getActivity());

        // Bundle.getInt returns 0 for a missing key, so a bundle missing either size would replace
        // the 128 defaults with 0.
        int width = WIDTH;
        int height = HEIGHT;
        if (getArguments() != null) {
          width = getArguments().getInt(ARGS_WIDTH);
          height = getArguments().getInt(ARGS_HEIGHT);
        }
        // Passing this fragment to start makes the crop result arrive in this fragment's
        // onActivityResult.
        Crop.of(pictureUri, destination).withMaxSize(width, height).asSquare().start(getActivity(),
            this);
      } else if (resultCode == Activity.RESULT_CANCELED) {
        PictureNotifyHelper.notifyPictureCancel();
        getFragmentManager().beginTransaction().remove(this).commit();
      } else {
        PictureNotifyHelper.notifyPictureError();
        getFragmentManager().beginTransaction().remove(this).commit();
      }
    } catch (Exception e) {
      Log.e(TAG, "onTakePictureActivityResult err:", e);
      PictureNotifyHelper.notifyPictureError();
      getFragmentManager().beginTransaction().remove(this).commit();
    }
  }

  /**
   * Called with the crop result; the fragment is removed afterwards on every outcome, including
   * exceptions.
   */
  private void onCropPictureActivityResult(int requestCode, int resultCode, Intent data) {
    try {
      if (resultCode == Activity.RESULT_OK) {
        if (data == null) throw new IllegalArgumentException("Data is null.");

        // Reports the cropped picture as a file path taken from the output URI of the crop.
        PictureNotifyHelper.notifyPictureSuccess(Crop.getOutput(data).getPath());
      } else if (resultCode == Activity.RESULT_CANCELED) {
        PictureNotifyHelper.notifyPictureCancel();
      } else {
        PictureNotifyHelper.notifyPictureError();
      }
    } catch (Exception e) {
      Log.e(TAG, "onCropPictureActivityResult err:", e);
      PictureNotifyHelper.notifyPictureError();
    }
    getFragmentManager().beginTransaction().remove(this).commit();
  }

  /**
   * The sizes are stored as arguments, so onPictureActivityResult can read them when the result
   * arrives.
   */
  public static Fragment newInstance(int width, int height) {
    Fragment fragment = new PictureFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(ARGS_WIDTH, width);
    bundle.putInt(ARGS_HEIGHT, height);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Runs the pending transactions immediately so the new fragment is attached before the caller
   * uses it to start an activity or request permissions. commitAllowingStateLoss lets this run
   * even after the activity state has been saved.
   */
  private static Fragment replaceFragment(final Activity activity, String tag, int width,
      int height) {
    FragmentManager fragmentManager = activity.getFragmentManager();
    Fragment fragment = fragmentManager.findFragmentByTag(tag);
    if (fragment != null) {
      fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
    }
    fragment = newInstance(width, height);
    fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    fragmentManager.executePendingTransactions();
    return fragment;
  }

  /**
   * Profile camera flow: the result comes back as TAKE_PICTURE and then goes through cropping.
   */
  public static void startChoosePictureFromCamera(Activity activity, int width, int height,
      String rationale) {
    Fragment fragment = replaceFragment(activity, FRAGMENT_TAG, width, height);

    if (EasyPermissions.hasPermissions(activity, CAMERA_PERMISSION)) {
      fragment.startActivityForResult(IntentUtils.getCameraIntent(activity), TAKE_PICTURE);
    } else {
      EasyPermissions.requestPermissions(fragment, rationale, CAMERA_PERMISSION_REQUEST_CODE,
          CAMERA_PERMISSION);
    }
  }

  public static void startChoosePictureFromPick(Activity activity, int width, int height,
      String rationale) {
    Fragment fragment = replaceFragment(activity, FRAGMENT_TAG, width, height);

    // Above API level 28 the storage permission is not checked, and the picker opens directly.
    if ((EasyPermissions.hasPermissions(activity, STORAGE_PERMISSION))
        || (Build.VERSION.SDK_INT > Build.VERSION_CODES.P)) {
      // Uses the Crop library's own pick request code, which onActivityResult sends to the
      // cropping path.
      Crop.pickImage(activity, fragment);
    } else {
      EasyPermissions.requestPermissions(fragment, rationale, STORAGE_PERMISSION_REQUEST_CODE,
          STORAGE_PERMISSION);
    }
  }

  /**
   * The 0x0 size is never read, because chat results are not cropped.
   */
  public static void startChooseChatPictureFromCamera(Activity activity, String rationale) {
    Fragment fragment = replaceFragment(activity, FRAGMENT_TAG, 0, 0);

    if (EasyPermissions.hasPermissions(activity, CAMERA_PERMISSION)) {
      fragment.startActivityForResult(IntentUtils.getChatCameraIntent(activity), TAKE_CHAT_PICTURE);
    } else {
      EasyPermissions.requestPermissions(fragment, rationale, CHAT_CAMERA_PERMISSION_REQUEST_CODE,
          CAMERA_PERMISSION);
    }
  }

  public static void startChooseChatPictureFromPick(Activity activity, String rationale) {
    Fragment fragment = replaceFragment(activity, FRAGMENT_TAG, 0, 0);

    if ((EasyPermissions.hasPermissions(activity, STORAGE_PERMISSION))
        || (Build.VERSION.SDK_INT > Build.VERSION_CODES.P)) {
      // This request code must match the one tested in onActivityResult, or the chat pick result
      // would be dropped.
      Crop.pickImage(activity, fragment, 9163);
    } else {
      EasyPermissions.requestPermissions(fragment, rationale, CHAT_STORAGE_PERMISSION_REQUEST_CODE,
          STORAGE_PERMISSION);
    }
  }
}
