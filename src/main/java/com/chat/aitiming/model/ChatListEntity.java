/*
 * Wraps one stored message together with a list row type for a multi-item adapter.
 */
package com.chat.aitiming.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import entity.MessageTable;

public class ChatListEntity implements MultiItemEntity {
    /**
     * Row types 1 and 2; the constructor and setItemType accept any int, so other values pass
     * through unchecked.
     */
    public static final int CHAT_MY_TYPE = 1;
    public static final int CHAT_ANSWER_TYPE = 2;
    private int itemType;

    private MessageTable msgTable;

    public ChatListEntity(int itemType, MessageTable msgTable) {
        this.itemType = itemType;
        this.msgTable = msgTable;
    }

    public MessageTable getMsgTable() {
        return msgTable;
    }

    public void setMsgTable(MessageTable msgTable) {
        this.msgTable = msgTable;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
