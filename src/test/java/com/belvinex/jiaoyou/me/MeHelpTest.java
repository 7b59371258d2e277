/*
 * Drives the help and feedback screens reached from the me tab under Robolectric, each test
 * starting from the shared help() helper. Tests chain screens by opening one activity from a view
 * of the previous one. Before asserting, they wait on fields that the screens fill after network
 * calls. The first test covers FAQ categories, answers and search; the other two submit feedback
 * and read it back in MyFeedbackActivity, and the last also replies in the feedback thread.
 */
package com.belvinex.jiaoyou.me;

import static com.belvinex.jiaoyou.me.Screens.follow;
import static com.belvinex.jiaoyou.me.Screens.open;
import static com.belvinex.jiaoyou.me.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.StandIns;
import com.belvinex.jiaoyou.activity.FeedbackActivity;
import com.belvinex.jiaoyou.activity.FeedbackMessageActivity;
import com.belvinex.jiaoyou.activity.HelpAnswerActivity;
import com.belvinex.jiaoyou.activity.HelpCategoryProblemActivity;
import com.belvinex.jiaoyou.activity.HelpFeedbackActivity;
import com.belvinex.jiaoyou.activity.HelpSearchActivity;
import com.belvinex.jiaoyou.activity.MyFeedbackActivity;
import com.belvinex.jiaoyou.activity.SuccessActivity;
import com.belvinex.jiaoyou.fragment.MainNavFragment04;
import com.belvinex.jiaoyou.model.FeedbackMessageModel;
import com.belvinex.jiaoyou.model.FeedbackModel;
import com.belvinex.jiaoyou.net.base.MyOkHttp;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Help centre, submit feedback, my feedback thread. */
@RunWith(RobolectricTestRunner.class)
public class MeHelpTest {
    @Rule
    public StandIns standIns = new StandIns();

    /**
     * Runs after every test, failed ones included, so the Screens cleanup never depends on a
     * test's outcome.
     */
    @After
    public void close() {
        Screens.closeAll();
    }

    /**
     * Logs in a fresh account, opens HelpFeedbackActivity from the me tab's helpFeedback view and
     * returns it once categories are non-empty, so callers can index into categories and problems
     * at once.
     */
    private HelpFeedbackActivity help() throws Exception {
        standIns.login("13900000071", "Alice", 0);
        MainNavFragment04 me = Screens.meTab();
        HelpFeedbackActivity help = open(me.getActivity(), me.binding.helpFeedback, HelpFeedbackActivity.class);
        StandIns.waitFor(() -> !help.categories.isEmpty());
        return help;
    }

    @Test
    public void faqCategoriesAnswersAndSearch() throws Exception {
        HelpFeedbackActivity help = help();
        // Exactly three categories are expected; the row opened below is at index 1, so at least
        // two must exist.
        assertEquals(3, help.categories.size());
        assertTrue(help.problems.size() > 0);
        // The opened screen's action bar title must equal categories.get(1).name, tying the row
        // position to the category it shows.
        HelpCategoryProblemActivity category = open(help, row(help.binding.recyclerView2, 1), HelpCategoryProblemActivity.class);
        StandIns.waitFor(() -> !category.problems.isEmpty());
        assertEquals(help.categories.get(1).name, category.getSupportActionBar().getTitle().toString());
        HelpAnswerActivity answer = open(category, row(category.binding.recyclerView, 0), HelpAnswerActivity.class);
        assertEquals(category.problems.get(0).title, answer.binding.messageTextLeft.getText().toString());
        assertEquals(category.problems.get(0).answer, answer.binding.messageTextRight.getText().toString());

        HelpSearchActivity search = open(help, help.binding.search, HelpSearchActivity.class);
        // The first query is followed at once by a longer one; the wait below also needs zero
        // running calls, so the assertion sees the final results rather than those of the shorter
        // query.
        search.binding.searchView.setQuery("密", false);
        search.binding.searchView.setQuery("密码", false);
        StandIns.waitFor(() -> !search.results.isEmpty() && MyOkHttp.getClient().dispatcher().runningCallsCount() == 0);
        assertEquals(1, search.results.size());
        assertTrue(search.results.get(0).title.contains("密码"));
        HelpAnswerActivity found = open(search, row(search.binding.recyclerView, 0), HelpAnswerActivity.class);
        assertEquals(search.results.get(0).answer, found.binding.messageTextRight.getText().toString());
        // Opening an answer from the search results also finishes the search screen.
        assertTrue(search.isFinishing());
    }

    @Test
    public void feedbackWithPictureIsSubmitted() throws Exception {
        HelpFeedbackActivity help = help();
        FeedbackActivity form = open(help, help.binding.feedback, FeedbackActivity.class);
        StandIns.waitFor(() -> !form.categories.isEmpty());
        form.binding.problemType.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Content this short is refused with the feedback_input_tips_02 toast, and the form stays
        // open for the second attempt.
        form.binding.content.setText(" short ");
        form.binding.feedback.performClick();
        assertEquals(form.getString(R.string.feedback_input_tips_02), Screens.toast());

        // Attaches a 20 by 10 picture through the first grid row; the width 20 is checked on the
        // saved feedback.
        Screens.pickPicture(row(form.binding.recyclerView, 0), 20, 10);
        form.binding.content.setText("The app is great fun");
        form.binding.contact.setText("qq 12345");
        form.binding.feedback.performClick();
        // The form finishing marks a successful submit; follow then returns the SuccessActivity it
        // started.
        StandIns.waitFor(form::isFinishing);
        SuccessActivity done = follow(form, SuccessActivity.class);
        assertEquals(form.getString(R.string.success_01), done.getIntent().getStringExtra("message"));

        // My feedback is reached from the help screen's options menu, not from the form.
        shadowOf(help).clickMenuItem(R.id.my_feedback);
        MyFeedbackActivity mine = follow(help, MyFeedbackActivity.class);
        StandIns.waitFor(() -> mine.feedbacks.size() == 1);
        FeedbackModel sent = mine.feedbacks.get(0);
        assertEquals("The app is great fun", sent.content);
        assertEquals("qq 12345", sent.contact);
        assertEquals(form.categories.get(1).id, sent.categoryId);
        assertEquals(1, sent.pictures.size());
        assertEquals(20, sent.pictures.get(0).width);
    }

    @Test
    public void myFeedbackThreadTakesAReply() throws Exception {
        HelpFeedbackActivity help = help();
        FeedbackActivity form = open(help, help.binding.feedback, FeedbackActivity.class);
        StandIns.waitFor(() -> !form.categories.isEmpty());
        // Submits content only, with no problem type or picture, and still expects the form to
        // finish.
        form.binding.content.setText("Please add dark mode");
        form.binding.feedback.performClick();
        StandIns.waitFor(form::isFinishing);

        shadowOf(help).clickMenuItem(R.id.my_feedback);
        MyFeedbackActivity mine = follow(help, MyFeedbackActivity.class);
        StandIns.waitFor(() -> mine.feedbacks.size() == 1);
        FeedbackMessageActivity thread = open(mine, row(mine.binding.recyclerView, 0), FeedbackMessageActivity.class);
        StandIns.waitFor(() -> thread.feedback != null);
        assertEquals("Please add dark mode", thread.binding.feedbackContent.getText().toString());
        // Before any reply, the thread holds one message.
        assertEquals(1, thread.messageAdapter.getData().size());
        thread.binding.inputContent.setText("any news?");
        thread.binding.sendBtn.performClick();
        // The sent text appears as the second message, linked to the thread through feedbackId.
        StandIns.waitFor(() -> thread.messageAdapter.getData().size() == 2);
        FeedbackMessageModel reply = thread.messageAdapter.getData().get(1);
        assertEquals("any news?", reply.content);
        assertEquals(thread.feedback.id, reply.feedbackId);
        // Picking a 30 by 20 image through imgIcon sends a third message with msgType 1, width 30
        // and a file URL under the api's feedback image path.
        Screens.pickPicture(thread.binding.imgIcon, 30, 20);
        StandIns.waitFor(() -> thread.messageAdapter.getData().size() == 3);
        FeedbackMessageModel image = thread.messageAdapter.getData().get(2);
        assertEquals(1, image.msgType);
        assertEquals(30, image.imgW);
        assertTrue(image.fileUrl.startsWith(standIns.api.baseUrl() + "/oss/jiaoyou/v2/feedback/image/"));
    }
}
