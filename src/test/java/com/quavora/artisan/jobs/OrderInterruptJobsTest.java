package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.widget.TextView;

import com.quavora.artisan.ui.activity.order.YunDingPartsPreActivity;
import com.quavora.artisan.ui.activity.order.process.CanNotRepairActivity;


import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** On the orders of A1302: an interrupt reason, a repair that can't be done, the safety check, appeals, YunDing parts, an order's parts. */
public class OrderInterruptJobsTest extends JobSupport {

    private File home() throws Exception {
        home("13800013002", "130022");
        File photo = new File("target/interrupt-photo.png");
        host.screenshot(photo);
        host.put(photo);
        host.tap("待施工");
        host.waitFor(300);
        return photo;
    }

    /** Adds the mainboard from 其它; its SN is not read by the scanner, so it is typed. */
    private void addMainboardWithTypedSn(String sn) throws Exception {
        host.tap("添加");
        host.tap("其它");
        host.scroll("");
        host.tap("#item_btn:2");
        host.tap("确定");
        host.tap("SN:待上传");
        host.scan(sn, false);
        host.type("#sn_et", sn);
        host.tap("确定");
    }

    private void toast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Interrupt and its required fields: reason, its second level, note, the platform's screenshot; the saved reason shows locked. */
    @Test
    public void interruptReasonIsSavedAndShownAgain() throws Exception {
        File photo = home();
        host.tap("罗先生");
        host.waitFor(300);
        host.tap("无法完工反馈问题");
        host.tap("我已知晓");
        host.tap("提交");
        toast("请选择无法继续施工原因");
        host.tap("门不支持安装");
        host.tap("提交");
        toast("请选择第二类别");
        host.tap("门厚不符");
        host.tap("提交");
        toast("请输入详细描述");
        host.type("#edit_text", "门厚120毫米");
        host.tap("提交");
        toast("请上传平台确认截图");
        host.tap("#img");
        host.tap("#img");
        host.tap(photo.getName());
        host.tap("提交");
        toast("提交成功，客服会进行核实和处理。");
        assertEquals("O1306: 门厚不符 / 门厚120毫米", backend.last("interrupt reason for (.*)"));
        host.tap("无法完工反馈问题");
        TextView note = (TextView) host.find("#edit_text");
        assertEquals("门厚120毫米", note.getText().toString());
        assertFalse(note.isEnabled());
    }

    /** Can't repair: fault and method are picked from the lists (one must be checked), then note, a recorded video and the screenshot are required. */
    @Test
    public void cannotRepairTakesFaultMethodAndVideo() throws Exception {
        File photo = home();
        row("冯女士");
        host.tap("无法完工反馈问题");
        host.tap("我已知晓");
        host.tap("提交");
        toast("请上传故障原因");
        host.tap("故障原因");
        host.tap("提交");
        toast("请选择一项内容后提交");
        host.tap("锁体损坏");
        host.tap("提交");
        host.tap("提交");
        toast("请上传建议解决方法");
        host.tap("建议解决方法");
        host.tap("返厂维修");
        host.tap("提交");
        assertEquals("返厂维修", ((TextView) host.find("返厂维修")).getText().toString());
        host.type("#edit_text", "锁体变形");
        host.tap("提交");
        toast("请上传视频");
        host.tap("#video_img");
        host.tap("开始");
        host.video(clip());
        host.tap("停止");
        host.tap("确认");
        host.tap("#img");
        host.tap("#img");
        host.tap(photo.getName());
        host.tap("提交");
        toast("提交成功，客服会进行核实和处理。");
        assertEquals("O1307: 维修检测 / 锁体变形", backend.last("interrupt reason for (.*)"));
    }

    /** Can't repair: a fault ticked and unticked again is no choice, so the list still asks for one. */
    @Test
    public void untickedFaultIsNotTaken() throws Exception {
        home();
        host.open(CanNotRepairActivity.class.getName(), new Intent().putExtra("fault", true));
        host.tap("锁体损坏");
        host.tap("锁体损坏");
        host.tap("提交");
        toast("请选择一项内容后提交");
        assertSame(CanNotRepairActivity.class, host.top().getClass());
    }

    /** What the device's camera films: a few bytes of an MP4 file. */
    static File clip() throws Exception {
        File clip = new File("target/clip.mp4");
        Files.write(clip.toPath(), "\0\0\0\030ftypmp42".getBytes(StandardCharsets.ISO_8859_1));
        return clip;
    }

    /** 无法安装 shows the interrupt form; 可以安装: items, the SN scan and the pictures are required, then the order moves on. */
    @Test
    public void safetyCheckWithPhotosMovesTheOrderOn() throws Exception {
        File photo = home();
        row("魏女士");
        host.tap("安检拍照");
        host.tap("无法安装");
        host.find("门不支持安装");
        host.tap("可以安装");
        host.tap("提交安检");
        toast("请选择安检项");
        host.tap("门体无变形");
        host.tap("提交安检");
        toast("请上传");
        host.tap("#iv_qr_img");
        host.scan("SN13090001");
        host.tap("提交安检");
        toast("请上传门锁侧面");
        host.tap("#img");
        host.tap("#img");
        host.tap(photo.getName());
        host.tap("#img:2");
        host.tap(photo.getName());
        host.tap("提交安检");
        toast("请上传门锁配件摆放照片");
        host.tap("#img:3");
        host.tap(photo.getName());
        host.tap("提交安检");
        toast("安检成功");
        assertEquals("O1309: [\"门体无变形\"], 1 SN", backend.last("env check of (.*)"));
        host.waitFor(300);
        host.find("确认完成");
    }

    /** The appeals listed, one viewed; a new one needs type, content and reason, then heads the list and shows. */
    @Test
    public void appealIsCreatedListedAndViewed() throws Exception {
        File photo = home();
        host.tap("罗先生");
        host.waitFor(300);
        host.tap("问题反馈");
        host.tap("投诉");
        host.tap("申诉内容：上月远程费未到账");
        host.find("已补发远程费30元");
        host.back();
        host.tap("添加申诉");
        host.tap("提交");
        toast("请选择申诉问题类型");
        host.tap("罚款申诉");
        host.tap("提交");
        toast("请选择申诉问题内容");
        host.tap("迟到罚款有误");
        host.tap("提交");
        toast("请输入申诉原因");
        host.type("#input_reason", "已按时上门");
        host.tap("#img");
        host.tap(photo.getName());
        host.tap("提交");
        toast("提交成功");
        assertEquals("O1306: 罚款申诉 (迟到罚款有误), 1 picture(s)", backend.last("appeal on (.*)"));
        host.tap("申诉内容：已按时上门");
        host.find("申诉中");
    }

    /** A taken part written off (type and, for an SN part, the return barcode required), a stock part bound; the list shows both. */
    @Test
    public void yunDingPartsAreWrittenOffAndBound() throws Exception {
        home();
        row("蒋先生");
        host.tap("无法完工反馈问题");
        host.tap("我已知晓");
        host.tap("云丁备件核销");
        host.tap("核销");
        host.tap("核销");
        toast("请选择核销类型");
        host.tap("核销类型");
        host.tap("正常核销");
        host.tap("确定");
        host.tap("核销");
        toast("请输入归还件条码");
        host.tap("#qr_code_img");
        host.scan("LKB01RET0001");
        host.tap("核销");
        toast("核销成功");
        host.tap("知道了");
        host.find("已核销");
        host.tap("添加配件");
        host.find("库存：0");
        Thread.sleep(800);   // a part row takes one click in 800 ms of the wall clock: the user reads the list first
        host.tap("绑定");
        host.tap("核销类型");
        host.tap("正常核销");
        host.tap("确定");
        host.tap("绑定");
        toast("绑定成功");
        assertEquals("LK-P03 bound to O1308: 正常核销, 1 left", backend.last("YunDing part (.*)"));
        host.find("电池盖");
        assertEquals(YunDingPartsPreActivity.class, host.top().getClass());
    }

    /** A part kept through a refused write and removed afterwards is deleted with the next write. */
    @Test
    public void partKeptThroughARefusedWriteIsDeletedLater() throws Exception {
        home();
        row("沈先生");
        host.tap("修改备件");
        host.tap("添加");
        host.tap("其它");
        host.tap("#item_btn");
        host.tap("确定");
        host.tap("提交");
        toast("修改成功");
        int lines = Integer.parseInt(backend.last("parts of O1310: (\\d+) line\\(s\\)"));
        host.waitFor(300);
        host.tap("修改备件");
        addMainboardWithTypedSn("MB13");
        host.tap("提交");
        toast("主板的SN不符合规则");
        host.tap("#delete:" + (lines + 1));   // the new part
        host.tap("#delete:" + lines);         // the part added above, kept through the refused write
        host.tap("提交");
        toast("修改成功");
        assertEquals("O1310: " + (lines - 1) + " line(s)", backend.last("parts of (.*)"));
    }

    /**
     * Parts from the artisan's own stock replace the order's part; a mainboard SN against its rule is refused
     * and uses up nothing, so the write with the right SN goes through; the detail lists the new parts.
     */
    @Test
    public void orderPartsAreEdited() throws Exception {
        home();
        row("沈先生");
        host.find("锁体(S12)x1");
        host.tap("修改备件");
        host.tap("#delete");
        host.tap("添加");
        host.tap("#item_btn");
        host.tap("确定");
        addMainboardWithTypedSn("MB13");
        host.find("SN:MB13");
        host.tap("提交");
        toast("主板的SN不符合规则");
        host.tap("SN:MB13");
        host.scan("MB130002");
        host.find("SN:MB130002");
        host.tap("提交");
        toast("修改成功");
        assertEquals("O1310: 2 line(s)", backend.last("parts of (.*)"));
        host.waitFor(300);
        host.find("锁体(标准锁体)x1");
    }
}
