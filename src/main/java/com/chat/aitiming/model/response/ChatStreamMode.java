package com.chat.aitiming.model.response;

/**
 * One event of the chat stream: event is "content" (content holds the next piece of the answer,
 * encrypted) or "end".
 */
public class ChatStreamMode {
    private String event;
    private String content;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getContent() {
        // content carries data only when event is "content", and it is still encrypted then.
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
