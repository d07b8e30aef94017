package com.raldarel.chat.common.core.transport.proto;

/**
 * Description： The unpack adapter
 */
public interface ChatPackageUnPack<T> {

    /**
     * Unpack, the package data into the specific model connect
     *
     * @param data
     * @return
     */
    ChatPackage unpack(T data);

}
