/*
 * Pairs a question with its answer, both supplied to the only constructor and replaceable through
 * setters; nothing checks either text for null or emptiness.
 */
package br.com.melrevia.androidapp.model;

/**
 * A frequently asked question and its answer.
 */
public class FrequentlyQuestion {

    private String question;
    private String answer;

    public FrequentlyQuestion(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
