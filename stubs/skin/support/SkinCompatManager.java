/*
 * Stand-in for skin.support.SkinCompatManager of Android-skin-support (ximsfei), in the form of the
 * fork this project was built against (getResources() returning the skin resource accessor).
 * Neither the library nor the fork is served by a registry.
 */
package skin.support;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import skin.support.app.SkinLayoutInflater;
import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

/**
 * Process-wide skin manager. Loader strategies, registered by type, load a skin package in the
 * background and install it in {@link #getResources()}; on success every registered
 * {@link SkinCompatSupportable} re-applies its skinned attributes. Layout inflaters registered
 * here turn plain layout tags into skinnable views (see skin.support.app.SkinCompatDelegate).
 */
public class SkinCompatManager {
    private static final String TAG = "SkinCompatManager";

    private static volatile SkinCompatManager sInstance;

    private final Object mLock = new Object();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final SparseArray<SkinLoaderStrategy> mStrategyMap = new SparseArray<>();
    private final List<SkinLayoutInflater> mInflaters = new ArrayList<>();
    private final Set<SkinCompatSupportable> mObservers =
            Collections.newSetFromMap(new WeakHashMap<SkinCompatSupportable, Boolean>());
    private final SkinCompatResources mResources = new SkinCompatResources();

    private volatile Context mAppContext;
    private volatile String mCurSkinName = "";
    private boolean mSkinStatusBarColorEnable = true;
    private boolean mSkinWindowBackgroundEnable = true;
    private boolean mSkinAllActivityEnable = true;

    /**
     * Creates the manager, if needed, and gives it the application context that skin loading uses.
     */
    public static SkinCompatManager init(Context context) {
        SkinCompatManager manager = getInstance();
        manager.mAppContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        return manager;
    }

    public static SkinCompatManager getInstance() {
        if (sInstance == null) {
            synchronized (SkinCompatManager.class) {
                if (sInstance == null) {
                    sInstance = new SkinCompatManager();
                }
            }
        }
        return sInstance;
    }

    private SkinCompatManager() {
    }

    /**
     * The context given to init, or else the process' Application.
     */
    public Context getContext() {
        if (mAppContext == null) {
            mAppContext = currentApplication();
        }
        return mAppContext;
    }

    /**
     * Registers a loader under its type; a later strategy of the same type replaces it.
     */
    public SkinCompatManager addStrategy(SkinLoaderStrategy strategy) {
        synchronized (mLock) {
            mStrategyMap.put(strategy.getType(), strategy);
        }
        return this;
    }

    /**
     * Adds an inflater; inflaters are asked in the order they were added.
     */
    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        synchronized (mLock) {
            mInflaters.add(inflater);
        }
        return this;
    }

    public List<SkinLayoutInflater> getInflaters() {
        synchronized (mLock) {
            return new ArrayList<>(mInflaters);
        }
    }

    public SkinCompatManager setSkinStatusBarColorEnable(boolean enable) {
        mSkinStatusBarColorEnable = enable;
        return this;
    }

    public boolean isSkinStatusBarColorEnable() {
        return mSkinStatusBarColorEnable;
    }

    public SkinCompatManager setSkinWindowBackgroundEnable(boolean enable) {
        mSkinWindowBackgroundEnable = enable;
        return this;
    }

    public boolean isSkinWindowBackgroundEnable() {
        return mSkinWindowBackgroundEnable;
    }

    public SkinCompatManager setSkinAllActivityEnable(boolean enable) {
        mSkinAllActivityEnable = enable;
        return this;
    }

    public boolean isSkinAllActivityEnable() {
        return mSkinAllActivityEnable;
    }

    /**
     * The accessor through which skinnable views read colours, drawables and dimensions: values of
     * the loaded skin where it has them, the app's own otherwise.
     */
    public SkinCompatResources getResources() {
        return mResources;
    }

    /**
     * Name of the loaded skin; empty for the default (app) skin.
     */
    public String getCurSkinName() {
        return mCurSkinName;
    }

    /**
     * Loads a skin with the strategy registered under this type. The strategy runs on a worker
     * thread; the listener's onSuccess or onFailed and the re-skinning of views run on the main
     * thread. A failed load leaves the app's own resources in use.
     */
    public void loadSkin(final String skinName, final SkinLoaderListener listener, int strategy) {
        final SkinLoaderStrategy loaderStrategy;
        synchronized (mLock) {
            loaderStrategy = mStrategyMap.get(strategy);
        }
        if (listener != null) {
            listener.onStart();
        }
        if (loaderStrategy == null) {
            onLoadFailed(listener, "No skin loader strategy of type " + strategy);
            return;
        }
        final Context context = getContext();
        if (context == null) {
            onLoadFailed(listener, "SkinCompatManager has no context");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String loadedName = null;
                String error = null;
                try {
                    loadedName = loaderStrategy.loadSkinInBackground(context, skinName);
                } catch (Throwable e) {
                    Log.e(TAG, "loadSkin " + skinName + " failed", e);
                    error = e.getMessage();
                }
                final String result = loadedName;
                final String errorMessage = error != null ? error : "Skin load failed: " + skinName;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            onLoadFailed(listener, errorMessage);
                            return;
                        }
                        mCurSkinName = result;
                        notifyUpdateSkin();
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }
                });
            }
        }, "skin-load").start();
    }

    private void onLoadFailed(final SkinLoaderListener listener, final String errorMessage) {
        mResources.reset();
        mCurSkinName = "";
        if (listener == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.onFailed(errorMessage);
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailed(errorMessage);
                }
            });
        }
    }

    /**
     * Registers a view (or helper) to be re-skinned after each skin load. Held weakly.
     */
    public void addObserver(SkinCompatSupportable observer) {
        synchronized (mObservers) {
            mObservers.add(observer);
        }
    }

    public void deleteObserver(SkinCompatSupportable observer) {
        synchronized (mObservers) {
            mObservers.remove(observer);
        }
    }

    /**
     * Calls applySkin on every registered observer, on the main thread.
     */
    public void notifyUpdateSkin() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    notifyUpdateSkin();
                }
            });
            return;
        }
        List<SkinCompatSupportable> observers;
        synchronized (mObservers) {
            observers = new ArrayList<>(mObservers);
        }
        for (SkinCompatSupportable observer : observers) {
            observer.applySkin();
        }
    }

    /**
     * The process' Application, read through ActivityThread, for when init was never called.
     */
    @SuppressLint("PrivateApi")
    private static Context currentApplication() {
        try {
            Object application = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return application instanceof Application ? (Application) application : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.w(TAG, "no application context", e);
            return null;
        }
    }

    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    /**
     * A way of loading a skin package, chosen by its type in loadSkin.
     */
    public interface SkinLoaderStrategy {
        /**
         * Runs on a worker thread: loads the skin and installs it with
         * SkinCompatManager.getInstance().getResources().setupSkin(...).
         *
         * @return the loaded skin's name, or null when it could not be loaded
         */
        String loadSkinInBackground(Context context, String skinName);

        /**
         * The type loadSkin selects this strategy by.
         */
        int getType();
    }
}
