/*
 * Checks the report screen's guard. Submitting with no reason ticked shows a toast and stays;
 * submitting with one ticked opens the result screen and finishes the report.
 */
package com.garsavio.mingshibang.common;

import static com.garsavio.mingshibang.Screens.idle;
import static com.garsavio.mingshibang.Screens.next;
import static com.garsavio.mingshibang.Screens.route;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garsavio.mingshibang.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

  /** Without a reason the report is refused; with one (even after unticking another) it is sent. */
  @Test
  public void reportNeedsAReasonThenShowsTheResult() throws Exception {
    TestServer.start();
    ReportActivity report = route(ReportActivity.class, "/app/report", null, 2);
    // Ticking and unticking the same box leaves nothing selected. The refusal therefore shows the
    // screen checks the current state, not the number of taps.
    report.cbTwo.performClick();
    report.cbTwo.performClick();
    report.btReport.performClick();
    assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
    assertFalse(report.isFinishing());
    idle(2);

    // One reason is enough; cbTwo stays unticked from the steps above.
    report.cbFive.performClick();
    report.btReport.performClick();
    next(ReportResultActivity.class, 2);
    assertTrue(report.isFinishing());
  }
}
