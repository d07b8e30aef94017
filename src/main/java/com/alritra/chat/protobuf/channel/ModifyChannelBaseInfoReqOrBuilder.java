/*
 * Read accessors for a request carrying channel base info plus a field name and field value, both
 * held as strings.
 */
package com.alritra.chat.protobuf.channel;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface ModifyChannelBaseInfoReqOrBuilder extends
		MessageOrBuilder {

	/**
	 * <pre>
	 * 频道基本信息
	 * </pre>
	 */
	boolean hasChannelBase();

	/**
	 * <pre>
	 * 频道基本信息
	 * </pre>
	 */
	CommonChannel getChannelBase();

	/**
	 * <pre>
	 * 频道基本信息
	 * </pre>
	 */
	CommonChannelOrBuilder getChannelBaseOrBuilder();

	String getFieldName();

	/**
	 * Raw UTF-8 bytes of the same field name string.
	 */
	com.google.protobuf.ByteString getFieldNameBytes();

	String getFieldValue();

	com.google.protobuf.ByteString getFieldValueBytes();
}
