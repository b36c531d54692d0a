/*
 * Keeps a two-way registry between message bean classes and chat view holder classes, keyed by
 * small integer view types. init fills both maps through addDefaultMessageType, which hands out
 * consecutive numbers starting at 1. Until init runs, lookups return 0 or null. A list adapter can
 * call getViewType with a bean's class, then pass that number to getMessageViewHolderClass to pick
 * the holder class to build. All state lives in the one shared instance from getInstance.
 */
package com.pk.im.component;

import com.pk.im.entity.BillMessageBean;
import com.pk.im.entity.ImageMessageBean;
import com.pk.im.entity.JobMessageBean;
import com.pk.im.entity.RaceMessageBean;
import com.pk.im.entity.RedPacketMessageBean;
import com.pk.im.entity.ShareMessageBean;
import com.pk.im.entity.SoundMessageBean;
import com.pk.im.entity.TUIMessageBean;
import com.pk.im.entity.TextMessageBean;
import com.pk.im.entity.TipsMessageBean;
import com.pk.im.entity.VideoMessageBean;
import com.pk.im.viewholder.BillMessageHolder;
import com.pk.im.viewholder.ImageMessageHolder;
import com.pk.im.viewholder.JobMessageHolder;
import com.pk.im.viewholder.MessageBaseHolder;
import com.pk.im.viewholder.RaceMessageHolder;
import com.pk.im.viewholder.RedPacketMessageHolder;
import com.pk.im.viewholder.ShareMessageHolder;
import com.pk.im.viewholder.SoundMessageHolder;
import com.pk.im.viewholder.TextMessageHolder;
import com.pk.im.viewholder.TipsMessageHolder;
import com.pk.im.viewholder.VideoMessageHolder;

import java.util.HashMap;
import java.util.Map;

public class TUIChatService {

    private static TUIChatService instance;
    /**
     * Maps each view type to its holder class and is filled in step with messageViewTypeMap, so
     * each number names exactly one holder.
     */
    private final Map<Integer, Class<? extends MessageBaseHolder>> messageViewHolderMap = new HashMap<>();
    private final Map<Class<? extends TUIMessageBean>, Integer> messageViewTypeMap = new HashMap<>();
    /**
     * Last view type handed out; it starts at 0 so the first registered bean gets 1, leaving 0 to
     * mean unregistered.
     */
    private int viewType = 0;

    public TUIChatService() {
    }

    public static TUIChatService getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each building one.
        if (instance == null) {
            synchronized (TUIChatService.class) {
                if (instance == null) {
                    instance = new TUIChatService();
                }
            }
        }
        return instance;
    }

    /**
     * Calling this again registers every default bean anew with numbers 11 to 20, overwriting
     * messageViewTypeMap while the old entries 1 to 10 stay in messageViewHolderMap.
     */
    public void init() {

        initDefaultMessageType();

        initMessageType();
    }

    private void initDefaultMessageType() {
        addDefaultMessageType(ImageMessageBean.class, ImageMessageHolder.class);
        addDefaultMessageType(VideoMessageBean.class, VideoMessageHolder.class);
        addDefaultMessageType(TextMessageBean.class, TextMessageHolder.class);
        addDefaultMessageType(TipsMessageBean.class, TipsMessageHolder.class);
        addDefaultMessageType(SoundMessageBean.class, SoundMessageHolder.class);
        addDefaultMessageType(ShareMessageBean.class, ShareMessageHolder.class);
        addDefaultMessageType(JobMessageBean.class, JobMessageHolder.class);
        addDefaultMessageType(RaceMessageBean.class, RaceMessageHolder.class);
        addDefaultMessageType(BillMessageBean.class, BillMessageHolder.class);
        addDefaultMessageType(RedPacketMessageBean.class, RedPacketMessageHolder.class);
    }

    private void addDefaultMessageType(Class<? extends TUIMessageBean> beanClazz,
                                       Class<? extends MessageBaseHolder> holderClazz) {
        // Incremented before storing, so with the order above ImageMessageBean gets 1,
        // VideoMessageBean 2 and RedPacketMessageBean 10.
        viewType = viewType + 1;
        messageViewTypeMap.put(beanClazz, viewType);
        messageViewHolderMap.put(viewType, holderClazz);
    }

    private void initMessageType() {

    }

    /**
     * The lookup matches the exact class object, so a subclass of a registered bean that is not
     * registered itself yields 0.
     */
    public int getViewType(Class<? extends TUIMessageBean> messageBeanClass) {
        Integer type = messageViewTypeMap.get(messageBeanClass);
        if (type != null) {
            return type;
        }

        return 0;
    }

    public Class<? extends MessageBaseHolder> getMessageViewHolderClass(int viewType) {
        // Returns null for 0 or any number never handed out, since numbering starts at 1.
        return messageViewHolderMap.get(viewType);
    }
}
