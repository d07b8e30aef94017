/*
 * Process-wide cache of chat channels and the configuration that shapes them: configs per channel
 * type, exclusive groups of channel types, display extras per type and mute times per user.
 * Channels live in a map keyed by channel id, and adding one attaches the config registered for
 * its type, so configs should be loaded through addChannelTypeConfigs before channels of that type
 * arrive. An exclusive group keeps one recorded channel id: adding a channel evicts the channel
 * last recorded for its group, and removing a channel frees its group's slot. Most state is
 * guarded by one lock object, and because Java monitors are reentrant, public methods call one
 * another while holding it.
 */
package com.raldarel.kchat.core.manager;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.collection.LongSparseArray;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.event.ChatEventManager;
import com.raldarel.kchat.core.model.ChannelBase;
import com.raldarel.kchat.core.model.ChannelExtra;
import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.ChannelTypeConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelManager {

    private static final String TAG = "ChannelManager";

    //channel type config
    private final SparseArray<ChannelTypeConfig> mChannelTypeConfigs;
    /**
     * Exclusive group number to the configs of the channel types in that group, keyed by channel
     * type; only groups above zero are stored.
     */
    private final SparseArray<SparseArray<ChannelTypeConfig>> mExclusiveGroup;
    //channel id for exclusive
    private final SparseArray<String> mChannelIdByExclusiveGroup;

    /**
     * Cached channels keyed by channel id; every read and write of this map happens under mLock.
     */
    private final Map<String, ChannelInfo> mChannel;

    //channelType cache
    private final SparseArray<ChannelExtra> mChannelExtra;

    /**
     * Mute time per user id, merged by addUserMuteTimes and emptied by destroy.
     */
    private final LongSparseArray<Long> mUserMuteTimes;
    private final Object mLock;

    /**
     * Holder class: the JVM creates the singleton on the first getInstance call, and class
     * initialization runs that creation once even with concurrent callers.
     */
    private static class Instance{
        public static final ChannelManager instance = new ChannelManager();
    }

    public static ChannelManager getInstance() {
        return Instance.instance;
    }

    private ChannelManager() {
        mChannelTypeConfigs = new SparseArray<>();
        mExclusiveGroup = new SparseArray<>();
        mChannelIdByExclusiveGroup = new SparseArray<>();
        mChannel = new HashMap<>();
        mChannelExtra = new SparseArray<>();
        mUserMuteTimes = new LongSparseArray<>();
        mLock = new Object();
    }

    /**
     * Merges entries into the cache, overwriting any existing time for the same uid; null input is
     * ignored.
     */
    public void addUserMuteTimes(LongSparseArray<Long> userMuteTimes) {
        if(userMuteTimes == null)
            return;
        synchronized (mLock) {
            for(int i = 0, size = userMuteTimes.size(); i < size; i++) {
                mUserMuteTimes.put(userMuteTimes.keyAt(i), userMuteTimes.valueAt(i));
            }
        }
    }

    /**
     * Returns null when no time is known for uid.
     */
    public Long getUserMuteTime(long uid) {
        synchronized (mLock) {
            return mUserMuteTimes.get(uid);
        }
    }

    /**
     * configs must be non-null. Each config is stored by channel type, replacing an earlier one,
     * and configs with an exclusive group above zero are also indexed by group; channels already
     * cached keep the config object they were given when added.
     */
    public void addChannelTypeConfigs(SparseArray<ChannelTypeConfig> configs) {
        synchronized (mLock) {
            for (int i = 0, size = configs.size(); i < size; i++) {
                int key = configs.keyAt(i);
                ChannelTypeConfig value = configs.get(key);
                mChannelTypeConfigs.put(key, value);
                if (value.getExclusiveGroup() > 0) {
                    addExclusiveGroup(value);
                }
            }
        }
    }

    /**
     * Called only with mLock held; creates the per-group array on first use.
     */
    private void addExclusiveGroup(ChannelTypeConfig value) {
        int group = value.getExclusiveGroup();
        SparseArray<ChannelTypeConfig> configs = mExclusiveGroup.get(group);
        if (configs == null) {
            configs =  new SparseArray<>();
            mExclusiveGroup.put(group, configs);
        }
        configs.put(value.getChannelType(), value);
    }


    public ChannelTypeConfig getTypeConfig(int channelType){
        synchronized (mLock) {
            return mChannelTypeConfigs.get(channelType);
        }
    }

    /**
     * Returns the internal array itself, not a copy, so callers see later additions; a group of
     * zero or below yields null.
     */
    public SparseArray<ChannelTypeConfig> getTypeConfigsByExclusiveGroup(int group) {
        synchronized (mLock) {
            if (group <= 0) {
                return null;
            }
            return mExclusiveGroup.get(group);
        }
    }

    /**
     * 不需要通知回调
     */
    public void setChannelExtra(ChannelBase channel) {
        // Extras with neither an icon id nor a background id are skipped, leaving any earlier
        // extra for that type in place.
        if (channel != null && channel.getExtra() != null) {
            ChannelExtra extra = channel.getExtra();
            if (TextUtils.isEmpty(extra.getIconId()) && TextUtils.isEmpty(extra.getBackgroundId())) {
                return;
            }

            mChannelExtra.put(channel.getChannelType(), channel.getExtra());
        }
    }

    /**
     * Null when no extra was cached for the type.
     */
    public ChannelExtra getChannelExtra(int channelType) {
        return mChannelExtra.get(channelType, null);
    }

    /**
     * Returns false only for null or empty input; null elements are skipped by addChannel and the
     * result is still true.
     */
    public boolean addChannels(List<ChannelInfo> channels) {
        if (channels == null || channels.isEmpty()) {
            return false;
        }

        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "addChannels addChannels size: " + channels.size() + ", \n channels:" + Arrays.asList(channels).toString());
        }

        synchronized (mLock) {
            for (ChannelInfo cur : channels) {
                addChannel(cur);
            }
            return true;
        }
    }

    /**
     * Takes mLock again, which works when called from addChannels or getChannelOrCreate because
     * Java monitors are reentrant.
     */
    private boolean addChannel(ChannelInfo channel) {
        if (channel == null) {
            return false;
        }
        synchronized (mLock) {
            addChannelWithLock(channel);
        }

        return true;
    }

    private void addChannelWithLock(ChannelInfo channel) {
        // A type with no registered config leaves the channel's config null and takes group 0, so
        // exclusive handling is skipped.
        ChannelTypeConfig channelTypeConfig = getTypeConfig(channel.getChannelType());
        channel.setChannelTypeConfig(getTypeConfig(channel.getChannelType()));
        //互斥处理
        int group = channelTypeConfig != null ? channelTypeConfig.getExclusiveGroup() : 0;
        // Example: group 2 records "a"; adding "b" of a group-2 type removes "a" from the map and
        // records "b". When the recorded id equals the incoming one, the old object is removed
        // first, so the put below stores the new object instead of cloning into it.
        if (group > 0) {
            String exChannelId = mChannelIdByExclusiveGroup.get(group);
            if (!TextUtils.isEmpty(exChannelId)) {
                mChannel.remove(exChannelId);
            }
            //保存
            mChannelIdByExclusiveGroup.put(group, channel.getChannelId());
        }

        // An existing channel with the same id stays in the map and is updated through
        // clone(channel), so the map keeps that existing instance.
        ChannelInfo old = mChannel.get(channel.getChannelId());
        if (old == null) {
            mChannel.put(channel.getChannelId(), channel);
        } else {
            old.clone(channel);
        }
    }

    /**
     * An empty id returns null without locking; a miss is logged at error level only when debug
     * logging is on.
     */
    public ChannelInfo getChannel(String channelId){
        if (TextUtils.isEmpty(channelId)) {
            return null;
        }

        ChannelInfo channel;
        synchronized (mLock) {
            channel = mChannel.get(channelId);
        }

        if (channel == null && SDKLog.isDebugLoggable()) {
            SDKLog.e(TAG, "getChannel for channelId: " + channelId + " no match channel!");
        }
        return channel;
    }

    /**
     * @return ChannelInfo or null.
     */
    private ChannelInfo removeChannel(final String channelId) {
        ChannelInfo removeChannel ;
        synchronized (mLock) {
            removeChannel = mChannel.remove(channelId);

            // Frees the exclusive-group slot of the removed channel's group, whichever id that
            // slot currently records.
            if (removeChannel != null && removeChannel.getChannelTypeConfig() != null) {
                //互斥处理
                int group = removeChannel.getChannelTypeConfig().getExclusiveGroup();
                if (group > 0) {
                    mChannelIdByExclusiveGroup.remove(group);
                }
            }
        }

        if (removeChannel == null && SDKLog.isDebugLoggable()) {
            SDKLog.e(TAG, "removeChannel channelId: " + channelId + ", no match channel!");
        }
        return removeChannel;
    }

    private int size() {
        synchronized (mLock) {
            return mChannel.size();
        }
    }

    /**
     * Clears channels, type configs, exclusive groups and mute times; cached extras in
     * mChannelExtra are not cleared.
     */
    public void destroy(){
        synchronized (mLock) {
            mChannel.clear();
            mChannelIdByExclusiveGroup.clear();
            mChannelTypeConfigs.clear();
            mExclusiveGroup.clear();
            mUserMuteTimes.clear();
        }
    }

    /**
     * Lookup and creation happen under one hold of the lock, so concurrent callers for the same id
     * get the same object; a created channel gets the config registered for channelType, if any.
     */
    public ChannelInfo getChannelOrCreate(String channelId, int channelType) {
        synchronized (mLock) {
            ChannelInfo channel = getChannel(channelId);
            if (channel == null) {
                channel = new ChannelInfo(channelId, channelType);
                addChannel(channel);
            }
            return channel;
        }
    }

    /**
     * Delete channel conversation
     */
    public ChannelInfo deleteChannel(String channelId) {
        // The removed channel, or null when none matched, is passed to onChannelDelete.
        ChannelInfo channel = removeChannel(channelId);
        ChatEventManager.Companion.getInstance().onChannelDelete(channel);
        return channel;
    }

    /**
     * Batch delete channel conversations
     */
    public void deleteChannels(List<String> channelIds) {
        // Unlike deleteChannel, no delete event is dispatched for these ids.
        if(channelIds == null || channelIds.isEmpty())
            return;

        synchronized (mLock) {
            for (String channelId : channelIds) {
                removeChannel(channelId);
            }
        }
    }

    /**
     * Clear channel message   data
     */
    public void clearMessage(ChannelInfo channelInfo) {
        // Clears the channel's message collection in place, outside mLock and without any event.
        channelInfo.getMessage().clear();
    }

    public List<ChannelInfo> getChannels() {
        // size() is read before the lock is taken, so it serves only as an initial capacity; the
        // returned list is a copy the caller can modify without affecting the cache.
        List<ChannelInfo> channelInfos = new ArrayList<>(size());
        synchronized (mLock) {
            channelInfos.addAll(mChannel.values());
        }
        return channelInfos;
    }

    /**
     * True when the channel's type is in the configured new-message channel list, and false when
     * that list is null, empty or lacks the type. Example: a list of [1, 3] gives true for type 3
     * and false for type 2.
     */
    public static boolean isChannelNotifyLastMsgEnable(ChannelInfo channel) {
        // stays enabled if the config cannot be read
        boolean enable = true;
        try {
            List<Integer> channels =
                    ChatManager.getInstance().getConfigManager().getConfig().getNewMessageChannel();
            if (channels != null && channels.size() != 0
                    && channels.contains(channel.getChannelType())) {
                return enable;
            }
            enable = false;
        } catch (Exception e) {}
        return enable;
    }
}
