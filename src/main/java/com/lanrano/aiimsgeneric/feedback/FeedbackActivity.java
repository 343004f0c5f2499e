/*
 * Builds a ten-question rating screen: each of ten SmileRating widgets gets the same five labels
 * and its own selection listener, and every listener is built with this activity. The Next button
 * gets a click listener built the same way. Before any widget is wired, the shared answers object
 * holds "0" for every question, so the listeners and the click handler can reach ten non-null
 * values through this activity whatever the user has rated. The toolbar's up arrow closes the
 * screen.
 */
package com.lanrano.aiimsgeneric.feedback;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.lanrano.aiimsgorakhpur.R;
import com.hsalf.smilerating.SmileRating;

import app.feedback.FeedbackAnswers;
import app.feedback.FeedbackClickListener;
import app.feedback.RatingListener;
import app.feedback.RatingSelectListener1;
import app.feedback.RatingSelectListener2;
import app.feedback.RatingSelectListener3;
import app.feedback.RatingSelectListener4;
import app.handlers.MultiTypeHandler;
import app.handlers.SessionHandler;
import app.response2.ActivityHost;

public class FeedbackActivity extends ActivityHost
{
  /**
   * Session store created once in onCreate; being public, it is reachable through the activity
   * reference that every listener here receives.
   */
  public SessionHandler helper;
  /**
   * Ten string answers reachable by the listeners through this activity; assigned only after all
   * ten fields hold "0".
   */
  public FeedbackAnswers answers;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_feedback);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    Button nxtbut = (Button) findViewById(R.id.btn_next);
    helper = new SessionHandler(this);
    // Every answer starts at "0", so a question the user never rates still holds that string
    // rather than null.
    FeedbackAnswers fa = new FeedbackAnswers();
    fa.answer1 = "0";
    fa.answer2 = "0";
    fa.answer3 = "0";
    fa.answer4 = "0";
    fa.answer5 = "0";
    fa.answer6 = "0";
    fa.answer7 = "0";
    fa.answer8 = "0";
    fa.answer9 = "0";
    fa.answer10 = "0";
    answers = fa;
    // Each lookup must match an id in activity_feedback; a missing id gives null and the label
    // calls below would throw.
    SmileRating srRating1 = (SmileRating) findViewById(R.id.smile_rating1);
    SmileRating srRating2 = (SmileRating) findViewById(R.id.smile_rating2);
    SmileRating srRating3 = (SmileRating) findViewById(R.id.smile_rating3);
    SmileRating srRating4 = (SmileRating) findViewById(R.id.smile_rating4);
    SmileRating srRating5 = (SmileRating) findViewById(R.id.smile_rating5);
    SmileRating srRating6 = (SmileRating) findViewById(R.id.smile_rating6);
    SmileRating srRating7 = (SmileRating) findViewById(R.id.smile_rating7);
    SmileRating srRating8 = (SmileRating) findViewById(R.id.smile_rating8);
    SmileRating srRating9 = (SmileRating) findViewById(R.id.smile_rating9);
    SmileRating srRating10 = (SmileRating) findViewById(R.id.smile_rating10);
    // Smile indices 0 to 4 get labels from Poor up to Excellent; the same five labels are repeated
    // for all ten widgets, so a wording change has to be made in each block.
    srRating1.setNameForSmile(0, "Poor");
    srRating1.setNameForSmile(1, "Fair");
    srRating1.setNameForSmile(2, "Good");
    srRating1.setNameForSmile(3, "Very Good");
    srRating1.setNameForSmile(4, "Excellent");
    srRating2.setNameForSmile(0, "Poor");
    srRating2.setNameForSmile(1, "Fair");
    srRating2.setNameForSmile(2, "Good");
    srRating2.setNameForSmile(3, "Very Good");
    srRating2.setNameForSmile(4, "Excellent");
    srRating3.setNameForSmile(0, "Poor");
    srRating3.setNameForSmile(1, "Fair");
    srRating3.setNameForSmile(2, "Good");
    srRating3.setNameForSmile(3, "Very Good");
    srRating3.setNameForSmile(4, "Excellent");
    srRating4.setNameForSmile(0, "Poor");
    srRating4.setNameForSmile(1, "Fair");
    srRating4.setNameForSmile(2, "Good");
    srRating4.setNameForSmile(3, "Very Good");
    srRating4.setNameForSmile(4, "Excellent");
    srRating5.setNameForSmile(0, "Poor");
    srRating5.setNameForSmile(1, "Fair");
    srRating5.setNameForSmile(2, "Good");
    srRating5.setNameForSmile(3, "Very Good");
    srRating5.setNameForSmile(4, "Excellent");
    srRating6.setNameForSmile(0, "Poor");
    srRating6.setNameForSmile(1, "Fair");
    srRating6.setNameForSmile(2, "Good");
    srRating6.setNameForSmile(3, "Very Good");
    srRating6.setNameForSmile(4, "Excellent");
    srRating7.setNameForSmile(0, "Poor");
    srRating7.setNameForSmile(1, "Fair");
    srRating7.setNameForSmile(2, "Good");
    srRating7.setNameForSmile(3, "Very Good");
    srRating7.setNameForSmile(4, "Excellent");
    srRating8.setNameForSmile(0, "Poor");
    srRating8.setNameForSmile(1, "Fair");
    srRating8.setNameForSmile(2, "Good");
    srRating8.setNameForSmile(3, "Very Good");
    srRating8.setNameForSmile(4, "Excellent");
    srRating9.setNameForSmile(0, "Poor");
    srRating9.setNameForSmile(1, "Fair");
    srRating9.setNameForSmile(2, "Good");
    srRating9.setNameForSmile(3, "Very Good");
    srRating9.setNameForSmile(4, "Excellent");
    srRating10.setNameForSmile(0, "Poor");
    srRating10.setNameForSmile(1, "Fair");
    srRating10.setNameForSmile(2, "Good");
    srRating10.setNameForSmile(3, "Very Good");
    srRating10.setNameForSmile(4, "Excellent");
    // Listener classes are reused across questions and told apart by their int argument:
    // RatingSelectListener3 takes 0 here and 1 on the eighth widget, RatingListener takes 1 on the
    // fifth and 0 on the tenth, and SessionHandler and MultiTypeHandler both take 4. Swapping a
    // class or its number binds the widget to a different handler.
    srRating1.setOnRatingSelectedListener(new RatingSelectListener3(this, 0));
    srRating2.setOnRatingSelectedListener(new RatingSelectListener4(this, 0));
    srRating3.setOnRatingSelectedListener(new SessionHandler(this, 4));
    srRating4.setOnRatingSelectedListener(new MultiTypeHandler(this, 4));
    srRating5.setOnRatingSelectedListener(new RatingListener(this, 1));
    srRating6.setOnRatingSelectedListener(new RatingSelectListener1(this));
    srRating7.setOnRatingSelectedListener(new RatingSelectListener2(this));
    srRating8.setOnRatingSelectedListener(new RatingSelectListener3(this, 1));
    srRating9.setOnRatingSelectedListener(new RatingSelectListener4(this, 1));
    srRating10.setOnRatingSelectedListener(new RatingListener(this, 0));
    // The Next button's listener also receives this activity, which gives it access to answers and
    // helper.
    nxtbut.setOnClickListener(new FeedbackClickListener(this));
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // Only the up item enabled by setDisplayHomeAsUpEnabled (id 16908332, android.R.id.home) is
    // handled here; every other item goes to the superclass.
    if (item.getItemId() != 16908332) {
      return super.onOptionsItemSelected(item);
    }
    // Closing the screen and returning true marks the item as consumed.
    finish();
    return true;
  }
}
