/*
 * Hosts the Unity player full screen and relays Android lifecycle, input, configuration and
 * activity results to it and to SDKAPI. onCreate reads the launch URI into AndroidManager,
 * overlays a splash image and runs AndroidManager.init. It then relays any push-launch extra and
 * starts Remote Config and the push SDK. Camera and gallery pictures come back through
 * onActivityResult. There, camera shots are recompressed on a single background thread, and file
 * paths reach game scripts through AndroidManager.broadcastLuaMessage. _currentPhotoPath is shared
 * by the capture request, the result handler and the UI-thread callback.
 */
package com.torrania.master.cards.clash.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torrania.master.cards.clash.android.Util.AssetsUtil;
import com.torrania.master.cards.clash.android.Util.LogUtil;
import com.torrania.master.cards.clash.android.common.AndroidManager;
import com.torrania.master.cards.clash.android.sdk.AFSdk;
import com.alritra.gamesdk.api.SDKAPI;
import com.alritra.growsdk.params.FirebaseParams;
import com.alritra.pushbase.PushLifeCycle;
import com.alritra.pushbase.PushSDKManager;
import com.alritra.pushbase.callback.PushMessageCallback;
import com.alritra.pushbase.params.PushEnum;
import com.alritra.pushbase.params.PushParams;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class UnityPlayerAARActivity extends Activity {

    /**
     * Remote Config keys that double as Analytics event names: each key whose boolean is true is
     * logged once as an event with the same name.
     */
    public static final String REMOTE_CONFIG_PREDICT_VIP = "prediction_VIP";
    public static final String REMOTE_CONFIG_PREDICT_SPEND = "prediction_spend";
    public static final String REMOTE_CONFIG_PREDICT_SPENDTOP2 = "prediction_spendtop2";

    protected UnityPlayer mUnityPlayer;
    /**
     * One worker thread, so image compressions run off the UI thread one at a time, in submission
     * order.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();

    private static final String TAG = "UnityPlayerAARActivity";
    /**
     * Request codes that let onActivityResult tell camera results from gallery results.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1551;
    private static final int REQUEST_SELECT_SINGLE_PICTURE = 1552;
    /**
     * Path of the latest camera file. It is set before the camera opens, swapped for the
     * compressed copy after a successful result, and reset to empty on cancel.
     */
    String _currentPhotoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d (" TEXAS Java UnityPlayerAARActivity", "onCreate");
        // The no-title feature has to be requested before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Read before AndroidManager.init, so the starthost value and any openlog setting are
        // already stored when init runs. An empty result leaves the intercept URL unset.
        String uriStr = getStartUri();
        if (!uriStr.isEmpty()) {
            AndroidManager.setInterceptUrl(uriStr);
        }
        AssetsUtil.init(getAssets());

        // The Unity view becomes the whole content view and takes focus so that key events reach
        // it.
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        try {
            // The splash image sits over the Unity view until hideSplashView removes it. Any
            // failure here is only printed, and startup continues.
            splashView_ = new ImageView(mUnityPlayer.currentActivity);
            splashView_.setImageResource(R.drawable.splashview);
            splashView_.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mUnityPlayer.addView(splashView_);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AndroidManager.init(this, savedInstanceState);

        // Handles a push click that launched the activity, after AndroidManager has been
        // initialised.
        checkExtraData();

        GetRemoteConfig();



        FirebaseParams params = new FirebaseParams("YOUR_FIREBASE_PROJECT_ID");
        // Push identifiers come from string resources, and push logging follows
        // LogUtil.canShowLog.
        PushParams pushParams = new PushParams.builder()
                .withLogEnable(LogUtil.canShowLog())
                .withClientId(getResources().getString(R.string.ty_clientId))
                .withGameId(getResources().getString(R.string.ty_gameId))
                .withCloudId(getResources().getString(R.string.ty_cloudId))
                .withAppId(getResources().getString(R.string.ty_appId))
                .withProject(getResources().getString(R.string.ty_projectId))
                .withPushChannelParams(params)
                .withPush(PushEnum.FIREBASE)
                .build();
        PushSDKManager.getInstance().init(this, pushParams);
        // Both callbacks are empty, so received and clicked push messages get no handling here.
        PushSDKManager.getInstance().setMessageHanlder(new PushMessageCallback() {
            @Override
            public void onMessageReceive(PushEnum pushEnum, String s) {

            }
            @Override
            public void onMessageClick(PushEnum pushEnum, String s) {

            }

        });
        PushLifeCycle.getIns().onCreate(this);

        SetWindowLayoutInDisplayCutoutMode(this);
        if (getWindow() != null) {
            // A jump-cut rotation animation makes the window swap orientation without the rotating
            // transition. onConfigurationChanged applies the same settings again.
            getWindow().setWindowAnimations(android.R.style.Animation);
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.rotationAnimation = WindowManager.LayoutParams.ROTATION_ANIMATION_JUMPCUT;
            getWindow().setAttributes(layoutParams);
        }
    }
    private void SetWindowLayoutInDisplayCutoutMode(Activity activity) {
        boolean isEmulator = AndroidManager.runOnEmulator();
        // Only on real devices at API 28 or higher is content allowed to extend into the display
        // cutout along the short edges.
        if (!isEmulator && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final WindowManager.LayoutParams attributes =
                    activity.getWindow().getAttributes();

            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(attributes);
        }
    }

    private void GetRemoteConfig()
    {
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Defaults come from an XML resource; fetchAndActivate then fetches and activates server
        // values in one task.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        Task<Boolean> fetchAndActivate = mFirebaseRemoteConfig.fetchAndActivate();
        // The listener is tied to this activity, and nothing is logged if the fetch fails. On
        // success the three flags are checked independently, so zero to three events may be
        // logged.
        fetchAndActivate.addOnCompleteListener(this, task -> {
            if (task.isSuccessful()) {
                if (mFirebaseRemoteConfig.getBoolean(REMOTE_CONFIG_PREDICT_VIP))
                {
                    FirebaseAnalytics.getInstance(this).logEvent(REMOTE_CONFIG_PREDICT_VIP,new Bundle());
                }

                if (mFirebaseRemoteConfig.getBoolean(REMOTE_CONFIG_PREDICT_SPEND))
                {
                    FirebaseAnalytics.getInstance(this).logEvent(REMOTE_CONFIG_PREDICT_SPEND,new Bundle());
                }

                if (mFirebaseRemoteConfig.getBoolean(REMOTE_CONFIG_PREDICT_SPENDTOP2))
                {
                    FirebaseAnalytics.getInstance(this).logEvent(REMOTE_CONFIG_PREDICT_SPENDTOP2,new Bundle());
                }
            }
        });
    }


    /**
     * Set in onCreate and cleared to null when hideSplashView's removal runs.
     */
    private ImageView splashView_ = null;

    /**
     * Can be called from any thread: the null check runs on the caller's thread, while the removal
     * and the clearing of the field are posted to the UI thread.
     */
    public void hideSplashView() {

        try
        {
            if (splashView_ == null) {
                return;
            }
            mUnityPlayer.currentActivity.runOnUiThread(() -> {
                mUnityPlayer.removeView(splashView_);
                splashView_ = null;
            });
        }catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Forwards the push id in the startByPush extra to the clickNoticeID method of Unity's
     * Launcher object. It then removes the extra, so later calls from onNewIntent, onRestart or
     * onRequestPermissionsResult do not send the same id again.
     */
    public void checkExtraData() {
        LogUtil.d(TAG, "checkExtraData");
        Intent intent = getIntent();
        if (intent.hasExtra("startByPush")) {
            String clickNoticeID = intent.getStringExtra("startByPush");
            UnityPlayer.UnitySendMessage("Launcher", "clickNoticeID", clickNoticeID);
            intent.removeExtra("startByPush");
        }
    }

    /**
     * Returns only the starthost query value, or empty when there is no data URI, the parameter is
     * absent or anything throws. For ?starthost=abc&openlog=1 it returns abc and passes 1 to
     * AndroidManager.setOpenLog.
     */
    public String getStartUri() {
        String result =  "";
        try
        {
            Intent intent = getIntent();
            Uri uri = intent.getData();
            if (uri == null) {
                Log.d("getStartUri", "no start Uri");
                return result;
            }
            Log.d("getStartUri", "start Uri:" + uri.toString());
            String scheme = uri.getScheme();
            Log.d("getStartUri", "scheme: " + scheme);
            String host = uri.getHost();
            Log.d("getStartUri", "host: " + host);
            JSONObject object = new JSONObject();
            object.put("scheme", scheme);
            object.put("host", host);

            String startHost = "";
            if (!Objects.equals(uri.getQueryParameter("starthost"), null)) {
                startHost = uri.getQueryParameter("starthost");
                Log.d("getStartUri", "starthost:" + startHost);
            }
            // openlog is forwarded on its own, even when starthost is missing.
            if (!Objects.equals(uri.getQueryParameter("openlog"), null)) {
                String openlog = uri.getQueryParameter("openlog");
                Log.d("getStartUri", "openlog:" + openlog);
                AndroidManager.setOpenLog(openlog);
            }
            if (startHost.length() > 0) {
                object.put("starthost", startHost);
            }


            result = startHost;
            LogUtil.d("getStartUri", "startUri: " + result);

        } catch (Exception e) {
            LogUtil.d("getStartUri", "ERROR ERROR");
            e.printStackTrace();
            result = "";
        }

        return result;
    }

      private String base64String(byte[] message) {
        // 使用 Base64 解码字节数组
        byte[] decoded = Base64.decode(message, Base64.NO_WRAP);
        // 将字节数组转换为字符串
        return new String(decoded);
    }
    /**
     * Returns the string stored under extra in getIntent()'s extras, or empty when there is none.
     * The intent argument is only checked for null.
     */
    public String getPushExtraData(Intent intent) {
        String value = "";
        if (intent == null) {
            return value;
        } else {
            Bundle extras = getIntent().getExtras();
            if (extras != null && !extras.isEmpty() && extras.containsKey("extra")) {
                value = extras.getString("extra");
                return value;
            }
            return value;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replacing the stored intent first lets checkExtraData, which reads getIntent(), see the
        // new intent's extras.
        setIntent(intent);
        SDKAPI.getIns().onNewIntent(intent);
        PushLifeCycle.getIns().onNewIntent(intent);
        checkExtraData();
    }

    @Override protected void onDestroy ()
    {
        // The Unity player is torn down before the framework's onDestroy, and SDKAPI is notified
        // last.
        mUnityPlayer.destroy();
        super.onDestroy();
        SDKAPI.getIns().onActivityDestroy(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unity pauses and resumes along with the activity, and SDKAPI is notified after each.
        mUnityPlayer.pause();
        SDKAPI.getIns().onActivityPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
        SDKAPI.getIns().onActivityResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        SDKAPI.getIns().onActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKAPI.getIns().onActivityStop(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the running-critical trim level frees Unity memory; other levels just go to the
        // framework.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getWindow() != null) {
            getWindow().setWindowAnimations(android.R.style.Animation);
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.rotationAnimation = WindowManager.LayoutParams.ROTATION_ANIMATION_JUMPCUT;
            getWindow().setAttributes(layoutParams);
        }
        // Unity gets the new configuration first. Launcher.OrientationChanged then receives the
        // orientation constant as text, for example 2 for landscape.
        mUnityPlayer.configurationChanged(newConfig);

        LogUtil.d(TAG, "onConfigurationChanged, newOrientation:" + newConfig.orientation);
        UnityPlayer.UnitySendMessage("Launcher", "OrientationChanged", "" + newConfig.orientation);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // ACTION_MULTIPLE events go straight to Unity. All other key events take the normal
        // dispatch path, which reaches onKeyDown and onKeyUp below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        SDKAPI.getIns().onActivityRestart(this);

        // 处理返回时的Push逻辑
        checkExtraData();
    }

    // 选择单张图片
    public void SelectSinglePicture() {
        // Below Android 13 the MediaStore image list is opened with ACTION_PICK; from 13 on, the
        // system photo picker is used. Both report under REQUEST_SELECT_SINGLE_PICTURE.
        if (AndroidManager.getOsVersion() < Build.VERSION_CODES.TIRAMISU) {
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_SELECT_SINGLE_PICTURE);
        } else {
            Intent intent = new Intent(android.provider.MediaStore.ACTION_PICK_IMAGES);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_SELECT_SINGLE_PICTURE);
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                getExternalFilesDir( Environment.DIRECTORY_PICTURES)      /* directory */
        );
    }

    /**
     * Does nothing if no app can handle image capture. If the empty target file cannot be created,
     * the camera is not opened and _currentPhotoPath keeps its previous value.
     */
    public void OpenCamaraTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
                _currentPhotoPath = photoFile.getAbsolutePath();
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The camera app writes into the file through a content URI from the named
                // FileProvider authority. onActivityResult reads back the absolute path stored
                // above.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.torrania.master.cards.clash.android.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
            }
        }
    }
    /**
     * Decodes once for bounds only, then again downsampled. For 4000x3000, scaleX and scaleY are
     * both 5; BitmapFactory rounds inSampleSize down to a power of two, 4, giving 1000x750. A
     * width under 800 or a height under 600 makes the sample 0, which BitmapFactory treats as 1,
     * so the image is decoded at full size. The result is saved at JPEG quality 85 to a new file,
     * and the original is left for the caller.
     */
    public File compressImage(File originalFile) throws IOException {
        // 获取图片的原始尺寸
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(originalFile.getAbsolutePath(), options);
        int width_tmp = options.outWidth;
        int height_tmp = options.outHeight;
        int scaleX = width_tmp / 800;
        int scaleY = height_tmp / 600;
        int scale_tmp = Math.min(scaleX, scaleY);
        // 重新设置 BitmapFactory.Options 参数，进行图片压缩
        options.inJustDecodeBounds = false;
        options.inSampleSize = scale_tmp;
        options.inMutable = true;

        // 解码原始图片
        Bitmap originalBitmap = null;
        try {
            // An out-of-memory decode is printed and leaves the bitmap null, which becomes the
            // IOException below.
            originalBitmap = BitmapFactory.decodeFile(originalFile.getAbsolutePath(), options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        if (originalBitmap == null) {
            throw new IOException("Failed to decode image: " + originalFile.getAbsolutePath());
        }

        File compressedFile = null;
        // 质量压缩
        compressedFile = createImageFile();
        FileOutputStream outputStream = new FileOutputStream(compressedFile);
        boolean compressed = false;
        try {
            compressed = originalBitmap.compress(Bitmap.CompressFormat.JPEG, 85, outputStream);
        } finally {
            outputStream.close();
            if (!compressed) {
                compressedFile.delete();
            }
        }

        originalBitmap.recycle();
        if (!compressed) {
            throw new IOException("Failed to compress image");
        }
        return compressedFile;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result first goes to SDKAPI and the Facebook callback manager. The handled flag is
        // only logged, so the request-code checks below still run.
        SDKAPI.getIns().onActivityResult(requestCode, resultCode, data);
        LogUtil.d(TAG, "onActivityResult facebookSdk");

        boolean handled = AndroidManager.facebookSdk.getCallbackManager().onActivityResult(requestCode, resultCode, data);
        LogUtil.d(TAG, "onActivityResult handled:" + handled);

        if (requestCode == REQUEST_IMAGE_CAPTURE) {
            if (resultCode == RESULT_OK) {
                LogUtil.d(TAG, "Open Camara Get One Picture:" + _currentPhotoPath);
                // The path is copied so the background task works on this result's file even if a
                // newer capture replaces the field.
                final String photoPath = _currentPhotoPath;
                executorService.submit(() -> {
                    try {
                        File file = new File(photoPath);
                        File compressedImage = compressImage(file);
                        final String compressedPath = compressedImage.getAbsolutePath();

                        // 使用UI线程传递消息
                        runOnUiThread(() -> {
                            // The field is updated only if no newer capture has replaced it
                            // meanwhile; the compressed path is broadcast as Camara_Picture either
                            // way.
                            if (Objects.equals(_currentPhotoPath, photoPath)) {
                                _currentPhotoPath = compressedPath;
                            }
                            AndroidManager.broadcastLuaMessage("Camara_Picture", compressedPath);
                        });

                        // The uncompressed original is deleted after the broadcast is posted. On a
                        // compression error it is kept and nothing is broadcast.
                        file.delete();
                    } catch (IOException e) {
                        LogUtil.d(TAG, "Error compressing image: " + e.getMessage());
                    }
                });
            } else {
                // On cancel or failure the camera may leave behind the empty file from
                // createImageFile, so it is deleted before the field is cleared.
                if (_currentPhotoPath != null) {
                    File file = new File(_currentPhotoPath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                _currentPhotoPath = "";
                LogUtil.d(TAG, "Open Camara Get One Picture, No Op");
            }
        } else if (requestCode == REQUEST_SELECT_SINGLE_PICTURE) {
            if (resultCode == RESULT_OK && data != null) {
                Uri selectedImage = data.getData();
                // The picked URI is queried for its DATA column. picturePath stays null when the
                // cursor is null, the column is absent or there are no rows, and that null is
                // still broadcast as PhotoAlbum_Picture.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                String picturePath = null;
                if (cursor != null) {
                    try {
                        int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        if (columnIndex >= 0 && cursor.moveToFirst()) {
                            picturePath = cursor.getString(columnIndex);
                        }
                    } finally {
                        cursor.close();
                    }
                }
                LogUtil.d(TAG, "Select One Picture, path:" + picturePath);
                AndroidManager.broadcastLuaMessage("PhotoAlbum_Picture", picturePath);
            } else {
                LogUtil.d(TAG, "Select One Picture, No Select Any Picture:");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String permissions[], final int[] grantResults) {
        switch (requestCode) {
            // For code 100, AFSdk starts only if the first requested permission was granted. Every
            // other request code re-runs checkExtraData.
            case 100:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 上报广告
                    AFSdk.init(this);
                }
                break;
            default:
                checkExtraData();
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SDKAPI.getIns().onBackPressed(this);
    }

    @Override public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        // Back-key releases are consumed to match onKeyDown; all other keys go to Unity.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        return true;
        return mUnityPlayer.injectEvent(event);
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // Back presses are consumed without calling super and reported to Unity's Launcher
            // object as clickSystemBack with argument 1.
            UnityPlayer.UnitySendMessage("Launcher", "clickSystemBack", "1");
            return true;
        }
        return mUnityPlayer.injectEvent(event);
    }
    @Override public boolean onTouchEvent(MotionEvent event)
    {
        // Touch events go to Unity, whose return value reports whether they were handled.
        return mUnityPlayer.injectEvent(event);
    }

    @Override public boolean onGenericMotionEvent(MotionEvent event)
    {
        // Joystick, mouse and other generic motion events are injected into Unity the same way.
        return mUnityPlayer.injectEvent(event);
    }
}
