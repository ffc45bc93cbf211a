/*
 * Nested data holders for the catalogue: an AiModel holds categories, each category holds a name
 * and prompts, and each prompt holds a text and its questions. Every level is Serializable, so the
 * whole tree or one category can be passed where a Serializable is accepted. The nested classes
 * are static, so they serialize without an outer instance.
 */
package com.chat.aitiming.model;

import java.io.Serializable;
import java.util.List;

/**
 * The AI prompt catalogue of assets/prompts*.json: categories, each with prompts; a prompt's text
 * takes the answers to its questions in place of %s.
 */
public class AiModel implements Serializable {
    /**
     * There is no default list, so getCategories returns null until setCategories runs.
     */
    private List<CategoriesDTO> categories;

    public List<CategoriesDTO> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoriesDTO> categories) {
        this.categories = categories;
    }

    public static class CategoriesDTO implements Serializable {
        private String name;
        private List<PromptsDTO> prompts;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<PromptsDTO> getPrompts() {
            return prompts;
        }

        public void setPrompts(List<PromptsDTO> prompts) {
            this.prompts = prompts;
        }

        public static class PromptsDTO implements Serializable {
            private String text;
            private List<String> questions;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public List<String> getQuestions() {
                return questions;
            }

            public void setQuestions(List<String> questions) {
                this.questions = questions;
            }
        }
    }
}
