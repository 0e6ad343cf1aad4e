package com.quavora.artisan.request;

public class GetMeasureFormRequest {

    /**
     * orderId : 工单id
     * windowType : 外窗类型(1:铝合金窗,2:塑钢窗,3:木窗,4:建筑)
     * screenType : 纱窗类型(1:塑钢窗纱,2:46铝合金推拉纱窗,3:70铝合金平开纱窗,4:53ABC纱窗,5:铝合金纱窗,6:建筑)
     * haveHole : 是否空调洞(0:否,1:是)
     */

    public String orderId;
    /**
     * Each type code is a String holding a number from the list above, e.g. "2".
     */
    public String windowType;
    public String screenType;
    public String haveHole;
}
