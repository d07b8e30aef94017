/*
 * Implements every FileTransferListener callback as a no-op, so subclasses override only the
 * events they need.
 */
package com.raldarel.kchat.core.internal.filetransfer;

public class FileTransferAdapter implements FileTransferListener {
    @Override
    public void onTransferProgress(long total, long progress) {

    }

    @Override
    public void onTransferComplete(String filePath, String extra) {

    }

    @Override
    public void onTransferError(String errorMsg, String extra) {

    }
}
