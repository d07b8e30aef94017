/*
 * Groups group operations behind one GroupApi instance made by its factory when the manager is
 * built. Reads are wrapped in RxJava Singles that query the API when subscribed. Changes such as
 * create, rename, add or remove members and quit are forwarded unchanged, with results delivered
 * through a ChatTransportListener callback.
 */
package com.raldarel.kchat.core.manager;

import android.util.Pair;

import com.raldarel.kchat.core.manager.api.GroupApi;
import com.raldarel.kchat.core.model.GroupInfo;
import com.raldarel.kchat.core.model.IGroup;
import com.raldarel.kchat.core.transport.ChatTransportListener;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.subjects.Subject;

import java.util.List;

/**
 * @describe 群组相关管理器，负责群组相关功能。
 * 提供对应的 API 获取数据和发送处理数据
 */

public class GroupManager {
    private final GroupApi mApi;

    /**
     * Package-private, so only code in this package can create a manager and its API instance.
     */
    GroupManager() {
        mApi = GroupApi.Factory.create();
    }

    public GroupApi getApi() {
        return mApi;
    }

    public boolean isCurrentCreator(long channelId) {
        // The answer comes from the ChatManager singleton's friend manager, treating the id as a
        // friend id, not from group data.
        return ChatManager.getInstance().getFriendManager().isCurrentFriend(channelId);
    }

    public Subject<Pair<String, GroupInfo>> getGroupSubject(){
        return mApi.getGroupSubject();
    }

    public Single<List<IGroup>> querySingleGroupList() {
        // Lazy: the API is queried only when subscribed, on the subscriber's thread, and again for
        // every subscription; an exception thrown inside subscribe reaches onError.
        return Single.create(new SingleOnSubscribe<List<IGroup>>() {
            @Override
            public void subscribe(SingleEmitter<List<IGroup>> emitter) {
                List<IGroup> list = mApi.queryGroupList();
                emitter.onSuccess(list);
            }
        });
    }

    public Single<IGroup> querySingleGroup(String parentGroupId, int channelType) {
        return Single.create(new SingleOnSubscribe<IGroup>() {
            @Override
            public void subscribe(SingleEmitter<IGroup> emitter) {
                IGroup group = mApi.queryGroup(parentGroupId, channelType);
                // With RxJava 2's emitter, a null group is delivered to the subscriber as an error
                // rather than a success.
                emitter.onSuccess(group);
            }
        });
    }

    /**
     * 创建群组
     *
     * @param groupName     群组名字
     * @param memberIdList  初始群组成员的ID列表
     * @param groupCallback 结果回调
     */
    public void createGroup(String groupName, List<Long> memberIdList, ChatTransportListener<GroupInfo> groupCallback) {
        // Returns at once; success or failure arrives only through the callback.
        mApi.createGroup(groupName, memberIdList, groupCallback);
    }

    public void renameGroup(String groupId, String groupName, ChatTransportListener<GroupInfo> groupCallback) {
        mApi.renameGroup(groupId, groupName, groupCallback);
    }

    public void addMembers(String groupName, String groupId, List<Long> memberIds, ChatTransportListener<GroupInfo> groupCallback) {
        mApi.addMembers(groupName, groupId, memberIds, groupCallback);
    }

    public void deleteMembers(String groupName, String groupId, List<Long> memberIds, ChatTransportListener<GroupInfo> groupCallback) {
        mApi.deleteMembers(groupName, groupId, memberIds, groupCallback);
    }

    public void quitGroup(String groupId, ChatTransportListener<GroupInfo> chatTransportListener) {
        mApi.quitGroup(groupId, chatTransportListener);
    }

}
