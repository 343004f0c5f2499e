/*
 * A mutable holder of ten string answers, one per question, written by the rating listeners. This
 * class gives them no initial value, so each stays null until set.
 */
package app.feedback;

/** The chosen rating (as text, "0" while unrated) of each of the ten feedback questions. */
public class FeedbackAnswers {
    public String answer1;
    public String answer2;
    public String answer3;
    public String answer4;
    public String answer5;
    public String answer6;
    public String answer7;
    public String answer8;
    public String answer9;
    public String answer10;
}
