package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import com.quavora.artisan.R;
import com.quavora.artisan.ui.activity.CollegeActivity;
import com.quavora.artisan.ui.activity.CourseActivity;
import com.quavora.artisan.ui.activity.ExamResultActivity;
import com.quavora.artisan.ui.activity.WebActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The college's courses, studying one and handing in its exam, the polled result. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollegeJobTest extends JobSupport {

    private void toCollege() {
        home("13800020001", "200020");
        host.menu("#artisan_course");
        assertSame(CollegeActivity.class, host.top().getClass());
    }

    private String text(int id) {
        return ((TextView) host.top().findViewById(id)).getText().toString();
    }

    /** Opens the course's exam page and taps an answer. */
    private void handIn(String course, String answer) {
        host.tap(course);
        host.tap("#btn_commit");
        host.tap("去考试");
        assertSame(WebActivity.class, host.top().getClass());
        host.tap(answer);
        host.find("已交卷，试卷正在评阅，请返回查看成绩");
    }

    @Test
    public void collegeListsBasicCoursesThenMerchantCourses() {
        toCollege();
        CollegeActivity college = (CollegeActivity) host.top();
        assertEquals(4, college.mAdapter.getItemCount());
        assertEquals(3, college.mAdapter.getCourseSize());
        assertEquals("示例品牌门锁", college.mAdapter.mMerchantCourses.get(0).name);
        host.find("门锁结构、开孔与调试");
    }

    @Test
    public void studyPageOpensAndTheHandedInExamIsBeingGraded() {
        toCollege();
        host.tap("智能门锁安装");
        assertEquals("开始考试", text(R.id.btn_commit));
        host.tap("门锁结构与开孔");
        host.find("开孔前先测量门厚，确认开门方向。");
        host.back();
        host.back();
        handIn("智能门锁安装", "B 测量门厚并确认开向");
        host.back();
        host.back();
        host.back();
        host.tap("智能门锁安装");
        assertEquals("阅卷中", text(R.id.btn_commit));
    }

    @Test
    public void resultIsPolledUntilGradedThenPollingStops() {
        toCollege();
        handIn("示例品牌门锁", "A 1 次");
        host.back();
        host.back();
        host.back();
        host.tap("示例品牌门锁");
        host.tap("阅卷中");
        assertSame(ExamResultActivity.class, host.top().getClass());
        host.find("试卷评阅中，请稍候");
        host.waitFor(4000);
        assertEquals("抱歉您的答案未通过考试，请学习下相关资料！", text(R.id.message));
        assertEquals("40", text(R.id.total_tv));
        assertEquals("88", text(R.id.fraction_tv));
        ExamResultActivity result = (ExamResultActivity) host.top();
        assertFalse(result.mHandler.hasCallbacks(result.mRunnable));
        host.tap("马上去学习");
        assertSame(CourseActivity.class, host.top().getClass());
        assertEquals("开始考试", text(R.id.btn_commit));
    }
}
