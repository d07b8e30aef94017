/*
 * Process-wide registry that maps a model class to its filter. It is created lazily through a
 * holder class and filled once in the constructor with the conversation and message filters.
 */
package com.raldarel.kchat.core.internal.filter;

import com.raldarel.kchat.core.internal.filter.impl.ConversationFilter;
import com.raldarel.kchat.core.internal.filter.impl.MessageFilter;
import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.MessageInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FilterManager {
    private final Map<Class, Filter> mFilter = new ConcurrentHashMap<>();

    public static FilterManager getInstance() {
        return Instance.instance;
    }

    private FilterManager() {
        mFilter.put(ChannelInfo.class, new ConversationFilter());
        mFilter.put(MessageInfo.class, new MessageFilter());
    }

    @SuppressWarnings("unchecked")
    public <T> Filter<T> getFiler(Class<T> tClass) {
        Filter filter = mFilter.get(tClass);
        return filter == null ? Filter.EMPTY : filter;
    }

    private static class Instance {
        private static final FilterManager instance = new FilterManager();
    }
}
