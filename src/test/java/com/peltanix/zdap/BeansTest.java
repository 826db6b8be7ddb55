/*
 * Each test registers canned server replies before it starts a screen, then checks the rows the
 * screen shows, the query it sent, and the intent it starts or returns. The history test skips the
 * screens and drives the generated DAO from the app's GreenDaoHelper session directly.
 */
package com.peltanix.zdap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.zdap.entity.HistoryLocalBean;
import com.peltanix.zdap.entity.HistoryLocalBeanDao;
import com.peltanix.zdap.entity.postbean.PayeeSearchBean;
import com.peltanix.zdap.greendao.GreenDaoHelper;
import com.peltanix.zdap.mvp.activity.AnswerNotesActivity;
import com.peltanix.zdap.mvp.activity.PayeeSearchActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The entity beans: server-shaped answers parsed by two list screens' presenters into the beans and
 * shown, and greenDAO's HistoryLocalBeanDao behind the search history.
 */
public class BeansTest extends JobTest {

    @Test
    public void answerRecordsAreParsedIntoRecordListBeanAndListed() throws Exception {
        // Two history records, so the test can check formatting of a fractional score and a whole
        // score, and that clicks map to the right record.
        answer("GET", "/apizs/Exam/GetCourseSectionHistory", "{\"Code\":200,\"Msg\":\"\",\"Data\":["
                + "{\"Time\":\"2021-03-05 08:30\",\"Middle\":\"总论 第1次\",\"Score\":87.25,\"ExamType\":1,\"GradeId\":501},"
                + "{\"Time\":\"2021-03-06 19:10\",\"Middle\":\"总论 第2次\",\"Score\":92,\"ExamType\":1,\"GradeId\":502}]}");
        AnswerNotesActivity activity = start(AnswerNotesActivity.class, new Intent()
                .putExtra("title", "第一章 总论").putExtra("cid", 11L).putExtra("sid", 22L).putExtra("examType", 1));

        List<String> rows = texts(activity.findViewById(R.id.answer_notes_rv));
        // Each record becomes four texts: time, middle text, score with one decimal plus the unit,
        // then the title passed in the intent. 87.25 becomes "87.3分" and 92 becomes "92.0分".
        assertEquals(Arrays.asList("2021-03-05 08:30", "总论 第1次", "87.3分", "第一章 总论",
                "2021-03-06 19:10", "总论 第2次", "92.0分", "第一章 总论"), rows);
        assertTrue(requests().contains("cid=11"));

        RecyclerView list = activity.findViewById(R.id.answer_notes_rv);
        // Child 1 is the second record's item, so the next screen must get that record's GradeId,
        // 502, together with the history flag set to true.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(502L, next.getLongExtra("gradeId", 0));
        assertTrue(next.getBooleanExtra("isHistory", false));
    }

    @Test
    public void payeesAreParsedIntoPayeeSearchEntityListedAndPicked() throws Exception {
        answer("GET", "/topic/CaseFront/GetCaseReceiptAccount", "{\"Code\":200,\"Msg\":\"\",\"Data\":["
                + "{\"Id\":31,\"Name\":\"北京宏达商贸有限公司\",\"BankName\":\"中国工商银行\",\"BankAccountNo\":\"6222020200112233\","
                + "\"BankBranchName\":\"朝阳支行\",\"Type\":1},"
                + "{\"Id\":32,\"Name\":\"上海启明物流有限公司\",\"BankName\":\"中国建设银行\",\"BankAccountNo\":\"6217000010002000\","
                + "\"BankBranchName\":\"浦东支行\",\"Type\":2}]}");
        PayeeSearchActivity activity = start(PayeeSearchActivity.class, new Intent().putExtra("caseId", 7L));
        assertEquals(Arrays.asList("北京宏达商贸有限公司", "上海启明物流有限公司"), texts(activity.findViewById(R.id.recyclerView)));
        assertTrue(requests().contains("caseId=7"));

        // The typed text matches only the second payee's name, so the filtered list keeps one row
        // and its row 0 is no longer the first payee.
        type(activity, R.id.select_payee_edit_tv, "启明");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("上海启明物流有限公司"), texts(list));
        list.getChildAt(0).performClick();

        // Picking returns RESULT_OK with the whole bean as a Serializable extra. The bank fields
        // checked below come from the filtered entry, which shows the click used the filtered
        // position.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        PayeeSearchBean picked = (PayeeSearchBean) shadowOf(activity).getResultIntent().getSerializableExtra("payeeSearchBean");
        assertEquals("6217000010002000", picked.getBankAccountNo());
        assertEquals("浦东支行", picked.getBankBranchName());
        assertEquals("上海启明物流有限公司", picked.getName());
    }

    /** The search screens' history (MallJobsTest runs the screen): values bound as parameters, ids kept for deleteByKey. */
    @Test
    public void searchHistoryDaoStoresQuotedValuesAndDeletesByTheInsertedId() {
        HistoryLocalBeanDao dao = GreenDaoHelper.getInstance().getDaoSession().getHistoryLocalBeanDao();
        // Starts from an empty table, so the counts and the loaded order below depend only on the
        // two inserts.
        dao.deleteAll();
        String quoted = "应付账款' OR \"1\"=\"1";
        // A null key lets greenDAO assign the id on insert and write it back into first, which
        // deleteByKey uses later.
        HistoryLocalBean first = new HistoryLocalBean(null, quoted);
        dao.insert(first);
        dao.insert(new HistoryLocalBean(null, "O'Brien"));
        dao.detachAll(); // read back from the table, not the identity scope

        // The name holds single and double quotes, and an exact match on it must find one row and
        // not the second name, which has only an apostrophe.
        assertEquals(1, dao.queryBuilder().where(HistoryLocalBeanDao.Properties.Name.eq(quoted)).list().size());
        // The test expects loadAll to return both names unchanged, in insertion order.
        assertEquals(Arrays.asList(quoted, "O'Brien"), names(dao.loadAll()));
        // Deleting by the id set on insert must remove only that row.
        dao.deleteByKey(first.getId());
        assertEquals(Arrays.asList("O'Brien"), names(dao.loadAll()));
    }

    /**
     * Turns loaded beans into their names so whole lists can be compared with assertEquals.
     */
    private static List<String> names(List<HistoryLocalBean> beans) {
        return beans.stream().map(HistoryLocalBean::getName).collect(Collectors.toList());
    }
}
