package com.raldarel.chat.common.core.transport.proto;

/**
 * Description：The data package connect with interface
 */
public interface ChatPackage<T> {

    /**
     * @return : The only identification message
     */
    String getId();

    /**
     * @return : Message business type, such as action message, the message or other
     */
    String getCmd();

    /**
     * @return : The data body
     */
    T getPayload();

}
