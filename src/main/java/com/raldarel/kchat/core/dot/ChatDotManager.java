/*
 * Builds analytics report payloads for chat SDK events and passes them to the shared DotManager
 * instance. Each reporting method wraps its work in a Runnable and submits it to DotManager's
 * executor; the Runnable copies fields into a JSONObject, wraps it in a DotParam with an event
 * name, and calls dot on the same instance. A request and its outcome are reported as separate
 * events: a *_req event when the call starts, and one *_ret event name for both the success and
 * the error outcome, told apart by their keys. The class holds no mutable state of its own, and
 * the report level lives on DotManager.
 */
package com.raldarel.kchat.core.dot;

import com.raldarel.chat.common.dot.DotManager;
import com.raldarel.chat.common.dot.service.model.DotParam;
import com.raldarel.chat.common.helper.JSONHelper;
import com.raldarel.chatui.viewmodel.UIConversation;
import com.raldarel.kchat.core.model.ChannelBase;
import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.ChannelTypeConfig;
import com.raldarel.kchat.core.model.MessageInfo;
import com.alritra.chat.protobuf.channel.ChannelJoinResult;
import com.alritra.chat.protobuf.channel.CommonChannel;
import com.alritra.chat.protobuf.channel.ExitChannelResult;
import com.alritra.chat.protobuf.channel.ExitChannelRet;
import com.alritra.chat.protobuf.channel.JoinChannelRet;
import com.alritra.chat.protobuf.message.SendMessageRet;
import com.alritra.chat.protobuf.message.SetChannelReadableStartRet;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Dot 上报模块
 */
public class ChatDotManager {
    private static final String TAG = "ChatDotManager";

    public void sendMessageDot(final ChannelInfo channelInfo, final MessageInfo message) {

    }

    public void dotSendMessageError(final ChannelInfo channelInfo, final MessageInfo message, final int errCode, final String errMessage) {
        // The payload is built inside the Runnable, so the message's getters are read when the
        // executor runs the task, not at this call; changes to the MessageInfo in between show up
        // in the report. The parameters are final so the anonymous class can capture them.
        DotManager.Companion.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Any exception thrown while building or sending the payload, for example a
                // NullPointerException from a null message, is caught and discarded below, so a
                // failed report is lost and nothing reaches the caller.
                try {
                    JSONObject extraObj = new JSONObject();
                    extraObj.put("content", message.getContent());
                    extraObj.put("channelId", message.getChannelId());
                    extraObj.put("channelType", message.getChannelType());
                    extraObj.put("showType", message.getShowType());
                    extraObj.put("localUuid", message.getLocalId());
                    extraObj.put("extra", JSONHelper.toJson(message.getAppExtra()));
                    extraObj.put("errCode", errCode);
                    extraObj.put("errMessage", errMessage);
                    // Error and success share the event name ChatSDK_send_message_ret: this error
                    // report adds errCode and errMessage, while dotSendMessageResult adds opCode,
                    // extraMsg, messageId and serverTime on top of the same six message keys.
                    DotParam dotParam = new DotParam(4, "ChatSDK_send_message_ret", extraObj);
                    DotManager.Companion.getInstance().dot(dotParam);
                } catch (Exception e) {
                }
            }
        });
    }

    public void dotSendMessageResult(final ChannelInfo channelInfo, final MessageInfo message, final SendMessageRet resultMessage) {
        DotManager.Companion.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject extraObj = new JSONObject();
                    extraObj.put("content", message.getContent());
                    extraObj.put("channelId", message.getChannelId());
                    extraObj.put("channelType", message.getChannelType());
                    extraObj.put("showType", message.getShowType());
                    extraObj.put("localUuid", message.getLocalId());
                    extraObj.put("extra", JSONHelper.toJson(message.getAppExtra()));

                    // getNumber() stores the protobuf enum's numeric value, so the report holds an
                    // integer code rather than the enum constant's name; messageId and serverTime
                    // come from the reply's server part.
                    extraObj.put("opCode", resultMessage.getResult().getOpCode().getNumber());
                    extraObj.put("extraMsg", resultMessage.getResult().getExtraMsg());
                    extraObj.put("messageId", resultMessage.getServerPart().getMessageId());
                    extraObj.put("serverTime", resultMessage.getServerPart().getServerTime());

                    DotParam dotParam = new DotParam(4, "ChatSDK_send_message_ret", extraObj);
                    DotManager.Companion.getInstance().dot(dotParam);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Reported when a send starts, with the same six message keys as the two send results, so a
     * request and its outcome both carry the same localUuid value taken from getLocalId.
     */
    public void dotSendMessage(final ChannelInfo channelInfo, final MessageInfo message) {
        DotManager.Companion.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject extraObj = new JSONObject();
                    extraObj.put("content", message.getContent());
                    extraObj.put("channelId", message.getChannelId());
                    extraObj.put("channelType", message.getChannelType());
                    extraObj.put("showType", message.getShowType());
                    extraObj.put("localUuid", message.getLocalId());
                    extraObj.put("extra", JSONHelper.toJson(message.getAppExtra()));
                    DotParam dotParam = new DotParam(4, "ChatSDK_send_message", extraObj);
                    DotManager.Companion.getInstance().dot(dotParam);
                } catch (Exception e) {
                }
            }
        });
    }

    public void dotDeleteChannelError(final ChannelBase channelBase, final long maxMessageId, final int errCode, final String errMessage) {
    }

    public void dotDeleteChannelResult(final ChannelBase channelBase, final long maxMessageId, final SetChannelReadableStartRet resultDatas) {

    }

    /**
     * Reports original and translated text for a batch of messages as a single event rather than
     * one event per message.
     */
    public void dotTranslateMessage(final List<MessageInfo> messageInfoList) {
        DotManager.Companion.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject extraObj = new JSONObject();
                    JSONArray array = new JSONArray();
                    // One JSON object per message; an empty list still sends the event with an
                    // empty messages array. Because the try surrounds the whole loop, a failure on
                    // any one message, such as getTranslate() returning null, abandons the entire
                    // report.
                    for (MessageInfo info : messageInfoList) {
                        JSONObject obj = new JSONObject();
                        obj.put("content", info.getContent());
                        obj.put("translatedContent", info.getTranslate().getTranslatedContent());
                        array.put(obj);
                    }
                    extraObj.put("messages", array);
                    DotParam dotParam = new DotParam(4, "ChatSDK_translate_message", extraObj);
                    DotManager.Companion.getInstance().dot(dotParam);
                } catch (Exception e) {
                    // Unlike the other reports, a failure here is printed as a stack trace to
                    // standard error rather than dropped without output.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Records the local file path and the remote resource URL together so a skin resource problem
     * can be tied to its source.
     */
    public void dotSkinError(final String filePath, final String resourceUrl) {
        DotManager.Companion.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject extraObj = new JSONObject();
                    extraObj.put("filePath", filePath);
                    extraObj.put("resourceUrl", resourceUrl);
                    DotParam dotParam = new DotParam(4, "ChatSDK_UI_skin", extraObj);
                    DotManager.Companion.getInstance().dot(dotParam);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Records the channel id and type of the conversation being left, but only the channel type of
     * the target taken from the config; no target channel id is sent.
     */
    public void dotSwitchChannel(final UIConversation from, final ChannelTypeConfig config) {
        DotManager.Companion.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject extraObj = new JSONObject();
                    extraObj.put("fromChannelId", from.getChannelId());
                    extraObj.put("fromChannelType", from.getChannelType());
                    extraObj.put("toChannelType", config.getChannelType());
                    DotParam dotParam = new DotParam(4, "ChatSDK_change_language_channel", extraObj);
                    DotManager.Companion.getInstance().dot(dotParam);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Called with plain id and type values, so unlike the other channel reports it needs no model
     * object to be read on the executor.
     */
    public void dotOpenPrivateChat(final String channelId, final int channelType) {
        DotManager.Companion.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject extraObj = new JSONObject();
                    extraObj.put("channelId", channelId);
                    extraObj.put("channelType", channelType);
                    DotParam dotParam = new DotParam(4, "ChatSDK_open_single_channel", extraObj);
                    DotManager.Companion.getInstance().dot(dotParam);
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Carries only the free-text message under the key message.
     */
    public void dotConfigError(final String message) {
        DotManager.Companion.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject extraObj = new JSONObject();
                    extraObj.put("message", message);
                    DotParam dotParam = new DotParam(4, "ChatSDK_configInfo_abnormal", extraObj);
                    DotManager.Companion.getInstance().dot(dotParam);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * maxMessageId is sent as given, alongside the channel's id and type, under
     * ChatSDK_delete_channel_req.
     */
    public void dotDeleteChannel(final ChannelBase channelBase, final long maxMessageId) {
        DotManager.Companion.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject extraObj = new JSONObject();
                    extraObj.put("channelId", channelBase.getChannelId());
                    extraObj.put("channelType", channelBase.getChannelType());
                    extraObj.put("maxMessageId", maxMessageId);
                    DotParam dotParam = new DotParam(4, "ChatSDK_delete_channel_req", extraObj);
                    DotManager.Companion.getInstance().dot(dotParam);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Shares ChatSDK_exit_channel_list_ret with dotExitChannelResult; count is the size of the
     * requested list, and a null list makes channels.size() throw, which the catch turns into a
     * dropped report.
     */
    public void dotExitChannelError(final List<ChannelBase> channels, final int errCode, final String errMessage) {
        DotManager.Companion.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject extraObj = new JSONObject();
                    extraObj.put("count", channels.size());
                    // The requested channels are serialised as a whole by JSONHelper.toJson rather
                    // than field by field as in the per-result arrays.
                    extraObj.put("channels", JSONHelper.toJson(channels));

                    extraObj.put("errCode", errCode);
                    extraObj.put("errMessage", errMessage);
                    DotParam dotParam = new DotParam(4, "ChatSDK_exit_channel_list_ret", extraObj);
                    DotManager.Companion.getInstance().dot(dotParam);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Combines the requested channel list with the server's per-channel exit results in one
     * success report.
     */
    public void dotExitChannelResult(final List<ChannelBase> channels, final ExitChannelRet data) {
        DotManager.Companion.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject extraObj = new JSONObject();
                    extraObj.put("count", channels.size());
                    extraObj.put("channels", JSONHelper.toJson(channels));
                    // 退出result
                    if (data.getChannelListList() != null) {
                        extraObj.put("count", data.getChannelListCount());
                        JSONArray channelArray = new JSONArray();
                        // Each per-channel result records id, type, numeric opCode and extraMsg,
                        // collected in reply order into the exitChannel array.
                        for (ExitChannelResult channel : data.getChannelListList()) {
                            JSONObject channelObject = new JSONObject();
                            channelObject.put("channelId", channel.getChannelId());
                            channelObject.put("channelType", channel.getChannelType());
                            channelObject.put("opCode", channel.getResult().getOpCode().getNumber());
                            channelObject.put("extraMsg", channel.getResult().getExtraMsg());

                            channelArray.put(channelObject);
                        }
                        extraObj.put("exitChannel", channelArray);
                    }
                    DotParam dotParam = new DotParam(4, "ChatSDK_exit_channel_list_ret", extraObj);
                    DotManager.Companion.getInstance().dot(dotParam);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * The exit request event; its count and channels keys match the ones in the two exit _ret
     * reports.
     */
    public void dotExitChannel(final List<ChannelBase> channels) {
        DotManager.Companion.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject extraObj = new JSONObject();
                    extraObj.put("count", channels.size());
                    extraObj.put("channels", JSONHelper.toJson(channels));

                    DotParam dotParam = new DotParam(4, "ChatSDK_exit_channel_list_req", extraObj);
                    DotManager.Companion.getInstance().dot(dotParam);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Shares ChatSDK_join_channel_list_ret with dotJoinChannelResult; the error report carries
     * only the request list plus errCode and errMessage, with no per-channel results.
     */
    public void dotJoinChannelError(final List<ChannelBase> channels, final int errCode, final String errMessage) {
        DotManager.Companion.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject extraObj = new JSONObject();
                    extraObj.put("count", channels.size());
                    extraObj.put("channels", JSONHelper.toJson(channels));
                    extraObj.put("errCode", errCode);
                    extraObj.put("errMessage", errMessage);
                    DotParam dotParam = new DotParam(4, "ChatSDK_join_channel_list_ret", extraObj);
                    DotManager.Companion.getInstance().dot(dotParam);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Unlike the exit result, join results use separate keys joinChannelCount and
     * exitChannelCount, so count keeps the size of the requested list. Example: requesting 2
     * channels and getting 2 join results and 1 exit entry gives count 2, joinChannelCount 2 and
     * exitChannelCount 1.
     */
    public void dotJoinChannelResult(final List<ChannelBase> channels, final JoinChannelRet data) {
        DotManager.Companion.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject extraObj = new JSONObject();
                    extraObj.put("count", channels.size());
                    extraObj.put("channels", JSONHelper.toJson(channels));

                    if (data.getJoinResultListList() != null) {
                        extraObj.put("joinChannelCount", data.getJoinResultListCount());
                        JSONArray channelArray = new JSONArray();
                        // Each join result contributes id, type, numeric opCode and extraMsg to
                        // the joinChannel array.
                        for (ChannelJoinResult channel : data.getJoinResultListList()) {
                            JSONObject channelObject = new JSONObject();
                            channelObject.put("channelId", channel.getChannelId());
                            channelObject.put("channelType", channel.getChannelType());
                            channelObject.put("opCode", channel.getResult().getOpCode().getNumber());
                            channelObject.put("extraMsg", channel.getResult().getExtraMsg());
                            channelArray.put(channelObject);
                        }
                        extraObj.put("joinChannel", channelArray);
                    }
                    // Entries in the exit list are CommonChannel values without a result, so only
                    // id and type are recorded in the exitChannel array.
                    if (data.getExitListList() != null) {
                        extraObj.put("exitChannelCount", data.getExitListCount());
                        JSONArray channelArray = new JSONArray();
                        for (CommonChannel channel : data.getExitListList()) {
                            JSONObject channelObject = new JSONObject();
                            channelObject.put("channelId", channel.getChannelId());
                            channelObject.put("channelType", channel.getChannelType());

                            channelArray.put(channelObject);
                        }
                        extraObj.put("exitChannel", channelArray);
                    }

                    DotParam dotParam = new DotParam(4, "ChatSDK_join_channel_list_ret", extraObj);
                    DotManager.Companion.getInstance().dot(dotParam);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * The join request event, mirroring dotExitChannel with a different event name.
     */
    public void dotJoinChannel(final List<ChannelBase> channels) {
        DotManager.Companion.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject extraObj = new JSONObject();
                    extraObj.put("count", channels.size());
                    extraObj.put("channels", JSONHelper.toJson(channels));
                    DotParam dotParam = new DotParam(4, "ChatSDK_join_channel_list_req", extraObj);
                    DotManager.Companion.getInstance().dot(dotParam);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * The level is set on the shared DotManager instance, not on this object, so it applies to
     * whatever else reports through that instance too.
     */
    public void setDotLevel(int level) {
        DotManager.Companion.getInstance().setLevel(level);
    }
}
