/*
 * Environment check submission for an order: the checked items, up to ten pictures taken before
 * service, a note, a protective mat QR parameter and serial numbers; getText supplies the label
 * for each picture slot.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.SerialNumberVO;

import java.util.List;

public class EnvCheckRequest {

    public String orderId;
    /**
     * 环境检测项(多选)
     */
    public List<String> envCheckItems;

    /**
     * Ten numbered picture slots, 1 to 10, the same range getText labels.
     */
    public String customerEnvBeforePicUrl1;
    public String customerEnvBeforePicUrl2;
    public String customerEnvBeforePicUrl3;
    public String customerEnvBeforePicUrl4;
    public String customerEnvBeforePicUrl5;
    public String customerEnvBeforePicUrl6;
    public String customerEnvBeforePicUrl7;
    public String customerEnvBeforePicUrl8;
    public String customerEnvBeforePicUrl9;
    public String customerEnvBeforePicUrl10;

    public String note;

    public String protectiveMatQrCodeParam;
    public List<SerialNumberVO> serialNumbers;

    /**
     * 根据图片序号(从1开始)得到文字
     */
    public String getText(int position) {
        // Maps a 1-based slot to its label; for example, 4 gives 风险告知书, while 0, 11 or any other
        // value falls through to null.
        switch (position) {
            case 1:
                return "门锁侧面";
            case 2:
                return "通电检测照片";
            case 3:
                return "门锁配件摆放图";
            case 4:
                return "风险告知书";
            case 5:
                return "商品包装照片";
            case 6:
                return "前后面板、锁体、其他配件";
            case 7:
                return "旧锁";
            case 8:
                return "故障图一";
            case 9:
                return "故障图二";
            case 10:
                return "防护垫二维码";
        }

        return null;
    }
}
