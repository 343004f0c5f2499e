/*
 * Fills in the feedback screen's smiley ratings, presses Next and reads back what ReportRoutes
 * recorded for the patient. The screen finishing is the point after which the sent answers are
 * expected in ReportRoutes.feedbacks. Only one feedback may be recorded, and every rq1 to rq10 key
 * is checked.
 */
package com.lanrano.aiimsgeneric.feedback;

import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.hsalf.smilerating.SmileRating;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgorakhpur.R;

import his.ReportRoutes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Feedback: the ten questions rated and sent; the stand-in stores the answers under the patient. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Rule
    public final Screens.His his = new Screens.His();

    @Test
    public void theRatedAnswersAreSentAndStored() throws Exception {
        Activity feedback = Screens.openCard(his.server, R.id.card_feedback);
        // Only nine ids are listed, so question 10 is never touched and must arrive as "0".
        int[] ratings = {R.id.smile_rating1, R.id.smile_rating2, R.id.smile_rating3, R.id.smile_rating4,
                R.id.smile_rating5, R.id.smile_rating6, R.id.smile_rating7, R.id.smile_rating8,
                R.id.smile_rating9};
        // Questions 1 to 9 get smileys 0,1,2,3,4,0,1,2,3 (levels 1 to 5); question 10 is left unrated.
        for (int i = 0; i < ratings.length; i++) {
            ((SmileRating) feedback.findViewById(ratings[i])).setSelectedSmile(i % 5);
        }
        feedback.findViewById(R.id.btn_next).performClick();
        waitFor(feedback::isFinishing);
        assertEquals(1, his.server.routes(ReportRoutes.class).feedbacks.size());
        Map<String, String> sent = his.server.routes(ReportRoutes.class).feedbacks.get(0);
        assertEquals("999180000001", sent.get("crNo"));
        // Each smiley index i arrives as i+1: setSelectedSmile(4) on question 5 gives "5", and
        // index 0 on question 6 gives "1". The unrated tenth question gives "0".
        String[] expected = {"1", "2", "3", "4", "5", "1", "2", "3", "4", "0"};
        for (int q = 1; q <= 10; q++) {
            assertEquals("rq" + q, expected[q - 1], sent.get("rq" + q));
        }
    }
}
