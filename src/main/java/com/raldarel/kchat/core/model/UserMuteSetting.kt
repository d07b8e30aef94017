/*
 * Holds a user's local and server mute state; clear resets both to null.
 */
package com.raldarel.kchat.core.model

class UserMuteSetting {

    var localMute: UserLocalMute? = null
    var serverMute: UserServerMute? = null
    fun clear(){
        localMute = null
        serverMute = null
    }
}
