/*
 * Declares group lookups and group changes. Create, rename, quit, add-member and delete-member
 * operations report back through a ChatTransportListener typed with GroupInfo rather than by
 * return value. Factory.create builds the default implementation.
 */
package com.raldarel.kchat.core.manager.api;

import com.raldarel.kchat.core.manager.api.impl.GroupApiImpl;
import com.raldarel.kchat.core.model.GroupInfo;
import com.raldarel.kchat.core.model.IGroup;
import com.raldarel.kchat.core.transport.ChatTransportListener;

import io.reactivex.subjects.Subject;

import java.util.List;

public interface GroupApi extends BaseApi{

    /**
     * The subject is raw, so its element type is not checked at compile time.
     */
    Subject getGroupSubject();

    IGroup queryGroup(String channelId, int channelType);

    List<IGroup> queryGroupList();

    void createGroup(String name, List<Long> userIds,final ChatTransportListener<GroupInfo> listener);

    void renameGroup(String groupId, String name,final  ChatTransportListener<GroupInfo> listener);

    void quitGroup(String groupChannelId,final  ChatTransportListener<GroupInfo> listener);

    void addMembers(String groupName, String channelId, List<Long> userIds,final ChatTransportListener<GroupInfo> listener);

    void deleteMembers(String groupName, String channelId,
                       List<Long> userIds,final ChatTransportListener<GroupInfo> listener);

    class Factory{
        /**
         * Each call builds a new GroupApiImpl instance.
         */
        public static GroupApi create(){
            return new GroupApiImpl();
        }
    }

}
