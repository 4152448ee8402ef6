/*
 * Pairs one question text with its answer, both given to the constructor and replaceable later
 * through setters; there is no no-argument constructor.
 */
package br.com.melrevia.androidapp.model;

/**
 * One answered question of a concierge survey.
 */
public class ConciergeSurveyQuestion {

    private String question;
    private String answer;

    public ConciergeSurveyQuestion(String question, String answer) {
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
