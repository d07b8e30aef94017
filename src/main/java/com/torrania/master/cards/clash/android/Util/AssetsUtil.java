/*
 * Gives static access to the app's packaged assets: opening and reading them, checking whether one
 * exists, and copying single files or whole asset folders to disk. init must run first, since
 * every method uses the stored AssetManager and the async copy posts through the handler that init
 * creates. copyStreamingAssetsAsync copies a fixed list of assets on a new thread. After each step
 * it posts a message whose handler passes the step name to Unity's Launcher object through
 * OnCopyStreamingAssetsAsync. The handler holds its callback weakly, but the callback also sits in
 * a static field, so it stays reachable.
 */
package com.torrania.master.cards.clash.android.Util;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.unity3d.player.UnityPlayer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

public class AssetsUtil
{
    /**
     * Null until init is called; every asset method dereferences it, so calling one earlier
     * throws.
     */
    private static AssetManager _assetManager;

    public static void init(AssetManager manager) {
        _assetManager = manager;
        // The handler comes from Handler's no-argument constructor, so it binds to the Looper of
        // the thread that calls init and its messages are handled on that thread; calling init
        // from a thread with no Looper throws.
        _handler = new WeakRefHandler(CopyFromseStreamingAssetsAsyncCallBack);
    }

    /**
     * Returns null rather than throwing when the asset cannot be opened; the caller owns the
     * returned stream and must close it.
     */
    public static InputStream openFile(String fileName)
    {
        try {
            return _assetManager.open(fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * An existing destination file is left untouched and still reported as success, so a copy
     * already on disk is never refreshed. The copy is written beside the destination first and
     * moved into place once complete. Returns false when the asset cannot be opened, on
     * IOException, or when the finished copy cannot be moved into place.
     */
    public static boolean copyFileFromAssets(String srcFileName, String dstFileName)
    {
        try
        {
            LogUtil.d("copyFileFromAssets", "srcFilePath:"+srcFileName+";  dstFilePath:"+dstFileName);

            File olbFile = new File(dstFileName);
            if (!olbFile.exists())
            {
                InputStream assetsFileStream = openFile(srcFileName);
                if (assetsFileStream == null)
                {
                    return false;
                }
                File tmpFile = new File(dstFileName + ".tmp");
                try
                {
                    // FileOutputStream truncates any .tmp file left behind by an earlier failed
                    // run, so the temporary copy always starts empty.
                    FileOutputStream fos = new FileOutputStream(tmpFile);
                    try
                    {
                        byte[] buffer = new byte[1024];
                        int count;
                        // Copies in 1024-byte chunks until read returns -1 at the end of the
                        // asset.
                        while ((count = assetsFileStream.read(buffer)) != -1)
                        {
                            fos.write(buffer, 0, count);
                        }
                        fos.flush();
                    }
                    finally
                    {
                        // Both streams are closed even if a read or write throws; the IOException
                        // then reaches the outer catch, so the method returns false and no rename
                        // happens.
                        fos.close();
                    }
                }
                finally
                {
                    assetsFileStream.close();
                }
                return tmpFile.renameTo(olbFile);
            }
            else
            {
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads the whole asset into a buffer sized by available(), repeating reads until it is full.
     * Any failure gives an empty array, never null.
     */
    public static byte[] readFileBytesFromAssets(String filePath) {
        try
        {
            InputStream assetsFileStream = _assetManager.open(filePath);
            // available() is taken as the full asset size; the loop stops when the buffer is full
            // or the stream ends, and a stream that ends early leaves the tail of the buffer
            // zero-filled.
            int length = assetsFileStream.available();
            byte[] buf = new byte[length];
            int offset = 0;
            int count;
            while (offset < length && (count = assetsFileStream.read(buf, offset, length - offset)) != -1)
            {
                offset += count;
            }
            assetsFileStream.close();
            return buf;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return new byte[0];
    }

    public static String readFileFromAssets(String filePath) {
        // Decodes with the platform default charset; a failed read gives the empty string.
        return new String(readFileBytesFromAssets(filePath));
    }

    /**
     * Recurses over an asset path: AssetManager.list returns the children of a folder and an empty
     * array for a file, so a non-empty listing is handled as a folder and an empty one as a file.
     * For example, "core" holding "a.txt" creates dstFilePath/core, then copies core/a.txt to
     * dstFilePath/core/a.txt. Existing files are kept, as in copyFileFromAssets, and IOExceptions
     * are only printed.
     */
    public static void copyDirFromAssets(String resFilePath, String dstFilePath)
    {

        try
        {
            String[] resFiles = _assetManager.list(resFilePath);
            LogUtil.d("++++ copyDirFromAssets", "resFilePath:"+resFilePath+"; dstFilePath:"+dstFilePath);
            String resFileName="";
            // The last path segment names the destination entry: "core/ui" gives "ui", and a path
            // with no separator is used whole.
            if(!resFilePath.contains("/")) {
                resFileName=resFilePath;
            }
            else {
                resFileName = resFilePath.substring(resFilePath.lastIndexOf(File.separator) + 1);
            }

            LogUtil.d("copyDirFromAssets", "--- resFileName:"+resFileName + "; subItems:"+resFiles.length);

            if (resFiles.length > 0)
            {
                String subDstFilePath = dstFilePath + File.separator + resFileName;


                LogUtil.d("copyDirFromAssets", "--- subDstFilePath:"+subDstFilePath);

                File oldfile = new File(subDstFilePath);
                // mkdirs also creates any missing parent folders of the destination.
                if (!oldfile.exists()) {
                    oldfile.mkdirs();
                }

                for (String fileName : resFiles) {
                    LogUtil.d("copyDirFromAssets", "。。。 fileName:"+fileName);
                    // Each child is reached by its full asset path, while its destination is the
                    // folder just created, so the tree is mirrored level by level.
                    copyDirFromAssets(resFilePath + File.separator + fileName , subDstFilePath);
                }
            }
            else
            {
                copyFileFromAssets(resFilePath, dstFilePath + File.separator + resFileName);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits at the last separator and lists the parent folder for an exact name match:
     * "data/a.json" lists "data" and looks for "a.json". A path with no separator, or with one
     * only at index 0, lists the asset root. A failed listing gives false.
     */
    public static boolean isFileExist_Assets(String filePath)
    {
        try {
            String path="";
            String name="";
            if(filePath.indexOf(File.separator) > 0)
            {
                path = filePath.substring(0, filePath.lastIndexOf(File.separator));
                name = filePath.substring(filePath.lastIndexOf(File.separator) + 1);
            }
            else
            {
                name=filePath;
            }
            String[] files = _assetManager.list(path);
            for(String file: files)
            {
                LogUtil.d("AssetUtil",file);
                if(file.equals(name))
                {
                    LogUtil.d("AssetUtil",name + " is Exist!");
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Encodes the bitmap as PNG, which is lossless, so the quality argument 100 has no effect.
     * synchronized makes calls from different threads run one at a time.
     */
    public static synchronized byte[] BitmapToByte(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            stream.flush();
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // ByteArrayOutputStream ignores close(), so compress still writes into it after the flush
        // and close above.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }
    
    private static Handler _handler;
    /**
     * Held in a static field, so the weak reference inside WeakRefHandler cannot be cleared while
     * this class is loaded.
     */
    private static Handler.Callback CopyFromseStreamingAssetsAsyncCallBack = new Handler.Callback()
	{
        @Override
    	public boolean handleMessage(Message msg) 
        {
        	copyStreamingAssetsAsyncHandler(msg);
            return true;
        }
	};

	private static void copyStreamingAssetsAsyncHandler(Message msg) {
    	LogUtil.d("AssetUtil", "copyStreamingAssetsAsyncHandler");
    	// Only what == 1 is forwarded; obj carries the step name, such as "core" or "error".
    	if (msg.what == 1) {
           UnityPlayer.UnitySendMessage("Launcher", "OnCopyStreamingAssetsAsync", (String)msg.obj);
    	}
	}
	
	/**
	 * Returns at once; the copy runs on a new thread and Unity gets one message per step, in the
	 * order manifest, core, xframework, localservices, games. If an exception escapes a step, it
	 * gets "error" instead. Each step's message is sent once its copy call returns, whatever that
	 * call reported, because the boolean results are not inspected and copyDirFromAssets prints
	 * its own IOExceptions. Existing files are never overwritten.
	 */
	public static void copyStreamingAssetsAsync(String srcGenPath, String dstGenPath) {
		LogUtil.d("AssetUtil","copyStreamingAssetsAsync srcGenPath:"+srcGenPath);
		LogUtil.d("AssetUtil","copyStreamingAssetsAsync dstGenPath:"+dstGenPath);
	    // Ensures a trailing separator so names can be appended directly: "/data/files" becomes
	    // "/data/files/", and the manifest lands at "/data/files/Android.manifest".
	    if(dstGenPath.endsWith(File.separator) == false)
	    {
	    	dstGenPath += File.separator;
	    }
	    
	    LogUtil.d("AssetUtil","copyStreamingAssetsAsync finalDstGenPath:"+dstGenPath);
	    // Copied into a final local so the anonymous Runnable can capture it.
	    final String finalDstGenPath=dstGenPath;
		Thread t = new Thread(new Runnable() {
			public void run() {
				try {
        			LogUtil.d("AssetUtil","copyStreamingAssetsAsync Start");

        			String Android = finalDstGenPath+"Android";
        			String AndroidManifest = finalDstGenPath+"Android.manifest";
        			AssetsUtil.copyFileFromAssets("Android", Android);
                	AssetsUtil.copyFileFromAssets("Android.manifest", AndroidManifest);
                    // Both single files are copied before the one "manifest" message is sent.
                    Message msgManifest = _handler.obtainMessage();
                    msgManifest.what = 1;
                    msgManifest.obj = "manifest";
                    _handler.sendMessage(msgManifest);
        			LogUtil.d("AssetUtil","copyStreamingAssetsAsync Android success");

        			// Each folder is mirrored under the destination, so "core" ends up at
        			// finalDstGenPath + "core".
        			AssetsUtil.copyDirFromAssets("core", finalDstGenPath);
        			Message msgCore = _handler.obtainMessage();
        			msgCore.what = 1;
        			msgCore.obj = "core";
        			_handler.sendMessage(msgCore);        			
        			LogUtil.d("AssetUtil","copyStreamingAssetsAsync core success");

        			AssetsUtil.copyDirFromAssets("xframework", finalDstGenPath);
        			Message msgHall = _handler.obtainMessage();
        			msgHall.what = 1;
        			msgHall.obj = "xframework";
        			_handler.sendMessage(msgHall);        			
        			LogUtil.d("AssetUtil","copyStreamingAssetsAsync xframework success");

        			AssetsUtil.copyDirFromAssets("localservices", finalDstGenPath);
        			Message msgLocalServices = _handler.obtainMessage();
        			msgLocalServices.what = 1;
        			msgLocalServices.obj = "localservices";
        			_handler.sendMessage(msgLocalServices);        			
        			LogUtil.d("AssetUtil","copyStreamingAssetsAsync localservices success");

        			AssetsUtil.copyDirFromAssets("games", finalDstGenPath);
        			Message msgGames = _handler.obtainMessage();
        			msgGames.what = 1;
        			msgGames.obj = "games";
        			_handler.sendMessage(msgGames);        			
        			LogUtil.d("AssetUtil","copyStreamingAssetsAsync games success");

        		} catch(Exception e) {
        			e.printStackTrace();
        			
        			// A failure skips the remaining steps; Unity receives "error" after whatever
        			// step messages were already sent.
        			Message msgGames = _handler.obtainMessage();
        			msgGames.what = 1;
        			msgGames.obj = "error";
        			_handler.sendMessage(msgGames);        			
        			LogUtil.d("AssetUtil","copyStreamingAssetsAsync error");
        		}
			}
		});
		t.start();
		LogUtil.d("AssetUtil","copyStreamingAssetsAsync thread start");
	}
	
    /**
     * Forwards each message to a weakly held callback and drops the message if the callback has
     * been collected.
     */
    private static class WeakRefHandler extends Handler 
    {
        private final WeakReference<Handler.Callback> mWeakReference;

        public WeakRefHandler(Handler.Callback callback) 
        {
            mWeakReference = new WeakReference<Handler.Callback>(callback);
        }
        
        @Override
        public void handleMessage(Message msg) {
            if (mWeakReference != null && mWeakReference.get() != null) {
                mWeakReference.get().handleMessage(msg);
            }
        }
    }
}
