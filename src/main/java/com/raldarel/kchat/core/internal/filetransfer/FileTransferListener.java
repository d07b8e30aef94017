/*
 * Callbacks for transfer progress, for completion with a file path, and for failure with a
 * message.
 */
package com.raldarel.kchat.core.internal.filetransfer;

public interface FileTransferListener {
    void onTransferProgress(long total, long progress);
    void onTransferComplete(String filePath, String extra);
    void onTransferError(String errorMsg, String extra);
}
