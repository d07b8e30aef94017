package com.raldarel.chat.common.core.transport.proto

/**
 * Description：The data package connect with interface
 */
interface ChatPackage<T> {

    /**
     * @return : The only identification message
     */
    val id: String

    /**
     * @return : Message business type, such as action message, the message or other
     */
    val cmd: String

    /**
     * @return : The data body
     */
    val payload: T

}
