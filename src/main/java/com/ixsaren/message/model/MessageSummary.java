/*
 * Carries a single summary title, set and read through its accessor pair.
 */
package com.ixsaren.message.model;

public class MessageSummary {
    private String summaryTitle;

    public String getSummaryTitle() {
        return summaryTitle;
    }

    public void setSummaryTitle(String summaryTitle) {
        this.summaryTitle = summaryTitle;
    }
}
