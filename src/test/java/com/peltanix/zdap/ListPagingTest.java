package com.peltanix.zdap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.peltanix.zdap.entity.ClsMidManagerListBeanInt;
import com.peltanix.zdap.mvp.activity.ClsMidManagerListActivity;

import org.junit.Test;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The list base's paging through a real list screen (the teaching-session list,
 * a BaseListActivity), its SmartRefreshLayout's refresh / load-more and its BaseQuickAdapter.
 */
public class ListPagingTest extends JobTest {

    /**
     * Matched against log lines both to find the latest list request and to count them.
     */
    private static final String PATH = "/yssxs/TeachCourseControlle/GetTeachCourseTeacherList";

    /** The stand-in's next page: count rows named prefix1..prefixN. */
    private void page(String prefix, int count) throws Exception {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            rows.append(i > 1 ? "," : "").append("{\"Id\":").append(i).append(",\"TeachCourseName\":\"")
                    .append(prefix).append(i).append("\",\"TeachCourseStatus\":1}");
        }
        answer("GET", PATH, "{\"Code\":200,\"Msg\":\"\",\"Data\":[" + rows + "]}");
    }

    private ClsMidManagerListActivity open() {
        loggedIn(2, true);
        // The courseId extra is expected to show up as CourseId=7 in the list request's query.
        return start(ClsMidManagerListActivity.class, new Intent().putExtra("courseId", 7L));
    }

    /** The last list request sent to the stand-in. */
    private String lastRequest() throws Exception {
        // Stays null when no list request was logged.
        String last = null;
        for (String line : requests().split("\n")) {
            if (line.contains(PATH)) {
                last = line;
            }
        }
        return last;
    }

    private int listRequests() throws Exception {
        // n occurrences of PATH split the log into n + 1 pieces; the -1 limit keeps a trailing
        // empty piece, so an occurrence at the very end still counts.
        return requests().split(PATH, -1).length - 1;
    }

    private static List<String> rows(ClsMidManagerListActivity list) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's data, not the screen, so rows that are not laid out count too.
        for (ClsMidManagerListBeanInt row : list.mAdapter.getData()) {
            names.add(row.getTitle());
        }
        return names;
    }

    /** The texts on screen once a frame has been drawn. */
    private static List<String> shown(ClsMidManagerListActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View d = activity.getWindow().getDecorView();
        // Re-measures the decor at its current size so the RecyclerView binds rows for the new
        // data; texts then keeps only shown views.
        d.measure(View.MeasureSpec.makeMeasureSpec(d.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(d.getHeight(), View.MeasureSpec.EXACTLY));
        d.layout(d.getLeft(), d.getTop(), d.getRight(), d.getBottom());
        return texts(activity.rec_base);
    }

    /** A finger pulling the layout down by dy pixels from near its top, then lifting. */
    private static void pull(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int step = 1; step <= 4; step++) {
            // Four moves of dy/4 each: for dy 400 the finger goes from 20 to 120, 220, 320 and
            // 420, then lifts at 420.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, 100, 20 + dy * step / 4, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 20 + dy, 0));
        idle();
    }

    @Test
    public void firstPageRefreshReplacesLoadMoreAppendsShortPageEnds() throws Exception {
        page("第一页", 10);
        ClsMidManagerListActivity list = open();
        String first = lastRequest();
        assertTrue(first, first.contains("PageIndex=1") && first.contains("PageSize=10") && first.contains("CourseId=7"));
        assertEquals(10, rows(list).size());
        assertTrue(shown(list).toString(), shown(list).contains("第一页1"));

        // 下拉刷新 (手指在列表顶部下拉后松开): 重新取第 1 页并替换列表
        page("刷新", 10);
        pull(list.refreshLayout, 400);
        assertTrue(lastRequest(), lastRequest().contains("PageIndex=1"));
        assertEquals(10, rows(list).size());
        assertEquals("刷新1", rows(list).get(0));
        assertTrue(shown(list).toString(), shown(list).contains("刷新1"));

        // 上拉加载: 取第 2 页追加; 不足 pageSize 条后没有更多
        page("第二页", 3);
        // autoLoadMore returns true when it starts a load, here for page 2.
        assertTrue(list.refreshLayout.autoLoadMore());
        idle();
        String more = lastRequest();
        assertTrue(more, more.contains("PageIndex=2") && more.contains("PageSize=10"));
        // 10 refreshed rows plus 3 new ones: index 9 is the last refreshed row and index 10 the
        // first row of page 2.
        assertEquals(13, rows(list).size());
        assertEquals("刷新10", rows(list).get(9));
        assertEquals("第二页1", rows(list).get(10));
        int sent = listRequests();
        // The page of 3 rows is shorter than the page size of 10, so load-more refuses and the
        // request count stays the same.
        assertFalse(list.refreshLayout.autoLoadMore());
        idle();
        assertEquals(sent, listRequests());

        // 刷新后又可以加载更多
        page("刷新", 10);
        list.refreshLayout.autoRefresh();
        idle();
        assertEquals(10, rows(list).size());
        // The refresh cleared the no-more-data state, so load-more starts again.
        assertTrue(list.refreshLayout.autoLoadMore());
    }

    @Test
    public void failedLoadMoreKeepsRowsAndAsksSamePageAgain() throws Exception {
        page("第一页", 10);
        ClsMidManagerListActivity list = open();

        // 第 2 页没有应答 (404): 列表不变, 页码退回
        assertTrue(new File(data, "GET" + PATH + ".json").delete());
        assertTrue(list.refreshLayout.autoLoadMore());
        idle();
        assertTrue(lastRequest(), lastRequest().contains("PageIndex=2"));
        assertEquals(10, rows(list).size());
        // pageIndex stays at 1 after the failed load, so the next load-more asks for page 2 again.
        assertEquals(1, list.pageIndex);

        // 再次上拉仍请求第 2 页, 这次追加
        page("第二页", 10);
        assertTrue(list.refreshLayout.autoLoadMore());
        idle();
        assertTrue(lastRequest(), lastRequest().contains("PageIndex=2"));
        assertEquals(20, rows(list).size());
        assertEquals("第二页10", rows(list).get(19));
    }
}
