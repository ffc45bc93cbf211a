/*
 * Pairs a header flag with an untyped payload for a sectioned list.
 */
package com.chat.aitiming.model;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class AiEntity extends JSectionEntity {
    /**
     * Type codes 0 and 1 are plain static ints, so anything can reassign them at runtime.
     */
    public static int ITEM_TYPE1 = 0;
    public static int ITEM_TYPE2 = 1;

    private boolean isHeader;
    /**
     * Untyped payload; callers cast it to whatever type they stored.
     */
    private Object data;

    public AiEntity(boolean isHeader, Object data) {
        this.isHeader = isHeader;
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
