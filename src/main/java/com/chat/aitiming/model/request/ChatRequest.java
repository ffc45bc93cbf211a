package com.chat.aitiming.model.request;

import java.util.List;

/**
 * The chat stream's request body: the query and the earlier questions (the newest with its answer)
 * as context.
 */
public class ChatRequest {
    private String query;
    /**
     * This is the context sent with query. A conversation left unset stays null.
     */
    private List<ConversationDTO> conversation;

    public void setQuery(String query) {
        this.query = query;
    }

    public void setConversation(List<ConversationDTO> conversation) {
        this.conversation = conversation;
    }

    /**
     * answer may stay unset (null) for every exchange except the newest.
     */
    public static class ConversationDTO {
        private String question;
        private String answer;

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
