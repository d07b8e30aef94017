package com.alritra.chat.protobuf.channel;

import com.google.protobuf.MessageOrBuilder;
import com.alritra.chat.protobuf.extra.CommonResult;
import com.alritra.chat.protobuf.extra.CommonResultOrBuilder;

/**
 * Check hasResult and hasChannelBase before use; an unset message field still reads as its default
 * instance, never null.
 */
public interface ModifyChannelBaseInfoRetOrBuilder extends
		MessageOrBuilder {

	/**
	 * <pre>
	 *返回码
	 * </pre>
	 */
	boolean hasResult();

	/**
	 * <pre>
	 *返回码
	 * </pre>
	 */
	CommonResult getResult();

	/**
	 * <pre>
	 *返回码
	 * </pre>
	 */
	CommonResultOrBuilder getResultOrBuilder();

	/**
	 * <pre>
	 *修改后的数据
	 * </pre>
	 */
	boolean hasChannelBase();

	/**
	 * <pre>
	 *修改后的数据
	 * </pre>
	 */
	CommonChannel getChannelBase();

	/**
	 * <pre>
	 *修改后的数据
	 * </pre>
	 */
	CommonChannelOrBuilder getChannelBaseOrBuilder();
}
