/*
 * Groups a deal id, a survey name and the list of answered questions into one value built in a
 * single constructor call.
 */
package br.com.melrevia.androidapp.model;

import java.util.List;

/**
 * A seller's answers to a concierge survey about a deal.
 */
public class ConciergeSurvey {

    private String dealId;
    private String surveyName;
    private List<ConciergeSurveyQuestion> questions;

    /**
     * Keeps the given list itself rather than a copy, so later changes the caller makes to that
     * list also show in getQuestions.
     */
    public ConciergeSurvey(String dealId, String surveyName, List<ConciergeSurveyQuestion> questions) {
        this.dealId = dealId;
        this.surveyName = surveyName;
        this.questions = questions;
    }

    public String getDealId() {
        return dealId;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public String getSurveyName() {
        return surveyName;
    }

    public void setSurveyName(String surveyName) {
        this.surveyName = surveyName;
    }

    public List<ConciergeSurveyQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(List<ConciergeSurveyQuestion> questions) {
        this.questions = questions;
    }
}
