/*
 * Process-wide entry point that builds and owns the chat subsystems: storage, conversation, group
 * and friend managers, persistence, file transfer, translation, the operation APIs, message
 * sending, alliance data, configuration, transport and send filtering. Everything except the chat
 * operation API is created eagerly in the private constructor. The channel and user operation
 * APIs, the message sender and the transport share one executor from TaskManager. init wires
 * storage and transport for a given app and user, destroy tears down the filter, channel API,
 * transport and storage for a user, and the remaining managers live as long as the singleton.
 */
package com.raldarel.kchat.core.manager;

import android.content.Context;

import com.raldarel.kchat.core.ChatDBFilterImpl;
import com.raldarel.kchat.core.IStoreService;
import com.raldarel.kchat.core.StoreServiceImpl;
import com.raldarel.kchat.core.config.ConfigManger;
import com.raldarel.kchat.core.dot.ChatDotManager;
import com.raldarel.kchat.core.internal.api.ChannelOperationApi;
import com.raldarel.kchat.core.internal.api.ChatOperationApi;
import com.raldarel.kchat.core.internal.api.UserOperationApi;
import com.raldarel.kchat.core.internal.api.impl.ChannelOperationApiImpl;
import com.raldarel.kchat.core.internal.api.impl.ChatOperationApiImpl;
import com.raldarel.kchat.core.internal.api.impl.UserOperationApiImpl;
import com.raldarel.kchat.core.internal.filetransfer.FileTransferManager;
import com.raldarel.kchat.core.persistence.Persistence;
import com.raldarel.kchat.core.persistence.PersistenceManager;
import com.raldarel.kchat.core.sender.MessageSender;
import com.raldarel.kchat.core.sender.SendFilter;
import com.raldarel.kchat.core.task.TaskManager;
import com.raldarel.kchat.core.translate.TranslateManager;
import com.raldarel.kchat.core.transport.ChatTransportManager;

import java.util.concurrent.Executor;

public class ChatManager {

    private static final String TAG = "ChatApiManager";

    /**
     * The holder class defers creating the instance, and every manager its constructor builds,
     * until the first getInstance call.
     */
    private static class Instance{
        public static final ChatManager instance = new ChatManager();
    }

    public static ChatManager getInstance() {
        return ChatManager.Instance.instance;
    }

    private final IStoreService storeService;

    private final Executor executor;
    private final ConversationManager conversationManager;
    private final GroupManager groupManager;
    private final FriendManager friendManager;
    private final PersistenceManager persistenceManager;
    private final FileTransferManager fileTransferManager;
    private final ChatDotManager chatDotManager;
    private TranslateManager translateManager;

    private final ChannelOperationApi channelOpApi;
    private ChatOperationApi chatOpApi;
    private final UserOperationApi userOpApi;
    private MessageSender messageSender;
    private AllianceManager allianceManager;
    private final ConfigManger configManger;

    private final ChatTransportManager transportManager;

    private final SendFilter sendFilter;

    private ChatManager() {
        storeService = new StoreServiceImpl();

        // A single executor, handed below to the channel and user operation APIs, the message
        // sender and the transport manager.
        executor = TaskManager.INSTANCE.getChatHandlerTask();

        conversationManager = new ConversationManager();
        groupManager = new GroupManager();
        friendManager = new FriendManager();
        persistenceManager = new PersistenceManager();

        fileTransferManager = new FileTransferManager();
        chatDotManager = new ChatDotManager();
        translateManager = new TranslateManager();

        channelOpApi = new ChannelOperationApiImpl(executor);
        userOpApi = new UserOperationApiImpl(executor);

        messageSender = new MessageSender(executor);
        allianceManager = new AllianceManager();

        configManger = new ConfigManger();

        transportManager = new ChatTransportManager(executor);

        sendFilter = new SendFilter();
    }

    /**
     * Initialize,must be called.
     */
    public void init(final Context context, long appId, long uid){
        //Initialization database and other services
        storeService.init(context, appId, uid);
        // Order matters here: the store is initialized for this app and user first, then given its
        // DB filter, and only then does the transport start.
        storeService.setDBFilter(new ChatDBFilterImpl());

        transportManager.init();
    }

    public ChatTransportManager getTransport() { return transportManager; }

    public ConversationManager getConversationManager(){
        return conversationManager;
    }

    public GroupManager getGroupManager(){return groupManager;}

    public FriendManager getFriendManager(){ return friendManager;}

    public ChatDotManager getDot() {
        return chatDotManager;
    }

    /**
     * Persistence is looked up by the current user's id as a string, so the result follows
     * whichever user UserManager reports at call time.
     */
    public Persistence getPersistence(){
        String uid = String.valueOf(UserManager.getInstance().getCurrentUserId());
        return persistenceManager.getPersistence(uid);
    }

    public FileTransferManager getFileTransfer(){
        return fileTransferManager;
    }

    public ChannelOperationApi getChannelOp() {
        return channelOpApi;
    }

    /**
     * Created on first use; synchronized so that concurrent callers share one instance.
     */
    public synchronized ChatOperationApi getChatOp() {
        if (chatOpApi == null) {
            chatOpApi = new ChatOperationApiImpl();
        }
        return chatOpApi;
    }

    public UserOperationApi getUserOpApi() {
        return userOpApi;
    }

    public MessageSender getMessageSender() {
        return messageSender;
    }

    public AllianceManager getAllianceManager() {
        return allianceManager;
    }

    public ConfigManger getConfigManager() {
        return configManger;
    }

    public TranslateManager getTranslateManager() {
        return translateManager;
    }

    public SendFilter getSendFilter() {
        return sendFilter;
    }

    public IStoreService getStore() {
        return storeService;
    }

    /**
     * Tears down in order: send filter, channel operation API, transport, then the store for uid.
     * The other managers, the lazily created chat operation API and the singleton itself stay in
     * place and are reused after a later init.
     */
    public void destroy(long uid) {
        sendFilter.destroy();
        channelOpApi.destroy();
        transportManager.destroy();
        storeService.destroy(uid);
    }

}
